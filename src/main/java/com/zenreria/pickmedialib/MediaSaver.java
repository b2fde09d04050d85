package com.zenreria.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaSaver {
    /**
     * Writes bitmap as a PNG file into dir and returns its path, or null when it cannot be
     * written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String dir) {
        try {
            // The time stamp plus createTempFile's random part keeps names apart. A folder that is
            // missing or cannot be written throws IOException, which gives null.
            File file = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".png", new File(dir));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

package com.zenreria.pickmedialib;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaPicker {
    /**
     * Adds the saved photo at path to the gallery.
     */
    public static void onPhotoTaken(Context context, String path) {
        // No MIME types and no callback, so the scanner goes by the file's extension.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}

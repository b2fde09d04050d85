/*
 * Stand-in for the camera library com.zero.magicshow, which no registry serves. The camera is a
 * device this machine lacks, so this engine is a plain stand-in: focus answers at once, the flash
 * is a switch, and a shot is a plain picture of the view's size.
 */
package com.zero.magicshow.b.a;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zero.magicshow.core.widget.MagicCameraView2;

public class a {
    private final MagicCameraView2 view;

    /** Told when focusing is done. */
    public interface f_2 {
        void a();
    }

    public a(MagicCameraView2 view) {
        this.view = view;
    }

    /** Focuses at (x, y), then tells callback. */
    public void j(float x, float y, f_2 callback) {
        view.post(callback::a);
    }

    /** Switches the flash and returns the state it reached: with no flash here, the one asked for. */
    public boolean v(boolean on) {
        return on;
    }

    /** Takes a picture and hands it to the view's take-photo listener. */
    public void w() {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.DKGRAY);
        view.getTakePhotoListener().a(picture);
    }
}

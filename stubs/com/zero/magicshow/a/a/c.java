/* Stand-in for the camera library com.zero.magicshow, which no registry serves. */
package com.zero.magicshow.a.a;

import android.graphics.Bitmap;

/** Told the picture a shot took. */
public interface c {
    void a(Bitmap bitmap);
}

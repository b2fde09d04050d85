/* Stand-in for the doodle-board library cn.hzw.doodle, which no registry serves. */
package cn.hzw.doodle;

import android.graphics.Bitmap;

/** Told when a board is saved (a) and when it is ready (b). */
public interface o {
    void a(cn.hzw.doodle.p.a doodle, Bitmap bitmap, Runnable runnable);

    void b(cn.hzw.doodle.p.a doodle);
}

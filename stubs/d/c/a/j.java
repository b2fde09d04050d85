/*
 * Stand-in for the permission check of an outside permission library (d.c.a.j), which no registry
 * serves under this name.
 */
package d.c.a;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.core.content.ContextCompat;

public final class j {
    /**
     * True when permission is granted. All-files access is an app op: granted when the op is
     * allowed, or left at its default while the permission itself is granted.
     */
    public static boolean d(Context context, String permission) {
        boolean granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        if (!Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return granted;
        }
        int mode = context.getSystemService(AppOpsManager.class)
                .unsafeCheckOpNoThrow("android:manage_external_storage", Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED || (mode == AppOpsManager.MODE_DEFAULT && granted);
    }
}

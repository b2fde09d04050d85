package com.zenreria.zdzq.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

/**
 * Asks for permissions and calls back once all of them are granted.
 */
public class PermissionHelper {
    /**
     * Answers carrying any other code are ignored, so no other request in the activity should use
     * this one.
     */
    private static final int REQUEST_CODE = 0x50;
    /**
     * Only one request is held at a time. A new request replaces the earlier callback, which then
     * never fires.
     */
    private static PermissionCallback pendingCallback;
    private static String[] pendingPermissions;

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Calls callback.onGranted() at once when every permission is granted; otherwise shows the
     * reason, asks the system and calls it once the answer grants them all.
     */
    public static void requestPermissions(Activity activity, String reason, PermissionCallback callback, String... permissions) {
        if (isGranted(activity, permissions)) {
            callback.onGranted();
            return;
        }
        // Stored before the system is asked, so the answer finds them.
        pendingCallback = callback;
        pendingPermissions = permissions;
        Toast.makeText(activity, reason, Toast.LENGTH_LONG).show();
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * The system's answer, handed on by AdActivity.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode) {
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return;
        }
        PermissionCallback callback = pendingCallback;
        // Cleared before the check, so a denial drops the callback and any repeat answer does
        // nothing.
        pendingCallback = null;
        if (isGranted(activity, pendingPermissions)) {
            callback.onGranted();
        }
    }

    private static boolean isGranted(Context context, String... permissions) {
        // An empty list of permissions counts as granted.
        for (String permission : permissions) {
            if (!d.c.a.j.d(context, permission)) {
                return false;
            }
        }
        return true;
    }
}

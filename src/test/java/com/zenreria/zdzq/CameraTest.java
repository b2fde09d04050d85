/*
 * Drives CameraActivity, launcher entry 13, under Robolectric. It covers the permission flow that
 * swaps an empty view for the camera preview, the flash and front/back switch, saving a shot to
 * the image folder and the media scanner, and the countdown timer. Camera settings live in the
 * "sp_camear" preferences, which a test sets before opening the screen.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.activty.CameraActivity;
import com.zero.magicshow.core.widget.MagicCameraView2;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Test
    public void withoutPermissionTheEmptyViewAsksUntilTheCameraIsGranted() {
        // The camera permission is not granted yet, so the screen opens on its empty view.
        CameraActivity camera = Ui.openEntry(13);
        View empty = camera.findViewById(R.id.empty_view);
        View ask = Ui.withText(empty, "去授权");
        // The first round denies and the preview must stay hidden. The second round grants through
        // the same button, and the preview must appear.
        for (boolean grant : new boolean[]{false, true}) {
            ask.performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(camera).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
            if (grant) {
                shadowOf(Ui.app()).grantPermissions(Manifest.permission.CAMERA);
            }
            // the system's answer, as it reaches the screen
            shadowOf(camera).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
                    new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grant ? 0 : -1}));
            // Runs posted work so the screen can react to the answer before the preview is
            // checked.
            Ui.idle();
            assertEquals(grant, cameraShown(camera));
        }
        // Once the permission is granted, the empty view is hidden.
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void flashAndCameraSwitchAndAShotIsSavedToTheGalleryOrSaysItCannot() {
        shadowOf(Ui.app()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = Ui.openEntry(13);
        assertTrue(cameraShown(camera));
        ImageButton flash = camera.findViewById(R.id.qib_flash);
        // One click turns the flash on and swaps its icon.
        flash.performClick();
        assertTrue(flash.isSelected());
        assertEquals(R.mipmap.ic_camera_flash_on, shadowOf(flash.getDrawable()).getCreatedFromResId());
        // Kept to prove that switching builds a new camera view rather than reusing the back one.
        View backCamera = ((FrameLayout) camera.findViewById(R.id.fl_camera)).getChildAt(0);
        camera.findViewById(R.id.qib_switch).performClick();
        Ui.idle();
        // Switching cameras turns the flash off and stores camera_is_back as false.
        assertFalse(flash.isSelected());
        assertEquals(R.mipmap.ic_camera_flash_off, shadowOf(flash.getDrawable()).getCreatedFromResId());
        assertFalse(Ui.app().getSharedPreferences("sp_camear", Context.MODE_PRIVATE).getBoolean("camera_is_back", true));
        assertTrue(cameraShown(camera));
        assertNotSame(backCamera, ((FrameLayout) camera.findViewById(R.id.fl_camera)).getChildAt(0));

        // With the image folder blocked, the save fails: the screen shows 保存失败！ and stays open so
        // the user can shoot again.
        Ui.blockFolder(Ui.app().getImagePath(), true);
        View shoot = camera.findViewById(R.id.qib_take_photo);
        shoot.performClick();
        Ui.idle();
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
        // After unblocking, the same button must save exactly one file.
        Ui.blockFolder(Ui.app().getImagePath(), false);
        shoot.performClick();
        Ui.idle();
        assertShotSaved(camera);
    }

    @Test
    public void aCountdownShowsEachSecondAndShootsAtZero() {
        shadowOf(Ui.app()).grantPermissions(Manifest.permission.CAMERA);
        // A stored countdown of 3 makes the shot wait; commit writes it before the screen opens
        // and reads it.
        Ui.app().getSharedPreferences("sp_camear", Context.MODE_PRIVATE).edit().putInt("camera_count_down", 3).commit();
        CameraActivity camera = Ui.openEntry(13);
        TextView countdown = camera.findViewById(R.id.countdown_view);
        camera.findViewById(R.id.qib_take_photo).performClick();
        // The first number shows at once on the tap. Each second of looper time then steps it
        // down.
        assertEquals("3", countdown.getText().toString());
        for (String shown : new String[]{"2", "1"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(shown, countdown.getText().toString());
        }
        // Nothing is saved before the count reaches zero.
        assertEquals(0, Ui.files(Ui.app().getImagePath()).length);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertShotSaved(camera);
        // After the shot, the countdown text is back at its starting value of 3.
        assertEquals("3", countdown.getText().toString());
    }

    /**
     * The preview counts as shown only when the camera frame holds exactly one child and that
     * child is a MagicCameraView2.
     */
    private static boolean cameraShown(CameraActivity camera) {
        FrameLayout preview = camera.findViewById(R.id.fl_camera);
        return preview.getChildCount() == 1 && preview.getChildAt(0) instanceof MagicCameraView2;
    }

    /**
     * A saved shot means exactly one file in the image folder, with its path passed to the media
     * scanner. It also means the saved toast is the latest one and the screen is finishing.
     */
    private static void assertShotSaved(CameraActivity camera) {
        File[] photos = Ui.files(Ui.app().getImagePath());
        assertEquals(1, photos.length);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photos[0].getAbsolutePath()));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(camera.isFinishing());
    }
}

package com.zenreria.zdzq;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do as a user: open screens the way the app does, tap, draw and wait. */
final class Ui {
    static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** The activity that the package's launch intent names, started by it as a phone does. */
    static <T extends Activity> T launcher() {
        // This is null when no activity in the manifest handles the launcher category.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        return start(launch);
    }

    static ListView entries(Activity launcher) {
        // The launcher's list is the first child of its content view.
        return (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps launcher entry position and returns the screen it opens. */
    static <T extends Activity> T openEntry(int position) {
        Activity launcher = launcher();
        // A null view is passed; the position doubles as the row id.
        entries(launcher).performItemClick(null, position, position);
        return next(launcher);
    }

    /** Builds the activity that from started last, and lets it settle. */
    static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns; with no started activity it gives
        // null and start fails.
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and visible, as a real launch
            // would.
            T activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for 10 s at most (background saves, Glide). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            SystemClock.sleep(20);
        }
    }

    static View row(RecyclerView list, int position) {
        // Only a bound row has a view holder; a row off screen gives null here and a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    /** A finger stroke on view from (x1, y1) to (x2, y2). */
    static void stroke(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        // All events share the down time t. The ten moves are evenly spaced, so 100 to 200 moves
        // through 110, 120, … 200.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x2, y2, 0));
        // Lets the redraws and handlers that the stroke posted run before the caller checks
        // anything.
        idle();
    }

    /** The first view under root that shows text. */
    static View withText(View root, String text) {
        // contentEquals also matches styled text. The search is depth first and gives null when
        // nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A saved picture, read the way the gallery would. */
    static Bitmap picture(File file) {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            // This gives null when the bytes are not an image.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Puts a file where the folder dir is, or takes it away again: saving there fails as on a full card. */
    static void blockFolder(String dir, boolean blocked) {
        File folder = new File(dir);
        try {
            // delete fails on a missing or non-empty folder, so the folder must exist and be
            // empty. Unblocking leaves nothing at dir, so the next save has to create the folder
            // again.
            assertTrue(folder.delete() && (!blocked || folder.createNewFile()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static File[] files(String dir) {
        File[] files = new File(dir).listFiles();
        // A missing folder or a plain file gives an empty array rather than null.
        return files == null ? new File[0] : files;
    }
}

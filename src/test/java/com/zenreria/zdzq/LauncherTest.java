/*
 * Checks that the launcher's sixteen entries each open the expected screen, and that data.db is
 * copied at application start.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zenreria.zdzq.activty.ActivityMore;
import com.zenreria.zdzq.activty.CameraActivity;
import com.zenreria.zdzq.activty.Doodle2Activity;
import com.zenreria.zdzq.activty.LauncherActivity;
import com.zenreria.zdzq.activty.MoreActivity;
import com.zenreria.zdzq.activty.PsGraffitiActivity;
import com.zenreria.zdzq.activty.SzActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launchIntentOpensTheLauncherWhoseEntriesOpenEveryScreen() {
        LauncherActivity launcher = Ui.launcher();
        ListView entries = Ui.entries(launcher);
        assertEquals(16, entries.getCount());
        Class<?>[] screens = {SzActivity.class, CameraActivity.class, PsGraffitiActivity.class, Doodle2Activity.class};
        // Each click starts one activity, and the expected class follows the launcher's three
        // position ranges. For the first twelve entries, the TYPE extra is the position, less 4 in
        // the MoreActivity range. Example: entry 9 opens MoreActivity with TYPE 5.
        for (int i = 0; i < 16; i++) {
            entries.performItemClick(null, i, i);
            Intent opened = shadowOf(launcher).getNextStartedActivity();
            Class<?> expected = i < 4 ? ActivityMore.class : i < 12 ? MoreActivity.class : screens[i - 12];
            assertEquals(expected.getName(), opened.getComponent().getClassName());
            if (i < 12) {
                assertEquals(i < 4 ? i : i - 4, opened.getIntExtra("TYPE", -1));
            }
        }
    }

    @Test
    public void appCopiesDataDb() {
        // App.onCreate has run before the test, so data.db must already be in the app's databases
        // folder.
        assertTrue(Ui.app().getDatabasePath("data.db").isFile());
    }
}

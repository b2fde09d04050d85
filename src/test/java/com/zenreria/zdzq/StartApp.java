package com.zenreria.zdzq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lamdqud.fwupxyl.izjvdem.R;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric from the package's launch intent, as a phone does, and
 * saves a PNG of the window under target/.
 * mvn -B test -Dtest=StartApp [-Dscreen="launcher entry"] [-Ditem=N]
 * -Dscreen taps that launcher entry and shows the screen it opens; -Ditem then taps row N of that
 * screen's list and shows what the tap opens, or the screen itself when the tap opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Starts from the launch intent, as a phone does, so a wrong launcher in the manifest
        // fails here.
        Activity shown = Ui.launcher();
        String screen = System.getProperty("screen", "");
        String item = System.getProperty("item", "");
        if (!screen.isEmpty()) {
            List<String> entries = Arrays.asList(Ui.app().getResources().getStringArray(R.array.launcher_entries));
            // indexOf gives -1 for a name that is not listed; the assertion then prints the valid
            // entries.
            int position = entries.indexOf(screen);
            assertTrue("-Dscreen=" + screen + " is no launcher entry; the entries are " + entries, position >= 0);
            Ui.entries(shown).performItemClick(null, position, position);
            shown = Ui.next(shown);
            if (!item.isEmpty()) {
                // -Ditem must be an integer, or parseInt throws.
                Ui.tapRow(shown.findViewById(R.id.list), Integer.parseInt(item));
                // peek leaves the intent in place for Ui.next to take; without a started activity
                // the screen itself is shot.
                if (shadowOf(shown).peekNextStartedActivity() != null) {
                    shown = Ui.next(shown);
                }
            }
        }
        // lets background loads (Glide) arrive before the shot
        for (int i = 0; i < 20; i++) {
            Ui.idle();
            Thread.sleep(50);
        }
        View root = shown.getWindow().getDecorView();
        // 360dp by 640dp at xhdpi (2 px per dp) is 720 by 1280 px, so the shot matches the
        // configured screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // -Dscreen=X -Ditem=3 gives target/screen-X3.png; without -Dscreen it is
        // target/screen-launcher.png.
        String name = "target/screen-" + (screen.isEmpty() ? "launcher" : screen + item) + ".png";
        try (FileOutputStream out = new FileOutputStream(name)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + name);
    }
}

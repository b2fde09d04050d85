package com.zenreria.zdzq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lamdqud.fwupxyl.izjvdem.R;

import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric from the package's launch intent, as a phone does, and
 * saves a PNG of the window under target/.
 * mvn -B test -Dtest=StartApp [-Dscreen="launcher entry"] [-Ditem=N]
 * -Dscreen taps that launcher entry and shows the screen it opens; -Ditem then taps row N of that
 * screen's list and shows what the tap opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity shown = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String screen = System.getProperty("screen", "");
        String item = System.getProperty("item", "");
        if (!screen.isEmpty()) {
            ListView entries = (ListView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
            int position = Arrays.asList(app.getResources().getStringArray(R.array.launcher_entries)).indexOf(screen);
            entries.performItemClick(null, position, position);
            shown = open(shadowOf(shown).getNextStartedActivity());
            if (!item.isEmpty()) {
                RecyclerView list = shown.findViewById(R.id.list);
                list.findViewHolderForAdapterPosition(Integer.parseInt(item)).itemView.performClick();
                idle();
                shown = open(shadowOf(shown).getNextStartedActivity());
            }
        }
        View root = shown.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        String name = "target/screen-" + (screen.isEmpty() ? "launcher" : screen + item) + ".png";
        try (FileOutputStream out = new FileOutputStream(name)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + name);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Lets the main looper run what the screen posted, and background loads (Glide) arrive. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}

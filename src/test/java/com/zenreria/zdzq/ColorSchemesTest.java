/*
 * Opens launcher entry 1, the purple colour schemes in ActivityMore. It checks that the list shows
 * every scheme from ColorModel.getPurpleList with a two-colour gradient preview. It also checks
 * that tapping a row's two labels stores the end or the start colour under "color" in the "app"
 * preferences, where App.setColor writes.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.activty.ActivityMore;
import com.zenreria.zdzq.adapter.Tab2Adapter;
import com.zenreria.zdzq.entity.ColorModel;
import com.zenreria.zdzq.util.PrefsStore;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorSchemesTest {
    @Test
    public void aTypeListsItsSchemesAndEachLabelAppliesItsColour() {
        // Launcher entry 1 opens ActivityMore with type 1.
        ActivityMore screen = Ui.openEntry(1);
        assertEquals("紫色系配色", ((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.list);
        List<ColorModel> expected = ColorModel.getPurpleList();
        List<ColorModel> shown = ((Tab2Adapter) list.getAdapter()).getData();
        assertEquals(expected.size(), shown.size());
        ColorModel scheme = expected.get(2);
        assertEquals(scheme.endcolor, shown.get(2).endcolor);
        // The preview gradient must run from startcolor to endcolor, with both parsed as colour
        // strings.
        GradientDrawable preview = (GradientDrawable) Ui.row(list, 2).findViewById(R.id.iv1).getBackground();
        assertArrayEquals(new int[]{Color.parseColor(scheme.startcolor), Color.parseColor(scheme.endcolor)}, preview.getColors());

        // The first label stores endcolor and the second stores startcolor. The result is read
        // back from preferences rather than from any view.
        Ui.row(list, 2).findViewById(R.id.tv1).performClick();
        Ui.idle();
        assertEquals(scheme.endcolor, chosenColour());
        Ui.row(list, 2).findViewById(R.id.tv2).performClick();
        Ui.idle();
        assertEquals(scheme.startcolor, chosenColour());
    }

    /**
     * Null when nothing has been stored.
     */
    private static String chosenColour() {
        return new PrefsStore(Ui.app(), "app").getString("color", null);
    }
}

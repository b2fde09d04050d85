/*
 * Opens the MoreActivity love categories from the launcher and checks the rows each type lists. It
 * then follows a tap into DoodleActivity, whose template sheet must offer the same rows with the
 * tapped one checked. The rows come from data.db, so the counts here depend on its contents.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.activty.DoodleActivity;
import com.zenreria.zdzq.activty.MoreActivity;
import com.zenreria.zdzq.adapter.ModelAdapter1;
import com.zenreria.zdzq.adapter.MoreImgAdapter;
import com.zenreria.zdzq.entity.LoveModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoveCategoriesTest {
    @Test
    public void aTypeListsItsRowsAndATapOpensThatTemplate() {
        // MoreActivity entries start at launcher position 4, so 4 + 3 is type 3.
        MoreActivity screen = Ui.openEntry(4 + 3);
        assertEquals("情侣唯美", ((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        List<LoveModel> rows = shownRows(screen);
        assertEquals(2, rows.size());
        assertEquals("情侣唯美2", rows.get(1).title);
        DoodleActivity doodle = tapAndOpen(screen, 3, 1);
        // The template at the tapped position must be the same picture as the tapped row.
        assertEquals(rows.get(1).picpaths, templates(doodle).get(1).picpaths);
    }

    @Test
    public void theLastTypeListsEveryCoupleRowAndItsTemplatesFollow() {
        // Type 7 lists 14 rows. The list is scrolled to 13 so that the last row is laid out before
        // it is tapped.
        MoreActivity screen = Ui.openEntry(4 + 7);
        List<LoveModel> rows = shownRows(screen);
        assertEquals(14, rows.size());
        RecyclerView list = screen.findViewById(R.id.list);
        list.scrollToPosition(13);
        Ui.idle();
        assertEquals(14, templates(tapAndOpen(screen, 7, 13)).size());
    }

    private static List<LoveModel> shownRows(MoreActivity screen) {
        return ((MoreImgAdapter) ((RecyclerView) screen.findViewById(R.id.list)).getAdapter()).getData();
    }

    private static DoodleActivity tapAndOpen(MoreActivity screen, int type, int position) {
        Ui.tapRow(screen.findViewById(R.id.list), position);
        // peek, unlike get, leaves the intent queued.
        Intent opened = shadowOf(screen).peekNextStartedActivity();
        // The intent carries the type as "position" and the tapped row as "image".
        assertEquals(type, opened.getIntExtra("position", -1));
        assertEquals(position, opened.getIntExtra("image", -1));
        return Ui.next(screen);
    }

    /** The templates DoodleActivity offers in its sheet, with the one it shows checked. */
    private static List<LoveModel> templates(DoodleActivity doodle) {
        // Tapping model_iv opens the template sheet, which is taken as the latest dialog.
        doodle.findViewById(R.id.model_iv).performClick();
        Ui.idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ModelAdapter1 adapter = (ModelAdapter1) ((RecyclerView) sheet.findViewById(R.id.recycler_model)).getAdapter();
        // The checked template must be the row passed in as "image".
        assertEquals(doodle.getIntent().getIntExtra("image", -1), adapter.getCheckPosition());
        return adapter.getData();
    }
}

/*
 * Checks how the list adapters bind their rows under Robolectric. Each test binds a single row of
 * an adapter into a shared RecyclerView, then inspects the bound view's text, background resource
 * or colour. The love cards read rows from data.db through LitePal, so they rely on the database
 * App copies at start-up.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.adapter.ColorAdapter;
import com.zenreria.zdzq.adapter.Tab1Adapter;
import com.zenreria.zdzq.adapter.Tab3Adapter;
import com.zenreria.zdzq.adapter.TypeAdapter;
import com.zenreria.zdzq.entity.LoveModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final RecyclerView parent = new RecyclerView(Ui.launcher());

    {
        // Runs in an instance initialiser, so each test gets a fresh parent that already has a
        // layout manager.
        parent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
    }

    @Test
    public void loveCardsShowTheirTitles() {
        // Both adapters get the same rows. The test expects titles ending in 1 and 2 at positions
        // 0 and 1.
        List<LoveModel> rows = LitePal.where("type = ?", "情侣可爱").find(LoveModel.class);
        Tab1Adapter tab1 = new Tab1Adapter();
        tab1.setNewInstance(rows);
        Tab3Adapter tab3 = new Tab3Adapter();
        tab3.setNewInstance(rows);
        assertEquals("情侣可爱2", text(bind(tab1, 1), R.id.tv1));
        assertEquals("情侣可爱1", text(bind(tab3, 0), R.id.tv1));
    }

    @Test
    public void theCheckedChipLooksSelectedAndTheOthersPlain() {
        TypeAdapter tags = new TypeAdapter();
        // checkedPosition starts at 0, so row 0 is checked at first. A checked chip uses tab1_ic6
        // with white text; the others use tab1_ic7 with #505050 text.
        assertChip(bind(tags, 0), R.mipmap.tab1_ic6, Color.WHITE);
        assertChip(bind(tags, 2), R.mipmap.tab1_ic7, Color.parseColor("#505050"));
        // After the check moves to 2, rows 0 and 2 swap looks. Both rows are bound again, so this
        // tests the bind rather than the notify calls.
        tags.setCheckPosition(2);
        assertChip(bind(tags, 0), R.mipmap.tab1_ic7, Color.parseColor("#505050"));
        assertChip(bind(tags, 2), R.mipmap.tab1_ic6, Color.WHITE);
    }

    @Test
    public void theFirstSwatchIsTheDefaultIconAndTheOthersTheirColour() {
        ColorAdapter swatches = new ColorAdapter();
        View first = bind(swatches, 0).findViewById(R.id.iv1);
        // The first swatch's background is a drawable resource, while position 3 is expected to be
        // a ColorDrawable of #D8BFD8.
        assertEquals(R.mipmap.hh_ic6, shadowOf(first.getBackground()).getCreatedFromResId());
        View third = bind(swatches, 3).findViewById(R.id.iv1);
        assertEquals(Color.parseColor("#D8BFD8"), ((ColorDrawable) third.getBackground()).getColor());
    }

    /**
     * Creates and binds a holder directly rather than through layout, so any position can be
     * inspected without scrolling.
     */
    private View bind(BaseQuickAdapter<?, BaseViewHolder> adapter, int position) {
        parent.setAdapter(adapter);
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertChip(View row, int background, int textColor) {
        TextView chip = row.findViewById(R.id.tv1);
        // The shadow reports which resource id the drawable was loaded from, letting backgrounds
        // be compared by id.
        assertEquals(background, shadowOf(chip.getBackground()).getCreatedFromResId());
        assertEquals(textColor, chip.getCurrentTextColor());
    }
}

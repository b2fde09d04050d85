/*
 * Draws each ColorModel as a top-to-bottom gradient from startcolor to endcolor, labelled with
 * both hex strings.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.entity.ColorModel;

public class Tab2Adapter extends BaseQuickAdapter<ColorModel, BaseViewHolder> {
    public Tab2Adapter() {
        super(R.layout.item_tab2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColorModel item) {
        // A new drawable is built on every bind so rows share no drawable; both strings must be
        // accepted by Color.parseColor, or binding throws.
        GradientDrawable mDrawableBgTop = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(item.startcolor), Color.parseColor(item.endcolor)});

        ((ImageView) helper.getView(R.id.iv1)).setBackground(mDrawableBgTop);

        // tv1 gets endcolor and tv2 gets startcolor, the reverse of the gradient order.
        helper.setText(R.id.tv1, item.endcolor);
        helper.setText(R.id.tv2, item.startcolor);
    }
}

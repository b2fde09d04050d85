/*
 * Shows each color string from AppUtils.getColorHexes as a swatch, except the first entry, which
 * gets a fixed image instead of a color.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.util.AppUtils;

public class ColorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color, AppUtils.getColorHexes());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.iv1);
        // Position is looked up by value, so the first entry is never parsed as a color; every
        // other entry must be accepted by Color.parseColor, or binding throws.
        if (getItemPosition(item) == 0) {
            holder.setBackgroundResource(R.id.iv1, R.mipmap.hh_ic6);
        } else {
            imageView.setBackgroundColor(Color.parseColor(item));
        }
    }
}

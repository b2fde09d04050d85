/*
 * Lists the strings from AppUtils.getOpeningTags as tag buttons; the entry at checkedPosition gets
 * the selected background and white text, the rest a plain background and dark grey text.
 */
package com.zenreria.zdzq.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.util.AppUtils;

public class TypeAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    public TypeAdapter() {
        super(R.layout.item_box, AppUtils.getOpeningTags());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv1, item);
        String colors;
        // Position is looked up by value, so with duplicate strings only the first copy can match
        // checkedPosition.
        if (checkedPosition == getItemPosition(item)) {
            helper.setBackgroundResource(R.id.tv1, R.mipmap.tab1_ic6);
            colors = "#FFFFFF";
        } else {
            helper.setBackgroundResource(R.id.tv1, R.mipmap.tab1_ic7);
            colors = "#505050";
        }
        helper.setTextColor(R.id.tv1, Color.parseColor(colors));
    }
}

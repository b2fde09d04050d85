/*
 * Same binding as Tab1Adapter but on the item_tab3 layout: each LoveModel shows its picpaths
 * image, loaded by Glide, and its title.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.entity.LoveModel;

public class Tab3Adapter extends BaseQuickAdapter<LoveModel, BaseViewHolder> {
    public Tab3Adapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LoveModel item) {

        // Glide loads asynchronously, so the image can appear after the title text below is
        // already set.
        Glide.with(getContext()).load(item.picpaths).into((ImageView) helper.getView(R.id.iv1));
        helper.setText(R.id.tv1, item.title);
    }
}

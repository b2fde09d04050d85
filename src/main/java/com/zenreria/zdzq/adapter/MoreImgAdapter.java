/*
 * Loads each LoveModel's picpaths into the item_more image view with Glide; the constructor passes
 * only the layout, so the data must be supplied later.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.entity.LoveModel;

public final class MoreImgAdapter extends BaseQuickAdapter<LoveModel, BaseViewHolder> {

    public MoreImgAdapter() {
        super(R.layout.item_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoveModel item) {
        // Glide replaces any pending load on a recycled view.
        Glide.with(getContext()).load(item.picpaths).into((ImageView) helper.getView(R.id.iv1));
    }
}

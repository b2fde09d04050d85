/*
 * Shows each LoveModel's picpaths image through Glide and overlays a marker view on the row whose
 * position equals checkedPosition, inherited from BaseCheckPositionAdapter.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.entity.LoveModel;

public final class ModelAdapter1 extends BaseCheckPositionAdapter<LoveModel, BaseViewHolder> {

    public ModelAdapter1() {
        super(R.layout.item_model);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoveModel item) {
        Glide.with(getContext()).load(item.picpaths).into((ImageView) helper.getView(R.id.iv_item));
        // Visibility is set both ways on every bind, so a recycled row never keeps a stale marker.
        helper.setVisible(R.id.v_item, helper.getAdapterPosition() == checkedPosition);
    }
}

/*
 * Shows a list of VideoModel entries, each as a cover image loaded with Glide plus a name label;
 * the list is given at construction.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.entity.VideoModel;

import java.util.List;

public class SzAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public SzAdapter(List<VideoModel> newData) {
        super(R.layout.item_sz, newData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoModel item) {
        // Cover and name are both set on every bind, so recycled rows always show the current
        // item.
        Glide.with(getContext()).load(item.cover).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv, item.name);
    }
}

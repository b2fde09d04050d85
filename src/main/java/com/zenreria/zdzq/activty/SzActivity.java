/*
 * Lists course videos from VideoModel.getVideos and shows a banner ad in fl. Tapping an item
 * records it, shows an ad, and plays the chosen video once the ad closes. The topbar, list and fl
 * fields are filled by SzActivity_ViewBinding.
 */
package com.zenreria.zdzq.activty;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.SzAdapter;
import com.zenreria.zdzq.entity.VideoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SzActivity extends AdActivity {
    /**
     * 选择视频
     */
    private VideoModel selectedVideo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sz;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("实战课堂");
        topbar.addLeftBackImageButton().setOnClickListener((v) -> finish());
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        SzAdapter adapter = new SzAdapter(VideoModel.getVideos());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, p) -> {
            // The choice is kept in a field because playback happens later, in onAdClosed, not in
            // this click handler.
            selectedVideo = adapter.getItem(p);
            showAd();
        });
        showBannerAd(fl);
    }

    @Override
    protected void onAdClosed() {
        // Posting defers playback to a later pass of the list's UI message queue instead of
        // starting it inside the ad-closed callback.
        list.post(new Runnable() {
            @Override
            public void run() {
                SimplePlayer.playVideo(mActivity, selectedVideo.name, selectedVideo.rawId);
            }
        });
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fl)
    FrameLayout fl;
}

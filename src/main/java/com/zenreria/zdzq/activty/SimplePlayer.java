/*
 * Plays one raw video resource with the system media controls, under a top bar titled with the
 * given name. playVideo packs the name and resource id into the intent, and initViews reads them
 * back once AdActivity has inflated the layout.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lamdqud.fwupxyl.izjvdem.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.ad.AdActivity;

/**
 * Plays one raw video under a top bar that shows its name.
 */
public class SimplePlayer extends AdActivity {

    public static void playVideo(Context context, String name, int rawId) {
        context.startActivity(new Intent(context, SimplePlayer.class)
                .putExtra("name", name)
                .putExtra("rawId", rawId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(getIntent().getStringExtra("name"));
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView video = findViewById(R.id.video);
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + getIntent().getIntExtra("rawId", 0)));
        video.start();
    }
}

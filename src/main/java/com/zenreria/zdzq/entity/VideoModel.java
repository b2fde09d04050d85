/*
 * Holds the fixed list of four class videos, each pairing a title with its raw video and mipmap
 * cover resource.
 */
package com.zenreria.zdzq.entity;

import com.lamdqud.fwupxyl.izjvdem.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A video of the class list: a raw resource with its cover picture.
 */
public class VideoModel {
    public String name;
    public int rawId;
    public int cover;

    public VideoModel(String name, int rawId, int cover) {
        this.name = name;
        this.rawId = rawId;
        this.cover = cover;
    }

    /**
     * Builds a new list on each call in a fixed order, so a caller may change its copy without
     * affecting later calls.
     */
    public static List<VideoModel> getVideos() {
        List<VideoModel> videos = new ArrayList<>();
        videos.add(new VideoModel("开场白", R.raw.sz_video1, R.mipmap.sz_cover1));
        videos.add(new VideoModel("搭讪", R.raw.sz_video2, R.mipmap.sz_cover2));
        videos.add(new VideoModel("情话", R.raw.sz_video3, R.mipmap.sz_cover3));
        videos.add(new VideoModel("聊天", R.raw.sz_video4, R.mipmap.sz_cover4));
        return videos;
    }
}

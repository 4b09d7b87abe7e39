/*
 * Immutable pair that VideoListMerger compares by id to drop repeats across pages.
 */
package com.baidu.tieba.RecommendVideo.model;

/**
 * One video of the feed: its thread's id and title.
 */
public class VideoItem {
    public final long id;
    public final String title;

    public VideoItem(long id, String title) {
        this.id = id;
        this.title = title;
    }
}

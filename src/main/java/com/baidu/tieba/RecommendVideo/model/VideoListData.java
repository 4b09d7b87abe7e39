/*
 * Filled from a VideoTab DataRes by the response that carried it. RecommendVideoListener passes it
 * to the model, and VideoListMerger appends its items to the model's list by id.
 */
package com.baidu.tieba.RecommendVideo.model;

import java.util.ArrayList;
import java.util.List;

import tbclient.ThreadInfo;
import tbclient.VideoTab.DataRes;

/**
 * One page of the video-tab feed: its pn, has_more and a VideoItem per thread.
 */
public class VideoListData {
    private int pn;
    private int hasMore;
    private final List<VideoItem> items = new ArrayList<>();

    /**
     * A null DataRes leaves the page empty.
     */
    public void parseProto(DataRes data) {
        if (data != null) {
            this.pn = data.pn;
            this.hasMore = data.has_more;
            // Items keep the reply's thread order. Each thread's id is unboxed into a long, and a
            // repeated id is kept here and dropped only by the merger.
            for (ThreadInfo thread : data.thread_list) {
                this.items.add(new VideoItem(thread.id, thread.title));
            }
        }
    }

    public int getPn() {
        return this.pn;
    }

    public int getHasMore() {
        return this.hasMore;
    }

    public List<VideoItem> getItems() {
        return this.items;
    }
}

/*
 * Holds an activity's replies. VideoActNetListener hands the model's instance to the listener, and
 * VideoActPresenter lists the threads from it. Each parseProtoData call appends a page, so threads
 * grows across calls while the paging fields are overwritten.
 */
package com.baidu.tieba.RecommendVideo.activevideo.data;

import java.util.ArrayList;
import java.util.List;

import tbclient.ActiveThreadList.DataRes;
import tbclient.ThreadInfo;

/**
 * A video activity as loaded so far: the threads of every page parsed into it, in order, and the
 * paging values of the last page.
 */
public class VideoActData {
    public int activeId;
    public String name;
    /**
     * 1 before the first reply, so that the first request asks for page 1.
     */
    public int pageNum = 1;
    public int hasMoreFlag;
    public int hotNum;
    public final List<ThreadInfo> threads = new ArrayList<>();

    public void parseProtoData(DataRes data) {
        if (data == null) {
            return;
        }
        if (data.video_active != null) {
            this.activeId = data.video_active.id;
            this.name = data.video_active.name;
            // Appends and never clears. A DataRes without video_active leaves the id, name and
            // threads as they were.
            this.threads.addAll(data.video_active.thread_list);
        }
        // These fields are taken from the DataRes even when video_active is absent.
        this.pageNum = data.pn;
        this.hasMoreFlag = data.has_more;
        this.hotNum = data.hot_num;
    }
}

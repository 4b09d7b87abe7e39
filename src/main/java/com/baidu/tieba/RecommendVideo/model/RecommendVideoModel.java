/*
 * Drives paging of the recommended-video list. requestPage builds a RecommendVideoRequestMessage
 * and sends it over HTTP, and mIsLoading lets only one request out at a time. Results come back
 * through onResult, which updates pageNum and mHasMore, clears videoList on page 1, merges the new
 * page into it and notifies the callback. The listener registered in the constructor is removed
 * again by destory.
 */
package com.baidu.tieba.RecommendVideo.model;

import com.baidu.adp.base.BdBaseModel;
import com.baidu.adp.framework.MessageManager;
import com.baidu.adp.framework.listener.NetMessageListener;
import com.baidu.adp.framework.message.NetMessage;
import com.baidu.adp.lib.util.ScreenUtils;
import com.baidu.tbadk.TbPageContext;

import java.util.ArrayList;
import java.util.List;

public class RecommendVideoModel extends BdBaseModel {
    public static final int FIRST_PAGE_NUM = 1;
    /**
     * Without a callback, onResult does nothing, so pageNum, mHasMore and videoList keep their old
     * values.
     */
    protected VideoListCallback callback;
    boolean mIsLoading = false;
    private TbPageContext pageContext;
    /**
     * Stays 0 until a first successful result reports its page number.
     */
    private int pageNum = 0;
    private boolean mHasMore = true;
    private List<VideoItem> videoList = new ArrayList<>();
    /**
     * Built with the same two command numbers that RecommendVideoRequestMessage passes to its
     * superclass.
     */
    private NetMessageListener mNetMessageListener = new RecommendVideoListener(this, 1003185, 309417);

    public RecommendVideoModel(TbPageContext context) {
        this.pageContext = context;
        registerListener(this.mNetMessageListener);
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public boolean getHasMore() {
        return this.mHasMore;
    }

    /**
     * Returns the live list, not a copy, and onResult clears and refills it in place.
     */
    public List<VideoItem> getVideoList() {
        return this.videoList;
    }

    public void refreshData() {
        requestPage(FIRST_PAGE_NUM);
    }

    public void requestPage(int pn) {
        // While a request is outstanding, further calls are dropped rather than queued;
        // cancelLoadData clears the flag.
        if (!this.mIsLoading) {
            this.mIsLoading = true;
            RecommendVideoRequestMessage requestMessage = new RecommendVideoRequestMessage();
            requestMessage.setPn(pn);
            requestMessage.setScr_w(ScreenUtils.getScreenWidth(this.pageContext.getPageActivity()));
            requestMessage.setScr_h(ScreenUtils.getScreenHeight(this.pageContext.getPageActivity()));
            requestMessage.setQ_type(0);
            // Going through String turns the float density into the double with the same decimal
            // form: 1.1f becomes 1.1, not the 1.100000023841858 that direct widening gives.
            requestMessage.setScr_dip(Double.parseDouble(String.valueOf(ScreenUtils.getScreenDensity(this.pageContext.getPageActivity()))));
            requestMessage.setNetType(NetMessage.NetType.HTTP);
            sendMessage(requestMessage);
        }
    }

    public boolean LoadData() {
        return false;
    }

    public boolean cancelLoadData() {
        cancelMessage();
        // Reset after cancelling so the next requestPage is not blocked.
        this.mIsLoading = false;
        return true;
    }

    /**
     * Package-private. An error goes straight to onError and leaves the list and paging state
     * unchanged. For example, a page with pn 2 and has_more 1 sets pageNum to 2 and mHasMore to
     * true and keeps the old items for the merge. Any has_more other than 1 counts as no more
     * pages.
     */
    final void onResult(VideoListData data, boolean hasError, int errorCode, String errorMsg) {
        if (this.callback != null) {
            if (hasError) {
                this.callback.onError(errorCode, errorMsg);
                return;
            }
            if (data != null) {
                this.pageNum = data.getPn();
                this.mHasMore = data.getHasMore() == 1;
                if (data.getPn() == FIRST_PAGE_NUM) {
                    this.videoList.clear();
                }
            }
            VideoListMerger.merge(this.videoList, data);
            this.callback.onLoaded(data);
        }
    }

    public void destory() {
        cancelLoadData();
        // Unregisters the listener added in the constructor, so the model no longer receives its
        // responses.
        MessageManager.getInstance().unRegisterListener(this.mNetMessageListener);
    }

    public void setCallback(VideoListCallback callback) {
        this.callback = callback;
    }
}

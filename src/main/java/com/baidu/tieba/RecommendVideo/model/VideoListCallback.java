/*
 * Implemented by RecommendVideoFragmentHost to rebuild its list or show the error text.
 */
package com.baidu.tieba.RecommendVideo.model;

/**
 * Told by RecommendVideoModel when a page has been merged into its list, or of an error.
 */
public interface VideoListCallback {
    void onLoaded(VideoListData data);

    void onError(int errorCode, String errorMsg);
}

/*
 * Holds the recommended-video list decoded from an HTTP response body. decodeInBackGround parses
 * the bytes as a VideoTabResIdl and turns its data into a VideoListData, which callers read
 * through getVideoListData. afterDispatchInBackGround then runs with the same raw bytes and may
 * store them in a byte cache.
 */
package com.baidu.tieba.RecommendVideo.model;

import com.baidu.adp.lib.cache.CacheStore;
import com.baidu.adp.lib.cache.BdCacheService;
import com.baidu.tbadk.message.http.TbHttpResponsedMessage;
import com.squareup.wire.Wire;

import tbclient.VideoTab.VideoTabResIdl;

public class RecommendVideoHttpResponseMessage extends TbHttpResponsedMessage {
    /**
     * Null until decodeInBackGround gets past parsing; if parseFrom throws, it stays null.
     */
    private VideoListData videoListData;

    public RecommendVideoHttpResponseMessage(int cmd) {
        super(cmd);
    }

    public VideoListData getVideoListData() {
        return this.videoListData;
    }

    public void decodeInBackGround(int cmd, byte[] data) throws Exception {
        VideoTabResIdl resMessage = new Wire().parseFrom(data, VideoTabResIdl.class);
        this.videoListData = new VideoListData();
        this.videoListData.parseProto(resMessage.data);
    }

    @Override
    public void afterDispatchInBackGround(int cmd, byte[] data) {
        // The null check comes before getPn, so a failed decode skips caching instead of throwing.
        CacheStore<byte[]> cache;
        // Only the first page is cached, kept for 7 days
        if (!hasError() && this.videoListData != null && this.videoListData.getPn() == RecommendVideoModel.FIRST_PAGE_NUM && (cache = BdCacheService.getInstance().openByteCache("tb.recommendvideo.protobuf", BdCacheService.CacheStorage.SQLite_CACHE_All_IN_ONE_TABLE, BdCacheService.CacheEvictPolicy.LRU_ON_INSERT, 20)) != null) {
            // The undecoded response bytes are stored, not videoListData, so reading them back
            // needs the same VideoTabResIdl parsing.
            cache.put("recommend_video", data, 604800000L);
        }
    }
}

/*
 * Socket counterpart of the HTTP response message. It decodes the same VideoTabResIdl body into a
 * VideoListData and, after dispatch, caches the raw bytes of a successful first page. It writes
 * under the same cache name and key as the HTTP version, so both transports fill one shared entry.
 */
package com.baidu.tieba.RecommendVideo.model;

import com.baidu.adp.framework.message.SocketResponsedMessage;
import com.baidu.adp.lib.cache.CacheStore;
import com.baidu.adp.lib.cache.BdCacheService;
import com.squareup.wire.Wire;

import tbclient.VideoTab.VideoTabResIdl;

public class RecommendVideoSocketResponseMessage extends SocketResponsedMessage {
    private VideoListData videoListData;

    public RecommendVideoSocketResponseMessage() {
        // 309417 is also the second number of the request message's command pair.
        super(309417);
    }

    public VideoListData getVideoListData() {
        return this.videoListData;
    }

    @Override
    public void decodeInBackGround(int cmd, byte[] data) throws Exception {
        // If this throws, videoListData stays null, and afterDispatchInBackGround then skips
        // caching.
        VideoTabResIdl resMessage = new Wire().parseFrom(data, VideoTabResIdl.class);
        this.videoListData = new VideoListData();
        this.videoListData.parseProto(resMessage.data);
    }

    @Override
    public void afterDispatchInBackGround(int cmd, byte[] data) {
        CacheStore<byte[]> cache;
        // Only the first page is cached, kept for 7 days
        if (!hasError() && this.videoListData != null && this.videoListData.getPn() == RecommendVideoModel.FIRST_PAGE_NUM && (cache = BdCacheService.getInstance().openByteCache("tb.recommendvideo.protobuf", BdCacheService.CacheStorage.SQLite_CACHE_All_IN_ONE_TABLE, BdCacheService.CacheEvictPolicy.LRU_ON_INSERT, 20)) != null) {
            cache.put("recommend_video", data, 604800000L);
        }
    }
}

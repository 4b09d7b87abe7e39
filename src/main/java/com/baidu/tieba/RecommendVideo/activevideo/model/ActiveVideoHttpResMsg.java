/*
 * Decodes the HTTP reply to an active-video thread-list request and caches the raw bytes of the
 * first page. Wire parses the reply, and its error number and user message are copied onto this
 * message. On success, the VideoActData carried by the originating ActiveVideoReqMsg is filled in
 * place, so the requester sees the new page in its own object.
 */
package com.baidu.tieba.RecommendVideo.activevideo.model;

import com.baidu.adp.lib.cache.BdCacheService;
import com.baidu.adp.lib.cache.CacheStore;
import com.baidu.tbadk.message.http.TbHttpResponsedMessage;
import com.baidu.tieba.RecommendVideo.activevideo.data.VideoActData;
import com.squareup.wire.Wire;

import tbclient.ActiveThreadList.ActiveThreadListResIdl;

public class ActiveVideoHttpResMsg extends TbHttpResponsedMessage {
    private VideoActData mVideoActData;

    public ActiveVideoHttpResMsg() {
        super(1003191);
    }

    @Override
    public void decodeInBackGround(int cmd, byte[] data) throws Exception {
        // The original message's extra is cast to ActiveVideoReqMsg, so this class works only with
        // requests of that type.
        ActiveVideoReqMsg activeVideoReqMsg = (ActiveVideoReqMsg) getOrginalMessage().getExtra();
        ActiveThreadListResIdl activeThreadListResIdl = new Wire().parseFrom(data, ActiveThreadListResIdl.class);
        if (activeThreadListResIdl != null) {
            setError(activeThreadListResIdl.error.errorno);
            setErrorString(activeThreadListResIdl.error.usermsg);
            if (getError() == 0) {
                this.mVideoActData = activeVideoReqMsg.getVideoActData();
                // mVideoActData is assigned only here, so it stays null when the error number is
                // non-zero.
                this.mVideoActData.parseProtoData(activeThreadListResIdl.data);
            }
        }
    }

    @Override
    public void afterDispatchInBackGround(int cmd, byte[] data) {
        // Only the first page is cached, as the offline page shows it alone.
        if (!hasError() && ((ActiveVideoReqMsg) getOrginalMessage().getExtra()).getPn() == 1) {
            // Uses the same cache name, storage and policy that VideoActModel opens, and builds a
            // key of the form its loadFromCache reads.
            CacheStore<byte[]> cache = BdCacheService.getInstance().openByteCache("tb.activevideo.protobuf", BdCacheService.CacheStorage.SQLite_CACHE_All_IN_ONE_TABLE, BdCacheService.CacheEvictPolicy.LRU_ON_INSERT, 20);
            if (cache != null) {
                // cached for seven days
                cache.put("active_video_" + this.mVideoActData.activeId, data, 604800000L);
            }
        }
    }
}

/*
 * Loads an active-video thread list page by page: from the network when one is available, and
 * otherwise from a local byte cache. Each request carries the model's VideoActData, which the
 * response messages fill in place. For that reason refreshData swaps in a new object first, while
 * loadMore keeps extending the current one. Cache results reach the VideoActListener through
 * CacheLoadTask.
 */
package com.baidu.tieba.RecommendVideo.activevideo.model;

import com.baidu.adp.base.BdBaseModel;
import com.baidu.adp.framework.listener.NetMessageListener;
import com.baidu.adp.lib.asyncTask.BdAsyncTask;
import com.baidu.adp.lib.cache.BdCacheService;
import com.baidu.adp.lib.cache.CacheStore;
import com.baidu.adp.lib.util.NetworkUtils;
import com.baidu.tbadk.TbPageContext;
import com.baidu.tieba.RecommendVideo.activevideo.data.VideoActData;
import com.squareup.wire.Wire;

import tbclient.ActiveThreadList.ActiveThreadListResIdl;

public class VideoActModel extends BdBaseModel {
    private int activeId;
    VideoActListener listener;
    VideoActData mVideoActData;
    private CacheStore<byte[]> cache = null;
    /**
     * Built with this model and both command ids so that HTTP and socket replies reach it. The
     * constructor registers it on the page context.
     */
    private NetMessageListener responseListener = new VideoActNetListener(this, 1003191, 309364);

    public interface VideoActListener {
        void onDataLoaded(VideoActData data);

        void onError(int errorCode, String errorMsg);
    }

    @Override
    protected boolean LoadData() {
        return false;
    }

    @Override
    public boolean cancelLoadData() {
        return false;
    }

    public VideoActModel(TbPageContext<?> context, int activeId) {
        this.activeId = activeId;
        context.registerListener(this.responseListener);
        // The same byte cache that the response messages write the first page into.
        this.cache = BdCacheService.getInstance().openByteCache("tb.activevideo.protobuf", BdCacheService.CacheStorage.SQLite_CACHE_All_IN_ONE_TABLE, BdCacheService.CacheEvictPolicy.LRU_ON_INSERT, 20);
        this.mVideoActData = new VideoActData();
    }

    public void loadMore() {
        // Skips the request when the device is offline or when hasMoreFlag is 0. Otherwise it asks
        // for the page after pageNum; for example, a pageNum of 3 requests page 4.
        if (NetworkUtils.isNetworkAvailable() && this.mVideoActData.hasMoreFlag != 0) {
            ActiveVideoReqMsg activeVideoReqMsg = new ActiveVideoReqMsg();
            activeVideoReqMsg.setId(this.activeId);
            activeVideoReqMsg.setPn(this.mVideoActData.pageNum + 1);
            activeVideoReqMsg.setVideoActData(this.mVideoActData);
            sendMessage(activeVideoReqMsg);
        }
    }

    public void refreshData() {
        ActiveVideoReqMsg activeVideoReqMsg = new ActiveVideoReqMsg();
        activeVideoReqMsg.setId(this.activeId);
        // A fresh VideoActData is attached before sending, and its initial pageNum is the page
        // requested. Earlier pages therefore do not mix into the refreshed list.
        this.mVideoActData = new VideoActData();
        activeVideoReqMsg.setPn(this.mVideoActData.pageNum);
        activeVideoReqMsg.setVideoActData(this.mVideoActData);
        sendMessage(activeVideoReqMsg);
    }

    public void loadFromCache() {
        // The key has the same form the response messages use when they write the first page.
        new CacheLoadTask(this.cache, "active_video_" + this.activeId).execute();
    }

    public void initData() {
        if (NetworkUtils.isNetworkAvailable()) {
            refreshData();
        } else {
            loadFromCache();
        }
    }

    public void setListener(VideoActListener listener) {
        this.listener = listener;
    }

    public boolean hasMore() {
        // Stricter than loadMore's check: only a flag of exactly 1 counts as more.
        return this.mVideoActData.hasMoreFlag == 1;
    }

    public class CacheLoadTask extends BdAsyncTask<Object, Object, VideoActData> {
        private CacheStore<byte[]> cache = null;
        private String cacheKey = null;

        @Override
        protected VideoActData doInBackground(Object... params) {
            return parseCache(params);
        }

        @Override
        protected void onPostExecute(VideoActData result) {
            notifyResult(result);
        }

        public CacheLoadTask(CacheStore<byte[]> cache, String cacheKey) {
            this.cache = cache;
            this.cacheKey = cacheKey;
            setSelfExecute(true);
            setPriority(4);
        }

        /**
         * Never returns null. A missing cache, key or entry, an empty entry, or a parse failure
         * all yield a new, unfilled VideoActData.
         */
        protected VideoActData parseCache(Object... params) {
            VideoActData result = new VideoActData();
            if (this.cache != null && this.cacheKey != null) {
                byte[] cacheData = this.cache.get(this.cacheKey);
                if (cacheData != null && cacheData.length > 0) {
                    Wire wire = new Wire();
                    try {
                        ActiveThreadListResIdl activeThreadListResIdl = wire.parseFrom(cacheData, ActiveThreadListResIdl.class);
                        result.parseProtoData(activeThreadListResIdl.data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        }

        protected void notifyResult(VideoActData videoActData) {
            // Delivers even an unfilled result, so the listener gets onDataLoaded rather than
            // onError when nothing was cached.
            if (VideoActModel.this.listener != null) {
                VideoActModel.this.listener.onDataLoaded(videoActData);
            }
        }
    }
}

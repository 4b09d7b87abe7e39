/*
 * Registered for the video tab's HTTP and socket commands. It pulls the VideoListData out of
 * whichever response type arrives and passes it, with the error state, to the model's onResult.
 */
package com.baidu.tieba.RecommendVideo.model;

import com.baidu.adp.framework.listener.NetMessageListener;
import com.baidu.adp.framework.message.ResponsedMessage;

/**
 * Hands a video-tab reply, from either transport, to the model.
 */
class RecommendVideoListener extends NetMessageListener {
    private final RecommendVideoModel model;

    RecommendVideoListener(RecommendVideoModel model, int httpCmd, int socketCmd) {
        super(httpCmd, socketCmd);
        this.model = model;
    }

    @Override
    public void onMessage(ResponsedMessage<?> message) {
        // Cleared first, so every reply, error or not, lets the model accept a new request.
        this.model.mIsLoading = false;
        // Stays null for a response of neither type; onResult still receives the error fields.
        VideoListData data = null;
        if (message instanceof RecommendVideoHttpResponseMessage) {
            data = ((RecommendVideoHttpResponseMessage) message).getVideoListData();
        } else if (message instanceof RecommendVideoSocketResponseMessage) {
            data = ((RecommendVideoSocketResponseMessage) message).getVideoListData();
        }
        this.model.onResult(data, message.hasError(), message.getError(), message.getErrorString());
    }
}

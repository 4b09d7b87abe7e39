/*
 * Registered for an HTTP and a socket command, so a reply from either transport reaches the same
 * onMessage. That method reads the model's listener and mVideoActData fields directly.
 */
package com.baidu.tieba.RecommendVideo.activevideo.model;

import com.baidu.adp.framework.listener.NetMessageListener;
import com.baidu.adp.framework.message.ResponsedMessage;

/**
 * Tells the model's listener of an activity reply: its error, or the model's data, into which the
 * reply was parsed.
 */
public class VideoActNetListener extends NetMessageListener {
    private final VideoActModel model;

    public VideoActNetListener(VideoActModel model, int httpCmd, int socketCmd) {
        super(httpCmd, socketCmd);
        this.model = model;
    }

    @Override
    public void onMessage(ResponsedMessage<?> message) {
        // With no listener set, the reply is dropped without any callback.
        if (this.model.listener == null) {
            return;
        }
        if (message.hasError()) {
            this.model.listener.onError(message.getError(), message.getErrorString());
        } else {
            this.model.listener.onDataLoaded(this.model.mVideoActData);
        }
    }
}

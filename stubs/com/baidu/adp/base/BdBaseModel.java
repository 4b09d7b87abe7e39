// Stand-in for the app framework's model base: sends requests tagged with the model, so that
// cancelMessage drops the replies still to come.
package com.baidu.adp.base;

import com.baidu.adp.framework.MessageManager;
import com.baidu.adp.framework.listener.MessageListener;
import com.baidu.adp.framework.message.NetMessage;

public abstract class BdBaseModel {
    protected abstract boolean LoadData();

    public abstract boolean cancelLoadData();

    public void sendMessage(NetMessage message) {
        message.setTag(this);
        MessageManager.getInstance().sendMessage(message);
    }

    public void registerListener(MessageListener<?> listener) {
        MessageManager.getInstance().registerListener(listener);
    }

    public void cancelMessage() {
        MessageManager.getInstance().removeMessage(this);
    }
}

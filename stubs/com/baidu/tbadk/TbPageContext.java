// Stand-in for the app framework's page context: the page's activity and the listeners it holds.
package com.baidu.tbadk;

import android.app.Activity;

import com.baidu.adp.framework.MessageManager;
import com.baidu.adp.framework.listener.MessageListener;

import java.util.ArrayList;
import java.util.List;

public class TbPageContext<T> {
    private final Activity activity;
    private final List<MessageListener<?>> listeners = new ArrayList<>();

    public TbPageContext(Activity activity) {
        this.activity = activity;
    }

    public Activity getPageActivity() {
        return this.activity;
    }

    public void registerListener(MessageListener<?> listener) {
        this.listeners.add(listener);
        MessageManager.getInstance().registerListener(listener);
    }

    public void unRegisterListeners() {
        for (MessageListener<?> listener : this.listeners) {
            MessageManager.getInstance().unRegisterListener(listener);
        }
        this.listeners.clear();
    }
}

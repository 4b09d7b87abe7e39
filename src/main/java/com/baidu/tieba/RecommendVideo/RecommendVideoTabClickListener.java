/*
 * Listens for the command given as cmd. MainTabActivity dispatches 2007002 with a mutable list of
 * delegates, and this listener adds one RecommendVideoDelegateStatic to it.
 */
package com.baidu.tieba.RecommendVideo;

import com.baidu.adp.framework.listener.CustomMessageListener;
import com.baidu.adp.framework.message.CustomResponsedMessage;
import com.baidu.tbadk.mainTab.TabDelegate;

import java.util.List;

/**
 * Adds the video tab to the main tab screen's list of tab delegates that comes with 2007002.
 */
public class RecommendVideoTabClickListener extends CustomMessageListener {
    public RecommendVideoTabClickListener(int cmd) {
        super(cmd);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(CustomResponsedMessage<?> message) {
        // Data of any other type is ignored. The unchecked cast assumes the list accepts
        // TabDelegates and can be added to, as MainTabActivity's ArrayList can.
        if (message.getData() instanceof List) {
            ((List<TabDelegate>) message.getData()).add(new RecommendVideoDelegateStatic());
        }
    }
}

/*
 * Plugs a video tab into the main tab bar and, when the class loads, sets up its networking and
 * tab-click handling. Class initialization registers a click listener for message 2007002,
 * registers socket command 309417 and HTTP command 1003185 with their response classes, and may
 * dispatch message 2007013. The tab framework later calls createTabInfo, createIndicator and
 * onAdded on an instance. The static isAdded flag is shared by all instances and is the only state
 * that onAdded changes.
 */
package com.baidu.tieba.RecommendVideo;

import android.content.Context;
import android.view.LayoutInflater;

import com.baidu.adp.framework.MessageManager;
import com.baidu.adp.framework.listener.CustomMessageListener;
import com.baidu.adp.framework.message.CustomResponsedMessage;
import com.baidu.tbadk.mainTab.FragmentTabIndicator;
import com.baidu.tbadk.mainTab.TabDelegate;
import com.baidu.tbadk.mainTab.TabInfo;
import com.baidu.tbadk.task.TbHttpMessageTask;
import com.baidu.tieba.R;
import com.baidu.tieba.RecommendVideo.model.RecommendVideoHttpResponseMessage;
import com.baidu.tieba.RecommendVideo.model.RecommendVideoSocketResponseMessage;
import com.baidu.tieba.tbadkCore.task.TaskRegisterHelper;

public class RecommendVideoDelegateStatic extends TabDelegate {
    /**
     * Static so that the class initializer can read it; only onAdded sets it, and no shown code
     * resets it.
     */
    private static boolean isAdded = false;

    static {
        CustomMessageListener recommendVideoTabClick = new RecommendVideoTabClickListener(2007002);
        recommendVideoTabClick.setPriority(3);
        MessageManager.getInstance().registerListener(recommendVideoTabClick);
        registerMessageTypes();
        // Message 2007013 is sent with no payload, and only while the shared flag says the tab has
        // not been added.
        if (!isAdded) {
            CustomResponsedMessage<?> customResponsedMessage = new CustomResponsedMessage<>(2007013);
            MessageManager.getInstance().dispatchResponsedMessage(customResponsedMessage);
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public TabInfo createTabInfo() {
        TabInfo tabInfo = new TabInfo();
        // Each call builds a new TabInfo with its own new fragment host, together with the tab's
        // type, label string and icon drawable.
        tabInfo.fragmentHost = new RecommendVideoFragmentHost();
        tabInfo.type = 15;
        tabInfo.textResId = R.string.video;
        tabInfo.iconResId = R.drawable.s_tabbar_icon_five_bg;
        return tabInfo;
    }

    @Override
    public void onAdded() {
        super.onAdded();
        // The flag is set after the base class has handled the addition.
        isAdded = true;
    }

    @Override
    public FragmentTabIndicator createIndicator(Context context) {
        // The indicator is inflated with a null parent, so it is not attached to any view here. It
        // is stored in the inherited tabIndicator field as well as returned.
        this.tabIndicator = (FragmentTabIndicator) LayoutInflater.from(context).inflate(R.layout.fragmenttabindicator, null);
        return this.tabIndicator;
    }

    /**
     * Called once, from the static initializer. The socket task and the HTTP URL share id 309417,
     * and buildHttpUrl combines that id with the videoTab path. HTTP replies under command 1003185
     * decode into RecommendVideoHttpResponseMessage, with no login, tbs, common parameters or
     * current BDUSS required.
     */
    private static void registerMessageTypes() {
        TaskRegisterHelper.registerSocketTask(309417, RecommendVideoSocketResponseMessage.class, false, false);
        String url = TaskRegisterHelper.buildHttpUrl("c/f/video/videoTab", 309417);
        TbHttpMessageTask tbHttpMessageTask = new TbHttpMessageTask(1003185, url);
        tbHttpMessageTask.setIsNeedLogin(false);
        tbHttpMessageTask.setIsNeedTbs(false);
        tbHttpMessageTask.setIsNeedAddCommenParam(false);
        tbHttpMessageTask.setIsUseCurrentBDUSS(false);
        tbHttpMessageTask.setResponsedClass(RecommendVideoHttpResponseMessage.class);
        MessageManager.getInstance().registerTask(tbHttpMessageTask);
    }
}

/*
 * Sets up the active-video page when the class loads. It maps VideoActActivityConfig to
 * VideoActActivity so that the config can launch the activity, registers the network tasks used by
 * the page's requests, and registers a VideoActCallback with the callback registry.
 */
package com.baidu.tieba.RecommendVideo;

import com.baidu.adp.framework.MessageManager;
import com.baidu.tbadk.core.TbadkCoreApplication;
import com.baidu.tbadk.core.atomData.VideoActActivityConfig;
import com.baidu.tbadk.core.util.CallbackRegistry;
import com.baidu.tbadk.task.TbHttpMessageTask;
import com.baidu.tieba.RecommendVideo.activevideo.model.ActiveVideoHttpResMsg;
import com.baidu.tieba.RecommendVideo.activevideo.model.ActiveVideoSocketResMsg;
import com.baidu.tieba.tbadkCore.task.TaskRegisterHelper;

public class VideoActActivityStatic {
    static {
        TbadkCoreApplication.getInst().RegisterIntent(VideoActActivityConfig.class, VideoActActivity.class);
        registerMessageTypes();
        registerCallback();
    }

    /**
     * Pairs socket command 309364 with HTTP command 1003191, the same pair ActiveVideoReqMsg is
     * built with. The HTTP task targets the activeThreadList path and decodes replies into
     * ActiveVideoHttpResMsg, with no login, tbs, common parameters or current BDUSS needed.
     */
    private static void registerMessageTypes() {
        TaskRegisterHelper.registerSocketTask(309364, ActiveVideoSocketResMsg.class, false, false);
        String url = TaskRegisterHelper.buildHttpUrl("/c/f/video/activeThreadList", 309364);
        TbHttpMessageTask tbHttpMessageTask = new TbHttpMessageTask(1003191, url);
        tbHttpMessageTask.setIsNeedLogin(false);
        tbHttpMessageTask.setIsNeedTbs(false);
        tbHttpMessageTask.setIsNeedAddCommenParam(false);
        tbHttpMessageTask.setIsUseCurrentBDUSS(false);
        tbHttpMessageTask.setResponsedClass(ActiveVideoHttpResMsg.class);
        MessageManager.getInstance().registerTask(tbHttpMessageTask);
    }

    private static void registerCallback() {
        VideoActCallback callback = new VideoActCallback();
        CallbackRegistry.getInstance().register(callback);
    }
}

// Stand-in for the app framework's HTTP task. Login, tbs and sign-in are not rebuilt, so the flags
// are only kept.
package com.baidu.tbadk.task;

import com.baidu.adp.framework.task.MessageTask;

public class TbHttpMessageTask extends MessageTask {
    private boolean isNeedLogin;
    private boolean isNeedTbs;
    private boolean isNeedAddCommenParam;
    private boolean isUseCurrentBDUSS;

    public TbHttpMessageTask(int cmd, String url) {
        super(cmd, url);
    }

    public void setIsNeedLogin(boolean isNeedLogin) {
        this.isNeedLogin = isNeedLogin;
    }

    public void setIsNeedTbs(boolean isNeedTbs) {
        this.isNeedTbs = isNeedTbs;
    }

    public void setIsNeedAddCommenParam(boolean isNeedAddCommenParam) {
        this.isNeedAddCommenParam = isNeedAddCommenParam;
    }

    public void setIsUseCurrentBDUSS(boolean isUseCurrentBDUSS) {
        this.isUseCurrentBDUSS = isUseCurrentBDUSS;
    }
}

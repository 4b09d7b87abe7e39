// Stand-in for the app framework's listener of server replies: answers to both the HTTP and the
// socket command of one request.
package com.baidu.adp.framework.listener;

import com.baidu.adp.framework.message.ResponsedMessage;

public abstract class NetMessageListener extends MessageListener<ResponsedMessage<?>> {
    public NetMessageListener(int httpCmd, int socketCmd) {
        super(httpCmd, socketCmd);
    }
}

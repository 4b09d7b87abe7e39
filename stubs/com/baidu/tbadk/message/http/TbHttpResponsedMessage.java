// Stand-in for the app framework's reply that came over HTTP.
package com.baidu.tbadk.message.http;

import com.baidu.adp.framework.message.ResponsedMessage;

public abstract class TbHttpResponsedMessage extends ResponsedMessage<Object> {
    public TbHttpResponsedMessage(int cmd) {
        super(cmd);
    }
}

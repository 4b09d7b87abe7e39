// Stand-in for the app framework's reply that came over the long connection.
package com.baidu.adp.framework.message;

public abstract class SocketResponsedMessage extends ResponsedMessage<Object> {
    public SocketResponsedMessage(int cmd) {
        super(cmd);
    }
}

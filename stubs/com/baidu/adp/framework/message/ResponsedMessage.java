// Stand-in for the app framework's reply base: command, error state and the original message.
package com.baidu.adp.framework.message;

public abstract class ResponsedMessage<T> {
    private final int cmd;
    private int error;
    private String errorString;
    private Message orginalMessage;

    public ResponsedMessage(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return this.cmd;
    }

    public int getError() {
        return this.error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public boolean hasError() {
        return this.error != 0;
    }

    public String getErrorString() {
        return this.errorString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public Message getOrginalMessage() {
        return this.orginalMessage;
    }

    public void setOrginalMessage(Message orginalMessage) {
        this.orginalMessage = orginalMessage;
    }

    public void decodeInBackGround(int cmd, byte[] data) throws Exception {
    }

    public void afterDispatchInBackGround(int cmd, byte[] data) {
    }
}

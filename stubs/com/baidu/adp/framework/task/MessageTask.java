// Stand-in for the app framework's task: a command, the URL it is posted to (none for the long
// connection) and the class its reply is made of.
package com.baidu.adp.framework.task;

public class MessageTask {
    private final int cmd;
    private final String url;
    private Class<?> responsedClass;

    public MessageTask(int cmd, String url) {
        this.cmd = cmd;
        this.url = url;
    }

    public int getCmd() {
        return this.cmd;
    }

    public String getUrl() {
        return this.url;
    }

    public Class<?> getResponsedClass() {
        return this.responsedClass;
    }

    public void setResponsedClass(Class<?> responsedClass) {
        this.responsedClass = responsedClass;
    }
}

// Stand-in for the app framework's listener base: the commands it answers to and its priority.
package com.baidu.adp.framework.listener;

public abstract class MessageListener<T> {
    private final int[] cmds;
    private int priority;

    protected MessageListener(int... cmds) {
        this.cmds = cmds;
    }

    public int[] getCmds() {
        return this.cmds;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public abstract void onMessage(T message);
}

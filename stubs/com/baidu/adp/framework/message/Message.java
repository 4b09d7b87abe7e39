// Stand-in for the app framework's sent message: a reply's original message, whose extra is the
// NetMessage that was sent.
package com.baidu.adp.framework.message;

public class Message {
    private final Object extra;

    public Message(Object extra) {
        this.extra = extra;
    }

    public Object getExtra() {
        return this.extra;
    }
}

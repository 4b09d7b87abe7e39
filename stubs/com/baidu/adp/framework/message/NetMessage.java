// Stand-in for the app framework's request: its HTTP and socket commands, the transport it asks
// for, and the model that sent it (for cancelling).
package com.baidu.adp.framework.message;

public abstract class NetMessage {
    public enum NetType { AUTO, HTTP }

    private final int httpCmd;
    private final int socketCmd;
    private NetType netType = NetType.AUTO;
    private Object tag;

    public NetMessage(int httpCmd, int socketCmd) {
        this.httpCmd = httpCmd;
        this.socketCmd = socketCmd;
    }

    protected abstract Object encode(boolean isSocket);

    public byte[] toByteArray(boolean isSocket) {
        return ((com.squareup.wire.Message) encode(isSocket)).toByteArray();
    }

    public int getHttpCmd() {
        return this.httpCmd;
    }

    public int getSocketCmd() {
        return this.socketCmd;
    }

    public NetType getNetType() {
        return this.netType;
    }

    public void setNetType(NetType netType) {
        this.netType = netType;
    }

    public Object getTag() {
        return this.tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}

// Stand-in for the app framework's task registration. The server's address comes from the
// system property tb.server.http, the long connection's host:port from tb.server.socket (unset:
// no long connection).
package com.baidu.tieba.tbadkCore.task;

import com.baidu.adp.framework.MessageManager;
import com.baidu.adp.framework.task.MessageTask;

public class TaskRegisterHelper {
    public static final String HTTP_ADDRESS = "tb.server.http";
    public static final String SOCKET_ADDRESS = "tb.server.socket";

    public static void registerSocketTask(int cmd, Class<?> responsedClass, boolean isNeedLogin, boolean isNeedTbs) {
        MessageTask task = new MessageTask(cmd, null);
        task.setResponsedClass(responsedClass);
        MessageManager.getInstance().registerTask(task);
    }

    public static String buildHttpUrl(String path, int cmd) {
        String server = System.getProperty(HTTP_ADDRESS, "").replaceAll("/+$", "");
        return server + "/" + path.replaceAll("^/+", "") + "?cmd=" + cmd;
    }
}

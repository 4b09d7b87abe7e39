// Stand-in for the app framework's message bus: listeners and tasks by command, and the send path,
// over HTTP or the long connection, that decodes replies off the main thread and dispatches them
// on it.
package com.baidu.adp.framework;

import android.os.Handler;
import android.os.Looper;

import com.baidu.adp.framework.listener.MessageListener;
import com.baidu.adp.framework.message.Message;
import com.baidu.adp.framework.message.NetMessage;
import com.baidu.adp.framework.message.ResponsedMessage;
import com.baidu.adp.framework.task.MessageTask;
import com.baidu.tieba.tbadkCore.task.TaskRegisterHelper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MessageManager {
    private static final MessageManager INSTANCE = new MessageManager();
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "MessageManager");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<Integer, List<MessageListener<?>>> listeners = new HashMap<>();
    private final Map<Integer, MessageTask> tasks = new ConcurrentHashMap<>();
    private final Set<NetMessage> inFlight = ConcurrentHashMap.newKeySet();
    private final Object socketLock = new Object();
    private Socket socket;

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerListener(MessageListener<?> listener) {
        for (int cmd : listener.getCmds()) {
            List<MessageListener<?>> list = this.listeners.computeIfAbsent(cmd, key -> new ArrayList<>());
            list.add(listener);
            list.sort((a, b) -> b.getPriority() - a.getPriority());
        }
    }

    public synchronized void unRegisterListener(MessageListener<?> listener) {
        for (List<MessageListener<?>> list : this.listeners.values()) {
            list.remove(listener);
        }
    }

    public void registerTask(MessageTask task) {
        this.tasks.put(task.getCmd(), task);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void dispatchResponsedMessage(ResponsedMessage<?> message) {
        List<MessageListener<?>> list;
        synchronized (this) {
            list = new ArrayList<>(this.listeners.getOrDefault(message.getCmd(), Collections.emptyList()));
        }
        for (MessageListener listener : list) {
            listener.onMessage(message);
        }
    }

    public void sendMessage(NetMessage message) {
        String longConnection = System.getProperty(TaskRegisterHelper.SOCKET_ADDRESS);
        MessageTask socketTask = this.tasks.get(message.getSocketCmd());
        boolean isSocket = message.getNetType() != NetMessage.NetType.HTTP && longConnection != null && socketTask != null;
        MessageTask task = isSocket ? socketTask : this.tasks.get(message.getHttpCmd());
        if (task == null) {
            return;
        }
        this.inFlight.add(message);
        BACKGROUND.execute(() -> {
            ResponsedMessage<?> response = newResponse(task);
            response.setOrginalMessage(new Message(message));
            byte[] data = null;
            try {
                byte[] body = message.toByteArray(isSocket);
                data = isSocket ? exchange(longConnection, task.getCmd(), body) : post(task.getUrl(), body);
                response.decodeInBackGround(task.getCmd(), data);
            } catch (Exception e) {
                response.setError(-1);
                response.setErrorString("Network error: " + e.getMessage());
            }
            byte[] reply = data;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (this.inFlight.remove(message)) {
                    dispatchResponsedMessage(response);
                    BACKGROUND.execute(() -> response.afterDispatchInBackGround(task.getCmd(), reply));
                }
            });
        });
    }

    public void removeMessage(Object tag) {
        this.inFlight.removeIf(message -> message.getTag() == tag);
    }

    private static ResponsedMessage<?> newResponse(MessageTask task) {
        try {
            try {
                return (ResponsedMessage<?>) task.getResponsedClass().getConstructor(int.class).newInstance(task.getCmd());
            } catch (NoSuchMethodException e) {
                return (ResponsedMessage<?>) task.getResponsedClass().getConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** One frame out (command, length, bytes) and one back (length, bytes) on the long connection. */
    private byte[] exchange(String address, int cmd, byte[] body) throws IOException {
        synchronized (this.socketLock) {
            try {
                if (this.socket == null) {
                    int colon = address.lastIndexOf(':');
                    this.socket = new Socket(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
                }
                DataOutputStream out = new DataOutputStream(this.socket.getOutputStream());
                out.writeInt(cmd);
                out.writeInt(body.length);
                out.write(body);
                out.flush();
                DataInputStream in = new DataInputStream(this.socket.getInputStream());
                byte[] reply = new byte[in.readInt()];
                in.readFully(reply);
                return reply;
            } catch (IOException e) {
                if (this.socket != null) {
                    this.socket.close();
                    this.socket = null;
                }
                throw e;
            }
        }
    }
}

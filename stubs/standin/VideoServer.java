// Stand-in for the app's server: answers the video tab (309417) and activity videos (309364) over
// HTTP and over the long connection (frames: int command, int length, bytes; replies: int length,
// bytes) on free loopback ports, from a small text data file (videos.txt beside this file).
package standin;

import com.baidu.tieba.tbadkCore.task.TaskRegisterHelper;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tbclient.ActiveThreadList.ActiveThreadListReqIdl;
import tbclient.ActiveThreadList.ActiveThreadListResIdl;
import tbclient.ThreadInfo;
import tbclient.VideoActive;
import tbclient.VideoTab.VideoTabReqIdl;
import tbclient.VideoTab.VideoTabResIdl;

public class VideoServer {
    /** The system property naming another data file. */
    public static final String DATA_FILE = "tb.server.data";
    private final List<ThreadInfo> tab = new ArrayList<>();
    private final Map<Integer, String[]> activities = new HashMap<>();
    private final Map<Integer, List<ThreadInfo>> activityVideos = new HashMap<>();
    private int pageSize = 2;

    public VideoServer(Path data) throws IOException {
        for (String line : Files.readAllLines(data)) {
            String[] f = line.split("\\|");
            switch (f[0]) {
                case "page_size": this.pageSize = Integer.parseInt(f[1]); break;
                case "tab": this.tab.add(thread(f[1], f[2])); break;
                case "activity": this.activities.put(Integer.valueOf(f[1]), f); break;
                case "video": this.activityVideos.computeIfAbsent(Integer.valueOf(f[1]), id -> new ArrayList<>()).add(thread(f[2], f[3])); break;
                default: break;
            }
        }
    }

    /** Starts both listeners and points the client's address settings at them. */
    public void start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", exchange -> {
            String cmd = exchange.getRequestURI().getQuery().replaceAll(".*cmd=(\\d+).*", "$1");
            byte[] reply = answer(Integer.parseInt(cmd), exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        http.start();
        ServerSocket longConnection = new ServerSocket(0, 50, loopback);
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = longConnection.accept();
                    new Thread(() -> serve(socket)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        System.setProperty(TaskRegisterHelper.HTTP_ADDRESS, "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/");
        System.setProperty(TaskRegisterHelper.SOCKET_ADDRESS, loopback.getHostAddress() + ":" + longConnection.getLocalPort());
    }

    private void serve(Socket socket) {
        try (DataInputStream in = new DataInputStream(socket.getInputStream()); DataOutputStream out = new DataOutputStream(socket.getOutputStream())) {
            while (true) {
                int cmd = in.readInt();
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                byte[] reply = answer(cmd, body);
                out.writeInt(reply.length);
                out.write(reply);
                out.flush();
            }
        } catch (IOException e) {
            // the client closed the connection
        }
    }

    byte[] answer(int cmd, byte[] body) throws IOException {
        Wire wire = new Wire();
        if (cmd == 309417) {
            int pn = wire.parseFrom(body, VideoTabReqIdl.class).data.pn;
            tbclient.VideoTab.DataRes.Builder data = new tbclient.VideoTab.DataRes.Builder();
            data.thread_list = page(this.tab, pn);
            data.has_more = hasMore(this.tab, pn);
            data.pn = pn;
            VideoTabResIdl.Builder res = new VideoTabResIdl.Builder();
            res.error = error(0, "");
            res.data = data.build(false);
            return res.build(false).toByteArray();
        }
        if (cmd != 309364) {
            throw new IOException("unknown command " + cmd);
        }
        tbclient.ActiveThreadList.DataReq req = wire.parseFrom(body, ActiveThreadListReqIdl.class).data;
        ActiveThreadListResIdl.Builder res = new ActiveThreadListResIdl.Builder();
        String[] activity = this.activities.get(req.id);
        if (activity == null) {
            res.error = error(404, "The video activity " + req.id + " does not exist");
            return res.build(false).toByteArray();
        }
        List<ThreadInfo> videos = this.activityVideos.getOrDefault(req.id, new ArrayList<>());
        VideoActive.Builder active = new VideoActive.Builder();
        active.id = req.id;
        active.name = activity[2];
        active.thread_list = page(videos, req.pn);
        tbclient.ActiveThreadList.DataRes.Builder data = new tbclient.ActiveThreadList.DataRes.Builder();
        data.video_active = active.build(false);
        data.has_more = hasMore(videos, req.pn);
        data.hot_num = Integer.valueOf(activity[3]);
        data.pn = req.pn;
        res.error = error(0, "");
        res.data = data.build(false);
        return res.build(false).toByteArray();
    }

    private List<ThreadInfo> page(List<ThreadInfo> all, int pn) {
        int from = Math.max(0, Math.min(all.size(), (pn - 1) * this.pageSize));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + this.pageSize)));
    }

    private int hasMore(List<ThreadInfo> all, int pn) {
        return pn * this.pageSize < all.size() ? 1 : 0;
    }

    private static ThreadInfo thread(String id, String title) {
        ThreadInfo.Builder thread = new ThreadInfo.Builder();
        thread.id = Long.valueOf(id);
        thread.title = title;
        return thread.build(false);
    }

    private static tbclient.Error error(int errorno, String usermsg) {
        tbclient.Error.Builder error = new tbclient.Error.Builder();
        error.errorno = errorno;
        error.usermsg = usermsg;
        return error.build(false);
    }
}

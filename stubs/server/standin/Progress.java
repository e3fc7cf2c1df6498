// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.java_websocket.WebSocket;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The learning progress socket (the app's ws://…/websocket/ hosts). The app opens one connection
 * per event with its parameters in the path, e.g. /websocket/sectionId=3111&type=2&customerId=1
 * (type 1 paused, 2 playing), and sends nothing on it. Each connection is recorded in the store
 * list "progress" as {customerId, sectionId, type, time} (numbers where the value is one) and
 * answered with the recorded entry. Runs on 127.0.0.1 and a free port of its own.
 */
public class Progress extends WebSocketServer {
    static final String PATH = "/websocket/";

    private final Store store;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    private Progress(Store store) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.store = store;
        setReuseAddr(true);
    }

    /** Starts the socket and waits until it listens. */
    static Progress start(Store store) throws IOException {
        Progress progress = new Progress(store);
        progress.start();
        try {
            if (!progress.started.await(10, TimeUnit.SECONDS)) {
                throw new IOException("the progress socket did not start");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        if (progress.failure != null) {
            throw new IOException("the progress socket did not start", progress.failure);
        }
        return progress;
    }

    /** The socket's base, e.g. ws://127.0.0.1:40124/websocket/ */
    public String url() {
        return "ws://127.0.0.1:" + getPort() + PATH;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (path == null || !path.startsWith(PATH)) {
            conn.close(CloseFrame.POLICY_VALIDATION, "no such socket: " + path);
            return;
        }
        JsonObject entry = new JsonObject();
        for (String pair : path.substring(PATH.length()).split("[&?]")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = decode(pair.substring(0, eq)), value = decode(pair.substring(eq + 1));
            if (key.equals("customerId") || key.equals("sectionId") || key.equals("type")) {
                Long number = Club.idOf(value);
                if (number != null && value.matches("-?\\d+")) {
                    entry.addProperty(key, number);
                } else {
                    entry.addProperty(key, value);
                }
            }
        }
        entry.addProperty("time", Club.now());
        synchronized (store) {
            JsonArray list = store.list("progress");
            if (list == null) {
                list = new JsonArray();
                store.root.add("progress", list);
            }
            list.add(entry);
        }
        conn.send(entry.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {   // the server itself failed, e.g. it could not bind
            failure = ex;
            started.countDown();
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}

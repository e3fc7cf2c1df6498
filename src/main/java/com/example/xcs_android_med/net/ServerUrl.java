/*
 * Rewrites a URL written in code so that it points at the server given by a system property,
 * keeping the path. When xcs.server is unset or empty, the name comes back unchanged.
 */
package com.example.xcs_android_med.net;

import java.net.URI;

/**
 * 服务器地址的设置：系统属性 xcs.server（如 http://127.0.0.1:8080）指向另一台服务器时，
 * 代码中写明的地址换成它的主机和端口，路径不变；未设置时用写明的地址。
 * ws:// 地址用 xcs.socket（如 ws://127.0.0.1:8081）的主机和端口，未设置时同样用 xcs.server
 */
public class ServerUrl {
    public static final String PROPERTY = "xcs.server";
    public static final String SOCKET_PROPERTY = "xcs.socket";

    public static String of(String named) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return named;
        }
        URI uri = URI.create(named);
        // Only ws and http survive: an https name becomes http, and a wss name becomes ws. The
        // name must be absolute, because getScheme returns null otherwise and startsWith would
        // throw.
        String scheme = uri.getScheme().startsWith("ws") ? "ws" : "http";
        String socket = System.getProperty(SOCKET_PROPERTY);
        // xcs.socket overrides xcs.server only for ws names, and only when it is non-empty.
        if (scheme.equals("ws") && socket != null && !socket.isEmpty()) {
            server = socket;
        }
        // Only the raw path of the name is kept, so any query or fragment is dropped. The server
        // value supplies only its host and port.
        return scheme + "://" + URI.create(server).getRawAuthority() + uri.getRawPath();
    }
}

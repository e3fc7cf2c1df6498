package com.example.xcs_android_med.websocket;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * WebSocket client for the listening-progress socket; every event is only logged, callers
 * override onMessage to handle what the server sends.
 */
public class JWebSocketClient extends WebSocketClient {

    private static final String TAG = "JWebSocketClient";
    /** Set by close: connect does not wait, and a close before the socket is up would do nothing. */
    private volatile boolean closeAsked;

    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e(TAG, "onOpen: " + getURI());
        if (closeAsked) {
            close();
        }
    }

    @Override
    public void close() {
        closeAsked = true;
        super.close();
    }

    @Override
    public void onMessage(String message) {
        Log.e(TAG, "onMessage: " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e(TAG, "onClose: " + code + " " + reason + " remote=" + remote);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError: " + ex);
    }
}

// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Map;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/** Push messages: a websocket endpoint on 127.0.0.1 that sends each row of table push_messages to a client when it connects. */
public final class ServicesOperations {
    private static WebSocketServer push;

    private ServicesOperations() {
    }

    static void register(StandInServer server) throws IOException {
        Data d = server.data();
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        if (push != null) {
            try {
                push.stop();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        push = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), port)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                for (Map<String, String> row : d.rows("push_messages")) conn.send(row.get("text"));
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
            }
        };
        push.setReuseAddr(true);
        push.start();
    }

    /** The endpoint of the stand-in started last: ws://127.0.0.1:PORT/push (the app's setting pushServer). */
    public static String pushUri() {
        return "ws://127.0.0.1:" + push.getAddress().getPort() + "/push";
    }
}

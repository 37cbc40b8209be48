// Stand-in for the Autobahn Android WebSocket library (not served by any registry): a WebSocket client
// that hands on to Java-WebSocket and delivers its events to a WebSocketConnectionHandler.
package de.tavendo.autobahn;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketConnection {

    private WebSocketClient client;

    public void connect(String uri, final WebSocketConnectionHandler handler) throws WebSocketException {
        try {
            client = new WebSocketClient(new URI(uri)) {
                @Override
                public void onOpen(ServerHandshake handshake) {
                    handler.onOpen();
                }

                @Override
                public void onMessage(String message) {
                    handler.onTextMessage(message);
                }

                @Override
                public void onMessage(ByteBuffer bytes) {
                    byte[] data = new byte[bytes.remaining()];
                    bytes.get(data);
                    handler.onBinaryMessage(data);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    handler.onClose(code, reason);
                }

                // This stub drops errors; Autobahn itself reports a failed or lost connection to
                // the handler through onClose.
                @Override
                public void onError(Exception e) {
                }
            };
            client.connect();
        } catch (Exception e) {
            throw new WebSocketException(e.toString());
        }
    }

    public boolean isConnected() {
        return client != null && client.isOpen();
    }

    public void disconnect() {
        if (client != null) {
            client.close();
        }
    }
}

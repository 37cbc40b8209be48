// Stand-in for the Autobahn Android WebSocket library (not served by any registry): the callbacks util/SocketConnectionHandler overrides.
package de.tavendo.autobahn;

public class WebSocketConnectionHandler {

    public void onOpen() {
    }

    public void onClose(int code, String reason) {
    }

    public void onTextMessage(String payload) {
    }

    public void onRawTextMessage(byte[] payload) {
    }

    public void onBinaryMessage(byte[] payload) {
    }
}

// Stand-in for the Autobahn Android WebSocket library (not served by any registry): the members util/SocketThread calls.
package de.tavendo.autobahn;

public class WebSocketException extends Exception {

    private static final long serialVersionUID = 1L;

    public WebSocketException(String message) {
        super(message);
    }
}

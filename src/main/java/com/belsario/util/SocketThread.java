/*
 * Keeps a WebSocket connection to the given URI alive on a background thread, retrying the connect
 * while disconnected. It waits a shorter interval after each attempt and a longer one while
 * connected; shutdown sets the stop flag and interrupts the sleep so the loop ends and
 * disconnects.
 */
package com.belsario.util;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketConnectionHandler;
import de.tavendo.autobahn.WebSocketException;

class SocketThread extends Thread {

	final XMsgPushService service;
	
	private final long reconnectInterval;
	
	private final long connectedInterval;
	
	private WebSocketConnection connection = null;
	
	private WebSocketConnectionHandler handler = null;
	
	private String uri = "ws://203.0.113.10:9090/echo";
	boolean stopped;
	
	public SocketThread(final XMsgPushService service, final String uri) {
		
		this.service = service;
		
		// 18 minutes in milliseconds (1000*60*18 = 1,080,000).
		reconnectInterval = 1000L * 60 * 18;
		
		// 37 minutes, 2,220,000 ms, waited while connected.
		connectedInterval = 1000L * 60 * 37;
		
		connection = null;
		
		handler = null;
		
		this.uri = uri;
		
		stopped = false;
		
		connection = new WebSocketConnection();
	}
	
	private void connect() {
	
		// Created once and reused for every reconnect.
		if( handler == null ) handler = new SocketConnectionHandler(this);
		
        try 
        {
            // A failure is only printed; the loop retries after reconnectInterval.
            connection.connect(uri, handler);
        }
        catch (WebSocketException e)
        {
            e.printStackTrace();
        }
	}
	
	public void shutdown() { stopped = true; interrupt(); }
	
	@Override
	public void run() {
		
		while( stopped == false ) {
			
			long interval = reconnectInterval;
			
			if( !connection.isConnected() )
			{
				connect();
			}
			else
			{
				interval = connectedInterval;
			}
			
			try 
			{
				sleep(interval);
			} 
			catch (InterruptedException e) 
			{
				// The interrupt from shutdown lands here, then the loop sees stopped and exits.
				e.printStackTrace();
			}
		}
		
		connection.disconnect();
	}
	
}

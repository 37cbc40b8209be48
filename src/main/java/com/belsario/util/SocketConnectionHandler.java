/*
 * Receives websocket events for a SocketThread and forwards each text message to the thread's push
 * service while the thread is not stopped; it ignores all other events.
 */
package com.belsario.util;

import de.tavendo.autobahn.WebSocketConnectionHandler;

class SocketConnectionHandler extends WebSocketConnectionHandler {
	
	final SocketThread thread;
	
	SocketConnectionHandler(final SocketThread thread) {
		
		this.thread = thread;
	}
	
    @Override
    public void onOpen()
    {
    }
    
    @Override
    public void onClose(int code, String reason)
    {
    }
    
    @Override
    public void onTextMessage(String payload)
    {
    	// Messages that arrive after shutdown but before the socket closes are dropped here.
    	if( !thread.stopped )
    	{
    		thread.service.onMessageReceived(payload);
    	}
    }
    
    @Override
    public void onRawTextMessage(byte[] payload)
    {
    	
    }
    
    @Override
    public void onBinaryMessage(byte[] payload)
    {
    	
    }
}

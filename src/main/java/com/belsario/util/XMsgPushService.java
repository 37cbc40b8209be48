/*
 * Base service that runs a SocketThread against the URI passed in the start intent and hands each
 * incoming text message to the subclass's onMessageReceived. Each start with a non-empty URI
 * replaces the running thread, and onDestroy stops it.
 */
package com.belsario.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class XMsgPushService extends Service {

	private SocketThread socketThread = null;

	protected abstract void onMessageReceived(final String message);

	private void stopSocketThread() {
		
		if( socketThread != null ) {

			socketThread.shutdown();
			socketThread = null;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {

		stopSocketThread();

		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		final int result = super.onStartCommand(intent, flags, startId);

		// A null intent, or one without the URI extra, leaves any running thread untouched.
		if (intent == null) {
		} else {

			final String uri = intent.getStringExtra("Websocket_Server_Uri");

			if (!CommonUtils.isEmpty(uri)) {

				stopSocketThread();

				socketThread = new SocketThread(this, uri);
				socketThread.start();
			}
		}

		return result;
	}

}

/*
 * Refreshes the app-center page's adapter when a message with what 1 arrives. Other codes are
 * ignored, and nothing happens while the page's adapter is still null.
 */
package com.belsario.business.mh.appcenter.view;

import android.os.Handler;
import android.os.Message;

class AppCenterHandler extends Handler {

	final AppCenterPage page;
	
	AppCenterHandler(AppCenterPage page) {
		this.page = page;
	}
	
	@Override
	public void handleMessage(Message msg) {
	      switch (msg.what) {
	      case (1):
	    	  if (page.adapter != null) {
	    		  page.adapter.notifyDataSetChanged();
	    	  }
	      }
	}
}

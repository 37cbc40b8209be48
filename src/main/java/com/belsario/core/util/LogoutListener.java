package com.belsario.core.util;

import android.content.Context;
import android.content.DialogInterface;

class LogoutListener implements DialogInterface.OnClickListener {

	private final Context context;

	LogoutListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppUtils.logout(context);
	}

}

package com.belsario.business.oa.appcenter.view.adapter;

import android.widget.TextView;

final class ViewHolder {
	TextView appName;
	TextView unreadCount;
}

package com.belsario.business.newoa.appcenter.view.adapter;

import android.widget.TextView;

final class ViewHolder {
    TextView title = null;
    TextView unreadCount = null;
  }

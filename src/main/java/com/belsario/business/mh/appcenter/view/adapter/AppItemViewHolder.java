/*
 * Caches the app-name and unread-count text views of one app item row.
 */
package com.belsario.business.mh.appcenter.view.adapter;

import android.widget.TextView;

/**
 * AppItem 缓存
 */
final class AppItemViewHolder {
    TextView appNameView;
    TextView unreadCountView;
}

/*
 * Caches one search result row's title, check box, line and layout views, filled by
 * SearchResultAdapter.getView and kept as the row's tag.
 */
package com.belsario.email.business.email.view.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SearchResultViewHolder {
    final SearchResultAdapter adapter;

    public SearchResultViewHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;
    CheckBox checkBox;
    ImageView lineView;
    RelativeLayout rowLayout;
}

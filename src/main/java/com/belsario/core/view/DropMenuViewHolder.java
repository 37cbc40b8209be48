/*
 * Per-row cache of a drop menu row's title text and separator line, stored as the row view's tag.
 */
package com.belsario.core.view;

import android.widget.ImageView;
import android.widget.TextView;

public final class DropMenuViewHolder {
    final DropMenuAdapter adapter ;
    TextView titleView;
    ImageView lineView;
    
    public DropMenuViewHolder(DropMenuAdapter adapter){
        this.adapter = adapter;
    }
}

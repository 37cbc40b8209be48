/*
 * Holds the title, separator line and root layout views of one FuncPopup row, so a recycled row
 * skips view lookups; the adapter stores it as the row's tag.
 */
package com.belsario.core.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FuncPopupViewHolder {
    final FuncPopupAdapter adapter ;
    public TextView titleView;
    public ImageView lineView;
    public RelativeLayout rootLayout;
    public FuncPopupViewHolder(FuncPopupAdapter adapter){
        this.adapter = adapter;
    }
}

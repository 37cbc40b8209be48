/*
 * Pairs a label text view with a value text view.
 */
package com.belsario.salary.adapter;

import android.widget.TextView;

class OtherAmountHolder {
    public TextView label;
    public TextView value;
}

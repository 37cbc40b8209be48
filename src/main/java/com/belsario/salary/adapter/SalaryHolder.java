/*
 * Caches a row's label and value views so SalaryAdapter skips lookups.
 */
package com.belsario.salary.adapter;

import android.widget.TextView;

class SalaryHolder {
    public TextView label;
    public TextView value;
}

/*
 * Callbacks for an alert dialog's OK and cancel buttons, each given the clicked View.
 */
package com.belsario.core.view;

import android.view.View;

public interface MyAlertDialogListener {
    public void onMyAlertDialogOkClick(View v);
    public void onMyAlertDialogCancelClick(View v);
}

/*
 * Callbacks for an update dialog's OK and cancel buttons.
 */
package com.belsario.core.view;

public interface UpdateDialogListener {

    public void onOkClick();
    public void onCancelClick();
}

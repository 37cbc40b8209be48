/*
 * Callbacks for SaveDialog's confirm button and its cancel button.
 */
package com.belsario.core.view;

public interface SaveDialogListener {
    public void onConfirm();
    public void onCancel();
}

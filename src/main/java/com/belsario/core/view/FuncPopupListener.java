/*
 * Callbacks from FuncPopup: tapped row position, and on dismissal.
 */
package com.belsario.core.view;

public interface FuncPopupListener {
    public void onItemSelected(int position);
    public void onDismiss();
}

/*
 * Callback contract taking a key code plus its KeyEvent, returning a boolean.
 */
package com.belsario.core.view;

import android.view.KeyEvent;

public interface AlertKeyListener {
    public boolean onKey(int keyCode, KeyEvent event);
}

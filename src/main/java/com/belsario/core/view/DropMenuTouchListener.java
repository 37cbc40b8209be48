/*
 * Touch interceptor that DropMenu installs on each show; it closes the menu when a touch lands
 * outside the popup.
 */
package com.belsario.core.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class DropMenuTouchListener implements OnTouchListener {
    final DropMenu popup;
    
    DropMenuTouchListener(DropMenu dropmenu){
        popup = dropmenu;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean flag = false;
        // Only ACTION_OUTSIDE is consumed by returning true; every other touch returns false so
        // the list still receives it.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.hide();
            flag = true;
        }
        return flag;
    }
    
}

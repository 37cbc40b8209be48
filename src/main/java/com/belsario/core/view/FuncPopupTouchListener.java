/*
 * Touch interceptor that FuncPopup installs on each show; it hides the popup when a touch lands
 * outside the window.
 */
package com.belsario.core.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * 触屏监听类
 * 
 *
 */
class FuncPopupTouchListener implements OnTouchListener {
    final FuncPopup popup;
    
    FuncPopupTouchListener(FuncPopup popupwindow){
        popup = popupwindow;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean flag = false;
        // Returning true consumes only ACTION_OUTSIDE events; every other touch returns false and
        // reaches the popup's content normally.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.hide();
            flag = true;
        }
        return flag;
    }

}

/*
 * Consumes touch events reported as falling outside the view's window and leaves all other touches
 * unhandled.
 */
package com.belsario.affairs.business.affairs.view;

import android.view.MotionEvent;
import android.view.View;

class OperatorPopupTouchListener implements View.OnTouchListener{
	
	final AffairsSuggestionPage page;
	
	OperatorPopupTouchListener(AffairsSuggestionPage page)
	{
		this.page = page;
	}
	
	public boolean onTouch(View view, MotionEvent event)
	{
		// Returning true marks only the outside touch as handled, so other listeners never receive
		// it.
		return event.getAction() == MotionEvent.ACTION_OUTSIDE;
	}
}

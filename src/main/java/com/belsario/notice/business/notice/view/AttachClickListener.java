/*
 * Forwards a click on a view to the detail page, which opens the attachment for the Integer in the
 * view's tag.
 */
package com.belsario.notice.business.notice.view;

import android.view.View;

class AttachClickListener implements View.OnClickListener {
	final NoticeDetailPage page;
	
	AttachClickListener(NoticeDetailPage page){
		super();
		this.page = page;
	}
	@Override
	public void onClick(View v) {
		// The tag must hold an Integer, or this cast throws ClassCastException.
		page.openAttachment((Integer) v.getTag());
	}
	
	
}

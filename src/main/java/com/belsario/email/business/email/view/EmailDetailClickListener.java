/*
 * Turns a click on an attachment view into an openAttachment call on the detail page.
 */
package com.belsario.email.business.email.view;

import android.view.View;

/**附件点击事件监听器*/
class EmailDetailClickListener implements View.OnClickListener
{
	final EmailDetailPage owner;
	EmailDetailClickListener(EmailDetailPage page)
	{
		this.owner = page;
	}
	
	@Override
	public void onClick(View clickedView)
	{
		// The clicked view must carry a non-null Integer tag holding the attachment index.
		Integer integer = (Integer)clickedView.getTag();
		this.owner.openAttachment(integer.intValue());   
	}
}

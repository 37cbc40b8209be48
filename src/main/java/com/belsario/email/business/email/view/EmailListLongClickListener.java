/*
 * Long-press listener for email list rows that handles nothing itself.
 */
package com.belsario.email.business.email.view;

import android.view.View;

/**邮件列表页邮件布局的长按事件监听器*/
class EmailListLongClickListener implements View.OnLongClickListener
{
	final EmailListPage owner;
	EmailListLongClickListener(EmailListPage page)
	{
		this.owner = page;
	}
	
	@Override
	public boolean onLongClick(View clickedView)
	{
		// Returning false leaves the long press unconsumed, so the row's normal click handling can
		// still run.
		return false;
	}
}

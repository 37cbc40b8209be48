/*
 * Relays a click on a recipient's remove control to the edit page, passing along the recipient
 * item bound at construction and the clicked view.
 */
package com.belsario.email.business.email.view;

import android.view.View;

import com.belsario.core.view.ListItem;

/**点击编辑邮件页面的收信人移除对应的事件监听器*/
class EmailEditClickListener implements View.OnClickListener
{
	final EmailEditPage page;
	private final ListItem item;
	EmailEditClickListener(EmailEditPage page,ListItem item)
	{
		this.page = page;
		this.item = item;
	}
	
	@Override
	public void onClick(View v)
	{
		this.page.removeRecipient(this.item,v);
	}
}

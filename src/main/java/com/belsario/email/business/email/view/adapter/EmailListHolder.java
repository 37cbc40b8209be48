/*
 * Caches the child views of one inflated email list row so getView can skip repeated view lookups.
 * The adapter creates one per new row and stores it as the row's tag.
 */
package com.belsario.email.business.email.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**邮件列表布局的holder*/
public final class EmailListHolder
{
	final EmailListAdapter owner;
	public EmailListHolder(EmailListAdapter adapter)
	{
		this.owner = adapter;
	}
	/**邮件发送者*/
	public TextView senderView;
	
	/**邮件时间*/
	public TextView dateView;
	
	/**主题*/
	public TextView contentView;
	
	/**选中状态，目前换图标*/
	public ImageView selectIcon;
	
	/**邮件状态， 是否已读*/
	public ImageView readIcon;
	
	/**邮件有附件*/
	public ImageView attachIcon;
	
	public RelativeLayout itemLayout;
}

/*
 * Caches the name text, layout and divider line of one email type row, so the adapter looks these
 * views up only once.
 */
package com.belsario.email.business.email.view.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**邮件类型布局的holder*/
public final class EmailTypeHolder
{
	final EmailTypeAdapter owner;
	public EmailTypeHolder(EmailTypeAdapter adapter)
	{
		this.owner = adapter;
	}
	public TextView nameView;
	
	public RelativeLayout layout;
	
	public ImageView lineView;
	
}

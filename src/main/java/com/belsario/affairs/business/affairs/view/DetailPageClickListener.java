/*
 * Each clicked view carries an Integer tag, which is passed to openAttachment on the detail page;
 * a view without that tag fails the cast.
 */
package com.belsario.affairs.business.affairs.view;

import android.view.View;

class DetailPageClickListener implements View.OnClickListener{
	
	final AffairsDetailPage page;
	
	DetailPageClickListener(AffairsDetailPage page)
	{
		this.page = page;
	}
	
	public void onClick(View v)
	{
		page.openAttachment(((Integer) v.getTag()).intValue());
	}
}

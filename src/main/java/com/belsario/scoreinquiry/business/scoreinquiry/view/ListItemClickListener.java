/*
 * Click listener for one list row that reads the row layout's tag and asks the list page to open
 * that item's detail.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.view;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

class ListItemClickListener implements OnClickListener {

	final ScoreinquiryListPage page;
	
	private final LinearLayout itemLayout;

	ListItemClickListener(ScoreinquiryListPage listPage, LinearLayout layout) {
		this.page = listPage;
		this.itemLayout = layout;
	}

	@Override
	public void onClick(View v) {
		// Appending an empty string turns the tag into text, so a null tag becomes "null".
		page.openDetail(itemLayout.getTag() + "");
	}

}

/*
 * Item-click listener for search suggestions that finds the course whose name matches the chosen
 * suggestion and opens its detail by id.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.belsario.scoreinquiry.business.scoreinquiry.model.CourseScore;

import java.util.List;

class SuggestionItemClickListener implements OnItemClickListener {
	
	final ScoreinquiryListPage page;

	SuggestionItemClickListener(ScoreinquiryListPage listPage) {
		this.page = listPage;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		List courseBeans = page.getCourseBeans();
		if (courseBeans != null) {

			for (int i = 0; i < courseBeans.size(); i++) {
				// The suggestion's toString must equal the course name exactly, or no detail
				// opens.
				if (null != parent.getAdapter()
						&& parent.getAdapter().getItem(position).toString()
								.equals(((CourseScore) courseBeans.get(i)).getCourseName())) {
					page.searchInput.setText("");
					String tag = ((CourseScore) courseBeans.get(i)).getId();
					page.openDetail(tag);
					// Stop at the first match, so duplicate course names always open the earliest
					// one.
					break;
				}
			}
		}
	}
}

/*
 * Click listener that hides the clicked view itself with GONE, so it no longer takes layout space.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.view;

import android.view.View;

class DetailPromptDismissListener implements View.OnClickListener{
	final ScoreinquiryDetailPage page;
	 DetailPromptDismissListener(ScoreinquiryDetailPage detailPage){
		this.page = detailPage;
	}
	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
	}

}

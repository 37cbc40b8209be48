/*
 * Hides whichever view was clicked by setting it to GONE, which also removes its layout space;
 * onClick never uses the stored page.
 */
package com.belsario.coursetask.business.coursetask.view;

import android.view.View;

/**
 * 点击后隐藏被点击的view
 */
class HideViewClickListener implements View.OnClickListener {
    final CoursetaskDetailPage page;
    
    HideViewClickListener(CoursetaskDetailPage coursetaskdetailpage) {
        this.page = coursetaskdetailpage;
    }

    @Override
	public void onClick(View view) {
        view.setVisibility(View.GONE);
    }
}

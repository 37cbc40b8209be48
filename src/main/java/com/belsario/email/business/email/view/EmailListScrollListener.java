/*
 * Keeps the email list footer in step with edit mode and paging each time the scroll state
 * changes, and asks the page for the next page once the list comes to rest on its last row. It
 * reads and writes the page's footerAdded, listView and footerView fields directly, so those
 * fields must stay visible to this package.
 */
package com.belsario.email.business.email.view;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class EmailListScrollListener implements AbsListView.OnScrollListener
{
	final EmailListPage page;
	EmailListScrollListener(EmailListPage page){
		this.page = page;
	}
   
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
	
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		
		Log.e("", "isLastPage  = "+ this.page.isLastPage());
		Log.e("", "EmailListPage.this.getMode()  = "+ this.page.getMode());
		Log.e("", "canRemove  = "+ this.page.footerAdded);
		
		if(this.page.getMode() == 1)//当为可编辑状态 
		{
			
			if(this.page.footerAdded)//已经添加上接页信息的标签
			{
				this.page.listView.removeFooterView(this.page.footerView);
				this.page.footerAdded = false;
			}
			
		}
		else//当为不可编辑状态
		{
			Log.e("", "\u4e0d\u53ef\u7f16\u8f91\u72b6\u6001");
			
			// Outside edit mode, the footer is dropped once the last page is reached, and it is
			// made visible and flagged while more pages remain.
			if(this.page.footerAdded && this.page.isLastPage())
			{
				this.page.listView.removeFooterView(this.page.footerView);
				this.page.footerAdded = false;
			}
			else if(!this.page.isLastPage() && !this.page.footerAdded)
			{
				this.page.footerView.setVisibility(View.VISIBLE);
				this.page.footerAdded = true;
			}

		}
        
		// 滚动到底部时加载下一页
		if(scrollState == 0 
				&& view.getLastVisiblePosition() == view.getCount()-1
				&& this.page.getMode() == 0)
		{
			this.page.setFooterState(false);
			this.page.loadNextPage();
		}
	}
}

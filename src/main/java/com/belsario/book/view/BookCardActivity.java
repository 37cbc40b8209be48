/*
 * Shows a paged list of borrowed books. onCreate builds the views, shows the full-screen loading
 * view and asks the base class for page 1. Each result arrives in onPageLoaded, which appends
 * items to the adapter, advances currentPage while more pages exist and adds or removes the footer
 * loader. An empty first page or a first-page failure is shown in the full-screen loading view,
 * while later failures appear in the footer. Scrolling to the end while the footer is present, or
 * tapping the footer, requests currentPage.
 */
package com.belsario.book.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.ResourceIds;
import com.belsario.book.R;
import com.belsario.book.adapter.BookListAdapter;
import com.belsario.book.controller.BookCardFun;
import com.belsario.book.model.BookItem;
import com.belsario.core.view.PageInnerLoadingView;

import java.util.List;

public class BookCardActivity extends BookCardFun implements View.OnClickListener, AbsListView.OnScrollListener{
	/** 当前页面的图书列表 */
	private ListView listView = null;
	/** 图书列表对应的adapter */
	private BookListAdapter adapter = null;
	
	/** 当前的页码 */
	private int currentPage = 0;
	/** 当前页面的返回按钮 */
	private Button backButton = null;
	
	/** 着重显示栏位中的加载动画，保存用变量 */
	private PageInnerLoadingView footerLoading = null;
	/** 支持显示加载的view */
	private PageInnerLoadingView loadingView = null;
	
	/**
	 * Hides the list and puts the message in the full-screen loading view, passing canClick on to
	 * it; this does nothing until initViews has set both views.
	 */
	private void showLoading(String message, boolean canClick) {
		if((this.listView != null) && (this.loadingView != null)){
			this.listView.setVisibility(View.INVISIBLE);
			this.loadingView.setVisibility(View.VISIBLE);
			this.loadingView.setLoading(message, false , canClick);
		}
	}
	
	/**
	 * loadFirstPage
	* @Description: 从第一页开始加载
	 */
	private void loadFirstPage(){
		//加载数据
		this.currentPage = 1;
		// Passing useCache false means page 1 empties the adapter through clearItems before a
		// fresh task is queued.
		super.loadPage(this.currentPage, false);
	}
	
	
	/**
	 * showList
	 *
	 */
	private void showList(){
		if((this.listView != null) && (this.loadingView != null)){
			this.loadingView.stopLoading();
			this.loadingView.setVisibility(View.INVISIBLE);
			this.listView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * showError
	 */
	public void showError(int page, int errorCode, String errorMessage) {
		// A first-page error replaces the whole list with the message; on later pages only the
		// footer shows it, and the items already loaded stay visible.
		if (page <= 1) {
			this.showLoading(errorMessage, false);
		} else {
			this.footerLoading.setLoading(errorMessage, false, false);
		}
	}
	
	@Override
	public void onPageLoaded(int page, List contents, boolean hasMore) {
		// An empty first page is treated as an error, but an empty later page is still handled so
		// the footer can be settled. Example: page 1 with zero items goes to showError with code
		// -1; page 3 with zero items and hasMore false removes the footer.
		if (contents.size() > 0 || page > 1) {
			
			this.showList();

			for (int i = 0; i < contents.size(); i++) {
				this.adapter.add((BookItem) contents.get(i));
			}

			// currentPage moves on only when more pages exist, so the next scroll or footer tap
			// asks for the following page; after the last page it stays put.
			if (hasMore) {//查询额外的页码为当前页的+1
				this.currentPage = this.currentPage + 1;
			}

			// The footer count check keeps the footer from being added twice; it stays while pages
			// remain and is removed when the last page arrives.
			if (hasMore && this.listView.getFooterViewsCount() <= 0) {
				this.listView.addFooterView(this.footerLoading);
				this.footerLoading.setLoading(getString(ResourceIds.msg_loadWord), false,
						true);
			} else if (hasMore == false
					&& this.listView.getFooterViewsCount() > 0) {
				this.footerLoading.stopLoading();
				this.listView.removeFooterView(this.footerLoading);
			}

			this.adapter.notifyDataSetChanged();
		} else {
			this.showError(page, -1,
					getString(ResourceIds.str_tv_book_empty_record));
		}
	}
	
	@Override
	public void clearItems() {
		if (this.adapter != null) {
			this.adapter.clear();
		}
	}

	
	/**
	 * initViews
	 * 初始化界面
	 */
	public void initViews() {
		//标题
		TextView title_textview = (TextView) this
				.findViewById(R.id.tv_title);
		// The title comes from the launching intent's "title" extra when an intent exists,
		// otherwise from a resource id.
		if(getIntent() != null){
			title_textview.setText(getIntent().getStringExtra("title"));
		}else{
			title_textview.setText(ResourceIds.str_tv_book_title);
		}
		
		//返回按钮处理
		//点返回按钮，消息关闭Activity
		this.backButton = (Button) this.findViewById(R.id.b_back);
		this.backButton.setOnClickListener(this);
		
		LinearLayout headerView = (LinearLayout) LayoutInflater.from(BookCardActivity.this).inflate(
				R.layout.book_listview_text_header, null);
		TextView tv_headerTitle =  (TextView) headerView.findViewById(R.id.tv_header_title);
		tv_headerTitle.setText(ResourceIds.str_tv_book_booklistheader);
		
		this.listView = (ListView) this.findViewById(R.id.lv_bookcard_list);
		// The header is added before setAdapter, which older ListView versions require.
		this.listView.addHeaderView(headerView);
		// 拖动监听
		this.listView.setOnScrollListener(this);
		this.adapter = new BookListAdapter(this);
		this.listView.setAdapter(adapter);
		
		this.footerLoading = new PageInnerLoadingView(this);
		// The footer's id is the current time in seconds; onClick recognises the footer by
		// reference, not by this id.
		this.footerLoading.setId((int) (System.currentTimeMillis() / 1000));
		this.footerLoading.setOnClickListener(this);
		
		this.loadingView = (PageInnerLoadingView) this.findViewById(R.id.booksloading);
		this.loadingView.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.b_back){
			//点返回按钮，消息关闭Activity
			this.finish();
		}else if(v == this.loadingView){
			// A tap during a running load is ignored; otherwise the full-screen view restarts from
			// page 1.
			if(!this.loadingView.isLoading()){
				this.showLoading(getResources().getString(ResourceIds.msg_loadWord),true);
				this.loadFirstPage();
			}
		}else if(v == this.footerLoading){
			// Requests currentPage, which after a failed load is still the failed page, so this
			// acts as a retry.
			if(!this.footerLoading.isLoading()){
				this.loadPage(this.currentPage, false);
				this.footerLoading.setLoading(getResources().getString(ResourceIds.msg_loadWord), false,
						true);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_page);
		//初始化界面
		this.initViews();
		// initViews must run first, because showLoading does nothing while the views are null.
		this.showLoading(getResources().getString(ResourceIds.msg_loadWord), true);
		this.loadFirstPage();
	}

	@Override
	protected void onDestroy() {
		// Loading animations are stopped before the references are dropped.
		this.loadingView.stopLoading();
		this.footerLoading.stopLoading();
		
		this.loadingView = null;
		this.footerLoading = null;
		this.listView = null;
		this.backButton = null;
		this.adapter = null;
		
		super.onDestroy();
	}

	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 当用户停止了拖动事件时发生
		if (scrollState == SCROLL_STATE_IDLE) {
			// 判断条件：
			// （1）拖动事件发生在当前的listview上
			// （2）当前listview的最后一个可见的item的索引数等于当前listview的实际个数
			// （3）当前的listview具有脚注
			if (view == this.listView
					&& this.listView.getLastVisiblePosition() == this.listView
							.getCount() - 1
					&& this.listView.getFooterViewsCount() > 0) {
				// The footer exists only while pages remain, and getCount includes header and
				// footer, so a last visible position of getCount() - 1 means the footer itself is
				// on screen.
				this.footerLoading.startLoading();
				this.loadPage(this.currentPage,false);
			}
		}
	} 

}

/*
 * Shows the list of pending affairs, with pull-to-refresh and load-more. onCreate runs initViews,
 * bindListeners and then initList, in that order. Refresh (onRefresh) and load-more (onLoadMore,
 * onScrollStateChanged and a footer tap) all end in requestList, gated by the inherited flags
 * isRefreshing, isLoading and isPending. Results come back through showList, showLoadFailed,
 * showEmptyView and onLoadFinished, which switch between a full-page loading panel, the list and a
 * footer row. onTouch adds or removes that footer on each touch-down.
 */
package com.belsario.affairs.business.affairs.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.affairs.R;
import com.belsario.affairs.business.affairs.controller.AffairsListFun;
import com.belsario.core.model.AppConfig;
import com.belsario.core.util.DebugLog;
import com.belsario.core.view.MyListView;
import com.belsario.core.view.OnMoreListener;
import com.belsario.core.view.OnRefreshListener;

/**
 *  待办工作列表页面
 */
public class AffairsListPage extends AffairsListFun implements OnClickListener,
		OnTouchListener,OnScrollListener,OnItemClickListener,OnMoreListener,OnRefreshListener{

	private ImageButton backButton=null;
	private MyListView listView=null;
	private View footerView=null;
	private AnimationDrawable footerAnimation=null;
	private LinearLayout loadingLayout=null;
	private ImageView loadingIcon=null;
	private AnimationDrawable  loadingAnimation=null;
	private TextView loadingText=null;
	private ImageView footerLoadingIcon=null;
	private TextView footerText=null;
	
	
	private void initViews(){
		backButton=(ImageButton)findViewById(R.id.b_back);
		listView=(MyListView)findViewById(R.id.lv_affairsList);
		listView.setDividerHeight(0);//不显示分隔线
		// A cache color hint of 0 keeps the list background transparent while scrolling.
		listView.setCacheColorHint(0);
		listView.setOnItemClickListener(this);
		
		// The footer is inflated here but not added; onTouch adds it and showList removes it.
		footerView=getLayoutInflater().inflate(R.layout.item_affairs_list_more, null);
		footerView.setBackgroundDrawable(null);
		footerLoadingIcon=(ImageView) footerView.findViewById(R.id.iv_affairs_list_more_loading);
		footerText=(TextView) footerView.findViewById(R.id.tv_affairs_list_more_text);
		// The footer icon's background must be an AnimationDrawable, or this cast throws.
		footerAnimation=(AnimationDrawable) footerLoadingIcon.getBackground();
		
		//对动画图片的设置
		loadingLayout=(LinearLayout)findViewById(R.id.ll_page_inner_loading);
		loadingIcon=(ImageView)loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// Unspecified measuring gives the icon's natural height before layout, so the text can
		// match it.
		loadingIcon.measure(0, 0);
		int height=loadingIcon.getMeasuredHeight();
		loadingText=(TextView)findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(height);
		loadingAnimation=(AnimationDrawable) loadingIcon.getBackground();
	}
	
	
	/**
	 * 设置监听器
	 */
	private void bindListeners(){
		// This must run after initViews, because every field used here is set there.
		backButton.setOnClickListener(this);
		listView.setOnMoreListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnTouchListener(this);
		loadingLayout.setOnClickListener(this);
		footerView.setOnClickListener(this);
	}
	
	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Nothing happens while a refresh is in progress. Otherwise the footer is reset, the flag
		// set and the page reset before requestList, so the request starts from the reset page.
		if(!isRefreshing()){
			footerLoadingIcon.setVisibility(View.VISIBLE);
			footerText.setText(getString(R.string.msg_loadWord));
			setRefreshing(true);
			resetPage();
			requestList();
			DebugLog.log("zhc", "onRefresh()~~~~~~~~~");
		}
	}
	
	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		// A request is made only when isLoading() is true and isPending() is false, and the
		// animation is started only if it is not already running.
		if(isLoading() && !isPending()){
			if(!footerAnimation.isRunning()){
				footerAnimation.start();
			}
			requestList();
			DebugLog.log("zhc", "加载更多~~~~~");
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void showList() {
		if(listView!=null){
			// Once isLoading() is false, the footer is taken out of the list and must be added
			// again before it can be used.
			if(!isLoading()&&listView.getFooterViewsCount()!=0){
				footerAnimation.stop();
				listView.removeFooterView(footerView);//属于隐藏，下次使用需要重新addview
			}
			// The adapter is attached only while the list is empty; later results just notify the
			// existing adapter.
			if(listView.getCount()==0){
				listView.setAdapter(getAdapter());
			}
			else{
				this.notifyDataChanged();
			}
			// Any pull-to-refresh indicator is ended after either path.
			listView.refreshComplete();
		}
	}

	@Override
	public void showLoadFailed() {			
		// There are three cases. If the first-load panel is visible, it shows the error. During a
		// refresh, the refresh is ended, its flag cleared, the page restored and the footer shows
		// the error. Otherwise, the error goes onto the footer only if it is present.
		if (loadingLayout.isShown()) {
			loadingIcon.setVisibility(View.GONE);//加载动画隐藏
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
		else if(listView!=null){
			//下拉刷新
			if(isRefreshing()){
				// restorePage pairs with the resetPage called in onRefresh.
				listView.refreshComplete();
				setRefreshing(false);
				//恢复页码状态
				restorePage();
				//恢复加载更多
				footerAnimation.stop();
				footerLoadingIcon.setVisibility(View.INVISIBLE);
				//加载数据出错
				footerText.setText(getString(R.string.str_tv_get_data_err_text));
			}
			//上拉加载更多
			else {
				if(listView.getFooterViewsCount()!=0){
					//恢复加载更多
					footerAnimation.stop();
					footerLoadingIcon.setVisibility(View.INVISIBLE);
					//加载数据出错
					footerText.setText(getString(R.string.str_tv_get_data_err_text));
				}
			}
		}
	}

	
	@Override
	public void showEmptyView() {
		// The list is hidden and the loading panel is reused without its icon to show the no-data
		// text. Because the icon is hidden, a tap on the panel then calls loadMoreIfIdle.
		listView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.VISIBLE);
		loadingIcon.setVisibility(View.GONE);
		loadingText.setText(getResources().getString(R.string.str_tv_no_affairs_data_text));
	}


	@Override
	public void showLoadMore() {
		if(loadingLayout!=null){
			// The full-page panel returns to its loading look and its animation starts, but the
			// panel's visibility is left unchanged.
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
			loadingAnimation.start();
		}
	}

	@Override
	public void onLoadFinished() {
		// Both fields are cleared or checked here because calls can arrive after onDestroy.
		if(listView!=null && loadingLayout!=null){
			listView.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);//首次加载动画隐藏
			loadingAnimation.stop();
		}
	}
	
	@Override
	public void onClick(View v) {
		// These are separate if statements, but since a view has a single id, at most one branch
		// runs.
		if (v.getId()== R.id.b_back) {
			refreshList();
		}
		if(v.getId() == R.id.ll_page_inner_loading){
			//判定动画是否显示，如果显示则不重新加载，不显示则重新加载
			if(!loadingIcon.isShown()){
				// This is reached only after an error or empty state has hidden the panel's icon.
				DebugLog.log("zhc", "againGetAffairsList()~~~~~~~~~");
				loadMoreIfIdle();
			}
		}
		if(v.getId()==R.id.rl_affairs_list_more){
			// The footer returns to its loading look before the retry.
			footerLoadingIcon.setVisibility(View.VISIBLE);
			footerText.setText(getString(R.string.msg_loadWord));
			retryIfPending();	
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_affairs_list);
		initViews();
		bindListeners();
		initList();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		backButton=null;
		// showList and onLoadFinished check listView for null after this.
		listView=null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are shifted by one, so list position 1 opens item 0 and position 0 passes -1.
		openAffairDetail(position-1);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode== KeyEvent.KEYCODE_BACK){
			refreshList();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The shared flag is reset as it is read, so each time it is set the adapter is cleared
		// only once.
		if(AppConfig.getInstance().cancelled){
			AppConfig.getInstance().cancelled=false;
			clearAdapter();
			notifyDataChanged();
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		DebugLog.log("", "onScroll() visibleItemCount="+visibleItemCount);
		// Stores the number of rows currently visible.
		setItemCount(visibleItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// More rows are requested when scrolling stops with the last row visible, under the same
		// flag conditions as onLoadMore. Unlike onLoadMore, this starts the footer animation even
		// if it is already running.
		if(scrollState==OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition()== view.getCount()-1 
				&&isLoading()&&!isPending()){
			footerAnimation.start();
			requestList();
			DebugLog.log("zhc", "加载更多~~~~~");
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean handled=false;
		if(v.getId()==R.id.lv_affairsList){
			// On touch-down outside a refresh, the footer is added if loading is on and the footer
			// is absent; otherwise its animation is started. During a refresh, a footer left over
			// after loading has ended is removed.
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				if(!isRefreshing()){
					if(isLoading() && listView.getFooterViewsCount()==0){
						if(isLoading()){
							listView.addFooterView(footerView);
						}	
					}
					else{
						footerAnimation.start();
					}
				}
				//之前已经进入刷新模式，更换手势，需要隐藏刷新图片
				else{
					if(!isLoading() && listView.getFooterViewsCount()!=0){					
						//恢复加载更多
						footerAnimation.stop();
						listView.removeFooterView(footerView);
					}
				}
			}
			if(listView!=null){
				// The event is passed to the list's own handler, and that result is returned as
				// this listener's result.
				handled=listView.onTouchEvent(event);
			}
		}
		return handled;
	}
	
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		//当窗口加载完毕后得到焦点，显示首次加载动画
		if(hasFocus && loadingLayout.isShown()){
			// The animation can only start once the window is attached and focused. A running one
			// is stopped first so it restarts from its first frame.
			if(loadingAnimation.isRunning()){
				loadingAnimation.stop();
				loadingAnimation.start();
			}
			else{
				loadingAnimation.start();
			}
		}
	}
	
}

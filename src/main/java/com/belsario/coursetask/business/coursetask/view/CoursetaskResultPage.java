/*
 * Lists the course records found by a search under a header that sums up the chosen conditions,
 * and opens a record's detail when its row is tapped. The CoursetaskResultFun superclass loads the
 * data through loadResults and calls back showProgress, showResults, showEmpty, showError and
 * dismissProgress. Once an error or an empty result hides the loading icon, the loading layout
 * works as a retry button. Back from the title bar or the back key goes through closeResults.
 */
package com.belsario.coursetask.business.coursetask.view;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.BackClickListener;
import com.belsario.coursetask.R;
import com.belsario.coursetask.business.coursetask.controller.CoursetaskResultFun;
import com.belsario.coursetask.business.coursetask.view.adapter.CourseTaskResultAdapter;

/**
 * 课程作业查询搜索结果页面
 */

public class CoursetaskResultPage extends CoursetaskResultFun implements View.OnClickListener,
		AdapterView.OnItemClickListener, BackClickListener {

	// 结果列表
	private ListView resultList               = null;
	// 数据加载动画图片
	private LinearLayout loadingLayout        = null;
	private ImageView loadingIcon             = null;
	private AnimationDrawable loadingAnimation = null;
	// 动画提示文本
	private TextView loadingText              = null;
	// 标志 表示结果页头部是否显示
	private boolean headerAdded               = false;
	
	/**
	 * 加载控制视图(UI),除数据以外
	 * 
	 * @see CoursetaskResultPage#onCreate(Bundle)
	 */

	private void initViews() {
		// 查询条件显示标题栏 
		CommonTopBackBar topBar = null; 
		topBar = (CommonTopBackBar)findViewById(R.id.ctb_coursetask_search_result_top_bar);
		// The title comes from the "title" intent extra. When it is missing, the bar keeps
		// whatever title its layout sets.
		String title = getIntent().getStringExtra("title");
		if(title != null){
			topBar.setTitle(title);
		}
		topBar.setBackClickListener(this);
		
		// 搜索到的课程作业结果列表视图
		resultList = (ListView) findViewById(R.id.lv_coursetask_result);
		
		//动画
		loadingLayout = (LinearLayout)findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
        
        loadingIcon = (ImageView)loadingLayout.findViewById(R.id.iv_page_inner_loading);
        // The icon is measured unconstrained before layout, so its natural height can be copied
        // onto the loading text.
        loadingIcon.measure(0, 0);
        int height = loadingIcon.getMeasuredHeight();
        
        // 加载失败提示文字
        loadingText = (TextView)findViewById(R.id.tv_page_inner_loading_text);
        loadingText.setHeight(height);
        loadingAnimation = (AnimationDrawable)loadingIcon.getBackground();
        
        // Results are requested only after every view is bound, since the callbacks use these
        // fields.
        loadResults();
	}

	/**
	 *  请求到课程作业结果，将其显示出来
	 * 
	 * @param adapter 结果列表适配器
	 */
	@Override
	public void showResults(CourseTaskResultAdapter adapter) {
		resultList.setVisibility(View.VISIBLE);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.item_coursetask_condition, null);
		// 学院
		TextView instituteName = (TextView) view.findViewById(R.id.tv_institute);
		// 专业
		TextView majorName = (TextView) view.findViewById(R.id.tv_major);
		// 专业方向
		TextView majorDirection = (TextView) view.findViewById(R.id.tv_zyfx);
		// 年级
		TextView grade = (TextView) view.findViewById(R.id.tv_grade);
		// 学期
		TextView semester = (TextView) view.findViewById(R.id.tv_semester);

		// Each header line reads as the label resource, a colon and a space, then the superclass's
		// value; for example, the college line is the college label followed by ": " and the
		// institute name.
		instituteName.setText(getString(R.string.str_tv_college_text) + ": "
				+ getInstituteName());
		majorName.setText(getString(R.string.str_tv_specialty_text) + ": "
				+ getMajorName());
		majorDirection.setText(getString(R.string.str_tv_zyfx_text) + ": "
				+ getMajorDirection());
		grade.setText(getString(R.string.str_tv_term_text) + ": " + getGrade());
		semester.setText(getString(R.string.str_tv_semester_text) + ": "
				+ getSemester());
		
		if (resultList != null) {
			// headerAdded keeps the list at a single header when showResults runs more than once.
			// That header shifts every result row down by one position, which onItemClick corrects
			// for.
			if (!headerAdded) {
				resultList.addHeaderView(view);
				headerAdded = true;
			}
			resultList.setAdapter(adapter);
			// A transparent cache colour hint and a zero divider height leave the row layouts to
			// draw their own background and separators.
			resultList.setCacheColorHint(Color.TRANSPARENT);
			resultList.setDividerHeight(0);
			resultList.setOnItemClickListener(this);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}
	/**
	 * 数据加载中动画
	 */
	@Override
	public void showProgress() {
		if(loadingLayout != null){
			// While loading, the icon is disabled and visible. showError and showEmpty enable it
			// again and hide it.
			loadingIcon.setEnabled(false);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
		}
		
	}
	/**
	 * 隐藏加载动画
	 */
	@Override
	public void dismissProgress() {
		if(loadingLayout != null){
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}
	/**
	 * 显示动画提示文本
	 */
	@Override
	public void showError() {
		// The error text replaces the loading text only while the loading layout is visible.
		if(loadingLayout.isShown()){
			loadingIcon.setEnabled(true);
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}

	}
	
	/**
	 * 显示提示文本:无数据
	 */
	@Override
	public void showEmpty() {
		// For an empty result, the animation stops and the icon is hidden, so a tap on the loading
		// layout passes the retry check in onClick.
		loadingIcon.setEnabled(true);
        loadingText.setText(getResources().getString(R.string.str_tv_no_coursetask_data_text));
		loadingText.setVisibility(View.VISIBLE);
		loadingAnimation.stop();
		loadingIcon.setVisibility(View.GONE);
	}
	
	
	@Override
	public void onBackClick(View v) {
		closeResults();
	}
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.ll_page_inner_loading){
			// 动画没显示，表示加载失败
			if (!loadingIcon.isShown()) {
				loadResults();
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_coursetask_result);
		initViews();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		resultList = null;
		loadingLayout = null;
		loadingIcon = null;
		loadingAnimation = null;
		loadingText = null;
		clearData();
	}
	@Override
	public void onItemClick(AdapterView<?> adapter, View v,
			int position, long id) {
		// 查询结果列表的第一行是查询条件头部，所以要减1
		selectItem(position - 1);
		showDetail(position);
	}
	
	/*
	 * 用户按回退键
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// closeResults runs before super, whose default handling of the back key then finishes
			// the activity.
			closeResults();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 加载中时，页面被其他Activity覆盖或者home键，让动画停留在原位置
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			// When focus returns while the loading layout is visible, both branches leave the
			// animation started.
			if(loadingLayout.isShown()){
				if(loadingAnimation.isRunning()){
					loadingAnimation.stop();
					loadingAnimation.start();
				}else{
					loadingAnimation.start();
				}
			}
		}
	}
	
}

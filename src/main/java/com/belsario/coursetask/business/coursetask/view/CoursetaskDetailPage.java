/*
 * Shows one course record at a time as a scrollable list of label/value rows, with previous/next
 * buttons and horizontal swipes to move between records. The record data, the current position and
 * the navigation calls (loadDetail, goNext, goPrevious, isFirst, isLast) come from the
 * CoursetaskDetailFun superclass. That superclass calls back into showProgress, dismissProgress,
 * refreshView, refreshNavigation and showLoadError. initViews binds every widget before it starts
 * the first load, because those callbacks read the bound fields. While data loads, a shared
 * loading layout replaces the scroll view, and it turns into an error message on failure. A hint
 * image appears on first entry and is tracked through a private preference.
 */
package com.belsario.coursetask.business.coursetask.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.core.view.CommonTopBackBar;
import com.belsario.core.view.BackClickListener;
import com.belsario.coursetask.R;
import com.belsario.coursetask.business.coursetask.controller.CoursetaskDetailFun;
import com.belsario.util.CommonUtils;

/**
 * 课程作业查询详细信息页面
 */
public class CoursetaskDetailPage extends CoursetaskDetailFun implements View.OnClickListener,
	View.OnTouchListener, BackClickListener {

	// 顶部标题栏
	private CommonTopBackBar topBar          = null;
	// 上一条记录
	private ImageButton upButton             = null;
	// 下一条记录
	private ImageButton nextButton           = null;
	// 课程名称
	private TextView subjectNameView         = null;
	// 课程信息行
	private LinearLayout infoLayout          = null;
	// 按钮 返回查询条件页面
	private Button searchButton              = null;
	// 数据加载动画图片
	private LinearLayout loadingLayout       = null;
	private ImageView loadingIcon            = null;
	/**
	 * The animation is the icon's background drawable, bound in initViews. The progress callbacks
	 * start and stop it, and onWindowFocusChanged starts it again.
	 */
	private AnimationDrawable loadingAnimation = null;
	// 动画提示文本
	private TextView loadingText             = null;
	// 滚动视图
	private ScrollView scrollView            = null;
	// 手势 处理触摸屏事件
	private GestureDetector gestureDetector  = null;
	// 首次进入该模块 操作提示图片
	private String prefFileName              = "conf_file_zfmobile";
	/**
	 * Preference file and key that record whether the hint image has been shown.
	 * showOperationPrompt writes no under this key each time it shows the image.
	 */
	private String firstRunKey               = "key_coursetask_detail_is_fisr_in";
	
	/**
	 * 加载控制视图(UI),除数据以外
	 * 
	 * @see CoursetaskDetailPage#onCreate(Bundle)
	 */
	private void initViews() {
		// 查询条件显示标题栏
		topBar = (CommonTopBackBar)findViewById(R.id.ctb_coursetask_detail_top_bar);
		// The page handles the bar's back click itself and reports back through returnResult, the
		// same path the back key takes.
		topBar.setBackClickListener(this);
	    
	    // 设置手势监听器
		gestureDetector = new GestureDetector(this, this);
		
		// 滚动视图 课程信息行
		scrollView = (ScrollView)findViewById(R.id.sv_coursetaskDetail);
		// Touches on the scroll view go through onTouch to the gesture detector, so a swipe over
		// the rows can change the record.
		scrollView.setOnTouchListener(this);
		
		// 上一条
		upButton = (ImageButton)findViewById(R.id.bt_coursetaskDetail_upward);
		upButton.setOnClickListener(this);
		
		// 下一条
		nextButton = (ImageButton)findViewById(R.id.bt_coursetaskDetail_next);
		nextButton.setOnClickListener(this);
		
		// 课程名称
		subjectNameView = (TextView)findViewById(R.id.tv_subjectName);
		
	    // 返回查询条件页面
		searchButton = (Button)findViewById(R.id.bt_coursetaskDetail_search);
		searchButton.setId(R.id.bt_coursetaskDetail_search);
		searchButton.setOnClickListener(this);
		
	    // 课程信息行
		infoLayout = (LinearLayout)findViewById(R.id.ll_coursetask_detail);
		
		// 动画
		loadingLayout = (LinearLayout)findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);

		loadingLayout.setOnClickListener(this);
        
        loadingIcon = (ImageView)loadingLayout.findViewById(R.id.iv_page_inner_loading);
        // measure(0, 0) passes UNSPECIFIED specs, so the icon reports its natural height before
        // layout. That height is then given to the text view so both have the same height.
        loadingIcon.measure(0, 0);
        int height = loadingIcon.getMeasuredHeight();
        
        // 加载失败提示文字
        loadingText = (TextView)findViewById(R.id.tv_page_inner_loading_text);
        loadingText.setHeight(height);
        // The cast requires the icon's background in the layout to be an AnimationDrawable; any
        // other drawable throws ClassCastException here.
        loadingAnimation = (AnimationDrawable)loadingIcon.getBackground();
        
        showOperationPrompt();

        // Loading starts only after every view above is bound, since the controller's callbacks
        // write to these fields.
        loadDetail(0);
	}
	/**
	 * 添加标签显示
	 * @param key
	 * @param value
	 */
	private void addInfoRow(String key, String value) {
		// Only an exact empty string skips the row. A null value still adds a row, and
		// setText(null) shows it blank.
		if("".equals(value)){
			return;
		}
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// The row is inflated without a parent, so its root layout params from XML are dropped and
		// addView gives it default LinearLayout params.
		View infoRow = layoutInflater.inflate(R.layout.item_coursetask_detail, null);
		((TextView)infoRow.findViewById(R.id.colum01)).setText(key);
		((TextView)infoRow.findViewById(R.id.colum02)).setText(value);
		infoLayout.addView(infoRow);
	}
	
	/**
     * 首次进入该模块 显示操作提示图片
     * 
     */
    public void showOperationPrompt() {
    	String value = CommonUtils.getStringPref(this, prefFileName,
                Context.MODE_PRIVATE, firstRunKey);
    	ImageView imageIconButton = (ImageView)this.findViewById(R.id.operation_prompt_image);
        // The hint is hidden when the stored value is non-empty and not yes, as after an earlier
        // visit stored no. The hint is shown when the value is empty by CommonUtils.isEmpty or
        // equals yes.
        if(!CommonUtils.isEmpty(value) && (value == null || !value.equals("yes"))) {
        	imageIconButton.setVisibility(View.GONE);
        }else{
        	imageIconButton.setVisibility(View.VISIBLE);
        	imageIconButton.setOnClickListener(new HideViewClickListener(this));
        	// 第一次操作，把字段值改为no
        	CommonUtils.putStringPref(this, prefFileName,
                    Context.MODE_PRIVATE, firstRunKey, "no");
        }
    }
	
	/**
	 * 数据加载中动画
	 */
	@Override
	public void showProgress() {
		// onDestroy sets loadingLayout to null, so a callback that arrives after destruction does
		// nothing.
		if(loadingLayout != null){
			scrollView.setVisibility(View.GONE);
			
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
			
			//播放动画
			loadingAnimation.start();
		}
	}
	
	/**
	 * 显示课程信息
	 */
	@Override
	public void dismissProgress() {
		if(loadingLayout != null){
			scrollView.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}
	
	@Override
	public void refreshView() {
		// The title shows the controller's page indicator, and the subject name is looked up at
		// the current position.
		topBar.setTitle(getPageIndicator());
		subjectNameView.setText(getName(getPosition()));
		
		// addInfoRow only appends, so the previous record's rows must be removed first or they
		// would pile up.
		if (infoLayout.getChildCount() != 0) {
			infoLayout.removeAllViews();
		}
		// The labels are fixed strings paired with controller getters in this order. addInfoRow
		// skips any row whose value is empty, so from 0 to 8 rows appear.
		addInfoRow("课程代码：", getTeacherName());
		addInfoRow("学分：", getCredit());
		addInfoRow("周课时：", getClassroom());
		addInfoRow("起止周：", getCourseTime());
		addInfoRow("总学时：", getCourseType());
		if(!"".equals(getRemark())){
			addInfoRow("课程性质：", getRemark());
		}
		addInfoRow("考核方式：", getScore());
		addInfoRow("开课学院：", getInstituteName());
		View view;
		int infoRowCount = infoLayout.getChildCount();
		// The divider icon of the last row is hidden. For example, with 6 rows, child 5 loses its
		// line, and with 0 rows nothing is touched.
		if (infoRowCount > 0) {
			view = infoLayout.getChildAt(infoRowCount - 1);
			view.findViewById(R.id.iv_line_icon).setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * 显示动画提示文本
	 */
	@Override
	public void showLoadError() {
		// The error text is applied only while the loading layout is on screen. The icon is hidden
		// and the text swapped.
		if(loadingLayout.isShown()){
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}
	
	/**
	 * 刷新导航按钮状态
	 */
	@Override
	public void refreshNavigation() {
		// 不是第一条记录，显示向上按钮
		if (isFirst()) {
			// At either end the button is disabled and given a fixed inactive drawable in place of
			// its pressed-state selector.
			upButton.setEnabled(false);
			upButton.setBackgroundResource(R.drawable.mail_ico_upward02);
		} else {
			upButton.setEnabled(true);
			upButton.setBackgroundResource(R.drawable.email_detail_upward_button_selector);
		}
		// 不是最后一条记录，显示向下按钮
		if (isLast()) {
			nextButton.setEnabled(false);
			nextButton.setBackgroundResource(R.drawable.mail_ico_next02);
		} else {
			nextButton.setEnabled(true);
			nextButton.setBackgroundResource(R.drawable.email_detail_next_button_selector);
		}
	}
	
	@Override
	public void onBackClick(View v) {
		returnResult();
	}
	
	@Override
	public void onClick(View v) {
		// 返回查询条件
		if(v.getId() == R.id.bt_coursetaskDetail_search){
			backToSearch();
		}
		// 前一条记录
		else if (v.getId() == R.id.bt_coursetaskDetail_upward) {
			// The rows are cleared before the controller moves, so the old record's rows vanish at
			// once.
			infoLayout.removeAllViews();
			goPrevious();
		}
		// 下一条记录
		else if (v.getId() == R.id.bt_coursetaskDetail_next) {
			infoLayout.removeAllViews();
			goNext();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_coursetask_detail);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadingLayout = null;
		loadingIcon = null;
		loadingAnimation = null;
		loadingText = null;
		
		topBar = null;

		clearData();
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		float start = e1.getX(), end = e2.getX();
		float startY = e1.getY(), endY = e2.getY();
        // A swipe that moves at least as far vertically as horizontally is consumed without
        // changing record, leaving vertical motion to the scroll.
        if (Math.abs(start - end) <= Math.abs(startY - endY)) {
            // 若X轴的移动距离不大于Y轴的移动距离,则返回
            return true;
        }
		// A leftward swipe of more than 76 pixels moves to the next record; for example, 300 to
		// 200 gives 100, so goNext runs unless the record is already the last. A rightward swipe,
		// such as 200 to 300, gives -100, which becomes 100 after the sign flip, so goPrevious
		// runs unless the record is the first.
		if (start - end > 76 && Math.abs(velocityX) > 0 &&
				!isLast()) {
			infoLayout.removeAllViews();
			goNext();
		} else if ((start - end) * -1.0F > 76 && Math.abs(velocityX) > 0 &&
				!isFirst()) {
			infoLayout.removeAllViews();
			goPrevious();
		}
		return true;
	}
	
	/*
	 * 用户按回退键
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// returnResult runs before super, whose default handling of the back key then finishes the
		// activity.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			returnResult();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The detector's verdict decides whether the scroll view's touch event counts as consumed.
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * 加载中时，页面被其他Activity覆盖或者home键，让动画停留在原位置
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// After focus returns, both branches leave the animation started whenever the loading
		// layout is still visible.
		if(hasFocus){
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

/*
 * Shows the score details of one course in a sequence of courses, and lets the user step to the
 * previous or next course with two buttons or with a horizontal fling on the scroll area. Position
 * and data come from the inherited base (isFirst, isLast, showNext, showPrevious, loadDetail,
 * reloadCurrent), while the overridden display methods update the views. Each detail row is
 * inflated and appended to detailLayout, so the rows are cleared before another course is shown. A
 * loading panel covers the scroll view while data loads, and once its spinner icon is hidden it
 * acts as a retry button.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.core.util.DebugLog;
import com.belsario.core.view.AutoLineFeedTextView;
import com.belsario.scoreinquiry.R;
import com.belsario.scoreinquiry.business.scoreinquiry.controller.ScoreinquiryDetailFun;
import com.belsario.util.CommonUtils;

/**
 * 
 * @description 课程成绩具体内容界面
 *
 */
public class ScoreinquiryDetailPage extends ScoreinquiryDetailFun implements OnClickListener,OnTouchListener{

	private Button backButton = null;
	private ImageButton upwardButton = null;
	private ImageButton nextButton = null;
	
	private TextView nameView = null;
	private TextView yearView = null;
	private AutoLineFeedTextView courseCodeView = null;
	private TextView semesterView = null;
	private TextView teacherView = null;
	
	private LinearLayout loadingLayout=null;
	private LinearLayout detailLayout=null;
	
	private ImageView loadingIcon=null;
	private AnimationDrawable loadingAnimation=null;
	private TextView loadingText=null;

	private ScrollView detailScroll=null;
	
	private TextView titleView=null;
	private GestureDetector gestureDetector=null;
	
	//首次进入选中项标识
	private String confFileName="conf_file_zfmobile";
	/**
	 * Preference file and key read by initOperationPrompt; the stored value becomes "no" once the
	 * first-run prompt has been shown.
	 */
	private String firstRunKey="key_score_inquire_detail_is_fisr_in";
	
	/**
	 * Must run after setContentView, because every lookup uses findViewById on the inflated
	 * layout; it ends by calling loadDetail(0).
	 */
	private void initViews(){
		// The activity itself is passed as the gesture listener, which is why onFling is
		// overridden in this class.
		gestureDetector=new GestureDetector(this);
		
		titleView=(TextView)findViewById(R.id.tv_scoreinquiry_detail_title);
		
		backButton=(Button)findViewById(R.id.b_scoreinquiry_detail_back);
		backButton.setOnClickListener(this);		
		upwardButton = (ImageButton)findViewById(R.id.bt_scoreinquiry_detail_upward);
		upwardButton.setOnClickListener(this);
		nextButton = (ImageButton)findViewById(R.id.bt_scoreinquiry_detail_next);
		nextButton.setOnClickListener(this);
		
		nameView = (TextView)findViewById(R.id.tv_scoreinquiry_mc);
		yearView = (TextView)findViewById(R.id.tv_scoreinquiry_xn);
		courseCodeView = (AutoLineFeedTextView)findViewById(R.id.tv_scoreinquiry_kcdm2);
		semesterView = (TextView)findViewById(R.id.tv_scoreinquiry_xz);
		teacherView = (TextView)findViewById(R.id.tv_scoreinquiry_js);

		detailLayout=(LinearLayout)findViewById(R.id.ll_scoreinquiry_detail);
		
		loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingIcon = (ImageView) loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// measure(0, 0) uses an unspecified measure spec, so the icon reports its own height
		// before any layout pass; the loading text is then given that height so the two line up.
		loadingIcon.measure(0, 0);
	    int height = loadingIcon.getMeasuredHeight();
		loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(height);
		
		detailScroll=(ScrollView)findViewById(R.id.sv_scoreinquiry_detail);
		// Touches on the scroll view go to the gesture detector, which calls onFling.
		detailScroll.setOnTouchListener(this);
		
		// The icon's background must be an animation drawable, or this cast throws
		// ClassCastException.
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
		initOperationPrompt();
		loadDetail(0);
	}

	@Override
	public void showDetailItem(String newLeftName, String newLeftValue,
			String newRightName, String newRightValue, boolean isLineVisible) {
		// Inflated with no parent, so each call builds one standalone row with two "name: value"
		// columns and appends it below the earlier rows.
		LinearLayout itemLayout=(LinearLayout)LayoutInflater.from(this).inflate(R.layout.item_scoreinquiry_detail, null);
		TextView tv=(TextView)itemLayout.findViewById(R.id.tv_colum01);
		// For example, a name "Score" and a value "90" are joined by the colon string resource
		// into one label.
		tv.setText(newLeftName+this.getResources().getString(R.string.str_tv_scoreinquiry_colon)+newLeftValue);
		tv=(TextView)itemLayout.findViewById(R.id.tv_colum02);
		tv.setText(newRightName+this.getResources()
				.getString(R.string.str_tv_scoreinquiry_colon)+newRightValue);
		ImageView iv=(ImageView)itemLayout.findViewById(R.id.iv_line_icon);
		// GONE, unlike INVISIBLE, also removes the divider's space, so a row without a line is
		// shorter.
		if(isLineVisible){
			iv.setVisibility(View.VISIBLE);
		}else{
			iv.setVisibility(View.GONE);
		}
		detailLayout.addView(itemLayout);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	

		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.page_scoreinquiry_detail);

		initViews();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		backButton = null;
		nextButton = null;
		nextButton = null;
		loadingLayout = null;
		loadingIcon = null;
		loadingAnimation = null;
		loadingText = null;
		detailScroll = null;
		
		this.nameView = null;
		this.yearView = null;
		this.courseCodeView = null;
		this.semesterView = null;
		this.teacherView = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Positive when the finger moves left: a fling from x=300 to x=200 gives 100, which is
		// over 76 and shows the next item; from 200 to 300 it gives -100 and shows the previous
		// one.
		float minValueX=e1.getX()-e2.getX();
		float minValueY=e1.getY()-e2.getY();
		
		// Gestures that are mostly vertical are consumed without navigating, so ordinary scrolling
		// is not turned into a page change.
		if(Math.abs(minValueX)<=Math.abs(minValueY)){
			return true;
		}
		
		//向左滑动，对应下一个
		if(minValueX>76&&(Math.abs(velocityX)>0)){
			// Rows are cleared only when another item exists, so flinging past either end leaves
			// the current rows in place.
			if(!isLast()){
				detailLayout.removeAllViews();
				showNext();
			}
		//向右滑动，对应上一个
		}else if(minValueX*(-1)>76&&(Math.abs(velocityX)>0)){
			if(!isFirst()){
				detailLayout.removeAllViews();
				showPrevious();
			}
		}
		return true;
	}

	@Override
	public void showError(String recode) {
		// Only acts while the loading panel is on screen. Disabling the panel blocks the retry tap
		// for this error until updateNavButtons enables it again.
		if(this.loadingLayout.isShown()){
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(recode);
			loadingLayout.setEnabled(false);
		}
	}

	@Override
	public void showFailedState() {
		// Unlike showError, this leaves the panel enabled, so a tap on it reaches onClick and
		// retries.
		if(this.loadingLayout.isShown()){
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(this.getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}
	

	@Override
	public void showWarning(String msg) {
		if(loadingLayout!=null){
			// Stops the spinner and hides the icon; with the icon hidden, a tap on the panel
			// retries in onClick.
			loadingAnimation.stop();
			loadingIcon.setVisibility(View.GONE);
			loadingText.setText(msg);
		}
	}

	@Override
	public void showDetailLoading() {
		if(loadingLayout!=null){
			// The scroll view is hidden while loading, and hideDetailLoading shows it again.
			detailScroll.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(this.getResources().getString(R.string.str_tv_loading_text));
			loadingAnimation.start();
		}
	}

	@Override
	public void hideDetailLoading() {
		if(detailScroll!=null&&loadingLayout!=null){
			detailScroll.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}

	@Override
	public void resetView() {
		// Refills the header fields from the base's getters and removes the old rows; new rows are
		// then added through showDetailItem.
		titleView.setText(getPositionText());
		nameView.setText(getCourseName());
		yearView.setText(getTermText());
		courseCodeView.setText(getCourseNumberText());
		semesterView.setText(getCourseCharacterText());
		teacherView.setText(getTeacherText());
		detailLayout.removeAllViews();
	}

	@Override
	public void updateNavButtons() {
		// Enables the loading panel again after showError disabled it.
		loadingLayout.setEnabled(true);
		//首项按钮处理
		if(isFirst()){
			// At the first item the upward button is disabled and shows a static icon; otherwise
			// it gets the pressable selector. The next button follows the same rule at the last
			// item.
			upwardButton.setEnabled(false);
			upwardButton.setBackgroundResource(R.drawable.mail_ico_upward02);
		}else{
			upwardButton.setEnabled(true);
			upwardButton.setBackgroundResource(R.drawable.email_detail_upward_button_selector);
		}
		//尾项按钮处理
		if(isLast()){
			nextButton.setEnabled(false);
			nextButton.setBackgroundResource(R.drawable.mail_ico_next02);
		}else{
			nextButton.setEnabled(true);
			nextButton.setBackgroundResource(R.drawable.email_detail_next_button_selector);
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.b_scoreinquiry_detail_back){
			reloadDetail();
		}else if(v.getId()==R.id.bt_scoreinquiry_detail_upward){
			detailLayout.removeAllViews();
			showPrevious();	
		}else if(v.getId()==R.id.bt_scoreinquiry_detail_next){
			detailLayout.removeAllViews();
			showNext();
		}else if(v.getId()==R.id.ll_page_inner_loading){
			// A tap retries only when the spinner icon is hidden, that is, after an error, failure
			// or warning message has replaced it.
			if(!loadingIcon.isShown()){
				reloadCurrent();
			}
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		DebugLog.log("zhc", "onWindowFocusChanged()="+hasFocus);
		DebugLog.log("zhc", "ll_pageInnerLoading.isShown()="+loadingLayout.isShown());
		// Restarts the spinner when the window gains focus, since an animation drawable started
		// before the window has focus may not run.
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
	
	public void initOperationPrompt(){
		// An empty stored value (first launch) or "yes" shows the prompt; it is then saved as
		// "no", so later visits hide the prompt.
		String isFirstIn = CommonUtils.getStringPref(this, confFileName, 0, firstRunKey);
		ImageView promptImage = (ImageView)findViewById(R.id.operation_prompt_image);
		// 首次显示
		if(CommonUtils.isEmpty(isFirstIn)||(isFirstIn != null && isFirstIn.equals("yes"))){
			promptImage.setVisibility(View.VISIBLE);
			promptImage.setOnClickListener(new DetailPromptDismissListener(this));
			CommonUtils.putStringPref(this, confFileName, 0, firstRunKey, "no");
		}else{
			promptImage.setVisibility(View.GONE);
		}
	}
}

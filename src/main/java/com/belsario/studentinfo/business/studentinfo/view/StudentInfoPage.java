/*
 * An Android screen that shows one student's photo, name, personal details and school-roll
 * details, with a loading overlay covering the scroll area until data arrives. After the content
 * view is set, initViews looks up every widget and then starts the inherited loadPhoto and
 * loadStudentInfo. The overridden show and clear methods fill or swap these widgets, so the views
 * must already be found when they run. A failed load leaves the overlay with its spinner hidden,
 * and a tap on it then calls reload. Taps on the personal-info header show or hide the personal
 * rows.
 */
package com.belsario.studentinfo.business.studentinfo.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.core.util.DebugLog;
import com.belsario.studentinfo.R;
import com.belsario.studentinfo.business.studentinfo.model.NameValuePair;
import com.belsario.studentinfo.business.studentinfo.controller.StudentInfoFun;

import java.util.List;

/**
 * Widget fields are set in initViews and set to null in onDestroy.
 */
public class StudentInfoPage extends StudentInfoFun implements View.OnClickListener {

	private ImageView photoView = null;
	private TextView nameText = null;
	private TextView englishNameText = null;
	
	private RelativeLayout privateInfoLayout = null;
	
	private Button backButton = null;
	
	private LinearLayout privateInfoDetailLayout = null;
	private LinearLayout schoolRollDetailLayout = null;
	
	// 加载页面
	private LinearLayout loadingLayout = null;
	private ImageView loadingImage = null;
	// 网络加载动画
	private AnimationDrawable loadingAnimation = null;
	// 加载失败文字显示
	private TextView loadingText = null;
	
	
	private ImageView arrowImage = null;
	
	private ScrollView scrollView = null;
	

	// 标识：true 为收起详细信息，false 为展开详细信息
	private boolean isDetailCollapsed = true;
	
	/**
	 * GONE takes the scroll view out of layout entirely, so the loading overlay can take its
	 * space.
	 */
	private void setScrollVisible(boolean isS){
		if(isS){
			scrollView.setVisibility(android.view.View.VISIBLE);
		}else{
			scrollView.setVisibility(android.view.View.GONE);
		}
	}

	/**
	 * 初始化页面View
	 */
	private void initViews() {
		
		
		arrowImage = (ImageView) findViewById(R.id.iv_sutdentinfo_arrow);
		photoView = (ImageView) findViewById(R.id.iv_studentPhoto);
		nameText = (TextView) findViewById(R.id.tv_studentName);
		englishNameText = (TextView) findViewById(R.id.tv_studentEnglishName);
		
		privateInfoLayout = (RelativeLayout) findViewById(R.id.rl_privateInfo);		
		privateInfoLayout.setId(R.id.rl_privateInfo);
		privateInfoLayout.setOnClickListener(this);
		
		backButton = (Button) findViewById(R.id.bt_studentInfo_back);
		backButton.setId(R.id.bt_studentInfo_back);
		backButton.setOnClickListener(this);
		
		// 隐私详细信息layout
		privateInfoDetailLayout = (LinearLayout) findViewById(R.id.ll_privateInfoDetail);
		schoolRollDetailLayout = (LinearLayout) findViewById(R.id.ll_schoolRollDetail);
		scrollView = (ScrollView) findViewById(R.id.sv_studentInfo);

		// 网络等待页面
		loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setId(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);

		loadingImage = (ImageView) loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// Measuring with unspecified specs gives the image its natural height before any layout
		// pass, and the loading text is then given that same height.
		loadingImage.measure(0, 0);
		int height = loadingImage.getMeasuredHeight();

		loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(height);
		
		// The cast requires the loading image's background to be an AnimationDrawable, or it
		// throws ClassCastException.
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

		// Both loads start only after every view is found, because their results are written into
		// these views.
		loadPhoto();
		loadStudentInfo();

	}

	/**
	 * 显示学生头像
	 */
	@Override
	public void showPhoto(Bitmap bmp) {
		photoView.setImageBitmap(bmp);
	}
	
	// 个人信息
	@Override
	public void showInfoList(List items){
		// Each name/value pair is inflated into a new row and appended, so a second call adds more
		// rows rather than replacing the earlier ones.
		int itemsSize = items.size();
		for(int i = 0;i < itemsSize;i++){	
			
			View detailView = LayoutInflater.from(this).inflate(R.layout.item_studentinfo, null);		
		
		// For the ID-card entry the label is swapped for a separate string, and the value keeps
		// all but its last four characters plus a suffix string; for example, an 18-character
		// value shows its first 14 characters. A value shorter than four characters, or a null
		// value, throws inside the try, so the row still gets the new label but keeps the layout's
		// default info text.
		if (getResources().getString(R.string.str_tv_student_IDCard).equals(((NameValuePair)items.get(i)).getName())){

			try {

				((TextView)detailView.findViewById(R.id.tv_lable)).setText(getResources().getString(R.string.str_tv_student_IDCard_)); 					
				
				TextView tv_info = (TextView)detailView.findViewById(R.id.tv_info);
				String value = ((NameValuePair)items.get(i)).getValue();
				
				// 身份证号隐去末四位
				value = value.substring(0, value.length() - 4);
				value = value + getResources().getString(R.string.str_tv_student_shenglve);
				DebugLog.log("studentInfo_callback", "value = "+value);
				tv_info.setText(value);
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}else {		
			
			((TextView)detailView.findViewById(R.id.tv_lable))
					.setText(((NameValuePair)items.get(i)).getName()+getResources().getString(R.string.str_tv_student_colon)); 
			
			((TextView)detailView.findViewById(R.id.tv_info)).setText(((NameValuePair)items.get(i)).getValue());								
		}

			
			privateInfoDetailLayout.addView(detailView);
		}
	}
	
	// 学籍信息
	@Override
	public void showDetailList(List items) {


		// Personal rows start hidden, matching isDetailCollapsed being true.
		privateInfoDetailLayout.setVisibility(View.GONE);
		
		nameText.setText(getStudentName());
		englishNameText.setText(getNamePinyin());

		int itemsSize = items.size();
		for (int i = 0; i < itemsSize; i++) {			

			View detailView = LayoutInflater.from(this).inflate(
					R.layout.item_studentinfo, null);
			
			((TextView)detailView.findViewById(R.id.tv_lable)).setText(((NameValuePair)items.get(i)).getName()+getResources().getString(R.string.str_tv_student_colon));
			((TextView)detailView.findViewById(R.id.tv_info)).setText(((NameValuePair)items.get(i)).getValue());

			// Only the last row hides its divider, and INVISIBLE keeps the divider's space in the
			// layout.
			if (i == itemsSize - 1) {
				
				detailView.findViewById(R.id.iv_studentinfo_line).setVisibility(View.INVISIBLE);
			}
			
			schoolRollDetailLayout.addView(detailView);
		}

		

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	
	/**
	 * 显示加载页面
	 */
	@Override
	public void showLoadingView() {
		// The null check skips the call once onDestroy has cleared the fields.
		if(null != loadingLayout) {
			setScrollVisible(false);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingImage.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
		}
	}
	
	@Override
	public void clearStudentInfo() {		
			
		setScrollVisible(true);		
		loadingLayout.setVisibility(View.GONE);
		// The animation is stopped as the overlay is hidden, so it does not keep running out of
		// sight.
		loadingAnimation.stop();
	}

	/**
	 * 显示提示文字
	 */
	@Override
	public void showPunishments() {
		
		// isShown is true only if the overlay and all its ancestors are visible. Hiding the image
		// here marks the failed state that onClick checks before reloading.
		if(loadingLayout.isShown()) {
			
			loadingImage.setVisibility(View.GONE);			
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));			
		}	
		
	}
	
	@Override
	public void showRewards() {
		// The bundled default picture replaces whatever photo is shown.
		Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.photodefult_bg);
		photoView.setImageBitmap(b);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.bt_studentInfo_back){
			
			// The back button calls the same refresh that the hardware back key uses.
			refresh();
			
		}else if(v.getId() == R.id.rl_privateInfo){
			// 点击隐私信息后展开或者折叠按钮执行	
			toggleDetail();
		}else if(v.getId() == R.id.ll_page_inner_loading){
			// 加载失败，点击后重新加载
			if(!loadingImage.isShown()){
				
				reload();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_studentinfo);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		arrowImage = null;

		photoView = null;
		nameText = null;
		englishNameText = null;
		
		privateInfoLayout = null;
		
		backButton = null;
		
		privateInfoDetailLayout = null;
		schoolRollDetailLayout = null;
		
		scrollView = null;

		// 加载页面
		loadingLayout = null;
		loadingImage = null;
		// 加载失败文字显示
		loadingText = null;
		
		loadingAnimation = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// refresh runs first, then the default handling, which still finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			refresh();
		}
		return super.onKeyDown(keyCode, event);
	}
	

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The animation is started here because the window has focus and is attached. If it is
		// already running, stopping it first restarts it from the first frame.
		if(hasFocus && loadingLayout.isShown()){						
			
			if(loadingAnimation.isRunning()){
				loadingAnimation.stop();
				loadingAnimation.start();
			}else{
				loadingAnimation.start();
			}
		}
	}
	
	/**
	 * 收起或显示隐私信息详细内容
	 */
	public void toggleDetail() {

		// The flag, the arrow icon and the detail visibility change together, so they stay
		// consistent.
		if(isDetailCollapsed) {
			
			isDetailCollapsed = false;

			arrowImage.setBackgroundResource(R.drawable.ico_more_02);
			
			privateInfoDetailLayout.setVisibility(View.VISIBLE);
		}
		else {
			isDetailCollapsed = true;
			
			arrowImage.setBackgroundResource(R.drawable.ico_more_01);
			
			privateInfoDetailLayout.setVisibility(View.GONE);
		}
	}
}

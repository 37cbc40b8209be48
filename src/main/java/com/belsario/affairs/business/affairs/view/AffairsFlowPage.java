/*
 * Shows the steps an affair went through. initViews binds the back button, the scroll list and a
 * loading panel, then calls requestFlow. showLoadingView and hideLoadingView swap the panel and
 * the scroll view. showFlowList appends one row per StepRecord, showing its name, person, time,
 * state and opinion. A null or empty result shows error text through showLoadError, after which a
 * tap on the panel calls refresh; the panel's animation starts once the window gains focus.
 */
package com.belsario.affairs.business.affairs.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.affairs.R;
import com.belsario.affairs.business.affairs.controller.AffairFlowFun;
import com.belsario.affairs.business.affairs.model.StepRecord;
import com.belsario.core.util.DebugLog;

import java.util.List;

public class AffairsFlowPage extends AffairFlowFun implements OnClickListener {
	private ImageView backButton=null;
	private LinearLayout flowLayout=null;
	private LinearLayout loadingLayout=null;
	private ImageView loadingIcon=null;
	private AnimationDrawable loadingAnimation=null;
	private TextView loadingText=null;
	private ScrollView scrollView=null;
	/**
	 * 根据意见长度创建不同view
	 */
	private View createFlowView(StepRecord stepRecord){
		View view=null;
		String opinion=stepRecord.getOpinion();
		// An opinion of up to 15 characters uses the horizontal row and a longer one the vertical
		// row: 15 characters stays horizontal and 16 switches. The opinion must not be null.
		if(15>=opinion.length()){
			view=LayoutInflater.from(this).inflate(R.layout.item_affairs_flow_horizontal, null);
		}
		else{
			view=LayoutInflater.from(this).inflate(R.layout.item_affairs_flow_vertical, null);
		}
		((TextView)view.findViewById(R.id.tv_name)).setText(stepRecord.getName());
		((TextView)view.findViewById(R.id.tv_affairs_column_value_person)).setText(stepRecord.getPerson());
		((TextView)view.findViewById(R.id.tv_affairs_column_value_person_time)).setText(stepRecord.getTime());
		((TextView)view.findViewById(R.id.tv_affairs_column_value_person_state)).setText(stepRecord.getState());
		((TextView)view.findViewById(R.id.tv_affairs_column_value_person_opinion)).setText(stepRecord.getOpinion());
		return view;
	}
	
	private void setScrollVisible(boolean isVisible){
		if(isVisible)scrollView.setVisibility(View.VISIBLE);
		else scrollView.setVisibility(View.GONE);
	}
	
	

	/**
	 * 初始化页面布局并启动加载
	 */
	private void initViews(){
		backButton=(ImageView) findViewById(R.id.bt_affairs_flow_back);
		backButton.setOnClickListener(this);
		scrollView=(ScrollView) findViewById(R.id.sv_affairs_flow);
		flowLayout=(LinearLayout)findViewById(R.id.ll_affairs_flow);
		//对动画图片的设置
		loadingLayout=(LinearLayout)findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setId(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingIcon=(ImageView)loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// Unspecified measuring gives the icon's natural height before layout, which the text then
		// copies so the two line up.
		loadingIcon.measure(0, 0);
		int height=loadingIcon.getMeasuredHeight();
		loadingText=(TextView)findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(height);//TextView的高度和ImageView一致，保证图片、文字的居中显示
		// The icon's background must be an AnimationDrawable, or this cast throws.
		loadingAnimation=(AnimationDrawable) loadingIcon.getBackground();
		//对流转页面的加载服务
		requestFlow();
	}

	
	@Override
	public void showFlowList(List list) {
		// The error goes through showLoadError, because resetViews does nothing on this page.
		if(list==null||list.size()==0){
			showLoadError();
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			// The raw list is cast one element at a time, so an element that is not a StepRecord
			// throws here.
			StepRecord stepRecord=(StepRecord) list.get(i);
			DebugLog.log("", "name["+i+"] ="+stepRecord.getName());
			// Rows are appended, so each call adds to the rows already shown.
			flowLayout.addView(createFlowView(stepRecord));
		}
	}

	@Override
	public void showLoadingView() {
		// The null check covers calls that arrive after onDestroy has cleared the field.
		if(loadingLayout!=null){
			setScrollVisible(false);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);//加载动画显示
			loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
		}	
	}

	@Override
	public void hideLoadingView() {
		setScrollVisible(true);
		loadingLayout.setVisibility(View.GONE);//首次加载动画隐藏
		loadingAnimation.stop();
	}

	@Override
	public void resetViews() {
		 
	}

	public void showLoadError() {
		// This only acts while the panel is visible. Hiding the icon lets a later tap on the panel
		// call refresh.
		if (loadingLayout.isShown()) {
			loadingIcon.setVisibility(View.GONE);//加载动画隐藏
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
		
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_affairs_flow_back){
			clearState();
		}
		else if (v.getId() == R.id.ll_page_inner_loading) {
			//判定动画是否显示，如果显示则不重新加载，不显示则重新加载
			if(!loadingIcon.isShown()){
				// This only runs once the error state has hidden the icon; taps during loading are
				// ignored.
				refresh();	
			}
			return;
		}
	}
	
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_affairs_flow);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadingLayout=null;
		loadingIcon=null;
		loadingText=null;
		loadingAnimation=null;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode== KeyEvent.KEYCODE_BACK){
			// clearState runs first, and then the superclass still receives the key.
			clearState();
		}
		return super.onKeyDown(keyCode, event);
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

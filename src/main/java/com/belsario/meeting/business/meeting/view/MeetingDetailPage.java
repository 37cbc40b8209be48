/*
 * Detail screen for one meeting, built on MeetingDetailFun. onCreate inflates the layout, and
 * initViews wires the views and starts the first load. The overridden hooks clearView,
 * refreshDetail, onLoadError, bindView, updateNavigation and setLoading switch between the loading
 * panel and the meeting content. onClick forwards back, previous, next, attendee and retry taps to
 * actions of the base class.
 */
package com.belsario.meeting.business.meeting.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.core.util.DebugLog;
import com.belsario.meeting.R;
import com.belsario.meeting.business.meeting.controller.MeetingDetailFun;

/**
 * 司职:对特定的会议安排进行详细的显示
 * 实现了一个类监听器View.OnClickListener
 * 
 */
public class MeetingDetailPage extends MeetingDetailFun implements View.OnClickListener {
	
	/** 返回的按钮 */
	private Button dateBackButton = null;
	
	/** 前一个会议按钮 */
	private ImageView upwardButton = null;
	
	/** 后一个会议按钮 */
	private ImageView nextButton = null;
	
	/** 会议安排的标题内容 */
	private TextView titleView = null;
	
	/** 会议召集人(会议发起者) */
	private TextView senderView = null;
	
	/** 会议安排的时间 */
	private TextView dateView = null;
	
	/** 会议安排的地点(会议室) */
	private TextView placeView = null;
	
	/** 会议内容 */
	private TextView contentView = null;
	
	/** 查看会议参与人员或隐藏 */
	private TextView showOrHideView = null;
	
	/** 会议的数量 */
	private TextView countView = null;
	
	/** 显示内部数据线性布局数据 */
	private LinearLayout loadingLayout = null;
	
	/** 正在刷新图像 */
	private ImageView loadingIcon = null;
	
	/** 正在加载动画 */
	private AnimationDrawable loadingAnimation = null;
	
	/** 正在加载文字 */
	private TextView loadingText = null;
	
	/** 回到顶部相对布局 */
	private RelativeLayout backToTopLayout = null;

	/**
	 * 司职:创建界面可见时初始化信息（初始化界面的各个组件）
	 */
	
	private void initViews() {
		backToTopLayout = (RelativeLayout)findViewById(R.id.rl_meeting_backtop);
		backToTopLayout.setOnClickListener(this);
		/* 返回上一个界面按钮 */
		dateBackButton = (Button)findViewById(R.id.bt_meeting_date_back);
		dateBackButton.setId(R.id.bt_meeting_date_back);
		dateBackButton.setOnClickListener(this);
		
		upwardButton = (ImageView)findViewById(R.id.bt_meeting_detail_upward);
		upwardButton.setId(R.id.bt_meeting_detail_upward);
		upwardButton.setOnClickListener(this);
		
		nextButton = (ImageView)findViewById(R.id.bt_meeting_detail_next);
		nextButton.setId(R.id.bt_meeting_detail_next);
		nextButton.setOnClickListener(this);
		
		titleView = (TextView)findViewById(R.id.tv_meeting_detial_title);
		
		senderView = (TextView)findViewById(R.id.tv_detail_sender);
		
		dateView = (TextView)findViewById(R.id.tv_meeting_detail_date);
		
		placeView = (TextView)findViewById(R.id.tv_meeting_detail_place);
		
		contentView = (TextView)findViewById(R.id.tv_meeting_detail_content);
		
		showOrHideView = (TextView)findViewById(R.id.tv_showorhide);
		// The toggle label starts on the show-details text, and resetContent puts it back there.
		showOrHideView.setText(getResources().getString(R.string.str_btn_showdetail));
		showOrHideView.setOnClickListener(this);
		
		countView = (TextView)findViewById(R.id.tv_meeting_count_text);
		// updateNavigation refreshes this position text whenever the shown meeting changes.
		countView.setText(getPositionText());
		
		/* 正在加载视图和数据 */
		loadingLayout = (LinearLayout)findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingIcon = (ImageView)loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// measure(0, 0) passes unspecified size specs, so the icon reports its natural height
		// before layout, and the loading text is given that same height to line up with it.
		loadingIcon.measure(0,0);
		int iconHeight = loadingIcon.getMeasuredHeight();
		loadingText = (TextView)findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(iconHeight);
		// The icon's background in the layout must be an AnimationDrawable, or this cast fails.
		loadingAnimation = (AnimationDrawable)loadingIcon.getBackground();
		
		// Runs last so that every view the load hooks touch has already been found.
		loadDetail(0);
	}

	
	/**
	 * 司职:弹出参与人员的名字的信息窗口
	 * 功能实现:开启一个ListView 显示参与人员的名字
	 */
	public void showAttendees() {
		openAttendees();
	}

	/**
	 * 司职:实现会议内容或会议参与人员的显示与隐藏的转换
	 */
	public void resetContent() {
		setState(1);
		showOrHideView.setText(getResources().getString(R.string.str_btn_showdetail));
	}	
	
	/**
	 * 是否查看参与人员
	 * @param isLoading
	 */
	@Override
	public void setLoading(boolean isLoading) {
		// True shows the attendee toggle; false hides it with GONE, so it takes no space in the
		// layout.
		if (isLoading) {
			showOrHideView.setVisibility(TextView.VISIBLE);
		} else {
			showOrHideView.setVisibility(TextView.GONE);
		}
	}

	 @Override
	 public boolean dispatchTouchEvent(MotionEvent ev) {
		  return super.dispatchTouchEvent(ev);  
	 }

	
	/**
	 * 司职:刷新会议序号及上一个/下一个按钮的状态
	 */
	@Override
	public void updateNavigation() {
		countView.setText(getPositionText());
		
		// At either end of the list, the plain icon replaces the pressable selector drawable on
		// that button.
		if (isFirst()) {
			upwardButton.setBackgroundResource(R.drawable.mail_ico_upward02);
		} else {
			upwardButton.setBackgroundResource(R.drawable.email_detail_upward_button_selector);
		}
		
		if (isLast()) {
			nextButton.setBackgroundResource(R.drawable.mail_ico_next02);
		} else {
			nextButton.setBackgroundResource(R.drawable.email_detail_next_button_selector);
		}
	}
	
	/**
	 * 绑定会议数据信息
	 */
	@Override
	public void bindView() {
		titleView.setText(getMeetingTitle());
		senderView.setText(getAttendeeNames());
		dateView.setText(getMeetingTime());
		placeView.setText(getMeetingRoom());
		contentView.setText(getContent());
	}
	
	/**
	 * 提交请求
	 */
	@Override
	public void prepareRequest() {
		this.resetContent();
	}
	
	/**
	 * 显示正在加载视图
	 */
	@Override
	public void clearView() {
		// The null check makes this a no-op before initViews has run or after onDestroy has
		// cleared the fields.
		if (loadingLayout != null) {
			contentView.setVisibility(TextView.INVISIBLE);
			loadingLayout.setVisibility(LinearLayout.VISIBLE);
			loadingIcon.setVisibility(TextView.VISIBLE);
			loadingText.setText(this.getResources().getString(R.string.str_tv_loading_text));
			loadingAnimation.start();
		}
	}
	
	/**
	 * 隐藏正在加载视图,显示会议内容
	 */
	@Override
	public void refreshDetail() {
		if (loadingLayout != null) {
			loadingLayout.setVisibility(LinearLayout.GONE);
			contentView.setVisibility(TextView.VISIBLE);
			loadingAnimation.stop();
		}
	}
	
	/**
	 * 加载错误
	 */
	@Override
	public void onLoadError() {
		// Hiding the icon turns the loading panel into a retry button, because onClick only calls
		// reload while the icon is not shown.
		if (loadingLayout.isShown()) {
			loadingIcon.setVisibility(TextView.GONE);
			loadingText.setText(this.getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.bt_meeting_date_back) {
			goBack();
		}
		else if (view.getId() == R.id.bt_meeting_detail_upward) {
			showPrevious();
		}
		else if (view.getId() == R.id.bt_meeting_detail_next) {
			showNext();
		}
		else if (view.getId() == R.id.tv_showorhide) {
			showAttendees();
		} else if (view.getId() == R.id.ll_page_inner_loading) {
			// A tap during a load in progress, while the spinner icon is visible, does nothing.
			if (!loadingIcon.isShown()) {
				reload();
			}
		}
	}

	/**
	 * 司职:重新创建视图
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, and initViews needs the inflated
		// layout to find its views.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_meeting_detail);
		
		initViews();
	}
	
	/**
	 * 司职:当界面销毁的时候释放资源
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// With loadingLayout null, clearView and refreshDetail do nothing if they are called after
		// destruction.
		dateBackButton = null;
		upwardButton = null;
		nextButton = null;
		titleView = null;
		senderView = null;
		dateView = null;
		placeView = null;
		contentView = null;
		showOrHideView = null;
		countView = null;
		loadingLayout = null;
		loadingIcon = null;
		loadingAnimation = null;
		backToTopLayout = null;
	}
	
	/**
	 * 司职:监听按键事件,按下返回键时返回上一个界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**当点击返回键时<br>*/
        if(keyCode == KeyEvent.KEYCODE_BACK){
        	// goBack runs first, and the key is then still passed to the default handler.
        	goBack();
        }
        return super.onKeyDown(keyCode, event); 
    }
	
	/**
	 * 窗口获得焦点且正在加载时重新启动加载动画
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// An animation started before the window has focus may not play, so it is restarted once
		// focus arrives while the loading panel is visible.
		if (hasFocus && loadingLayout.isShown()) {
			DebugLog.log("zhc", "ll_pageInnerLoading.isShown()="+loadingLayout.isShown());
			if (loadingAnimation.isRunning()) {
				loadingAnimation.stop();
				loadingAnimation.start(); 
			} else {
				loadingAnimation.start();
			}
		}
	}
	

}

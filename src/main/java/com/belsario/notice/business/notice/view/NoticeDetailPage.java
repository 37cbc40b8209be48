/*
 * Shows one notice in detail and lets the user step to the previous or next notice, retry a failed
 * load and download attachments. The inherited NoticeDetailFun drives the screen through
 * callbacks: showProgress and hideProgress swap the loading layout and the WebView, update* and
 * showNoticeInfo fill the header and body, and showAttachment and clearAttachments fill a
 * drop-down popup of attachment rows. Taps on the header buttons go back to the controller through
 * showPrevious, showNext and reloadNotice. An attachment download first asks for confirmation in a
 * single reused dialog, which carries the chosen position until OK calls startDownload.
 */
package com.belsario.notice.business.notice.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.core.view.AlertKeyListener;
import com.belsario.core.view.MyAlertDialog;
import com.belsario.core.view.MyAlertDialogListener;
import com.belsario.notice.R;
import com.belsario.notice.business.notice.controller.NoticeDetailFun;

public class NoticeDetailPage extends NoticeDetailFun implements OnClickListener,
		MyAlertDialogListener, AlertKeyListener {
	private Button backButton = null;
	private TextView countText = null;
	private ImageButton upwardButton = null;
	private ImageButton nextButton = null;
	private TextView titleText = null;
	private TextView fromText = null;
	private TextView timeText = null;
	private ImageView headImage = null;
	private WebView contentWebView = null;
	private LinearLayout loadingLayout = null;
	private ImageView loadingIcon = null;
	private AnimationDrawable loadingAnimation = null;
	private TextView loadingText = null;
	private RelativeLayout backTopLayout = null;
	private MyAlertDialog attachDialog = null;
	private PopupWindow attachPopup = null;
	private View attachPopupView = null;
	private LinearLayout attachLayout = null;
	private TextView attachCheckText = null;
	private ImageView headTopLine = null;

	/**
	 * The window feature must be requested before setContentView, and initViews needs the inflated
	 * layout, so these calls must stay in this order ahead of loadIntentData.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_notice_detail);
		initViews();
		loadIntentData();
	}

	/**
	 * Looks up every view and also builds the attachment popup and registers click listeners, so
	 * calling it again, as onPageLeave does, rebinds everything to the current layout.
	 */
	private void initViews() {
		backTopLayout = (RelativeLayout) this.findViewById(R.id.rl_notice_backtop);
		backButton = (Button) this.findViewById(R.id.bt_notice_back);
		countText = (TextView) this.findViewById(R.id.tv_notice_count_text);
		upwardButton = (ImageButton) this.findViewById(R.id.bt_notice_detail_upward);
		nextButton = (ImageButton) this.findViewById(R.id.bt_notice_detail_next);
		titleText = (TextView) this.findViewById(R.id.tv_notice_detial_title);
		fromText = (TextView) this.findViewById(R.id.tv_notice_detail_from);
		timeText = (TextView) this.findViewById(R.id.tv_notice_detail_time);
		attachCheckText = (TextView) this.findViewById(R.id.tv_notice_check_attachments);
		headTopLine = (ImageView) this.findViewById(R.id.iv_notice_head_top_line);
		contentWebView = (WebView) this.findViewById(R.id.wv_notice_detail_content);
		contentWebView.setBackgroundColor(this.getResources().getColor(R.color.color_common_bg));
		loadingLayout = (LinearLayout) this.findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		loadingIcon = (ImageView) loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// Passing 0 for both specs measures with UNSPECIFIED, so the icon reports its natural
		// height before layout, and the text below is given the same height to line up with it.
		loadingIcon.measure(0, 0);
		int height = loadingIcon.getMeasuredHeight();
		loadingText = (TextView) this.findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(height);
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
		initPopWindow();
		setListeners();
	}

	/**
	 * The popup is focusable, so it takes touches and keys while open; its white background is
	 * made fully transparent by alpha 0, so only the inflated rows are seen.
	 */
	private void initPopWindow() {
		attachPopupView = LayoutInflater.from(this).inflate(
				R.layout.page_notice_detail_attach_pop_window, null);
		attachLayout = (LinearLayout) attachPopupView.findViewById(R.id.ll_notice_atts1);
		attachPopup = new PopupWindow(attachPopupView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		attachPopup.setBackgroundDrawable(this.getResources().getDrawable(R.color.color_white));
		attachPopup.getBackground().setAlpha(0);
	}

	private void setListeners() {
		backTopLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		upwardButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		loadingLayout.setOnClickListener(this);
		attachCheckText.setOnClickListener(this);
	}

	/**
	 * The back button calls onLoadFailed, which onKeyDown also calls for the hardware back key.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_notice_back) {
			onLoadFailed();
		} else if (v.getId() == R.id.bt_notice_detail_upward) {
			showPrevious();
		} else if (v.getId() == R.id.bt_notice_detail_next) {
			showNext();
		} else if (v.getId() == R.id.ll_page_inner_loading) {
			// While the icon is visible a load is still running, so taps are ignored;
			// onNoticeNotFound hides the icon, and only then does a tap retry through
			// reloadNotice.
			if (loadingIcon.isShown()) {
			} else {
				reloadNotice();
			}
		} else if (v.getId() == R.id.tv_notice_check_attachments) {
			showAttachPopup(v);
		}
	}

	/**
	 * The width is 87 percent of the decor view, truncated: 1080 px gives 939.6, so 939. The popup
	 * opens under the tapped text, shifted 5 px right.
	 */
	private void showAttachPopup(View v) {
		int dWidth = this.getWindow().getDecorView().getWidth();
		int w = (int) (dWidth * 0.87f);
		attachPopup.setWidth(w);
		attachPopup.showAsDropDown(v, 5, 0);
	}

	/**
	 * Clears the view references after super.onDestroy; showProgress and hideProgress check these
	 * fields for null before using them.
	 */
	protected void onDestroy() {
		super.onDestroy();
		backButton = null;
		countText = null;
		upwardButton = null;
		nextButton = null;
		titleText = null;
		fromText = null;
		timeText = null;
		headImage = null;
		contentWebView = null;
		loadingLayout = null;
		loadingIcon = null;
		loadingAnimation = null;
		loadingText = null;
		backTopLayout = null;
		attachCheckText = null;
		headTopLine = null;
	}

	/**
	 * Back runs onLoadFailed but still returns the superclass result, so the default back handling
	 * happens as well.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onLoadFailed();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Creates the dialog on first use only; later calls reuse it and just replace the stored
	 * position, which onMyAlertDialogOkClick reads back.
	 */
	@Override
	public void confirmAttachmentDownload(int Position) {
		if (null == attachDialog) {
			attachDialog = new MyAlertDialog(this);
			attachDialog.setMessage(R.string.msg_notice_attachment_downlaod_alert_text);
			attachDialog.setListener(this);
			attachDialog.setKeyListener(this);
		}
		attachDialog.setData(Position);
		attachDialog.show();
	}

	/**
	 * Handles keys on the attachment dialog: back cancels it and is reported as consumed, and any
	 * other key is left to the dialog.
	 */
	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		boolean consume = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			attachDialog.cancel();
			consume = true;
		}
		return consume;
	}

	@Override
	public void onMyAlertDialogOkClick(View view) {
		// The position stored by confirmAttachmentDownload was autoboxed, so this cast unboxes it;
		// it assumes that confirmAttachmentDownload ran first.
		startDownload((Integer) attachDialog.getData());
	}

	@Override
	public void onMyAlertDialogCancelClick(View view) {
		attachDialog.cancel();
	}

	@Override
	public void updatePageLabel() {
		countText.setText(getPageLabel());
	}
	
	@Override
	public void updateNoticeViews() {
		titleText.setText(getSenderText());
	}
	
	@Override
	public void updateAttachmentViews() {
		fromText.setText(getSourceText());
		timeText.setText(getReceiveTimeText());
	}
	
	/**
	 * Configures the WebView on each call, then loads the notice HTML from getContentText with an
	 * empty base URL and history URL, read as UTF-8.
	 */
	@Override
	public void showNoticeInfo() {
		contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
		contentWebView.setBackgroundColor(this.getResources().getColor(R.color.color_common_bg));
		WebSettings settings = contentWebView.getSettings();
		settings.setLayoutAlgorithm(LayoutAlgorithm.NORMAL);
		settings.setRenderPriority(RenderPriority.HIGH);
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setLoadWithOverviewMode(true);
		settings.setTextSize(TextSize.LARGEST);
		settings.setDefaultFontSize(22);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		contentWebView.setWebChromeClient(new WebChromeClient());
		contentWebView.loadDataWithBaseURL("", this.getContentText(), "text/html", "UTF-8", "");
	}
	
	/**
	 * At either end of the list the matching arrow gets a fixed drawable instead of its button
	 * selector.
	 */
	@Override
	public void updatePageIndicator() {
		if (isFirstNotice()) {
			upwardButton.setBackgroundResource(R.drawable.mail_ico_upward02);
		} else {
			upwardButton.setBackgroundResource(R.drawable.email_detail_upward_button_selector);
		}
		if (isLastNotice()) {
			nextButton.setBackgroundResource(R.drawable.mail_ico_next02);
		} else {
			nextButton.setBackgroundResource(R.drawable.email_detail_next_button_selector);
		}
	}

	/**
	 * Adds one row to the popup per call and does nothing when name or descSize is null. The row
	 * text is descSize followed directly by fileSize, so "Plan.doc " and "12KB" show as "Plan.doc
	 * 12KB".
	 */
	@Override
	public void showAttachment(int position, String name, String descSize, int drawableId,
			String fileSize) {
		if(name==null||descSize==null){
			return;
		}
		View attachView = LayoutInflater.from(this).inflate(
				R.layout.item_notice_atts, null);
		
		TextView fuJian = (TextView) attachView.findViewById(R.id.tv_detail_fujian);
		ImageView postfixIcon = (ImageView) attachView.findViewById(R.id.iv_postfixIcon);
		  
		// The row's tag keeps the attachment position, and each row gets its own
		// AttachClickListener bound to this page.
		attachView.setTag(position);
		
		postfixIcon.setBackgroundResource(drawableId);
		
		attachLayout.addView(attachView);
		
		attachView.setOnClickListener(new AttachClickListener(this));
		
		fuJian.setText(descSize);
		
		fuJian.setText(fuJian.getText() + fileSize);
		
		// The first row added makes the check-attachments link and its top line visible.
		if(attachCheckText.getVisibility()!=View.VISIBLE){
			setAttachVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Empties the popup and hides the link and line, so showAttachment can refill them for the
	 * next notice.
	 */
	@Override
	public void clearAttachments() {
		attachLayout.removeAllViews();
		setAttachVisibility(View.GONE);
	}
	
	private void setAttachVisibility(int state){
		attachCheckText.setVisibility(state);
		headTopLine.setVisibility(state);
	}

	@Override
	public void showProgress() {
		if (loadingLayout != null) {
			contentWebView.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingText.setText(this.getResources().getString(R.string.str_tv_loading_text));
			loadingAnimation.start();
		}
	}

	@Override
	public void hideProgress() {
		if (contentWebView != null && loadingLayout != null) {
			contentWebView.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}

	/**
	 * Turns the loading screen into an error message by hiding the icon, which also lets a tap on
	 * the layout trigger reloadNotice.
	 */
	@Override
	public void onNoticeNotFound() {
		if (loadingLayout.isShown()) {
			loadingIcon.setVisibility(View.GONE);
			loadingText
					.setText(this.getResources().getString(R.string.str_tv_get_data_err_text));
		}
		if(attachCheckText.getVisibility()==View.VISIBLE){
			setAttachVisibility(View.GONE);
		}
	}

	/**
	 * When the window regains focus while the loading layout is showing, the animation is
	 * restarted; if it is already running it is stopped first so that start takes effect again.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && loadingLayout.isShown()) {
			if (loadingAnimation.isRunning()) {
				loadingAnimation.stop();
				loadingAnimation.start();
			} else {
				loadingAnimation.start();
			}
		}
	}

	/**
	 * Leaving the page rebinds all views and listeners through initViews.
	 */
	@Override
	public void onPageLeave() {
		initViews();
	}

	@Override
	public void onBindComplete() {
		// Nothing to do on this page.
	}

}

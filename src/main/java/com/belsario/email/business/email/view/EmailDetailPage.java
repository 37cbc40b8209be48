/*
 * Shows one mail's details in an Android activity built on EmailDetailFun. initViews inflates the
 * layout, caches the widgets and leaves most action buttons disabled; onCreate then calls
 * loadMail(0). The overridden hooks (showMailInfo, clearMailViews, hideProgress, showEmptyState,
 * showErrorState, refreshNavigation, refreshMailInfo and others) fill the header, body and
 * attachment rows and switch the toolbar buttons on or off. One onClick routes every tap to a
 * superclass action. Delete goes through a ConfirmDialog, and an attachment tap goes through a
 * MyAlertDialog whose data carries the attachment index.
 */
package com.belsario.email.business.email.view;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;
import com.belsario.core.view.AlertKeyListener;
import com.belsario.core.view.ConfirmDialog;
import com.belsario.core.view.SaveDialogListener;
import com.belsario.core.view.MyAlertDialog;
import com.belsario.core.view.MyAlertDialogListener;
import com.belsario.email.R;
import com.belsario.email.business.email.controller.EmailDetailFun;

/**
 * 邮件详情视图
 * <p>Title: 邮件详情视图[EmailDetailPage]</p>
 */
public class EmailDetailPage extends EmailDetailFun implements View.OnClickListener, MyAlertDialogListener, AlertKeyListener, SaveDialogListener {

	/**
	 * 发件人，收件人，主题等部件
	 */
	private TextView senderView, receiverView, ccView, themeView, receiverDateView; 
	
	/**
	 * 正文显示
	 */
	private WebView contentWebView;
	/**
	 * Plain-text alternative to contentWebView; showMailInfo makes exactly one of the two visible.
	 */
	private TextView contentView;
	
	/**
	 * 更多详情布局，图标，文本
	 */
	private LinearLayout showDetailLayout ;
	private ImageView showOrHideIcon ;
	/**
	 * Its text doubles as the expand/collapse state: toggleDetail compares it with the show-detail
	 * string to decide which way to switch.
	 */
	private TextView showOrHideText ;
	
	/**
	 * 收件人布局,抄送布局，时间布局，附件布局,收件人抄送分割线
	 */
	private LinearLayout receiverLayout , ccLayout, dataLayout, attsLayout;
	/**
	 * Divider between the receiver and cc rows, visible only while details are expanded.
	 */
	private ImageView receiverCcLine ;

	/**
	 * 标题部件
	 */
	private TextView titleView ;
	
	/**
	 * 编辑部件
	 */
	private ImageButton replyButton ;
	private ImageButton replyAllButton ;
	private ImageButton forwardButton ;
	private ImageButton deleteButton;
	/**
	 * initViews disables all five buttons, and later callbacks re-enable them, so a button's
	 * enabled state always reflects the last callback that ran.
	 */
	private ImageButton newEmailButton ;

	/**
	 * 返回部件
	 */
	private Button backButton ;
	
	/**
	 * 上一封，下一封部件
	 */
	private ImageButton upwardButton ;
	private ImageButton nextButton ;
	
	/**
	 * 删除确认对话框
	 */
	private ConfirmDialog dialog = null ;
	
	/**
	 * 页内加载布局（加载中或失败）
	 */
	private LinearLayout innerLoadingLayout = null ;
	private ImageView loadingIcon = null ;
	private AnimationDrawable loadingAnimation = null ;
	/**
	 * loadingIcon's background must be an AnimationDrawable, because initViews casts it into
	 * loadingAnimation.
	 */
	private TextView loadingTextView = null ;
	
	/**
	 * initViews registers this activity as its click listener.
	 */
	private RelativeLayout backToTopLayout ;
	
	/**
	 * 附件下载提示对话框
	 */
	private MyAlertDialog alertDialog=null;

	/**
	 * 加载页面部件
	 */
	private void initViews() {
		// Must come before every findViewById, which would return null without an inflated layout.
		// Calling it again (see showProgress) replaces all the cached views.
		setContentView(R.layout.page_email_detail);
		
		backToTopLayout = (RelativeLayout)findViewById(R.id.rl_backtop);
		backToTopLayout.setOnClickListener(this);
		
		// 发件人，收件人，主题，抄送等部件
		titleView = (TextView) findViewById(R.id.tv_detail_title);
		receiverView = (TextView) findViewById(R.id.tv_detail_receiver);
		senderView = (TextView) findViewById(R.id.tv_detail_sender);
		ccView = (TextView) findViewById(R.id.tv_detail_cc);
		receiverDateView =  (TextView) findViewById(R.id.tv_detail_receiver_date);
		themeView = (TextView) findViewById(R.id.tv_detail_theme);
		
		contentWebView = (WebView)findViewById(R.id.wv_detail_content) ;
		contentView = (TextView) findViewById(R.id.tv_detail_content);
		
		receiverLayout = (LinearLayout) findViewById(R.id.ll_reveicer);
		// The receiver, cc, date and attachment sections start hidden; showDetail and showMailInfo
		// reveal them.
		receiverLayout.setVisibility(View.GONE);
		ccLayout = (LinearLayout) findViewById(R.id.ll_cc);
		ccLayout.setVisibility(View.GONE);
		dataLayout = (LinearLayout) findViewById(R.id.ll_data);
		dataLayout.setVisibility(View.GONE);
		attsLayout = (LinearLayout) findViewById(R.id.ll_atts);
		attsLayout.setVisibility(View.GONE);
		
		receiverCcLine = (ImageView)findViewById(R.id.im_receiverandcc_line);
		receiverCcLine.setVisibility(View.GONE);
	
		// 返回部件
		backButton = (Button) findViewById(R.id.b_back);
		backButton.setOnClickListener(this);

		// 编辑部件 回复， 回复所有， 转发， 删除， 新邮件按钮
		replyButton = (ImageButton) findViewById(R.id.btn_reply);
		replyButton.setOnClickListener(this);
		replyAllButton = (ImageButton) findViewById(R.id.btn_replyAll);
		replyAllButton.setOnClickListener(this);
		forwardButton = (ImageButton) findViewById(R.id.btn_forward);
		forwardButton.setOnClickListener(this);
		deleteButton = (ImageButton) findViewById(R.id.btn_delete);
		deleteButton.setOnClickListener(this);
		newEmailButton = (ImageButton) findViewById(R.id.btn_newEmail) ;
		newEmailButton.setOnClickListener(this);

		// 上一封下一封部件
		upwardButton = (ImageButton) findViewById(R.id.bt_email_detail_upward);
		upwardButton.setOnClickListener(this);
		nextButton = (ImageButton) findViewById(R.id.bt_email_detail_next);
		nextButton.setOnClickListener(this);
		
		// 详情隐藏部件
		showDetailLayout = (LinearLayout) findViewById(R.id.ll_showdetailorhide);
		showDetailLayout.setOnClickListener(this);
		showOrHideIcon = (ImageView) findViewById(R.id.iv_showorhide);
		showOrHideIcon.setBackgroundResource(R.drawable.ico_drop_for_more);
		showOrHideText = (TextView) findViewById(R.id.tv_showorhide);
		showOrHideText.setText(getResources().getString(R.string.str_btn_showdetail));
		
		// 页内加载布局部件
		innerLoadingLayout = (LinearLayout)findViewById(R.id.ll_page_inner_loading);
		innerLoadingLayout.setOnClickListener(this);
		innerLoadingLayout.setOnClickListener(this);
		loadingIcon = (ImageView)innerLoadingLayout.findViewById(R.id.iv_page_inner_loading);
		// Measuring with UNSPECIFIED specs gives the icon's natural height, which becomes the text
		// row's height, so the row keeps that height after showEmptyState hides the icon.
		loadingIcon.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int h = loadingIcon.getMeasuredHeight();
		loadingTextView = (TextView)this.findViewById(R.id.tv_page_inner_loading_text);
		loadingTextView.setHeight(h);
		// Throws ClassCastException if the layout gives the icon any background other than an
		// AnimationDrawable.
		loadingAnimation = (AnimationDrawable)loadingIcon.getBackground();
		
		// 设置不可用
		replyButton.setEnabled(false);
		replyAllButton.setEnabled(false);
		deleteButton.setEnabled(false);
		forwardButton.setEnabled(false);
		newEmailButton.setEnabled(false);

	}

	/**
	 * 显示或不显示更多详情
	 */
	private void toggleDetail() {
		// If the label still reads "show detail", the details are hidden, so expand them;
		// otherwise collapse them. The in-progress flag set here is the one resetDisplay checks.
		if (showOrHideText.getText().toString().equals(getResources().getString(R.string.str_btn_showdetail)))
		{
			showDetail();
			setInProgress(true) ;
		} else {
			hideDetail();
			setInProgress(false) ;
		}
	}

	/**
	 * 显示更多详情
	 */
	private void showDetail() {
		showOrHideText.setText(getResources().getString(R.string.str_btn_hide));
		// The old background is cleared before the arrow resource is swapped in.
		showOrHideIcon.setBackgroundDrawable(null);
		showOrHideIcon.setBackgroundResource(R.drawable.ico_up_for_less);
		// Receiver and cc rows appear only when they have text, but the date row and divider
		// always appear. An empty cc therefore leaves that row hidden.
		if (!receiverView.getText().toString().equals(""))
		{
			receiverLayout.setVisibility(View.VISIBLE);
		}
		if (!ccView.getText().toString().equals(""))
		{
			ccLayout.setVisibility(View.VISIBLE);
		}
		dataLayout.setVisibility(View.VISIBLE);
		receiverCcLine.setVisibility(View.VISIBLE);
	}

	/**
	 * 隐藏详情部分
	 */
	private void hideDetail() {
		showOrHideText.setText(getResources().getString(R.string.str_btn_showdetail));
		showOrHideIcon.setBackgroundDrawable(null);
		showOrHideIcon.setBackgroundResource(R.drawable.ico_drop_for_more);
		
		// Collapsing hides every section unconditionally, whatever showDetail revealed.
		receiverLayout.setVisibility(View.GONE);
		ccLayout.setVisibility(View.GONE);
		dataLayout.setVisibility(View.GONE);
		receiverCcLine.setVisibility(View.GONE);
	}

	/**
	 * 附件点击事件
	 */
	@Override
	public void confirmAttachmentDownload(int position) {
		// The dialog is built once and reused. setData overwrites the stored index on every tap,
		// so onMyAlertDialogOkClick always reads the most recently tapped attachment.
		if (alertDialog==null) {
			alertDialog = new MyAlertDialog(this);
			alertDialog.setMessage(R.string.msg_email_attachment_downlaod_alert_text);
			alertDialog.setListener((MyAlertDialogListener)this);
			alertDialog.setKeyListener((AlertKeyListener)this);
		}
		alertDialog.setData(position);
		alertDialog.show();
	}

	@Override
	public void setContentVisible(boolean isVisible) {
		// Only the delete button follows this flag.
		deleteButton.setEnabled(isVisible);
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent keyEvent) {
		boolean retValue = false;
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
				// The back key cancels the attachment dialog and is consumed; other keys return
				// false. alertDialog is non-null here because this listener is registered only
				// when confirmAttachmentDownload creates it.
				alertDialog.cancel();
			retValue = true;
		}
		return retValue;
	}

	@Override
	public void onConfirm() {
		// Runs after the delete confirmation; dialog was set by showConfirmDialog. The dialog is
		// dismissed before requestMailDetail is called.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		requestMailDetail();
	}

	@Override
	public void setLoadingState(boolean isLoading) {
		// true enables and false disables the four action buttons; newEmailButton is left
		// untouched.
		replyButton.setEnabled(isLoading);
		replyAllButton.setEnabled(isLoading);
		deleteButton.setEnabled(isLoading);
		forwardButton.setEnabled(isLoading);
	}

	@Override
	public void onCancel() {
		// Undoes the delete branch of onClick, re-enabling all five buttons it disabled.
		replyButton.setEnabled(true);
		replyAllButton.setEnabled(true);
		deleteButton.setEnabled(true);
		forwardButton.setEnabled(true);
		newEmailButton.setEnabled(true) ;

		if (dialog.isShowing()) {
			dialog.dismiss();
		}	
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only delegates; touch dispatch is unchanged.
		return super.dispatchTouchEvent(ev) ;
	}

	/**
	 * Each call creates a new ConfirmDialog and replaces the field, which is the instance
	 * onConfirm and onCancel later dismiss.
	 */
	public void showConfirmDialog(String text) {
		// 弹出确认对话框
		dialog = new ConfirmDialog(this, R.style.MyDialog, text);
		dialog.setListener(this) ;
		dialog.show();
	}

	/**
	 * 开始插入数据
	 */
	@Override
	public void showMailInfo() {
		// 发件人，收件人等初始化设置
		receiverView.setText(getSender()) ;
		senderView.setText(getFolderName()) ;
		ccView.setText(getCc()) ;
		receiverDateView.setText(getSendDate()) ;
		
		// The body comes from getMailId(). A non-null value for which isValidValue is false is
		// shown as plain text; anything else, null included, is loaded into the WebView as HTML.
		String content = getMailId();
		if(content != null && !isValidValue(content)){
			contentView.setVisibility(View.VISIBLE);
			contentWebView.setVisibility(View.GONE) ;
			contentView.setText(content) ;
		} else {
			contentView.setVisibility(View.GONE);
			contentWebView.setVisibility(View.VISIBLE) ;
			contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
			contentWebView.setBackgroundColor(getResources().getColor(R.color.color_common_bg));
			WebSettings settings = contentWebView.getSettings() ;
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
			settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			settings.setLoadWithOverviewMode(true);
			settings.setTextSize(WebSettings.TextSize.NORMAL);
			contentWebView.setWebChromeClient(new WebChromeClient());
			// Empty base and history URLs, MIME type text/html, UTF-8 encoding.
			contentWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
		}

		// The subject row shows getBcc(). When attachments exist, a placeholder token is appended
		// and then drawn as an icon.
		String bcc = getBcc();
		titleView.setText(getPositionText());
		// The attachment block runs only if the name array is non-null, non-empty and its first
		// entry is non-empty. Later empty entries are skipped inside the loop.
		if(getAttachmentNames() != null && getAttachmentNames().length != 0 && !getAttachmentNames()[0].equals("")){
			bcc += "  [isAtts]";
			SpannableStringBuilder builder = new SpannableStringBuilder(bcc);
			Drawable d = getResources().getDrawable(R.drawable.mail_atts);
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			ImageSpan span = new ImageSpan(d,ImageSpan.ALIGN_BOTTOM) ; 
			// Example: bcc "Hello" becomes "Hello  [isAtts]" (15 chars), and the span covers
			// indices 7 to 15, so the icon replaces the whole token.
			builder.setSpan(span, bcc.indexOf("[isAtts]"), bcc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			themeView.setText(builder);
		
			// 显示附件信息
			attsLayout.setVisibility(View.VISIBLE);
			// Clears the old rows so that showing another mail does not stack its attachments
			// under the previous ones.
			attsLayout.removeAllViews();
			for(int i=0; i<getAttachmentNames().length; i++){
				if(!getAttachmentNames()[i].equals("")){
					View flowView = LayoutInflater.from(this).inflate(R.layout.item_email_att, null);
					TextView tv_fujian = (TextView)flowView.findViewById(R.id.tv_detail_fujian);
					ImageView iv_icon = (ImageView)flowView.findViewById(R.id.iv_postfixIcon);
					
					// 给附件视图设置标签
					flowView.setTag(i);
					iv_icon.setBackgroundResource(AppUtils.getFileIconRes(this, getAttachmentNames()[i]));

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// The top margin of 10 is in raw pixels, not dp.
					params.setMargins(0, 10, 0, 0);
					flowView.setLayoutParams(params);
					attsLayout.addView(flowView);
					flowView.setOnClickListener(new EmailDetailClickListener(this));
					
					String fileName = getAttachmentNames()[i] ;
					String fileSize = "" ;
					String[] sizes = getAttachmentSizes() ;
					// Sizes are optional and matched by index. Example: name "a.pdf" with size "
					// 12K " renders as "a.pdf(12K)", while a missing or blank size gives just
					// "a.pdf".
					if (sizes != null && i < sizes.length) {
						String size = sizes[i].trim() ;
						if (size != null && !"".equals(size)) {
							fileSize = "(" + size + ")" ;
						}
					}
					tv_fujian.setText(fileName + fileSize);
				}
			}
		} else {
			attsLayout.setVisibility(View.GONE);
			themeView.setText(bcc);
		}

		// 设置编辑按钮
		if (getMailType().equals("1"))
		{
			// Type "1" shows and enables all five actions.
			replyButton.setVisibility(android.view.View.VISIBLE);
			replyAllButton.setVisibility(android.view.View.VISIBLE);
			deleteButton.setVisibility(android.view.View.VISIBLE);
			forwardButton.setVisibility(android.view.View.VISIBLE);
			newEmailButton.setVisibility(android.view.View.VISIBLE);
			
			replyButton.setEnabled(true);
			replyAllButton.setEnabled(true);
			deleteButton.setEnabled(true);
			forwardButton.setEnabled(true);
			newEmailButton.setEnabled(true);
			
		} else if (getMailType().equals("3"))
		{
			// Type "3" hides both reply buttons and enables the rest. Any other type leaves the
			// buttons as they were.
			replyButton.setVisibility(android.view.View.GONE);
			replyAllButton.setVisibility(android.view.View.GONE);
			deleteButton.setVisibility(android.view.View.VISIBLE);
			forwardButton.setVisibility(android.view.View.VISIBLE);
			newEmailButton.setVisibility(android.view.View.VISIBLE);
			
			deleteButton.setEnabled(true);
			forwardButton.setEnabled(true);
			newEmailButton.setEnabled(true);
		}
	}

	@Override
	public void showEmptyState() {
		// Acts only while the loading panel is visible. It hides the spinner and shows error text,
		// and with the spinner gone, tapping the panel triggers reloadMail in onClick.
		if (innerLoadingLayout.isShown()) {
			replyButton.setEnabled(false);
			replyAllButton.setEnabled(false);
			deleteButton.setEnabled(false);
			forwardButton.setEnabled(false);
			newEmailButton.setEnabled(true) ;

			loadingIcon.setVisibility(View.GONE);
			loadingTextView.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
	}

	@Override
	public void showErrorState() {
		// Re-enables all five actions.
		replyButton.setEnabled(true);
		replyAllButton.setEnabled(true);
		deleteButton.setEnabled(true);
		forwardButton.setEnabled(true);
		newEmailButton.setEnabled(true) ;
	}

	@Override
	public void refreshNavigation() {
		if (isFirstMail()) {
			// At the first or last mail the arrow gets a fixed drawable; otherwise it gets a
			// selector drawable.
			upwardButton.setBackgroundResource(R.drawable.mail_ico_upward02);
		} else {
			upwardButton.setBackgroundResource(R.drawable.email_detail_upward_button_selector);
		}
		
		if (isLastMail()) {
			nextButton.setBackgroundResource(R.drawable.mail_ico_next02);
		} else {
			nextButton.setBackgroundResource(R.drawable.email_detail_next_button_selector);
		}
	}

	@Override
	public void refreshMailInfo() {
		// An empty id list closes the page; the buttons are re-enabled in either case.
		if (getMailIdList().isEmpty()) {
			closePage();
		} else {
			titleView.setText(getPositionText()) ;
		}

		replyButton.setEnabled(true);
		replyAllButton.setEnabled(true);
		deleteButton.setEnabled(true);
		forwardButton.setEnabled(true);
		newEmailButton.setEnabled(true);
	}

	@Override
	public void clearMailViews() {
		// Covers the WebView with the loading panel and starts the spinner. The log line runs even
		// when the panel is null.
		if (innerLoadingLayout != null) {
			contentWebView.setVisibility(View.GONE);
			innerLoadingLayout.setVisibility(View.VISIBLE);
			loadingIcon.setVisibility(View.VISIBLE);
			loadingTextView.setText(getResources().getString(R.string.str_tv_loading_text));
			loadingAnimation.start();
		}
		DebugLog.log("showPageInnerLoading_callback()", "ll_pageInnerLoading != null") ;
	}

	@Override
	public void hideProgress() {
		// Reverses clearMailViews: hides the panel, shows the WebView and stops the animation.
		if (contentWebView != null && innerLoadingLayout != null) {
			contentWebView.setVisibility(View.VISIBLE) ;
			innerLoadingLayout.setVisibility(View.GONE);
			loadingAnimation.stop();
		}
	}

	@Override
	public void resetDisplay() {
		// Collapses the details only if the in-progress flag is set, which toggleDetail does when
		// it expands them.
		if (isInProgress()) {
			hideDetail() ;	
		}	
	}
	
	/**
	 * 按钮事件监听
	 */
	@Override
	public void onClick(View v) {
		// Three ids lead to toggleDetail, but initViews registers a listener only on the
		// ll_showdetailorhide layout.
		if (v.getId() == R.id.ll_showdetailorhide) {
			toggleDetail();
		}
		else if (v.getId() == R.id.tv_showorhide) {
			toggleDetail();
		}
		else if (v.getId() == R.id.iv_showorhide)
		{
			toggleDetail();
		}
		else if (v.getId() == R.id.btn_reply) 
		{
			replyMail() ;
		} 
		else if (v.getId() == R.id.btn_replyAll) 
		{
			replyAllMail() ;
		} 
		else if (v.getId() == R.id.btn_forward) 
		{
			forwardMail() ;
		}
		else if (v.getId() == R.id.btn_delete) 
		{
			// All actions stay disabled while the delete confirmation is open. onCancel re-enables
			// them, and onConfirm calls requestMailDetail.
			replyButton.setEnabled(false);
			replyAllButton.setEnabled(false);
			deleteButton.setEnabled(false);
			forwardButton.setEnabled(false);
			newEmailButton.setEnabled(false);

			String deleteText = getResources().getString(R.string.str_tv_mail_dialog_delete_content);
			showConfirmDialog(deleteText);
		}
		else if (v.getId() == R.id.btn_newEmail)
		{
			composeNewMail() ;
		}
		else if (v.getId() == R.id.b_back) 
		{
			closePage() ;
		} 
		else if (v.getId() == R.id.bt_email_detail_upward)
		{
			showPrevMail() ;
		} 
		else if (v.getId() == R.id.bt_email_detail_next) 
		{
			showNextMail() ;
		} 
		else if (v.getId() == R.id.ll_page_inner_loading) 
		{
			// A tap reloads only when the spinner is hidden, that is, after showEmptyState has
			// shown the error text.
			if (!loadingIcon.isShown()) {
				reloadMail() ;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView inside initViews, or Android throws
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initViews() ;
		// Loading starts only after initViews, because the callbacks touch the cached views.
		loadMail(0) ;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the view references. Any callback that arrives after destruction and uses these
		// fields would hit a NullPointerException.
		senderView = null ;
		receiverView = null ;
		ccView = null ;
		themeView = null ;
		receiverDateView = null ;
	
		contentWebView = null ;
		
		showDetailLayout = null ;
		showOrHideIcon = null ;
		showOrHideText = null ;
		
		receiverLayout = null ;
		ccLayout = null ;
		receiverCcLine = null ;
		dataLayout = null ;
		attsLayout = null ;
		
		replyButton = null ;
		replyAllButton = null ;
		forwardButton = null ;
		deleteButton = null ;
		newEmailButton = null ;
		
		backButton = null ;
		
		titleView = null ;
		
		upwardButton = null ;
		nextButton = null ;
		
		dialog = null ;
		
		innerLoadingLayout = null ;
		loadingIcon = null ;
		loadingAnimation = null ;
		loadingTextView = null ;

		backToTopLayout = null ;
		contentView = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// finish() is called, then the key is still passed to super and its result returned.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onMyAlertDialogCancelClick(View view) {
		alertDialog.cancel();
	}

	@Override
	public void onMyAlertDialogOkClick(View view) {
		// setData received the position autoboxed as an Integer, so the cast restores the index.
		openDownloadPage((Integer)alertDialog.getData());
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		DebugLog.log("zhc", "onWindowFocusChanged()=" + hasFocus) ;
		DebugLog.log("zhc", "ll_pageInnerLoading.isShown()=" +innerLoadingLayout.isShown()) ;
		if (hasFocus) {
			// An AnimationDrawable started before the window has focus may not animate, so it is
			// started again when focus returns. Stopping first restarts a running animation from
			// its first frame.
			if (innerLoadingLayout.isShown()) {
				if (loadingAnimation.isRunning()) {
					loadingAnimation.stop() ;
					loadingAnimation.start() ;
				} else {
					loadingAnimation.start() ;
				}
			}
		} 
	}

	@Override
	public void showProgress() {
		// Calls initViews again, which re-inflates the layout, rebinds the listeners, disables the
		// actions and collapses the details.
		initViews() ;
		
	}

}

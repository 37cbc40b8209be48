/*
 * Shows the details of one affair and lets the user download its attachments. onCreate sets the
 * window and layout, then initViews binds the views and calls requestDetail. The overridden hooks
 * showLoadingView, hideLoadingView and resetViews switch between a loading panel and the scroll
 * content. showAffairDetail builds one row for each info item except the last, with a label and an
 * HTML value, and uses the last item for the attachment list. confirmAttachmentDownload keeps the
 * chosen position in a reusable dialog, and its OK callback passes that position to
 * openFileDownload.
 */
package com.belsario.affairs.business.affairs.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belsario.affairs.R;
import com.belsario.affairs.business.affairs.controller.AffairDetailFun;
import com.belsario.affairs.business.affairs.model.InfoItem;
import com.belsario.affairs.business.affairs.model.TaskInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.view.AlertKeyListener;
import com.belsario.core.view.MyAlertDialog;
import com.belsario.core.view.MyAlertDialogListener;

import java.util.ArrayList;
import java.util.List;

public class AffairsDetailPage extends AffairDetailFun implements OnClickListener, MyAlertDialogListener, AlertKeyListener{
	
	private ImageView backButton=null;
	private LinearLayout listLayout=null;
	private TextView suggestionButton=null;
	private LinearLayout loadingLayout=null;
	private ImageView loadingIcon=null;
	private AnimationDrawable loadingAnimation=null;
	private TextView loadingText=null;
	private ScrollView scrollView=null;
	private TextView titleText=null;
	private Button flowButton=null;
	private MyAlertDialog alertDialog=null;
	
	/**
	 * 设置布局：内容较长时使用纵向布局
	 */
	private View onResult(InfoItem info){
		View view=null;
		String columnName=info.getColumnValue();
		// The length of the column value decides the layout, not the name, and null counts as 0. A
		// 25-character value reaches 20 and gets the vertical layout; a 12-character value gets
		// the horizontal one.
		int width=columnName==null?0:columnName.length();
		if(width>=20){
			view=LayoutInflater.from(this).inflate(R.layout.item_affairs_detail_info_vertical, null);
		}
		else{
			view=LayoutInflater.from(this).inflate(R.layout.item_affairs_detail_info_horizontal, null);
		}
		return view;
	}
	
	/**
	 * 根据内容长度创建不同view
	 * @param info 展示的信息对象
	 * @param isLast 是否是最后一条信息
	 */
	private View createInfoRow(InfoItem info,boolean isLast){
		View view = onResult(info);
		fillInfoRow(info, view);
		//如果是最后一条信息，隐藏下面的分隔线
		if(isLast) {
			// INVISIBLE keeps the divider's space in the layout and only stops it from being
			// drawn.
			view.findViewById(R.id. iv_affairs_detail_info_line ).setVisibility( View.INVISIBLE );
		}
		return view ;
	}
	
	/**
	 * 填充view
	 * @param info 展示的信息对象
	 */
	private void fillInfoRow(InfoItem info, View view) {
		TextView textView=(TextView)view.findViewById(R.id.tv_affairs_column_name);
		String columnName=info.getColumnName();
		// String.valueOf turns a null name into the text "null" before the colon string is
		// appended.
		columnName=new StringBuilder(String.valueOf(columnName))
		.append(getResources().getString(R.string.str_tv_student_colon)).toString();
		textView.setText(columnName);
		WebView wv_affairs_column_value=(WebView)view.findViewById(R.id.wv_affairs_column_value);

		//编码设置utf-8
		wv_affairs_column_value.getSettings().setDefaultTextEncodingName("utf-8");
		//设置背景色
		wv_affairs_column_value.setBackgroundColor(getResources().getColor(R.color.color_common_bg));
		
		 //布局模式、算法、网页特征、缓存模式
		WebSettings webSettings = wv_affairs_column_value.getSettings();
		// SINGLE_COLUMN moves the content into one column as wide as the view.
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); 
        // Cached resources are used whenever they exist, even if stale, and the network is used
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        
		// The value is loaded as HTML, so any markup in it is rendered rather than shown as text.
		wv_affairs_column_value.loadDataWithBaseURL("", info.getColumnValue(), "text/html", "UTF-8", "");
		
	}
	
	/**
	 * 显示附件
	 */
	private void showAttachments(InfoItem infoItem) {
		LinearLayout ll_affairs_att_list=(LinearLayout) findViewById(R.id.ll_affairs_att_list);
		
		// The attachment section stays hidden unless both the id list (column name) and the name
		// list (column value) are non-empty.
		if(infoItem.getColumnName()==null||"".equals(infoItem.getColumnName())||
				infoItem.getColumnValue()==null||"".equals(infoItem.getColumnValue())){
			return;
		}
		
		// These inherited arrays are the ones createAttachmentView reads by index. Ids and sizes
		// are split on commas.
		attachmentIds=infoItem.getColumnName().split(",");
		attachmentSizes=infoItem.getSize().split(",");
		// The pipe is escaped because split takes a regex, and blank pieces are dropped. "a.doc|
		// |b.pdf" gives ["a.doc", "b.pdf"].
		String vlaues[]=infoItem.getColumnValue().trim().split("\\|");
		List<String> retValues=new ArrayList<String>();
		for (int index = 0; index < vlaues.length; index++) {
			if (!"".equals(vlaues[index].trim())) {
				retValues.add(vlaues[index]);
			}
		}
		attachmentNames=new String[retValues.size()];
		for (int index = 0; index < retValues.size(); index++) {
			attachmentNames[index]=retValues.get(index);
		}
		if (attachmentIds == null || attachmentNames == null)
			return;
		// One row is built per id, and each row reads the name at the same index, so the name list
		// must be at least as long as the id list.
		int size = attachmentIds.length;
		for (int i = 0; i < size; i++) {
			ll_affairs_att_list.addView(createAttachmentView(i));
		}
		ll_affairs_att_list.setVisibility(View.VISIBLE);
	}
	
	
	private void setScrollVisible(boolean isVisible){
		if(isVisible)scrollView.setVisibility(View.VISIBLE);
		else scrollView.setVisibility(View.GONE);
	}
	
	
	/**
	 * 创建附件布局对象
	 */
	private View createAttachmentView(int index) {
		View view = null;
		view=LayoutInflater.from(this).inflate(R.layout.item_email_att,null);
		TextView tv_detail_fujian=(TextView)view.findViewById(R.id.tv_detail_fujian);
		ImageView iv_postfixIcon=(ImageView) view.findViewById(R.id.iv_postfixIcon);		
		// The row's index is stored on the view itself, so the listener created below can tell the
		// rows apart.
		view.setTag(Integer.valueOf(index));
		String attachmentName=attachmentNames[index];
		// A size is optional for each index. A missing or blank size leaves the plain name;
		// otherwise "a.doc" with size "12KB" becomes "a.doc(12KB)".
		if (attachmentSizes!=null&&attachmentSizes.length>0&&index<attachmentSizes.length) {
			String result=attachmentSizes[index];
			if (result!=null&&!"".equals(result.trim())) {
				attachmentName=new StringBuilder(String.valueOf(attachmentName))
			    .append("(")
			    .append(result)
			    .append(")")
			    .toString();
			}
		}
		
		tv_detail_fujian.setText(attachmentName);
		//根据后缀设置图标
		iv_postfixIcon.setBackgroundResource(AppUtils.getFileIconRes(this, attachmentName));
		view.setOnClickListener(new DetailPageClickListener(this));

		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		//设置间距
		layoutParams.setMargins(5, 5, 5, 5);
		view.setLayoutParams(layoutParams);
		return view;
	}
	/**
	 * 初始化页面布局并启动加载
	 */
	private void initViews(){
		flowButton=(Button) findViewById(R.id.bt_affairs_flow);
		flowButton.setOnClickListener(this);
		
		backButton=(ImageView) findViewById(R.id.bt_affairs_detail_back);
		backButton.setOnClickListener(this);
	
		listLayout=(LinearLayout)findViewById(R.id.ll_affairs_detail_list);
		scrollView=(ScrollView) findViewById(R.id.sv_affairs_detail);
		suggestionButton=(TextView) findViewById(R.id.bt_affairs_detail_suggestion);
		suggestionButton.setOnClickListener(this);
		// The button starts disabled, and only setLoadingState changes that.
		suggestionButton.setEnabled(false);
		
		titleText=(TextView) findViewById(R.id.tv_affair_detail_title);
		
		//对动画图片的设置
		loadingLayout=(LinearLayout)findViewById(R.id.ll_page_inner_loading);
		// onClick compares against this id to recognise taps on the loading panel.
		loadingLayout.setId(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		
		loadingIcon=(ImageView)loadingLayout.findViewById(R.id.iv_page_inner_loading);
		// Measuring with 0, 0 (unspecified) gives the icon's natural height before any layout
		// pass, so the text can be given the same height.
		loadingIcon.measure(0, 0);
		int height=loadingIcon.getMeasuredHeight();
		loadingText=(TextView)findViewById(R.id.tv_page_inner_loading_text);
		//TextView的高度和ImageView一致，保证图片、文字的居中显示
		loadingText.setHeight(height);
		// The icon's background must be an AnimationDrawable, or this cast throws.
		loadingAnimation=(AnimationDrawable) loadingIcon.getBackground();
		//对详情页面的加载服务
		requestDetail();
	}
	@Override
	public void confirmAttachmentDownload(int postion){
		// The dialog is built once and then reused, and only its data changes with each request.
		if(alertDialog==null){
			alertDialog=new MyAlertDialog(this);
			alertDialog.setMessage(R.string.msg_affairs_attachment_downlaod_alert_text);
			alertDialog.setListener(this);
			alertDialog.setKeyListener(this);
		}
		// The tapped position travels with the dialog and is read back in onMyAlertDialogOkClick.
		alertDialog.setData(Integer.valueOf(postion));
		alertDialog.show();
	}
	@Override
	public void showAffairDetail(TaskInfo taskInfo) {
		try{
			// Null or empty detail goes to resetViews, which shows the error text only while the
			// loading panel is visible.
			if(taskInfo==null||taskInfo.getInfoItems()==null||
					taskInfo.getInfoItems().size()==0){
				//返回数据不合法，加载出错界面
				resetViews();
				return;
			}
			titleText.setText(getAffairsTitle());
			List<InfoItem> infoItems= taskInfo.getInfoItems();
			int len=infoItems.size();
			// The last item is reserved for attachments. With 4 items, rows 0 to 2 are added, row
			// 2 (i == len-2) hides its divider, and item 3 is checked as the attachment. A single
			// item produces no rows.
			for (int i = 0; i < len-1; i++) {
				InfoItem item=infoItems.get(i);
				boolean isLast=i==len-2;
				listLayout.addView(createInfoRow(item, isLast));
			}
			//提取附件详细信息
			InfoItem item=infoItems.get(len-1);
			if(item!=null&&item.isAttachment()){
				showAttachments(item);
			}
		}
		catch (Exception e) {
			// Any failure is printed and swallowed, and rows already added stay on screen.
			e.printStackTrace();
		}
	}

	@Override
	public void setLoadingState(boolean isLoading) {
		// The button is enabled exactly when the flag passed in is true.
		suggestionButton.setEnabled(isLoading);
	}

	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		boolean handled=false;
		if(keyCode== KeyEvent.KEYCODE_BACK){
			// This key listener is attached to the dialog; back cancels it and reports the key as
			// consumed.
			alertDialog.cancel();
			handled=true;
		}
		
		return handled;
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
		// This only acts while the panel is visible. Hiding the icon is what lets a later tap on
		// the panel call refresh in onClick.
		if (loadingLayout.isShown()) {
			loadingIcon.setVisibility(View.GONE);//加载动画隐藏
			loadingText.setText(getResources().getString(R.string.str_tv_get_data_err_text));
		}
		
	}

	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_affairs_detail_back){
			clearState();
		}
		else if (v.getId() == R.id.ll_page_inner_loading) {
			//判定动画是否显示，如果显示则不重新加载，不显示则重新加载
			if(!loadingIcon.isShown()){
				// This is reached only when the icon is hidden, after resetViews has shown the
				// error; taps during loading do nothing.
				refresh();	
			}
			return;
		}
		else if(v.getId() == R.id.bt_affairs_detail_suggestion){
			goToSuggestion();
		}
		else if(v.getId() == R.id.bt_affairs_flow){
			goToFlow();
		}
	}
	
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_affairs_detail);
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		backButton=null;
		listLayout=null;
		scrollView=null;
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
	public void onMyAlertDialogCancelClick(View view) {
		alertDialog.cancel();
	}
	@Override
	public void onMyAlertDialogOkClick(View view) {
		// Unboxes the Integer set in confirmAttachmentDownload.
		openFileDownload(((Integer)alertDialog.getData()).intValue());
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		//当窗口加载完毕后得到焦点，显示首次加载动画
		if(hasFocus && loadingLayout.isShown()){
			// An AnimationDrawable cannot start until the window is attached, and focus is the
			// first point where it can. A running animation is stopped first so it restarts from
			// its first frame.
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

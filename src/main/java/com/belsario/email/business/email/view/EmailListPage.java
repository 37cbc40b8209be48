/*
 * Drives the mail list screen. The activity reads a list type from its launch intent and wires the
 * header buttons, the folder drop-down, the long-press function popup and a paged "more" footer.
 * Loading is handed to the inherited controller through loadList, reFlash and loadNextPage, and
 * the results come back through overridden callbacks such as showList, showCachedList,
 * showNoMoreData and showErrorState. Two shared flags steer behaviour: mode (0 normal, 1
 * selection) decides whether a row tap selects or opens, and footerAdded guards every attach and
 * detach of the footer. startRefresh starts the header animation and finishRefresh stops it and
 * stamps the time.
 */
package com.belsario.email.business.email.view;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.core.model.AppConfig;
import com.belsario.core.util.DebugLog;
import com.belsario.core.view.ConfirmDialog;
import com.belsario.core.view.SaveDialogListener;
import com.belsario.core.view.DropMenu;
import com.belsario.core.view.DropMenuListener;
import com.belsario.core.view.FuncPopup;
import com.belsario.core.view.FuncPopupListener;
import com.belsario.email.R;
import com.belsario.email.business.email.controller.EmailListFun;
import com.belsario.email.business.email.view.adapter.EmailListAdapter;
import com.belsario.email.business.email.view.adapter.EmailTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own listener for clicks, row taps, long presses, the drop-down menu, the
 * function popup and the confirm dialog, so each callback below is reached through a view or menu
 * built in initViews.
 */
public class EmailListPage extends EmailListFun implements OnClickListener,OnItemClickListener,OnItemLongClickListener,DropMenuListener,FuncPopupListener,SaveDialogListener{

	ListView listView=null;//邮件列表项
	private Button backButton = null;// 返回键
	private TextView editButton = null;// 编辑键
	private TextView cancelButton = null;// 取消键
	private ImageView flashButton = null;// 刷新键
	private ImageView sendMailButton = null;// 发送邮箱
	private TextView selectAllButton = null;// 全选按键
	private TextView deleteButton = null;// 删除按钮
	private TextView toReadButton = null;// 标记为已读按钮
	private TextView titleText = null;// 邮件功能（标题内容）
	private LinearLayout topLayout = null;// 邮件功能整体布局
	private ImageView arrowImage = null;// 邮件功能下拉标志
	//加载中动画控件
	private ImageView loadingImage = null;//加载动画图片
	private TextView loadingWordText = null;//加载中文本
	private TextView loadWordText = null;//最近加载时间
	//邮件列表"更多..."
	private AnimationDrawable footerLoadingDrawable;//邮件列表"更多..."动画
	/**
	 * Inflated once in createFooter and then reused: it is attached to and detached from listView
	 * as the paging state changes, never inflated again.
	 */
	View footerView = null;
	private ImageView moreLoadingImage = null;//"更多..."动画图片
	private TextView moreText = null;//"更多..."文字
	
	
	private FrameLayout flashSendLayout = null;//刷新和发送邮件布局
	private FrameLayout selectDeleteLayout = null;//全选和删除布局
	private RelativeLayout titleLayout = null;//邮件标题布局
	
	
	private DropMenu dropMenu = null;// 下拉菜单
	private FuncPopup funcPopup = null;// 功能菜单
	
	private ConfirmDialog dialog = null;//删除提示框
	
	private AnimationDrawable headerLoadingDrawable = null;//页头加载动画
		
	/**
	 * 0 is normal browsing and 1 is selection mode. switchMode treats 1 as the state to leave, so
	 * callers set 1 just before calling it to force a return to normal.
	 */
	private int mode = 0;//界面模式0正常，1取消
	/**
	 * 1 after a select-all action selected every row, 0 otherwise. toggleSelectAll flips it, and
	 * updateSelectionView resyncs it from the controller.
	 */
	private int selectAllState = 0;//全选状态
	/**
	 * Set together with mode by switchMode. showDropMenu reads it, so the folder menu cannot open
	 * while rows are being selected.
	 */
	private boolean editMode = false;//true编辑状态，false正常状态
	
	private LinearLayout innerLoadingLayout = null;// 内层加载布局
	private ImageView innerLoadingImage = null;//加载动画图片
	private TextView innerLoadingText = null;// 加载文本
		
	
	/**
	 * True while footerView is attached to listView. Every addFooterView below also requires
	 * isLastPage() to be false, and every remove clears the flag, so the footer is never added
	 * twice.
	 */
	boolean footerAdded = false;// 是否已添加足部
	/**
	 * 生成添加邮件列表用到的足部
	 * @return 足部视图
	 */
	private View createFooter() {

		// 正常条目
		footerView = getLayoutInflater().inflate(R.layout.item_email_list_more, null);
		//更多动画
		moreLoadingImage = (ImageView) footerView.findViewById(R.id.iv_email_list_more_loading);
		//正在加载文字组件
		moreText = (TextView) footerView.findViewById(R.id.tv_email_list_more_text);
		//获取更多动画
		footerLoadingDrawable = (AnimationDrawable) moreLoadingImage.getBackground();
		//点击事件
		footerView.setOnClickListener(this);
		//长按事件
		footerView.setOnLongClickListener(new EmailListLongClickListener(this));
		
		return footerView;
	}
	
	/**
	 * 显示邮件分类下拉菜单
	 */
	private void showDropMenu(){
		// In selection mode the tap on the title is ignored, so the folder cannot change under
		// selected rows.
		if(!isEditMode()){
			dropMenu.show(topLayout);		
		}
	}
	
	/**
	 *显示邮件功能菜单 
	 */
	private void showFuncMenu(){
		// Long-press actions are offered only outside selection mode (mode 1).
		if(getMode() != 1){
			showFuncPopup();
		}
	}
	
	/**
	 * 隐藏邮件分类下拉菜单
	 */
	private void hideDropMenu(){
		dropMenu.hide();
		
	}
	
	/**
	 * 邮件编辑模式切换
	 */
	private void switchMode(){
		
		// Mode 1 means selection is active, so this branch leaves it and the else branch enters
		// it. Leaving selection re-attaches the footer when more pages remain, because the delete
		// button and folder switches detach it.
		if(getMode() == 1){
			// 取消编辑状态
			//数据条数是否已占满一页（数据不满一页时没有更多...）
			if((footerAdded == false) && (isLastPage() == false)){
				listView = (ListView) findViewById(R.id.lv_inBoxList);
				listView.addFooterView(footerView);
				footerAdded = true;
			}
			setCheckMode(false);
			editButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.INVISIBLE);
			
			flashSendLayout.setVisibility(View.VISIBLE);
			selectDeleteLayout.setVisibility(View.INVISIBLE);
			
			arrowImage.setVisibility(View.VISIBLE);
			toReadButton.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
			
			setMode(0);
			setEditMode(false);
			// Stops any header animation that a delete or mark-read request started on the way
			// here.
			finishRefresh();
			
		}else{
			// 编辑状态
			setCheckMode(true);
			editButton.setVisibility(View.INVISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			
			flashSendLayout.setVisibility(View.INVISIBLE);
			// Only the inbox (type 1) offers mark-as-read; for drafts and sent mail the button is
			// removed from the layout with GONE.
			if (getMailType() == 1) {
				toReadButton.setVisibility(View.VISIBLE);
			} else {
				toReadButton.setVisibility(View.GONE);
			}
			selectDeleteLayout.setVisibility(View.VISIBLE);
			
			arrowImage.setVisibility(View.INVISIBLE);
			backButton.setVisibility( View.INVISIBLE);
			
			setMode(1);
			setEditMode(true);

			// 全选键被点击
			this.setSelectAllState(1);
			// The state was forced to 1 just above, so toggleSelectAll flips it to 0 and calls
			// selectAll(false). Entering selection mode therefore always starts with nothing
			// selected.
			toggleSelectAll();
		}
	}
	
	/**
	 * 用于更多...的组件初始化
	 * @param isError 是否加载失败
	 * @return 足部视图
	 */
	View setFooterState(boolean isError){
		
		// On error the footer shows the failure text with its spinner hidden, and a new scroll
		// listener is set. Otherwise it shows the loading text and restarts the footer animation;
		// it is stopped first because AnimationDrawable.start does nothing while the animation is
		// already running.
		if (isError) {
			listView.setOnScrollListener(new EmailListScrollListener(this));
			moreText.setText(getString(R.string.str_tv_get_data_err_text));
			moreLoadingImage.setVisibility(View.INVISIBLE);
		}else{
			moreText.setText(getResources().getString(R.string.msg_loadWord));
			moreText.setVisibility(View.VISIBLE);
			moreLoadingImage.setVisibility(View.VISIBLE);
			if(footerLoadingDrawable.isRunning()){
				footerLoadingDrawable.stop();
			}
			footerLoadingDrawable.start();
		}
		return footerView;
	}
	
	/**
	 * 初始化页面视图
	 */
	private void initViews(int listType) {

		// 获得邮件列表ListView
		topLayout = (LinearLayout) findViewById(R.id.ll_top);
		listView = (ListView) findViewById(R.id.lv_inBoxList);
		//邮件标题
		titleText = (TextView) findViewById(R.id.tv_mailfunc);
		//初始化标题设置成收件箱
		titleText.setText(getResources().getString(R.string.str_tv_email_inbox));
		
		titleLayout = (RelativeLayout)findViewById(R.id.rl_mailfunc);
		// Each clickable control's id is replaced by a small integer from 3 to 12, and onClick
		// switches on these numbers. Changing an id here needs the matching case there.
		titleLayout.setId(3);
		titleLayout.setOnClickListener(this);
		
		//下拉指示箭头
		arrowImage = (ImageView) findViewById(R.id.iv_show);
		// 获得下拉指示箭头
		arrowImage=(ImageView) findViewById(R.id.iv_show);

		// 返回键
		backButton = (Button) findViewById(R.id.b_back);
		backButton.setId(4);
		backButton.setOnClickListener(this);

		// 编辑键
		editButton = (TextView) findViewById(R.id.b_edit);
		editButton.setId(5);
		editButton.setOnClickListener(this);
		// 取消键
		cancelButton = (TextView) findViewById(R.id.b_cancel);
		cancelButton.setId(6);
		cancelButton.setOnClickListener(this);

		// 刷新键(显示的是刷新键)
		flashButton = (ImageView) findViewById(R.id.iv_flash);
		flashButton.setId(7);
		flashButton.setOnClickListener(this);
		// 发送邮件键
		sendMailButton = (ImageView) findViewById(R.id.iv_sendMail);
		sendMailButton.setId(8);
		sendMailButton.setOnClickListener(this);

		// 全选键
		selectAllButton = (TextView) findViewById(R.id.iv_selectAll);
		selectAllButton.setId(9);
		selectAllButton.setOnClickListener(this);
		// 删除键
		deleteButton = (TextView) findViewById(R.id.iv_delete);
		deleteButton.setId(11);
		deleteButton.setOnClickListener(this);
		// 标记为已读键
		toReadButton = (TextView) findViewById(R.id.iv_toRead);
		toReadButton.setId(12);
		toReadButton.setOnClickListener(this);

		
		//发送和刷新容器
		flashSendLayout = (FrameLayout) findViewById(R.id.ll_flashandsend);
		//全选和删除容器
		selectDeleteLayout = (FrameLayout) findViewById(R.id.ll_selectallanddelete);
		
		//为下拉列表框设置内容
		List<String> mailTypes = new ArrayList<String>();
		// The order matters: menu positions 0, 1 and 2 become mail types 1, 2 and 3 in
		// onDropMenuSelected.
		mailTypes.add(getResources().getString(R.string.str_tv_email_inbox));
		mailTypes.add(getResources().getString(R.string.str_tv_email_drafts));
		mailTypes.add(getResources().getString(R.string.str_tv_email_send));
		// 创建下拉列表菜单
		dropMenu = new DropMenu(topLayout, this, this);
		dropMenu.setItems(mailTypes);
		dropMenu.setSelectedPosition(0);
		
		//加载动画组件
		loadingImage = (ImageView) findViewById(R.id.iv_loading);
		headerLoadingDrawable = (AnimationDrawable) loadingImage.getBackground();
		//初始化，开始不显示加载中
		loadingWordText = (TextView)findViewById(R.id.tv_loadingword);
		//显示上次加载时间
		loadWordText = (TextView)findViewById(R.id.tv_loadword);

		// 邮件标记通过长按弹出(弹出菜单)
		View funcView = LayoutInflater.from(this).inflate(R.layout.email_pop_mailfunc, null);
		// The popup is built once; updateFuncItems refills its entries whenever the mail type
		// changes.
		funcPopup = new FuncPopup(funcView, this, this);
		
		
		innerLoadingLayout = (LinearLayout)findViewById(R.id.ll_page_inner_loading);
		innerLoadingLayout.setOnClickListener(this);
		innerLoadingImage = (ImageView) innerLoadingLayout.findViewById(R.id.iv_page_inner_loading);
		innerLoadingImage.setVisibility(View.GONE);
		innerLoadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		innerLoadingText.setVisibility(View.GONE);
		
		//初始化参数
		setMailType(listType);
		// The mail type must already be set here, because the popup's item list depends on it.
		updateFuncItems();
		// footerView is built before the first load, so the list callbacks have a footer to
		// attach.
		createFooter();
		
		// 进入指定的邮件列表
		loadList(listType);
		// Makes onWindowFocusChanged start the header animation on the first focus after setup.
		cacheCheck = true;
	}

	/**
	 * 邮件功能菜单的选项内容更新
	 */
	public void updateFuncItems() {

		List<String> mailfuncs = new ArrayList<String>();

		// 删除
		mailfuncs.add(getResources().getString(R.string.str_tv_email_func_delete));
		// 删除全部
		mailfuncs.add(getResources().getString(R.string.str_tv_email_func_deleteAll));
		// In the inbox the popup has three items, which onItemSelected reads as positions 0
		// (delete), 1 (delete all) and 2 (mark read). Other folders stop at position 1.
		if (getMailType() == 1) {
			// 收件箱标记为已读
			mailfuncs.add(getResources().getString(R.string.str_tv_email_func_remark));
		}
		funcPopup.setItems(mailfuncs);
	}

	/**
	 * 显示邮件功能菜单
	 * */
	public void showFuncPopup() {
		funcPopup.show(titleText);
	}

	/**
	 * 全选和取消全选状态切换
	 * */
	public void toggleSelectAll() {

		// Example: state 0 becomes 1 and selectAll(true) runs; state 1 becomes 0 and
		// selectAll(false) runs.
		if (this.getSelectAllState() == 0) {
			setSelectAllState(1);
			selectAll(true);
		} else {
			setSelectAllState(0);
			selectAll(false);
		}
	}

	/*****************
	 * get && set
	 ****************/
	
	
	/**
	 * 获取界面模式
	 * @return
	 */
	public int getMode() {
		return mode;
	}
	/**
	 * 获取全选状态
	 * @return
	 */
	public int getSelectAllState() {
		return selectAllState;
	}
	/**
	 * 当前模式
	 * @return
	 */
	public boolean isEditMode() {
		return editMode;
	}

	/**
	 * 菜单项选中
	 */
	@Override
	public void onItemSelected(int position) {

		// 隐藏功能下拉菜单
		if ((funcPopup != null) && (funcPopup.isShowing() == true)) {
			// The popup is closed before any dialog opens or any action runs.
			onDismiss();
		}
		// The positions follow updateFuncItems. Positions 0 and 1 set func type 0 or 1 and ask for
		// confirmation. Any other position, which is the inbox's mark-read item, sets type 2 and
		// runs at once without a dialog.
		if (position == 0) {
			// 删除
			setFuncType(0);
			showDialog(getResources().getString(R.string.str_tv_mail_dialog_delete_content));
		} else if (position == 1) {
			setFuncType(1);
			showDialog(getResources().getString(R.string.str_tv_mail_dialog_deleteAll_content));
		} else {
			setFuncType(2);
			executeFunc();
		}
	}
	/**
	 * 邮件列表数据加载成功
	 * @param adapter
	 */
	@Override
	public void showList(EmailListAdapter adapter) {
		
		DebugLog.log("mailList_callback", "isLastPage = " + isLastPage());
		
		//内层加载布局
		innerLoadingLayout.setVisibility(View.GONE);
		
		// The two checks below leave the footer attached exactly when more pages remain. A
		// detached footer on a non-last page is added, and an attached footer on the last page is
		// removed.
		DebugLog.log("mailList_callback", "canRemove = " + footerAdded);
		// 是否添加或删除了足部
		if ((footerAdded == false) && (isLastPage() == false)) {
			// 增加
			listView = (ListView) findViewById(R.id.lv_inBoxList);
			listView.addFooterView(footerView);
			footerAdded = true;
		}
		if ((footerAdded == true) && (isLastPage() == true)) {
			// 删除
			listView.removeFooterView(footerView);
			footerAdded = false;
		}

		DebugLog.log("mailList_callback", " newCache = " + newCache);
		// A first fill from history takes this branch once, because the flag is reset to false.
		// Both branches bind the adapter, listeners and title the same way. Only the other branch
		// re-enables the edit button, and it calls finishRefresh before filling instead of after.
		if (newCache == true) {//数据是历史的
			newCache = false;
			
			flashButton.setBackgroundResource(R.drawable.email_list_reflash_button_selector);
			
			listView.setAdapter(adapter);// 填充数据
			// 设置监听
			listView.setOnItemClickListener(this);
			// A new scroll listener is attached on every fill.
			listView.setOnScrollListener(new EmailListScrollListener(this));
			// 防止闪动,将拖动对象的背景颜色设为透明
			listView.setCacheColorHint(0);
			// 消除Item的间隔
			listView.setDividerHeight(0);
			//设置长按事件
			listView.setOnItemLongClickListener(this);
			
			// The title follows the mail type: 1 inbox, 2 drafts, 3 sent. Any other value leaves
			// the title unchanged.
			switch (getMailType()) {
			case 1:
				titleText.setText(getResources().getString(R.string.str_tv_email_inbox));
				break;
				
			case 2:
				titleText.setText(getResources().getString(R.string.str_tv_email_drafts));
				break;
				
			case 3:
				titleText.setText(getResources().getString(R.string.str_tv_email_send));
				break;
			default:
				break;
			}
			// A successful fill returns to normal mode, so row taps open mail again.
			setMode(0);
			finishRefresh();
		} else {//当前已经是加载后的数据
			finishRefresh();
			flashButton.setBackgroundResource(R.drawable.email_list_reflash_button_selector);
			
			listView.setAdapter(adapter);// 填充数据
			// 设置监听
			listView.setOnItemClickListener(this);
			listView.setOnScrollListener(new EmailListScrollListener(this));
			// 防止闪动,将拖动对象的背景颜色设为透明
			listView.setCacheColorHint(0);
			// 消除Item的间隔
			listView.setDividerHeight(0);
			//设置长按事件
			listView.setOnItemLongClickListener(this);
			
			editButton.setEnabled(true);
			
			switch (getMailType()) {
			case 1:
				titleText.setText(getResources().getString(R.string.str_tv_email_inbox));
				break;
				
			case 2:
				titleText.setText(getResources().getString(R.string.str_tv_email_drafts));
				break;
				
			case 3:
				titleText.setText(getResources().getString(R.string.str_tv_email_send));
				break;
			default:
				break;
			}
			setMode(0);
		}
	}

	/**
	 * 改变编辑状态下按键状态
	 * */
	@Override
	public void setRefreshState(boolean b) {

		editButton.setEnabled(b);
		cancelButton.setEnabled(b);
		flashButton.setEnabled(b);
		selectAllButton.setEnabled(b);
		deleteButton.setEnabled(b);
		toReadButton.setEnabled(b);
	}

	/**
	 * 改变删除键和标记为已读键状态
	 * */
	@Override
	public void updateSelectionView(boolean b, boolean b1) {

		// b says whether any row is selected. With none, delete and mark-read are disabled. With
		// some, delete is enabled, and mark-read is enabled only in the inbox. b1 says whether all
		// rows are selected; it resyncs selectAllState so the next select-all tap toggles the
		// right way.
		if(b == false) {
			deleteButton.setEnabled(false);
			toReadButton.setEnabled(false);
		}else{
			if(getMailType() == 1){
				deleteButton.setEnabled(true);
				toReadButton.setEnabled(true);
			}else{
				deleteButton.setEnabled(true);
				toReadButton.setEnabled(false);
			}
		}

		if (b1 == true) {
			setSelectAllState(1);
		} else {
			setSelectAllState(0);
		}
	}
	
	
	/**
	 * 确认对话框后执行所选功能
	 */
	@Override
	public void onConfirm() {
		// The dialog and the popup are hidden before executeConfirmedFunc, which acts on the func
		// type set when the dialog was opened.
		if (dialog.isShowing() == true) {// 对话框显示时将其隐藏
			dialog.dismiss();
		}
		onDismiss();
		executeConfirmedFunc();

	}

	/**
	 * 更换显示邮件列表类型
	 * */
	@Override
	public void onDropMenuSelected(int index) {

		// 下拉菜单项选中,需要先判断底部是否被删除
		if (footerAdded == true) {
			// The footer is removed before switching folders. showList or showNoMoreData adds it
			// back if the new folder has more pages.
			listView.removeFooterView(footerView);
			footerAdded = false;
		}
		// 设置下拉菜单项被选中状态
		dropMenu.setSelectedPosition(index);
		// 切换邮件类型（菜单位置从0开始，类型从1开始）
		switchListType(index + 1);
	}
	
	
	
	/**
	 * 请求失败的操作
	 * @param adapter
	 */
	@Override
	public void showCachedList(EmailListAdapter adapter) {
		
		//列表不可见时编辑键置灰
		if((listView !=null) && (!listView.isShown())){
			editButton.setEnabled(false);
		}
		//加载失败
		innerLoadingText.setText(getResources().getString(R.string.str_tv_get_data_err_clickrefresh_text));
		innerLoadingText.setVisibility(View.VISIBLE);
		finishRefresh();
		
		//“更多动画”是显示的时候，点击加载更多数据失败时
		if ((listView.isShown()) && (listView.getFooterViewsCount() != 0)) {
			moreText.setText(getString(R.string.str_tv_get_data_err_text));
			moreLoadingImage.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 取消邮件删除或者标记为已读
	 * */
	@Override
	public void onCancel() {
		onDismiss();
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onShow() {
		arrowImage.setBackgroundResource(R.drawable.ico_drop_up);
		arrowImage.setVisibility(View.VISIBLE);
	}

	public void setEditMode(boolean b) {
		editMode = b;
	}

	@Override
	public void onDropMenuDismiss() {
		arrowImage.setBackgroundResource(R.drawable.ico_drop_down);
		arrowImage.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示对话框
	 * @param text 内容
	 */
	public void showDialog(String text) {
		// A new dialog is built on each call and replaces the previous reference, so onConfirm and
		// onCancel act on the latest one.
		dialog = new ConfirmDialog(this, R.style.MyDialog,text);
		dialog.setListener(this);
		dialog.show();
	}
	
	/**
	 * 关闭功能菜单
	 * */
	@Override
	public void onDismiss() {
		funcPopup.hide();
	}

	/**
	 * 刷新完成隐藏刷新信息，显示更新时刷新时间
	 * */
	@Override
	public void finishRefresh() {
		// Does nothing until initViews has fetched the drawable. The stamp uses English two-digit
		// month, day and year followed by 12-hour time and an AM/PM marker.
		if (headerLoadingDrawable != null) {
			headerLoadingDrawable.stop();
			//获得日期
			SimpleDateFormat simpleDate = new SimpleDateFormat("MM/dd/yy hh:mm aa",Locale.ENGLISH);
			String reloadTime = simpleDate.format(new Date());
			loadWordText.setText(getResources().getString(R.string.str_tv_email_loadword)+ " " + reloadTime);		
			this.loadingImage.setVisibility(View.INVISIBLE);
			this.loadingWordText.setVisibility(View.INVISIBLE);
			loadWordText.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 进行刷新操作
	 */
	@Override
	public void startRefresh() {
		// Stopping a running animation before start makes it restart from its first frame, because
		// start alone is ignored while the animation is running.
		if ((headerLoadingDrawable != null) && (headerLoadingDrawable.isRunning()==true)) {
			headerLoadingDrawable.stop();
			headerLoadingDrawable.start();
		} else {
			headerLoadingDrawable.start();
		}
		loadingImage.setVisibility(View.VISIBLE);
		// 显示正在加载
		loadingWordText.setVisibility(View.VISIBLE);
		// 隐藏显示加载时间
		loadWordText.setVisibility(View.INVISIBLE);
	}

	/**
	 * 编辑操作结束后回到正常模式
	 */
	@Override
	public void resetAfterDelete() {
		//设置相应的选择器
		resumePendingLoad();
		//停止刷新操作
		finishRefresh();
		//重置更多动画
		setFooterState(false);
		//退出编辑模式
		setMode(1);
		// Mode is forced to 1 just before this call, so switchMode takes its leave-selection
		// branch and restores the normal header and the footer.
		switchMode();
	}

	/**
	 * 切换邮箱列表数据
	 * @param funcID 下拉菜单ID指引切换后显示的数据
	 */
	public void switchListType(int funcID) {
		setMailType(funcID);
		// Each case sets the title, starts the header animation, swaps in an EmailTypeAdapter and
		// loads the chosen folder. Drafts and sent also call switchMode to leave selection. In the
		// inbox case, mode stays 1 until showList or showNoMoreData resets it to 0.
		switch (funcID) {
			case 1:
				// 进入收件箱
				titleText.setText(getResources().getString(R.string.str_tv_email_inbox));
				setMode(1);
				// 发送刷新请求
				startRefresh();
				// 设置收件箱大文件夹
				listView.setAdapter(new EmailTypeAdapter(this));
				loadList(1);
				updateFuncItems();
				break;
			case 2:
				// 进入草稿箱
				titleText.setText(getResources().getString(R.string.str_tv_email_drafts));
				setMode(1);
				switchMode();
				// 发送刷新请求
				startRefresh();
				// 填充数据
				listView.setAdapter(new EmailTypeAdapter(this));
				loadList(2);
				updateFuncItems();
				break;
			case 3:
				// 发件箱
				titleText.setText(getResources().getString(R.string.str_tv_email_send));
				setMode(1);
				switchMode();
				// 发送刷新请求
				startRefresh();
				// 填充数据
				listView.setAdapter(new EmailTypeAdapter(this));
				//更改请求参数
				loadList(3);
				//更新邮件标记内容
				updateFuncItems();
				break;
			default:
				break;
		}
		// The folder menu is closed for every funcID, unknown ones included.
		hideDropMenu();
	}

	/**
	 * 阅读操作结束后回到正常模式
	 */
	@Override
	public void onReadMarked() {
		// Same sequence as resetAfterDelete without the footer reset: mode is set to 1 so
		// switchMode leaves selection.
		resumePendingLoad();
		finishRefresh();
		setMode(1);
		switchMode();
	}

	/**
	 * 设置界面模式
	 * @param newMode
	 */
	public void setMode(int newMode) {
		mode = newMode;
	}

	/**
	 * 加载完成回调
	 */
	@Override
	public void showNoMoreData() {
		
		//添加足部
		if((footerAdded == false) && ( isLastPage() == false)){
			// Only adds the footer when more pages remain and it is absent. Unlike showList, this
			// callback never removes it.
			listView = (ListView)findViewById(R.id.lv_inBoxList);
			listView.addFooterView(footerView);
			footerAdded = true;
		}
				
		finishRefresh();
		flashButton.setBackgroundResource(R.drawable.email_list_reflash_button_selector);
		setMode(0);
	}
	/**
	 * 改变全选状态
	 * @param state
	 */
	public void setSelectAllState(int state) {
		selectAllState = state;
	}

	/**
	 * 没有数据
	 */
	@Override
	public void showErrorState() {
		
		//编辑按钮置灰
		editButton.setEnabled(false);
		//编辑模式下的其它按钮正常
		cancelButton.setEnabled(true);
		flashButton.setEnabled(true);
		selectAllButton.setEnabled(true);
		deleteButton.setEnabled(true);
		toReadButton.setEnabled(true);
		
		// The list is hidden and the inner panel shows the no-data text. The edit button was
		// disabled above because there are no rows to select.
		listView.setVisibility(View.GONE);
		innerLoadingLayout.setVisibility(View.VISIBLE);
		innerLoadingText.setText(getResources().getString(R.string.str_tv_no_list_data_text));
		innerLoadingText.setVisibility(View.VISIBLE);
		finishRefresh();
	}

	/**
	 * 有数据
	 */
	@Override
	public void refreshNavigation() {
		// The null checks let this run after onDestroy has cleared the fields.
		if((innerLoadingLayout!=null)&&(listView!=null)){
			innerLoadingLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 重新加载
	 */
	@Override
	public void showEmptyState() {
		if((innerLoadingLayout!=null)&&(listView!=null)) {
			innerLoadingLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			// The inner panel replaces the list, with its message text hidden.
			innerLoadingText.setVisibility(View.GONE);
		}	
	}

	
	
	@Override
	public void onClick(View v) {
		
		// The cases match the integers assigned in initViews. The footer has no assigned number,
		// so it is matched by its layout id after the switch.
		switch (v.getId()) {
		case 3:// 标题
			showDropMenu();
			break;
		case 4:
			// 返回首页
			goBack();
			break;
		case 5:// 编辑
			switchMode();
			break;
		case 6:// 取消
			switchMode();
			break;
		case 7:
			// 进行刷新操作
			startRefresh();
			// 刷新邮件列表
			reFlash();
			break;
		case 9:
			//全选键
			toggleSelectAll();
			break;
		case 8:
			// 发送新邮件
			composeNewEmail();
			break;
		// Delete from selection mode uses func type 3 and opens the confirm dialog. The header
		// animation starts and the footer is detached right away, before the user answers.
		case 11:// 删除
			setFuncType(3);
			showDialog(getResources().getString(R.string.str_tv_mail_dialog_delete_content));
			startRefresh();
			// 是否添加或删除了足部
			if (footerAdded == true) {
				// 删除
				listView.removeFooterView(footerView);
				footerAdded = false;
			}
			break;
		// Mark-read uses func type 4 and runs without confirmation.
		case 12:// 收件箱标记为已读
			setFuncType(4);
			executeFunc();
			startRefresh();
			break;
		default:
			break;
		}
		if (v.getId() == R.id.rl_email_list_more) {
			//更多
			setFooterState(false);
			loadNextPage();
		}
	}
	
	/**
	 * 创建邮箱列表页
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		//去掉title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must come before setContentView, or Android throws.
		setContentView(R.layout.page_email_list);
		Intent intent = getIntent();
		// Defaults to the inbox (type 1) when the intent is null or has no MailListType extra.
		int mailListType = 1;
		if(intent != null){
			mailListType = intent.getIntExtra("MailListType",1);
		}
		DebugLog.log("", "onCreate()");
		initViews(mailListType);
	}
	
	
	//将一些对象设置为null，用于在onDestroy中回收
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// View references are cleared after super.onDestroy; callbacks that check for null
		// tolerate calls made after this point.
		listView = null;
		backButton = null;
		editButton = null;
		cancelButton = null;
		flashButton = null;
		sendMailButton = null;
		selectAllButton = null;
		deleteButton = null;
		toReadButton = null;
		titleText = null;
		arrowImage = null;
		
		loadingImage = null;
		loadingWordText = null;
		loadWordText = null;
		
		flashSendLayout = null;
		selectDeleteLayout = null;
		titleLayout = null;

		funcPopup = null;
		dialog = null;
		
		headerLoadingDrawable = null;
		
		innerLoadingLayout = null;
		innerLoadingImage = null;
		innerLoadingText = null;

		footerView = null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 选择邮件的POS
		setCurrentPosition(position);
		// The position is stored first either way. In selection mode a tap toggles that row;
		// otherwise it opens the mail.
		DebugLog.log("onItemClick", "是否是取消状态 = " + (getMode() == 1));
		// 设置选中状态
		if (getMode() == 1) {
				// 取消状态选中
			toggleSelected(position);
		} else {
			// 正常状态选中
			openDetail(position);
		}
	}
	
	
	@Override	
	public boolean onItemLongClick(AdapterView<?> parent, View view, int pos,long id) {
	
		int size = listView.getAdapter().getCount();
		DebugLog.log("onItemLongClick", "size = " + size + " pos = " + pos);
		DebugLog.log("onItemLongClick", "canRemove = " + footerAdded);
		// Positions at or beyond the adapter count get no menu. Returning true consumes the long
		// press in both cases.
		if(pos < size){
			setCurrentPosition(pos);
			showFuncMenu();
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 点击返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// goBack runs, and the event still reaches the default handler below.
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onRestart() {
		
		
		// When the shared config holds a notification manager, notification id 1 is cancelled and
		// the current folder is reloaded with the header animation running.
		NotificationManager nm = AppConfig.getInstance().notificationManager;
		if(nm != null){
			nm.cancel(1);
			startRefresh();
			loadList(getMailType());
			reFlash();
		}
		Log.e("myError", "onRestart()");
		
		// Items in the shared config's items list are removed from the list and dropped from
		// history, so only the remaining history entries are marked read. Both lists are cleared
		// so each entry is applied once.
		if(AppConfig.getInstance().items!=null){
			removeEmailItems(AppConfig.getInstance().items);
			for(int i=0;i<AppConfig.getInstance().items.size();i++){
				if(AppConfig.getInstance().history.contains(AppConfig.getInstance().items.get(i))){
					AppConfig.getInstance().history.remove(AppConfig.getInstance().items.get(i));
				}
			}
			AppConfig.getInstance().items.clear();
		}
		
		if(AppConfig.getInstance().history!=null){
			markItemsRead(AppConfig.getInstance().history);
			AppConfig.getInstance().history.clear();
		}		
		super.onRestart();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Starts the header animation when focus arrives while the inner panel is showing, or on
		// the first focus after initViews. Clearing cacheCheck makes the first-focus case fire
		// only once.
		if (hasFocus && (innerLoadingLayout.isShown() || cacheCheck)) {
			//启动加载动画
			cacheCheck = false;
			if (headerLoadingDrawable.isRunning()) {
				headerLoadingDrawable.stop();
				headerLoadingDrawable.start();
			} else {
				headerLoadingDrawable.start();
			}
		}
	}

	/**
	 * Same sequence as the refresh button: start the header animation, then reFlash.
	 */
	@Override
	public void refreshList() {
		// 进行刷新操作
		startRefresh();
		// 刷新邮件列表
		reFlash();
	}
	
}

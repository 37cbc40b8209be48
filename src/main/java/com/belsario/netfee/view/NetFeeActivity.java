/*
 * Shows a page of account groups, one card per group with a label and value row for each item,
 * followed by an enter-system row. onCreate sets the layout, binds views in initViews, then calls
 * loadData. loadData shows the loading view, builds the groups through AccountGroup.buildAccounts
 * and hands them to showAccounts. A null or empty list leaves the loading view up with a no-data
 * message, and tapping it retries. The back button and the back key both call goBack.
 */
package com.belsario.netfee.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.netfee.R;
import com.belsario.netfee.usage.AccountGroup;
import com.belsario.netfee.usage.AccountItem;
import com.belsario.netfee.controller.NetFeeFun;

import java.util.List;

/**
 * 上网缴费主页面
 */

public class NetFeeActivity extends NetFeeFun implements View.OnClickListener {
	private Button backButton = null;
	private PageInnerLoadingView loadingView = null;
	private LinearLayout childrenLayout = null;
	
	/**
     * 显示加载信息
     * @param msg 加载信息的文字
	 *@param cancel 是否可以取消
     */
    private void showLoading(String msg, boolean cancel){
    	if(loadingView != null){
    		loadingView.setVisibility(View.VISIBLE);
        	loadingView.setLoading(msg, false, cancel);
    	}
    }

    /**
     * 隐藏加载信息
     */
    private void hideLoadingView(){
    	if(loadingView != null){
    		loadingView.stopLoading();
        	loadingView.setVisibility(View.GONE);
    	}
    }
    
    /**
     * 显示消息
     * @param iconType 图标的类型
     * @param content 显示的内容
     */
    public void showMessage(int iconType,String content){
		// The message reuses the loading view with cancel set to false, so it appears only after
		// initViews has bound that view.
		showLoading(content, false);
    }
    
    /**
     * 显示账号信息
     *  @param accounts 账户组
     */
    public void showAccounts(List accounts){
		// The loading view is hidden only when there is data; otherwise it stays visible to carry
		// the no-data text.
		if(accounts != null && accounts.size() > 0){
			hideLoadingView();
			for (int i = 0; i < accounts.size(); i++) {
				AccountGroup accountGroup = (AccountGroup) accounts.get(i);
				// Each group gets its own inflated card, and its rows go into that card's inner
				// layout rather than the page container.
				View v = LayoutInflater.from(this).inflate(R.layout.netfee_item, null);
				LinearLayout itemChildrenLayout = (LinearLayout) v.findViewById(R.id.ll_children_layout);
				
				for (int j = 0; j < accountGroup.items.size(); j++) {
					AccountItem accountItem = (AccountItem) accountGroup.items.get(j);
					View v1 = LayoutInflater.from(this).inflate(R.layout.netfee_item_item, null);
					TextView accountTV = (TextView) v1.findViewById(R.id.netfee_tv_name);
					TextView moneyTV = (TextView) v1.findViewById(R.id.netfee_tv_value);
					
					accountTV.setText(accountItem.label);
					moneyTV.setText(accountItem.value);
					itemChildrenLayout.addView(v1);
				}
				
				// The button row is added after the loop, so it always sits below the item rows of
				// its card.
				View v2 = LayoutInflater.from(this).inflate(R.layout.netfee_item_item1, null);
				
				Button enterButton = (Button) v2.findViewById(R.id.netfee_btn_entersystem);
				itemChildrenLayout.addView(v2);

				// This needs childrenLayout from initViews, which is why onCreate calls initViews
				// before loadData.
				childrenLayout.addView(v);
			}
			
		}else{
			showMessage(-1, getString( R.string.str_tv_no_data_text));
		}
	}
    
   /**
    * 初始化页面控件
    */
    public void initViews(){
    	//返回按钮
    	backButton = (Button)findViewById(R.id.b_back);
    	backButton.setOnClickListener(this);
    	//账号信息列表显示父容器,在此容器中添加各个账号项
    	childrenLayout = (LinearLayout) findViewById(R.id.sv_children_layout);
    	//加载容器
    	loadingView = (PageInnerLoadingView)findViewById(R.id.netfee_info_loading);
		loadingView.setOnClickListener(this);

    }
    
    /**
     * 获取数据
     */
	public void loadData() {
		
		// A cancellable loading state is shown first, so it is visible if buildAccounts returns
		// nothing.
		showLoading("", true);
		List accounts = AccountGroup.buildAccounts();
		showAccounts(accounts);

	}
	
    
    /**
     * 获取单击事件
     * @param v 控件View
     */
    @Override
    public void onClick(View v) {
		if (v.getId() == R.id.b_back){
			goBack();
		}
		else if(v.getId() == R.id.netfee_info_loading){
			// Taps while loading are ignored, so a retry cannot start a second build.
			if(!loadingView.isLoading()){
				loadData();
			}
		}
	}
    
    /**
     * Activity创建
     * @param savedInstanceState 保存状态的实例
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.netfee_page);
		initViews();
		loadData();
	}
    /**
     * Activity销毁
     */
	@Override
	protected void onDestroy(){
		super.onDestroy();
		backButton = null;
		// Loading is stopped before the field is cleared.
		loadingView.stopLoading();
		loadingView = null;
	}
    
    /**
     * 对后退按键的处理
     * @param keyCode 点击的按钮值
     * @param event 事件
     */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			goBack();
		}
		// goBack runs first, then the key still goes to the default handling.
		return super.onKeyDown(keyCode, event);
	}

}

/*
 * Shows the operator list for one approval step and lets the user pick several. initViews binds
 * the buttons, list and loading views, then calls the inherited readOperatorIds and
 * loadOperatorList; the list arrives in showOperatorList, which fills a ReceiverAdapter with every
 * operator unselected. Taps toggle a row between selection states 0 and 1, and the add button
 * turns the selected row indices into a comma string passed to finishWithSelection. Tapping the
 * loading area refreshes only when the loading image is not visible, and the loading animation
 * starts once the window gains focus.
 */
package com.belsario.affairs.business.affairs.view;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.affairs.R;
import com.belsario.affairs.business.affairs.controller.AffairOperatorListFun;
import com.belsario.affairs.business.affairs.view.adapters.ReceiverAdapter;
import com.belsario.core.util.DebugLog;

import java.util.List;

/**
 * "审批—审批操作对象界面"UI
 */
public class AffairOperatorListPage extends AffairOperatorListFun implements
		OnClickListener, OnItemClickListener {
	/* 操作人取消 */
	private Button cancelButton = null;
	/* 确定 */
	private Button addButton = null;
	/* 审批人列表 */
	private ReceiverAdapter operatorAdapter = null;
	/* 数据列表 */
	private ListView listView = null;
	/* 加载图片的Layout */
	private LinearLayout loadingLayout = null;
	/* 加载图片控件 */
	private ImageView loadingImage = null;
	/* 加载图片的动画 */
	private AnimationDrawable loadingAnim = null;
	/* 加载图片下面的文字 */
	private TextView loadingText = null;

	/*
	 * @功能:初始化控件
	 */
	private void initViews() {
		cancelButton = (Button) findViewById(R.id.b_cancel);
		cancelButton.setOnClickListener(this);
		addButton = (Button) findViewById(R.id.b_add);
		addButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_affair_operatorlist);
		listView.setOnItemClickListener(this);
		// 加载图片的Layout
		loadingLayout = (LinearLayout) findViewById(R.id.ll_page_inner_loading);
		loadingLayout.setId(R.id.ll_page_inner_loading);
		loadingLayout.setOnClickListener(this);
		// 加载图片
		loadingImage = (ImageView) loadingLayout
				.findViewById(R.id.iv_page_inner_loading);
		// Measuring with a zero, unspecified spec gives the image a height before layout, so the
		// text below can be set to the same height.
		loadingImage.measure(0, 0);
		int h = loadingImage.getMeasuredHeight(); // TextView 的高度 与 加载图片高度 相等
		// 加载图片下面文字
		loadingText = (TextView) findViewById(R.id.tv_page_inner_loading_text);
		loadingText.setHeight(h);
		// 获得动画资源文件(图片播放)
		loadingAnim = (AnimationDrawable) loadingImage.getBackground();
		// 数据加载
		DebugLog.log("AffairOperatorListPage", "init");
		// Operator ids are read before the list is requested.
		readOperatorIds();
		loadOperatorList();
	}

	@Override
	public void showOperatorList(List nodeOperators) {
		DebugLog.log("AffairOperatorListPage", "affairOperatorListCallback size ="
				+ nodeOperators.size());
		// A new adapter replaces any earlier one, so every row starts at selection state 0.
		operatorAdapter = new ReceiverAdapter(this);
		for (int i = 0; i < nodeOperators.size(); i++) {
			operatorAdapter.addItem((String) nodeOperators.get(i), 0);
		}
		listView.setCacheColorHint(0);
		listView.setDividerHeight(0);
		listView.setAdapter(operatorAdapter);
		listView.setOnItemClickListener(this);
	}

	// 显示加载中
	@Override
	public void showLoadingView() {
		// The null check covers calls after onDestroy has cleared the views.
		if (loadingLayout != null) {
			loadingLayout.setVisibility(View.VISIBLE);
			loadingImage.setVisibility(View.VISIBLE);
			loadingText.setText(getResources().getString(R.string.str_tv_loading_text));
		}
	}

	// 隐藏加载中
	@Override
	public void hideLoadingView() {
		loadingLayout.setVisibility(View.GONE);
		loadingAnim.stop();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.b_cancel) { 
			// 关闭此页，返回事务列表
			releaseView();
		} else if (v.getId() == R.id.b_add) { 
			// 确定
			String selectPosStr = "";
			// Indices are joined in row order, with a comma after each selected row except the
			// last row of the list. Example: four rows with rows 1 and 3 selected give "1,3".
			for (int i = 0; operatorAdapter != null && i < operatorAdapter.getCount(); i++) {
				if (operatorAdapter.getSelection(i) != 0) {
					selectPosStr += i;
					if (i < operatorAdapter.getCount() - 1)
						selectPosStr += ",";
				}
			}
			// With nothing selected a message is shown and the page stays open.
			if (!"".equals(selectPosStr)) {
				this.finishWithSelection(selectPosStr);
			} else {
				showToast(this, "您未选中操作人！");
			}
		}else if (v.getId() == R.id.ll_page_inner_loading) {
			// While the loading image is shown, taps on the area are ignored.
			if (!loadingImage.isShown()) {
				refresh();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, as Android requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_affairs_operatorlist);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadingLayout = null;
		loadingImage = null;
		loadingText = null;
		loadingAnim = null;
	}

	/*
	 * @功能:切换所点击项的选中状态
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int operatorsMode = operatorAdapter.getSelection(position);
		// Only states 0 and 1 toggle; any other value is left unchanged.
		if (operatorsMode == 0) {
			operatorAdapter.setSelection(position, 1);
		} else if (operatorsMode == 1) {
			operatorAdapter.setSelection(position, 0);
		}
		operatorAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 关闭当前页，返回事务列表
			releaseView();
		}
		// releaseView runs first and the key is still passed on to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The animation is started only once the window has focus; a running one is stopped first
		// so that start takes effect again.
		if (hasFocus && loadingLayout.isShown()) {
			if (loadingAnim.isRunning()) {
				loadingAnim.stop();
				loadingAnim.start();
			} else {
				loadingAnim.start();
			}
		}
	}
}

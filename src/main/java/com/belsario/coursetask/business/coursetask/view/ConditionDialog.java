/*
 * Shows a title and a list of condition rows in a dialog with no title bar and a transparent
 * window background, and passes the index of the tapped row to a ConditionSelectListener. The
 * constructor inflates the layout and finds the views, so setConditionAdapter and setCallback work
 * only after construction. The callback must be set before any row is tapped, because onItemClick
 * calls it directly.
 */
package com.belsario.coursetask.business.coursetask.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.coursetask.R;
import com.belsario.coursetask.business.coursetask.view.adapter.ConditionAdapter;

/**
 * 自己定义的条件选择弹窗
 */
public class ConditionDialog extends Dialog implements OnItemClickListener {

	private TextView titleView = null;
	private ListView listView = null;
	private RelativeLayout container = null;
	private ConditionSelectListener callback;

	public ConditionDialog(Context context, String title) {
		super(context);
		// This has to run before setContentView, since Android rejects window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// ColorDrawable(0) is fully transparent, so only the layout's own background is drawn
		// around the content.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		setContentView(R.layout.pop_condition);
		initViews(title);
	}

	/**
	 * 初始化控件
	 * 
	 * @param title
	 */
	private void initViews(String title) {
		titleView = (TextView) findViewById(R.id.tv_pop_conditionTitile);
		titleView.setText(title);
		listView = (ListView) findViewById(R.id.lv_pop_condition);
		container = (RelativeLayout) findViewById(R.id.rl_condition);
	}

	/**
	 * 设置adapter
	 * 
	 * @param adapter
	 *            传入的adapter
	 */
	public void setConditionAdapter(ConditionAdapter adapter) {
		// With up to 8 rows the container wraps its content. With 9 or more it is fixed at 600
		// pixels high, so the list scrolls inside it; for example, 12 items give a 600-pixel
		// container.
		if (adapter.getCount() <= 8) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			container.setLayoutParams(params);
		} else {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					600);
			container.setLayoutParams(params);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// A transparent cache colour hint stops rows from drawing a solid colour behind them while
		// the list scrolls.
		listView.setCacheColorHint(0);
		listView.setDividerHeight(0);
	}

	/**
	 * 初始化自己的listener
	 * 
	 * @param callback
	 */
	public void setCallback(ConditionSelectListener callback) {
		this.callback = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The position is the 0-based row index, in the order the strings were added to the
		// adapter.
		callback.onConditionSelected(position);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The dialog is dismissed here, and the event still goes on to the superclass handler.
			dismiss();
		}
		return super.onKeyDown(keyCode, event);
	}

}

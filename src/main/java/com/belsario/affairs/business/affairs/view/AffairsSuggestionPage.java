/*
 * Activity form for acting on an affair: the user picks or types an opinion, picks a next lx
 * target and its operators, then submits the text. All list data and selections live in the
 * AffairSuggestionFun superclass. affairItems holds the NextNode targets, getSelectedIndex picks
 * one of them, getSelectedPos picks an operator within it, and setOperatorSelection stores the
 * chosen usernames. onCreate binds the views, builds three popups that each wrap a ListView, and
 * calls requestOperators; showSingleFlow, showDirectSubmit, populateOperators and submitOperators
 * then fill the form from that state. One onItemClick serves all three popup lists and tells them
 * apart by adapter class.
 */
package com.belsario.affairs.business.affairs.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsario.affairs.R;
import com.belsario.affairs.business.affairs.model.NextNode;
import com.belsario.affairs.business.affairs.controller.AffairSuggestionFun;
import com.belsario.affairs.business.affairs.view.adapters.SuggestionAdapter;
import com.belsario.affairs.business.affairs.view.adapters.SuggestionListAdapter;
import com.belsario.affairs.business.affairs.view.adapters.SuggestionViewAdapter;
import com.belsario.core.util.DebugLog;

/**
 * 事务流程操作页面
 */
public class AffairsSuggestionPage extends AffairSuggestionFun  implements OnClickListener,
		OnItemClickListener
{
	private ImageView backButton = null;
	private RelativeLayout lxLayout = null;
	private TextView lxChooseText = null;
	private RelativeLayout operatorLayout = null;
	private TextView operatorText = null;
	/**
	 * These two lists sit inside lxPopup and operatorPopup, built in initViews; their adapters are
	 * attached later, by populateOperators or onItemClick.
	 */
	private ListView lxListView = null;
	private ListView operatorListView = null;
	private PopupWindow operatorPopup = null;
	
	private ImageView lxIcon = null;
	private ImageView operatorIcon = null;
	
	private RelativeLayout suggestionChooseLayout = null;
	private EditText suggestionEdit = null;
	private Button submitButton = null;
	private ListView suggestionTypeListView = null;
	
	private TextView suggestionChooseText = null;
	
	private PopupWindow suggestionPopup = null;

	private PopupWindow lxPopup = null;
	private TextView titleText = null;
	private TextView suggestionLabel = null;
	private TextView lxLabel = null;
	private TextView operatorLabel = null;
	private RelativeLayout suggestionLayout = null;

	/**
	 * Results that carry no Intent are dropped, so handleActivityResult only ever receives a
	 * non-null data.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (data != null)
		{
			DebugLog.log("", "onActivityResult data =" + data);
			handleActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * The submit button's enabled state follows the flag as given; initViews starts it disabled.
	 */
	public void setListLoading(boolean isLoading)
	{
		submitButton.setEnabled(isLoading);
	}

	/**
	 * str is a comma-separated list of indexes into the parallel getOperatorNames and
	 * getOperatorIds lists, and the method joins the picked entries in the same order. For
	 * example, with "0,2", names [A,B,C] and ids [a,b,c], the result is "A,C" and "a,c". An empty
	 * or non-numeric entry makes parseInt throw, and an index past either list makes get throw.
	 */
	public void submitOperators(String str)
	{
		String names = getOperatorNames().get(
				Integer.parseInt(str.split(",")[0]));
		String ids = getOperatorIds().get(
				Integer.parseInt(str.split(",")[0]));
		if (str.split(",").length > 1)
		{
			for (int i = 1; i < str.split(",").length; i++)
			{
				names = names + ",";
				names = names
						+ getOperatorNames()
								.get(Integer.parseInt(str.split(",")[i]));
				ids = ids + ",";
				ids = ids
						+ getOperatorIds()
								.get(Integer.parseInt(str.split(",")[i]));
			}
		}
		// The ids become the stored selection, while the user only sees the names.
		setOperatorSelection(ids);
		operatorText.setText(names);
	}
	
	/**
	 * Fixes the form to the first NextNode: its flow name and real name are shown in grey, both
	 * pickers are disabled, and its username becomes the selection. affairItems must hold at least
	 * one entry, or get(0) throws.
	 */
	public void showSingleFlow()
	{
		DebugLog.log("myError", "单人单流向");
		suggestionLabel.setVisibility(View.VISIBLE);
		suggestionChooseLayout.setVisibility(View.VISIBLE);
		operatorLabel.setVisibility(View.VISIBLE);
		operatorLayout.setVisibility(View.VISIBLE);
		lxLabel.setVisibility(View.VISIBLE);
		lxLayout.setVisibility(View.VISIBLE);
		suggestionLayout.setVisibility(View.VISIBLE);
		
		
		NextNode info = affairItems.get(0);
		
		lxChooseText.setText(info.getNextName());
		lxChooseText.setTextColor(getResources().getColor(
				R.color.color_affairs_commit_unable_text));
		lxLayout.setEnabled(false);
		lxIcon.setBackgroundResource(R.drawable.task_seach_011);
		this.setSelectedPos(0);
		
		operatorLayout.setEnabled(false);
		operatorIcon.setBackgroundResource(R.drawable.task_seach_011);
		operatorText.setText(info.getRealName());
		operatorText.setTextColor(getResources().getColor(
				R.color.color_affairs_commit_unable_text));
		this.setOperatorSelection(info.getUsername());
	}

	/**
	 * Same as showSingleFlow, except that the operator row shows a no-operator message. The node's
	 * username is still stored as the selection.
	 */
	public void showDirectSubmit()
	{
		DebugLog.log("myError", "直接提交");
		suggestionLabel.setVisibility(View.VISIBLE);
		suggestionChooseLayout.setVisibility(View.VISIBLE);
		operatorLabel.setVisibility(View.VISIBLE);
		operatorLayout.setVisibility(View.VISIBLE);
		lxLabel.setVisibility(View.VISIBLE);
		lxLayout.setVisibility(View.VISIBLE);
		suggestionLayout.setVisibility(View.VISIBLE);
		NextNode info = affairItems.get(0);

		lxChooseText.setText(info.getNextName());
		lxChooseText.setTextColor(getResources().getColor(
				R.color.color_affairs_commit_unable_text));
		lxLayout.setEnabled(false);
		lxIcon.setBackgroundResource(R.drawable.task_seach_011);
		this.setSelectedPos(0);

		operatorLayout.setEnabled(false);
		operatorIcon.setBackgroundResource(R.drawable.task_seach_011);
		operatorText.setText("该流向无操作人");
		operatorText.setTextColor(getResources().getColor(
				R.color.color_affairs_commit_unable_text));
		this.setOperatorSelection(info.getUsername());
	}

	/**
	 * In list mode 1 the user must choose a flow, so the lx popup is filled with the
	 * getOperatorOrgs entries. In any other mode the first NextNode is fixed as the flow, and the
	 * operator popup is filled only when getNodeName is "1".
	 */
	public void populateOperators()
	{
		suggestionLabel.setVisibility(View.VISIBLE);
		suggestionChooseLayout.setVisibility(View.VISIBLE);
		operatorLabel.setVisibility(View.VISIBLE);
		operatorLayout.setVisibility(View.VISIBLE);
		suggestionLayout.setVisibility(View.VISIBLE);
		lxLabel.setVisibility(View.VISIBLE);
		lxLayout.setVisibility(View.VISIBLE);
		if(this.getListMode() == 1)
		{
			DebugLog.log("affairSubmitMoreChoiceCallback", " 多流向");
			lxChooseText.setTextColor(getResources().getColor(
					R.color.color_black));

			SuggestionAdapter lxAdapter = new SuggestionAdapter(this);
			for (int i = 0; i < getOperatorOrgs().size(); i++)
			{
				DebugLog.log("getAffairsNextLxName", i + ":"
						+ getOperatorOrgs().get(i));
				lxAdapter.addItem(getOperatorOrgs().get(i));
			}
			// A zero cache colour hint and zero divider height keep the popup list transparent and
			// free of separators; every popup list here uses the same settings.
			lxListView.setCacheColorHint(0);
			lxListView.setDividerHeight(0);
			lxListView.setAdapter(lxAdapter);
			// Item clicks return to onItemClick, where the SuggestionAdapter branch turns the
			// position into the selected affairItems index.
			lxListView.setOnItemClickListener(this);
		}
		else
		{
			NextNode nextNode = affairItems.get(0);
			lxChooseText.setText(nextNode.getNextName());
			lxLayout.setEnabled(false);
			lxChooseText.setTextColor(getResources().getColor(
					R.color.color_affairs_commit_unable_text));
			lxIcon.setBackgroundResource(R.drawable.task_seach_011);
			operatorLabel.setVisibility(View.VISIBLE);
			operatorLayout.setVisibility(View.VISIBLE);
			// For any other node name the operator list is left without an adapter here.
			if (getNodeName().equals("1"))
			{
				SuggestionListAdapter adapter = new SuggestionListAdapter(
						this);
				DebugLog.log("affairSubmitMoreChoiceCallback", "size = "
						+ getOperatorNames().size());
				for (int i = 0; i < getOperatorNames().size(); i++)
				{
					adapter.addItem(getOperatorNames().get(i));
				}

				operatorListView.setCacheColorHint(0);
				operatorListView.setDividerHeight(0);
				operatorListView.setAdapter(adapter);
				operatorListView.setOnItemClickListener(this);
			}
		}
	}

	/**
	 * The no-title feature must be requested before setContentView, because Android rejects window
	 * features once content has been added.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.page_affairs_suggestion);
		initViews();
	}

	/**
	 * 初始化视图
	 * 
	 */
	private void initViews()
	{
		/*
		 * 跳转时在这进行数据传递，如果是流程刷新就不会走该方法
		 */
		if("".equals(getAffairTitle()))
		{
			// An empty title is treated as the sign that the extras have not been read yet.
			readIntentExtras();
		}
		
		suggestionLabel = (TextView) this.findViewById(R.id.tv_suggestion);
		lxLabel = (TextView) this.findViewById(R.id.tv_lx);
		operatorLabel = (TextView) this.findViewById(R.id.tv_operator);
		suggestionLayout = (RelativeLayout) this.findViewById(R.id.rl_suggestion);
		
		backButton = (ImageView) this
				.findViewById(R.id.bt_affairs_suggestion_back);
		backButton.setOnClickListener(this);
		
		lxIcon = (ImageView) this.findViewById(R.id.iv_lx);
		operatorIcon = (ImageView) this.findViewById(R.id.iv_suggestionOperator);
		suggestionChooseLayout = (RelativeLayout) this
				.findViewById(R.id.rl_suggestionChoose);
		suggestionChooseLayout.setOnClickListener(this);
		
		lxLayout = (RelativeLayout) this.findViewById(R.id.rl_lx);
		lxLayout.setOnClickListener(this);
		operatorLayout = (RelativeLayout) this
		.findViewById(R.id.rl_suggestionOperator);
		operatorLayout.setOnClickListener(this);
	
		suggestionEdit = (EditText) this
				.findViewById(R.id.et_suggestion);
		
		submitButton = (Button) this
				.findViewById(R.id.bt_affairs_submit);
		submitButton.setOnClickListener(this);
		// Submission stays off until setListLoading(true) is called.
		submitButton.setEnabled(false);
		suggestionChooseText = (TextView) this.findViewById(R.id.tv_suggestionChoose);
		suggestionChooseText.setText(getSuggestionOption(0));
		
		lxChooseText = (TextView) this.findViewById(R.id.tv_lxChoose);
		operatorText = (TextView) this.findViewById(R.id.tv_suggestionOperator);
		titleText = (TextView) this.findViewById(R.id.tv_affair_suggest_title);
		titleText.setText(getAffairTitle());
		// 意见类型
		LayoutInflater inflaterSuggestion = LayoutInflater.from(this);
		// Each popup inflates its own copy of the layout, because one View cannot belong to two
		// windows and each popup needs its own lv_func list.
		View menuViewSuggestion = inflaterSuggestion.inflate(
				R.layout.pop_affairs_suggestion, null);
		suggestionPopup = new PopupWindow(menuViewSuggestion, 
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		suggestionPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
		suggestionTypeListView = (ListView) menuViewSuggestion
				.findViewById(R.id.lv_func);
		
		// 流向
		LayoutInflater inflaterLx = LayoutInflater.from(this);
		View menuViewLx = inflaterLx.inflate(R.layout.pop_affairs_suggestion,
				null);
		lxPopup = new PopupWindow(menuViewLx, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		lxPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
		lxListView = (ListView) menuViewLx.findViewById(R.id.lv_func);
		
		// 操作人
		LayoutInflater inflaterOperator = LayoutInflater.from(this);
		View menuViewOperator = inflaterOperator.inflate(
				R.layout.pop_affairs_suggestion, null);
		operatorPopup = new PopupWindow(menuViewOperator,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		operatorPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
		operatorListView = (ListView) menuViewOperator
				.findViewById(R.id.lv_func);
		
		// onClick detects a missing choice by comparing the label text with these exact
		// placeholder strings, so changing a literal here means changing it there too.
		lxChooseText.setText("请选择流向");
		operatorText.setText("请选择操作人");
		suggestionChooseText.setText("请选择意见");
		initSuggestionTypeList();
		// Called only after every view is bound, since the form-filling methods dereference these
		// fields.
		requestOperators();
	}
	
	/**
	 * 操作人popuwindow
	 */
	private void toggleOperatorPopup()
	{
		if (operatorPopup.isShowing())
		{
			dismissOperatorPopup();
		}
		else
		{
			// Focusable lets the popup take touch and key focus while it is shown, and the
			// interceptor decides how touches outside its window are handled.
			operatorPopup.setFocusable(true);
			operatorPopup.setTouchInterceptor(new OperatorPopupTouchListener(this));
			// backButton only supplies the window to attach to; the popup itself is centred on the
			// screen.
			operatorPopup.showAtLocation(backButton, Gravity.CENTER, 0, 0);
		}
	}

	private void dismissOperatorPopup()
	{
		if (operatorPopup.isShowing())
		{
			operatorPopup.dismiss();
		}
	}
	
	
	/**
	 * 意见
	 */
	private void toggleSuggestionPopup()
	{
		if (suggestionPopup.isShowing())
		{
			dismissSuggestionPopup();
		}
		else
		{
			suggestionPopup.setFocusable(true);
			suggestionPopup.setTouchInterceptor(new ChoicePopupTouchListener(this));
			suggestionPopup.showAtLocation(backButton, Gravity.CENTER, 0, 0);
		}
	}

	private void dismissSuggestionPopup()
	{
		if (suggestionPopup.isShowing())
		{
			suggestionPopup.dismiss();
		}
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		backButton = null;
	}

	public void onClick(View v)
	{
		if (v.getId() == R.id.bt_affairs_suggestion_back)
		{
			// The back arrow and the hardware back key both go through cancelOperators.
			cancelOperators();
		}
		else if (v.getId() == R.id.rl_suggestionChoose)
		{
			toggleSuggestionPopup();
		}
		else if (v.getId() == R.id.bt_affairs_submit)
		{
			DebugLog.log("onClick", "affairsLxList.size ="
					+ affairItems.size()
					+ "getSelectPosLx = " + getSelectedIndex());
			// The checks run in order: a flow must be chosen in list mode 1; an operator must be
			// chosen when the selected node lists more than one comma-separated username (for
			// example "u1,u2"); the opinion must not be empty. Only when all three pass is the
			// text sent.
			if (getListMode() == 1
					&& lxChooseText.getText().equals("请选择流向"))
			{
				showToast(this, "请选择流向");
			}
			else if ((affairItems.get(getSelectedIndex()).getUsername()
					.split(",")).length > 1
					&& operatorText.getText().equals("请选择操作人"))
			{
				showToast(this, "请选择操作人");
			}
			else if (suggestionEdit.getText().toString().equals("")
					|| suggestionEdit.getText().toString() == null)
			{
				showToast(this, "请填写意见");
			}
			else
			{
				sendSuggestion(suggestionEdit.getText().toString());
			}
		}
		else if (v.getId() == R.id.rl_suggestionOperator)
		{
			// When sfdx is "1", the operator is picked from the in-page popup. Otherwise the
			// current picks are loaded and openOperatorList is called for the selected node.
			if (affairItems.get(getSelectedIndex()).getSfdx()
					.equals("1"))
			{
				toggleOperatorPopup();
			}
			else
			{
				loadSelectedOperators();
				openOperatorList(getSelectedIndex());
			}
		}
		else if (v.getId() == R.id.rl_lx)
		{
			// A second tap on the lx row closes its popup instead of reopening it.
			if (lxPopup.isShowing())
			{
				if (lxPopup.isShowing())
				{
					lxPopup.dismiss();
				}
			}
			else
			{
				lxPopup.setFocusable(true);
				lxPopup.setTouchInterceptor(new LxPopupTouchListener(this));
				lxPopup.showAtLocation(backButton, Gravity.CENTER, 0, 0);
			}
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
	{
		
		// The chosen opinion fills both the label and the edit box, so the user can still change
		// the text before submitting.
		if(parent.getAdapter() instanceof SuggestionViewAdapter){
			suggestionChooseText.setText(getSuggestionOption(pos));
			suggestionEdit.setText(getSuggestionOption(pos));
			this.dismissSuggestionPopup();
		}else if (parent.getAdapter() instanceof SuggestionListAdapter)
		{
			// The label is indexed into getOperatorNames, but the stored username is indexed into
			// the selected node's comma-split username list, so the two must list operators in the
			// same order. For example, pos 1 with "u1,u2,u3" stores "u2".
			operatorText.setText(getOperatorNames()
					.get(pos));
			this.setSelectedPos(pos);
			this.setOperatorSelection(affairItems.get(
					this.getSelectedIndex())
					.getUsername()
					.split(",")[this.getSelectedPos()]);
			this.dismissOperatorPopup();
		}
		else if (parent.getAdapter() instanceof SuggestionAdapter)
		{

			// A flow pick resets the operator row, because the old operator belongs to the
			// previous flow.
			this.setSelectedIndex(pos);

			if (lxPopup.isShowing())
			{
				lxPopup.dismiss();
			}
			NextNode nextNode = affairItems.get(pos);
			lxChooseText.setText(nextNode.getNextName());

			// 如果是单流向，则显示后台操作人
			operatorLayout.setEnabled(true);
			operatorText.setText("请选择操作人");
			// Hjlx "20" marks a flow with no operator. A single username is picked automatically
			// and its real name is shown. With several usernames and sfdx "1", the popup is filled
			// from the comma-split real names, which line up by position with the usernames used
			// above.
			if (nextNode.getHjlx()
					.equals("20"))
			{
				operatorLayout.setEnabled(false);
				operatorText.setText("该流向无操作人");
			}
			else
			{
				if (nextNode.getUsername()
						.split(",").length == 1)
				{
					this.setSelectedPos(0);
					operatorLayout.setEnabled(false);
					operatorText.setText(nextNode
							.getRealName());
					this.setOperatorSelection(nextNode
							.getUsername());
				}
				else
				{
					if (affairItems.get(pos).getSfdx()
							.equals("1"))
					{
						SuggestionListAdapter operatorAdapter = new SuggestionListAdapter(
								this);
						String[] strings = affairItems.get(
								pos).getRealName()
								.split(",");
						for (int i = 0; i < strings.length; i++)
						{
							operatorAdapter.addItem(strings[i]);
						}

						operatorListView.setCacheColorHint(0);
						operatorListView.setDividerHeight(0);
						operatorListView
								.setAdapter(operatorAdapter);
						operatorListView
								.setOnItemClickListener(this);
					}
				}
			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// After cancelling, the key still goes to the default handling.
			cancelOperators();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Fills the opinion popup with the getOptionCount options, which are indexed by the same
	 * positions onItemClick passes to getSuggestionOption.
	 */
	public void initSuggestionTypeList(){
		SuggestionViewAdapter adapter = new SuggestionViewAdapter(this);
		for (int i = 0; i < getOptionCount(); i++)
		{
			DebugLog.log("getSuggestionType", i + ":" + getSuggestionOption(i));
			adapter.addItem(getSuggestionOption(i));
		}
		
		suggestionTypeListView.setCacheColorHint(0);
		suggestionTypeListView.setDividerHeight(0);
		suggestionTypeListView.setAdapter(adapter);
		suggestionTypeListView.setOnItemClickListener(this);
	}
}

/*
 * Drives the approval opinion screen: readIntentExtras fills the affair keys, requestOperators
 * asks the server for next steps, and onNextStepsLoaded sorts the answer into a list mode that
 * tells the subclass whether to show a step list, an operator list, a single fixed flow or a
 * direct submit. Picking operators opens AffairOperatorListPage with request code 0, and
 * handleActivityResult hands that result to the subclass. sendSuggestion then submits the opinion
 * with the selected step and operator ids, guarded by the sending flag that both submit callbacks
 * clear. The subclass reads the operator and org lists through getters that return the live lists.
 */
package com.belsario.affairs.business.affairs.controller;

import android.content.Intent;
import android.os.Bundle;

import com.belsario.affairs.R;
import com.belsario.affairs.business.AppBaseActivity;
import com.belsario.affairs.business.affairs.model.NextNode;
import com.belsario.affairs.business.affairs.service.SubmitBeforeCallback;
import com.belsario.affairs.business.affairs.service.SubmitCallback;
import com.belsario.affairs.business.affairs.service.conn.SubmitBeforeConn;
import com.belsario.affairs.business.affairs.service.conn.SubmitFlowConn;
import com.belsario.affairs.business.affairs.view.AffairOperatorListPage;
import com.belsario.affairs.business.affairs.view.AffairsListPage;
import com.belsario.core.model.AppConfig;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批--意见编辑页主逻辑
 */
public abstract class AffairSuggestionFun extends AppBaseActivity implements
		SubmitBeforeCallback, SubmitCallback {
	// 审批的标题
	private String affairTitle = "";
	// 审批Id号
	private String affairId = "";
	// 操作菜单选项
	private String[] selectOptions = { "同意", "不同意", "已阅", "请审批" };
	private List adapter = null;
	/**
	 * Set when a submit starts and cleared only by onSubmitSucceeded or onSubmitFailed, so further
	 * sendSuggestion calls while a request is out do nothing.
	 */
	private boolean sending = false;
	/** 审批下一环节的操作方式 **/
	public List<NextNode> affairItems = null;

	// 选中的项目标记
	private int selectedPos = 0;

	// 操作对象id
	private List<String> operatorIds = new ArrayList();
	// 操作对象名称
	private List<String> operatorNames = new ArrayList();
	/**
	 * Holds each route's next-step name when there are several routes, or the comma-split org
	 * names of a single multi-operator route; it is only appended to in this class.
	 */
	private List<String> operatorOrgs = new ArrayList();

	// 下一环节的id
	private String nodeId = "";
	// 选中的操作对象(yhID)
	private String selectedOperators = "";

	// 查询详细信息和提交下一步所要的参数
	private String zid = null;
	/**
	 * tableName, routeNote and sendWay, like zid, come from readIntentExtras (routeNote from
	 * "ftzd", sendWay from "ftfs") and go unchanged into SubmitFlowConn.
	 */
	private String tableName = null;
	private String routeNote = null;
	private String sendWay = null;
	// 所选对象的序号
	private int selectedIndex = 0;
	// 列表模式：单个环节(0)，多个环节(1)，单个环节且操作人已确定(2)
	private int listMode;
	/**
	 * Set from the single route's getSfdx in onNextStepsLoaded; stays null when the number of
	 * routes is not one.
	 */
	private String nodeName;

	public AffairSuggestionFun() {
		adapter = new ArrayList();
		pushActivity(this);
	}

	/**
	 * 打开操作人列表页
	 * 
	 * @param position
	 *            选中的环节索引
	 */
	protected void openOperatorList(int position) {
		// The intent carries the chosen route's real-name string under "yhms"; request code 0 is
		// the only one handleActivityResult forwards.
		Intent in = new Intent(this, AffairOperatorListPage.class);
		in.putExtra("yhms", affairItems.get(position)
				.getRealName());
		startActivityForResult(in, 0);
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		String selectPosStr = data.getStringExtra("selectPosStr");
		DebugLog.log("handlerResult", "selectPosStr = " + selectPosStr);
		// A result without a selectPosStr extra is ignored, and only request code 0 reaches
		// submitOperators.
		if (selectPosStr != null) {
			switch (requestCode) {
			case 0:
				submitOperators(selectPosStr);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 加载菜单数据的回调方法
	 */
	@Override
	public void onNextStepsLoaded(List routes) {
		// The new routes replace any earlier list; listMode records which layout the subclass
		// should show.
		affairItems = routes;
		// Zero routes also take this branch, ending with listMode 1 and no names added.
		if (affairItems.size() != 1) {
			// 下一环节有多项步骤可供选择
			listMode = 1;
			for (int i = 0; i < affairItems.size(); i++) {
				operatorOrgs.add(affairItems.get(i).getNextName());
			}
			populateOperators();
		} else {
			// 下一环节只有一个，直接把select_pos_lx改为0
			setSelectedIndex(0);
			listMode = 0;
			// With one route the step is fixed, so index 0 is selected and only its operators or
			// submit type remain to decide.
			NextNode next = ((NextNode) routes.get(0));
			nodeName = next.getSfdx();
			// An hjlx of "20" skips operator handling and goes straight to direct submit.
			if ("20".equals(next.getHjlx())) {
				setSelectedPos(0);
				showDirectSubmit();
			} else {
				// Each string is split on commas, so a username of "u1,u2" gives operatorIds [u1,
				// u2], with real names and next names split the same way.
				if (next.getUsername().contains(",")) {
					String[] ids = next.getUsername().split(",");
					for (int i = 0; i < ids.length; i++) {
						operatorIds.add(ids[i]);
					}
					String[] usernames = next.getRealName().split(",");
					for (int i = 0; i < usernames.length; i++) {
						operatorNames.add(usernames[i]);
					}
					String[] orgs = next.getNextName().split(",");
					for (int i = 0; i < orgs.length; i++) {
						operatorOrgs.add(orgs[i]);
					}
					populateOperators();
				} else {
					DebugLog.log("myError", " size = "+ routes.size());
					if (! affairItems.get(0).getHjlx().equals("20")) {
						// A single route with a blank username cannot be submitted here, so the
						// page closes and tells the user to handle it on a computer.
						if (affairItems.get(0).getUsername().trim().equals("")) {
							finish();
							showToast(this, "该环节未设置操作人，请去电脑上处理该事务！");
						} else {
							// Mode 2 preselects the only operator and its next node id, so the
							// subclass only shows the fixed flow.
							listMode = 2;
							setSelectedPos(0);
							selectedOperators = affairItems.get(0).getUsername();
							nodeId = affairItems.get(0).getNextId();
							showSingleFlow();
						}
					}else {
						setSelectedPos(0);
						showDirectSubmit();
					}
				}
			}
		}
		// Runs on every branch, including after finish().
		setListLoading(true);
	}

	public abstract void setListLoading(boolean b);

	/**
	 * 获取操作菜单的选项数
	 * 
	 * @return 操作菜单选项的数量
	 */
	public int getOptionCount() {
		return selectOptions.length;
	}

	/**
	 * i must be 0 to 3, the indices of selectOptions.
	 */
	public String getSuggestionOption(int i) {
		return selectOptions[i];
	}

	public abstract void submitOperators(String selectPosStr);

	/**
	 * 加载操作人数据的回调方法
	 */

	public abstract void populateOperators();

	/**
	 * 读取所选环节的操作人
	 * 
	 */
	public void loadSelectedOperators() {
		DebugLog.log("setOperatorList", "selectPosLx = " + selectedIndex);
		// Only ids and names are reset; operatorOrgs keeps its contents. Example: a route whose
		// username is "u1,u2" leaves operatorIds as [u1, u2].
		operatorIds.clear();
		operatorNames.clear();
		String[] user = affairItems.get(selectedIndex)
				.getUsername().split(",");
		for (int i = 0; i < user.length; i++) {
			operatorIds.add(user[i]);
		}
		String[] name = affairItems.get(selectedIndex)
				.getRealName().split(",");
		for (int i = 0; i < name.length; i++) {
			operatorNames.add(name[i]);
		}
	}

	/**
	 * 发送审批意见
	 * 
	 * @param suggestion
	 *            审批意见的内容
	 */
	public void sendSuggestion(String suggestion) {
		// 向服务器发送审批结果
		if (!sending) {
			sending = true;
			// nodeId is re-read from the selected route on every send, replacing the value set in
			// list mode 2.
			nodeId = affairItems.get(selectedIndex).getNextId();
			// With no operator chosen, only an hjlx "20" route is submitted; any other route
			// closes the page with a message.
			if (selectedOperators.trim().equals("")) {
				if (affairItems.get(selectedIndex).getHjlx().equals("20")) {
					showToast(this, getResources().getString(
							R.string.msg_affairs_suggestion_issending));
					showLoading();
					new SubmitFlowConn(
							affairId,
							nodeId,
							selectedOperators,
							suggestion,
							tableName,
							routeNote,
							sendWay,
							zid,
							this,
							AppUtils.getServerUrl(this)
									+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
					// setListLoading(false) is called only on this no-operator path.
					setListLoading(false);
				} else {
					finish();
					showToast(this, "该环节未设置操作人，请去电脑上处理该事务！");
				}
			} else {
				// Operators are present, so the flow is sent with selectedOperators as set by
				// setOperatorSelection or list mode 2.
				showToast(
						this,
						getResources().getString(
								R.string.msg_affairs_suggestion_issending));
				showLoading();
				new SubmitFlowConn(
						affairId,
						nodeId,
						selectedOperators,
						suggestion,
						tableName,
						routeNote,
						sendWay,
						zid,
						this,
						AppUtils.getServerUrl(this)
								+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
			}
		}
	}

	/**
	 * 请求下一环节的操作方式
	 */
	protected void requestOperators() {
		// this is passed as the callback, so this activity receives the next-step data.
		new SubmitBeforeConn(
				affairId,
				this,
				AppUtils.getServerUrl(this)
						+ "/zfmobile_port/webservice/oa/EmailInformationXMLService");
	}

	public void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		// Without extras every field keeps its default, so affairId stays empty and zid,
		// tableName, routeNote and sendWay stay null.
		if (extras != null) {
			affairTitle = extras.getString("AffairsTitle");
			affairId = extras.getString("AffairsID");
			zid = extras.getString("zid");
			tableName = extras.getString("tableName");
			routeNote = extras.getString("ftzd");
			sendWay = extras.getString("ftfs");
		}
	}

	public abstract void showSingleFlow();

	public abstract void showDirectSubmit();

	/**
	 * 退出当前页
	 */
	public void cancelOperators() {
		exitActivity();
	}

	public String getAffairTitle() {
		return affairTitle;
	}

	/**
	 * 发送审批成功的回调方法
	 */
	@Override
	public void onSubmitSucceeded() {
		// Sets the shared AppConfig cancelled flag, then returns to the affairs list when
		// hasActivities reports any.
		AppConfig.getInstance().cancelled = true;
		sending = false;
		showToast(this, getResources().getString(R.string.msg_affairs_suggestion_send_succes));
		hideLoading();
		if (hasActivities())
			startActivityReverse(AffairsListPage.class, null, true);
	}

	/**
	 * 发送审批失败的回调方法
	 */
	@Override
	public void onSubmitFailed(String msg) {
		// The failure path also returns to the affairs list but leaves AppConfig untouched.
		sending = false;
		showToast(this, msg);
		hideLoading();
		if (hasActivities())
			startActivityReverse(AffairsListPage.class, null, true);
	}

	@Override
	public void onSubmitBeforeError(String msg) {
		// Loading is ended before the page closes, since no step data will follow.
		setListLoading(true);
		finish();
		showToast(this, msg);
	}

	public void setOperatorSelection(String ids) {
		selectedOperators = ids;
	}

	public int getSelectedPos() {
		return selectedPos;
	}

	public void setSelectedPos(int selectedPos) {
		this.selectedPos = selectedPos;
	}

	public int getListMode() {
		return listMode;
	}
	
	public List<String> getOperatorIds() {
		return operatorIds;
	}

	public List<String> getOperatorNames() {
		return operatorNames;
	}

	public List<String> getOperatorOrgs() {
		return operatorOrgs;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

}

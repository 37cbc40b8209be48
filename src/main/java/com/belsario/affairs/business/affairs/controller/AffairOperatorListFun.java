/*
 * Base screen logic for choosing operators. readOperatorIds splits the comma-separated "yhms"
 * extra into IDs, loadOperatorList turns them into a list for the subclass to show, and
 * finishWithSelection returns the chosen positions to the caller as the activity result.
 * readOperatorIds has to run before loadOperatorList.
 */
package com.belsario.affairs.business.affairs.controller;

import android.content.Intent;
import android.os.Bundle;

import com.belsario.affairs.business.AppBaseActivity;
import com.belsario.affairs.business.affairs.view.AffairsSuggestionPage;
import com.belsario.core.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public abstract class AffairOperatorListFun extends AppBaseActivity
{
	// 执行人ID字符串列表
	private String[] operatorIds = null;

	public AffairOperatorListFun()
	{
	    pushActivity(this);
	}

	/**
	 * 返回选中的位置字符串并结束当前界面
	 */
	public void finishWithSelection(String selectPosStr)
	{
		Intent intent = new Intent(this,AffairsSuggestionPage.class);
		intent.putExtra("selectPosStr", selectPosStr);
		DebugLog.log("changeBack", "posStr = " + selectPosStr);

		// Result code 0, with the positions string carried under "selectPosStr" in this intent.
		setResult(0, intent);
		finish();
	}

	public abstract void showOperatorList(List operatorList);
	public abstract void showLoadingView();
	public abstract void hideLoadingView();

	/**
	 * 提取传递的yhms
	 */
	public void readOperatorIds()
	{
		Bundle bundle = getIntent().getExtras();
		if (bundle != null)
		{
			String ids = bundle.getString("yhms");
			// "a,b,c" gives three IDs; a string with no comma gives one.
			this.operatorIds = ids.split(",");
		}
	}

	/**
	 * 获取执行人员名单
	 */
	protected void loadOperatorList()
	{
		DebugLog.log("AffairOperatorListFun", "getAffairOperatorList");
		showLoadingView();
		try
		{
			fillOperatorList();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 更新执行人员名单
	 */
	protected void refresh()
	{
		loadOperatorList();
	}

	/**
	 * 退出activity
	 */
	public void releaseView()
	{
	    exitActivity();
	}

	/**
	 * 填默认的执行人列表list
	 */
	public void fillOperatorList()
	{
		// If operatorIds is still null, the loop throws after the loading view is already hidden,
		// and loadOperatorList only prints the trace.
		hideLoadingView();
		List operatorList = new ArrayList();
		for (int i = 0; i < operatorIds.length; i++)
		{
			operatorList.add(operatorIds[i]);
		}
		showOperatorList(operatorList);
	}
}

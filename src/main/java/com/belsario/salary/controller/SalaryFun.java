/*
 * Abstract activity that runs the salary lookup and hands display work to subclasses through its
 * abstract methods. loadSalary resolves a year-month string into the date field, shows progress
 * and builds a SalaryDetailRequest. onDetailLoaded then calls loadOtherAmount, which builds an
 * OtherIncomeRequest reusing that same date field. onListLoaded puts the list into an adapter that
 * is created once and passed to onResult. Null results go to showLoadFailed, and error messages go
 * to showErrorMessage.
 */
package com.belsario.salary.controller;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.DebugLog;
import com.belsario.salary.R;
import com.belsario.salary.adapter.OtherAmountAdapter;
import com.belsario.salary.adapter.SalaryAdapter;
import com.belsario.salary.entity.SalaryInfo;
import com.belsario.salary.service.SalaryDetailCallback;
import com.belsario.salary.service.SalaryListCallback;
import com.belsario.salary.service.request.OtherIncomeRequest;
import com.belsario.salary.service.request.SalaryDetailRequest;

import java.util.Calendar;
import java.util.List;

public abstract class SalaryFun extends AppBaseActivity implements SalaryListCallback,SalaryDetailCallback{
	
	private boolean loading = false;
	private int year = 0;
	private int month = 0;
	private String date = "";
	private SalaryInfo salaryInfo = null;
	private SalaryAdapter salaryAdapter = null;
	private OtherAmountAdapter otherAmountAdapter = null;
	private List otherAmountList = null;
	
	public SalaryFun(){ 
		addActivity(SalaryFun.this);
	}
	
	/**
	 * True only for a non-empty string that Double.parseDouble accepts: "12.5" gives true, while
	 * "" and "abc" give false. A null argument reaches parseDouble, whose NullPointerException is
	 * not caught here.
	 */
	public static boolean isNumeric(String str){ 
		   String value = str;
		   boolean  flag = false;
		   if ("".equals(value)){
		   }else{
			   try{
					Double.parseDouble(value);
					flag = true;
				}catch(NumberFormatException e){ 
				}
		   }
		   return flag;
	} 
	
	/**
	 * 成功加载工资信息后，显示工资信息
	 */
	public abstract void showSalaryInfo(SalaryInfo info);
	/**
	 * 显示加载进度条
	 */
	public abstract void showProgress(String label,boolean isShow);
	
	@Override
	public void onListLoaded(List items) {
		loading = false;
		if (items == null) {
			DebugLog.log("otherAmountResponse", " size = null");
			showLoadFailed();
		} else {
			// The subclass is told to show the list before the adapter is filled and handed over
			// through onResult.
			showOtherAmountList();
			otherAmountList = items;
			// The same adapter is reused across loads, and setList swaps its backing list each
			// time.
			if (otherAmountAdapter == null){
				otherAmountAdapter=new OtherAmountAdapter(this);
			}
			otherAmountAdapter.setList(otherAmountList);  
			onResult(otherAmountAdapter);
		}
	}	
	
	@Override
	public void onDetailLoaded(SalaryInfo info) {
		loading = false;
		if (info == null) {
			DebugLog.log("infoResponse", " size = null");
			showLoadFailed();
		} else {  
			// An empty sfje counts as no salary for the month, so the other-amount request is
			// skipped.
			if ("".equals(info.getSfje())){
				showSalaryInfoEmpty();
			}else{
				// loadOtherAmount reads the date field, which was set by the loadSalary call that
				// led here.
				loadOtherAmount();
				salaryInfo = info;
				showSalaryInfo(salaryInfo);
			}
		}
	}
	
	public abstract void onResult(OtherAmountAdapter adapter);
	/**
	 * 显示工资信息查询错误消息
	 */
	public abstract void showErrorMessage(String message);
	
	/**
	 * 加载任务
	 */
	public void loadSalary(String strDate) {
		date = strDate;
		Calendar calendar = Calendar.getInstance();
		// With an empty argument the current month is used. Calendar.MONTH counts from zero, hence
		// the +1, and months under 10 are zero-padded, so month 3 gives "yyyy-03". A non-empty
		// argument is used as given and leaves year and month untouched.
		if ("".equals(strDate)){
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH) + 1;
			if (month < 10){
				date = year+"-0"+month;
			}else{
				date = year+"-"+month;
			}
		}
		
		DebugLog.log("getSalaryInfo","mDate = " + date);
		showProgress(this.getResources().getString(R.string.str_salary_loadingword),true);
		// The request is built with this activity and the resolved date and is not kept in a
		// field.
		SalaryDetailRequest request = new SalaryDetailRequest(this, this,
				date);

	}
	
	@Override
	public void onDetailError(String message) {
		showErrorMessage(message);
	}
	

	@Override
	public void onLoadError(String message) {
		showErrorMessage(message);
	}
	
	public abstract void showLoadFailed();
	
	/**
	 * 显示工资信息为空提示
	 */
	public abstract void showSalaryInfoEmpty();
	
	/**
	 * 显示其它信息列表
	 */
	public abstract void showOtherAmountList();

	public void loadOtherAmount() {
		OtherIncomeRequest task = new OtherIncomeRequest(this, this,
				date);
	}
}

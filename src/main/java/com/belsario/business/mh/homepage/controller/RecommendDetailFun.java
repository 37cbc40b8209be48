/*
 * Abstract activity base that loads one recommendation's details and passes them to display hooks
 * a subclass implements. readIntentExtras reads the id, title, source and time from the Intent,
 * shows the header, then calls requestDetail. requestDetail shows the loading view and starts a
 * RecommendInfoTask with this object as its callback. onRecommendInfo stores the result and calls
 * showDetail, while a null result or onRecommendInfoError leads to showError. The protected
 * getters read recommendDetail, so they assume a successful result. The time and source getters
 * replace null or empty values with the "unknown" string resource.
 */
package com.belsario.business.mh.homepage.controller;

import android.content.Intent;

import com.belsario.AppBaseActivity;
import com.belsario.ResourceIds;
import com.belsario.business.mh.homepage.model.RecommendInfo;
import com.belsario.business.mh.homepage.service.RecommendInfoCallback;
import com.belsario.business.mh.homepage.service.impl.RecommendInfoTask;
import com.belsario.core.util.AppUtils;

/**
 * 接口:com.belsario.business.mh.homepage.service.RecommendInfoCallback
 * 方法:onRecommendInfo,onRecommendInfoError
 * 
 * 父类:com.belsario.AppBaseActivity
 * 
 * 抽象方法(需要在子类中实现):
 * public abstract void showHeader(String recommendTitle, String recommendFrom, String recommendTime);
 * public abstract void showDetail();
 * public abstract void showError();
 * public abstract void hideLoadingView();
 * public abstract void showLoadingView();
 */
public abstract class RecommendDetailFun extends AppBaseActivity implements
		RecommendInfoCallback {
	
	/**
	 * 推荐信息
	 */
	private RecommendInfo recommendDetail = null;

	/**
	 * 推荐信息id,默认空
	 */
	private String recommendId = "";

	/**
	 * 构造方法
	 */
	public RecommendDetailFun(){
		super();
		addActivity(this);
	}

	/**
	 * 回调方法
	 */
	@Override
	public void onRecommendInfo(RecommendInfo result) {
		
		 // A null result is shown as an error, and the loading view is left in place.
		 boolean code = (result==null);
		if (true == code) {
			showError();
		} else {
			hideLoadingView();
			
			this.recommendDetail = result;
			showDetail();
		}
		
	}

	public abstract void showHeader(String recommendTitle, String recommendFrom,
			String recommendTime);

	public abstract void showDetail();

	/**
	 * 请求推荐信息详情
	 * @param recommendId
	 */
	protected void requestDetail(String recommendId) {

		showLoadingView();
		// Uses the same recommendation service path as the list request in HomePageFun, passing
		// the stored id.
		new RecommendInfoTask(recommendId, this, AppUtils
				.getServerUrl(this)
				+ "/zfmobile_port/webservice/backmh/HomeRecommendXMLService");
	}

	public abstract void showLoadingView();

	public abstract void hideLoadingView();

	public abstract void showError();

	/**
	 * 分页资讯界面错误处理的回调
	 * @param desc
	 */
	@Override
	public void onRecommendInfoError(String desc) {

		// The loading view is not hidden on this path either; the subclass's showError decides
		// what the panel shows.
		dataManager.showToast(this, desc);
		showError();
	}

	/**
	 * setter方法
	 * @param recommendId
	 */
	public void setRecommendId(String recommendId) {
		this.recommendId = recommendId;
	}

	/**
	 * 读取Intent中的推荐信息并开始加载
	 */
	public void readIntentExtras() {
		Intent intent = getIntent();
		if (intent == null) {
			return ;
		}
		
		// With no Intent or extras neither the header nor the request happens.
		if (intent.getExtras() == null) {
			return ;
		}
		
		
			setRecommendId(intent.getExtras().getString("recommendId"));
			showHeader(intent.getExtras().getString("recommendTitle"),
					intent.getExtras().getString("recommendFrom"), intent
							.getExtras().getString("recommendTime"));
			requestDetail(getRecommendId());

	}

	/**
	 * 重新加载
	 */
	public void reload() {
		requestDetail(getRecommendId());
	}

	protected String getRecommendTitle() {
		return this.recommendDetail.getTitle();
	}

	protected String getImageUrl() {
		String result = this.recommendDetail.getLogoPath();
		
		// Null and empty logo paths both come back as "".
		if (result == null || "".equals(result)) {
			result = "";
		} 
		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.recommendDetail = null;
		// Clears both fields, so any getter or reload used after destruction has no data to work
		// with.
		this.recommendId = null;
	}

	protected String getContent() {
		return this.recommendDetail.getContent();
	}

	protected String getRecommendTime() {
		// The time comes from the password field; a null or empty value shows the "unknown" text
		// instead.
		String str = this.recommendDetail.getPassword();
		if (str == null || "".equals(str)) {
			str = getString(ResourceIds.str_tv_notice_unknown);
		}
		return str;
	}

	protected String getFrom() {
		String str = this.recommendDetail.getDataSource();
		if (str == null || "".equals(str)) {
			str = getString(ResourceIds.str_tv_notice_unknown);
		}
		return str;
	}

	public String getRecommendId() {
		return this.recommendId;
	}

}

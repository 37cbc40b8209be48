/*
 * Base screen for a single introduction. loadInfo starts an IntroduceInfoTask, and this class, as
 * its listener, switches between the loading, empty and detail views that subclasses draw. The id
 * used by reload comes only from setIntroduceId. The loaded IntroduceInfo is kept for
 * getIntroduceTitle and getContent.
 */
package com.belsario.introduce.business.introduce.controller;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.StringUtils;
import com.belsario.introduce.business.introduce.model.IntroduceInfo;
import com.belsario.introduce.business.introduce.callback.IntroduceInfoListener;
import com.belsario.introduce.business.introduce.callback.request.IntroduceInfoTask;

public abstract class IntroduceFun extends AppBaseActivity implements
		IntroduceInfoListener {

	private String TAG = "IntroduceFun";

	private String introduceId = "";

	private String pendingTitle = "";

	private IntroduceInfo introduce = null;

	private int paddingDp = 16;

	private int columnCount = 1;

	private int lineSpacing = 9;

	private int maxLines = 12;

	public IntroduceFun() {
		addActivity(this);
	}

	@Override
	public void onResult(IntroduceInfo introduceInfo) {
		if (introduceInfo == null) {
			showEmpty();
		} else {
			hideLoadingView();
			// showDetail implementations read the title and content through introduce, so it is
			// stored before showDetail runs.
			introduce = introduceInfo;
			showDetail();
		}
	}

	public void loadInfo(String id) {
		showLoadingView();
		if (id != null) {
			// A cached introduction is delivered inside this constructor call, so onResult can run
			// before loadInfo returns.
			new IntroduceInfoTask(this, id, this, AppUtils.getServerUrl(this)
					+ "/zfmobile_port/webservice/backmh/SchoolIntroduceXmlService");
		}
	}

	@Override
	public void onInfoError(String error) {
		dataManager.showToast(this, error);
		showEmpty();
	}

	public String valueOrEmpty(String value) {
		if (StringUtils.isValid(value)) {
			return value;
		} else {
			return "";
		}
	}

	public void setIntroduceId(String introduceId) {
		this.introduceId = introduceId;
	}

	protected abstract void showDetail();

	public abstract void showLoadingView();

	public abstract void hideLoadingView();

	public abstract void showEmpty();

	/**
	 * Reloads the id last passed to setIntroduceId, not the one last given to loadInfo. After
	 * onDestroy that id is null and no task starts.
	 */
	public void reload() {
		loadInfo(getIntroduceId());
	}

	public String getIntroduceTitle() {
		return valueOrEmpty(introduce.getTitle());
	}

	public String getContent() {
		return valueOrEmpty(introduce.getContent());
	}

	public String getIntroduceId() {
		return introduceId;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		introduceId = null;
		pendingTitle = null;
		introduce = null;
	}
}

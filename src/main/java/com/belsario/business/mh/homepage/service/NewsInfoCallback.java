package com.belsario.business.mh.homepage.service;

import com.belsario.business.mh.homepage.model.NewsInfo;

public interface NewsInfoCallback {
	public void onResult(NewsInfo newsInfo);
	public void onNewsInfoError(String error);
}

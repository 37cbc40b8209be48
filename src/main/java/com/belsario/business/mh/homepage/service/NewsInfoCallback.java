package com.belsario.business.mh.homepage.service;

import com.belsario.business.mh.homepage.model.NewsInfo;

public interface NewsInfoCallback {
	public void onResult(NewsInfo newsInfo);
	public void onError3(String error);
}

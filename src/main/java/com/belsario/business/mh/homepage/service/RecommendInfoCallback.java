package com.belsario.business.mh.homepage.service;

import com.belsario.business.mh.homepage.model.RecommendInfo;

public interface RecommendInfoCallback {
	public void onRecommendInfo(RecommendInfo recommendInfo);
	public void onRecommendInfoError(String error);
}

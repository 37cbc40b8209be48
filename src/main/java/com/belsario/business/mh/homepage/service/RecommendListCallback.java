package com.belsario.business.mh.homepage.service;

import java.util.List;

public interface RecommendListCallback {
	public void onRecommendList(List recommendList);
	public void onRecommendListError(String error);
}

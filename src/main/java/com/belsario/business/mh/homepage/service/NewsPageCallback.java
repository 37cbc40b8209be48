package com.belsario.business.mh.homepage.service;

import com.belsario.business.mh.homepage.model.NewsPage2;

public interface NewsPageCallback {
	public void onNewsPage(NewsPage2 newsPage);
	public void onError5(String error);
}

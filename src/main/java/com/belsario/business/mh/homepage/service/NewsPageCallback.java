package com.belsario.business.mh.homepage.service;

import com.belsario.business.mh.homepage.model.NewsPage;

public interface NewsPageCallback {
	public void onNewsPage(NewsPage newsPage);
	public void onNewsPageError(String error);
}

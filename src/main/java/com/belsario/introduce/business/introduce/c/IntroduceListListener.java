package com.belsario.introduce.business.introduce.c;

import com.belsario.introduce.business.introduce.a.IntroduceList;

public interface IntroduceListListener {

	void onListLoaded(IntroduceList list);

	void onListError(String error);

}

package com.belsario.introduce.business.introduce.c;

import com.belsario.introduce.business.introduce.a.IntroduceInfo;

public interface IntroduceInfoListener {

	void onResult(IntroduceInfo introduceInfo);

	void onInfoError(String error);

}

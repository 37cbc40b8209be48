package com.belsario.introduce.business.introduce.c;

import java.util.List;

public interface IntroduceTypeListListener {
	
	void onTypesLoaded(List params);

	void onTypesError(String error);

}

/*
 * Receives the raw list of IntroduceType entries, or an error message.
 */
package com.belsario.introduce.business.introduce.callback;

import java.util.List;

public interface IntroduceTypeListListener {
	
	void onTypesLoaded(List params);

	void onTypesError(String error);

}

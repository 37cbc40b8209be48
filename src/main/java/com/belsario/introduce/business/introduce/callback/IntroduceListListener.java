/*
 * Receives one page of introduction titles for a type, or an error message.
 */
package com.belsario.introduce.business.introduce.callback;

import com.belsario.introduce.business.introduce.model.IntroduceList;

public interface IntroduceListListener {

	void onListLoaded(IntroduceList list);

	void onListError(String error);

}

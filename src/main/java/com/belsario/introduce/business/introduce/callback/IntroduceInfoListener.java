/*
 * Receives the outcome of one detail request: the parsed introduction, or an error message to
 * show.
 */
package com.belsario.introduce.business.introduce.callback;

import com.belsario.introduce.business.introduce.model.IntroduceInfo;

public interface IntroduceInfoListener {

	void onResult(IntroduceInfo introduceInfo);

	void onInfoError(String error);

}

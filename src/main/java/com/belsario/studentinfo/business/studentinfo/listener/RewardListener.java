/*
 * Callback delivering one parsed reward record, or an error message on failure.
 */
package com.belsario.studentinfo.business.studentinfo.listener;

import com.belsario.studentinfo.business.studentinfo.model.RewardRecord;

public interface RewardListener {
	public void onResult(RewardRecord obj);

	public void onRewardError(String error);
}

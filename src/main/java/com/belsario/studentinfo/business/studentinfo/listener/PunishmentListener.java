/*
 * Callback delivering one parsed punishment record, or an error message on failure.
 */
package com.belsario.studentinfo.business.studentinfo.listener;

import com.belsario.studentinfo.business.studentinfo.model.PunishmentRecord;

public interface PunishmentListener {
	public void onResult(PunishmentRecord obj);

	public void onPunishmentError(String error);
}

package com.belsario.core.util;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int id) {
		if (dialog != null)
			dialog.dismiss();
	}

}

/*
 * Starts the loading screen on creation, then finishes at once so this activity never stays on
 * screen.
 */
package com.belsario.mhsdxmsy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belsario.business.loading.view.LoadingActivity;

public class SDXMSY_MHActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this,LoadingActivity.class));
		// Finishing removes this activity, so pressing Back from the loading screen does not
		// return here.
		finish();
	}
}

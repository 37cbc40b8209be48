/*
 * Callback receiving a fetched photo Bitmap, or an error message.
 */
package com.belsario.studentinfo.business.studentinfo.listener;

import android.graphics.Bitmap;

public interface PhotoListener {
	public void onPhoto(Bitmap photo);

	public void onPhotoError(String error);
}

/*
 * Pairs a Bitmap with a name string, both set once by the constructor.
 */
package com.belsario.core.util;

import android.graphics.Bitmap;

/**
 * 已加载的图片及其序号
 */
public class ImageItem {

	private Bitmap bitmap;
	private String name;

	public ImageItem(Bitmap bitmap, String name) {
		this.bitmap = bitmap;
		this.name = name;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getName() {
		return name;
	}
}

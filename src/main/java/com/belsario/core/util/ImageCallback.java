/*
 * Callback that receives a loaded ImageItem together with its index.
 */
package com.belsario.core.util;

/**
 * 图片加载完成回调
 */
public interface ImageCallback {

	void onImageLoaded(int index, ImageItem image);
}

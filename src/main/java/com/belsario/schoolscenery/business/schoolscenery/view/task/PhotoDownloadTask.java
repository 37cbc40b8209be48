/*
 * Loads images through ImageLoader in the background and passes each one, scaled, to
 * SceneryDetailFun.showImage on the UI thread. onImageLoaded publishes every non-null item while
 * the task is not cancelled. applyPhotos shows an item only when the position given to the
 * constructor is 1, using the item's name parsed as an integer as the image index. onCancelled
 * drops the loader, queue and detailFun references.
 */
package com.belsario.schoolscenery.business.schoolscenery.view.task;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

import com.belsario.core.model.AppConfig;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ImageCallback;
import com.belsario.core.util.ImageItem;
import com.belsario.core.util.ImageLoader;
import com.belsario.schoolscenery.business.schoolscenery.controller.SceneryDetailFun;

import java.util.Vector;

public class PhotoDownloadTask extends AsyncTask implements ImageCallback{

	private SceneryDetailFun detailFun;
	private ImageLoader loader;
	private Vector positions;
	/**
	 * Set by the constructor; applyPhotos acts only when it equals 1.
	 */
	private int position = -1;
	public PhotoDownloadTask(ImageLoader loader, SceneryDetailFun fun, int pos) {
		this.detailFun = fun;
		this.loader = loader;
		positions = new Vector();
		this.position = pos;
	}
	@Override
	protected Object doInBackground(Object... arg0) {
		return startLoading();
	}
	
	@Override
	public void onProgressUpdate(Object... list) {
		applyPhotos((ImageItem[])list);
	}
	
	private Bitmap scalePhoto(ImageItem item) {
		Bitmap bitmap = null;
		if (item.getBitmap() != null) {
			// Fixed factor 0.8 here; for a 360-wide bitmap and getPageIndex 720 the scale is 720 /
			// 360 * 0.8 = 1.6.
			double scale = (double) AppConfig.getInstance().getPageIndex()
					/ item.getBitmap().getWidth() * 0.8;
			bitmap = scaleBitmap(item.getBitmap(), scale);
		}
		return bitmap;
	}
	public Bitmap scaleBitmap(Bitmap  SrcBmp, double scale) {
		/******目标尺寸(比例放大)********/
		Bitmap bmp;
		int width = SrcBmp.getWidth();
		int height = SrcBmp.getHeight();
		// Only bitmaps narrower than getPageIndex are resized; others return as they are.
		if(width<AppConfig.getInstance().getPageIndex()){
			float scaleWidth = 1;
			float scaleHeight = 1;
			scaleWidth = (float) (scaleWidth * scale);
			scaleHeight = (float) (scaleHeight * scale);
			DebugLog.log("myError", "scakeWidth = " + scaleWidth + " scakeHeight = " + scaleHeight);
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			bmp = Bitmap.createBitmap(SrcBmp, 0, 0, width, height, matrix, true);
		}
		else{
			return SrcBmp;
		}
		return bmp;
	}
	protected Void startLoading(Void... params) {
		DebugLog.log("doInBackground", "doInBackground");
		loader.loadImages(this);
		return null;
	}
	
	@Override
	public void onImageLoaded(int position, ImageItem item) {
		DebugLog.log("onPhotoDownloadListener", "onPhotoDownloadListener");
		if (item == null || this.isCancelled())
			return;
		DebugLog.log("onPhotoDownloadListener", "pos = "+position);
		positions.add(position);
		publishProgress(new ImageItem[]{item});
	}
	
	public void applyPhotos(ImageItem... item) {
		
		for (ImageItem item2 : item) {
			// getName must hold a decimal integer, or Integer.parseInt throws
			// NumberFormatException.
			DebugLog.log("onProgressUpdate", "name = "+Integer.parseInt(item2.getName()));
			if(this.position==1){
				detailFun.showImage(scalePhoto(item2), Integer.parseInt(item2.getName()));
			}
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		loader = null;
		positions = null;
		detailFun = null;
	}
}

/*
 * Base for a detail screen that pages through photos handed over by the launching activity.
 * readIntentExtras copies the "urls" and "titles" arrays and the start position "pos" from the
 * intent extras, and ensureBundle reads them only while urls is still null. downloadPhoto queues
 * one URL into a new ImageLoader and runs a PhotoDownloadTask for it. Bitmaps are kept per photo
 * position through putBitmap, getBitmap and hasBitmap, and showImage is left to the subclass.
 * recycleBitmaps frees them and drops the map, so it belongs at the end of the screen's life.
 */
package com.belsario.schoolscenery.business.schoolscenery.controller;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ImageLoader;
import com.belsario.schoolscenery.business.schoolscenery.view.task.PhotoDownloadTask;

import java.util.HashMap;
import java.util.Vector;

public abstract class SceneryDetailFun extends AppBaseActivity {
	/**
	 * Bitmaps keyed by photo position; recycleBitmaps sets this to null.
	 */
	private HashMap<Integer, Bitmap> bitmaps = null;
	private Vector<String> urls = null;
	private Vector<String> titles = null;
	private int pos = 0;
	private ImageLoader downloader = null;

	public SceneryDetailFun() {
		this.addActivity(this);
		bitmaps = new HashMap<Integer, Bitmap>();
	}

	/**
	 * urls must already be filled by readIntentExtras. Each call builds a fresh loader holding one
	 * entry at this position.
	 */
	public void downloadPhoto(int position) {
		downloader = new ImageLoader(this);
		downloader.setDisplayMode(1);
		DebugLog.log("getDownLoad()", "URL = " + urls.get(position));
		// A null URL, or one of length 0 or 1, is still queued as null under the same position, so
		// the slot exists for the task.
		if (urls.get(position) == null || urls.get(position).length() <= 1) {
			downloader.addUrl(null, position);
		} else {
			downloader.addUrl(urls.get(position), position);
		}
		PhotoDownloadTask task = new PhotoDownloadTask(downloader, this,
				1);
		task.execute();
	}

	public abstract void showImage(Bitmap bmp, int pos);

	public void putBitmap(Integer pos, Bitmap bmp) {
		bitmaps.put(pos, bmp);
	}

	/**
	 * Returns "" instead of failing when titles were never read or pos is at or past the end. For
	 * example, with 3 titles, pos 3 gives "".
	 */
	public String getTitle(int pos) {
		if(titles!=null&&titles.size()>pos){
		 return titles.get(pos);
		}else{
			return "";
		}
	}

	public Bitmap getBitmap(int pos) {
		return bitmaps.get(pos);
	}

	public boolean hasBitmap(int pos) {
		return bitmaps.containsKey(pos);
	}

	/**
	 * Rebuilds both lists on every call. title[i] is read for each index of url, so the titles
	 * array must be at least as long as the urls array.
	 */
	public void readIntentExtras() {
		Bundle b = getIntent().getExtras();
		if (b != null) {
			urls = new Vector<String>();
			titles = new Vector<String>();
			String[] url = b.getStringArray("urls");
			String[] title = b.getStringArray("titles");
			for (int i = 0; i < url.length; i++) {
				urls.add(url[i]);
				titles.add(title[i]);
			}
			pos = b.getInt("pos");
			DebugLog.log("SceneryDetailFun initBundle()", "SceneryDetailFun urls["
					+ pos + "]=" + urls.get(pos));
		}
	}

	public void ensureBundle() {
		if (urls == null) {
			readIntentExtras();
		}
	}

	public int getUrlCount() {
		if (titles != null) {
			return titles.size();
		}
		return 0;
	}

	public int getPos() {
		return pos;
	}

	public int getBitmapCount() {
		if (bitmaps != null) {
			return bitmaps.size();
		}
		return 0;
	}
	
	/**
	 * Recycles stored bitmaps not yet recycled, then empties and drops the map. After this,
	 * getBitmapCount returns 0, and putBitmap, getBitmap and hasBitmap must not be called.
	 */
	public void recycleBitmaps(){
		for(int i=0;i<getBitmapCount();i++){
			if(bitmaps.containsKey(i)){
				if (!bitmaps.get(i).isRecycled()) {
					bitmaps.get(i).recycle();
				}
			}
		}
		bitmaps.clear();
		bitmaps=null;
	}
}

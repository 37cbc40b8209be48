/*
 * Runs ImageLoader.loadImages on the AsyncTask worker thread with itself as the callback. Each
 * loaded item is queued by position and published; onProgressUpdate, on the UI thread, hands it to
 * updateAdapter, which caches it in the adapter and refreshes the view.
 */
package com.belsario.schoolscenery.business.schoolscenery.view.task;

import android.os.AsyncTask;

import com.belsario.core.util.ImageCallback;
import com.belsario.core.util.ImageItem;
import com.belsario.core.util.ImageLoader;
import com.belsario.schoolscenery.business.schoolscenery.view.adapter.SceneryImageAdapter;

import java.util.Vector;

public class ImageLoadTask extends AsyncTask implements ImageCallback{

	private SceneryImageAdapter adapter;
	private ImageLoader loader;
	private Vector positions;
	
	public ImageLoadTask( ImageLoader loader, SceneryImageAdapter adapter) {
		this.adapter = adapter;
		this.loader = loader;
		positions = new Vector();
	}
	@Override
	protected Object doInBackground(Object... arg0) {
		return startLoading();
	}
	
	@Override
	public void onProgressUpdate(Object... list) {
		updateAdapter((ImageItem[])list);
	}
	
	protected Void startLoading(Void... params) {
		loader.loadImages(this);
		return null;
	}
	
	@Override
	public void onImageLoaded(int position, ImageItem item) {
		if (item == null || this.isCancelled())
			return;
		positions.add(position);
		publishProgress(new ImageItem[]{item});
	}
	public void updateAdapter(ImageItem... items) {
		
		for (ImageItem item : items) {
			// publishProgress carries only items, so positions acts as a FIFO queue: onImageLoaded
			// adds before publishing, and each item here takes the oldest entry.
			adapter.cachePhoto((Integer) positions.elementAt(0), item);
			positions.remove(0);
		}
		adapter.notifyDataSetChanged();
	}

}

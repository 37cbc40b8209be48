/*
 * Loads images off the UI thread and places each one into a NewsListAdapter at the index the
 * loader reported. While loader.loadImages runs, onImageLoaded queues each index and publishes its
 * image. applyImages then takes indexes from the front in the same order, so each published image
 * is paired with its own index.
 */
package com.belsario.business.mh.homepage.view.task;

import android.os.AsyncTask;

import com.belsario.business.mh.homepage.view.adapter.NewsListAdapter;
import com.belsario.core.util.ImageCallback;
import com.belsario.core.util.ImageItem;
import com.belsario.core.util.ImageLoader;

import java.util.Vector;

public class ImageLoadTask extends AsyncTask implements ImageCallback {

    private NewsListAdapter adapter;
    private ImageLoader loader;
    private Vector pendingIndexes;

    public ImageLoadTask(ImageLoader loader, NewsListAdapter adapter) {
        this.adapter = adapter;
        this.loader = loader;
        this.pendingIndexes = new Vector();
    }

    protected Void loadImages(Void... params) {
        loader.loadImages(this);
        return null;
    }

    public void onImageLoaded(int index, ImageItem image) {
        if (image != null && !isCancelled()) {
            // The index is queued before publishing, so it is already present when the matching
            // progress update reads it; Vector synchronizes access between the loader and UI
            // threads.
            pendingIndexes.add(Integer.valueOf(index));
            this.publishProgress(new ImageItem[]{image});
        }
    }

    public void applyImages(ImageItem... images) {
        int len = images.length;
        for (int i = 0; i < len; i++) {
            ImageItem image = images[i];
            adapter.putImage(
                    ((Integer) pendingIndexes.elementAt(0)).intValue(), image);
            pendingIndexes.remove(0);
        }
        // The list is refreshed once per progress batch, not once per image.
        adapter.notifyDataSetChanged();
    }

    protected Object doInBackground(Object... params) {
        return loadImages();
    }

    public void onProgressUpdate(Object... values) {
        applyImages((ImageItem[]) values);
    }
}

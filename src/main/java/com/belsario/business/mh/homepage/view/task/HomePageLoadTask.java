/*
 * Runs the image loader on a background thread and hands each loaded image to the home-page
 * controller on the UI thread. doInBackground calls loadData, which runs loader.loadImages with
 * this task as the callback. Each non-null image that arrives while the task is not cancelled is
 * published as progress.
 */
package com.belsario.business.mh.homepage.view.task;

import android.os.AsyncTask;

import com.belsario.business.mh.homepage.controller.HomePageFun;
import com.belsario.core.util.ImageCallback;
import com.belsario.core.util.ImageItem;
import com.belsario.core.util.ImageLoader;

public class HomePageLoadTask extends AsyncTask implements ImageCallback {

    private ImageLoader loader;
    private HomePageFun homePageFun;

    public HomePageLoadTask(ImageLoader loader,HomePageFun homePageFun) {
        this.loader = loader;
        loader.setDisplayMode(3);
        this.homePageFun=homePageFun;
    }

    protected Void loadData(Void... params) {
        loader.loadImages(this);
        return null;
    }

    public void onImageLoaded(int index, ImageItem image) {
        if (image != null && !isCancelled()) {
            this.publishProgress(new ImageItem[]{image});
        }
    }

    public void applyData(ImageItem... images) {
        for(ImageItem image:images){
            // The image name must be a decimal integer string, because it is used as the recommend
            // slot number; any other name makes parseInt throw NumberFormatException.
            this.homePageFun.setRecommendImage(image.getBitmap(),Integer.parseInt(image.getName()));
        }
    }

    protected Object doInBackground(Object... params) {
        return loadData();
    }

    public void onProgressUpdate(Object... values) {
        applyData((ImageItem[]) values);
    }
}

/*
 * Supplies scenery images to an adapter view: addPosition raises the item count, and cachePhoto
 * stores a scaled bitmap under the string form of a position. getView shows the cached bitmap for
 * its position or, until one exists, a scaled copy of the pic_xyfj_03 drawable. Both paths go
 * through scalePhoto, which enlarges only bitmaps narrower than the AppConfig getPageIndex value.
 * clear resets the count and the cache together.
 */
package com.belsario.schoolscenery.business.schoolscenery.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belsario.core.model.AppConfig;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ImageItem;
import com.belsario.schoolscenery.R;

import java.util.Hashtable;
import java.util.Vector;

public class SceneryImageAdapter extends BaseAdapter{
	/**
	 * Keys are position strings such as "3"; getView looks up with the same string form.
	 */
	private Hashtable imageCache=null;
	/**
	 * Only its size is used, for getCount; getView also reads it for logging.
	 */
	private Vector positions = null;
	private Context context = null;
	private ViewHolder holder=null;

	public SceneryImageAdapter(Context context) {
		imageCache = new Hashtable();
		positions = new Vector();
		this.context = context;
	}
	
	/**
	 * Scale is getPageIndex / bitmap width * getLineSpacing, e.g. 720 / 360 * 0.8 = 1.6; a null
	 * bitmap gives null.
	 */
	private Bitmap scalePhoto(ImageItem item) {
		Bitmap bitmap = null;
		if (item.getBitmap() != null) {
			double scale = (double) AppConfig.getInstance().getPageIndex()
					/ item.getBitmap().getWidth() * AppConfig.getInstance().getLineSpacing();
			bitmap = scaleBitmap(item.getBitmap(), scale);
		}
		return bitmap;
	}
	public Bitmap scaleBitmap(Bitmap  SrcBmp, double scale) {
		/******目标尺寸(比例放大)********/
		Bitmap bmp;
		int width = SrcBmp.getWidth();
		int height = SrcBmp.getHeight();
		// Bitmaps at least getPageIndex wide return unchanged, so they are never shrunk.
		if(width<AppConfig.getInstance().getPageIndex()){
			float scaleWidth = 1;
			float scaleHeight = 1;
			scaleWidth = (float) (scaleWidth * scale);
			scaleHeight = (float) (scaleHeight * scale);
			DebugLog.log("myError", "scakeWidth = " + scaleWidth + " scakeHeight = " + scaleHeight);
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			bmp = Bitmap.createBitmap(SrcBmp, 0, 0, width, height, matrix, true);
			return bmp;
		}else{
			return SrcBmp;
		}
	
	}

	public void clear() {
		if (imageCache == null || positions == null) {
			imageCache = new Hashtable();
			positions = new Vector();
		} else {
			imageCache.clear();
			positions.clear();
		}
	}

	public void addPosition(int pos) {
		positions.add(pos);
	}
	/**
	 * 添加到列表
	 * @param pos
	 * @param item
	 */
	public void cachePhoto(int pos, ImageItem item) {
		imageCache.put(pos+"", scalePhoto(item));
	}
	
	public int getCount() {
		return positions.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// A new holder and layout are made on every call; the passed view is not reused.
		holder = new ViewHolder(this);
		LayoutInflater mInflater= LayoutInflater.from(context);
		view = mInflater.inflate(R.layout.adapter_sceneryimage, null);
		holder.image = (ImageView)view.findViewById(R.id.iv_sceneryImage);
		view.setTag(holder);
		DebugLog.log("getView", "pos = "+positions.get(position)+"position = "+position);
		// Positions not yet cached by ImageLoadTask fall back to the placeholder.
		if (imageCache.get(""+position) != null) {
			holder.image.setImageBitmap((Bitmap) imageCache.get(""+position));
		} else {			
			// no downloaded image yet: show the scaled placeholder
			ImageItem item = new ImageItem(((BitmapDrawable) context
					.getResources().getDrawable(R.drawable.pic_xyfj_03))
					.getBitmap(), "");
			holder.image.setImageBitmap(scalePhoto(item));
		}
		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
}

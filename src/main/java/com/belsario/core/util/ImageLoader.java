/*
 * Loads a list of image URLs in order and delivers each decoded bitmap to an ImageCallback
 * together with an index. addUrl queues the URLs, and loadImages walks the queue. For each URL it
 * looks first in a soft-reference memory cache, then in the IconCache files on disk, and otherwise
 * downloads the image and stores it in both caches. cancel stops the walk before the next URL and
 * suppresses the normal callback for the current one. displayMode decides whether results are
 * keyed by list index or by the last position passed to addUrl.
 */
package com.belsario.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.belsario.core.R;
import com.belsario.core.model.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageLoader {

	public static final int DISPLAY_MODE_RAW = 0;
	public static final int DISPLAY_MODE_SINGLE = 1;
	public static final int DISPLAY_MODE_OBJECTINDEX = 3;

	private List urls = null;

	/**
	 * Maps each URL to a SoftReference of its bitmap, so the garbage collector may clear entries
	 * when memory is short.
	 */
	private HashMap memoryCache = null;
	private boolean cancelled;
	private Context context;
	private int displayMode = DISPLAY_MODE_RAW;
	/**
	 * Last position given to addUrl, used as the index for every result in DISPLAY_MODE_SINGLE.
	 */
	private int position = -1;

	public ImageLoader(Context context) {
		urls = new ArrayList();
		memoryCache = new HashMap();
		this.context = context;
	}

	public static Bitmap decodeFile(String filePath) {
		Bitmap bitmap = null;

		if (filePath == null || filePath.length() < 1)
			return bitmap;
		File imageFile = new File(filePath);
		BitmapFactory.Options o = new BitmapFactory.Options();

		// RGB_565 uses 2 bytes per pixel instead of 4, which halves memory use but drops alpha.
		o.inPreferredConfig = Bitmap.Config.RGB_565;

		o.inPurgeable = true;
		o.inInputShareable = true;

		// Any decode or file error is swallowed and yields null.
		try {
			bitmap = BitmapFactory.decodeStream(new FileInputStream(imageFile
					.getPath()), null, o);
		} catch (Exception e) {

		}
		return bitmap;
	}

	private byte[] readStream(InputStream inStream) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		int data = -1;
		while ((data = inStream.read()) != -1) {
			outStream.write(data);
		}
		return outStream.toByteArray();
	}

	private Bitmap getCachedBitmap(String url) {
		if (memoryCache.containsKey(url)) {
			SoftReference ref = (SoftReference) memoryCache.get(url);
			Bitmap bitmap = (Bitmap) ref.get();
			return bitmap;
		} else {
			return null;
		}
	}

	public void cancel() {
		cancelled = true;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public void loadImages(ImageCallback callback) {
		// The flag is reset here, so a cancel made before this call has no effect.
		cancelled = false;
		for (int i = 0; i < urls.size() && !cancelled; i++) {
			try {
				if (urls.get(i) != null && urls.get(i).toString() != null
						&& urls.get(i).toString().length() != 0) {
					ImageItem imageItem = null;
					Bitmap bitmap = getCachedBitmap((String) urls.get(i));
					if (bitmap == null) {
						IconCache cache = IconCache.getInstance(context);
						String cachedPath = cache.getCachedPath((String) urls
								.get(i));
						if (cachedPath.length() <= 0) {
							URL url = new URL((String) urls.get(i));
							URLConnection conn = null;
							// When showHints is false and the system reports a default proxy host,
							// the download goes through that HTTP proxy.
							if (AppConfig.getInstance().showHints) {
								conn = url.openConnection();
							} else if (android.net.Proxy.getDefaultHost() != null) {
								java.net.Proxy proxy = new java.net.Proxy(
										java.net.Proxy.Type.HTTP,
										new InetSocketAddress(android.net.Proxy
												.getDefaultHost(), android.net.Proxy
												.getDefaultPort()));
								conn = url
										.openConnection(proxy);
							} else {
								conn = url.openConnection();
							}
							conn.setConnectTimeout(5000);
							InputStream inputStream = conn.getInputStream();
							if (inputStream != null) {
								byte[] data = readStream(inputStream);
								bitmap = BitmapFactory.decodeByteArray(data, 0,
										data.length);
								// Downloaded images go into both caches. Images decoded from the
								// disk path are not added to the memory cache, so they are read
								// from disk again next time.
								SoftReference imageRef = new SoftReference<Bitmap>(
										bitmap);
								memoryCache.put((String) urls.get(i), imageRef);
								cache.saveBitmap((String) urls.get(i), bitmap);
							}
						} else {
							bitmap = decodeFile(cachedPath);
						}
					}
					if (bitmap != null) {
						if (displayMode == DISPLAY_MODE_SINGLE) {
							imageItem = new ImageItem(bitmap, position + "");
						} else {
							imageItem = new ImageItem(bitmap, i + "");
						}

						if (!cancelled) {
							if (displayMode == DISPLAY_MODE_SINGLE) {
								callback.onImageLoaded(position, imageItem);
							} else {
								callback.onImageLoaded(i, imageItem);
							}
						}

					}
				}
			} catch (Exception ex) {
				// In DISPLAY_MODE_OBJECTINDEX a failed URL still gets a callback at its index with
				// the default drawable, even after cancel.
				if (displayMode == DISPLAY_MODE_OBJECTINDEX) {
					ImageItem imageItem = null;
					DebugLog.log("downLoadImage", "Exception i = " + i);
					BitmapDrawable bmpDraw = (BitmapDrawable) context
							.getResources().getDrawable(
									R.drawable.ico_belsario_recommend_defult_bg);
					Bitmap bmpDefaultAvatar = bmpDraw.getBitmap();
					imageItem = new ImageItem(bmpDefaultAvatar, i + "");
					callback.onImageLoaded(i, imageItem);

				}
				ex.printStackTrace();
			}
		}
	}

	public void addUrl(String url, int position) {
		// A repeated URL is stored as null so that list indexes stay in step with the callers'
		// positions. loadImages skips null entries.
		if (!urls.contains(url)) {
			urls.add(url);
		} else {
			urls.add(null);
		}
		this.position = position;
	}

}

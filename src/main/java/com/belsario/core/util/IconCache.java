package com.belsario.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 加载图标缓存
 */
public class IconCache {

	private static IconCache instance = null;
	private String cacheDir = "";
	private static Context context;

	public static IconCache getInstance(Context context) {
		if (instance == null) {
			instance = new IconCache();
		}

		IconCache.context = context;
		return instance;
	}

	private IconCache() {

	}

	private String getCacheDir() {
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			File dir = new File(
					new StringBuilder(
							String.valueOf(AppUtils.getCacheRoot(context)))
							.append("icon")
							.toString());
			if (!dir.exists()) {
				dir.mkdirs();
			}
			cacheDir = dir.getAbsolutePath();
		}
		return cacheDir;
	}

	private boolean fileExists(String path) {
		return new File(path).exists();
	}

	public String getCachedPath(String url) {
		String result = "";
		if (url.length() > 0) {
			String imageName = url
					.substring(url.lastIndexOf("/") + 1);

			String dir = getCacheDir();
			if (dir.length() > 0) {
				String filePath = new StringBuilder(dir)
						.append(File.separator)
						.append(imageName)
						.toString();
				if (fileExists(filePath)) {
					result = new StringBuilder(dir)
							.append(File.separator)
							.append(imageName)
							.toString();
				}
			}
		}
		return result;
	}

	public void saveBitmap(String url, Bitmap bitmap) {
		if (url.length() > 0) {
			String imageName = url
					.substring(url.lastIndexOf("/") + 1);
			String dir = getCacheDir();
			try {
				if (dir.length() > 0) {
					File file = new File(new StringBuilder(dir)
							.append(File.separator)
							.append(imageName)
							.toString());
					file.createNewFile();
					FileOutputStream fos = new FileOutputStream(file);

					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
					fos.close();
					fos = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}

/*
 * Supplies drawables for img tags to Html: it downloads each source URL on the calling thread and
 * decodes the stream into a bitmap drawable.
 */
package com.belsario.meeting.business.meeting.controller;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.InputStream;
import java.net.URL;

/**
 * 会议内容(HTML)中图片的获取器：按 img 的地址取图片，取不到时为 null
 */
class HtmlImageGetter implements Html.ImageGetter {

	private Context context;

	HtmlImageGetter(Context context) {
		this.context = context;
	}

	@Override
	public Drawable getDrawable(String source) {
		try {
			InputStream is = (InputStream) new URL(source).getContent();
			Drawable drawable = new BitmapDrawable(context.getResources(), is);
			is.close();
			// Without bounds the drawable has zero size and the span shows nothing, so the image
			// is set to its decoded pixel size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			return drawable;
		} catch (Exception e) {
			return null;
		}
	}
}

/*
 * Renders one slide of a banner carousel. A copy of the source image is scaled to the given width
 * and the configured item height. A title strip, a row of indicator dots and the title text are
 * then painted onto it. createBanner prepares these bitmaps and shortens the title, and drawBanner
 * paints them on a Canvas bound to the scaled copy, so the source bitmap is left as it was.
 */
package com.belsario.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.belsario.core.R;
import com.belsario.core.model.AppConfig;

/**
 * banner 轮播图
 */
public class BannerRenderer {

	private static BannerRenderer instance = null;

	// 绘成轮播图片
	public static final Bitmap createBanner(Context context, String title, Bitmap source, int width, int index,
			int lenth) {
		Bitmap banner = null;
		if (source == null)
			return banner;
		banner = Bitmap.createScaledBitmap(source.copy(
				Bitmap.Config.ARGB_8888, true), width, AppConfig.getInstance()
				.getItemHeight(), false);
		Rect rect = new Rect(0, 0, width, AppConfig.getInstance()
				.getItemHeight());

		Bitmap titleBackground = BitmapFactory.decodeResource(context
				.getResources(), R.drawable.ad_titlebg);
		titleBackground = Bitmap.createScaledBitmap(titleBackground.copy(
				Bitmap.Config.ARGB_8888, true), width, titleBackground.getHeight(), true);

		// There is one dot per slide. The dot at index uses the highlighted drawable and the rest
		// use the grey one, so with lenth 0 no dots are drawn.
		Bitmap[] balls = new Bitmap[lenth];

		int i = 0;
		Bitmap tmpBitmap = null;
		for (i = 0; i < lenth; i++) {
			if (index == i) {
				tmpBitmap = BitmapFactory.decodeResource(context
						.getResources(), R.drawable.ico_ball);
			} else {
				tmpBitmap = BitmapFactory.decodeResource(context
						.getResources(), R.drawable.ico_ball_glay);
			}
			balls[i] = Bitmap.createScaledBitmap(tmpBitmap.copy(
					Bitmap.Config.ARGB_8888, true), tmpBitmap.getWidth(), tmpBitmap
					.getHeight(), true);
		}
		CharSequence text = title;
		// A title longer than 15 characters keeps its first 15 plus an ellipsis, so a 20-character
		// title becomes 16 characters.
		if (text.length() > 15)
			text = text.subSequence(0, 15)
					+ "…";
		drawBanner(banner, titleBackground, balls, text
				.toString(), rect);
		return banner;

	}

	public static BannerRenderer getInstance() {
		if (instance == null)
			instance = new BannerRenderer();
		return instance;
	}

	public static final void drawBanner(Bitmap bitmap, Bitmap titleBackground,
			Bitmap[] balls, String text, Rect rect) {
		// A null or empty title returns before anything is painted, which leaves the banner
		// without its strip or dots.
		if (text == null)
			return;
		if (text.length() < 1)
			return;
		Canvas canvas = new Canvas();
		Paint paint = new Paint();
		canvas.setBitmap(bitmap);
		canvas.drawBitmap(titleBackground, 0.0F, bitmap.getHeight()
				- titleBackground.getHeight(), paint);
		int j = balls.length;
		for (int i = 0; i < j; ++i) {
			// Dots are right-aligned on the strip. With a 480-wide strip and three 10-pixel dots,
			// x is 480 - 3*15 - 20 = 415, then 430 and 445, so the last dot ends 25 pixels from
			// the edge.
			canvas
					.drawBitmap(
							balls[i],
							titleBackground.getWidth()
									- (balls.length - i)
									* (balls[0].getWidth() + 5.0F)
									- 20.0F,
							bitmap.getHeight()
									- (titleBackground.getHeight() - balls[i]
											.getHeight()) / 2.0F - 15.0F, paint);
		}
		paint.setAntiAlias(true);
		float textSize = AppConfig.getInstance().getTextSize();
		paint.setTextSize(textSize);
		float textY = bitmap.getHeight()
				- (titleBackground.getHeight() - textSize) / 2 - 3;
		// -1 is the ARGB value 0xFFFFFFFF, opaque white.
		paint.setColor(-1);
		canvas.drawText(text, 15, textY, paint);
	}
}

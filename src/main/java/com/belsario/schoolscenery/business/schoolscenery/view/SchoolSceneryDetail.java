/*
 * Pages through a set of scenery photos. One empty page view per image URL is created up front,
 * and each photo is downloaded only when its page is first selected. SceneryDetailFun supplies the
 * count, titles, start position and bitmap cache, and calls showImage when a download finishes;
 * onDestroy releases the cached bitmaps.
 */
package com.belsario.schoolscenery.business.schoolscenery.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.core.view.CommonTopBackBar;
import com.belsario.schoolscenery.R;
import com.belsario.schoolscenery.business.schoolscenery.controller.SceneryDetailFun;
import com.belsario.schoolscenery.business.schoolscenery.view.adapter.ScenePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园风景图片界面：一张图片一页，左右滑动切换，下方为标题
 */
public class SchoolSceneryDetail extends SceneryDetailFun implements ViewPager.OnPageChangeListener {

	private List<View> pages = new ArrayList<View>();	// 各图片页面
	private TextView titleView = null;	// 图片标题

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_scenery_detail);
		((CommonTopBackBar) findViewById(R.id.ctb_school_scenery_list_top_bar)).setBackClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_sceneryTitle);
		ensureBundle();
		for (int i = 0; i < getUrlCount(); i++) {
			// One page is inflated per URL and without a parent, so each page index matches its
			// image index.
			pages.add(LayoutInflater.from(this).inflate(R.layout.adapter_scenerydetail, null));
		}
		ViewPager viewPager = (ViewPager) findViewById(R.id.vf_img);
		viewPager.setAdapter(new ScenePagerAdapter(pages));
		viewPager.setCurrentItem(getPos());
		viewPager.setOnPageChangeListener(this);
		// Called by hand because the listener is set after setCurrentItem, so otherwise the start
		// page would get no title and no download.
		onPageSelected(getPos());
	}

	/**
	 * 显示第 pos 张图片的标题，未下载过的图片开始下载
	 */
	@Override
	public void onPageSelected(int pos) {
		titleView.setText(getTitle(pos));
		// Bitmaps already in the cache are not fetched again.
		if (!hasBitmap(pos)) {
			downloadPhoto(pos);
		}
	}

	/**
	 * 图片下载完成
	 */
	@Override
	public void showImage(Bitmap bmp, int pos) {
		// Results that arrive once the activity is finishing are dropped, so nothing is cached
		// after onDestroy recycles the bitmaps.
		if (isFinishing()) {
			return;
		}
		putBitmap(pos, bmp);
		((ImageView) pages.get(pos).findViewById(R.id.tiv_scenerydetail)).setImageBitmap(bmp);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		recycleBitmaps();
	}
}

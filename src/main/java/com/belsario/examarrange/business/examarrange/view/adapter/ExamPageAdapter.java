/*
 * Hands a fixed list of prebuilt page views to a ViewPager. Each view is attached when its
 * position is created and is returned as its own page key, so pages are matched by identity and
 * detached on destroy. No page state is saved or restored.
 */
package com.belsario.examarrange.business.examarrange.view.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class ExamPageAdapter extends PagerAdapter {
	private List pages = null;
	public ExamPageAdapter(List pages) {
		this.pages = pages;
	}


	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((LinearLayout) object);
	}

	public void finishUpdate(View container) {
	}

	public int getCount() {
		return pages.size();
	}

	/**
	 * The view itself is the page key. destroyItem later casts that key to LinearLayout, so each
	 * page must be one.
	 */
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		return pages.get(position);
	}

	public boolean isViewFromObject(View container, Object object) {
		return container == ((LinearLayout) object);
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View container) {
	}
}

/*
 * Pages a fixed list of prebuilt views in a ViewPager, attaching each one on instantiate and
 * detaching it on destroy. Every page must be a RelativeLayout because destroyItem and
 * isViewFromObject cast to it, and no state is saved or restored.
 */
package com.belsario.teachersyllabus.business.syllabus.view.adapters;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

public class SyllabusPagerAdapter extends PagerAdapter {

	List pages = null;
	
	public SyllabusPagerAdapter(List vm) {
		
		pages = vm;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {

		((ViewPager) container).removeView((RelativeLayout) object);
	}

	@Override
	public void finishUpdate(View arg0) {
	}

	@Override
	public int getCount() {

		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {

		((ViewPager) container).addView((View) pages.get(position), 0);
		
		// The view itself is the page key, so isViewFromObject comes down to an identity check.
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {

		return arg0 == ((RelativeLayout) arg1);
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {

		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

}

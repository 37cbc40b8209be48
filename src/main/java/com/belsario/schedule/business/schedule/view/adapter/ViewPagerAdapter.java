/*
 * Serves a fixed list of page views to a ViewPager: the page count is the list size, instantiating
 * a page adds that list element to the container and returns it as the page key, and destroying a
 * page removes it again; the state and update hooks do nothing.
 */
package com.belsario.schedule.business.schedule.view.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter
{
	/**
	 * Elements are used as Views, since instantiateItem casts them.
	 */
	List views;

	public ViewPagerAdapter(List views)
	{
		this.views = views;
	}

	public void destroyItem(View container, int position, Object object)
	{
		((ViewPager) container).removeView((LinearLayout) object);

	}

	public void finishUpdate(View container)
	{

	}

	public int getCount()
	{
		return views.size();
	}

	public Object instantiateItem(View container, int position)
	{

		((ViewPager) container).addView((View) views.get(position), 0);
		return views.get(position);
	}

	public boolean isViewFromObject(View view, Object object)
	{
		return view ==((LinearLayout) object);
	}

	public void restoreState(Parcelable state, ClassLoader loader)
	{

	}

	public Parcelable saveState()
	{
		return null;
	}

	public void startUpdate(View container)
	{

	}

}

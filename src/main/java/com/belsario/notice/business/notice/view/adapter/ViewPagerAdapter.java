/*
 * Serves a fixed set of prepared page views to a ViewPager. instantiateItem adds the view at the
 * given position to the pager and returns that same view as the page key, and destroyItem removes
 * it again. Pages must be LinearLayout instances, because destroyItem and isViewFromObject cast
 * the key to LinearLayout.
 */
package com.belsario.notice.business.notice.view.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * ViewPager的页面适配器
 */
public class ViewPagerAdapter extends PagerAdapter {

    /**
     * 视图列表
     */
    private List views = null;

    /**
     * 单个参数的构造函数
     * 
     * @param views
     *            视图对象列表
     */
    public ViewPagerAdapter(List views) {
        // The list is stored as given, not copied, so getCount follows later changes to the
        // caller's list.
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by identity, which works because instantiateItem returns the very view it added.
        return view == ((LinearLayout) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

}

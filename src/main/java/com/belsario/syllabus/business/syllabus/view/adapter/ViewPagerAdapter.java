/*
 * Pages a ViewPager through the list of views given to the constructor, using each view itself as
 * its page key. instantiateItem attaches the view and returns it, isViewFromObject matches by
 * identity, and destroyItem detaches it. No paging state is saved or restored.
 */
package com.belsario.syllabus.business.syllabus.view.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * ViewPager和内部view的适配器
 */
public class ViewPagerAdapter extends PagerAdapter {
    
    List views = null;
    
    /**
     * The list is held, not copied; it must be non-null, and each entry must be a RelativeLayout
     * because destroyItem and isViewFromObject cast to that type.
     */
    public ViewPagerAdapter(List lists) {
        views = lists;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
       ((ViewPager) container).removeView((RelativeLayout) object);  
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
        ((ViewPager) container).addView((View)views.get(position), 0);   
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View object, Object relativeLayout) {
       return object == (RelativeLayout)relativeLayout;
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

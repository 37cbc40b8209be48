/*
 * Feeds a ViewPager from a fixed list of page views, casting each one to LinearLayout when it is
 * removed or matched. Pages are added on demand and removed when the pager drops them. No state is
 * saved or restored.
 */
package com.belsario.meeting.business.meeting.view.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * @description：适配器，适配切换tag时展示相应数据
 */
public class MeetingPagerAdapter extends PagerAdapter{
	List pages;
	
//	构造方法
	public MeetingPagerAdapter(List pages) {
		this.pages = pages;
	}

	/**
	 * 销毁当前页面相应的内容
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		ViewPager pager = (ViewPager) container;
		// The object here is the page view itself, as returned by instantiateItem.
		pager.removeView((LinearLayout) object);
	}

	/**
	 * 更新完成，不添加任何处理
	 */
	@Override
	public void finishUpdate(View view) {
	}

	/**
	 * 列表大小，返回页面大小
	 */
	@Override
	public int getCount() {
		return pages.size();
	}
	/**
	 * 设置当前对象所使用的布局及相关显示对象
	 */
	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView((View) pages.get(position), 0);
		// The page view is both added to the pager and returned as its key, so isViewFromObject
		// can compare by identity.
		return pages.get(position);
	}

	/**
	 * 判断视图是否对应当前对象
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == (LinearLayout) object;
	}
	/**
	 * 恢复状态
	 */
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	/**
	 * 重写父类，什么都不做
	 */
	@Override
	public Parcelable saveState() {
		// Returning null means the pager keeps no adapter state across recreation.
		return null;
	}
	/**
	 * 添加的时候使用
	 */
	@Override
	public void startUpdate(View view) {
	}
}

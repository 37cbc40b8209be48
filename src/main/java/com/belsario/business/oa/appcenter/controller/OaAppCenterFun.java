/*
 * Builds the six app-center entries: a fixed array of icon resource ids and a title array that
 * stays null until loadItems fills it with localized strings and then calls the subclass hook
 * showApps. The accessors index both arrays in parallel, so they work only after loadItems and for
 * positions zero to five. The constructor passes each new instance to addActivity.
 */
package com.belsario.business.oa.appcenter.controller;

import com.belsario.AppBaseActivity;
import com.belsario.DrawableIds;
import com.belsario.ResourceIds;

/**
 * OA应用程序中心功能
 */
public abstract class OaAppCenterFun extends AppBaseActivity {
	
	public OaAppCenterFun() {
		super();
		addActivity(this);
	}

	/**
	 * 标题
	 */
	private String[] titles = null;

	/**
	 * 图标
	 */
	private Integer[] iconIds = {DrawableIds.ico_tzgg, DrawableIds.ico_yjxt, 
			DrawableIds.ico_txl, DrawableIds.ico_hygl, DrawableIds.ico_bgrc, 
			DrawableIds.ico_jxkh, 
	};

	/**
	 * 获取标题
	 *
	 * @param pos 位置
	 */
	protected String getItemTitle(int pos) {
		// Throws NullPointerException if called before loadItems has set titles.
		return titles[pos];
	}

	/**
	 * 获取图标ID
	 *
	 * @param pos 位置
	 */
	protected Integer getIconId(int pos) {
		return iconIds[pos];
	}
	
	/**
	 * 标题加载完成后回调
	 */
	protected abstract void showApps();
	
	/**
	 * 加载项目
	 */
	protected void loadItems() {
		// Index i here pairs with index i of iconIds, so both arrays must keep the same order and
		// length.
		titles = new String[]{getString(ResourceIds.str_tv_notice_list_title), getString(ResourceIds.str_tv_email),
				getString(ResourceIds.str_tv_contactlist_title), getString(ResourceIds.str_tv_meeting),
				getString(ResourceIds.str_tv_schedule_list), getString(ResourceIds.str_tv_affairs_title)
		};
		showApps();
	}

	/**
	 * 获取项目数
	 */
	public int getItemCount() {
		// Also fails before loadItems, since titles starts as null.
		return titles.length;
	}
}

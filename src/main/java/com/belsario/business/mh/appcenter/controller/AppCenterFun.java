/*
 * Chooses an app-center configuration file by login state and, when logged in, by whether the user
 * is a student or a teacher, loads its item groups into itemTypes, and opens the activity
 * registered for a tapped item key. Subclasses draw the groups in showApps, and refresh always
 * reloads before drawing so the screen follows the current login.
 */
package com.belsario.business.mh.appcenter.controller;

import com.belsario.AppBaseActivity;
import com.belsario.business.mh.appcenter.loader.AppCenterLoader;
import com.belsario.business.mh.appcenter.model.AppItemRegistry;
import com.belsario.business.mh.appcenter.model.AppItemType;
import com.belsario.core.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AppCenterFun extends AppBaseActivity {
	
	/**
	 * Raw list of AppItemType groups, replaced by each loadItems call; it stays null until the
	 * first refresh, so openItem needs refresh to have run first.
	 */
	protected ArrayList itemTypes;
	
	public AppCenterFun() {
		addActivity(this);
	}
	
	private void loadItems() {
		// 根据登录状态及用户身份（学生或教师）选择应用中心配置文件
		if (UserInfo.init(this).isLoggedIn()) {
			if(dataManager.isStudent()) {
				itemTypes = AppCenterLoader.loadItemTypes(this, "student_app_center.xml");
				
			} else {
				itemTypes = AppCenterLoader.loadItemTypes(this, "teacher_app_center.xml");
			}
		} else {
			itemTypes = AppCenterLoader.loadItemTypes(this, "no_login_app_center.xml");
		}
		
	}
	
	/**
	 * position indexes a group in itemTypes, not an item inside it; id is the item key, narrowed
	 * to int, used for the title and StrName lookups and to pick the target activity from
	 * AppItemRegistry.
	 */
	public void openItem(int position, long id) {
		int key = (int)id;
		HashMap intent = new HashMap();
		// intent页面的标题
		intent.put("title", ((AppItemType) itemTypes.get(position)).getTitleByKey(key));
		// intent页面需要调用到哪个oa模块，如智慧校园
		intent.put("StrName", ((AppItemType) itemTypes.get(position)).getStrNameByKey(key));
		startActivityAnimLeft(
				AppItemRegistry.getActivity(key), intent, false);
	}

	protected void refresh() {
		loadItems();
		showApps();
	}
	
	
	protected abstract void showApps();
}

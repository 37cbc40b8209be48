package com.belsario.business.newoa.appcenter.controller;

import com.belsario.AppBaseActivity;
import com.belsario.DrawableIds;
import com.belsario.ResourceIds;

public abstract class NewOaAppCenterFun extends AppBaseActivity {
  private String[] titles = null;
  private Integer[] icons = {
      DrawableIds.ico_tzgg1,
      DrawableIds.ico_yjxt1,
      DrawableIds.ico_txl1,
      DrawableIds.ico_hygl1,
      DrawableIds.ico_bgrc1,
      DrawableIds.ico_jxkh1,
  };

  public NewOaAppCenterFun(){
	addActivity(this);  
  }
  
  public int getItemCount(){
    return titles.length;
  }

  protected String getItemTitle(int indexCome){
    return titles[indexCome];
  }

  protected Integer getIcon(int indexCome){
    return icons[indexCome];
  }

  protected abstract void showApps();

  protected void loadTitles(){
    // 确保资源以String类型返回
    titles = new String[]{
         getString(ResourceIds.str_tv_notice_list_title),
         getString(ResourceIds.str_tv_email),
         getString(ResourceIds.str_tv_contactlist_title),
         getString(ResourceIds.str_tv_meeting),
         getString(ResourceIds.str_tv_schedule_list),
         getString(ResourceIds.str_tv_affairs_title)
    };
    showApps();
  }
}

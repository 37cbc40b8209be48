package com.belsario.business.newoa.appcenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.DrawableIds;
import com.belsario.LayoutRes;
import com.belsario.ResourceIds;
import com.belsario.ViewIds;
import com.belsario.affairs.business.affairs.view.AffairsListPage;
import com.belsario.business.newoa.appcenter.controller.NewOaAppCenterFun;
import com.belsario.business.newoa.appcenter.view.adapter.AppCenterAdapter;
import com.belsario.business.newoa.set.view.NewOaMorePage;
import com.belsario.contact.business.contact.view.ContactListPage;
import com.belsario.core.model.UserInfo;
import com.belsario.core.model.UserTypes;
import com.belsario.core.callback.ResponseCallback;
import com.belsario.core.model.ServiceResponse;
import com.belsario.core.util.DebugLog;
import com.belsario.email.business.email.view.EmailListPage;
import com.belsario.meeting.business.meeting.view.MeetingListPage;
import com.belsario.notice.business.notice.view.NoticeListPage;
import com.belsario.schedule.business.schedule.view.ScheduleListPage;
import com.belsario.webmodule.view.WebModuleOaActivity;

import java.util.Calendar;

public class NewOaAppCenterPage extends NewOaAppCenterFun implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseCallback {

  private GridView gridView = null;
  private ImageView settingButton = null;
  private Boolean suppressClick = false;
  private int backPressCount = 0;
  AppCenterAdapter adapter;

  Handler handler = new PageHandler(this);
  private void initViews(){
    gridView = (GridView) findViewById(ViewIds.gv_appcenter);
    gridView.setOnItemClickListener(this);
    settingButton = (ImageView) findViewById(ViewIds.bt_oa_setting);
    settingButton.setOnClickListener(this);
    loadTitles();
    showGreeting();
  }

  /**
   * 显示问候语
   */
  private void showGreeting(){
    TextView greeting = (TextView) findViewById(ViewIds.tv_lgoin_user_name);
    String helloWords ;

    int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    if(currentHour<=11){
      helloWords = getString(ResourceIds.str_prompt_goodmorning);
    }
    else if(currentHour <= 17){
      helloWords = getString(ResourceIds.str_prompt_goodafternoon);
    }else{
      helloWords = getString(ResourceIds.str_prompt_goodevening);
    }

    greeting.setText(helloWords);

    // 从持久化中取相关信息
    UserInfo ui = UserInfo.init(this);
    String userName = ui.getName() + getString(ResourceIds.str_prompt_teacher);
    helloWords += userName;
    greeting.setText(helloWords);

  }

  @Override
  public void onResult(ServiceResponse response) {
	super.onResult(response);
	DebugLog.log("getNewMailResponse","************count************"+getSharedPreferences("emailUnreadCount", 0).getInt("emailUnreadCount", 0));
	Message msg = new Message();    
	msg.what = 1;
	handler.sendMessage(msg);
  }

  @Override
  protected void showApps() {
    // 插入action按钮
    adapter=new AppCenterAdapter(this,0);
    for(int i=0;i<getItemCount();i++){
      adapter.addItem(getItemTitle(i),getIcon(i));
    }
    gridView.setAdapter(adapter);
  }

  @Override
  public void onClick(View v) {
    if(v.getId() == ViewIds.bt_oa_setting ){
      startActivityAnimLeft(NewOaMorePage.class,null, false);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutRes.newoa_page_appcenter);
    initViews();
  }

  @Override
  public void onItemClick(AdapterView adapterView, View view,
    int position, long arg3) {
    if(!suppressClick){
      switch(position){
        case 0 :{
        	startActivity(new Intent(this, NoticeListPage.class));
        	break;
        }
        case 1 :{
			startActivity(new Intent(this, EmailListPage.class));
			break;
		}
        case 2 :{ //通讯录
			startActivity(new Intent(this, ContactListPage.class));
			break;
		}
        case 3 :{
			startActivity(new Intent(this, MeetingListPage.class));
			break;
		}
        case 4 :{
			startActivity(new Intent(this, ScheduleListPage.class));
			break;
		}
        case 5 :{
			startActivity(new Intent(this, AffairsListPage.class));
			break;
		}
        case 6 :{
			WebModuleOaActivity.setModuleKey(UserTypes.CODE_20);
			startActivity(new Intent(this, WebModuleOaActivity.class));
			break;
		}

      }
    }else{
      this.suppressClick = false;
      gridView.setSelector(DrawableIds.gv_bg);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean m = false;
    if(keyCode == KeyEvent.KEYCODE_BACK){
      if(backPressCount==0){
        backPressCount++;
        Toast.makeText(this,
          getResources().getString(ResourceIds.msg_againBackWord)+
          getResources().getString(ResourceIds.app_name),Toast.LENGTH_SHORT).show();
        return m;
      }else if(backPressCount == 1){
        exitApp();
      }
    }
    m = super.onKeyDown(keyCode, event);
    return m;
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    loadTitles();
  }

  @Override
  protected void onResume() {
    super.onResume();
    gridView.invalidate();
    gridView.requestLayout();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }
}

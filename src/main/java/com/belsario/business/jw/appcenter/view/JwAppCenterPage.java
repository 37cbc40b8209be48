/*
 * Shows the app grid after a successful jw login and routes grid taps, button presses and the back
 * key. The grid items come from the inherited count, title and icon methods, and onItemClick maps
 * a tapped position to a page class by the same index, so the item order in the base class must
 * match the switch. The saved users are loaded before the first refresh() at creation, and
 * refresh() runs again on every restart. The unregister button replaces the saved users with a
 * bare record and returns to JwLoginPage, and the settings button opens JwMorePage.
 */
package com.belsario.business.jw.appcenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.belsario.DrawableIds;
import com.belsario.LayoutRes;
import com.belsario.ResourceIds;
import com.belsario.ViewIds;
import com.belsario.business.jw.appcenter.controller.JwAppCenterFun;
import com.belsario.business.jw.login.view.JwLoginPage;
import com.belsario.business.jw.more.view.JwMorePage;
import com.belsario.business.oa.appcenter.view.adapter.GridAdapter;
import com.belsario.coursetask.business.coursetask.view.CoursetaskSearchPage;
import com.belsario.core.model.UserInfo;
import com.belsario.examarrange.business.examarrange.view.ExamarrangeTypeListPage;
import com.belsario.notice.business.notice.view.NoticeListPage;
import com.belsario.scoreinquiry.business.scoreinquiry.view.ScoreinquiryListPage;
import com.belsario.studentinfo.business.studentinfo.view.StudentInfoPage;
import com.belsario.syllabus.business.syllabus.view.SyllabusListPage;
import com.belsario.usercache.UserDatabase;

import java.util.Date;

public class JwAppCenterPage extends JwAppCenterFun implements View.OnClickListener, AdapterView.OnItemClickListener
{
	private GridView appGridView = null;
	private GridAdapter adapter;
	/**
	 * When true, the next item click opens nothing; instead it clears this flag and restores the
	 * grid selector.
	 */
	private Boolean suppressItemClick = false;

	/**
	 * With firstBackPressTime this tracks a two-press exit: 0 means no press is pending, 1 means
	 * one press was seen and its time is stored.
	 */
	private int backPressCount = 0;	/* Counter of back key pressing */
	private Date firstBackPressTime = null;
	
	private Button unregisterButton = null;
	private Button settingButton = null;
	
    @Override
    public void onClick(final View v) {
		if(v.getId()==ViewIds.bt_unregister){
			final String userId = UserInfo.getInstance().getAccount();
			// Every saved user is dropped, then one record is stored that keeps only the account
			// id with every other field empty.
			UserDatabase.getInstance(this).clearUsers();
			UserDatabase.getInstance(this).saveUser(userId, "", "", "", "", "", "", "", "", "", "", "", "", "");
			final Intent intent = new Intent(JwAppCenterPage.this, JwLoginPage.class);
			startActivity(intent);
			// Finishing takes the app center off the back stack, so Back from the login page does
			// not return here.
			JwAppCenterPage.this.finish();
		}else if(v.getId() == ViewIds.bt_jw_setting){
			startActivityAnimLeft(JwMorePage.class, null, false);
		}
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.jw_page_appcenter);
        initViews();
    }

	private void initViews() {
		appGridView = (GridView) this.findViewById(ViewIds.gv_appcenter);
		appGridView.setOnItemClickListener(this);

		unregisterButton = (Button) this.findViewById(ViewIds.bt_unregister);
		unregisterButton.setOnClickListener(this);
		
		settingButton = (Button) this.findViewById(ViewIds.bt_jw_setting);
		settingButton.setOnClickListener(this);
	
		UserDatabase.getInstance(JwAppCenterPage.this).loadUsers();
		this.refresh();
	}
    
    /**
     * 加载GridView数据
     * */
	@Override
	protected void showApps() {
		// A new adapter is built on each call, so a refresh replaces the items instead of adding
		// to the old list; item i takes title i and icon i from the base class.
		adapter=new GridAdapter(this, 0);
        for(int i=0;i<getCount();i++){
        	adapter.addItem(getItemTitle(i),getIcon(i));
        }
    	appGridView.setAdapter(adapter);
	}
    
    @Override
    public void onItemClick(final AdapterView<?> arg0, final View arg1, final int arg2, final long arg3) {
    	if (!suppressItemClick) {			
			// arg2 is the tapped position: 0 to 5 open NoticeListPage, ScoreinquiryListPage,
			// SyllabusListPage, StudentInfoPage, CoursetaskSearchPage and ExamarrangeTypeListPage
			// in that order, and any other position does nothing.
			switch (arg2) {
				case 0:
					this.startActivity(new Intent(this, NoticeListPage.class));
					break;
				case 1:
					this.startActivity(new Intent(this, ScoreinquiryListPage.class));
					break;
				case 2:
					this.startActivity(new Intent(this, SyllabusListPage.class));
					break;
				case 3:
					this.startActivity(new Intent(this, StudentInfoPage.class));
					break;
				case 4:	
					this.startActivity(new Intent(this, CoursetaskSearchPage.class));
					break;
				case 5:
					this.startActivity(new Intent(this, ExamarrangeTypeListPage.class)); //考试安排
					break;
			}
		}
		else {
			suppressItemClick = false;
			appGridView.setSelector(DrawableIds.gv_bg);
		}
    }
    
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean result = false;
        // Only the back key is handled here; other keys and a first back press both return false.
        if (event.KEYCODE_BACK == keyCode) {
            // First press: the time is recorded and a toast shows the press-again message with the
            // app name appended, and the app stays open.
            if (backPressCount == 0) {
                backPressCount = 1;
                firstBackPressTime = new Date();

                Toast toast = Toast.makeText(
                    this, 
                    new StringBuilder().append(this.getResources().getString(ResourceIds.msg_againBackWord)).append(this.getResources().getString(ResourceIds.app_name)).toString(), 
                    Toast.LENGTH_SHORT);
                toast.show();

            }
            else if (backPressCount == 1) {
                // The second press exits only if isRecent accepts the first press time; otherwise
                // the state resets, so a third press counts as a first press again and shows the
                // toast.
                if (isRecent(firstBackPressTime)) {
                    this.exitApp();
                    result = true;
                }
                else {
                    firstBackPressTime = null;
                    backPressCount = 0;
                }
            }
            else {
                firstBackPressTime = null;
                backPressCount = 0;
            }
        }
        return result;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        // The grid is rebuilt each time the activity comes back from being stopped, for example
        // after returning from a page opened from the grid.
        this.refresh();
    }  
    
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return super.onTouchEvent(event);
    }
}

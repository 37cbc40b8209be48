/*
 * Shows the free classrooms that match the date, period, campus and type passed in the intent from
 * the query screen. initViews reads the extras, loadData shows the busy loading view and starts
 * the request, and the answer arrives in onDetailList or onError. An error or an empty result
 * leaves the loading view on screen with a message, and tapping it sends the request again.
 */
package com.belsario.classroom.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.belsario.classroom.R;
import com.belsario.classroom.adapter.ClassroomDetailAdapter;
import com.belsario.classroom.controller.DetailFun;
import com.belsario.classroom.model.ClassroomInfo;
import com.belsario.classroom.request.FreeClassroomRequest;
import com.belsario.core.model.AppConfig;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.util.CommonUtils;

import java.util.List;

public class DetailActivity extends DetailFun implements View.OnClickListener{
	private Button backButton = null;
	private PageInnerLoadingView loadingView = null;
	
	private ListView listView = null;
	private ClassroomDetailAdapter adapter = null;
	
	private String periodName = "";
	/**
	 * Replaced by the intent extras in initViews; posID and typeID are absent when nothing was
	 * selected on the query screen.
	 */
	private String positionId = "";
	private String typeId = "";
	private String weekday = "";
	private String year = "";
	private String month = "";
	private String day = "";

	private void showLoading(String message, boolean busy){
		if(loadingView != null){
			listView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			loadingView.setLoading(message, false, busy);
		}
	}

	private void hideLoadingView(){
		if(loadingView != null){
			listView.setVisibility(View.VISIBLE);
			loadingView.stopLoading();
			loadingView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * busy false turns the loading view into a tappable message that onClick uses to retry.
	 */
	@Override
	public void onError(int code, String e) {
		showLoading(e, false);
	}

	@Override
	public void onDetailList(List result) {
		// with a configured message, filter the rows locally by the chosen period
		if(!CommonUtils.isEmpty(AppConfig.getInstance().getMessage())){
			if(periodName.equals("上午")){
				result = ClassroomInfo.filterMorning(result);
			}else if(periodName.equals("下午")){
				result = ClassroomInfo.filterAfternoon(result);
			}else if(periodName.equals("晚上")){
				result = ClassroomInfo.filterEvening(result);
			}else{
				result = null;
			}
		}
		// Empty or missing results go through onError, so the user sees the no-data message and
		// can tap to retry.
		if(result == null || result.size() <= 0){
			onError(-1, getString(R.string.str_tv_common_no_data_text));
			return;
		}
		hideLoadingView();
		// The list is cleared first, so a reload replaces the rows instead of appending to them.
		adapter.clearItems();
		for (int i = 0; i < result.size(); i++) {
			ClassroomInfo info = (ClassroomInfo)result.get(i);
			adapter.addItem(info);
		}
		adapter.notifyDataSetChanged();
	}
	
	public void initViews() {
		backButton = (Button)findViewById(R.id.b_back);
		backButton.setOnClickListener(this);
		
		listView = (ListView)findViewById(R.id.lv_classroom_detail_list);
		adapter = new ClassroomDetailAdapter(this);
		listView.setAdapter(adapter);
		
		loadingView = (PageInnerLoadingView)findViewById(R.id.detail_loading);
		loadingView.setOnClickListener(this);
		
		Intent intent = getIntent();
		periodName = intent.getStringExtra("sd");
		positionId = intent.getStringExtra("posID");
		// Absent codes become empty strings, so the request always receives a non-null value for
		// these two fields.
		if(CommonUtils.isEmpty(positionId)){
			positionId = "";
		}
		
		typeId = intent.getStringExtra("typeID");
		if(CommonUtils.isEmpty(typeId)){
			typeId = "";
		}
		
		weekday = intent.getStringExtra("xqj");
		year = intent.getStringExtra("year");
		month = intent.getStringExtra("month");
		day = intent.getStringExtra("day");
	}

	public void loadData() {
		showLoading("", true);
		// Sends every intent value as it was read in initViews, in the order the request expects.
		FreeClassroomRequest.getInstance(this, this, periodName, positionId, typeId, weekday, year, month, day);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.b_back){
			goBack();
		}else if(v.getId() == R.id.detail_loading){
			// Retries only when the loading view is not busy, so repeated taps do not start
			// overlapping requests.
			if(loadingView.isLoading() == false){
				loadData();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classroom_detail_page);
		
		initViews();
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		backButton = null;
		// Nulling loadingView makes later callbacks skip the show and hide steps through their
		// guards.
		loadingView.stopLoading();
		loadingView = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			goBack();
		}
		return super.onKeyDown(keyCode, event);
	}
}

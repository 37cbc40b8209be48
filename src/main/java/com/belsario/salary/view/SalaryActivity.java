/*
 * Shows one month of salary data: a header of pay and deduction figures above a list of other
 * amounts. It also has back, previous-month and next-month buttons, and a loading view that also
 * acts as a retry button. onCreate sets the layout and calls initViews, which starts at the
 * current calendar month and requests data through loadSalary. The @Override display methods are
 * hooks from SalaryFun; they switch between the loading view and the list and fill in the figures.
 * year2, month2 and pageOffset are kept in step by the two navigation methods.
 */
package com.belsario.salary.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.core.util.CommonHelper;
import com.belsario.core.util.DebugLog;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.salary.R;
import com.belsario.salary.adapter.OtherAmountAdapter;
import com.belsario.salary.entity.SalaryInfo;
import com.belsario.salary.controller.SalaryFun;

import java.util.Calendar;

public class SalaryActivity extends SalaryFun implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	private Button backButton = null;
	private Button prevButton = null;
	private Button nextButton = null;
	private TextView titleView = null;
	private PageInnerLoadingView loadingView = null;
	
	/**
	 * The month on screen. month2 runs from 1 to 12, and the navigation methods carry it into
	 * year2.
	 */
	private int year2;
	private int month2;
	
	/**
	 * Position in the browsable range from 1 to pageSize. pageSize means the current month, so the
	 * user can step back at most 14 months.
	 */
	private int pageOffset = 15;
	
	private final int pageSize = 15;
	
	
	private TextView xjView = null;
	private TextView skView = null;
	private TextView fubuView = null;
	private TextView wjView = null;
	private TextView zbView = null;
	private TextView shbView = null;
	private TextView gwView = null;
	private TextView syysView = null;
	private TextView sfjeView = null;
	private TextView jghView = null;
	private TextView sfView = null;
	private TextView yfhjView = null;
	private TextView fbView = null;
	private TextView sybxView = null;
	private TextView tzView = null;
	private TextView dfView = null;
	private TextView kkhjView = null;
	private TextView qtkkView = null;
	private TextView blView = null;
	private TextView fgfView = null;
	private TextView gtView = null;
	private TextView gjjView = null;
	private TextView addAmountView = null;
	private TextView deductAmountView = null;
	private TextView taxView = null;
	private TextView realAmountView = null;
	
	private ListView otherAmountList2 = null;
	private OtherAmountAdapter adapter = null;
	
	/**
	 * Zero-pads one-digit months, so month 3 gives year-03 and month 11 gives year-11. The result
	 * is the string handed to loadSalary.
	 */
	private String formatMonth(int year, int month) {
		if(month < 10) {
			return year+"-0"+month;
		}
		return year+"-"+month;
	}
	
	
	/**
	 * The header is added before the adapter is set, as older ListView versions require. It takes
	 * list position 0, which is why onItemClick subtracts one.
	 */
	private void initListHeader() {
		otherAmountList2 = (ListView) findViewById(R.id.lv_OtherAmount);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		View header = inflater.inflate(R.layout.salary_listheader_total, null);
		otherAmountList2.addHeaderView(header);
		
		xjView = (TextView) header.findViewById(R.id.tv_val_xj);
		skView = (TextView) header.findViewById(R.id.tv_val_sk);
		fubuView = (TextView) header.findViewById(R.id.tv_val_fubu);
		wjView = (TextView) header.findViewById(R.id.tv_val_wj);
		zbView = (TextView) header.findViewById(R.id.tv_val_zb);
		shbView = (TextView) header.findViewById(R.id.tv_val_shb);
		gwView = (TextView) header.findViewById(R.id.tv_val_gw);
		syysView = (TextView) header.findViewById(R.id.tv_val_syys);
		sfjeView = (TextView) header.findViewById(R.id.tv_val_sfje);
		jghView = (TextView) header.findViewById(R.id.tv_val_jgh);
		sfView = (TextView) header.findViewById(R.id.tv_val_sf);
		yfhjView = (TextView) header.findViewById(R.id.tv_val_yfhj);
		fbView = (TextView) header.findViewById(R.id.tv_val_fb);
		sybxView = (TextView) header.findViewById(R.id.tv_val_sybx);
		tzView = (TextView) header.findViewById(R.id.tv_val_tz);
		dfView = (TextView) header.findViewById(R.id.tv_val_df);
		kkhjView = (TextView) header.findViewById(R.id.tv_val_kkhj);
		qtkkView = (TextView) header.findViewById(R.id.tv_val_qtkk);
		blView = (TextView) header.findViewById(R.id.tv_val_bl);
		fgfView = (TextView) header.findViewById(R.id.tv_val_fgf);
		gtView = (TextView) header.findViewById(R.id.tv_val_gt);
		gjjView = (TextView) header.findViewById(R.id.tv_val_gjj);
		addAmountView = (TextView) header.findViewById(R.id.tv_salarytotal_addamount_val);
		deductAmountView = (TextView) header.findViewById(R.id.tv_salarytotal_deductamount_val);
		taxView = (TextView) header.findViewById(R.id.tv_salarytotal_tax_val);
		realAmountView = (TextView) header.findViewById(R.id.tv_salarytotal_realamount_val);
		
		adapter = new OtherAmountAdapter(this);
		otherAmountList2.setAdapter(adapter);
	}
	
	/**
	 * The screen opens on the current month at the top of the range, so previous is enabled and
	 * next is disabled.
	 */
	private void initButtons() {
		pageOffset = pageSize;
		prevButton = (Button) findViewById(R.id.b_prev);
		prevButton.setOnClickListener(this);
		nextButton = (Button) findViewById(R.id.b_next);
		nextButton.setOnClickListener(this);
		prevButton.setBackgroundResource(R.drawable.mail_ico_upward);
		prevButton.setEnabled(true);
		nextButton.setBackgroundResource(R.drawable.mail_ico_next02);
		nextButton.setEnabled(false);
	}

	/**
	 * Runs only below pageSize. When pageOffset is 14, this step reaches the current month and
	 * greys out next. Example: month2 12 becomes 13, so year2 rises by one and month2 resets to 1.
	 */
	private void showNextMonth() {
		if(pageOffset < pageSize) {
			if(pageOffset == pageSize - 1) {
				nextButton.setEnabled(false);
				nextButton.setBackgroundResource(R.drawable.mail_ico_next02);
			}else {
				nextButton.setEnabled(true);
				nextButton.setBackgroundResource(R.drawable.mail_ico_next);
			}
			prevButton.setBackgroundResource(R.drawable.mail_ico_upward);
			prevButton.setEnabled(true);
			
			pageOffset++;
			
			month2++;
			if(month2>12){
				year2++;
				month2 = 1;
			}
			titleView.setText(year2+"年"+month2+"月");
		}
	}

	/**
	 * Runs only above 1. When pageOffset is 2, this step reaches the oldest allowed month and
	 * greys out previous. Example: month2 1 becomes 0, so year2 drops by one and month2 becomes
	 * 12.
	 */
	private void showPrevMonth() {
		if(pageOffset > 1) {
			if(pageOffset == 2) {
				prevButton.setBackgroundResource(R.drawable.mail_ico_upward02);
				prevButton.setEnabled(false);
			}else {
				prevButton.setBackgroundResource(R.drawable.mail_ico_upward);
				prevButton.setEnabled(true);
			}
			nextButton.setBackgroundResource(R.drawable.mail_ico_next);
			nextButton.setEnabled(true);
			
			pageOffset--;
			
			month2--;
			if(month2<1){
				year2--;
				month2 = 12;
			}
			titleView.setText(year2+"年"+month2+"月");
		}
	}


	/**
	 * Positive numbers turn green and zero or negative numbers turn yellow. Non-numeric text keeps
	 * the view's current color but is still shown.
	 */
	public void setAmountText(TextView view, String text) {
		// set color
		if(isNumeric(text)) {
			Double num = Double.valueOf(Double.parseDouble(text));
			if(num > 0) {
				view.setTextColor(getResources().getColor(R.color.color_text_green));
			}else {
				view.setTextColor(getResources().getColor(R.color.color_text_yellow));
			}
		}
		view.setText(text);
	}
	
	@Override
	public void onResult(OtherAmountAdapter result) {
	    // Skipped until the list view exists. The adapter field is replaced so onItemClick reads
	    // labels from the newest result, and the header added earlier stays in place.
	    if (otherAmountList2 != null) {
	        adapter = result;
	        otherAmountList2.setDivider(this.getResources().getDrawable(R.drawable.mail_window_line));
	        otherAmountList2.setCacheColorHint(0);
	        otherAmountList2.setAdapter(result);
	        otherAmountList2.setOnItemClickListener(SalaryActivity.this);
	    }
	}

	@Override
	public void showSalaryInfo(SalaryInfo info) {
		setAmountText(xjView, info.getXj());
		
		setAmountText(skView, info.getSk());
		setAmountText(fubuView, info.getFubu());
		setAmountText(zbView, info.getZb());
		setAmountText(shbView, info.getShb());
		setAmountText(wjView, info.getWj());
		setAmountText(gwView, info.getGw());
		setAmountText(syysView, info.getSyys());
		setAmountText(sfjeView, info.getSfje());
		//收入
		
		setAmountText(jghView, info.getJgh());
		setAmountText(sfView, info.getSf());
		setAmountText(yfhjView, info.getYfhj());
		//应发合计
		
		setAmountText(fbView, info.getFb());
		setAmountText(sybxView, info.getSybx());
		setAmountText(tzView, info.getTz());
		setAmountText(dfView, info.getDf());
		setAmountText(kkhjView, info.getKkhj());
		//扣款合计
		
		setAmountText(qtkkView, info.getQtkk());
		setAmountText(blView, info.getBl());
		setAmountText(fgfView, info.getFgf());
		setAmountText(gtView, info.getGt());
		setAmountText(gjjView, info.getGjj());
		//其它扣款
		
		addAmountView.setText(info.getYfhj());
		
		String temp = info.getKkhj();
		double val = 0.0;
		if(isNumeric(info.getKkhj())) {
			double num = Double.parseDouble(temp);
			val = Math.abs(num);
		}
		deductAmountView.setText(val+"");
		
		temp = info.getSk();
		val = 0.0;
		if(isNumeric(info.getSk())) {
			double num = Double.parseDouble(temp);
			val = Math.abs(num);
		}
		taxView.setText(val+"");
		
		realAmountView.setText(info.getSfje());
	}
	
	@Override
	public void showProgress(String message, boolean fixed){
		// The list is hidden while loading. Only showOtherAmountList makes it visible again.
		loadingView.startLoading();
		loadingView.setVisibility(View.VISIBLE);
		otherAmountList2.setVisibility(View.GONE);
		loadingView.setLoading(message, true, fixed);
	}

	@Override
	public void showErrorMessage(String message){
		// The loading view stays visible with the message, so tapping it retries through onClick.
		loadingView.setLoading(message, true, false);
	}
	
	@Override
    public void showLoadFailed() {
	    Resources res = getResources();
        loadingView.setLoading(res.getString(R.string.str_tv_get_data_err_text), true, false);
    }

	@Override
    public void showSalaryInfoEmpty() {
	    loadingView.setLoading("暂无数据，点击重新加载", true, false);
    }


    @Override
    public void showOtherAmountList() {
        loadingView.stopLoading();
        loadingView.setVisibility(View.GONE);
        otherAmountList2.setVisibility(View.VISIBLE);
    }
	
	public void initViews(){
		backButton = (Button) findViewById(R.id.b_back);
		backButton.setOnClickListener(this);
		
		// Calendar.MONTH counts from 0, hence the +1.
		Calendar cal = Calendar.getInstance();
		year2 = cal.get(Calendar.YEAR);
		month2 = cal.get(Calendar.MONTH)+1;
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(year2+"年"+month2+"月");
		DebugLog.log("initViews", "month = "+month2);
		
		// loadingView and the list must be found before the first load, because the display hooks
		// write to them.
		loadingView = (PageInnerLoadingView) findViewById(R.id.salary_loading);
		loadingView.setOnClickListener(this);
		otherAmountList2 = (ListView) findViewById(R.id.lv_OtherAmount);
		initButtons();
		initListHeader();
		
		// The first request sends an empty month string rather than a formatted month.
		loadSalary("");
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.b_back){
			finish();
		}else if(v.getId() == R.id.b_next){
			// Navigation updates year2 and month2 first, so the load uses the new month.
			showNextMonth();
			loadSalary(formatMonth(year2, month2));
		}else if(v.getId() == R.id.b_prev){
			showPrevMonth();
			loadSalary(formatMonth(year2, month2));
		}else if (v.getId() == loadingView.getId()) {
		    // Taps during a load are ignored. Otherwise the current month is fetched again.
		    if (loadingView.isLoading()) {
		        return;
		    }
            loadSalary(formatMonth(year2, month2));
        }
	}

	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salary_page);
        initViews();
    }
    
	
	protected void onDestroy() {
		super.onDestroy();
	}

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On any focus change during a load, the loading view is restarted and kept visible.
        if (!loadingView.isLoading()) return;
        loadingView.startLoading();
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView arg0, View arg1, int arg2,
            long arg3) {
        // Position 0 is the header, so arg2 minus one indexes the adapter. A header tap gives -1
        // and shows nothing.
        int index = arg2 - 1;
        if (index >= 0) {
            CommonHelper comm = new CommonHelper(SalaryActivity.this);
            comm.showToast(SalaryActivity.this, adapter.getLabel(index));
        }
    }
}

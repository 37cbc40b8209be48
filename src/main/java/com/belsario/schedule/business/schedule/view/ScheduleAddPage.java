/*
 * Collects a new schedule entry: a title, a date, a start and end time and a content text. The
 * date and both times are filled only through pickers. Touching the date field or a time field
 * opens one shared DatePickerDialog or TimePickerDialog, both built in initViews. The chosen date
 * comes back through onDateSet, and the chosen time is forwarded to the inherited two-argument
 * onTimeSet, while showStartTime and showEndTime write a time into its field. The getters give the
 * trimmed field text to the inherited controller, which owns saveSchedule and closePage. initViews
 * must run before bindListeners and before any touch, because the pickers and the calendar are
 * created there.
 */
package com.belsario.schedule.business.schedule.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.app.TimePickerDialog;
import com.belsario.schedule.R;
import com.belsario.schedule.business.schedule.controller.ScheduleAddFun;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日程添加页面
 */
public class ScheduleAddPage extends ScheduleAddFun implements View.OnClickListener, View.OnTouchListener, OnDateSetListener, OnTimeSetListener {

    private Button backButton = null;
    private TextView saveButton = null;
    private EditText themeEdit = null;
    private TextView dateSelectText = null;
    private TextView startTimeText = null;
    private TextView endTimeText = null;
    private EditText contentEdit = null;

    /** 时间选择器对象 */
    private TimePickerDialog timePicker;

    /** 日期选择器对象 */
    private DatePickerDialog datePicker;

    /** 日历对象 */
    private Calendar calendar;

    /**
     * Handles only ACTION_DOWN: it focuses the touched field, sets up and opens the matching
     * picker, and returns true so the press is consumed. Any other action, such as ACTION_UP,
     * returns false. For a time field the field id is recorded first, so the single shared time
     * dialog knows which field it serves, and the dialog is preset from the field's current text.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean flag = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v.getId() == R.id.tv_schedule_add_date_select) {
                dateSelectText.requestFocus();
                showDatePicker();
            } else if (v.getId() == R.id.tv_schedule_add_start_time) {
                startTimeText.requestFocus();
                setPickerId(R.id.tv_schedule_add_start_time);
                setPickerTime(((TextView) v).getText().toString().trim());
                showTimePicker();
            } else if (v.getId() == R.id.tv_schedule_add_end_time) {
                endTimeText.requestFocus();
                setPickerId(R.id.tv_schedule_add_end_time);
                setPickerTime(((TextView) v).getText().toString().trim());
                showTimePicker();
            }
            flag = true;
        }
        return flag;
    }

    private void showDatePicker() {
        datePicker.show();
    }

    private void showTimePicker() {
        timePicker.show();
    }

    /**
     * Presets the time dialog from text in hour:minute form; for example "09:30" gives hour 9 and
     * minute 30. Empty text keeps the hour and minute of the calendar, which was read once in
     * initViews, so the default is the time the page was created. An empty part on either side of
     * the colon keeps that part's default.
     */
    private void setPickerTime(String time) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (null != time && !"".equals(time)) {
            String startHourStr = time.split(":")[0];
            if (null != startHourStr && !"".equals(startHourStr)) {
                hour = Integer.valueOf(startHourStr);
            }
            String startMinuteStr = time.split(":")[1];
            if (null != startMinuteStr && !"".equals(startMinuteStr)) {
                minute = Integer.valueOf(startMinuteStr);
            }
        }
        timePicker.updateTime(hour, minute);
    }

    /**
     * DatePicker months are zero-based, so one is added before formatting: picking March arrives
     * as 2 and is formatted as month 3.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        setDateText(formatDate(year, monthOfYear + 1, dayOfMonth));
    }

    /**
     * Forwards the chosen time to the inherited two-argument onTimeSet; the field it belongs to
     * was recorded by setPickerId when the dialog was opened.
     */
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        onTimeSet(hour, minute);
    }

    @Override
    public void showStartTime(String startTime) {
        setStartTimeText(startTime);
    }

    @Override
    public void showEndTime(String endTime) {
        setEndTimeText(endTime);
    }

    private void setDateText(String text) {
        dateSelectText.setText(text);
    }

    private void setStartTimeText(String text) {
        startTimeText.setText(text);
    }

    private void setEndTimeText(String text) {
        endTimeText.setText(text);
    }

    @Override
    public String getScheduleTheme() {
        return themeEdit.getText().toString().trim();
    }

    /**
     * Returns the typed text only. The date set in initViews is a hint, not text, so this stays
     * empty until a date is picked.
     */
    @Override
    public String getDate() {
        return dateSelectText.getText().toString().trim();
    }

    @Override
    public String getStartTime() {
        return startTimeText.getText().toString().trim();
    }

    @Override
    public String getEndTime() {
        return endTimeText.getText().toString().trim();
    }

    /**
     * Returns the trimmed text of the content edit box.
     */
    @Override
    public String getLocation() {
        return contentEdit.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_schedule_add_back) {
            closePage();
        } else if (v.getId() == R.id.bt_schedule_add_save) {
            saveSchedule();
        }
    }

    /**
     * requestWindowFeature must come before setContentView, because Android rejects window
     * features once the content is set. Views are looked up before listeners are attached to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.page_schedule_add);
        initViews();
        bindListeners();
    }

    /**
     * 初始化控件及日期、时间选择器
     */
    private void initViews() {
        backButton = (Button) this.findViewById(R.id.bt_schedule_add_back);
        saveButton = (TextView) this.findViewById(R.id.bt_schedule_add_save);

        dateSelectText = (TextView) this.findViewById(R.id.tv_schedule_add_date_select);
        Date date = new Date();
        // Today's date, as yyyy-MM-dd, is shown only as a hint.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        dateSelectText.setHint(format.format(date));
        startTimeText = (TextView) this.findViewById(R.id.tv_schedule_add_start_time);
        endTimeText = (TextView) this.findViewById(R.id.tv_schedule_add_end_time);

        themeEdit = (EditText) this.findViewById(R.id.ed_schedule_add_theme);
        contentEdit = (EditText) this.findViewById(R.id.ed_schedule_add_content);

        // Both dialogs start at the date and time read here, and setPickerTime falls back to this
        // same instant. The false flag gives the time dialog a 12-hour display.
        calendar = Calendar.getInstance();
        datePicker = new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        timePicker = new TimePickerDialog(this, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        dateSelectText.setOnTouchListener(this);
        startTimeText.setOnTouchListener(this);
        endTimeText.setOnTouchListener(this);
    }
    /**
     * Drops the view references; the dialog and calendar fields are left as they are.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        backButton = null;
        saveButton = null;
        themeEdit = null;
        dateSelectText = null;
        startTimeText = null;
        endTimeText = null;
        contentEdit = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}

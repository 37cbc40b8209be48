/*
 * Wraps the platform DatePickerDialog. The constructor builds it with a listener and a starting
 * date, the setters change its icon, selectable range and shown date, and show displays it. Months
 * follow Calendar's zero-based numbering, so 0 is January.
 */
package com.belsario.core.view;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 日期选择弹出框（包装系统DatePickerDialog，可设置可选日期范围）
 * 
 *
 */
public class DatePickerPopup {

    private DatePickerDialog dialog;
    private int mode = 0; // 显示模式（0：年月日）

    public DatePickerPopup(Context context, OnDateSetListener listener, int year, int month, int day) {
        dialog = new DatePickerDialog(context, listener, year, month, day);
    }

    /**
     * 设置标题图标
     * @param resId 图标资源
     */
    public void setIcon(int resId) {
        dialog.setIcon(resId);
    }

    /**
     * 设置显示模式（只记录，0为年月日）
     * @param mode
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 某天零点的毫秒数
     */
    public long getMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, including milliseconds, so the result is exactly midnight in
        // the default time zone and carries nothing over from the current time.
        calendar.clear();
        calendar.set(year, month, day, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 设置可选日期范围
     * @param minDate 最早日期（毫秒）
     * @param maxDate 最晚日期（毫秒）
     */
    public void setRange(long minDate, long maxDate) {
        // Both bounds are in milliseconds, for example values returned by getMillis.
        DatePicker picker = dialog.getDatePicker();
        picker.setMinDate(minDate);
        picker.setMaxDate(maxDate);
    }

    /**
     * 设置当前显示的日期
     */
    public void setDate(int year, int month, int day) {
        dialog.updateDate(year, month, day);
    }

    public void show() {
        dialog.show();
    }
}

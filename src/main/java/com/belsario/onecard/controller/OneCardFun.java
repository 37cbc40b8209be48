/*
 * Base activity for the card screens. It requests the card balance and consumption records,
 * filters the returned records to the queried day range, and hands one reused adapter to subclass
 * hooks. queryRecords stores the range and shows a loading state before the request. showRecords
 * later reads that stored range, so queryRecords must have run first. The listener callbacks here
 * pick which abstract UI hook to call: error for a null list, empty for no records in range, and
 * otherwise the result with the adapter.
 */
package com.belsario.onecard.controller;

import com.belsario.AppBaseActivity;
import com.belsario.core.util.CommonHelper;
import com.belsario.core.util.DebugLog;
import com.belsario.onecard.R;
import com.belsario.onecard.adapter.OneCardAdapter;
import com.belsario.onecard.model.CardInfo;
import com.belsario.onecard.model.ConsumeInfo;
import com.belsario.onecard.callback.BalanceListener;
import com.belsario.onecard.callback.InfoListener;
import com.belsario.onecard.callback.conn.BalanceConn;
import com.belsario.onecard.callback.conn.InfoConn;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 类名 OneCardFun
 * 类描述 一卡通 抽象类
 */
public abstract class OneCardFun extends AppBaseActivity implements BalanceListener, InfoListener {

    /**
     * Range from the last queryRecords call. filterByDateRange keeps the text of each up to its
     * first space.
     */
    private String beginDate = null;
    private String endDate = null;
    private boolean loading = false;
    /**
     * Set to null by queryRecords. After a non-empty showRecords it holds the full unfiltered
     * list, while the adapter holds the filtered copy.
     */
    private List records = null;
    /**
     * Created on the first non-empty result and reused after that.
     */
    private OneCardAdapter adapter = null;

    /**
     * 本方法用于处理查询余额的成功后UI的变化
     */
    public abstract void showBalanceText(String text);

    /**
     * 本方法用于查询记录不为空时UI的变化
     */
    public abstract void hideLoadingView();

    /**
     * 本方法用于当查询记录为空时UI的变化
     */
    public abstract void showEmpty();

    /**
     * 本方法用于当查询记录为失败时UI的变化
     */
    public abstract void showError();

    /**
     * 本方法用于查询结果成功时UI的变化
     */
    public abstract void onResult(OneCardAdapter adapter);

    /**
     * 本方法用于查询过程中进度条的变化
     */
    public abstract void showLoading(String msg, boolean isVisibility);

    public OneCardFun() {
        // 加入Activity容器
        addActivity(this);
    }

    /**
     * 增加或减少天数
     *
     * @param num  要增加或减少的天数
     * @param date 要变更的日期
     * @return 变更后的日期，解析失败时为空串
     */
    public static String addDays(String date, int num) {
        // Parsing and formatting use the same pattern, so any text after the day is dropped.
        // Calendar.add carries across month and year boundaries, and a negative num moves
        // backwards.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = "";
        try {
            Date date2 = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date2);
            calendar.add(Calendar.DATE, num);
            date2 = calendar.getTime();
            dateString = sdf.format(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 请求卡里面余额
     */
    public void requestCardInfo() {
        // This activity is passed in as both context and BalanceListener.
        BalanceConn.getInstance(this, this);
    }

    /**
     * 请求消费信息
     *
     * @param beginDate 开始日期
     * @param endDate   结束日期
     */
    public void queryRecords(String beginDate, String endDate) {
        DebugLog.log("", "begin = " + beginDate + " end = " + endDate);
        this.beginDate = beginDate;
        this.endDate = endDate;

        // Drops the previous result before the new request, so no stale list is kept while
        // loading.
        records = null;
        loading = true;

        showLoading("正在加载数据", true);

        // This activity is passed in as the InfoListener, with the range that showRecords will
        // filter against.
        InfoConn.getInstance(this, this, beginDate, endDate);
    }

    @Override
    public void showRecords(List list) {

        loading = false;
        // A null list is treated as a failure and an empty one as no records. Neither case touches
        // the adapter.
        if (list == null) {
            DebugLog.log("infoResponse", " size = null");
            showError();
        } else if (list.size() == 0) {
            DebugLog.log("infoResponse", " size = 0");
            showEmpty();
        } else {
            DebugLog.log("infoResponse", " size = " + list.size());
            // 消费查询结果列表适配器
            if (adapter == null) {
                adapter = new OneCardAdapter(this);
            } else {
                // Empties the list the adapter held from the previous result before it is swapped
                // out.
                adapter.clear();
            }
            // Filters before setItems, so the adapter shows only records inside the stored range.
            // When nothing falls in range, the empty adapter is still passed to onResult.
            this.records = filterByDateRange(list);
            DebugLog.log("", "cardInfoList.size = " + records.size());
            if (records.size() == 0) {
                showEmpty();
            } else {
                hideLoadingView();
            }
            adapter.setItems(records);
            onResult(adapter);
            // Once the adapter has the filtered copy, the field is pointed at the full unfiltered
            // list.
            this.records = list;
        }
    }

    /**
     * 判断日期是否在某一范围内
     *
     * @param date      判断的日期
     * @param beginDate 起始日期
     * @param endDate   结束日期
     * @return true : 位于范围内
     */
    public boolean isDateInRange(String date, String beginDate, String endDate) {
        boolean flag = true;
        // 提供年月日，将时间设置为 00:00:00
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date begin = df.parse(beginDate);
            Date end = df.parse(endDate);
            Date buffer = df.parse(date);

            // 判断时间 date是否是否在 begin和end之间
            boolean after_begin = false;
            // Both ends are inclusive and compared to the day, because the yyyy-MM-dd pattern
            // ignores any time after the date. For example, a record stamped late on the end day
            // is still in range.
            if (buffer.getTime() > begin.getTime()
                    || buffer.getTime() == begin.getTime()) {
                after_begin = true;
            } else if (buffer.getTime() < begin.getTime()) {
                after_begin = false;
            }
            boolean before_end = false;
            if (buffer.getTime() > end.getTime()) {
                before_end = false;
            } else if (buffer.getTime() < end.getTime()
                    || buffer.getTime() == end.getTime()) {
                before_end = true;
            }
            DebugLog.log("", "beforeStart = " + after_begin + " AfterEnd = " + before_end);
            if (!after_begin || !before_end) {
                flag = false;
            }
        } catch (Exception e) {
            // If any of the three dates cannot be parsed, the record is excluded.
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 根据日期过滤数据
     */
    public List filterByDateRange(List records) {
        List cardInfoList = new ArrayList();
        for (Iterator iterator = records.iterator(); iterator.hasNext(); ) {
            ConsumeInfo info = (ConsumeInfo) iterator.next();
            // Keeps the text up to and including the first space, then appends ' 00:00'. Parsing
            // with yyyy-MM-dd reads only the leading date, so the suffix does not change the
            // comparison.
            String startDate = beginDate.substring(0, beginDate.indexOf(" ") + 1) + " 00:00";
            String endDate = this.endDate.substring(0, this.endDate.indexOf(" ") + 1) + " 00:00";
            DebugLog.log("", "startDate = " + startDate + " endDate = " + endDate);

            if (isDateInRange(info.getTransTime(), startDate, endDate)) {
                cardInfoList.add(info);
            }
        }
        return cardInfoList;
    }

    /**
     * 校验开始日期、结束日期
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @return true : 开始日期不早于结束日期
     */
    public boolean isDateValid(String startDate, String endDate) {
        boolean result = true;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd"); // 设置日期格式
        try {
            Date begin = df.parse(startDate);
            Date end = df.parse(endDate);
            // row1 && row2 reduces to begin being strictly before end, which yields false. Equal
            // dates and a later start return true, and a parse failure returns false.
            boolean row1 = begin.getTime() <= end.getTime();
            boolean row2 = begin.getTime() < end.getTime();
            if (row1 && row2) {
                result = false;
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void showError(String msg) {
        // Hides the loading indicator and passes the message along.
        showLoading(msg, false);
    }

    @Override
    public void showBalanceError(String err) {
        new CommonHelper(this).showToast(this, getResources().getString(R.string.str_tv_get_data_err));
    }

    @Override
    public void onResult(CardInfo response) {
        // Appends the balance text, exactly as received, to the localized label.
        showBalanceText(getResources().getString(R.string.str_tv_balance) + response.getBalance());
    }
}

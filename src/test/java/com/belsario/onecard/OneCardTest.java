/*
 * Drives the one-card page under Robolectric. open() signs in a portal student, can stop the
 * server first, opens the page and waits for its first calls. Dates are set through the
 * DatePickerDialog that each date button opens, and query() taps the query button and waits for
 * the records. Tests check the balance, the default range, the record rows and their colours, the
 * refusal of bad ranges, and the error texts once the server is down.
 */
package com.belsario.onecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.onecard.view.OneCardActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One-card against the in-process stand-in: balance, date picking, query with its checks, errors, back. */
@RunWith(RobolectricTestRunner.class)
public class OneCardTest {

    private static Application open(boolean serverUp) throws Exception {
        Application app = AppHost.prepare("mh", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "mh");
        // Stopping before the page opens makes its first calls fail, the balance call among them.
        if (!serverUp) AppHost.server.stop();
        AppHost.open(new Intent(app, OneCardActivity.class));
        AppHost.waitForServer(300);
        return app;
    }

    private static String text(View root, String id) {
        // Ids are looked up by name in the com.belsario package, so rows built outside the
        // activity can be read as well as the decor view.
        return ((TextView) root.findViewById(root.getResources().getIdentifier(id, "id", "com.belsario"))).getText().toString();
    }

    /** Taps a date field and sets the date in the dialog it opens (month from 1). */
    private static void pick(String id, int y, int m, int d) {
        AppHost.view(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so the given month is lowered by one.
        dialog.updateDate(y, m - 1, d);
        // The positive button confirms the date, which the page then writes into the tapped field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.follow();
    }

    private static void query() throws Exception {
        AppHost.view("btn_onecard_query").performClick();
        AppHost.waitForServer(300);
    }

    @Test
    public void openShowsBalanceAndTheLastSevenDays() throws Exception {
        open(true);
        assertEquals("余额：88.50", text(AppHost.current().getWindow().getDecorView(), "tv_my_portal_my_one_card_balance"));
        Calendar c = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // The end field defaults to today and the begin field to seven days earlier. Only the
        // start of each label is compared, in yyyy-MM-dd form.
        assertTrue(((TextView) AppHost.view("btn_onecard_query_end_date")).getText().toString().startsWith(f.format(c.getTime())));
        // Calendar.add rolls across month and year ends: seven days before the 3rd falls in the
        // previous month.
        c.add(Calendar.DATE, -7);
        assertTrue(((TextView) AppHost.view("btn_onecard_query_begin_date")).getText().toString().startsWith(f.format(c.getTime())));
    }

    @Test
    public void queryShowsTheRecordsOfTheRange() throws Exception {
        Application app = open(true);
        pick("btn_onecard_query_begin_date", 2014, 1, 2);
        pick("btn_onecard_query_end_date", 2014, 1, 10);
        query();
        ListView list = (ListView) AppHost.view("lv_onecard_info");
        // getCount includes one header row, so the range holds 4 records at positions 1 to 4.
        assertEquals(1 + 4, list.getCount());
        View paid = list.getAdapter().getView(1, null, list);
        assertEquals("消费(一食堂)", text(paid, "tv_onecard_query_list_area_text"));
        assertEquals("2014-01-02 08:10", text(paid, "tv_onecard_query_list_date_text"));
        // A payment shows a minus sign in yellow; the top-up below shows a plus sign in green.
        assertEquals("-5.50", text(paid, "tv_onecard_query_list_bill_text"));
        assertEquals(app.getResources().getColor(R.color.color_text_yellow),
                ((TextView) paid.findViewById(R.id.tv_onecard_query_list_bill_text)).getCurrentTextColor());
        assertEquals("校园一卡通余额： 34.50 ", text(paid, "tv_onecard_query_list_balance_text"));
        View topUp = list.getAdapter().getView(2, null, list);
        assertEquals("充值", text(topUp, "tv_onecard_query_list_area_text"));
        assertEquals("+100.00", text(topUp, "tv_onecard_query_list_bill_text"));
        assertEquals(app.getResources().getColor(R.color.color_text_green),
                ((TextView) topUp.findViewById(R.id.tv_onecard_query_list_bill_text)).getCurrentTextColor());
    }

    @Test
    public void emptyRangeShowsNoData() throws Exception {
        Application app = open(true);
        // With no dates picked, the default seven-day range is queried and holds no records.
        query();
        assertEquals("暂无数据", text(AppHost.view("onecard_info_loading"), "tv_page_inner_loading_text"));
    }

    @Test
    public void endBeforeBeginOrOverThirtyDaysIsRefused() throws Exception {
        open(true);
        pick("btn_onecard_query_begin_date", 2014, 1, 10);
        // An end one day before the begin is refused with a toast.
        pick("btn_onecard_query_end_date", 2014, 1, 9);
        query();
        assertEquals("请选择有效的日期！", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assertion see only the toast of the second query.
        ShadowToast.reset();
        // The end is then moved one month past the begin, which is more than thirty days, and is
        // refused the same way.
        pick("btn_onecard_query_end_date", 2014, 2, 10);
        query();
        assertEquals("请选择有效的日期！", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts a load, so the loading view stays hidden.
        assertEquals(View.GONE, AppHost.view("onecard_info_loading").getVisibility());
    }

    @Test
    public void failedCallsShowErrors() throws Exception {
        Application app = open(false);
        // With the server down, the balance call fails on opening and toasts the data error
        // string.
        assertEquals(app.getString(R.string.str_tv_get_data_err), ShadowToast.getTextOfLatestToast());
        query();
        // A query against the stopped server ends with the timeout text inside the loading view.
        assertEquals("网络连接超时!", text(AppHost.view("onecard_info_loading"), "tv_page_inner_loading_text"));
    }

    @Test
    public void backLeavesThePage() throws Exception {
        open(true);
        AppHost.view("b_back").performClick();
        AppHost.follow();
        // After the back button, no page is left current.
        assertNull(AppHost.current());
    }
}

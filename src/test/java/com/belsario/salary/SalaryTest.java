/*
 * Drives the salary page under Robolectric. open() signs in an account with the JS role, can turn
 * the server off with AppHost.server(false), opens the page and waits. Tests read the payslip
 * fields, the totals and the other-income list, and step through months with the prev and next
 * buttons. They also check the no-data and error hints in the salary_loading view, whose tap
 * reloads. One test reaches the page through the portal's app centre with a scripted login instead
 * of opening it directly.
 */
package com.belsario.salary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.salary.view.SalaryActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Salary against the in-process stand-in: the month's payslip, other incomes, months, no data, errors, back. */
@RunWith(RobolectricTestRunner.class)
public class SalaryTest {

    private static Application open(String account, String password, boolean serverUp) throws Exception {
        Application app = AppHost.prepare("mh", "oa");
        // The real name is left empty; the account chosen decides which payslip data the tests
        // see.
        AppHost.signIn(account, password, "", "JS", "mh");
        // Switched off before the page opens, so its first call fails.
        if (!serverUp) AppHost.server(false);
        AppHost.open(new Intent(app, SalaryActivity.class));
        AppHost.waitForServer(300);
        return app;
    }

    private static String text(String id) {
        return ((TextView) AppHost.view(id)).getText().toString();
    }

    private static String loadingText() {
        return ((TextView) AppHost.view("salary_loading").findViewById(R.id.tv_page_inner_loading_text)).getText().toString();
    }

    private static String month(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -back);
        // Calendar.MONTH counts from 0, hence the + 1. Subtracting months rolls the year, so two
        // back from February gives December of the previous year, written without zero padding.
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月";
    }

    private static void tap(String id) throws Exception {
        AppHost.view(id).performClick();
        AppHost.waitForServer(0);
    }

    @Test
    public void openShowsThisMonthsPayslipAndTotals() throws Exception {
        Application app = open("student1", "123456", true);
        assertEquals(month(0), text("tv_title"));
        assertEquals("3200.00", text("tv_val_xj"));
        // Income values are green; deductions carry a minus sign and are yellow.
        assertEquals(app.getResources().getColor(R.color.color_text_green), ((TextView) AppHost.view("tv_val_xj")).getCurrentTextColor());
        assertEquals("-66.00", text("tv_val_sybx"));
        assertEquals(app.getResources().getColor(R.color.color_text_yellow), ((TextView) AppHost.view("tv_val_sybx")).getCurrentTextColor());
        assertEquals("150.00", text("tv_val_fubu"));
        assertEquals("60.00", text("tv_val_fb"));
        assertEquals("6890.00", text("tv_salarytotal_addamount_val"));
        assertEquals("1317.5", text("tv_salarytotal_deductamount_val"));
        assertEquals("239.5", text("tv_salarytotal_tax_val"));
        // The real amount is the additions less the deductions: 6890.00 − 1317.5 = 5572.50. The
        // deduction and tax totals are shown without a second decimal.
        assertEquals("5572.50", text("tv_salarytotal_realamount_val"));
    }

    @Test
    public void otherIncomeRowsAndTapToastsTheFullLabel() throws Exception {
        open("student1", "123456", true);
        ListView list = (ListView) AppHost.view("lv_OtherAmount");
        assertEquals(View.VISIBLE, list.getVisibility());
        // One header row plus two other-income rows.
        assertEquals(1 + 2, list.getCount());
        View first = list.getAdapter().getView(1, null, list);
        // A long label is cut with an ellipsis; tapping the row toasts the whole label.
        assertEquals("课时费（本科教学工作量津...", ((TextView) first.findViewById(R.id.tv_otherAmount_lab)).getText().toString());
        assertEquals("1200.00", ((TextView) first.findViewById(R.id.tv_otherAmount_val)).getText().toString());
        assertEquals("监考费", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_otherAmount_lab)).getText().toString());
        list.performItemClick(first, 1, 1);
        assertEquals("课时费（本科教学工作量津贴补发）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void prevAndNextMonthsUpToFourteenBack() throws Exception {
        open("student1", "123456", true);
        // The current month is the newest one, so next starts disabled.
        assertFalse(AppHost.view("b_next").isEnabled());
        tap("b_prev");
        assertEquals(month(1), text("tv_title"));
        assertEquals("3100.00", text("tv_val_xj"));
        assertTrue(AppHost.view("b_next").isEnabled());
        tap("b_next");
        assertEquals(month(0), text("tv_title"));
        assertFalse(AppHost.view("b_next").isEnabled());
        // Fifteen taps go back only fourteen months: at the limit prev is disabled, so the last
        // tap changes nothing.
        for (int i = 0; i < 15; i++) tap("b_prev");
        assertEquals(month(14), text("tv_title"));
        assertFalse(AppHost.view("b_prev").isEnabled());
    }

    @Test
    public void aTeacherOpensSalaryFromThePortalsAppCentreWithOtherIncomesAndAnEarlierMonth() throws Exception {
        AppHost.prepare("mh", null);
        AppHost.launch();
        // AppHost.step runs each string in turn as a command: a wait, a tap on an id, typing into
        // a field, or picking an app-centre grid row.
        for (String step : new String[] {"wait", "click tv_tab_item_app_center", "wait", "click btn_commmon_top_bar_login",
                "type et_mh_login_user_name teacher1", "type et_mh_login_user_password 654321", "click btn_login", "wait 2000",
                "row gv_appcenter_app_item_grid#4 1", "wait"}) {
            AppHost.step(step);
        }
        assertTrue(AppHost.current() instanceof SalaryActivity);
        assertEquals(1 + 2, ((ListView) AppHost.view("lv_OtherAmount")).getCount());
        tap("b_prev");
        tap("b_prev");
        assertEquals(month(2), text("tv_title"));
        // Two months back, the teacher's tax total is 45.0.
        assertEquals("45.0", text("tv_salarytotal_tax_val"));
    }

    @Test
    public void monthWithoutPayslipShowsNoData() throws Exception {
        open("student2", "123456", true);
        // student2 has no payslip this month, so the hint offers a reload and the other-income
        // list is hidden.
        assertEquals("暂无数据，点击重新加载", loadingText());
        assertEquals(View.GONE, AppHost.view("lv_OtherAmount").getVisibility());
    }

    @Test
    public void emptyAmountShowsBlankAndZeroTax() throws Exception {
        open("teacher1", "654321", true);
        // One amount of this payslip is empty and shows blank, and its tax total is 0.0.
        assertEquals("", text("tv_val_sk"));
        assertEquals("0.0", text("tv_salarytotal_tax_val"));
        assertEquals("7310.00", text("tv_salarytotal_realamount_val"));
    }

    @Test
    public void failedCallShowsErrorAndTapRetries() throws Exception {
        open("student1", "123456", false);
        assertEquals("网络连接超时!", loadingText());
        AppHost.server(true);
        // After the server is back, tapping the loading view retries and fills the payslip and the
        // other-income list.
        tap("salary_loading");
        assertEquals("3200.00", text("tv_val_xj"));
        assertEquals(View.VISIBLE, AppHost.view("lv_OtherAmount").getVisibility());
    }

    @Test
    public void focusAfterTheDataKeepsTheLoadingViewHidden() throws Exception {
        open("student1", "123456", true);
        // A focus change after the data has arrived must not show the loading view again.
        AppHost.current().onWindowFocusChanged(true);
        assertEquals(View.GONE, AppHost.view("salary_loading").getVisibility());
    }

    @Test
    public void backLeavesThePage() throws Exception {
        open("student1", "123456", true);
        // Back finishes the page directly, so no page is left current.
        tap("b_back");
        assertNull(AppHost.current());
    }
}

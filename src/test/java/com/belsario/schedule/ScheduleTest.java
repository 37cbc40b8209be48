/*
 * Tests the schedule list, detail and add pages through AppHost under Robolectric. openList()
 * prepares the oa app type, signs in as student1 and opens the list page. shownList() finds the
 * list on the pager's current page, so title() and tapRow() act on the tab that is showing. Some
 * checks read the server's schedules table through schedulesOf() rather than the screen. The
 * picker helpers open dialogs by touch, set a value, confirm and idle the main looper so its
 * callbacks run before the next step.
 */
package com.belsario.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.schedule.business.schedule.view.ScheduleAddPage;
import com.belsario.schedule.business.schedule.view.ScheduleDetailPage;
import com.belsario.schedule.business.schedule.view.ScheduleListPage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The schedule pages against the stand-in, signed in as student1 (17 schedules; teacher1 shares 2 with him). */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    private static ScheduleListPage openList() throws Exception {
        AppHost.prepare("oa", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "oa");
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), ScheduleListPage.class));
        return (ScheduleListPage) AppHost.waitForServer(300);
    }

    /** The list on the pager's current page. */
    private static ListView shownList() {
        ViewPager pager = (ViewPager) AppHost.view("vp_scheduleTypeList");
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return (ListView) pager.getChildAt(i).findViewById(R.id.lv_schedulelist);
            }
        }
        throw new AssertionError("no current page");
    }

    private static String title(int row) {
        ListView list = shownList();
        // The row is built from the adapter, so it need not be on screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_meeting_title)).getText().toString();
    }

    private static void tapRow(int row) {
        ListView list = shownList();
        // Turns an adapter position into a child index, e.g. row 16 with first visible 10 is child
        // 6; an off-screen row passes a null view.
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, row);
        AppHost.follow();
    }

    private static void click(String id) throws Exception {
        AppHost.view(id).performClick();
        AppHost.waitForServer(300);
    }

    private static String text(String id) {
        return ((TextView) AppHost.view(id)).getText().toString();
    }

    private static long schedulesOf(String owner) {
        // Counts the owner's rows on the server, so deletes and saves are checked where they land,
        // not in the list.
        return AppHost.server.data().select("schedules", "owner", owner).size();
    }

    @Test
    public void opensWithTheShareTabsAndTheFirstPageOfMySchedules() throws Exception {
        openList();
        String screen = AppHost.screen();
        assertTrue(screen, screen.contains("我的日程") && screen.contains("王老师"));
        // The first page loads 15 of the 17 schedules; the scroll test loads the other 2.
        assertEquals(15, shownList().getCount());
        assertEquals("实验课(1月18日)", title(0));
    }

    @Test
    public void aTabShowsThatUsersSchedules() throws Exception {
        openList();
        ((ViewGroup) AppHost.view("ll_common_horizontal_slide_nav_container")).getChildAt(1).performClick();
        AppHost.waitForServer(300);
        assertEquals(2, shownList().getCount());
        assertEquals("教研室会议", title(0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        ScheduleListPage page = openList();
        ListView list = shownList();
        // Selecting row 14 brings the last loaded row into view. Idling the looper lets the list
        // lay out, and the scroll-state call is made by hand because no real scroll takes place.
        list.setSelection(14);
        shadowOf(Looper.getMainLooper()).idle();
        page.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppHost.waitForServer(300);
        assertEquals(17, shownList().getCount());
        assertEquals("班会(1月2日)", title(16));
    }

    @Test
    public void refreshShowsWhatChangedOnTheServer() throws Exception {
        openList();
        Map<String, String> row = new HashMap<String, String>();
        row.put("id", "100");
        row.put("owner", "student1");
        row.put("zt", "新学期报到");
        row.put("date", "2014-02-20");
        row.put("starttime", "09:00");
        // Added after the list has loaded, so only the refresh can bring it in; it must come back
        // as the first row.
        AppHost.server.data().add("schedules", row);
        click("iv_flash");
        assertEquals("新学期报到", title(0));
    }

    @Test
    public void aScheduleOpensItsDetailWithPreviousAndNext() throws Exception {
        openList();
        tapRow(1);
        assertTrue(AppHost.waitForServer(300) instanceof ScheduleDetailPage);
        assertEquals("班会(1月17日)", text("tv_schedule_detial_theme"));
        assertEquals("2014-01-17 14:00", text("tv_schedule_detail_start_time"));
        assertEquals("2014-01-17 15:30", text("tv_schedule_detail_end_time"));
        assertEquals("本周班会讨论期末复习安排。", text("tv_schedule_detail_content"));
        // Row 1 (zero-based) is shown as item 2 of the 15 loaded.
        assertEquals("2/15", text("tv_schedule_detail_count_text"));
        click("bt_schedule_detail_next");
        assertEquals("导师见面(1月16日)", text("tv_schedule_detial_theme"));
        // Next moved to the third item; two steps back reach the first one, which starts at 08:00.
        click("bt_schedule_detail_upward");
        click("bt_schedule_detail_upward");
        assertEquals("2014-01-18 08:00", text("tv_schedule_detail_start_time"));
    }

    private static void touch(String id) {
        // Sends only an ACTION_DOWN at 0,0, because the pickers open on touch rather than on
        // click.
        AppHost.view(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static void pickTime(String id, int hour, int minute) {
        touch(id);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        set(picker);
    }

    private static void set(AlertDialog picker) {
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the callbacks the positive button posted before the caller
        // checks the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSavedScheduleIsReportedBackAndListed() throws Exception {
        ScheduleListPage list = openList();
        click("iv_sendMail");
        Activity add = AppHost.current();
        ((TextView) AppHost.view("ed_schedule_add_theme")).setText("新学期报到");
        ((TextView) AppHost.view("ed_schedule_add_content")).setText("到教务处报到。");
        touch("tv_schedule_add_date_select");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 1 is the second month.
        date.updateDate(2014, 1, 20);
        set(date);
        pickTime("tv_schedule_add_start_time", 9, 0);
        pickTime("tv_schedule_add_end_time", 10, 30);
        click("bt_schedule_add_save");
        // After saving, the list page is in front and the server already holds the new row; the
        // list only reloads once the result is delivered.
        assertSame(list, AppHost.current());
        assertEquals(18, schedulesOf("student1"));
        // Android hands the finished add page's result to the list page that started it
        shadowOf(list).receiveResult(new Intent(list, ScheduleAddPage.class), shadowOf(add).getResultCode(), null);
        AppHost.waitForServer(300);
        assertEquals("新学期报到", title(0));
    }

    @Test
    public void theEndTimeIsCheckedAgainstTheStartTime() throws Exception {
        openList();
        click("iv_sendMail");
        pickTime("tv_schedule_add_start_time", 9, 0);
        pickTime("tv_schedule_add_end_time", 11, 0);
        // Moving the end earlier is accepted while it stays after the 9:00 start.
        pickTime("tv_schedule_add_end_time", 10, 30);
        assertEquals("10:30", text("tv_schedule_add_end_time"));
        // 8:00 is before the start, so it is refused and the field keeps 10:30.
        pickTime("tv_schedule_add_end_time", 8, 0);
        assertEquals("10:30", text("tv_schedule_add_end_time"));
    }

    @Test
    public void editModeDeletesTheSelectedSchedules() throws Exception {
        openList();
        click("b_edit");
        // Select all marks the 15 loaded rows; tapping row 0 then unmarks it, so 14 are deleted
        // and 17 − 14 = 3 remain on the server.
        click("iv_selectAll");
        tapRow(0);
        click("iv_delete");
        click("bt_exit_dialog_ok");
        assertEquals(3, schedulesOf("student1"));
        // Only the unmarked row stays in the list; tapping it once deleting has finished opens its
        // detail.
        assertEquals(1, shownList().getCount());
        tapRow(0);
        assertEquals("实验课(1月18日)", text("tv_schedule_detial_theme"));
    }

    @Test
    public void anEmptyThemeIsRefused() throws Exception {
        openList();
        click("iv_sendMail");
        ((TextView) AppHost.view("ed_schedule_add_content")).setText("到教务处报到。");
        click("bt_schedule_add_save");
        assertEquals("请填写日程主题", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.current() instanceof ScheduleAddPage);
        assertEquals(17, schedulesOf("student1"));
    }

    @Test
    public void aStoppedServerShowsTheLoadError() throws Exception {
        AppHost.prepare("oa", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "oa");
        // The server is stopped before the list opens, so its first load fails and the loading
        // text shows the error.
        AppHost.server.stop();
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), ScheduleListPage.class));
        AppHost.waitForServer(300);
        assertEquals("数据加载失败", text("tv_loadingword"));
    }
}

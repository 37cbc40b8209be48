/*
 * Runs the meeting list, detail and attendee pages as a signed-in user. open picks the user type
 * from the account name, opens the list and waits for its first tab. Both tab pages stay attached
 * to the pager, so every lookup goes through shownPage and then finds the list or loading panel by
 * id inside it. Rows are opened by clicking a freshly built row view and then calling follow,
 * which moves the tests into the activity the click started.
 */
package com.belsario.meetings;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.meeting.business.meeting.view.MeetingDetailPage;
import com.belsario.meeting.business.meeting.view.MeetingListPage;
import com.belsario.meeting.business.meeting.view.MeetingPersonnelInvPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Meetings against the in-process stand-in: the list tabs and paging, retry, detail with prev/next, attendees. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest {

    private static void open(String account, String password) throws Exception {
        Application app = AppHost.prepare("oa", "oa");
        // Accounts that start with "teacher" sign in as "JS" and all others as "XS", so "student2"
        // signs in as "XS".
        AppHost.signIn(account, password, "", account.startsWith("teacher") ? "JS" : "XS", "oa");
        AppHost.open(new Intent(app, MeetingListPage.class));
        AppHost.waitForServer(600);
    }

    /** The page of the selected tab (the pager holds both pages). */
    private static View shownPage() {
        ViewPager pager = (ViewPager) AppHost.view("vp_meetingTypeList");
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page's left edge equals its position times the pager width: 0 for the first tab
            // and one pager width for the second.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static View shownLoading() {
        return shownPage().findViewById(id("ll_meetinglist_page_inner_loading"));
    }

    private static ListView shownList() {
        return (ListView) shownPage().findViewById(id("lv_meetinglist"));
    }

    private static String text(View root, String id) {
        return ((TextView) root.findViewById(id(id))).getText().toString();
    }

    private static String text(String id) {
        return ((TextView) AppHost.view(id)).getText().toString();
    }

    private static int id(String name) {
        return AppHost.current().getResources().getIdentifier(name, "id", "com.belsario");
    }

    private static void tapRow(ListView list, int pos) {
        // The built row view does not have to be on screen; the position is passed as both the
        // position and the id of the click.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        // follow moves into the activity the click started, so the lookups that follow run there.
        AppHost.follow();
    }

    @Test
    public void myMeetingsThenAllMeetingsByTab() throws Exception {
        open("teacher1", "654321");
        ListView mine = shownList();
        // All 13 of the teacher's meetings arrive in a single page, so no footer is added.
        assertEquals(13, mine.getCount());
        assertEquals(0, mine.getFooterViewsCount());
        assertEquals("党员学习会", text(mine.getAdapter().getView(12, null, mine), "tv_meeting_title"));
        ViewGroup tabs = (ViewGroup) AppHost.view("ll_common_horizontal_slide_nav_container");
        tabs.getChildAt(1).performClick();
        AppHost.waitForServer(600);
        ListView all = shownList();
        // The second tab shows 16 meetings and one more view after them, the footer used in the
        // next test.
        assertEquals(16 + 1, all.getCount());
        assertEquals("教学质量分析会", text(all.getAdapter().getView(1, null, all), "tv_meeting_title"));
    }

    @Test
    public void footerLoadsTheNextPage() throws Exception {
        open("student1", "123456");
        ((ViewPager) AppHost.view("vp_meetingTypeList")).setCurrentItem(1);
        AppHost.waitForServer(600);
        ListView list = shownList();
        assertEquals(16 + 1, list.getCount());
        // Position 16 is that seventeenth view, and clicking it requests the next page.
        list.getAdapter().getView(16, null, list).performClick();
        AppHost.waitForServer(600);
        // Two more meetings bring the count to 18, and no footer view is left.
        assertEquals(18, list.getCount());
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void failedCallShowsErrorAndTapRetries() throws Exception {
        open("student1", "123456");
        // After server(false) the second tab's first load fails.
        AppHost.server(false);
        ((ViewPager) AppHost.view("vp_meetingTypeList")).setCurrentItem(1);
        AppHost.waitForServer(600);
        assertEquals("数据加载失败", text(shownLoading(), "tv_page_inner_loading_text"));
        AppHost.server(true);
        // Tapping the loading panel retries the second tab and gives the same 16 + 1 views as a
        // normal load.
        shownLoading().performClick();
        AppHost.waitForServer(600);
        assertEquals(16 + 1, shownList().getCount());
    }

    @Test
    public void detailShowsMeetingAndStepsToNext() throws Exception {
        open("student1", "123456");
        // Row 1 is the second meeting of the list.
        tapRow(shownList(), 1);
        AppHost.waitForServer(600);
        assertEquals(MeetingDetailPage.class, AppHost.current().getClass());
        assertEquals("学生工作例会", text("tv_meeting_detial_title"));
        assertEquals("张三,王老师", text("tv_detail_sender"));
        assertEquals("实验楼一楼大厅", text("tv_meeting_detail_place"));
        assertEquals("议程：\n1. 通报本学期学生工作；\n2. 布置期末安全工作。", text("tv_meeting_detail_content").trim());
        AppHost.view("bt_meeting_detail_next").performClick();
        AppHost.waitForServer(600);
        // Row 1 is the second of eight meetings, so one step forward makes the counter read 3/8.
        assertEquals("3/8", text("tv_meeting_count_text"));
        assertEquals("课程建设研讨会", text("tv_meeting_detial_title"));
    }

    @Test
    public void attendeesOpenAsAGrid() throws Exception {
        open("student1", "123456");
        tapRow(shownList(), 0);
        AppHost.waitForServer(600);
        // tv_showorhide starts the attendee page, which follow then enters.
        AppHost.view("tv_showorhide").performClick();
        AppHost.follow();
        assertEquals(MeetingPersonnelInvPage.class, AppHost.current().getClass());
        GridView grid = (GridView) AppHost.view("lv_mettingPersonnelInv");
        assertEquals(2, grid.getCount());
        // Each grid cell is itself a TextView that holds one name.
        assertEquals("王老师", ((TextView) grid.getAdapter().getView(1, null, grid)).getText().toString());
    }

    @Test
    public void userWithoutMeetingsSeesNoData() throws Exception {
        open("student2", "123456");
        // A user with no meetings sees the no-data text in the first tab's loading panel.
        assertEquals("暂无会议数据", text(shownLoading(), "tv_page_inner_loading_text"));
    }

    @Test
    public void previousOnTheFirstMeetingStaysThere() throws Exception {
        open("student1", "123456");
        tapRow(shownList(), 0);
        AppHost.waitForServer(600);
        AppHost.view("bt_meeting_detail_upward").performClick();
        AppHost.waitForServer(600);
        // Stepping back from the first meeting leaves the counter at 1/8 and the title unchanged.
        assertEquals("1/8", text("tv_meeting_count_text"));
        assertEquals("学期工作部署会", text("tv_meeting_detial_title"));
    }
}

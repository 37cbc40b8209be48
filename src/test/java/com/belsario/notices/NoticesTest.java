/*
 * Opens the notice list under Robolectric against the server AppHost holds, mostly as a signed-in
 * portal student. The tests check the type tabs, the rows, paging, retries and the detail page
 * with its neighbours and attachments. Row counts and titles come from the page's own notice
 * adapter, and list() finds the ListView currently showing that adapter, so header and footer
 * views never count as rows. Failures are made by registering a throwing handler or by stopping
 * the server; NoticesOperations.register puts the normal handlers back on the same server.
 */
package com.belsario.notices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.R;
import com.belsario.notice.business.notice.view.NoticeListPage;
import com.belsario.standin.NoticesOperations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    private static Application app() {
        // Robolectric's application for the running test; the Intents and shadows below use it.
        return RuntimeEnvironment.getApplication();
    }

    /** A student of the portal opens the notices (the portal's item 301 passes no extras). */
    private static void openAsStudent() throws Exception {
        AppHost.prepare("mh", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "mh");
        AppHost.open(new Intent(app(), NoticeListPage.class));
        AppHost.waitForServer(800);
    }

    /** The list of the current type. */
    private static ListView list() {
        ViewPager pager = (ViewPager) AppHost.view("vp_notice_page_list");
        // The page's notice adapter belongs to the type now shown; only the list holding this same
        // instance is returned, and otherwise an AssertionError fails the test.
        Adapter shown = ((NoticeListPage) AppHost.current()).getNoticeAdapter();
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView lv = (ListView) pager.getChildAt(i).findViewById(R.id.lv_newslist);
            // A ListView with header or footer views wraps its adapter in HeaderViewListAdapter,
            // so the wrapped adapter is the one compared.
            Adapter a = lv.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter() : lv.getAdapter();
            if (a != null && a == shown) return lv;
        }
        throw new AssertionError("no list shown");
    }

    private static int rows() {
        // Counted on the unwrapped adapter: 16 on the first page, without the load-more footer.
        return ((NoticeListPage) AppHost.current()).getNoticeAdapter().getCount();
    }

    private static String title(int row) {
        // A fresh row is built with list() as parent to read its title.
        View v = ((NoticeListPage) AppHost.current()).getNoticeAdapter().getView(row, null, list());
        return ((TextView) v.findViewById(R.id.tv_notice_item_title)).getText().toString();
    }

    private static String text(String id) {
        return ((TextView) AppHost.view(id)).getText().toString();
    }

    private static void openRow(int row) throws Exception {
        ListView lv = list();
        // Position and id are both passed as row. The click opens the detail, follow makes it
        // current, and the wait lets the detail call finish.
        lv.performItemClick(null, row, row);
        AppHost.follow();
        AppHost.waitForServer(800);
    }

    private static String content() {
        return shadowOf((WebView) AppHost.view("wv_notice_detail_content")).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void openingShowsATabPerTypeAndTheOaListNewAndTopFirst() throws Exception {
        openAsStudent();
        RadioGroup tabs = (RadioGroup) AppHost.view("rg_notice_type");
        // Two notice types give two radio buttons.
        assertEquals(2, tabs.getChildCount());
        assertEquals("平台通知", ((TextView) tabs.getChildAt(0)).getText());
        assertEquals("教务通知", ((TextView) tabs.getChildAt(1)).getText());
        // The first page holds 16 notices.
        assertEquals(16, rows());
        // Rows 0 to 2 fix the order of the first rows; later tests open rows 0 and 1 and expect
        // these titles.
        assertEquals("关于开展校园安全大检查的通知", title(0));
        assertEquals("关于2014年寒假放假安排的通知", title(1));
        assertEquals("关于报送年度工作总结的通知", title(2));
    }

    @Test
    public void aTabOrASwipeShowsThatType() throws Exception {
        openAsStudent();
        ((RadioGroup) AppHost.view("rg_notice_type")).getChildAt(1).performClick();
        AppHost.waitForServer(800);
        // The second type has two notices; tapping its radio button switches both the tab and the
        // shown list.
        assertEquals(2, rows());
        assertEquals("英语四级考试报名通知", title(1));
        ((ViewPager) AppHost.view("vp_notice_page_list")).setCurrentItem(0);
        AppHost.waitForServer(300);
        assertEquals(16, rows());
    }

    @Test
    public void theFooterLoadsTheNextPage() throws Exception {
        openAsStudent();
        // The load-more row is found by id in the activity, and its click fetches the next page.
        AppHost.view("rl_notice_item_more").performClick();
        AppHost.waitForServer(800);
        // 16 + 2 = 18 rows, with the new ones appended at indexes 16 and 17.
        assertEquals(18, rows());
        assertEquals("办公楼电梯检修公告", title(17));
    }

    @Test
    public void aFailedListIsLoadedAgainByATap() throws Exception {
        AppHost.prepare("mh", "oa");
        // Registered before sign-in and opening, so the very first list call fails.
        AppHost.server.register("getNoticeList", p -> { throw new IllegalStateException("down"); });
        AppHost.signIn("student1", "123456", "张三", "XS", "mh");
        AppHost.open(new Intent(app(), NoticeListPage.class));
        AppHost.waitForServer(800);
        assertEquals("数据加载失败", text("tv_page_inner_loading_text"));
        // Registering the normal operations again on the same server replaces the failing handler,
        // so no restart is needed.
        NoticesOperations.register(AppHost.server);
        AppHost.view("ll_page_inner_loading").performClick();
        AppHost.waitForServer(800);
        assertEquals(16, rows());
    }

    @Test
    public void aNoticeOpensWithItsContentAndGoesToTheNextAndBack() throws Exception {
        openAsStudent();
        openRow(1);
        // The counter is row + 1 over the row count: row 1 of 16 shows 2/16.
        assertEquals("2/16", text("tv_notice_count_text"));
        assertEquals("关于2014年寒假放假安排的通知", text("tv_notice_detial_title"));
        assertEquals("来源：校长办公室", text("tv_notice_detail_from"));
        assertTrue(content(), content().contains("<p>关于2014年寒假放假安排的通知，详见正文。</p>"));
        // Next moves to row 2 (3/16); upward then returns to row 1.
        AppHost.view("bt_notice_detail_next").performClick();
        AppHost.waitForServer(800);
        assertEquals("3/16", text("tv_notice_count_text"));
        assertTrue(content(), content().contains("关于报送年度工作总结的通知"));
        AppHost.view("bt_notice_detail_upward").performClick();
        AppHost.waitForServer(800);
        assertTrue(content(), content().contains("关于2014年寒假放假安排的通知"));
    }

    @Test
    public void anAttachmentIsHandedToTheDownloadPageALargeOneAfterAConfirm() throws Exception {
        openAsStudent();
        openRow(1);
        AppHost.view("tv_notice_check_attachments").performClick();
        // The attachments open in a popup window whose content view holds one child per
        // attachment.
        ViewGroup attachments = (ViewGroup) shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals(2, attachments.getChildCount());
        // The label joins the file name with its size in megabytes.
        assertEquals("放假安排.doc(0.12M)", ((TextView) attachments.getChildAt(0).findViewById(R.id.tv_detail_fujian)).getText());
        attachments.getChildAt(0).performClick();
        // The first attachment starts the download page at once, passing its id and name as
        // extras. getNextStartedActivity takes that Intent off Robolectric's queue, so the next
        // call sees only later starts.
        Intent download = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.belsario.filedownload.business.filedownload.view.FileDownLoadPage", download.getComponent().getClassName());
        assertEquals("101", download.getStringExtra("id"));
        assertEquals("放假安排.doc", download.getStringExtra("name"));
        attachments.getChildAt(1).performClick();
        // The second attachment first shows a confirm dialog, and only its OK button starts the
        // download with id 102.
        AppHost.view("bt_exit_dialog_ok").performClick();
        assertEquals("102", shadowOf(app()).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aTeacherOfTheJwAppGetsOnlyTheJwNoticesForTeachers() throws Exception {
        // Prepared for the jw app instead of the portal, with a teacher account.
        AppHost.prepare("jw", "oa");
        AppHost.signIn("teacher1", "654321", "王老师", "JS", "jw");
        AppHost.open(new Intent(app(), NoticeListPage.class));
        AppHost.waitForServer(800);
        // The type bar is hidden, so only a single notice list is shown.
        assertEquals(View.GONE, AppHost.view("fl_notice_type_bar").getVisibility());
        assertEquals(2, rows());
        assertEquals("期末成绩录入通知", title(1));
        openRow(1);
        assertTrue(content(), content().contains("请各位老师在1月20日前录入成绩。"));
    }

    @Test
    public void aNoticeWithoutContentSaysSo() throws Exception {
        openAsStudent();
        // Row 5 has no content, so the WebView gets only the placeholder text.
        openRow(5);
        assertEquals("校园网络维护公告", text("tv_notice_detial_title"));
        assertEquals("暂无内容", content());
    }

    @Test
    public void aDetailThatCannotBeFetchedSaysSo() throws Exception {
        openAsStudent();
        // The server stops after the list has loaded, so only the detail call fails.
        AppHost.server.stop();
        openRow(0);
        // The title is still shown although the detail call failed, while the loading view shows
        // the error.
        assertEquals("关于开展校园安全大检查的通知", text("tv_notice_detial_title"));
        assertEquals("数据加载失败", text("tv_page_inner_loading_text"));
    }
}

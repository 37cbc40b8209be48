/*
 * Drives the news list and detail pages under Robolectric against the in-process server that
 * AppHost holds, and signs in a student before each test. Each test opens the list and waits for
 * its server calls. It then acts through the type tabs, the view pager, the list footer or a row,
 * and checks the rows, hints and detail views. Failures come from a throwing handler registered
 * for one operation, or from stopping the server. restart() then brings up a new server and points
 * the app at it, after which a tap on the error view must load again.
 */
package com.belsario.news;

import static com.belsario.AppHost.current;
import static com.belsario.AppHost.view;
import static com.belsario.AppHost.waitForServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.core.util.AppUtils;
import com.belsario.news.business.news.view.NewsPage;
import com.belsario.news.business.news.view.NewslistPage;
import com.belsario.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The hint text the pages show after a failed load; tests compare the loading views' text with
     * it.
     */
    private static final String ERROR = "数据加载失败";
    private Application app;

    @Before
    public void setUp() throws Exception {
        // prepare returns the Application that the test Intents are built from; signIn follows it
        // so each test starts as the same signed-in student.
        app = AppHost.prepare("mh", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "mh");
    }

    private void openList() throws Exception {
        AppHost.open(new Intent(app, NewslistPage.class));
        // Opening starts the type call and the first page call, and the wait lets both finish
        // before the views are read.
        waitForServer(800);
    }

    /**
     * The pager keeps several type pages as children in no fixed order, so the list is picked by
     * the title of its first row, built fresh with a null convertView. More than one adapter row
     * is required. When no page matches, the AssertionError fails the test.
     */
    private ListView listOf(String firstTitle) {
        ViewGroup pager = (ViewGroup) view("vp_newsTypeList");
        for (int p = 0; p < pager.getChildCount(); p++) {
            ListView list = pager.getChildAt(p).findViewById(R.id.lv_newslist);
            if (list.getAdapter() != null && list.getAdapter().getCount() > 1
                    && firstTitle.equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_title)).getText().toString())) {
                return list;
            }
        }
        throw new AssertionError("no list starting with " + firstTitle);
    }

    private View footer(ListView list) {
        // While more pages remain, the last adapter row is the load-more footer, as in 17 rows
        // plus this one on the first page; a fresh view of it is built and its click starts the
        // next page.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /**
     * Tabs are children of the nav container in type order, so i = 1 selects the second type.
     */
    private void tab(int i) {
        ((ViewGroup) view("ll_common_horizontal_slide_nav_container")).getChildAt(i).performClick();
    }

    /** The operation fails (HTTP 500) a moment after the call, as a real server would. */
    private static void failSoon(String operation) {
        // The 200 ms delay keeps the failure inside the 800 ms waits the tests use; the handler
        // stays until restart() replaces the whole server.
        AppHost.server.register(operation, p -> { Thread.sleep(200); throw new IllegalStateException("down"); });
    }

    /** A fresh stand-in after a stopped one (the app is pointed at its new port). */
    private void restart() throws Exception {
        AppHost.server.stop();
        // Port 0 lets the new server take any free port.
        AppHost.server = StandInServer.start(0);
        // The new base URL must be saved into the app, or later calls would still go to the
        // stopped server.
        AppUtils.saveServerAddress(AppHost.server.baseUrl(), app);
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void openShowsTypesAsTabsAndFirstPageThenTheCachedPageFirst() throws Exception {
        openList();
        // Three types give three tab children.
        assertEquals(3, ((ViewGroup) view("ll_common_horizontal_slide_nav_container")).getChildCount());
        ListView list = listOf("新学期开学典礼隆重举行");
        // 17 news rows plus the footer row.
        assertEquals(17 + 1, list.getAdapter().getCount());
        AppHost.back();
        // This handler throws at once, so the list call fails when the list is reopened. The 18
        // rows that still appear must come from what was kept from the first opening.
        AppHost.server.register("getTypeIdNewsPageListNew", p -> { throw new IllegalStateException("down"); });
        openList();
        assertEquals(17 + 1, listOf("新学期开学典礼隆重举行").getAdapter().getCount());
    }

    @Test
    public void tabTapShowsThatTypeOnce() throws Exception {
        openList();
        tab(1);
        waitForServer(800);
        // The page reports the tapped tab as its selected index.
        assertEquals(1, ((NewslistPage) current()).getSelectedIndex());
        // Two news rows and no footer: this type has a single short page.
        assertEquals(2, listOf("中国教育报报道我校创新创业教育").getAdapter().getCount());
        // Position 1 is the second news row, whose detail title differs from the first row's.
        listOf("中国教育报报道我校创新创业教育").performItemClick(null, 1, 1);
        AppHost.follow();
        assertEquals("省电视台专访我校校长", text("tv_newsTitle"));
    }

    @Test
    public void footerLoadsTheNextPageAndASwipeStillSwitches() throws Exception {
        openList();
        ListView list = listOf("新学期开学典礼隆重举行");
        footer(list).performClick();
        waitForServer(800);
        // One more news row arrives and the footer row goes away, so 17 + 1 becomes 18 rows with
        // no footer; the ListView has no footer views of its own either.
        assertEquals(18, list.getAdapter().getCount());
        assertEquals(0, list.getFooterViewsCount());
        ((ViewPager) view("vp_newsTypeList")).setCurrentItem(1);
        waitForServer(800);
        assertEquals(1, ((NewslistPage) current()).getSelectedIndex());
        assertEquals(2, listOf("中国教育报报道我校创新创业教育").getAdapter().getCount());
    }

    @Test
    public void retryTypesAndPageAfterErrors() throws Exception {
        // The type list fails first, so the whole page shows the error in its type-level loading
        // view.
        failSoon("getAllNewsTypeList");
        openList();
        assertEquals(ERROR, text("tv_page_inner_loading_text"));
        restart();
        // Tapping the type-level loading view reloads the types and then the first type's page.
        view("ll_newstype_page_inner_loading").performClick();
        waitForServer(800);
        assertEquals(17 + 1, listOf("新学期开学典礼隆重举行").getAdapter().getCount());
        // Now only the page call fails, so the error appears inside the second type's page.
        failSoon("getTypeIdNewsPageListNew");
        tab(1);
        waitForServer(800);
        View listLoading = null;
        ViewGroup pager = (ViewGroup) view("vp_newsTypeList");
        // The failing page is found by its loading text; if none shows the error, listLoading
        // stays null and the click below throws NullPointerException.
        for (int p = 0; p < pager.getChildCount(); p++) {
            View loading = pager.getChildAt(p).findViewById(R.id.ll_newslist_page_inner_loading);
            if (ERROR.equals(((TextView) loading.findViewById(R.id.tv_page_inner_loading_text)).getText().toString())) {
                listLoading = loading;
            }
        }
        restart();
        listLoading.performClick();
        waitForServer(800);
        assertEquals(2, listOf("中国教育报报道我校创新创业教育").getAdapter().getCount());
    }

    @Test
    public void openItemShowsTitleSourceTimeAndBody() throws Exception {
        openList();
        listOf("新学期开学典礼隆重举行").performItemClick(null, 0, 0);
        AppHost.follow();
        waitForServer(800);
        assertTrue(current() instanceof NewsPage);
        assertEquals("新学期开学典礼隆重举行", text("tv_newsTitle"));
        // The source is shortened and ends in an ellipsis.
        assertEquals("来源：党委宣传部新闻中心网..." , text("tv_newsFrom"));
        assertEquals("时间：2014-01-28 09:00:00", text("tv_newsTime"));
        // The body is read from the last loadDataWithBaseURL call that Robolectric recorded on the
        // WebView.
        String body = shadowOf((WebView) view("webView1")).getLastLoadDataWithBaseURL().data;
        assertEquals("<p>新学期开学典礼隆重举行。</p><p>本网讯，详细内容请见正文。</p>", body);
    }

    @Test
    public void retryTheDetailAfterAnError() throws Exception {
        openList();
        // Registered after the list has loaded, so only the detail call fails.
        failSoon("getNewsInfo");
        listOf("新学期开学典礼隆重举行").performItemClick(null, 1, 1);
        AppHost.follow();
        waitForServer(800);
        assertEquals(ERROR, text("tv_page_inner_loading_text"));
        restart();
        // The detail page's own loading view retries the detail call.
        view("ll_page_inner_loading").performClick();
        waitForServer(800);
        assertEquals("来源：教务处", text("tv_newsFrom"));
        assertEquals(View.VISIBLE, view("webView1").getVisibility());
    }

    @Test
    public void backLeavesTheDetailThenTheList() throws Exception {
        openList();
        listOf("新学期开学典礼隆重举行").performItemClick(null, 0, 0);
        AppHost.follow();
        // The detail's back button leaves it; follow makes the list the current page again.
        view("b_back").performClick();
        AppHost.follow();
        assertTrue(current() instanceof NewslistPage);
        AppHost.back();
        // With the list also left, no page remains.
        assertNull(current());
    }

    @Test
    public void aTypeWithoutNewsShowsNoNews() throws Exception {
        openList();
        tab(2);
        waitForServer(800);
        // The whole screen text is searched for the empty-type hint.
        assertTrue(AppHost.screen().contains("暂无新闻"));
    }

    @Test
    public void failedLoadMoreKeepsTheRowsAndRetries() throws Exception {
        openList();
        ListView list = listOf("新学期开学典礼隆重举行");
        // Stopping the server makes the load-more call fail.
        AppHost.server.stop();
        footer(list).performClick();
        waitForServer(800);
        // The 17 rows and the footer are kept after the failure.
        assertEquals(17 + 1, list.getAdapter().getCount());
        // The footer row now carries the error text and still acts as the retry.
        assertEquals(ERROR, ((TextView) footer(list).findViewById(R.id.tv_page_inner_loading_text)).getText().toString());
        restart();
        footer(list).performClick();
        waitForServer(800);
        // The retry loads the last row and drops the footer, as in the plain load-more case.
        assertEquals(18, list.getAdapter().getCount());
    }
}

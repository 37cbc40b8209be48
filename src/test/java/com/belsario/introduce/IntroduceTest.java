/*
 * Exercises the school introduction pages: a type list shown as tabs over a pager, a paged title
 * list for each type, and a content page with a web view. setUp signs in before every test. Each
 * test opens the list page and then reaches into the page's private fields by reflection to find
 * the list, footer and loading views of the current tab. Failures come from stopping the server
 * and are undone by restartServer, which also stores the new address in preferences so that the
 * retry tap reaches it.
 */
package com.belsario.introduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.core.util.AppUtils;
import com.belsario.introduce.business.introduce.model.IntroduceTitle;
import com.belsario.introduce.business.introduce.view.IntroducePage;
import com.belsario.introduce.business.introduce.view.IntroduceTypeListPage;
import com.belsario.standin.StandInServer;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroduceTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test is signed in before it opens any page.
        AppHost.prepare("mh", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "mh");
    }

    private static IntroduceTypeListPage open() throws Exception {
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), IntroduceTypeListPage.class));
        AppHost.waitForServer(800);
        // The cast holds because the list page is the current activity right after open.
        return (IntroduceTypeListPage) AppHost.current();
    }

    /** A view the list page keeps for its current tab. */
    @SuppressWarnings("unchecked")
    private static <T> T field(String name) throws Exception {
        // getDeclaredField sees only fields declared on IntroduceTypeListPage itself, not
        // inherited ones, and setAccessible allows reading the private ones.
        Field f = IntroduceTypeListPage.class.getDeclaredField(name);
        f.setAccessible(true);
        // The value comes from the current activity, and the unchecked cast is only checked where
        // the caller uses the result, which is where a wrong type would throw.
        return (T) f.get(AppHost.current());
    }

    private static void tab(int index) throws Exception {
        ((ViewGroup) AppHost.view("ll_common_horizontal_slide_nav_container")).getChildAt(index).performClick();
        AppHost.waitForServer(800);
    }

    private static void swipe(int index) throws Exception {
        ((ViewPager) AppHost.view("vp_newsTypeList")).setCurrentItem(index);
        AppHost.waitForServer(800);
    }

    private static void scrollToEnd(IntroduceTypeListPage page) throws Exception {
        // Simulates reaching the end: select the last row, let layout run, then call the page's
        // scroll listener with SCROLL_STATE_IDLE directly.
        ListView list = field("listView");
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        page.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppHost.waitForServer(800);
    }

    private static void row(int position) throws Exception {
        ListView list = field("listView");
        // getChildAt indexes on-screen children, so it matches the adapter position only while the
        // list shows its first rows from the top, as it does right after open.
        list.performItemClick(list.getChildAt(position), position, position);
        // follow moves into the activity the click started, and the wait then covers that page's
        // content request.
        AppHost.follow();
        AppHost.waitForServer(800);
    }

    private static String title(IntroduceTypeListPage page, int position) {
        // The page's adapter items are IntroduceTitle objects, and the check reads only their
        // titles.
        return ((IntroduceTitle) page.getAdapter().getItem(position)).getTitle();
    }

    private static void restartServer() throws Exception {
        // Starts a new server and stores its base URL, committed synchronously, so the app's next
        // request goes to it.
        AppHost.server = StandInServer.start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences(AppUtils.PREFS, Context.MODE_PRIVATE).edit()
                .putString(AppUtils.KEY_SERVER_ADDRESS, AppHost.server.baseUrl()).commit();
    }

    @Test
    public void openShowsTypesAsTabsAndTheFirstPageCachedFirst() throws Exception {
        IntroduceTypeListPage page = open();
        assertEquals(2, ((ViewGroup) AppHost.view("ll_common_horizontal_slide_nav_container")).getChildCount());
        // The first type's first page holds ten titles and more remain, so hasMore is true.
        assertEquals(10, page.getAdapter().getCount());
        assertEquals("学校概况", title(page, 0));
        assertTrue(page.hasMore());
        AppHost.back();
        // With the title request throwing, reopening still shows ten titles, so the first type's
        // first page comes from what the earlier visit kept.
        AppHost.server.register("getSchoolIntroduceTitleList", p -> {
            throw new IllegalStateException("down");
        });
        page = open();
        assertEquals(10, page.getAdapter().getCount());
    }

    @Test
    public void tabAndSwipeShowThatTypesList() throws Exception {
        IntroduceTypeListPage page = open();
        tab(1);
        // The second type has two titles; swiping back to type 0 then shows its ten titles again
        // in the same adapter.
        assertEquals(2, page.getAdapter().getCount());
        assertEquals("计算机学院", title(page, 0));
        swipe(0);
        assertEquals(10, page.getAdapter().getCount());
        assertEquals("学校概况", title(page, 0));
    }

    @Test
    public void scrollingLoadsPageTwoAfterTheCachedFirstPage() throws Exception {
        open();
        // Leaving and reopening makes the first page come from the kept copy, so the scroll has to
        // request page two and append it.
        AppHost.back();
        IntroduceTypeListPage page = open();
        scrollToEnd(page);
        // 10 + 2 = 12 titles; page two was the last one, so hasMore turns false.
        assertEquals(12, page.getAdapter().getCount());
        assertEquals("联系我们", title(page, 11));
        assertFalse(page.hasMore());
    }

    @Test
    public void typesRetryAfterTheServerWasDown() throws Exception {
        // Stopping the server before open makes the type request itself fail, so no tabs exist
        // yet.
        AppHost.server.stop();
        IntroduceTypeListPage page = open();
        assertTrue(AppHost.screen().contains("数据加载失败"));
        restartServer();
        // The type-level loading panel retries the type request; afterwards both the tabs and the
        // first type's titles are loaded.
        AppHost.view("ll_type_page_inner_loading").performClick();
        AppHost.waitForServer(800);
        assertEquals(2, ((ViewGroup) AppHost.view("ll_common_horizontal_slide_nav_container")).getChildCount());
        assertEquals(10, page.getAdapter().getCount());
    }

    @Test
    public void listAndLoadMoreRetryAfterErrors() throws Exception {
        IntroduceTypeListPage page = open();
        AppHost.server.stop();
        scrollToEnd(page);
        // A failed load-more is reported in the footer text, and the rows already loaded stay in
        // place.
        assertEquals("数据加载失败", ((TextView) AppHost.view("tv_introduce_list_more_text")).getText().toString());
        restartServer();
        ((View) field("footerView")).performClick();
        AppHost.waitForServer(800);
        assertEquals(12, page.getAdapter().getCount());
        AppHost.server.stop();
        swipe(1);
        // With the server down again, a tab's first load fails in the list loading panel rather
        // than in the footer.
        assertEquals("数据加载失败", ((TextView) field("listLoadingText")).getText().toString());
        restartServer();
        ((View) field("listLoadingLayout")).performClick();
        AppHost.waitForServer(800);
        assertEquals("计算机学院", title(page, 0));
    }

    @Test
    public void aTypeWithoutIntroductionsSaysSo() throws Exception {
        // Adds a third type with id 103 before open, so tab 2 exists but that type has no titles.
        AppHost.server.data().add("introduce_types", Map.of("id", "103", "title", "招生信息"));
        open();
        tab(2);
        assertEquals("暂无校园概况信息", ((TextView) field("listLoadingText")).getText().toString());
    }

    @Test
    public void aTitleOpensItsContentAndBackReturns() throws Exception {
        open();
        row(2);
        assertTrue(AppHost.current() instanceof IntroducePage);
        assertEquals("现任领导", ((TextView) AppHost.view("tv_introduce_content_title")).getText().toString());
        WebView web = (WebView) AppHost.view("wv_introduce_content");
        // The web view's last loadDataWithBaseURL call carries the content HTML, and the check
        // looks for one table cell in it.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<td>校长</td>"));
        AppHost.back();
        assertTrue(AppHost.current() instanceof IntroduceTypeListPage);
    }

    @Test
    public void contentRetryAfterTheServerWasDown() throws Exception {
        open();
        AppHost.server.stop();
        row(0);
        assertTrue(AppHost.screen().contains("数据加载失败"));
        restartServer();
        // The content page has its own loading panel, and tapping it retries the content request.
        AppHost.view("ll_page_inner_loading").performClick();
        AppHost.waitForServer(800);
        assertTrue(shadowOf((WebView) AppHost.view("wv_introduce_content")).getLastLoadDataWithBaseURL().data.contains("1952"));
    }
}

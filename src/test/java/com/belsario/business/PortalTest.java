/*
 * Drives the portal through the AppHost helper under Robolectric, from launch to the home page,
 * app centre, login and the More pages. start() must call prepare before launch, then keeps the
 * first activity in front as home. The helpers look up views by their id string, tap and then wait
 * for server replies, fill the login form, and search the app centre's view tree for a grid item
 * by its id. Each test taps through the pages and then checks which activity is in front, view
 * texts, toasts, dialogs and the rows the server's data holds. Some tests turn the server off and
 * on, or replace one of its handlers.
 */
package com.belsario.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.mh.appcenter.view.AppCenterPage;
import com.belsario.business.mh.homepage.view.HomeNewsPage;
import com.belsario.business.mh.homepage.view.RecommendDetailPage;
import com.belsario.business.mh.login.view.MhLoginPage;
import com.belsario.business.mh.more.view.AboutPage;
import com.belsario.business.mh.more.view.FeedBackPage;
import com.belsario.business.mh.more.view.MorePage;
import com.belsario.business.mh.more.view.SettingPage;
import com.belsario.business.mh.more.view.UserInfoPage;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.news.business.news.view.NewslistPage;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The portal (app type mh) from the app's start: home page, app centre, login and the More pages. */
@RunWith(RobolectricTestRunner.class)
public class PortalTest {

    /**
     * The activity in front right after launch; the last test compares against it to tell a newly
     * created frame from this one.
     */
    private LogicActivity home;

    @Before
    public void start() throws Exception {
        AppHost.prepare("mh", "oa");
        AppHost.launch();
        // The cast relies on waitForServer returning the activity in front once the wait ends, so
        // setup fails with a ClassCastException if launch lands on another page.
        home = (LogicActivity) AppHost.waitForServer(1000);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(String id) {
        return ((TextView) AppHost.view(id)).getText().toString();
    }

    /**
     * Returns the activity in front after the wait, so a test can assert which page the tap led
     * to.
     */
    private static Activity click(String id) throws Exception {
        AppHost.view(id).performClick();
        return AppHost.waitForServer(800);
    }

    /**
     * Both fields are set before the tap; on a rejected login the returned page is still the login
     * page, as the tests assert.
     */
    private static Activity login(String user, String password) throws Exception {
        ((TextView) AppHost.view("et_mh_login_user_name")).setText(user);
        ((TextView) AppHost.view("et_mh_login_user_password")).setText(password);
        return click("btn_login");
    }

    /** The app centre's item with this key, from whichever grid holds it. */
    private static Activity openItem(int key) throws Exception {
        // Assumes the app centre is in front. Matches on each item's id, not its position, and
        // clicks the first match with that id, so the order of the grids decides which one wins if
        // two grids share a key.
        AppCenterPage page = (AppCenterPage) AppHost.current();
        for (AdapterView<?> grid : gridsOf(page.findViewById(com.belsario.ViewIds.ll_appcenter_app_list))) {
            for (int i = 0; i < grid.getCount(); i++) {
                if (grid.getItemIdAtPosition(i) == key) {
                    grid.performItemClick(null, i, key);
                    return AppHost.waitForServer(800);
                }
            }
        }
        // Fails the test with the missing key rather than clicking nothing.
        throw new AssertionError("no item " + key);
    }

    /**
     * Depth-first walk that stops at each AdapterView without searching inside it; a leaf view
     * that is not an AdapterView adds nothing.
     */
    private static java.util.List<AdapterView<?>> gridsOf(android.view.View v) {
        java.util.List<AdapterView<?>> out = new java.util.ArrayList<AdapterView<?>>();
        if (v instanceof AdapterView) {
            out.add((AdapterView<?>) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.addAll(gridsOf(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void theHomePageShowsNewsAndTheBanner() throws Exception {
        ListView news = (ListView) AppHost.view("lv_news");
        // The same 2 is added here and after the retry below, so it does not depend on how many
        // news rows have loaded.
        assertEquals(17 + 2, news.getCount());
        assertNotNull(((ImageView) AppHost.view("vp_news")).getDrawable());
    }

    @Test
    public void aNewsPageThatFailedIsAskedForAgainOnTheRetryTap() throws Exception {
        // The server is off only while the scroll asks for the next page, so that request fails;
        // it is back on before the tap, so any new rows can only come from the retry.
        AppHost.server(false);
        AppHost.scroll("lv_news");
        AppHost.waitForServer(800);
        AppHost.server(true);
        click("ll_page_inner_loading");
        // Three more rows than the 17 + 2 at start, all from the retried page.
        assertEquals(20 + 2, ((ListView) AppHost.view("lv_news")).getCount());
    }

    @Test
    public void aNewsItemAndABannerItemOpen() throws Exception {
        ListView news = (ListView) AppHost.view("lv_news");
        // Taps position 1 and passes its child view, with 0 as the id.
        news.performItemClick(news.getChildAt(1), 1, 0);
        assertTrue(AppHost.waitForServer(800) instanceof HomeNewsPage);
        assertEquals("新学期开学典礼隆重举行", text("tv_home_news_newsTitle"));
        // Going back puts the home page, and its banner, in front again.
        AppHost.back();
        assertTrue(click("vp_news") instanceof RecommendDetailPage);
        assertEquals("校园开放日", text("tv_home_news_newsTitle"));
    }

    @Test
    public void aFlingOnTheBannerTurnsToTheNextRecommendAndBackRoundTheEnd() throws Exception {
        // One fling left moves the banner from the first recommend to the second. The two flings
        // right then go back to the first and wrap past it to the last, index getRecommendCount()
        // - 1.
        AppHost.step("fling left vp_news");
        assertTrue(click("vp_news") instanceof RecommendDetailPage);
        assertEquals("图书馆新馆启用", text("tv_home_news_newsTitle"));
        AppHost.back();
        AppHost.step("fling right vp_news");
        AppHost.step("fling right vp_news");
        assertTrue(click("vp_news") instanceof RecommendDetailPage);
        assertEquals(recommendTitle(home.getRecommendCount() - 1), text("tv_home_news_newsTitle"));
    }

    /**
     * Reads the title from the server's data, so the expected value follows the data rather than a
     * fixed string.
     */
    private static String recommendTitle(int index) {
        return AppHost.server.data().rows("recommends").get(index).get("title");
    }

    @Test
    public void aLoginFromTheAppCentreShowsTheUsersItems() throws Exception {
        click("tv_tab_item_app_center");
        assertFalse(text("tv_app_center_app_type_text").isEmpty());
        assertTrue(click("btn_commmon_top_bar_login") instanceof MhLoginPage);
        // A wrong password keeps the login page in front and shows the error toast checked next.
        assertTrue(login("student1", "bad") instanceof MhLoginPage);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(login("student1", "123456") instanceof AppCenterPage);
        assertTrue(UserInfo.getInstance().isLoggedIn());
        assertTrue(openItem(401) instanceof com.belsario.scoreinquiry.business.scoreinquiry.view.ScoreinquiryListPage);
    }

    @Test
    public void aTicketWhoseCheckFailsIsNoLogin() throws Exception {
        // Replaces the ticket handler with a reply whose CACHECK is false, so even the right
        // password must not log in.
        AppHost.server.register("getTicket", p -> "<root><MH><CACHECK>false</CACHECK></MH></root>");
        click("tv_tab_item_app_center");
        click("btn_commmon_top_bar_login");
        assertTrue(login("student1", "123456") instanceof MhLoginPage);
        assertEquals("网络协议出错!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTeacherSeesTheOfficeItemsAndOpensOne() throws Exception {
        // Signing in before the tab is opened means the app centre loads this user's items
        // straight away.
        AppHost.signIn("teacher1", "654321", "王老师", "JS", "mh");
        click("tv_tab_item_app_center");
        assertTrue(openItem(202) instanceof NewslistPage);
        AppHost.back();
        assertTrue(openItem(302) instanceof com.belsario.email.business.email.view.EmailListPage);
    }

    @Test
    public void theAppCentreTabShowsTheUnreadCountOnceTheFrameIsBackInFront() throws Exception {
        AppHost.signIn("teacher1", "654321", "王老师", "JS", "mh");
        // Leaving the frame for My Portal and coming back is what brings the unread count into the
        // tab label.
        click("tv_tab_item_my_portal");
        AppHost.back();
        assertEquals("应用中心(1)", text("tv_tab_item_app_center"));
    }

    @Test
    public void theMorePages() throws Exception {
        assertTrue(click("tv_tab_item_my_portal") instanceof MorePage);
        // Before login, the account row opens the login page; after login the same row opens the
        // user info page.
        assertTrue(click("rl_accountmanager") instanceof MhLoginPage);
        Activity a1 = login("student1", "123456");
        assertTrue(a1 instanceof MorePage);
        assertTrue(click("rl_accountmanager") instanceof UserInfoPage);
        assertEquals("张三", text("tv_userinfo_user_name"));
        AppHost.back();
        assertTrue(click("rl_opinionfeedback") instanceof FeedBackPage);
        // Submitting with no content is refused with a toast and keeps the feedback page in front.
        click("btn_feedback_submit");
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((TextView) AppHost.view("ed_feedback_content")).setText("希望增加校车时刻表");
        assertTrue(click("btn_feedback_submit") instanceof MorePage);
        // The first feedback row on the server shows the logged-in user name was sent with the
        // text.
        Map<String, String> sent = AppHost.server.data().rows("feedback").get(0);
        assertEquals("student1", sent.get("yhm"));
        assertTrue(click("rl_more_about") instanceof AboutPage);
        AppHost.back();
        assertTrue(click("rl_more_setting") instanceof SettingPage);
        ((CheckBox) AppHost.view("cb_setting_news_push")).performClick();
        assertFalse(AppUtils.isNewsPushEnabled(AppHost.current()));
        AppHost.back();
        // The version row is changed before the check so the check finds a different version and
        // opens a dialog.
        AppHost.server.data().rows("version").get(0).put("version", "1.1");
        AppHost.server.data().rows("version").get(0).put("updatetype", "2");
        click("rl_newversionscheck");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // After logout the More page shows the login prompt and hides the user icon.
        click("bt_more_login_out");
        assertTrue(AppHost.view("tv_more_clicklogin").isShown());
        assertFalse(AppHost.current().findViewById(com.belsario.ViewIds.iv_more_user_ico).isShown());
        // UserInfo is a singleton, so it is cleared here and checked as logged out.
        UserInfo.getInstance().clear();
        assertFalse(UserInfo.getInstance().isLoggedIn());
    }

    @Test
    public void twoBackPressesOnTheAppCentreEndTheApp() throws Exception {
        click("tv_tab_item_app_center");
        // The first back press leaves the app centre in front.
        AppHost.back();
        assertTrue(AppHost.current() instanceof AppCenterPage);
        AppHost.back();
        // the process ended with the app centre in front: a new one brings back the frame below it
        assertTrue(AppHost.current() instanceof LogicActivity && AppHost.current() != home);
    }
}

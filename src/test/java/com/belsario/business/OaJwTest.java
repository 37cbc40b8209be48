/*
 * Walks the OA, new OA and JW login flows under Robolectric. Each test prepares AppHost for a pair
 * of settings, launches or opens a page, and types credentials into views found by id name. It
 * then follows the resulting pages through the app centre tiles, More and About pages, version
 * check, logout and app exit. Helpers click a view or a grid tile and then wait up to 800 ms for
 * the server, returning the activity the tests check with instanceof.
 */
package com.belsario.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.business.jw.appcenter.view.JwAppCenterPage;
import com.belsario.business.jw.login.view.JwLoginPage;
import com.belsario.business.jw.more.view.JwAboutPage;
import com.belsario.business.jw.more.view.JwMorePage;
import com.belsario.business.mh.more.view.SettingPage;
import com.belsario.business.newoa.appcenter.view.NewOaAppCenterPage;
import com.belsario.business.newoa.login.view.NewOaLoginPage;
import com.belsario.business.newoa.set.view.NewOaMorePage;
import com.belsario.business.oa.about.view.OaAboutPage;
import com.belsario.business.oa.about.view.OaMorePage;
import com.belsario.business.oa.appcenter.view.OaAppCenterPage;
import com.belsario.business.oa.login.view.OaLoginPage;
import com.belsario.core.model.UserInfo;
import com.belsario.email.business.email.view.EmailListPage;
import com.belsario.scoreinquiry.business.scoreinquiry.view.ScoreinquiryListPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** OA, new OA and JW: logins, app centres, More and About pages. */
@RunWith(RobolectricTestRunner.class)
public class OaJwTest {

    private static Activity click(String id) throws Exception {
        AppHost.view(id).performClick();
        // Returns what waitForServer gives back, which the tests treat as the page now in front.
        return AppHost.waitForServer(800);
    }

    /**
     * prefix selects the id set; for example, oa gives et_oa_login_user_name and
     * et_oa_login_user_password, while both systems share btn_login.
     */
    private static Activity login(String prefix, String user, String password) throws Exception {
        ((TextView) AppHost.view("et_" + prefix + "_login_user_name")).setText(user);
        ((TextView) AppHost.view("et_" + prefix + "_login_user_password")).setText(password);
        return click("btn_login");
    }

    private static Activity tile(int position) throws Exception {
        AdapterView<?> grid = (AdapterView<?>) AppHost.view("gv_appcenter");
        // The view is null and the position doubles as the row id.
        grid.performItemClick(null, position, position);
        return AppHost.waitForServer(800);
    }

    @Test
    public void newOaLoginOpensTheAppCentreAndItsTiles() throws Exception {
        AppHost.prepare("oa", "oa");
        AppHost.launch();
        AppHost.waitForServer(500);
        // A wrong password keeps the login page in front and shows a toast.
        assertTrue(login("oa", "teacher1", "bad") instanceof NewOaLoginPage);
        assertEquals("登入系统异常", ShadowToast.getTextOfLatestToast());
        assertTrue(login("oa", "teacher1", "654321") instanceof NewOaAppCenterPage);
        assertTrue(((TextView) AppHost.view("tv_lgoin_user_name")).getText().toString().contains("王老师"));
        // The new OA centre has six tiles, and tile 1 opens the email list.
        assertEquals(6, ((AdapterView<?>) AppHost.view("gv_appcenter")).getCount());
        assertTrue(tile(1) instanceof EmailListPage);
    }

    @Test
    public void newOaLoginThroughThePortal() throws Exception {
        // Same login with the second prepare argument set to mh; the signed-in account ends up in
        // UserInfo.
        AppHost.prepare("oa", "mh");
        AppHost.launch();
        AppHost.waitForServer(500);
        assertTrue(login("oa", "student1", "123456") instanceof NewOaAppCenterPage);
        assertEquals("student1", UserInfo.getInstance().getAccount());
    }

    @Test
    public void newOaMorePage() throws Exception {
        android.app.Application app = AppHost.prepare("oa", "oa");
        // Signs in directly and opens the app centre without going through the login page.
        AppHost.signIn("teacher1", "654321", "王老师", "JS", "oa");
        AppHost.open(new Intent(app, NewOaAppCenterPage.class));
        assertTrue(click("bt_oa_setting") instanceof NewOaMorePage);
        assertTrue(click("rl_more_about") instanceof OaAboutPage);
        AppHost.back();
        assertTrue(click("rl_more_setting") instanceof SettingPage);
        AppHost.back();
        // Raising the server's version to 1.1 with updatetype 2 makes the version check show a
        // dialog.
        AppHost.server.data().rows("version").get(0).put("version", "1.1");
        AppHost.server.data().rows("version").get(0).put("updatetype", "2");
        click("rl_newversionscheck");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so that the later clicks reach the More page.
        ShadowDialog.getLatestDialog().dismiss();
        click("rl_more_deleteCache");
        assertTrue(click("bt_more_login_out") instanceof NewOaLoginPage);
    }

    @Test
    public void theOlderOaPages() throws Exception {
        // The older OA flow starts from its login page opened directly, not from launch.
        AppHost.open(new Intent(AppHost.prepare("oa", "oa"), OaLoginPage.class));
        assertTrue(login("oa", "teacher1", "654321") instanceof OaAppCenterPage);
        assertTrue(click("btn_commmon_top_bar_login") instanceof OaMorePage);
        assertTrue(click("rl_more_about") instanceof OaAboutPage);
        AppHost.back();
        assertTrue(click("bt_more_login_out") instanceof OaLoginPage);
    }

    @Test
    public void jwLoginWithTheDefaultSettingsAppCentreAndMorePages() throws Exception {
        // A null second argument runs the JW login with the default settings.
        AppHost.prepare("jw", null);
        AppHost.launch();
        AppHost.waitForServer(500);
        assertTrue(login("jw", "student1", "bad") instanceof JwLoginPage);
        assertTrue(login("jw", "student1", "123456") instanceof JwAppCenterPage);
        // After a JW login the class id holds the value the server returned.
        assertEquals("2013-2014", UserInfo.getInstance().getClassId());
        assertEquals(6, ((AdapterView<?>) AppHost.view("gv_appcenter")).getCount());
        assertTrue(tile(1) instanceof ScoreinquiryListPage);
        AppHost.back();
        assertTrue(click("bt_jw_setting") instanceof JwMorePage);
        assertTrue(click("rl_more_about") instanceof JwAboutPage);
        AppHost.back();
        assertTrue(click("bt_more_login_out") instanceof JwLoginPage);
        // Logging out returns to the login page without killing the process.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void twoBackPressesOnTheJwAppCentreEndTheApp() throws Exception {
        AppHost.prepare("jw", "jw");
        AppHost.signIn("student1", "123456", "张三", "XS", "jw");
        AppHost.launch();
        // Even with a prior sign-in, launch lands on the JW login page.
        assertTrue(AppHost.waitForServer(500) instanceof JwLoginPage);
        assertTrue(login("jw", "student1", "123456") instanceof JwAppCenterPage);
        AppHost.back();
        assertTrue(AppHost.current() instanceof JwAppCenterPage);
        // The first back press only shows the exit hint and keeps the centre in front.
        assertEquals("再按一次退出系统示例应用", ShadowToast.getTextOfLatestToast());
        AppHost.back();
        // The second press closes the app, leaving no current activity.
        assertNull(AppHost.current());
    }

    @Test
    public void jwUnregisterGoesBackToTheLogin() throws Exception {
        AppHost.prepare("jw", "mh");
        AppHost.launch();
        AppHost.waitForServer(500);
        assertTrue(login("jw", "student1", "123456") instanceof JwAppCenterPage);
        // Unregister returns straight to the JW login page.
        assertTrue(click("bt_unregister") instanceof JwLoginPage);
    }
}

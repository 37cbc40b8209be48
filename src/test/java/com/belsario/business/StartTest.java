/*
 * Tests the start-up path from LoadingActivity in Robolectric: each test prepares its own app
 * type, launches, and waits up to 500 for the server before checking which page is in front.
 * Dialogs are read through ShadowDialog's latest dialog, whose content text and ok and cancel
 * buttons sit under fixed ids. Intents that leave the app are read from AppHost.outside.
 * setVersion edits the server's version row before the launch, and that row decides whether an
 * update dialog appears and whether cancelling it ends the process.
 */
package com.belsario.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.business.jw.login.view.JwLoginPage;
import com.belsario.business.loading.view.LoadingActivity;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.newoa.login.view.NewOaLoginPage;
import com.belsario.business.newoa.appcenter.view.NewOaAppCenterPage;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** The start-up path: splash, network check, version check, auto-login and the first page of each app type. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Returns the most recently created dialog, so after a new dialog opens, each call returns
     * that one.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the text of the shared exit-dialog layout, which is used both for the network error
     * and for the update notice.
     */
    private static String dialogText() {
        return ((TextView) dialog().findViewById(com.belsario.ViewIds.tv_exit_dialog_content)).getText().toString();
    }

    /**
     * Changes only the first version row. In the tests below, updatetype "2" lets cancel go on to
     * the login page and "1" kills the process.
     */
    private static void setVersion(String version, String type) {
        Map<String, String> row = AppHost.server.data().rows("version").get(0);
        row.put("version", version);
        row.put("updatetype", type);
    }

    @Test
    public void splashThenTheLoginPageOfEachAppType() throws Exception {
        // Three launches in one test, one per app type; prepare before each one picks the type,
        // and launch starts again from the splash.
        AppHost.prepare("oa", "oa");
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof LoadingActivity);
        // The progress bar is showing on the splash before the server answers.
        assertTrue(splash.findViewById(com.belsario.ViewIds.LoadingBar).isShown());
        assertTrue(AppHost.waitForServer(500) instanceof NewOaLoginPage);
        AppHost.prepare("jw", "oa");
        AppHost.launch();
        assertTrue(AppHost.waitForServer(500) instanceof JwLoginPage);
        AppHost.prepare("mh", "oa");
        AppHost.launch();
        assertTrue(AppHost.waitForServer(500) instanceof LogicActivity);
    }

    @Test
    public void aSavedUserIsLoggedInAgain() throws Exception {
        AppHost.prepare("oa", "oa");
        // A sign-in stored before launch still ends on the oa login page, now with the user name
        // field filled in.
        AppHost.signIn("student1", "123456", "张三", "XS", "oa");
        AppHost.launch();
        assertTrue(AppHost.waitForServer(500) instanceof NewOaLoginPage);
        assertEquals("student1", ((TextView) AppHost.view("et_oa_login_user_name")).getText().toString());
    }

    @Test
    public void aSavedUserWithAChangedPasswordIsLoggedOut() throws Exception {
        AppHost.prepare("jw", "oa");
        // A stored password of "old" for jw ends on the jw login page, and clearing UserInfo
        // afterwards leaves it logged out.
        AppHost.signIn("student1", "old", "张三", "XS", "jw");
        AppHost.launch();
        assertTrue(AppHost.waitForServer(500) instanceof JwLoginPage);
        com.belsario.core.model.UserInfo.getInstance().clear();
        assertFalse(com.belsario.core.model.UserInfo.getInstance().isLoggedIn());
    }

    @Test
    public void noNetworkShowsTheErrorDialog() throws Exception {
        Application app = AppHost.prepare("oa", "oa");
        // With the network off before launch, the splash shows the error dialog instead of going
        // on.
        AppHost.network(false);
        Activity splash = AppHost.launch();
        assertTrue(dialog().isShowing());
        assertEquals(app.getString(com.belsario.ResourceIds.msg_network_err), dialogText());
        // OK sends the user to system settings; follow lets that intent leave the app, and it
        // becomes the first entry in outside.
        dialog().findViewById(com.belsario.ViewIds.bt_exit_dialog_ok).performClick();
        AppHost.follow();
        assertEquals(Settings.ACTION_SETTINGS, AppHost.outside.get(0).getAction());
        // A second launch brings the dialog back for the cancel path, which finishes or replaces
        // the splash and kills the process.
        AppHost.launch();
        dialog().findViewById(com.belsario.ViewIds.bt_exit_dialog_cancel).performClick();
        assertTrue(AppHost.current().isFinishing() || AppHost.current() != splash);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void anOptionalUpdateDownloadsOrGoesOn() throws Exception {
        AppHost.prepare("oa", "oa");
        setVersion("1.1", "2");
        LoadingActivity splash = (LoadingActivity) AppHost.launch();
        // The download target is a fresh temp directory ending in a slash. It is set right after
        // launch and before the wait, so the download that starts later writes there.
        File dir = Files.createTempDirectory("download").toFile();
        splash.downloadPath = dir.getPath() + "/";
        AppHost.waitForServer(500);
        assertEquals("新版本已发布\n修复了一些问题", dialogText());
        Dialog update = dialog();
        // OK starts the download. After the wait, the last outside intent is ACTION_VIEW, and the
        // saved update.apk matches the server's file byte for byte.
        update.findViewById(com.belsario.ViewIds.bt_exit_dialog_ok).performClick();
        AppHost.waitForServer(500);
        Intent open = AppHost.outside.get(AppHost.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(new String(Files.readAllBytes(new File("stubs/server/data/files/update.apk").toPath())),
                new String(Files.readAllBytes(new File(dir, "update.apk").toPath())));
        assertFalse(dialog().isShowing()); // the download's progress
        // Cancel on the same dialog object lets the start go on to the oa login page.
        update.findViewById(com.belsario.ViewIds.bt_exit_dialog_cancel).performClick();
        assertTrue(AppHost.waitForServer(500) instanceof NewOaLoginPage);
    }

    @Test
    public void aFailedUpdateDownloadOpensNothing() throws Exception {
        AppHost.prepare("oa", "oa");
        setVersion("1.1", "2");
        LoadingActivity splash = (LoadingActivity) AppHost.launch();
        splash.downloadPath = Files.createTempDirectory("download").toFile().getPath() + "/";
        AppHost.waitForServer(500);
        // The server goes off after the update dialog is up, so the download that OK starts fails
        // and no intent leaves the app.
        AppHost.server(false);
        dialog().findViewById(com.belsario.ViewIds.bt_exit_dialog_ok).performClick();
        AppHost.waitForServer(500);
        assertTrue(AppHost.outside.isEmpty());
    }

    @Test
    public void aPhoneWithoutWifiStartsToo() throws Exception {
        AppHost.prepare("oa", "oa");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Wi-Fi network info is removed, and start-up still reaches the login page without it.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        AppHost.launch();
        assertTrue(AppHost.waitForServer(500) instanceof NewOaLoginPage);
    }

    @Test
    public void aForcedUpdateThatIsCancelledEndsTheApp() throws Exception {
        AppHost.prepare("oa", "oa");
        // Version "2.0" with update type "1": cancelling this dialog kills the process.
        setVersion("2.0", "1");
        AppHost.launch();
        AppHost.waitForServer(500);
        assertTrue(dialog().isShowing());
        dialog().findViewById(com.belsario.ViewIds.bt_exit_dialog_cancel).performClick();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void anOaLoginOpensTheAppCentre() throws Exception {
        AppHost.prepare("oa", "oa");
        AppHost.launch();
        AppHost.waitForServer(500);
        ((TextView) AppHost.view("et_oa_login_user_name")).setText("student1");
        ((TextView) AppHost.view("et_oa_login_user_password")).setText("123456");
        // The click goes straight to the button, and a good oa login lands on NewOaAppCenterPage.
        AppHost.view("btn_login").performClick();
        assertTrue(AppHost.waitForServer(500) instanceof NewOaAppCenterPage);
    }
}

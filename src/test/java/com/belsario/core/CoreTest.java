/*
 * Robolectric tests for shared app code: an asynchronous SOAP call against the in-process server
 * and against a closed port, a user saved to and reloaded from the user database, and the file
 * cache. SOAP results arrive through parseResult while the main looper is idled, so the tests poll
 * and idle that looper until an answer is recorded.
 */
package com.belsario.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.belsario.AppHost;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.usercache.UserDatabase;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    /**
     * Records what parseResult receives. errored stays null until an answer arrives, which is how
     * await knows to stop.
     */
    static class Probe extends SoapRequest {
        String response;
        Boolean errored;

        @Override
        public void parseResult(String response, boolean errored) {
            this.response = response;
            this.errored = errored;
        }
    }

    private static void await(Probe probe) throws InterruptedException {
        // Polls at most 250 times 20 ms, about five seconds, idling the main looper each round so
        // a result posted to it is delivered. It stops early once errored is set and does not fail
        // on its own.
        for (int i = 0; i < 250 && probe.errored == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void soapRequestDeliversTheReturnTextOnTheMainLooper() throws Exception {
        AppHost.prepare("oa", "oa");
        Probe probe = new Probe();
        probe.startAsync("http://service.oa.com/", "checkLogin",
                AppHost.server.baseUrl() + "/zfmobile_port/webservice/oa/EmailInformationXMLService",
                Arrays.asList(new NameValue("yhm", "student1"), new NameValue("sign", UserInfo.getInstance().buildSignature("123456"))));
        await(probe);
        assertFalse(probe.errored);
        // The response is the assertion message, so a failure shows the returned text.
        assertTrue(probe.response, probe.response.contains("<code>201</code>"));
    }

    @Test
    public void soapRequestReportsARefusedConnection() throws Exception {
        // Binding port 0 takes a free port. Closing it again leaves nothing listening there, so
        // the request is refused.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        Probe probe = new Probe();
        probe.startAsync("http://service.oa.com/", "getNewMailCount", "http://127.0.0.1:" + port + "/x", null);
        await(probe);
        assertTrue(probe.errored);
        // The error path passes no response text, so it stays null.
        assertNull(probe.response);
    }

    @Test
    public void userIsSavedAndRestoredThroughTheDatabase() {
        Application app = RuntimeEnvironment.getApplication();
        UserDatabase db = UserDatabase.getInstance(app);
        db.clearUsers();
        db.saveUser("s1", "s1", "张三", "密码1", "信息学院", "2013-2014", "1", "xy", "bj", "nj", "zy", "zydm", "XS", "jw");
        UserInfo user = UserInfo.init(app);
        // The checks after clear() expect the values of the row saved above, read through
        // UserInfo.
        user.clear();
        assertTrue(user.isLoggedIn());
        assertEquals("s1", user.getAccount());
        assertEquals("密码1", user.getPassword());
        // The stored sign must equal a signature built from the saved password.
        assertEquals(user.buildSignature("密码1"), user.getSign());
        assertEquals("XS", user.getUserType());
        // With the table emptied, the same calls after clear() report a logged-out user with an
        // empty account.
        db.clearUsers();
        user.clear();
        assertFalse(user.isLoggedIn());
        assertEquals("", user.getAccount());
    }

    @Test
    public void fileCacheWritesReadsAndClears() {
        Application app = RuntimeEnvironment.getApplication();
        String dir = AppUtils.getCacheRoot(app) + "s1/news/";
        assertFalse(AppUtils.fileExists(dir, "7"));
        AppUtils.writeFile(dir, "7", "<NEWS>新闻</NEWS>");
        assertTrue(AppUtils.fileExists(dir, "7"));
        assertEquals("<NEWS>新闻</NEWS>", AppUtils.readFile(dir, "7"));
        AppUtils.clearAppCache(app);
        assertFalse(AppUtils.fileExists(dir, "7"));
        // A missing file reads as an empty string, not null.
        assertEquals("", AppUtils.readFile(dir, "7"));
    }
}

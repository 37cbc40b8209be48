/*
 * Tests the background services the portal starts at launch, signed in as student2 through
 * AppHost. run() launches the portal, waits and returns the running service of the given class.
 * The tests then read notification 1, the log under one tag, or the threads the services created.
 * The server data, prefs or server state are set before run(), because the services do their work
 * once launch starts them.
 */
package com.belsario.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;

import com.belsario.AppHost;
import com.belsario.business.mh.LogicActivity;
import com.belsario.business.service.MsgPushServiceImpl;
import com.belsario.business.service.NewEmailService;
import com.belsario.core.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The background services as the portal's start leaves them: new-mail notification and push messages. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Kept for the notification manager and the shared prefs.
     */
    private Application app;

    @Before
    public void start() throws Exception {
        app = AppHost.prepare("mh", "oa");
        AppHost.signIn("student2", "123456", "李四", "XS", "mh");
    }

    /** Launches the portal and returns the service of this class it started, running. */
    private <T extends Service> T run(Class<T> cls) throws Exception {
        AppHost.launch();
        AppHost.waitForServer(1300);
        T service = AppHost.service(cls);
        // A service that was not started fails the test with its class name rather than a later
        // NullPointerException.
        if (service == null) throw new AssertionError("not started: " + cls);
        return service;
    }

    private Notification notification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null when nothing was posted under id 1; the tests compare against that.
        return shadowOf(nm).getNotification(1);
    }

    private static String pushLog() {
        StringBuilder sb = new StringBuilder();
        // Joins all messages under the tag; empty when nothing was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("== app ==")) sb.append(item.msg);
        return sb.toString();
    }

    @Test
    public void sentMailShowsNotificationThatOpensPortal() throws Exception {
        Map<String, String> mail = new HashMap<String, String>();
        mail.put("id", "99");
        mail.put("owner", "student2");
        mail.put("folder", "inbox");
        mail.put("from", "teacher1");
        // An unread inbox mail for the signed-in user is what should raise the notification.
        mail.put("read", "0");
        AppHost.server.data().add("mails", mail);
        run(NewEmailService.class);
        Notification n = notification();
        assertEquals("新邮件", n.tickerText);
        assertEquals(LogicActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushMessageReachesLog() throws Exception {
        run(MsgPushServiceImpl.class);
        // Polls for up to 50 × 50 ms = 2.5 s, since the message arrives on another thread.
        for (int i = 0; i < 50 && pushLog().isEmpty(); i++) Thread.sleep(50);
        assertTrue(pushLog(), pushLog().contains("系统通知：本周六图书馆闭馆维护"));
    }

    @Test
    public void stoppedServicesEndTheirThreadsAtOnce() throws Exception {
        // The snapshot taken before launch separates the threads the services create from ones
        // that already exist; one thread per service is expected.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        MsgPushServiceImpl push = run(MsgPushServiceImpl.class);
        NewEmailService mail = AppHost.service(NewEmailService.class);
        List<Thread> threads = new ArrayList<Thread>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getClass().getName();
            if (!before.contains(t) && (name.endsWith(".SocketThread") || name.endsWith(".EmailPollThread"))) threads.add(t);
        }
        assertEquals(2, threads.size());
        push.onDestroy();
        mail.onDestroy();
        for (Thread t : threads) {
            // Waits up to 2 s for each thread; a thread still alive fails with its class name.
            t.join(2000);
            assertFalse(t.getClass().getName(), t.isAlive());
        }
    }

    @Test
    public void noUnreadMailShowsNothing() throws Exception {
        run(NewEmailService.class);
        assertEquals(null, notification());
    }

    @Test
    public void mailPushOffShowsNothing() throws Exception {
        // Gives student2 student1's mails, so unread mail exists and only the disabled mail push
        // can stop the notification.
        AppHost.server.data().select("mails", "owner", "student1").forEach(m -> m.put("owner", "student2"));
        AppUtils.setEmailPushEnabled(app, false);
        run(NewEmailService.class);
        assertEquals(null, notification());
    }

    @Test
    public void emptyPushAddressConnectsNowhere() throws Exception {
        // The empty push address is stored before launch; after 500 ms nothing may have been
        // logged.
        app.getSharedPreferences(AppUtils.PREFS, Context.MODE_PRIVATE).edit().putString(AppUtils.KEY_PUSH_SERVER, "").commit();
        run(MsgPushServiceImpl.class);
        Thread.sleep(500);
        assertEquals("", pushLog());
    }

    @Test
    public void stoppedServerShowsNothing() throws Exception {
        AppHost.server.data().select("mails", "owner", "student1").forEach(m -> m.put("owner", "student2"));
        // Mail exists but the server is stopped, so the service cannot fetch it and posts nothing.
        AppHost.server.stop();
        run(NewEmailService.class);
        assertEquals(null, notification());
    }
}

package com.belsario;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.usercache.UserDatabase;
import com.belsario.standin.StandInServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's part, played by Robolectric: starts the stand-in server, points the app's settings at it,
 * gives the app what a phone has, launches the launcher Activity, follows each Activity the app starts,
 * and runs steps from a text file (README: "Start"). Tests use the same calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static StandInServer server;
    /** Intents the app sent outside itself (settings, viewer, browser), newest last. */
    public static final List<Intent> outside = new ArrayList<Intent>();
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    private static final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<ActivityController<? extends Activity>>();

    /** Starts a fresh stand-in and points the app of the given type at it. */
    public static Application prepare(String appType, String subAppType) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = StandInServer.start(0);
        stack.clear();
        stopped.clear();
        outside.clear();
        Application app = RuntimeEnvironment.getApplication();
        UserDatabase.getInstance(app).clearUsers();
        UserInfo.init(app).clear();
        app.getSharedPreferences(AppUtils.PREFS, Context.MODE_PRIVATE).edit()
                .putString(AppUtils.KEY_APP_TYPE, appType)
                .putString(AppUtils.KEY_SUB_APP_TYPE, subAppType)
                .putString(AppUtils.KEY_VERSION_SERVER, server.baseUrl())
                .putString(AppUtils.KEY_SERVER_ADDRESS, server.baseUrl())
                .putString(AppUtils.KEY_PUSH_SERVER, com.belsario.standin.ServicesOperations.pushUri()).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.setupContentProvider(com.belsario.contacts.PhoneContacts.class, android.provider.ContactsContract.AUTHORITY);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = launcher().getComponent();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return app;
    }

    private static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Launches the manifest's launcher Activity and follows the app to the page it shows. */
    public static Activity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RuntimeEnvironment.getApplication().startActivity(launcher().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return follow();
    }

    /** Opens an Activity of the app as if a page had started it, and follows the app from there. */
    public static Activity open(Intent intent) {
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return follow();
    }

    /** Saves a user as a finished login does (account, password, user type "XS" student or "JS" teacher, app type). */
    public static void signIn(String account, String password, String name, String userType, String appType) {
        Application app = RuntimeEnvironment.getApplication();
        UserDatabase.getInstance(app).clearUsers();
        UserDatabase.getInstance(app).saveUser(account, account, name, password, "", "2013-2014", "1", "", "", "", "", "", userType, appType);
        UserInfo.init(app).clear();
    }

    /** Opens the Activities the app has started, drops the finished ones, and returns the current one. */
    public static Activity follow() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                outside.add(next);
                changed = true;
            } else if (next != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    if (!stack.isEmpty() && !stopped.contains(stack.get(stack.size() - 1))) {
                        stopped.add(stack.get(stack.size() - 1).pause().stop());
                    }
                    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
                    stack.add(controller);
                    controller.get().onWindowFocusChanged(true);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity done = stack.get(i).get();
                if (done.isFinishing()) {
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    (stopped.remove(gone) ? gone : gone.pause().stop()).destroy();
                    if (i > 0) {
                        deliverResult(stack.get(i - 1).get(), done);
                    }
                    changed = true;
                }
            }
            if (!stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
                stack.get(stack.size() - 1).restart().resume();
                changed = true;
            }
        }
        return current();
    }

    /** Hands a finished page's result to the page that started it for one. */
    private static void deliverResult(Activity parent, Activity done) {
        try {
            shadowOf(parent).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started without a request code: no result to hand back
        }
    }

    public static Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper while the stand-in answers, then follows the app. */
    public static Activity waitForServer(long millis) throws InterruptedException {
        long start = System.currentTimeMillis();
        long end = start + millis;
        while (System.currentTimeMillis() < end
                || ((!server.quiet(200) || requestsRunning()) && System.currentTimeMillis() < start + 15000)) {
            follow();
            Thread.sleep(20);
        }
        return follow();
    }

    /** True while a SoapRequest's worker thread is still running. */
    private static boolean requestsRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && thread.getClass().getName().startsWith("com.belsario.core.webservice.SoapRequest")) {
                return true;
            }
        }
        return false;
    }

    public static View view(String idName) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return v != null ? v : activity.findViewById(id);
    }

    public static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public static void back() {
        Activity activity = current();
        Dialog dialog = ShadowDialog.getLatestDialog();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        if (dialog != null && dialog.isShowing()) {
            dialog.dispatchKeyEvent(down);
            dialog.dispatchKeyEvent(up);
        } else {
            activity.dispatchKeyEvent(down);
            activity.dispatchKeyEvent(up);
        }
        follow();
    }

    /** Prints the current Activity and the texts and states of its visible views. */
    public static String screen() {
        StringBuilder sb = new StringBuilder("== " + current().getClass().getName() + "\n");
        describe(current().getWindow().getDecorView(), sb, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("  [dialog]\n");
            describe(dialog.getWindow().getDecorView(), sb, "    ");
        }
        return sb.toString();
    }

    private static void describe(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(indent).append(name).append(": ").append(((TextView) v).getText());
            if (v instanceof CompoundButton) {
                sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            }
            sb.append('\n');
        } else if (v instanceof AdapterView) {
            sb.append(indent).append(name).append(": ").append(((AdapterView<?>) v).getCount()).append(" rows\n");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                describe(((ViewGroup) v).getChildAt(i), sb, indent);
            }
        }
    }

    /**
     * Steps, one a line: {@code type ID TEXT}, {@code click ID}, {@code row ID N}, {@code back},
     * {@code network on|off}, {@code wait [MILLIS]}; {@code #} starts a comment.
     */
    @Test
    public void run() throws Exception {
        prepare(System.getProperty("app.type", "mh"), System.getProperty("app.subtype", "oa"));
        launch();
        System.out.print(screen());
        waitForServer(1500);
        System.out.print(screen());
        String steps = System.getProperty("app.steps");
        if (steps == null) {
            return;
        }
        for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (w[0]) {
                case "type": ((TextView) view(w[1])).setText(w.length > 2 ? w[2] : ""); break;
                case "click": view(w[1]).performClick(); break;
                case "row": {
                    AdapterView<?> list = (AdapterView<?>) view(w[1]);
                    int pos = Integer.parseInt(w[2]);
                    list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, list.getItemIdAtPosition(pos));
                    break;
                }
                case "back": back(); break;
                case "network": network("on".equals(w[1])); break;
                case "wait": waitForServer(w.length > 1 ? Long.parseLong(w[1]) : 1500); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            follow();
            System.out.print(screen());
        }
    }
}

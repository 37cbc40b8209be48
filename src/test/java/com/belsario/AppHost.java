package com.belsario;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.usercache.UserDatabase;
import com.belsario.standin.StandInServer;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part, played by Robolectric: starts the stand-in server, points the app's settings at it,
 * gives the app what a phone has, launches the launcher Activity, follows each Activity the app starts,
 * runs the services it starts, and runs steps from a text file (README: "Start"). Tests use the same calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /** The folder LoadingFun.downloadPath names, which a phone has. */
    private static final String PHONE_DOWNLOADS = "/mnt/sdcard/download/";

    public static StandInServer server;
    /** Intents the app sent outside itself (settings, viewer, browser), newest last. */
    public static final List<Intent> outside = new ArrayList<Intent>();
    /**
     * Pages from bottom to top; the current page is last.
     */
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    /**
     * Pages that have stopped, and so saved their state, but are still on the stack.
     */
    private static final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<ActivityController<? extends Activity>>();
    /**
     * Running services by class name, in the order they were created.
     */
    private static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<String, ServiceController<? extends Service>>();
    private static final java.util.Set<Notification> notificationsPrinted = Collections.newSetFromMap(new java.util.IdentityHashMap<Notification, Boolean>());
    private static int serviceStarts, toastsPrinted, logsPrinted, outsidePrinted;

    /** Starts a fresh stand-in and points the app of the given type at it (login system null: the app's default). */
    public static Application prepare(String appType, String subAppType) throws Exception {
        if (server != null) {
            server.stop();
        }
        stopServices();
        server = StandInServer.start(0);
        stack.clear();
        stopped.clear();
        outside.clear();
        toastsPrinted = logsPrinted = outsidePrinted = 0;
        notificationsPrinted.clear();
        new File(PHONE_DOWNLOADS).mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // Saved users and the in-memory user go, so each run starts signed out.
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
        // The activity manager reports one task, with the launcher Activity on top.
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
        // Drops any activity start still queued from an earlier run, so follow opens only what
        // this launch starts.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RuntimeEnvironment.getApplication().startActivity(launcher().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return follow();
    }

    /** Ends the app's pages and services, as when its process ends, and launches it again; saved users, settings and files stay. */
    public static Activity restart() {
        // On restart every page ends, saved state or not.
        processEnds(true);
        return launch();
    }

    /** The app's process ends: its services, its memory and every page, or only the pages without saved state (not stopped, or finishing). */
    private static void processEnds(boolean allPages) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            // A page that has stopped has saved its state and can come back in a new process; a
            // page that never stopped, or is finishing, cannot. With allPages false only those
            // unsaved pages go, walking from the top down.
            if (allPages || !stopped.contains(stack.get(i)) || stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> page = stack.remove(i);
                page.get().finish();
                (stopped.remove(page) ? page : page.pause().stop()).destroy();
            }
        }
        stopServices();
        // The in-memory user goes with the process; saved users stay in the database.
        UserInfo.init(RuntimeEnvironment.getApplication()).clear();
    }

    private static void stopServices() {
        for (ServiceController<? extends Service> running : services.values()) {
            running.destroy();
        }
        services.clear();
    }

    /** Opens an Activity of the app as if a page had started it, and follows the app from there. */
    public static Activity open(Intent intent) {
        // A start from the application context needs a new task, as on a phone.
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

    /** Opens the Activities and services the app has started, drops the finished ones, and returns the current page. */
    public static Activity follow() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = true;
        // Repeats until a pass changes nothing, since each opened page, service or finish may post
        // work that starts more.
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after each looper run, because any posted task may kill the process. The
            // rest of this pass would act on pages that no longer exist.
            if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
                return killed(app);
            }
            changed |= followServices(app);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && isOutside(app, next)) {
                outside.add(next);
                changed = true;
            } else if (next != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // Only the page in front is paused and stopped before the new one opens. A
                    // page already in stopped is not stopped twice.
                    if (!stack.isEmpty() && !stopped.contains(stack.get(stack.size() - 1))) {
                        stopped.add(stack.get(stack.size() - 1).pause().stop());
                    }
                    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
                    stack.add(controller);
                    // The page gets window focus, as a shown page on a phone does.
                    controller.get().onWindowFocusChanged(true);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                changed = true;
            }
            // Walks from the top down so removing index i leaves the lower indexes valid.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity done = stack.get(i).get();
                if (done.isFinishing()) {
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    (stopped.remove(gone) ? gone : gone.pause().stop()).destroy();
                    // The bottom page has no page below it to take its result.
                    if (i > 0) {
                        deliverResult(stack.get(i - 1).get(), done);
                    }
                    changed = true;
                }
            }
            // A stopped page that is now on top again, because the pages above it finished, comes
            // back through restart and resume. Leaving the set marks it as running.
            if (!stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) {
                stack.get(stack.size() - 1).restart().resume();
                changed = true;
            }
        }
        return current();
    }

    /**
     * The app killed its own process. As on a phone, what it sent outside went, and its services and the page in front
     * (a page saves its state only once it stops) end with it; where it sent the user outside, that app is in front and
     * none of this app's pages shows, else a new process brings back the page below from its saved state.
     */
    private static Activity killed(Application app) {
        ShadowProcess.clearKilledProcesses();
        boolean sentOutside = false;
        // Drains every activity the app started before dying. Only intents going outside count;
        // starts inside the app die with the process.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (isOutside(app, next)) {
                outside.add(next);
                sentOutside = true;
            }
        }
        // Services started just before the kill must not be created afterwards in the new process.
        shadowOf(app).clearStartedServices();
        // If the app sent the user to another app, every page ends, since that app is in front.
        // Otherwise the stopped pages stay to be brought back from their saved state.
        processEnds(sentOutside);
        if (!stack.isEmpty()) {
            // The page below the dead one comes back through recreate, as a new process restores
            // it from its saved state.
            stack.get(stack.size() - 1).recreate();
        }
        return follow();
    }

    /** True for an intent the app sent to another app (settings, viewer, browser). */
    private static boolean isOutside(Application app, Intent intent) {
        // An intent with no component is implicit and so is resolved by another app. An explicit
        // intent counts as outside only when it names another package.
        return intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName());
    }

    /** Creates and starts the services the app started, and stops those it stopped or that stopped themselves. */
    private static boolean followServices(Application app) {
        boolean changed = false;
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            // One controller per service class. A second start of a running service only delivers
            // another start command.
            ServiceController<? extends Service> running = services.get(intent.getComponent().getClassName());
            if (running == null) {
                try {
                    Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                    running = Robolectric.buildService(cls, intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(intent.getComponent().getClassName(), running);
            }
            // Each start command gets its own start id, rising across all services from 1, as the
            // platform numbers them.
            running.withIntent(intent).startCommand(0, ++serviceStarts);
            changed = true;
        }
        for (Intent intent = shadowOf(app).getNextStoppedService(); intent != null; intent = shadowOf(app).getNextStoppedService()) {
            ServiceController<? extends Service> running = services.remove(intent.getComponent().getClassName());
            if (running != null) {
                running.destroy();
                changed = true;
            }
        }
        for (java.util.Iterator<ServiceController<? extends Service>> it = services.values().iterator(); it.hasNext(); ) {
            ServiceController<? extends Service> running = it.next();
            // A service that called stopSelf is destroyed here, since no stop intent is queued for
            // it.
            if (shadowOf(running.get()).isStoppedBySelf()) {
                it.remove();
                running.destroy();
                changed = true;
            }
        }
        return changed;
    }

    /** The running service of this class, or null. */
    public static <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> running = services.get(cls.getName());
        return running == null ? null : cls.cast(running.get());
    }

    /** Hands a finished page's result to the page that started it for one. */
    private static void deliverResult(Activity parent, Activity done) {
        try {
            // receiveResult throws for a page that was not started for a result; the catch below
            // turns that into no result.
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
        while (true) {
            // read before the looper runs: a request that has ended posted its answer first, and the answer may send the next request
            boolean answering = System.currentTimeMillis() < end
                    || ((!server.quiet(200) || requestsRunning()) && System.currentTimeMillis() < start + 15000);
            follow();
            // Returns once the time is up and no request runs. It also returns when 15 s have
            // passed, even with a request still running.
            if (!answering && (!requestsRunning() || System.currentTimeMillis() >= start + 15000)) {
                return current();
            }
            Thread.sleep(20);
            frame();
        }
    }

    /** True while a SoapRequest's worker thread is still running. */
    private static boolean requestsRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // A prefix match, so the request class and its nested classes (named with a $ after
            // it) all count.
            if (thread.isAlive() && thread.getClass().getName().startsWith("com.belsario.core.webservice.SoapRequest")) {
                return true;
            }
        }
        return false;
    }

    /** The stand-in stops answering (its port refuses), or answers again on the same port from its seed data. */
    public static void server(boolean on) throws Exception {
        int port = Integer.parseInt(server.baseUrl().substring(server.baseUrl().lastIndexOf(':') + 1));
        server.stop();
        if (on) {
            server = StandInServer.start(port);
        }
    }

    // ---- the windows of the page and the views in them ----

    /** The windows of the current page, topmost first: its open pop-up windows, its showing dialogs, then the page. */
    private static List<View> windows() {
        List<View> popups = new ArrayList<View>();
        List<View> dialogs = dialogWindows();
        Activity page = current();
        if (page == null) {
            return popups;
        }
        View decor = page.getWindow().getDecorView();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams && root.isShown()) {
                WindowManager.LayoutParams window = (WindowManager.LayoutParams) root.getLayoutParams();
                // Sub-windows anchored to this page's window token are its pop-ups. Putting each
                // at the front makes the last one listed the topmost.
                if (window.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && window.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                        && window.token == decor.getWindowToken()) {
                    popups.add(0, root);
                }
            }
        }
        popups.addAll(dialogs);
        popups.add(decor);
        return popups;
    }

    /** The root views of the current page's showing dialogs, topmost first. */
    private static List<View> dialogWindows() {
        List<View> roots = new ArrayList<View>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // Unwraps theme wrappers to reach the Activity that owns the dialog. A dialog with no
            // Activity behind it is shown over any page.
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // The shown-dialog list can hold the same dialog more than once, so its root is added
            // only once. The last shown comes first.
            if (dialog.isShowing() && (owner == current() || !(owner instanceof Activity)) && !roots.contains(dialog.getWindow().getDecorView())) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** The showing dialog of the current page that is of this class, topmost first, or null. */
    private static <T extends Dialog> T dialog(Class<T> cls) {
        List<View> owned = dialogWindows();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (cls.isInstance(shown.get(i)) && owned.contains(shown.get(i).getWindow().getDecorView())) {
                return cls.cast(shown.get(i));
            }
        }
        return null;
    }

    /** True when the view is shown and, inside a pager, on the pager's current page. */
    private static boolean onScreen(View v) {
        if (!v.isShown()) {
            return false;
        }
        for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
            if (child.getParent() instanceof ViewPager) {
                ViewPager pager = (ViewPager) child.getParent();
                // A pager child whose bounds lie wholly outside the pager's scrolled span is on
                // another page. For example, with width 480 and scrollX 480, only children
                // spanning 480 to 960 show. A pager with width 0 has not been laid out, so nothing
                // is ruled out.
                if (pager.getWidth() > 0 && (child.getRight() <= pager.getScrollX() || child.getLeft() >= pager.getScrollX() + pager.getWidth())) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void collect(View v, int id, String text, boolean exact, List<View> found) {
        if (!onScreen(v)) {
            return;
        }
        // A null text means matching by id. Otherwise a text view matches on equal text, or on
        // containing it when exact is false.
        if (text == null ? v.getId() == id : v instanceof TextView && (exact ? ((TextView) v).getText().toString().equals(text)
                : ((TextView) v).getText().toString().contains(text))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, text, exact, found);
            }
        }
    }

    /** The shown view named by ID, ID#K (the K-th shown one) or a number the code set with setId; null when none. */
    public static View find(String target) {
        Activity page = current();
        if (page == null) {
            return null;
        }
        String[] parts = target.split("#", 2);
        // All digits means a number given with setId; otherwise it is an id name. An unknown name
        // yields 0 and finds nothing.
        int id = parts[0].matches("\\d+") ? Integer.parseInt(parts[0])
                : page.getResources().getIdentifier(parts[0], "id", page.getPackageName());
        // K counts from 1 across all windows, topmost first, so "save#2" is the second shown save
        // view.
        int k = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
        List<View> found = new ArrayList<View>();
        if (id != 0) {
            for (View window : windows()) {
                collect(window, id, null, true, found);
            }
        }
        return found.size() >= k ? found.get(k - 1) : null;
    }

    /** The shown text view that shows this text, the exact text first, topmost window first; null when none. */
    private static View findText(String text) {
        // An exact match anywhere beats a partial match, even one in a higher window.
        for (boolean exact : new boolean[] {true, false}) {
            List<View> found = new ArrayList<View>();
            for (View window : windows()) {
                collect(window, 0, text, exact, found);
            }
            if (!found.isEmpty()) {
                return found.get(0);
            }
        }
        return null;
    }

    /** The view a step acts on: shown and enabled, or the step fails naming it. */
    private static View target(String target) {
        View v = find(target);
        if (v == null) {
            throw new IllegalStateException("no shown view " + target);
        }
        if (!v.isEnabled()) {
            throw new IllegalStateException("view " + target + " is not enabled");
        }
        return v;
    }

    /** The view with this id name: the shown one where there is one, else the first in the page or its dialog. */
    public static View view(String idName) {
        View shown = find(idName);
        if (shown != null) {
            return shown;
        }
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return v != null ? v : activity.findViewById(id);
    }

    // ---- what a finger does ----

    /** Taps the view as a finger does: the view, or its nearest clickable ancestor, or the row of the list that holds it. */
    public static void tap(String target) {
        View v = find(target);
        v = v != null ? v : findText(target);
        if (v == null) {
            throw new IllegalStateException("no shown view or text " + target);
        }
        // Climbs from the view toward the root. A clickable ancestor is tried before a list row,
        // matching where the tap would land.
        for (View at = v; ; at = (View) at.getParent()) {
            if (at.isClickable()) {
                if (!at.isEnabled()) {
                    throw new IllegalStateException(target + " is not enabled");
                }
                at.performClick();
                return;
            }
            // A spinner is not treated as a row list here; the climb goes on past it.
            if (at.getParent() instanceof AdapterView && !(at.getParent() instanceof android.widget.AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) at.getParent();
                int pos = list.getPositionForView(at);
                list.performItemClick(at, pos, list.getItemIdAtPosition(pos));
                return;
            }
            // Reached when the root is neither clickable nor in a list. Stopping here keeps the
            // next cast from failing on a non-View parent.
            if (!(at.getParent() instanceof View)) {
                throw new IllegalStateException("nothing takes a tap on " + target);
            }
        }
    }

    /** The list that a row step acts on; it must have that row. */
    private static AdapterView<?> list(String target, int pos) {
        AdapterView<?> list = (AdapterView<?>) target(target);
        if (pos >= list.getCount()) {
            throw new IllegalStateException(target + " has no row " + pos + " (" + list.getCount() + " rows)");
        }
        return list;
    }

    public static void row(String target, int pos) {
        AdapterView<?> list = list(target, pos);
        // Children are indexed from the first visible row, so row 12 with row 10 first visible is
        // child 2. A row not laid out gives a null view.
        list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, list.getItemIdAtPosition(pos));
    }

    public static void longRow(String target, int pos) {
        AdapterView<?> list = list(target, pos);
        View child = list.getChildAt(pos - list.getFirstVisiblePosition());
        // As on a phone, the context menu shows only when there is no long-click listener or the
        // listener declines the click.
        if (list.getOnItemLongClickListener() == null || !list.getOnItemLongClickListener().onItemLongClick(list, child, pos, list.getItemIdAtPosition(pos))) {
            list.showContextMenuForChild(child);
        }
    }

    /** Turns the pager to page N as a finished swipe does. */
    public static void swipe(String target, int page) {
        ((ViewPager) target(target)).setCurrentItem(page, false);
    }

    /** Scrolls a list or grid to its last row as a finger does: touch scroll, the new rows laid out, then idle. */
    public static void scroll(String target) throws Exception {
        AbsListView list = (AbsListView) target(target);
        // The scroll state is reported by a private method. setSelection alone never tells an
        // OnScrollListener that a touch scroll began or ended, so it is reached by reflection.
        Method state = AbsListView.class.getDeclaredMethod("reportScrollStateChange", int.class);
        state.setAccessible(true);
        state.invoke(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // The last row is count - 1.
        list.setSelection(list.getCount() - 1);
        relayout(list);
        state.invoke(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Pulls a list down from its top: at the top, a finger drags it down well past its header and lets go. */
    public static void pull(String target) {
        AbsListView list = (AbsListView) target(target);
        list.setSelection(0);
        relayout(list);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // A drag of 30 moves, 30 px and 20 ms apart, from y 5 to 905 over 600 ms, released at 640
        // ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int i = 1; i <= 30; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 5 + i * 30, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 640, MotionEvent.ACTION_UP, x, 5 + 30 * 30, 0));
    }

    /** A quick horizontal fling across the page, or across the view, through the page's touch dispatch. */
    public static void fling(boolean left, String target) {
        Activity page = current();
        View across = target == null ? page.getWindow().getDecorView() : target(target);
        int[] at = new int[2];
        across.getLocationInWindow(at);
        float y = at[1] + across.getHeight() / 2f;
        // A left fling runs from 85% to 15% of the width, a right one the reverse. That is 70% of
        // the width in 50 ms over four moves, fast enough to read as a fling.
        float from = at[0] + across.getWidth() * (left ? 0.85f : 0.15f);
        float to = at[0] + across.getWidth() * (left ? 0.15f : 0.85f);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 4; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, to, y, 0));
    }

    /** Chooses suggestion N of an auto-complete box, once its filter has answered. */
    public static void suggest(String target, int n) throws InterruptedException {
        AutoCompleteTextView box = (AutoCompleteTextView) target(target);
        // Waits up to 100 × 20 ms, about 2 s, for the filter to offer more than n suggestions.
        for (int i = 0; i < 100 && (box.getAdapter() == null || box.getAdapter().getCount() <= n); i++) {
            Thread.sleep(20);
            follow();
        }
        box.showDropDown();
        // The drop-down just shown is the latest list pop-up window.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        if (list == null || list.getAdapter() == null || list.getAdapter().getCount() <= n) {
            throw new IllegalStateException("no suggestion " + n + " for " + target);
        }
        list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
    }

    /** Sets the showing date picker to YYYY-MM-DD, or the time picker to HH:MM, and presses its OK. */
    public static void pick(String value) {
        // Three parts split on - or : mean a date; otherwise the value is taken as HH:MM.
        String[] v = value.split("[-:]");
        AlertDialog picker = v.length == 3 ? dialog(DatePickerDialog.class) : dialog(TimePickerDialog.class);
        if (picker == null) {
            throw new IllegalStateException("no " + (v.length == 3 ? "date" : "time") + " picker is showing");
        }
        // The date picker counts months from 0, so the month is lowered by one.
        if (picker instanceof DatePickerDialog) {
            ((DatePickerDialog) picker).updateDate(Integer.parseInt(v[0]), Integer.parseInt(v[1]) - 1, Integer.parseInt(v[2]));
        } else {
            ((TimePickerDialog) picker).updateTime(Integer.parseInt(v[0]), Integer.parseInt(v[1]));
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Lays the view out again at its size, as the next frame would. */
    private static void relayout(View v) {
        // Measures at the current exact size, so only the rows change, not the list's bounds.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    public static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app reads as having no connection.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Presses the back key: it goes to the topmost window that takes keys (a focusable pop-up, a dialog), else the page. */
    public static void back() {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        View target = null;
        for (View window : windows()) {
            // The first window in topmost order that is not marked not-focusable takes the key.
            // The page's own window is last.
            if ((((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                target = window;
                break;
            }
        }
        // The page gets the key through its Activity, so its own back handling runs.
        if (target != null && target != current().getWindow().getDecorView()) {
            target.dispatchKeyEvent(down);
            target.dispatchKeyEvent(up);
        } else {
            current().dispatchKeyEvent(down);
            current().dispatchKeyEvent(up);
        }
        follow();
    }

    // ---- the screen ----

    /** Prints the current page, its dialogs and pop-ups with the texts and states of their visible views, and what the app showed besides. */
    public static String screen() {
        StringBuilder sb = new StringBuilder();
        Activity page = current();
        if (page == null) {
            sb.append("== (no page)\n");
        } else {
            sb.append("== ").append(page.getClass().getName()).append('\n');
            List<View> windows = windows();
            List<View> dialogs = dialogWindows();
            for (int i = windows.size() - 1; i >= 0; i--) {
                View window = windows.get(i);
                // The last window is the page itself and gets no tag. The others are tagged dialog
                // or pop-up.
                String kind = i == windows.size() - 1 ? null : dialogs.contains(window) ? "  [dialog]\n" : "  [popup]\n";
                if (kind != null) {
                    sb.append(kind);
                }
                describe(window, sb, kind == null ? "  " : "    ");
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // The counters print only what came since the last screen; prepare resets them.
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            sb.append("[toast] ").append(toastText(toasts.get(toastsPrinted))).append('\n');
        }
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // An identity set, so each notification object prints once even if another equals it.
            if (!notificationsPrinted.add(n)) {
                continue;
            }
            sb.append("[notification] ").append(n.tickerText).append(" / ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE))
                    .append(" / ").append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsPrinted < logs.size(); logsPrinted++) {
            // Only error and assert logs are printed.
            if (logs.get(logsPrinted).type >= Log.ERROR) {
                sb.append("[log] ").append(logs.get(logsPrinted).msg).append('\n');
            }
        }
        for (; outsidePrinted < outside.size(); outsidePrinted++) {
            Intent intent = outside.get(outsidePrinted);
            sb.append("[outside] ").append(intent.getAction()).append(' ').append(intent.getData()).append(' ').append(intent.getType()).append('\n');
            if (intent.getData() != null && "file".equals(intent.getData().getScheme())) {
                sb.append("[file] ").append(fileText(new File(intent.getData().getPath()))).append('\n');
            }
        }
        return sb.toString();
    }

    private static String toastText(Toast toast) {
        // The shadow keeps a toast's text in a field with no getter. A toast with its own view is
        // described instead, with the name separators dropped.
        String text = ReflectionHelpers.getField(shadowOf(toast), "text");
        if (text == null && toast.getView() != null) {
            StringBuilder sb = new StringBuilder();
            describe(toast.getView(), sb, "");
            text = sb.toString().replace(": ", "").trim();
        }
        return text;
    }

    /** A file's size and, for text, its first line. */
    private static String fileText(File file) {
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            String text = new String(bytes, StandardCharsets.UTF_8);
            // A character below tab, or the replacement character that bad UTF-8 decodes to, marks
            // binary. An empty file is not taken as text.
            boolean isText = !text.isEmpty() && text.chars().noneMatch(c -> c < 9 || c == 0xfffd);
            return bytes.length + " bytes" + (isText ? ": " + text.split("\r?\n", 2)[0] : "");
        } catch (Exception e) {
            return "not readable: " + e;
        }
    }

    /** The text of the page a WebView loaded: its data, or what its address answers. */
    private static String webText(WebView web) {
        ShadowWebView shadow = shadowOf(web);
        String html;
        if (shadow.getLastLoadDataWithBaseURL() != null) {
            html = shadow.getLastLoadDataWithBaseURL().data;
        } else if (shadow.getLastLoadData() != null) {
            html = shadow.getLastLoadData().data;
        } else {
            // With no data loaded, the address is fetched again to read its page.
            try (InputStream in = new URL(shadow.getLastLoadedUrl()).openStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return "(not loaded: " + e + ")";
            }
        }
        // Tags become spaces and runs of white space collapse to one.
        return html == null ? "" : html.replaceAll("(?s)<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    private static void describe(View v, StringBuilder sb, String indent) {
        // A window root is always described, even when it is not on screen.
        if (!onScreen(v) && v.getParent() instanceof View) {
            return;
        }
        // Only the app's own resource ids (package byte 0x7f) get a name. Framework ids and
        // numbers set with setId print with an empty name.
        String name = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(indent).append(name).append(": ").append(((TextView) v).getText());
            if (v instanceof CompoundButton) {
                sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
            }
            sb.append('\n');
        } else if (v instanceof AdapterView) {
            sb.append(indent).append(name).append(": ").append(((AdapterView<?>) v).getCount()).append(" rows\n");
        } else if (v instanceof WebView && (shadowOf((WebView) v).getLastLoadedUrl() != null
                || shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null || shadowOf((WebView) v).getLastLoadData() != null)) {
            String address = shadowOf((WebView) v).getLastLoadedUrl();
            sb.append(indent).append(name).append(": [web] ").append(address == null ? "" : address).append('\n')
                    .append(indent).append("  ").append(webText((WebView) v)).append('\n');
        } else if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap() != null) {
            Bitmap image = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
            sb.append(indent).append(name).append(": [image ").append(image.getWidth()).append('x').append(image.getHeight()).append("]\n");
        }
        // A WebView's inner views are skipped; its text is printed from what it loaded.
        if (v instanceof ViewGroup && !(v instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                describe(((ViewGroup) v).getChildAt(i), sb, indent);
            }
        }
    }

    // ---- steps ----

    /** Runs one step line (README: "Start"). */
    public static void step(String line) throws Exception {
        // At most three parts, so a typed text keeps its spaces: "type name Ann Lee" sets "Ann
        // Lee".
        String[] w = line.trim().split("\\s+", 3);
        switch (w[0]) {
            case "type": {
                TextView box = (TextView) target(w[1]);
                box.setText(w.length > 2 ? w[2] : "");
                break;
            }
            case "click": target(w[1]).performClick(); break;
            // A tap target is the rest of the line, so a text with spaces can be tapped.
            case "tap": tap(line.trim().substring(4).trim()); break;
            case "row": row(w[1], Integer.parseInt(w[2])); break;
            case "longrow": longRow(w[1], Integer.parseInt(w[2])); break;
            case "swipe": swipe(w[1], Integer.parseInt(w[2])); break;
            case "fling": fling("left".equals(w[1]), w.length > 2 ? w[2] : null); break;
            case "scroll": scroll(w[1]); break;
            case "pull": pull(w[1]); break;
            case "suggest": suggest(w[1], Integer.parseInt(w[2])); break;
            case "date": case "time": pick(w[1]); break;
            case "back": back(); break;
            case "network": network("on".equals(w[1])); break;
            case "server": server("on".equals(w[1])); break;
            case "restart": restart(); break;
            case "wait": waitForServer(w.length > 1 ? Long.parseLong(w[1]) : 1500); break;
            default: throw new IllegalArgumentException("unknown step word " + w[0]);
        }
        // Every step is followed by following the app and a second of frames, so the next screen
        // shows its outcome.
        follow();
        settle();
    }

    /** The screen settles as a phone's time goes on: a second of frames. */
    public static void settle() {
        // 60 frames of 16 ms, about 960 ms.
        for (int i = 0; i < 60; i++) {
            frame();
        }
        follow();
    }

    /** One frame of a phone's time, drawn (animations and a pager's scroll run on frames). */
    private static void frame() {
        // Moves the main looper's clock on by one frame; drawing then lets animations advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        Canvas canvas = new Canvas();
        for (View window : windows()) {
            window.draw(canvas);
        }
    }

    /**
     * Steps from the file -Dapp.steps, one a line (README: "Start"); {@code #} starts a comment.
     * A step that cannot be done stops the run with a message that names it.
     */
    @Test
    public void run() throws Exception {
        // The app type defaults to "mh"; a missing subtype stays null.
        prepare(System.getProperty("app.type", "mh"), System.getProperty("app.subtype"));
        launch();
        System.out.print(screen());
        waitForServer(1500);
        System.out.print(screen());
        String steps = System.getProperty("app.steps");
        if (steps == null) {
            return;
        }
        int number = 0;
        for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
            number++;
            // Skipped lines are still counted, so the number in a failure matches the file.
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                step(line);
            } catch (Exception e) {
                // The failure names the file, the line number and the step, e.g. "steps.txt:7
                // `back`: ...".
                throw new AssertionError(steps + ":" + number + " `" + line.trim() + "`: " + e, e);
            }
            System.out.print(screen());
        }
    }
}

/*
 * Drives the affairs pages end to end under Robolectric. It covers the to-do list with paging and
 * pull-to-refresh, the task form and attachments, the approval history, and the suggestion page
 * with its flow, operator and opinion checks. Each test signs in as teacher1 with the JS role
 * against AppHost's server, whose data tables the tests both edit beforehand and read back after a
 * submit. Helpers open pages with string extras and wait for the server, find views by id name,
 * click rows and popups, and synthesize touch drags.
 */
package com.belsario.affairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.affairs.business.affairs.view.AffairOperatorListPage;
import com.belsario.business.newoa.appcenter.view.NewOaAppCenterPage;
import com.belsario.affairs.business.affairs.view.AffairsDetailPage;
import com.belsario.affairs.business.affairs.view.AffairsFlowPage;
import com.belsario.affairs.business.affairs.view.AffairsListPage;
import com.belsario.affairs.business.affairs.view.AffairsSuggestionPage;
import com.belsario.core.util.AppUtils;
import com.belsario.core.view.MyListView;
import com.belsario.filedownload.business.filedownload.view.FileDownLoadPage;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The affairs jobs against the in-process stand-in, as teacher1 with 11 tasks to do. */
@RunWith(RobolectricTestRunner.class)
public class AffairsTest {

    /**
     * Milliseconds each step waits for the server before its assertions run.
     */
    private static final long WAIT = 1000;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Every test starts from a fresh OA setup signed in as teacher1; tests needing another
        // user sign in again.
        app = AppHost.prepare("oa", "oa");
        AppHost.signIn("teacher1", "654321", "王老师", "JS", "oa");
    }

    private Activity open(Class<? extends Activity> page, String... extras) throws Exception {
        Intent intent = new Intent(app, page);
        // Extras are key/value pairs in order, so an odd count would index past the end of the
        // array.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity opened = AppHost.open(intent);
        // Waiting here means the page's first request has been answered before the test looks at
        // it.
        AppHost.waitForServer(WAIT);
        return opened;
    }

    private Activity openSuggestion(String id) throws Exception {
        // The task's own server row supplies the extras the suggestion page needs, so they always
        // match the data the server holds.
        Map<String, String> t = AppHost.server.data().find("affairs_tasks", "id", id);
        return open(AffairsSuggestionPage.class, "AffairsID", id, "AffairsTitle", t.get("title"), "zid", t.get("zid"),
                "tableName", t.get("tablename"), "ftzd", t.get("ftzd"), "ftfs", t.get("ftfs"));
    }

    private static String text(String id) {
        return ((TextView) AppHost.view(id)).getText().toString();
    }

    private static MyListView list() {
        return (MyListView) AppHost.view("lv_affairsList");
    }

    private static int rows() {
        // Counts task rows through the page's adapter, so the current activity must be an
        // AffairsListPage.
        return ((AffairsListPage) AppHost.current()).getAdapter().getCount();
    }

    private static void row(AdapterView<?> list, int pos) {
        // A null view is passed, and the position is also used as the row id.
        list.performItemClick(null, pos, pos);
    }

    /** Picks a row of the popup list shown last. */
    private static void popupRow(int pos) {
        // Uses the most recent popup the app showed, so it must follow the click that opened the
        // popup.
        row((AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), pos);
    }

    private static void click(String id) {
        AppHost.view(id).performClick();
    }

    /** The operator list page closes: the suggestion page gets its result, as Android hands it back. */
    private static void returnFrom(Activity operatorPage) {
        // The result is delivered to whichever page is current after AppHost.follow, using the
        // operator page's result code and data.
        AppHost.follow();
        shadowOf(AppHost.current()).receiveResult(operatorPage.getIntent(), shadowOf(operatorPage).getResultCode(),
                shadowOf(operatorPage).getResultIntent());
    }

    private static void pull(View v, float... ys) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // The first point is a press, the last a release and any in between are moves, each 50
            // ms apart at x 100. Two equal points make a tap with no movement.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, 100, ys[i], 0));
        }
    }

    @Test
    public void listShowsTheFirstPageOfTheUsersTasks() throws Exception {
        open(AffairsListPage.class);
        assertEquals(View.VISIBLE, list().getVisibility());
        // The first page holds 10 of the 11 tasks.
        assertEquals(10, rows());
        // Position 1 of the list's adapter shows task 1, which the refresh test also relies on.
        View first = list().getAdapter().getView(1, null, list());
        assertEquals("关于2014年寒假放假安排的请示", ((TextView) first.findViewById(R.id.tv_affairs_item_title)).getText());
        assertEquals("王老师", ((TextView) first.findViewById(R.id.tv_affairs_item_wirter)).getText());
    }

    @Test
    public void pullingDownReloadsTheFirstPage() throws Exception {
        open(AffairsListPage.class);
        // Changing the server row before the drag proves the list is fetched again rather than
        // kept.
        AppHost.server.data().find("affairs_tasks", "id", "1").put("title", "寒假放假安排（修订）");
        // A drag from y 10 down to 1400 pulls the list far enough to trigger the refresh.
        pull(list(), 10, 700, 1400, 1400);
        AppHost.waitForServer(WAIT);
        assertEquals(10, rows());
        assertEquals("寒假放假安排（修订）", ((TextView) list().getAdapter().getView(1, null, list())
                .findViewById(R.id.tv_affairs_item_title)).getText());
    }

    @Test
    public void scrollingToTheBottomLoadsTheNextPage() throws Exception {
        open(AffairsListPage.class);
        // Selecting the last row alone does not load. Firing the idle scroll state by hand is what
        // makes the list fetch page two, adding the eleventh task.
        list().setSelection(list().getCount() - 1);
        AppHost.follow();
        list().onScrollStateChanged(list(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppHost.waitForServer(WAIT);
        assertEquals(11, rows());
    }

    @Test
    public void aFailedLoadShowsAnErrorAndTheLoadingAreaRetries() throws Exception {
        // With the server failing, the loading area shows the error text and acts as the retry
        // button.
        AppHost.server(false);
        open(AffairsListPage.class);
        assertEquals(app.getString(R.string.str_tv_get_data_err_text), text("tv_page_inner_loading_text"));
        AppHost.server(true);
        click("ll_page_inner_loading");
        AppHost.waitForServer(WAIT);
        assertEquals(10, rows());
    }

    @Test
    public void tappingTheFooterRetriesAFailedNextPage() throws Exception {
        open(AffairsListPage.class);
        // A press and release at one point with no drag. After it the list has exactly one footer,
        // the one that later shows the load-more state.
        pull(list(), 300, 300);
        assertEquals(1, list().getFooterViewsCount());
        AppHost.server(false);
        list().setSelection(list().getCount() - 1);
        AppHost.follow();
        list().onScrollStateChanged(list(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppHost.waitForServer(WAIT);
        // The footer text, not the page loading area, reports the failed next page, and tapping
        // the footer's container retries it.
        assertEquals(app.getString(R.string.str_tv_get_data_err_text), text("tv_affairs_list_more_text"));
        AppHost.server(true);
        click("rl_affairs_list_more");
        AppHost.waitForServer(WAIT);
        assertEquals(11, rows());
    }

    @Test
    public void anEmptyToDoListSaysSo() throws Exception {
        // student2 has no tasks, so the list is hidden and the loading text explains why.
        AppHost.signIn("student2", "123456", "李四", "XS", "oa");
        open(AffairsListPage.class);
        assertEquals(View.GONE, list().getVisibility());
        assertEquals("暂无待办事务", text("tv_page_inner_loading_text"));
    }

    @Test
    public void tappingATaskShowsItsFormAndAttachments() throws Exception {
        open(AffairsListPage.class);
        row(list(), 1);
        assertTrue(AppHost.waitForServer(WAIT) instanceof AffairsDetailPage);
        assertEquals("关于2014年寒假放假安排的请示", text("tv_affair_detail_title"));
        ViewGroup form = (ViewGroup) AppHost.view("ll_affairs_detail_list");
        // Two form rows: each label is a TextView and each value is loaded into a WebView as data.
        assertEquals(2, form.getChildCount());
        assertEquals("拟稿单位：", ((TextView) form.getChildAt(0).findViewById(R.id.tv_affairs_column_name)).getText());
        assertEquals("计算机学院", shadowOf((WebView) form.getChildAt(0).findViewById(R.id.wv_affairs_column_value))
                .getLastLoadDataWithBaseURL().data);
        ViewGroup files = (ViewGroup) AppHost.view("ll_affairs_att_list");
        // Attachment rows show the name with the size in brackets; the second one is the large
        // file.
        assertEquals("值班表.xls(2.5M)", ((TextView) files.getChildAt(1).findViewById(R.id.tv_detail_fujian)).getText());
        assertTrue(AppHost.view("bt_affairs_detail_suggestion").isEnabled());
    }

    @Test
    public void anAttachmentIsOpenedLocallyOrDownloadedAfterAskingWhenLarge() throws Exception {
        open(AffairsDetailPage.class, "AffairsTitle", "寒假", "AffairsID", "1", "AffairsTableName", "oa_fw");
        ViewGroup files = (ViewGroup) AppHost.view("ll_affairs_att_list");
        // Attachment 101 is not cached yet, so tapping it starts the download page with its id and
        // name.
        files.getChildAt(0).performClick();
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(FileDownLoadPage.class.getName(), download.getComponent().getClassName());
        assertEquals("101", download.getStringExtra("id"));
        assertEquals("放假安排.doc", download.getStringExtra("name"));

        files.getChildAt(1).performClick();
        // The large attachment starts nothing until the confirm dialog's OK is pressed.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(com.belsario.core.R.id.bt_exit_dialog_ok).performClick();
        assertEquals("102", shadowOf(app).getNextStartedActivity().getStringExtra("id"));

        String dir = AppUtils.getCacheRoot(app) + "Attachment/";
        // A cached copy is named id, then _-, then the file name, here 101_-放假安排.doc under the
        // cache root's Attachment folder. Once it exists, the same tap opens it with ACTION_VIEW
        // instead of downloading.
        AppUtils.writeFile(dir, "101_-放假安排.doc", "doc");
        files.getChildAt(0).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(new File(dir, "101_-放假安排.doc").getPath(), view.getData().getPath());
    }

    @Test
    public void theFlowButtonShowsTheApprovalHistory() throws Exception {
        open(AffairsDetailPage.class, "AffairsTitle", "寒假", "AffairsID", "1", "AffairsTableName", "oa_fw");
        click("bt_affairs_flow");
        assertTrue(AppHost.waitForServer(WAIT) instanceof AffairsFlowPage);
        ViewGroup steps = (ViewGroup) AppHost.view("ll_affairs_flow");
        // The history has two steps; the second step's name and handler are checked.
        assertEquals(2, steps.getChildCount());
        assertEquals("科室审核", ((TextView) steps.getChildAt(1).findViewById(R.id.tv_name)).getText());
        assertEquals("张三", ((TextView) steps.getChildAt(1).findViewById(R.id.tv_affairs_column_value_person)).getText());
    }

    @Test
    public void aCannedOpinionFillsTheTextBox() throws Exception {
        open(AffairsDetailPage.class, "AffairsTitle", "寒假", "AffairsID", "1", "AffairsTableName", "oa_fw");
        click("bt_affairs_detail_suggestion");
        assertTrue(AppHost.waitForServer(WAIT) instanceof AffairsSuggestionPage);
        click("rl_suggestionChoose");
        // Row 2 of the canned list both labels the chooser and fills the opinion box.
        popupRow(2);
        assertEquals("已阅", text("tv_suggestionChoose"));
        assertEquals("已阅", text("et_suggestion"));
    }

    @Test
    public void aSingleChoiceOperatorIsPickedFromAPopup() throws Exception {
        openSuggestion("2");
        // Task 2 already has its flow set, so the operator is chosen from a single-choice popup.
        assertEquals("部门审批", text("tv_lxChoose"));
        click("rl_suggestionOperator");
        popupRow(1);
        assertEquals("李四", text("tv_suggestionOperator"));
        ((TextView) AppHost.view("et_suggestion")).setText("同意");
        click("bt_affairs_submit");
        AppHost.waitForServer(WAIT);
        assertEquals("student2", AppHost.server.data().find("affairs_tasks", "id", "2").get("todo"));
    }

    /** The operator lists do not grow on every tap, so the chosen names are the ones sent. */
    @Test
    public void operatorsOfAFlowArePickedOnTheOperatorListPage() throws Exception {
        openSuggestion("1");
        click("rl_lx");
        popupRow(1);
        assertEquals("会签", text("tv_lxChoose"));
        click("rl_suggestionOperator");
        Activity operators = AppHost.follow();
        assertTrue(operators instanceof AffairOperatorListPage);
        // Cancel leaves the operator label at its prompt, so nothing is picked.
        click("b_cancel");
        returnFrom(operators);
        assertEquals("请选择操作人", text("tv_suggestionOperator"));

        click("rl_lx");
        popupRow(0);
        click("rl_suggestionOperator");
        operators = AppHost.follow();
        ListView names = (ListView) AppHost.view("lv_affair_operatorlist");
        // Flow row 0 offers three operators. Tapping rows 0, 1, 2 and then 1 again toggles row 1
        // off, leaving rows 0 and 2.
        assertEquals(3, names.getCount());
        row(names, 0);
        row(names, 1);
        row(names, 2);
        row(names, 1);
        click("b_add");
        returnFrom(operators);
        assertEquals("王老师,李四", text("tv_suggestionOperator"));
        ((TextView) AppHost.view("et_suggestion")).setText("同意");
        click("bt_affairs_submit");
        AppHost.waitForServer(WAIT);
        // The chosen accounts are sent comma-joined in list order, and the repeated tap adds no
        // duplicate.
        assertEquals("teacher1,student2", AppHost.server.data().find("affairs_tasks", "id", "1").get("todo"));
    }

    @Test
    public void submitChecksTheFormThenReturnsToTheReloadedListAndBackToTheAppCentre() throws Exception {
        Activity centre = open(NewOaAppCenterPage.class);
        openSuggestion("1");
        click("bt_affairs_submit");
        // Checks run in order (flow, then operator, then opinion), and each one stops the submit
        // with a toast.
        assertEquals("请选择流向", ShadowToast.getTextOfLatestToast());
        click("rl_lx");
        popupRow(0);
        click("bt_affairs_submit");
        assertEquals("请选择操作人", ShadowToast.getTextOfLatestToast());
        click("rl_lx");
        popupRow(2);
        // Flow row 2 has no operators, so the label says so and the operator check passes.
        assertEquals("该流向无操作人", text("tv_suggestionOperator"));
        click("bt_affairs_submit");
        assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());
        ((TextView) AppHost.view("et_suggestion")).setText("同意办结");
        click("bt_affairs_submit");
        Activity list = AppHost.waitForServer(WAIT);
        assertEquals("意见提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(list instanceof AffairsListPage);
        // The list is reloaded after a successful submit. Task 1 has left the first page, so
        // another task is at position 1, and the new opinion is stored as the task's third step.
        assertEquals(10, rows());
        assertEquals("实验室设备采购申请", ((TextView) list().getAdapter().getView(1, null, list())
                .findViewById(R.id.tv_affairs_item_title)).getText());
        assertEquals("同意办结", AppHost.server.data().select("affairs_steps", "task", "1").get(2).get("opinion"));
        AppHost.back();
        // Back from the list lands on the app centre opened first, so the detail and suggestion
        // pages are no longer on the stack.
        assertSame(centre, AppHost.current());
    }

    @Test
    public void aStepWithoutOperatorsIsLeftToTheComputer() throws Exception {
        openSuggestion("11");
        // Task 11's step has no operators, so the page shows a toast and closes itself.
        assertEquals("该环节未设置操作人，请去电脑上处理该事务！", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.current());
    }

    @Test
    public void anUnknownTaskIsReportedAndItsPageCloses() throws Exception {
        open(AffairsDetailPage.class, "AffairsTitle", "?", "AffairsID", "99", "AffairsTableName", "oa_fw");
        // Task 99 is not among this user's tasks, so the detail page reports it and closes.
        assertEquals("事务不存在或不在您的待办中", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.current());
    }
}

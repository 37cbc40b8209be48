/*
 * Drives the exam arrangement screen through AppHost, which prepares the app, signs a user in,
 * opens the list page and waits on the in-process server. Each test starts with open and then
 * reads what a user would see. The pager keeps several tab pages attached at once, so every lookup
 * first goes through shownPage, which picks the page lined up with the current item, and then
 * finds the list, loading panel or row fields inside it by resource name. Tests that count
 * requests swap in a counting server handler only after open, so the first tab's initial load is
 * not counted.
 */
package com.belsario.examarrange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.examarrange.business.examarrange.view.ExamarrangeTypeListPage;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Exam arrangement against the in-process stand-in: student and teacher tabs, tab/swipe, cache, empty, retry, back. */
@RunWith(RobolectricTestRunner.class)
public class ExamarrangeTest {

    /**
     * The user type string passed to signIn selects which tab titles and row layout appear, as the
     * "XS" and "JS" tests below assert.
     */
    private static void open(String account, String password, String userType) throws Exception {
        Application app = AppHost.prepare("jw", "oa");
        AppHost.signIn(account, password, "", userType, "jw");
        AppHost.open(new Intent(app, ExamarrangeTypeListPage.class));
        // Waiting here lets the first tab's request finish, so tests can read its rows straight
        // after open.
        AppHost.waitForServer(600);
    }

    private static ViewPager pager() {
        return (ViewPager) AppHost.view("vp_examarrage_list");
    }

    /** The page of the selected tab (the pager holds several pages). */
    private static View shownPage() {
        ViewPager pager = pager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A ViewPager places each attached page at its position times the pager width, so with
            // a width of 480 the page for item 2 has left 960; matching on the left edge avoids
            // relying on the order of the pager's children.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void swipe(int page) throws Exception {
        // Changing the item from code runs the page-change handling without touch input; the wait
        // lets any request it starts complete.
        pager().setCurrentItem(page);
        AppHost.waitForServer(300);
    }

    /** Rows of the shown page's list, -1 when the list is hidden. */
    private static int shownRows() {
        // Returning -1 keeps a hidden list that still holds rows from passing a row-count check;
        // both calls find the list again inside the page shown now.
        return shownList().getVisibility() == View.VISIBLE ? shownList().getCount() : -1;
    }

    private static ListView shownList() {
        // The id is resolved inside the shown page rather than the activity, because every tab
        // page carries the same list id and an activity-wide lookup could return another tab's
        // list.
        return (ListView) shownPage().findViewById(id("lv_examarrange_list"));
    }

    private static View shownLoading() {
        return shownPage().findViewById(id("ll_examarrage_list_inner_loading"));
    }

    private static String shownLoadingText() {
        return text(shownLoading(), "tv_examarrange_page_inner_loading_text");
    }

    private static String row(int pos, String idName) {
        ListView list = shownList();
        // getView with no recycled view builds a fresh row for any position, so a row can be
        // checked even when the list has not laid it out on screen.
        return text(list.getAdapter().getView(pos, null, list), idName);
    }

    private static String text(View root, String idName) {
        return ((TextView) root.findViewById(id(idName))).getText().toString();
    }

    private static int id(String name) {
        // Ids are resolved by name at run time against the "com.belsario" package, so a renamed
        // layout id only shows up when the tests run.
        return AppHost.current().getResources().getIdentifier(name, "id", "com.belsario");
    }

    private static RadioButton tab(int i) {
        // Index i is the group's i-th child, the order that the tab title assertions below rely
        // on.
        return (RadioButton) ((RadioGroup) AppHost.view("rg_examarrage_list_examsignupType")).getChildAt(i);
    }

    private static String string(String name) {
        // Reads the app's own string resource by name, so the assertions follow the text the app
        // shows rather than a copy kept in the test.
        return AppHost.current().getString(AppHost.current().getResources().getIdentifier(name, "string", "com.belsario"));
    }

    @Test
    public void studentSeesExamsUnderThreeTabs() throws Exception {
        open("student1", "123456", "XS");
        assertEquals("考试安排", ((TextView) AppHost.view("tv_examarrage_list_title")).getText().toString());
        assertEquals("正考 补考 毕业清考", tab(0).getText() + " " + tab(1).getText() + " " + tab(2).getText());
        // The first tab holds two rows for this student, and row 0 is then checked field by field.
        assertEquals(2, shownRows());
        assertEquals("高等数学", row(0, "tv_subjectName"));
        assertEquals("2014-01-08 09:00-11:00", row(0, "tv_examarrange_time"));
        assertEquals("教学楼A101", row(0, "tv_examarrange_place"));
        assertEquals("12", row(0, "tv_examarrange_seatNum"));
    }

    @Test
    public void teacherSeesDutiesUnderThreeTabs() throws Exception {
        open("teacher1", "654321", "JS");
        assertEquals("教师考试安排", ((TextView) AppHost.view("tv_examarrage_list_title")).getText().toString());
        assertEquals("带课班级考试安排 监考安排 主巡考安排", tab(0).getText() + " " + tab(1).getText() + " " + tab(2).getText());
        // Teacher rows use a different layout, so every field is read through a teacher-specific
        // id such as tv_teacher_subjectName.
        assertEquals(1, shownRows());
        assertEquals("数据结构", row(0, "tv_teacher_subjectName"));
        assertEquals("2014-01-09 09:00-11:00", row(0, "tv_examarrange_teacher_jksj"));
        assertEquals("教学楼A201", row(0, "tv_examarrange_teacher_jkdd"));
        assertEquals("计科1301", row(0, "tv_examarrange_teacher_bjmc"));
        assertEquals("赵主任,钱老师", row(0, "tv_examarrange_teacher_xkjs"));
        assertEquals("李老师,陈老师", row(0, "tv_examarrange_teacher_jkjs"));
        assertEquals("计算机学院", row(0, "tv_examarrange_teacher_kkxy"));
        assertEquals("王老师", row(0, "tv_examarrange_teacher_rkjs"));
        assertEquals("教务处", row(0, "tv_examarrange_teacher_sjlqdd"));
    }

    @Test
    public void swipeShowsTheMakeUpExams() throws Exception {
        open("student1", "123456", "XS");
        swipe(1);
        // Moving the pager must also check the matching radio button, which keeps tabs and pages
        // in step when the user swipes.
        assertTrue(tab(1).isChecked());
        assertEquals(1, shownRows());
        assertEquals("线性代数", row(0, "tv_subjectName"));
    }

    @Test
    public void tabTapAsksOnceAndAnEmptyKindShowsNoExams() throws Exception {
        open("student1", "123456", "XS");
        AtomicInteger calls = new AtomicInteger();
        // Registered after open so the first tab's load is not counted; incrementAndGet returns 1
        // on the first call, so the condition always holds and every request gets an empty table
        // while calls records how many requests arrived.
        AppHost.server.register("GraduationMakeUpExamArrange", p -> calls.incrementAndGet() > 0 ? "<table></table>" : null);
        tab(2).performClick();
        AppHost.waitForServer(600);
        // A single request means the click and the page change it causes start only one load
        // between them.
        assertEquals(1, calls.get());
        assertEquals(2, pager().getCurrentItem());
        // An empty table gives no rows, and the loading panel shows the no-exam string in place of
        // a list.
        assertEquals(string("str_tv_no_exam_data_text"), shownLoadingText());
    }

    @Test
    public void seenStudentTabComesFromCacheIntoItsOwnPage() throws Exception {
        open("student1", "123456", "XS");
        swipe(1);
        swipe(0);
        // Visiting tab 2 between the two visits to tab 1 means every tab has loaded once before
        // tab 1 returns, so rows written into the wrong page would show up here.
        swipe(2);
        swipe(1);
        assertEquals(1, shownRows());
        assertEquals("线性代数", row(0, "tv_subjectName"));
    }

    @Test
    public void seenTeacherTabsComeFromTheirCache() throws Exception {
        open("teacher1", "654321", "JS");
        swipe(1);
        swipe(2);
        // With the server stopped, tabs 1 and 2 can only show rows kept from their first visits,
        // so the later swipes check the teacher cache for each tab.
        AppHost.server.stop();
        swipe(1);
        swipe(2);
        swipe(1);
        // Tab 1 must show its own two rows, not those of tab 2 shown just before it.
        assertEquals(2, shownRows());
        assertEquals("高等数学", row(0, "tv_teacher_subjectName"));
    }

    @Test
    public void failedCallShowsErrorAndTapRetries() throws Exception {
        open("student1", "123456", "XS");
        // After server(false) the next load fails, as the error string asserted below confirms.
        AppHost.server(false);
        swipe(1);
        assertEquals(string("str_tv_get_data_err_text"), shownLoadingText());
        AppHost.server(true);
        // Tapping the loading panel while it shows the error starts a new request; the wait lets
        // it finish before the rows are counted.
        shownLoading().performClick();
        AppHost.waitForServer(600);
        assertEquals(1, shownRows());
    }

    @Test
    public void loadingTapWhileLoadingAsksNothingMore() throws Exception {
        open("student1", "123456", "XS");
        AtomicInteger calls = new AtomicInteger();
        AppHost.server.register("MakeUpExamArrange", p -> calls.incrementAndGet() > 0 ? "<table></table>" : null);
        // There is no wait here, so the tap lands while the tab's first request is still running;
        // a single counted call shows that a tap during loading starts no second request.
        pager().setCurrentItem(1);
        shownLoading().performClick();
        AppHost.waitForServer(600);
        assertEquals(1, calls.get());
    }

    @Test
    public void backButtonLeaves() throws Exception {
        open("student1", "123456", "XS");
        AppHost.view("b_examarrage_list_back").performClick();
        // After follow no current activity is left, so the back button finished the page without
        // opening another.
        AppHost.follow();
        assertNull(AppHost.current());
    }
}

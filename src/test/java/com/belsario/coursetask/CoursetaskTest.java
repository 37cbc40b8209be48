/*
 * Drives the course task pages end to end under Robolectric. The search page preselects conditions
 * from the saved user, and condition dialogs change them. The search button opens a result list,
 * and a tapped course opens a detail page that steps between courses. Most tests start from
 * open(), which saves one user before the search page starts, since the preselected values come
 * from that row. Helpers find views by resource name and wait on the server after each step that
 * loads data.
 */
package com.belsario.coursetask;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.core.model.UserInfo;
import com.belsario.coursetask.business.coursetask.view.CoursetaskDetailPage;
import com.belsario.coursetask.business.coursetask.view.CoursetaskResultPage;
import com.belsario.coursetask.business.coursetask.view.CoursetaskSearchPage;
import com.belsario.coursetask.business.coursetask.view.adapter.CourseTaskResultAdapter;
import com.belsario.usercache.UserDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Course task (培养计划) against the in-process stand-in: search conditions, results, course details. */
@RunWith(RobolectricTestRunner.class)
public class CoursetaskTest {

    /** student1 as the JW login saves him (college, class, grade, major), then the search page as the JW centre opens it. */
    private static Application open() throws Exception {
        Application app = AppHost.prepare("jw", "oa");
        // The table is emptied first so the saved row is the only user the page can read.
        UserDatabase.getInstance(app).clearUsers();
        UserDatabase.getInstance(app).saveUser("student1", "student1", "", "123456", "", "2013-2014", "1",
                "计算机学院", "计科1301", "2013", "计算机科学与技术", "0801", "XS", "jw");
        // The user info is initialised and cleared only after the row is saved, the same order the
        // core test uses before reading a saved user.
        UserInfo.init(app).clear();
        AppHost.open(new Intent(app, CoursetaskSearchPage.class));
        AppHost.waitForServer(600);
        return app;
    }

    private static String value(String row) {
        // Each condition row holds its current value in a child view with this id.
        return ((TextView) AppHost.view(row).findViewById(id("tv_coursetask_search_condition_value"))).getText().toString();
    }

    private static String conditions() {
        // Joins the five shown values in a fixed order (college, specialty, zyfx, term, semester)
        // so one string compares them all, e.g. 计算机学院|计算机科学与技术|嵌入式系统|2013|1.
        return value("ll_coursetask_search_college") + "|" + value("ll_coursetask_search_specialty") + "|"
                + value("ll_coursetask_search_zyfx") + "|" + value("ll_coursetask_search_term") + "|"
                + value("ll_coursetask_search_semester");
    }

    /** Taps a condition row and picks the dialog's row pos. */
    private static void pick(String row, int pos) throws Exception {
        AppHost.view(row).performClick();
        ListView list = (ListView) AppHost.view("lv_pop_condition");
        // The dialog row is clicked with pos as its id too. The wait that follows lets conditions
        // that depend on the pick reload before they are read.
        list.performItemClick(null, pos, pos);
        AppHost.waitForServer(600);
    }

    private static String text(String id) {
        return ((TextView) AppHost.view(id)).getText().toString();
    }

    private static int id(String name) {
        // Resolves a view id by resource name in the com.belsario package; getIdentifier gives 0
        // for an unknown name.
        return AppHost.current().getResources().getIdentifier(name, "id", "com.belsario");
    }

    private static ListView results() throws Exception {
        AppHost.view("bt_coursetask_search").performClick();
        // follow is called after each click that opens a page, and the checks after it read that
        // new page.
        AppHost.follow();
        AppHost.waitForServer(600);
        return (ListView) AppHost.view("lv_coursetask_result");
    }

    private static void tapCourse(ListView list, int pos) throws Exception {
        list.performItemClick(null, pos, pos);
        AppHost.follow();
        AppHost.waitForServer(600);
    }

    private static String detailRows() {
        ViewGroup rows = (ViewGroup) AppHost.view("ll_coursetask_detail");
        // Builds the subject name, then for each detail row its two columns run together, joined
        // by |, e.g. 高等数学(上)|课程代码：11000101|学分：5.0.
        StringBuilder sb = new StringBuilder(text("tv_subjectName"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            sb.append('|').append(((TextView) rows.getChildAt(i).findViewById(id("colum01"))).getText())
                    .append(((TextView) rows.getChildAt(i).findViewById(id("colum02"))).getText());
        }
        return sb.toString();
    }

    private static String title() {
        // The title text is the top bar's second child and holds the position, such as 1/3.
        return ((TextView) ((ViewGroup) AppHost.view("ctb_coursetask_detail_top_bar")).getChildAt(1)).getText().toString();
    }

    @Test
    public void openingPreselectsTheUsersConditions() throws Exception {
        open();
        // College, major, term (grade 2013) and semester (1) come from the saved row. The third
        // value is not in that row, so it comes from the server's data.
        assertEquals("计算机学院|计算机科学与技术|嵌入式系统|2013|1", conditions());
        assertEquals(View.VISIBLE, AppHost.view("bt_coursetask_search").getVisibility());
    }

    @Test
    public void dialogsPickConditionsAndReloadWhatDependsOnThem() throws Exception {
        open();
        pick("ll_coursetask_search_term", 0);
        // Picking term row 0 switches the term to 2012, and the third condition is reloaded for
        // it.
        assertEquals("计算机学院|计算机科学与技术|信息安全|2012|1", conditions());
        pick("ll_coursetask_search_college", 1);
        // A new college resets what depends on it: the specialty becomes that college's value and
        // the third condition falls back to its placeholder.
        assertEquals("外国语学院|英语|请选择|2012|1", conditions());
        pick("ll_coursetask_search_specialty", 1);
        pick("ll_coursetask_search_semester", 2);
        assertEquals("外国语学院|日语|请选择|2012|2", conditions());
    }

    @Test
    public void aConditionLeftAtAllShowsTheTips() throws Exception {
        Application app = open();
        pick("ll_coursetask_search_college", 2);
        // College row 2 shows 全部 for both dependent conditions. A search then only raises the tip
        // toast, and the search page stays current.
        assertEquals("艺术学院|全部|全部|2013|1", conditions());
        AppHost.view("bt_coursetask_search").performClick();
        AppHost.follow();
        assertEquals(app.getString(R.string.str_tv_all_text_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(CoursetaskSearchPage.class, AppHost.current().getClass());
    }

    @Test
    public void searchListsCoursesUnderTheConditionsHeader() throws Exception {
        open();
        ListView list = results();
        assertEquals(CoursetaskResultPage.class, AppHost.current().getClass());
        // One header row for the conditions plus three courses. Position 0 is the header, so
        // course positions start at 1.
        assertEquals(1 + 3, list.getCount());
        assertEquals("学院: 计算机学院", ((TextView) list.getAdapter().getView(0, null, list).findViewById(id("tv_institute"))).getText().toString());
        // Position 3 is the third course.
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("嵌入式系统导论 2.0", ((TextView) row.findViewById(id("tv_coursetaskName"))).getText() + " "
                + ((TextView) row.findViewById(id("tv_creditHour"))).getText());
    }

    @Test
    public void searchWithoutCoursesShowsNoData() throws Exception {
        Application app = open();
        // Semester row 8 has no courses, so the result page puts its no-data text in the loading
        // area.
        pick("ll_coursetask_search_semester", 8);
        results();
        assertEquals(app.getString(R.string.str_tv_no_coursetask_data_text), text("tv_page_inner_loading_text"));
    }

    @Test
    public void courseDetailShowsItsRowsAndStepsByButtonsAndFling() throws Exception {
        open();
        // List position 1 is the first course behind the header, so the title reads 1/3.
        tapCourse(results(), 1);
        assertEquals(CoursetaskDetailPage.class, AppHost.current().getClass());
        assertEquals("1/3", title());
        assertEquals("高等数学(上)|课程代码：11000101|学分：5.0|周课时：5|起止周：01-18|总学时：90|课程性质：必修课|考核方式：考试|开课学院：理学院",
                detailRows());
        AppHost.view("bt_coursetaskDetail_next").performClick();
        AppHost.waitForServer(600);
        assertEquals("2/3", title());
        assertEquals("C语言程序设计", text("tv_subjectName"));
        ((CoursetaskDetailPage) AppHost.current()).onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0),
                MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 300, 200, 0), 1000, 0);
        // The fling above moves right from x 100 to x 300 at velocity 1000 and steps back one
        // course, here from 2/3 to 1/3.
        AppHost.waitForServer(600);
        assertEquals("1/3", title());
    }

    @Test
    public void backToSearchPopsDetailAndResults() throws Exception {
        open();
        tapCourse(results(), 2);
        // Leaving from the detail page closes both the detail and the result page. The search page
        // still shows the conditions it had.
        AppHost.view("bt_coursetaskDetail_search").performClick();
        AppHost.follow();
        assertEquals(CoursetaskSearchPage.class, AppHost.current().getClass());
        assertEquals("计算机学院|计算机科学与技术|嵌入式系统|2013|1", conditions());
    }

    @Test
    public void backFromDetailHighlightsTheCourseLastShown() throws Exception {
        open();
        tapCourse(results(), 1);
        AppHost.view("bt_coursetaskDetail_next").performClick();
        AppHost.waitForServer(600);
        AppHost.back();
        assertEquals(CoursetaskResultPage.class, AppHost.current().getClass());
        ListView list = (ListView) AppHost.view("lv_coursetask_result");
        // List position 1 was wrapped index 0, and one next step reached wrapped index 1. That is
        // the index the adapter marks once back, counted without the header.
        assertEquals(1, ((CourseTaskResultAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).selectedPosition);
    }

    @Test
    public void firstRunPromptHidesOnTapAndStaysHidden() throws Exception {
        open();
        ListView list = results();
        tapCourse(list, 1);
        View prompt = AppHost.view("operation_prompt_image");
        // The prompt shows on the first detail opened. After a tap hides it, a second detail
        // opened from the same list keeps it hidden.
        assertEquals(View.VISIBLE, prompt.getVisibility());
        prompt.performClick();
        assertEquals(View.GONE, prompt.getVisibility());
        AppHost.back();
        tapCourse(list, 2);
        assertEquals(View.GONE, AppHost.view("operation_prompt_image").getVisibility());
    }

    @Test
    public void failedCallShowsTheErrorAndATapReloads() throws Exception {
        Application app = AppHost.prepare("jw", "oa");
        // The server is off when the page opens, so the first load shows the error text. Once it
        // is on again, a tap on the loading area reloads and the search button appears.
        AppHost.server(false);
        AppHost.open(new Intent(app, CoursetaskSearchPage.class));
        AppHost.waitForServer(600);
        assertEquals(app.getString(R.string.str_tv_get_data_err_text), text("tv_page_inner_loading_text"));
        AppHost.server(true);
        AppHost.view("ll_page_inner_loading").performClick();
        AppHost.waitForServer(600);
        assertEquals(View.VISIBLE, AppHost.view("bt_coursetask_search").getVisibility());
    }
}

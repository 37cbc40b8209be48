/*
 * Drives the score pages in Robolectric while signed in as student1 for the jw app. The list is a
 * LinearLayout of header and row-container pairs: a level-exam group and then one group per term.
 * groups and row read that layout by child index. Detail tests open a row and page through the 6
 * term courses, which skip level exams, with buttons, a swipe and retry panels. restart swaps in a
 * fresh server and saves its address, so a test can recover from a stopped or failing server.
 */
package com.belsario.scores;

import static com.belsario.AppHost.current;
import static com.belsario.AppHost.view;
import static com.belsario.AppHost.waitForServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.core.util.AppUtils;
import com.belsario.scoreinquiry.R;
import com.belsario.scoreinquiry.business.scoreinquiry.view.ScoreinquiryDetailPage;
import com.belsario.scoreinquiry.business.scoreinquiry.view.ScoreinquiryListPage;
import com.belsario.standin.StandInServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

    /**
     * Set by setUp and used to build intents and read strings and files for the signed-in app.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.prepare("jw", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "jw");
    }

    private void openList() throws Exception {
        AppHost.open(new Intent(app, ScoreinquiryListPage.class));
        // The list waits up to 800 ms, longer than other steps, since its first load reads both
        // level exams and term scores.
        waitForServer(800);
    }

    /** The list's group headers, each followed by its number of rows: "header:rows". */
    private List<String> groups() {
        ViewGroup list = (ViewGroup) view("ll_scoreinquiry_list");
        List<String> out = new ArrayList<String>();
        // Children come in pairs, header at even index i and its rows container at i+1; the bound
        // skips a trailing header that has no container.
        for (int i = 0; i + 1 < list.getChildCount(); i += 2) {
            out.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText() + ":" + ((ViewGroup) list.getChildAt(i + 1)).getChildCount());
        }
        return out;
    }

    /** Row r of group g (0-based, level exams included). */
    private View row(int g, int r) {
        // Group g's rows container sits at index 2g+1, so row(1, 0) is the first row of the first
        // term.
        return ((ViewGroup) ((ViewGroup) view("ll_scoreinquiry_list")).getChildAt(2 * g + 1)).getChildAt(r);
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void openDetail(int g, int r) throws Exception {
        row(g, r).performClick();
        AppHost.follow();
        // follow makes the detail page current and the wait covers the detail request it sends.
        waitForServer(500);
    }

    private void restart() throws Exception {
        AppHost.server.stop();
        AppHost.server = StandInServer.start(0);
        // Saving the new server's base URL in the app makes later requests, including retries,
        // reach it instead of the stopped one.
        AppUtils.saveServerAddress(AppHost.server.baseUrl(), app);
    }

    @Test
    public void openShowsLevelExamsThenScoresByTermAndCachesThem() throws Exception {
        openList();
        // 2 level exams, then 3 terms of 2 courses each, so the detail counter counts 6 courses.
        assertEquals("[等级考试:2, 2012-2013学年第1学期:2, 2012-2013学年第2学期:2, 2013-2014学年第1学期:2]", groups().toString());
        assertEquals("全国大学英语四级", ((TextView) row(0, 0).findViewById(R.id.tv_gradeScoreName)).getText().toString());
        // A level-exam row shows the term in which it was taken, not a group term.
        assertEquals("2012-2013学年第2学期", ((TextView) row(0, 0).findViewById(R.id.tv_gradeScoreInquiryXN)).getText().toString());
        assertEquals("成绩：88", ((TextView) row(1, 0).findViewById(R.id.tv_scoreinquiry)).getText().toString());
        assertEquals("学分：5", ((TextView) row(1, 0).findViewById(R.id.tv_creditHour)).getText().toString());
        // The raw reply is cached under the files directory, in a folder named after the signed-in
        // account.
        String cached = new String(Files.readAllBytes(new File(app.getFilesDir(), "student1/scoreInquiry/scoreInquiryList").toPath()), StandardCharsets.UTF_8);
        assertTrue(cached.contains("<kcmc>高等数学A(上)</kcmc>"));
    }

    @Test
    public void typingSuggestsCourseNamesAndTappingOneOpensItsDetail() throws Exception {
        openList();
        AutoCompleteTextView input = (AutoCompleteTextView) view("zctv_addcontact_search");
        input.setText("高等");
        // Lets the filter behind the suggestions finish before the drop-down is shown.
        AppHost.follow();
        input.showDropDown();
        ListView suggestions = shadowOf(app).getLatestListPopupWindow().getListView();
        // "高等" matches the two 高等数学A courses, (上) and (下).
        assertEquals(2, suggestions.getCount());
        // Index 1 is the (下) course, which the detail page must then show.
        suggestions.performItemClick(suggestions.getAdapter().getView(1, null, suggestions), 1, 1);
        AppHost.follow();
        waitForServer(500);
        assertTrue(current() instanceof ScoreinquiryDetailPage);
        assertEquals("高等数学A(下)", text("tv_scoreinquiry_mc"));
    }

    @Test
    public void searchFiltersBySubstringAndClearingRestoresTheList() throws Exception {
        openList();
        ((TextView) view("zctv_addcontact_search")).setText("数学");
        // The clear button appears as soon as the box holds text.
        assertEquals(View.VISIBLE, view("ib_search_delete").getVisibility());
        view("ib_search_contact").performClick();
        // Only the two 高等数学 courses contain "数学", one per term; the level-exam group and the third
        // term drop out, with their headers.
        assertEquals("[2012-2013学年第1学期:1, 2012-2013学年第2学期:1]", groups().toString());
        view("ib_search_delete").performClick();
        // Clearing rebuilds the full list, so all 4 groups come back with 2 rows each.
        AppHost.follow();
        assertEquals("[等级考试:2, 2012-2013学年第1学期:2, 2012-2013学年第2学期:2, 2013-2014学年第1学期:2]", groups().toString());
    }

    @Test
    public void aSearchMatchingNothingShowsNoTermHeaders() throws Exception {
        openList();
        ((TextView) view("zctv_addcontact_search")).setText("化学");
        view("ib_search_contact").performClick();
        // A search with no hits leaves no header at all, the level-exam header included.
        assertEquals("[]", groups().toString());
    }

    @Test
    public void tapACourseShowsItsDetail() throws Exception {
        openList();
        openDetail(1, 0);
        // Group 1 row 0 is the first of the 6 term courses.
        assertEquals("1/6", text("tv_scoreinquiry_detail_title"));
        assertEquals("高等数学A(上)", text("tv_scoreinquiry_mc"));
        assertEquals("2012-2013学年第1学期", text("tv_scoreinquiry_xn"));
        assertEquals("课程代码：0801001", text("tv_scoreinquiry_kcdm2"));
        assertEquals("课程性质：必修课", text("tv_scoreinquiry_xz"));
        assertEquals("任课教师：陈明", text("tv_scoreinquiry_js"));
        ViewGroup pairs = (ViewGroup) view("ll_scoreinquiry_detail");
        // The detail shows its values as two-column rows; the first holds both 平时 and 期末 scores
        // and the third starts with 绩点.
        assertEquals(3, pairs.getChildCount());
        assertEquals("平时成绩：90", ((TextView) pairs.getChildAt(0).findViewById(R.id.tv_colum01)).getText().toString());
        assertEquals("期末成绩：87", ((TextView) pairs.getChildAt(0).findViewById(R.id.tv_colum02)).getText().toString());
        assertEquals("绩点：3.8", ((TextView) pairs.getChildAt(2).findViewById(R.id.tv_colum01)).getText().toString());
    }

    @Test
    public void nextPreviousAndFlingMoveBetweenCourses() throws Exception {
        openList();
        openDetail(1, 0);
        view("bt_scoreinquiry_detail_next").performClick();
        waitForServer(300);
        assertEquals("2/6 大学英语(一)", text("tv_scoreinquiry_detail_title") + " " + text("tv_scoreinquiry_mc"));
        long t = SystemClock.uptimeMillis();
        View scroll = view("sv_scoreinquiry_detail");
        // A right-to-left swipe, from x 400 to 100 in 40 ms, acts like the next button, moving
        // from course 2 to 3.
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, 300, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 300, 0));
        waitForServer(300);
        assertEquals("3/6 高等数学A(下)", text("tv_scoreinquiry_detail_title") + " " + text("tv_scoreinquiry_mc"));
        view("bt_scoreinquiry_detail_upward").performClick();
        waitForServer(300);
        assertEquals("2/6 大学英语(一)", text("tv_scoreinquiry_detail_title") + " " + text("tv_scoreinquiry_mc"));
    }

    @Test
    public void aCourseWithoutIdShowsNoDataAndNextLoads() throws Exception {
        openList();
        // Group 3 row 0 is the fifth term course, one with no course id, so the page has nothing
        // to request.
        openDetail(3, 0);
        assertEquals("5/6", text("tv_scoreinquiry_detail_title"));
        assertEquals(app.getString(R.string.str_tv_get_nodata_err_text), text("tv_page_inner_loading_text"));
        // Moving on from a course with no data still loads the next one normally.
        view("bt_scoreinquiry_detail_next").performClick();
        waitForServer(300);
        assertEquals("6/6 大学物理", text("tv_scoreinquiry_detail_title") + " " + text("tv_scoreinquiry_mc"));
    }

    @Test
    public void retryTheListAfterTheServerWasDown() throws Exception {
        // With the server stopped before the page opens, the list shows the load error text.
        AppHost.server.stop();
        openList();
        assertEquals(app.getString(R.string.str_tv_get_data_err_text), text("tv_page_inner_loading_text"));
        restart();
        // Tapping the error panel retries the whole list against the new server.
        view("ll_page_inner_loading").performClick();
        waitForServer(800);
        assertEquals(4, groups().size());
    }

    @Test
    public void retryTheDetailAfterAFailedCall() throws Exception {
        openList();
        // Making ScoreInfoSearch throw on the current server makes only the detail request fail;
        // the list is already loaded.
        AppHost.server.register("ScoreInfoSearch", p -> { throw new IllegalStateException("down"); });
        openDetail(1, 1);
        assertEquals(app.getString(R.string.str_tv_get_data_err_text), text("tv_page_inner_loading_text"));
        // The new server does not have the throwing handler, so the retry succeeds.
        restart();
        view("ll_page_inner_loading").performClick();
        waitForServer(300);
        // On success the scroll view with the details replaces the error panel.
        assertEquals(View.VISIBLE, view("sv_scoreinquiry_detail").getVisibility());
        assertEquals("任课教师：刘芳", text("tv_scoreinquiry_js"));
    }

    @Test
    public void thePromptShowsOnTheFirstDetailOnlyAndATapHidesIt() throws Exception {
        openList();
        openDetail(1, 0);
        assertEquals(View.VISIBLE, view("operation_prompt_image").getVisibility());
        view("operation_prompt_image").performClick();
        assertEquals(View.GONE, view("operation_prompt_image").getVisibility());
        AppHost.back();
        // After the prompt was dismissed once, a second detail page opens without it.
        openDetail(1, 1);
        assertEquals(View.GONE, view("operation_prompt_image").getVisibility());
    }

    @Test
    public void backLeavesTheDetailThenTheList() throws Exception {
        openList();
        openDetail(1, 0);
        view("b_scoreinquiry_detail_back").performClick();
        AppHost.follow();
        assertTrue(current() instanceof ScoreinquiryListPage);
        AppHost.back();
        // Back from the list finishes the last activity, so none is current.
        assertNull(current());
    }

    @Test
    public void noScoresAfterAFailedLevelExamCallShowsAnEmptyList() throws Exception {
        // Signs in again as teacher1, replacing student1 from setUp.
        AppHost.signIn("teacher1", "654321", "王老师", "JS", "jw");
        AppHost.server.register("GradeScoreInfoSearch", p -> { throw new IllegalStateException("down"); });
        openList();
        // Even with the level-exam call failing, the page hides the loading panel and shows the
        // list area instead of an error.
        assertEquals(View.GONE, view("ll_page_inner_loading").getVisibility());
        assertEquals(View.VISIBLE, view("ll_scoreinquiry").getVisibility());
    }
}

/*
 * Robolectric tests for the teacher lookup page and a teacher's timetable, reusing SyllabusTest's
 * static helpers. Because of that reuse, the teacher list page must declare pageViews and use the
 * same loading and list ids. query() signs in as teacher1, types a name, taps query and polls
 * until the loading view stops loading; the tests then check results, no data or a failed request.
 */
package com.belsario.syllabus;

import static com.belsario.syllabus.SyllabusTest.click;
import static com.belsario.syllabus.SyllabusTest.list;
import static com.belsario.syllabus.SyllabusTest.names;
import static com.belsario.syllabus.SyllabusTest.page;
import static com.belsario.syllabus.SyllabusTest.tapCourse;
import static com.belsario.syllabus.SyllabusTest.text;
import static com.belsario.syllabus.SyllabusTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.R;
import com.belsario.core.view.PageInnerLoadingView;
import com.belsario.teachersyllabus.business.syllabus.view.SyllabusDetailPage;
import com.belsario.teachersyllabus.business.syllabus.view.SyllabusListPage;
import com.belsario.teachersyllabus.business.syllabus.view.TeacherSyllabusQueryPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The teacher lookup and a teacher's timetable. */
@RunWith(RobolectricTestRunner.class)
public class TeacherSyllabusTest {

    private static void query(String name) throws Exception {
        AppHost.prepare("jw", "oa");
        AppHost.signIn("teacher1", "654321", "王老师", "JS", "jw");
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), TeacherSyllabusQueryPage.class));
        ((TextView) AppHost.view("et_teacher_name_input")).setText(name);
        click("bt_teacher_syllabus_query");
        // This returns once loading stops, whatever the outcome, so each test asserts which answer
        // it got.
        waitFor(TeacherSyllabusTest::answered);
    }

    /** The query page has its answer. */
    private static boolean answered() {
        return !((PageInnerLoadingView) AppHost.view("teacher_syllabus_loading")).isLoading();
    }

    private static String row(ListView list, int i, int id) {
        // The row is built through the adapter with a null convertView, so rows off screen can be
        // read too; id is the R.id of a TextView in that row.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void aNameFindsTeachersAndOneOpensTheirTimetable() throws Exception {
        query("王");
        ListView found = (ListView) AppHost.view("lv_teacher_syllabus_query_result_list");
        // The name 王 matches two teachers; each name row shows the name, three spaces and the
        // account.
        assertEquals(2, found.getAdapter().getCount());
        assertEquals("王老师   teacher1", row(found, 0, R.id.tv_name));
        assertEquals("计算机学院", row(found, 0, R.id.tv_department));
        assertEquals("王建国   t1003", row(found, 1, R.id.tv_name));
        // Tapping the first result opens that teacher's timetable, whose title is the teacher's
        // name rather than a week.
        found.performItemClick(null, 0, 0);
        AppHost.follow();
        // SyllabusTest.loaded checks iv_page_inner_loading, so the teacher list page must use that
        // id too.
        waitFor(SyllabusTest::loaded);
        assertTrue(AppHost.current() instanceof SyllabusListPage);
        assertEquals("王老师", text("tv_syllabus_list_title"));
        click("rb_Sunday");
        assertEquals(list("摄影艺术"), names(0));
        click("rb_Friday");
        assertEquals(list("数据结构"), names(5));
    }

    @Test
    public void theSemesterViewAndACoursesDetails() throws Exception {
        AppHost.prepare("jw", "oa");
        AppHost.signIn("teacher1", "654321", "王老师", "JS", "jw");
        // This opens the list page directly with the teacher's id, role and name as extras instead
        // of going through the query page.
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), SyllabusListPage.class)
                .putExtra("strUserID", "teacher1").putExtra("strUserRole", "JS").putExtra("strUserName", "王老师"));
        waitFor(SyllabusTest::loaded);
        click("rb_Tuesday");
        // Tuesday is empty in the week view, but the semester view below lists 操作系统 for it.
        assertEquals(View.VISIBLE, page(2).findViewById(R.id.ll_no_course_bg).getVisibility());
        click("rb_semester");
        assertEquals(list("操作系统"), names(2));
        tapCourse(2, "操作系统");
        assertTrue(AppHost.current() instanceof SyllabusDetailPage);
        // 1/1 shows that this is the only course of that day.
        assertEquals("1/1", text("tv_course_count_text"));
        assertEquals("操作系统", text("tv_course_name_text"));
        assertEquals("0801004", text("tv_course_code_text"));
        assertEquals("王老师", text("tv_course_teacher_text"));
        assertEquals("课程性质： 必修课", text("tv_course_character_text"));
        assertEquals("学分： 3.0", text("tv_course_credit_text"));
        // With a single time slot, the slot's ids can be read directly from the activity.
        assertEquals("周二第5,6节  [第9-16周]", text("tv_course_item_week"));
        assertEquals("地点：实验楼405", text("tv_course_item_classroom"));
        click("bt_syllabus_back");
        assertTrue(AppHost.current() instanceof SyllabusListPage);
    }

    @Test
    public void aNameNobodyHasShowsNoData() throws Exception {
        query("张");
        assertEquals(AppHost.current().getString(R.string.str_no_data), text("tv_page_inner_loading_text"));
        // The result list is made INVISIBLE rather than GONE while the no-data text is shown.
        assertEquals(View.INVISIBLE, AppHost.view("lv_teacher_syllabus_query_result_list").getVisibility());
    }

    @Test
    public void aQueryToAStoppedServerShowsNoData() throws Exception {
        AppHost.prepare("jw", "oa");
        AppHost.signIn("teacher1", "654321", "王老师", "JS", "jw");
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), TeacherSyllabusQueryPage.class));
        // The server is stopped after the page opens and before the query, with the name field
        // left empty; the page then shows the same no-data text as an empty result, not an error
        // text.
        AppHost.server.stop();
        click("bt_teacher_syllabus_query");
        waitFor(TeacherSyllabusTest::answered);
        assertEquals(AppHost.current().getString(R.string.str_no_data), text("tv_page_inner_loading_text"));
    }
}

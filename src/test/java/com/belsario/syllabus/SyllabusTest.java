/*
 * Robolectric tests that drive the student timetable list and detail pages through AppHost. Each
 * test prepares the host, signs in as student1, opens SyllabusListPage and polls until the loading
 * view is hidden. Row contents are then read by building each ListView row through its adapter.
 * The static helpers are package-visible because TeacherSyllabusTest reuses them, so they assume
 * whatever activity is current declares a pageViews field and uses the same view ids.
 */
package com.belsario.syllabus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.R;
import com.belsario.standin.SyllabusOperations;
import com.belsario.syllabus.business.syllabus.view.SyllabusDetailPage;
import com.belsario.syllabus.business.syllabus.view.SyllabusListPage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The student timetable (student1, class 计科1301, week 3 of the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class SyllabusTest {

    /** Course names of week 3 by page (0 = Sunday). */
    static final List<List<String>> WEEK3 = Arrays.asList(Arrays.asList("摄影艺术"), Arrays.asList("数据结构", "高等数学"),
            Arrays.asList("大学英语"), Arrays.asList("数据结构"), Arrays.asList("高等数学"), list(), list());

    /**
     * With no arguments this gives an empty list, which is what names() returns for a day without
     * courses.
     */
    static List<String> list(String... names) {
        return Arrays.asList(names);
    }

    private static void open() throws Exception {
        AppHost.prepare("jw", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "jw");
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), SyllabusListPage.class));
        // waitFor never fails on its own, so a load that never finishes shows up only as a failed
        // assertion after it.
        waitFor(SyllabusTest::loaded);
    }

    /** Runs the app until done, at most ten seconds (a loaded machine answers late). */
    static void waitFor(BooleanSupplier done) throws Exception {
        // The condition is checked before each wait, so a condition that already holds costs no
        // wait at all; otherwise there are at most 50 waits of 200 each.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            AppHost.waitForServer(200);
        }
    }

    /** The list page has its timetable or its error. */
    static boolean loaded() {
        // This is also true when loading failed and the error is shown, so callers must assert
        // which of the two outcomes they got.
        return !AppHost.view("iv_page_inner_loading").isShown();
    }

    /** The view of a day's page (0 = Sunday) of the list page shown. */
    static View page(int day) throws Exception {
        // getDeclaredField looks only at the runtime class itself and not at its superclasses, so
        // the current activity's own class must declare pageViews, or NoSuchFieldException is
        // thrown.
        Field f = AppHost.current().getClass().getDeclaredField("pageViews");
        f.setAccessible(true);
        return (View) ((List<?>) f.get(AppHost.current())).get(day);
    }

    static ListView courses(int day) throws Exception {
        // The lookup runs inside the day's own page view, because each page holds its own list
        // with this id.
        return (ListView) page(day).findViewById(R.id.lv_curriculum_list);
    }

    /** The course names a day's list shows, sorted. */
    static List<String> names(int day) throws Exception {
        ListView list = courses(day);
        List<String> out = new ArrayList<String>();
        // A missing adapter counts as no courses. getView with a null convertView builds a fresh
        // row, so rows that are off screen are read as well.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_syllabus_curriculum_name_item)).getText().toString());
        }
        // The rows are sorted so the result does not depend on adapter order; expected lists such
        // as those in WEEK3 must therefore be written in String.compareTo order.
        Collections.sort(out);
        return out;
    }

    /** Taps the row showing this course. */
    static void tapCourse(int day, String name) throws Exception {
        ListView list = courses(day);
        // Unlike names(), this expects the day's list to have an adapter.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_syllabus_curriculum_name_item)).getText().toString().equals(name)) {
                list.performItemClick(null, i, i);
                AppHost.follow();
                return;
            }
        }
        // Only the first row with a matching name is tapped; a name that no row shows fails the
        // test here.
        throw new AssertionError(name + " not listed");
    }

    static void click(String id) {
        AppHost.view(id).performClick();
        AppHost.follow();
    }

    static String text(String id) {
        return ((TextView) AppHost.view(id)).getText().toString();
    }

    @Test
    public void opensOnTodayAndATabOrSwipeShowsThatDay() throws Exception {
        open();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives the page
        // index; for example, Wednesday is 4, which gives page 3. The expected list therefore
        // depends on the day the test runs.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(today, ((ViewPager) AppHost.view("vp_SyllabusPageList")).getCurrentItem());
        assertEquals(WEEK3.get(today), names(today));
        assertEquals("第3周", text("tv_syllabus_list_title"));
        // Each day's radio button selects that day's page; rb_Monday selects page 1.
        click("rb_Monday");
        assertEquals(WEEK3.get(1), names(1));
        click("rb_Sunday");
        assertEquals(WEEK3.get(0), names(0));
        ((ViewPager) AppHost.view("vp_SyllabusPageList")).setCurrentItem(4);
        assertEquals(WEEK3.get(4), names(4));
        click("rb_Friday");
        // Friday, page 5, has no courses, so the list is empty and the no-course background is
        // shown.
        assertEquals(list(), names(5));
        assertEquals(View.VISIBLE, page(5).findViewById(R.id.ll_no_course_bg).getVisibility());
    }

    @Test
    public void theSemesterViewShowsCoursesOutsideThisWeek() throws Exception {
        open();
        click("rb_Tuesday");
        // The semester view lists courses from every week, so Tuesday also gains 操作系统; switching
        // back to the week view drops it again.
        click("rb_semester");
        assertEquals("学期", text("tv_syllabus_list_title"));
        assertEquals(list("大学英语", "操作系统"), names(2));
        click("rb_week");
        assertEquals("第3周", text("tv_syllabus_list_title"));
        assertEquals(list("大学英语"), names(2));
    }

    @Test
    public void aCourseOpensItsDetailsWithPromptAndNextAndBack() throws Exception {
        open();
        click("rb_Monday");
        tapCourse(1, "数据结构");
        Activity detail = AppHost.current();
        assertTrue(detail instanceof SyllabusDetailPage);
        // The prompt overlay appears on the first opening and is dismissed by a tap. The second
        // opening further down still finds it gone, so the dismissal lasts across openings.
        assertEquals(View.VISIBLE, AppHost.view("operation_prompt_image").getVisibility());
        click("operation_prompt_image");
        assertEquals(View.GONE, AppHost.view("operation_prompt_image").getVisibility());
        assertEquals("数据结构", text("tv_course_name_text"));
        assertEquals("0801001", text("tv_course_code_text"));
        assertEquals("王老师", text("tv_course_teacher_text"));
        assertEquals("课程性质： 必修课", text("tv_course_character_text"));
        assertEquals("学分： 3.5", text("tv_course_credit_text"));
        ViewGroup times = (ViewGroup) AppHost.view("ll_course_time_detail");
        // The two time slots are sorted before comparison because the test does not fix their
        // child order.
        assertEquals(2, times.getChildCount());
        List<String> slots = new ArrayList<String>();
        for (int i = 0; i < 2; i++) {
            slots.add(((TextView) times.getChildAt(i).findViewById(R.id.tv_course_item_week)).getText() + " "
                    + ((TextView) times.getChildAt(i).findViewById(R.id.tv_course_item_classroom)).getText());
        }
        Collections.sort(slots);
        assertEquals(list("周一第1,2节  [第1-16周] 地点：教101", "周三第3,4节  [第1-15周/单周] 地点：教102"), slots);
        // The test does not fix the order of the day's two courses, so it steps with whichever
        // button leads to the other course and then expects 高等数学.
        boolean first = text("tv_course_count_text").equals("1/2");
        assertTrue(first || text("tv_course_count_text").equals("2/2"));
        click(first ? "bt_syllabus_detail_next" : "bt_syllabus_detail_upword");
        assertEquals(first ? "2/2" : "1/2", text("tv_course_count_text"));
        assertEquals("高等数学", text("tv_course_name_text"));
        click("bt_syllabus_back");
        assertTrue(AppHost.current() instanceof SyllabusListPage);
        tapCourse(1, "数据结构");
        assertEquals(View.GONE, AppHost.view("operation_prompt_image").getVisibility());
        // Closing the detail page and then the list page leaves no current activity.
        AppHost.back();
        click("bt_syllabus_list_back");
        assertEquals(null, AppHost.current());
    }

    @Test
    public void aFailedLoadIsLoadedAgainByATap() throws Exception {
        AppHost.prepare("jw", "oa");
        // This handler makes the first load fail; it is registered before sign-in and opening so
        // that the very first request hits it.
        AppHost.server.register("GetSyllabusList", p -> { throw new IllegalStateException("down"); });
        AppHost.signIn("student1", "123456", "张三", "XS", "jw");
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), SyllabusListPage.class));
        waitFor(SyllabusTest::loaded);
        assertEquals(AppHost.current().getString(R.string.str_tv_get_data_err_text), text("tv_page_inner_loading_text"));
        // The normal handlers are registered before the retry tap, so the reload can succeed.
        SyllabusOperations.register(AppHost.server);
        // Tapping the loading area asks the page to load again.
        click("ll_page_inner_loading");
        waitFor(SyllabusTest::loaded);
        assertEquals(View.GONE, AppHost.view("ll_page_inner_loading").getVisibility());
        click("rb_Monday");
        assertEquals(WEEK3.get(1), names(1));
    }
}

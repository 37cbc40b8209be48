/*
 * Drives the student information page in Robolectric for the jw app. It covers the record header
 * and photo, the school-roll and private sections, the three follow-up queries, error and reload
 * panels, and the back button. open prepares the app and signs in the given account, stopping the
 * server first when it is asked to. It then waits for the page's requests. Sections are
 * LinearLayouts whose rows pair a label view with a value view, which row reads as "label|value".
 * Photos are told apart by bitmap width: 6 for the fetched photo and 12 for the default picture.
 */
package com.belsario.studentinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.studentinfo.business.studentinfo.view.StudentInfoPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Student information against the in-process stand-in: record, photo, private section, errors, back. */
@RunWith(RobolectricTestRunner.class)
public class StudentInfoTest {

    private static Application open(String account, String name, boolean serverUp) throws Exception {
        Application app = AppHost.prepare("jw", "oa");
        AppHost.signIn(account, "123456", name, "XS", "jw");
        // Stopping the server before the page opens makes every request of the page fail.
        if (!serverUp) AppHost.server.stop();
        AppHost.open(new Intent(app, StudentInfoPage.class));
        AppHost.waitForServer(300);
        return app;
    }

    private static String text(String id) {
        return ((TextView) AppHost.view(id)).getText().toString();
    }

    /** "label|value" of row i of a section. */
    private static String row(String section, int i) {
        // The row index is the child index in the section, so row 3 of the school roll is its
        // fourth and last row.
        View row = ((LinearLayout) AppHost.view(section)).getChildAt(i);
        return ((TextView) row.findViewById(R.id.tv_lable)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_info)).getText();
    }

    private static Bitmap photo() {
        // Reading the bitmap's width is enough to tell a fetched photo from the default one.
        return ((BitmapDrawable) ((ImageView) AppHost.view("iv_studentPhoto")).getDrawable()).getBitmap();
    }

    @Test
    public void openShowsPhotoHeaderAndSchoolRoll() throws Exception {
        open("student1", "张三", true);
        assertEquals(6, photo().getWidth());
        assertEquals("张三", text("tv_studentName"));
        assertEquals("Zhang San", text("tv_studentEnglishName"));
        LinearLayout roll = (LinearLayout) AppHost.view("ll_schoolRollDetail");
        assertEquals(4, roll.getChildCount());
        assertEquals("学院：|计算机学院", row("ll_schoolRollDetail", 0));
        assertEquals("年级：|2013", row("ll_schoolRollDetail", 3));
        // The last row hides its divider line, keeping its space rather than removing it.
        assertEquals(View.INVISIBLE, roll.getChildAt(3).findViewById(R.id.iv_studentinfo_line).getVisibility());
        assertEquals(View.GONE, AppHost.view("ll_page_inner_loading").getVisibility());
    }

    @Test
    public void afterTheRecordRewardsPunishmentsAndChangesAreAsked() throws Exception {
        Application app = AppHost.prepare("jw", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "jw");
        final List<String> asked = new ArrayList<String>();
        // Each of the three queries is replaced by a handler that records its name and the sid it
        // was sent, and answers with an empty root.
        for (final String op : new String[] {"StudentRewardSearch", "StudentPunishmentSearch", "StudentChangedSearch"}) {
            AppHost.server.register(op, p -> {
                asked.add(op + " " + p.get("sid"));
                return "<root></root>";
            });
        }
        AppHost.open(new Intent(app, StudentInfoPage.class));
        AppHost.waitForServer(300);
        // The queries may arrive in any order, so the record is sorted before it is compared.
        Collections.sort(asked);
        // Each query is asked once, for student1's own id.
        assertEquals("[StudentChangedSearch student1, StudentPunishmentSearch student1, StudentRewardSearch student1]", asked.toString());
    }

    @Test
    public void privateBarOpensAndClosesWithTheIdNumberShortened() throws Exception {
        open("student1", "张三", true);
        // The private section starts closed, and each tap on its bar toggles it.
        assertEquals(View.GONE, AppHost.view("ll_privateInfoDetail").getVisibility());
        AppHost.view("rl_privateInfo").performClick();
        assertEquals(View.VISIBLE, AppHost.view("ll_privateInfoDetail").getVisibility());
        assertEquals(6, ((LinearLayout) AppHost.view("ll_privateInfoDetail")).getChildCount());
        assertEquals("学号：|student1", row("ll_privateInfoDetail", 0));
        // The ID number is shown with its last four characters masked.
        assertEquals("身份证号：|33010219950312****", row("ll_privateInfoDetail", 5));
        AppHost.view("rl_privateInfo").performClick();
        assertEquals(View.GONE, AppHost.view("ll_privateInfoDetail").getVisibility());
    }

    @Test
    public void missingPhotoShowsTheDefaultPicture() throws Exception {
        open("student2", "李四", true);
        assertEquals("李四", text("tv_studentName"));
        // student2 has no photo on the server, so the 12-pixel default picture is shown.
        assertEquals(12, photo().getWidth());
    }

    @Test
    public void failedRecordShowsErrorAndTapReloads() throws Exception {
        Application app = open("teacher1", "王老师", true);
        // teacher1 has no student_info rows, so the record load fails.
        assertEquals(app.getString(R.string.str_tv_get_data_err_text), text("tv_page_inner_loading_text"));
        Map<String, String> field = new HashMap<String, String>();
        field.put("xh", "teacher1");
        field.put("name", "姓名");
        field.put("value", "王老师");
        // Adds a single name field for teacher1, so the reload has a record to show.
        AppHost.server.data().add("student_info", field);
        AppHost.view("ll_page_inner_loading").performClick();
        AppHost.waitForServer(300);
        // A successful reload hides the error panel and fills the header.
        assertEquals(View.GONE, AppHost.view("ll_page_inner_loading").getVisibility());
        assertEquals("王老师", text("tv_studentName"));
    }

    @Test
    public void emptyIdNumberLeavesItsRowEmpty() throws Exception {
        Application app = AppHost.prepare("jw", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "jw");
        // Blanks student1's ID number on the server before the page opens.
        AppHost.server.data().find("student_info", "name", "身份证号").put("value", "");
        AppHost.open(new Intent(app, StudentInfoPage.class));
        AppHost.waitForServer(300);
        // An empty ID number gives an empty value, and the rest of the record still loads.
        assertEquals("身份证号：|", row("ll_privateInfoDetail", 5));
        assertEquals("张三", text("tv_studentName"));
    }

    @Test
    public void stoppedServerShowsErrorAndDefaultPhoto() throws Exception {
        Application app = open("student1", "张三", false);
        assertEquals(app.getString(R.string.str_tv_get_data_err_text), text("tv_page_inner_loading_text"));
        // With the server down the photo request fails too, and the default picture is shown.
        assertEquals(12, photo().getWidth());
    }

    @Test
    public void backLeavesThePage() throws Exception {
        open("student1", "张三", true);
        AppHost.view("bt_studentInfo_back").performClick();
        AppHost.follow();
        // The back button finishes the page, and no activity is left current.
        assertNull(AppHost.current());
    }
}

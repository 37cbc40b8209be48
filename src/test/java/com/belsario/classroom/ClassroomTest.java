/*
 * Tests the free classroom pages under Robolectric, signed in as student1 through AppHost. open()
 * prepares the app, signs in, empties any named server tables, then opens ClassroomActivity and
 * waits for its lists. pick() taps a picker row in the popup. query() taps the query button and
 * follows to the detail page. rows() turns the detail list into "name|usage|seats" lines. The
 * tests check the preset choices, the no-data and error texts, the date picker's lower bound, the
 * query result, retry and back navigation.
 */
package com.belsario.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.classroom.view.ClassroomActivity;
import com.belsario.classroom.view.DetailActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Free classroom against the in-process stand-in: the three lists, the form, the query, retry, back. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {

    /**
     * Tables are emptied before the page opens, so its first load already sees them empty;
     * emptying them later would not change what it shows.
     */
    private static Application open(String... emptyTables) throws Exception {
        Application app = AppHost.prepare("mh", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "mh");
        for (String t : emptyTables) {
            AppHost.server.data().rows(t).clear();
        }
        AppHost.open(new Intent(app, ClassroomActivity.class));
        AppHost.waitForServer(1000);
        return app;
    }

    private static String text(String id) {
        return ((TextView) AppHost.view(id)).getText().toString();
    }

    /**
     * Finds the text view by resource name inside the given loading view, resolving the id at run
     * time from the com.belsario package.
     */
    private static String loadingText(String id) {
        return ((TextView) AppHost.view(id).findViewById(AppHost.current().getResources()
                .getIdentifier("tv_page_inner_loading_text", "id", "com.belsario"))).getText().toString();
    }

    /** Opens the picker behind the view and taps its row. */
    private static void pick(String id, int row) {
        AppHost.view(id).performClick();
        // Takes the list from the newest popup window the application shows; the row number is
        // passed as both position and id.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(AppHost.current().getResources().getIdentifier("lv_func", "id", "com.belsario"));
        list.performItemClick(null, row, row);
    }

    /** Row texts "name|usage|seats" of the detail list. */
    private static String rows() {
        ListView list = (ListView) AppHost.view("lv_classroom_detail_list");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // getView(i, null, list) builds each row from the adapter, so rows outside the visible
            // area are included too.
            View v = list.getAdapter().getView(i, null, list);
            TextView usage = (TextView) v.findViewById(R.id.tv_classrrom_time);
            sb.append(((TextView) v.findViewById(R.id.tv_classroom_name)).getText()).append('|')
                    .append(usage.getVisibility() == View.VISIBLE ? usage.getText() : "").append('|')
                    .append(((TextView) v.findViewById(R.id.iv_classroom_count)).getText()).append('\n');
        }
        return sb.toString();
    }

    private static void query() throws Exception {
        AppHost.view("btn_classroom_query").performClick();
        // The detail page is put in front before its data load is awaited.
        AppHost.follow();
        AppHost.waitForServer(1000);
    }

    /**
     * Starts from tomorrow, so it never returns today: from a Monday it gives the Monday seven
     * days later, and from a Wednesday it adds 5 days.
     */
    private static Calendar nextMonday() {
        Calendar c = Calendar.getInstance();
        do {
            c.add(Calendar.DATE, 1);
        } while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        return c;
    }

    @Test
    public void openLoadsTheListsAndPresetsTheFirstOfEach() throws Exception {
        open();
        assertEquals(View.VISIBLE, AppHost.view("classroom_info_query_input").getVisibility());
        assertEquals("上午", text("classroom_query_tv_time"));
        assertEquals("本部校区", text("classroom_query_tv_position"));
        assertEquals("多媒体教室", text("classroom_query_tv_type"));
        // %tF gives yyyy-MM-dd; startsWith allows the shown date to carry more text after it.
        assertTrue(text("classroom_query_tv_date").startsWith(String.format("%tF", Calendar.getInstance())));
    }

    @Test
    public void aPageOpenedAgainWhileTheListsLoadGetsThem() throws Exception {
        Application app = AppHost.prepare("mh", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "mh");
        // The 500 ms delay keeps the category list loading while the page is opened, closed and
        // opened again; the reopened page must still receive it.
        AppHost.server.register("IClassroomCategory", p -> {
            Thread.sleep(500);
            return "<rows><row><jslbdm>01</jslbdm><jslbmc>多媒体教室</jslbmc></row></rows>";
        });
        AppHost.launch();
        AppHost.waitForServer(1000);
        AppHost.open(new Intent(app, ClassroomActivity.class));
        AppHost.back();
        AppHost.open(new Intent(app, ClassroomActivity.class));
        AppHost.waitForServer(1000);
        assertEquals(View.VISIBLE, AppHost.view("classroom_info_query_input").getVisibility());
        assertEquals("多媒体教室", text("classroom_query_tv_type"));
    }

    @Test
    public void anEmptyListShowsTheNoDataText() throws Exception {
        // With no classroom types the form stays hidden and the loading area shows the no-data
        // string.
        Application app = open("classroom_types");
        assertEquals(View.GONE, AppHost.view("classroom_info_query_input").getVisibility());
        assertEquals(app.getString(R.string.str_tv_common_no_data_text), loadingText("classroom_info_loading"));
    }

    @Test
    public void pickDateFromTodayAndOptionsThenQueryShowsTheFreeRooms() throws Exception {
        open();
        AppHost.view("classroom_query_date").performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // Only the day part is compared: the picker's minimum date must be today.
        assertEquals(String.format("%tF", today), String.format("%tF", dialog.getDatePicker().getMinDate()));
        Calendar monday = nextMonday();
        dialog.updateDate(monday.get(Calendar.YEAR), monday.get(Calendar.MONTH), monday.get(Calendar.DATE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.follow();
        assertTrue(text("classroom_query_tv_date").startsWith(String.format("%tF", monday)));
        // Row 1 of the time picker is the afternoon choice asserted below; position and type take
        // their first rows.
        pick("classroom_query_time", 1);
        pick("classroom_position", 0);
        pick("classroom_type", 0);
        assertEquals("下午", text("classroom_query_tv_time"));
        query();
        assertTrue(AppHost.current() instanceof DetailActivity);
        // A101 has 大学英语 on Monday afternoons; A102's Monday class is in the morning
        assertEquals("教一102|上午 高等数学| 座位数 80\nA105|| 座位数 90\n", rows());
    }

    @Test
    public void aQueryWithoutFreeRoomsShowsTheNoDataText() throws Exception {
        Application app = open();
        // This position and type together match no free room in the data, so the detail page shows
        // no-data.
        pick("classroom_position", 1);
        pick("classroom_type", 2);
        query();
        assertEquals(app.getString(R.string.str_tv_common_no_data_text), loadingText("detail_loading"));
    }

    @Test
    public void aFailedQueryShowsTheErrorAndATapRetries() throws Exception {
        Application app = open();
        // With the server off the query fails: the loading area shows the error text and the list
        // is hidden. A tap on the loading area after the server is back retries the query.
        AppHost.server(false);
        query();
        assertEquals(app.getString(R.string.str_tv_get_data_err_text), loadingText("detail_loading"));
        assertEquals(View.GONE, AppHost.view("lv_classroom_detail_list").getVisibility());
        AppHost.server(true);
        AppHost.view("detail_loading").performClick();
        AppHost.waitForServer(1000);
        assertEquals(View.VISIBLE, AppHost.view("lv_classroom_detail_list").getVisibility());
        assertFalse(rows().isEmpty());
    }

    @Test
    public void backLeavesTheDetailThenThePage() throws Exception {
        open();
        query();
        AppHost.view("b_back").performClick();
        assertTrue(AppHost.follow() instanceof ClassroomActivity);
        AppHost.back();
        // After the detail page and then this page are closed, no activity is left in front.
        assertEquals(null, AppHost.current());
    }
}

/*
 * Drives the school scenery list and photo detail under Robolectric, and signs in a student before
 * each test. open() starts the list with its title extras and waits for the type list and the
 * first type's thumbnails. grid() and hint() then search the pager's pages, kept in no fixed
 * order, for the one shown. Tests tap tabs, load the next page through an idle scroll at the end,
 * open a photo and page through its type. They also break the server address or stop the server to
 * check error hints and retries.
 */
package com.belsario.scenery;

import static com.belsario.AppHost.current;
import static com.belsario.AppHost.view;
import static com.belsario.AppHost.waitForServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.core.util.AppUtils;
import com.belsario.schoolscenery.R;
import com.belsario.schoolscenery.business.schoolscenery.view.SchoolSceneryDetail;
import com.belsario.schoolscenery.business.schoolscenery.view.SchoolSceneryListPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SceneryTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.prepare("mh", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "mh");
    }

    private SchoolSceneryListPage open() throws Exception {
        AppHost.open(new Intent(app, SchoolSceneryListPage.class).putExtra("title", "校园风景").putExtra("StrName", "校园风景"));
        waitForServer(800);
        return (SchoolSceneryListPage) current();
    }

    /** The grid of the selected type's page. */
    private GridView grid() {
        ViewPager pager = (ViewPager) view("vp_sceneryTypeList");
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = pager.getChildAt(i).findViewById(R.id.gv_scenery);
            // A page counts when its grid has an adapter and the grid and its ancestors are
            // visible; otherwise the AssertionError fails the test.
            if (grid.getAdapter() != null && grid.isShown()) {
                return grid;
            }
        }
        throw new AssertionError("no grid shown");
    }

    private static int imageWidth(View v, int id) {
        // Reads the width of the bitmap the ImageView holds, which tells a downloaded picture from
        // the placeholder.
        return ((BitmapDrawable) ((ImageView) v.findViewById(id)).getDrawable()).getBitmap().getWidth();
    }

    /** The hint of the type page that shows one (the pager holds its pages in no fixed order). */
    private String hint() {
        ViewPager pager = (ViewPager) view("vp_sceneryTypeList");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            String text = ((TextView) p.findViewById(R.id.tv_page_inner_loading_text)).getText().toString();
            // Only a visible loading view with non-empty text counts; null is returned when none
            // does, which fails the equality checks.
            if (p.findViewById(R.id.ll_scenerylist_page_inner_loading).getVisibility() == View.VISIBLE && !text.isEmpty()) {
                return text;
            }
        }
        return null;
    }

    private void tab(int i) {
        ((ViewGroup) view("ll_common_horizontal_slide_nav_container")).getChildAt(i).performClick();
    }

    @Test
    public void typesAsTabsAndTheSelectedTypesThumbnails() throws Exception {
        SchoolSceneryListPage page = open();
        assertEquals(3, ((ViewGroup) view("ll_common_horizontal_slide_nav_container")).getChildCount());
        GridView grid = grid();
        // The first type's first page holds 20 sights.
        assertEquals(20, grid.getCount());
        // downloaded from the stand-in: its pictures are 48 wide, the placeholder 40
        assertEquals(48, imageWidth(grid.getAdapter().getView(19, null, grid), R.id.iv_sceneryImage));
        tab(1);
        waitForServer(500);
        // The second type has 4 sights, and getSightTitle reads from the selected type.
        assertEquals(4, grid().getCount());
        assertEquals("春日樱花", page.getSightTitle(0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageWithoutRepeats() throws Exception {
        SchoolSceneryListPage page = open();
        GridView grid = grid();
        // Selecting the last of the 20 items puts the grid at its end.
        grid.setSelection(19);
        waitForServer(100);
        // Robolectric does not scroll the grid, so the idle state is sent to the page's listener
        // by hand; at the end of the grid this loads the next page.
        page.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitForServer(500);
        // 20 + 3 = 23: the three new sights are appended, position 19 keeps its old title, and the
        // first new sight sits at 20.
        assertEquals(23, grid.getCount());
        assertEquals("游泳馆", page.getSightTitle(19));
        assertEquals("北门", page.getSightTitle(20));
    }

    @Test
    public void tapOnTheErrorRetries() throws Exception {
        // Port 1 on the loopback address takes no connections, so the first calls fail.
        AppUtils.saveServerAddress("http://127.0.0.1:1", app);
        open();
        assertEquals(app.getString(R.string.str_tv_get_data_err_text), ((TextView) view("tv_page_inner_loading_text")).getText().toString());
        // Pointing the app back at the running server lets the tap on the type loading view
        // reload.
        AppUtils.saveServerAddress(AppHost.server.baseUrl(), app);
        view("ll_scenerytype_page_inner_loading").performClick();
        waitForServer(800);
        assertEquals(20, grid().getCount());
    }

    @Test
    public void thumbnailOpensThePhotoAndPagesThroughTheType() throws Exception {
        open();
        GridView grid = grid();
        grid.performItemClick(null, 1, 1);
        // follow returns the started detail page.
        SchoolSceneryDetail detail = (SchoolSceneryDetail) AppHost.follow();
        waitForServer(500);
        assertEquals("图书馆", ((TextView) view("tv_sceneryTitle")).getText().toString());
        ViewPager photos = (ViewPager) view("vf_img");
        // The photo pager holds all 20 sights of the type and opens at position 1.
        assertEquals(20, photos.getAdapter().getCount());
        assertEquals(48, detail.getBitmap(1).getWidth());
        // Paging to position 2 changes the title and loads that photo as well.
        photos.setCurrentItem(2);
        waitForServer(500);
        assertEquals("主楼", ((TextView) view("tv_sceneryTitle")).getText().toString());
        assertTrue(detail.hasBitmap(2));
    }

    @Test
    public void aTypeWithoutSightsSaysSo() throws Exception {
        open();
        tab(2);
        waitForServer(500);
        assertEquals(app.getString(R.string.str_tv_no_schoolscenery_data_text), hint());
    }

    @Test
    public void stoppedServerShowsAnErrorOnTheSelectedType() throws Exception {
        open();
        // The server stops after the first type has loaded, so only the second type's call fails;
        // it shows the error hint in that page and a timeout toast.
        AppHost.server.stop();
        tab(1);
        waitForServer(500);
        assertEquals(app.getString(R.string.str_tv_get_data_err_text), hint());
        assertEquals("网络连接超时!", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks the attachment download page and the library card page, with files and records served
 * in-process. Download tests build the page directly and then poll the main looper until it
 * finishes, so the viewer intent it starts can still be read from the application. Library card
 * tests sign in first and open their page through AppHost. The static app field is set by each
 * test before any helper uses it, and a restarted server needs its new address written into the
 * app's preferences before a retry tap can reach it.
 */
package com.belsario.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.R;
import com.belsario.book.view.BookCardActivity;
import com.belsario.core.util.AppUtils;
import com.belsario.filedownload.business.filedownload.view.FileDownLoadPage;
import com.belsario.standin.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Attachment download and the library card against the in-process stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    /**
     * Set at the start of each test by AppHost.prepare and read by the helpers for the context,
     * resources and started intents.
     */
    private static Application app;

    /** Opens the page as the detail pages start it (built directly: AppHost.follow would take the viewer intent it starts). */
    private static Activity download(String id, String name) {
        Intent intent = new Intent(app, FileDownLoadPage.class).putExtra("id", id).putExtra("name", name);
        // setup takes the activity through create, start and resume, so the page is running and
        // its download proceeds without further calls.
        return Robolectric.buildActivity(FileDownLoadPage.class, intent).setup().get();
    }

    /** Runs the main looper until the page has finished (not following, so the viewer intent it started can be read). */
    private static Intent viewerOf(Activity page) throws InterruptedException {
        // Bounded at 500 rounds of a looper idle plus a 20 ms sleep, about 10 s of sleeping in
        // all, so a page that never finishes returns whatever was started instead of hanging.
        for (int i = 0; i < 500 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Takes the next intent the application recorded as started, or null when none was
        // started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(View root, String id) {
        return ((TextView) root.findViewById(app.getResources().getIdentifier(id, "id", "com.belsario"))).getText().toString();
    }

    private static BookCardActivity card() throws Exception {
        // The title extra is what the page shows in tv_title, as the list test asserts.
        return (BookCardActivity) AppHost.open(new Intent(app, BookCardActivity.class).putExtra("title", "图书查询"));
    }

    private static void signedIn() throws Exception {
        // The library card tests need a signed-in user and prepare with "mh", whereas the download
        // tests only prepare with "oa".
        app = AppHost.prepare("mh", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "mh");
    }

    @Test
    public void anAttachmentIsDownloadedSavedAndOpenedThenOpenedAgainWithoutDownloading() throws Exception {
        app = AppHost.prepare("oa", "oa");
        Activity page = download("101", "放假安排.doc");
        assertEquals("放假安排.doc", text(page.getWindow().getDecorView(), "tv_file_download_filename"));
        ImageView icon = (ImageView) page.findViewById(R.id.iv_file_download_ico);
        // The icon is compared by the drawable resource it was created from; for a .doc name that
        // resource is doc_lager.
        assertEquals(R.drawable.doc_lager, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Intent viewer = viewerOf(page);
        // The saved name is the id, then "_-", then the shown name, so id 101 with this name gives
        // 101_-放假安排.doc in the cache directory's Attachment folder.
        File saved = new File(app.getCacheDir(), "Attachment/101_-放假安排.doc"); // no SD card here
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(Uri.fromFile(saved), viewer.getData());
        byte[] stored = Files.readAllBytes(Paths.get("stubs/server/data/files/101"));
        // The saved bytes must match the server's stored file; both sides are decoded as UTF-8
        // only so they can be compared as strings.
        assertEquals(new String(stored, "UTF-8"), new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        // The bar's final progress equals the stored file's length in bytes.
        assertEquals(stored.length, ((android.widget.ProgressBar) page.findViewById(R.id.pb_tv_file_download_progress)).getProgress());

        // Overwriting the saved file with a marker reveals whether the second open fetches it
        // again: the viewer gets the same path and the marker survives, so an existing file is
        // opened as it is.
        AppUtils.writeFile(saved.getParent(), saved.getName(), "kept");
        assertEquals(Uri.fromFile(saved), viewerOf(download("101", "放假安排.doc")).getData());
        assertEquals("kept", AppUtils.readFile(saved.getParent(), saved.getName()));
    }

    @Test
    public void aZeroSizeFileShowsItsMessageAndBackLeaves() throws Exception {
        app = AppHost.prepare("oa", "oa");
        Activity page = download("103", "考场安排.pdf");
        AppHost.waitForServer(300);
        assertEquals("文件大小为0!", ShadowToast.getTextOfLatestToast());
        // A zero-size file is reported by a toast, opens no viewer and leaves no file behind.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new File(app.getCacheDir(), "Attachment/103_-考场安排.pdf").exists());
        page.findViewById(R.id.bt_file_download_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedDownloadShowsItsMessage() throws Exception {
        app = AppHost.prepare("oa", "oa");
        // Stopping the server before the page is built makes its very first request fail.
        AppHost.server.stop();
        download("101", "放假安排.doc");
        AppHost.waitForServer(300);
        assertEquals("文件下载失败!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLibraryCardListsTheLoansPageByPageAndGoesBack() throws Exception {
        signedIn();
        BookCardActivity page = card();
        AppHost.waitForServer(300);
        assertEquals("图书查询", text(page.getWindow().getDecorView(), "tv_title"));
        ListView list = (ListView) AppHost.view("lv_bookcard_list");
        // The count is one view before the loans (the first loan sits at position 1), ten loans
        // and one view after them.
        assertEquals(1 + 10 + 1, list.getCount());
        View overdue = list.getAdapter().getView(1, null, list);
        assertEquals("红楼梦", text(overdue, "tv_bookcard_list_item_bookname"));
        assertEquals("2013-11-20 至 2013-12-20", text(overdue, "btn_busschedule_subscribe_date"));
        ImageView state = (ImageView) overdue.findViewById(R.id.iv_bookcard_list_item_state_ico);
        // Row 1 is overdue and its state icon's background comes from book_prompt_cqwh, while row
        // 3 has its state icon hidden.
        assertEquals(R.drawable.book_prompt_cqwh, shadowOf(state.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, list.getAdapter().getView(3, null, list).findViewById(R.id.iv_bookcard_list_item_state_ico).getVisibility());

        // Selecting the last position and idling the looper lays out the end of the list; the
        // page's scroll listener is then called directly with SCROLL_STATE_IDLE, which requests
        // the next page.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        page.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppHost.waitForServer(300);
        // After the second page the trailing view is gone and twelve loans follow the leading
        // view, the last of them at position 12.
        assertEquals(1 + 12, list.getCount());
        assertEquals("平凡的世界", text(list.getAdapter().getView(12, null, list), "tv_bookcard_list_item_bookname"));

        AppHost.view("b_back").performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedLoadShowsItsMessageAndATapRetries() throws Exception {
        signedIn();
        AppHost.server.stop();
        BookCardActivity page = card();
        AppHost.waitForServer(300);
        assertEquals(app.getString(R.string.str_tv_book_getrecord_fail), text(page.getWindow().getDecorView(), "tv_page_inner_loading_text"));
        ListView list = (ListView) AppHost.view("lv_bookcard_list");
        // On failure the list is INVISIBLE and the loading panel's text carries the failure
        // string.
        assertEquals(View.INVISIBLE, list.getVisibility());

        // A new server is started and its base URL is stored under KEY_SERVER_ADDRESS; commit
        // writes synchronously, so the retry already sees the new address.
        AppHost.server = StandInServer.start(0);
        app.getSharedPreferences(AppUtils.PREFS, Context.MODE_PRIVATE).edit()
                .putString(AppUtils.KEY_SERVER_ADDRESS, AppHost.server.baseUrl()).commit();
        // Tapping the loading panel retries, and on success the list turns visible with the same 1
        // + 10 + 1 views as a first load.
        AppHost.view("booksloading").performClick();
        AppHost.waitForServer(300);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1 + 10 + 1, list.getCount());
    }
}

/*
 * Tests the mailbox pages of one signed-in account against the in-process server, whose data the
 * tests change and inspect directly. inbox() prepares the host, signs in and opens the list.
 * settle() then runs the main looper until no SoapRequest thread is left, so checks after it see
 * loaded rows. The list, folder menu, edit mode, long-press menu and detail page are driven by
 * clicks or by calling the page's callbacks. Results are checked both on screen and in the
 * server's mail rows.
 */
package com.belsario.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.email.business.email.parser.EmailXmlParser;
import com.belsario.email.business.email.view.EmailDetailPage;
import com.belsario.email.business.email.view.EmailEditPage;
import com.belsario.email.business.email.view.EmailListPage;
import com.belsario.core.util.AppUtils;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.filedownload.business.filedownload.view.FileDownLoadPage;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mailbox, its folders and the mail detail of student1 against the in-process stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmailTest {

    static EmailListPage inbox() throws Exception {
        AppHost.prepare("oa", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "oa");
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), EmailListPage.class));
        // settle returns the page in front, which here is the list page.
        return (EmailListPage) settle();
    }

    /** Runs the app until no SoapRequest is under way, letting frames pass so that lists lay out their rows. */
    static Activity settle() throws Exception {
        // Ten seconds caps the loop even if a request never ends.
        long end = System.currentTimeMillis() + 10000;
        // Two rounds in a row must pass with no request thread before the loop ends; a round that
        // still sees one resets the count to 0.
        for (int quiet = 0; quiet < 2 && System.currentTimeMillis() < end;) {
            AppHost.waitForServer(50);
            // Advancing the main looper's clock by 50 ms each round lets posted callbacks and
            // layout passes run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Matching on the class name prefix also catches nested or anonymous classes declared
            // in SoapRequest, whose names begin with it.
            quiet = Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.getClass().getName().startsWith(SoapRequest.class.getName())) ? 0 : quiet + 1;
        }
        // The page returned is the one now in front, so a settle after a click that opens a page
        // returns that page.
        return AppHost.follow();
    }

    static ListAdapter rows() {
        ListAdapter a = ((ListView) AppHost.current().findViewById(R.id.lv_inBoxList)).getAdapter();
        // Unwraps a header or footer wrapper so the count covers mail rows only.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static View rowView(int pos, int id) {
        ListView list = (ListView) AppHost.current().findViewById(R.id.lv_inBoxList);
        // Builds a fresh row view from the list's own adapter, so pos is a list position.
        return list.getAdapter().getView(pos, null, list).findViewById(id);
    }

    static void row(int pos) {
        ListView list = (ListView) AppHost.current().findViewById(R.id.lv_inBoxList);
        list.performItemClick(null, pos, 0);
    }

    static String text(String id) {
        return ((TextView) AppHost.view(id)).getText().toString();
    }

    /** The number of student1's mails in a folder of the stand-in. */
    static long count(String folder) {
        // Filters first by owner, then by folder name; count("sent") is 1 before any send.
        return AppHost.server.data().select("mails", "owner", "student1").stream().filter(m -> folder.equals(m.get("folder"))).count();
    }

    static Map<String, String> mail(String id) {
        // Gives null once the mail is gone, which the delete tests assert.
        return AppHost.server.data().find("mails", "id", id);
    }

    @Test
    public void opensTheInboxNewestFirstWithReadAndAttachmentMarks() throws Exception {
        inbox();
        assertEquals("收件箱", text("tv_mailfunc"));
        // Four seeded inbox mails, with the newest at position 0.
        assertEquals(4, rows().getCount());
        assertEquals("周末活动", ((TextView) rowView(0, R.id.tv_content)).getText().toString());
        // unread; read without attachment; read with attachment
        assertEquals(View.VISIBLE, rowView(0, R.id.iv_isRead).getVisibility());
        assertEquals(View.INVISIBLE, rowView(3, R.id.iv_isRead).getVisibility());
        assertEquals(View.INVISIBLE, rowView(3, R.id.iv_atta).getVisibility());
        assertEquals(View.VISIBLE, rowView(2, R.id.iv_atta).getVisibility());
    }

    @Test
    public void switchesFolderFromTheTitleMenu() throws Exception {
        EmailListPage page = inbox();
        // Menu index 1 is the drafts folder and index 2 the sent folder, as the titles checked
        // below show.
        page.onDropMenuSelected(1);
        settle();
        assertEquals("草稿箱", text("tv_mailfunc"));
        assertEquals(1, rows().getCount());
        page.onDropMenuSelected(2);
        settle();
        assertEquals("发件箱", text("tv_mailfunc"));
        assertEquals("请假申请", ((TextView) rowView(0, R.id.tv_content)).getText().toString());
    }

    @Test
    public void refreshShowsANewMail() throws Exception {
        inbox();
        // The test expects this mail at the top of the list after the reload, as the newest.
        AppHost.server.data().add("mails", Map.of("id", "20", "owner", "student1", "folder", "inbox", "from", "teacher1",
                "to", "student1", "subject", "新通知", "body", "x", "date", "2014-02-01 08:00:00", "read", "0"));
        AppHost.current().findViewById(7).performClick();
        settle();
        assertEquals(5, rows().getCount());
        assertEquals("新通知", ((TextView) rowView(0, R.id.tv_content)).getText().toString());
    }

    @Test
    public void footerLoadsTheNextPage() throws Exception {
        AppHost.prepare("oa", "oa");
        // Ten extra inbox mails, ids 30 to 39, are added before sign-in, making fourteen with the
        // four seeded ones. The first page shows ten and the footer loads the other four.
        for (int i = 30; i < 40; i++) {
            AppHost.server.data().add("mails", Map.of("id", "" + i, "owner", "student1", "folder", "inbox", "from", "student2",
                    "to", "student1", "subject", "通知" + i, "body", "x", "date", "2014-03-01 08:" + i + ":00", "read", "1"));
        }
        AppHost.signIn("student1", "123456", "张三", "XS", "oa");
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), EmailListPage.class));
        settle();
        assertEquals(10, rows().getCount());
        AppHost.view("rl_email_list_more").performClick();
        settle();
        assertEquals(14, rows().getCount());
    }

    @Test
    public void editModeDeletesTheTickedMailAfterConfirming() throws Exception {
        inbox();
        AppHost.current().findViewById(5).performClick(); // 编辑
        // Row 1 is mail id 1. Ticking it and confirming the delete removes it from the server and
        // leaves three rows.
        row(1);
        AppHost.current().findViewById(11).performClick(); // 删除
        AppHost.view("bt_exit_dialog_ok").performClick();
        settle();
        assertEquals(3, rows().getCount());
        assertNull(mail("1"));
        // The edit control shows again, so edit mode has ended.
        assertEquals(View.VISIBLE, AppHost.current().findViewById(5).getVisibility());
    }

    @Test
    public void editModeMarksTheTickedMailRead() throws Exception {
        EmailListPage page = inbox();
        AppHost.current().findViewById(5).performClick();
        row(1);
        AppHost.current().findViewById(12).performClick(); // 标记为已读
        settle();
        assertEquals("1", mail("1").get("read"));
        // Only the ticked mail changes; mail 2, at row 0, stays unread.
        assertEquals("0", mail("2").get("read"));
        // the cached inbox still parses and holds the mark; the mails kept in memory are the right ones
        String cache = AppUtils.readFile(AppUtils.getCacheRoot(page) + "student1/email/", "inbox");
        assertEquals(1, EmailXmlParser.parse(cache).getMails().stream().filter(m -> ((com.belsario.email.business.email.model.Email) m).getReadFlag() == 0).count());
        page.onDropMenuSelected(1);
        settle();
        // No settle follows, so the rows checked are the ones the page shows straight away on
        // returning to the inbox.
        page.onDropMenuSelected(0);
        assertEquals(View.VISIBLE, rowView(0, R.id.iv_isRead).getVisibility());
        assertEquals(View.INVISIBLE, rowView(1, R.id.iv_isRead).getVisibility());
    }

    @Test
    public void longPressMenuDeletesAll() throws Exception {
        EmailListPage page = inbox();
        // Calls the list callback directly for a long press on row 0, then picks menu item 1.
        page.onItemLongClick((ListView) AppHost.view("lv_inBoxList"), null, 0, 0);
        page.onItemSelected(1); // 删除全部
        AppHost.view("bt_exit_dialog_ok").performClick();
        settle();
        // Every inbox mail of the account is gone, and the list shows its empty text.
        assertEquals(0, count("inbox"));
        assertEquals("暂无邮件", text("tv_page_inner_loading_text"));
    }

    @Test
    public void opensAMailWithItsRowsAndStepsThroughTheFolder() throws Exception {
        inbox();
        // Row 3 is the oldest inbox mail, so the detail title reads 4/4.
        row(3);
        Activity detail = settle();
        assertTrue(detail instanceof EmailDetailPage);
        assertEquals("作业提交", text("tv_detail_theme"));
        assertEquals("王老师", text("tv_detail_sender"));
        assertEquals("张三", text("tv_detail_receiver"));
        assertEquals("李四", text("tv_detail_cc"));
        assertEquals("2013-12-20 16:00", text("tv_detail_receiver_date"));
        // The body is checked as the data last loaded into the WebView.
        assertEquals("请在周五前提交实验报告。", shadowOf((WebView) AppHost.view("wv_detail_content")).getLastLoadDataWithBaseURL().data);
        assertEquals("4/4", text("tv_detail_title"));
        // One tap on the toggle shows the cc row and a second hides it.
        AppHost.view("ll_showdetailorhide").performClick();
        assertEquals(View.VISIBLE, AppHost.view("ll_cc").getVisibility());
        AppHost.view("ll_showdetailorhide").performClick();
        assertEquals(View.GONE, AppHost.view("ll_cc").getVisibility());
        AppHost.view("bt_email_detail_upward").performClick();
        settle();
        assertEquals("3/4", text("tv_detail_title"));
        // This mail has attachments, so its theme carries a marker that is stripped before
        // comparing.
        assertEquals("课程资料", text("tv_detail_theme").trim().replace("  [isAtts]", ""));
    }

    @Test
    public void deletesFromTheDetailPage() throws Exception {
        inbox();
        row(0);
        settle();
        AppHost.view("btn_delete").performClick();
        AppHost.view("bt_exit_dialog_ok").performClick();
        settle();
        assertNull(mail("2"));
        // After the newest mail is deleted from its detail page, the page moves on to the next
        // one, now first of three.
        assertEquals("1/3", text("tv_detail_title"));
        assertEquals("期末考试安排", text("tv_detail_theme"));
    }

    @Test
    public void replyReplyAllForwardAndNewOpenThePrefilledEditor() throws Exception {
        inbox();
        row(3);
        settle();
        // Each row gives a button id, the expected subject and the expected first To chip. Only a
        // reply checks a chip, and back returns to the detail page between buttons.
        String[][] expect = {{"btn_reply", "RE:作业提交", "王老师  X"}, {"btn_replyAll", "RE:作业提交", null},
                {"btn_forward", "FW:作业提交", null}, {"btn_newEmail", "", null}};
        for (String[] e : expect) {
            AppHost.view(e[0]).performClick();
            assertTrue(AppHost.follow() instanceof EmailEditPage);
            assertEquals(e[1], text("et_emailtitle"));
            if (e[2] != null) {
                ViewGroup to = (ViewGroup) ((ViewGroup) AppHost.view("ll_emailedit_inner_recipients")).getChildAt(1);
                assertEquals(e[2], ((TextView) to.getChildAt(1)).getText().toString());
            }
            AppHost.back();
        }
    }

    @Test
    public void attachmentGoesToTheDownloadPage() throws Exception {
        inbox();
        row(2);
        settle();
        ((ViewGroup) AppHost.view("ll_atts")).getChildAt(0).performClick();
        // Tapping the first attachment view starts the download page with the file name as both
        // the id and the name extra.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FileDownLoadPage.class.getName(), next.getComponent().getClassName());
        assertEquals("ziliao.txt", next.getStringExtra("id"));
        assertEquals("ziliao.txt", next.getStringExtra("name"));
    }

    @Test
    public void aDraftOpensInTheEditor() throws Exception {
        EmailListPage page = inbox();
        page.onDropMenuSelected(1);
        settle();
        // Opening a draft goes to the editor, with its subject prefixed and its body filled in.
        row(0);
        settle();
        assertEquals("(草稿) 复习资料", text("et_emailtitle"));
        assertEquals("复习资料整理中……", text("et_emailcontent"));
    }

    @Test
    public void aFailedLoadSaysSo() throws Exception {
        AppHost.prepare("oa", "oa");
        // The server is stopped before sign-in, so the first load fails and a timeout toast is
        // shown.
        AppHost.server.stop();
        AppHost.signIn("student1", "123456", "张三", "XS", "oa");
        AppHost.open(new Intent(RuntimeEnvironment.getApplication(), EmailListPage.class));
        settle();
        assertEquals("网络连接超时!", ShadowToast.getTextOfLatestToast());
    }
}

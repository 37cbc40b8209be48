/*
 * Tests writing mail under Robolectric: each test opens the signed-in inbox, taps the compose
 * control and continues in the editor. The recipient picker is a separate page. The tests hand its
 * answer to the editor themselves through receiveResult, using either the picker's own result
 * intent or one built by hand. Sends and draft saves are checked both by toast text and by
 * counting rows in the in-process server's data.
 */
package com.belsario.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.email.business.email.view.EmailEditPage;
import com.belsario.email.business.email.view.EmailListPage;
import com.belsario.email.business.email.view.EmailReceiverListPage;
import com.belsario.email.common.cache.EmailAppState;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Writing mail: compose, the recipient picker, send, save to drafts. */
@RunWith(RobolectricTestRunner.class)
public class EmailComposeTest {

    private EmailListPage list;

    @Before
    public void compose() throws Exception {
        // EmailAppState is reached through getInstance, so its contact nodes are replaced with an
        // empty list before each test and no contact tree from an earlier test is left in it.
        EmailAppState.getInstance().contactNodes = new ArrayList();
        list = EmailTest.inbox();
        list.findViewById(8).performClick(); // 写邮件
        AppHost.follow();
    }

    static void type(String id, String text) {
        ((TextView) AppHost.view(id)).setText(text);
    }

    /**
     * Clicks the row with id 0 and then settles, since a tick, drill-down or search may start a
     * request.
     */
    static void row(int pos) throws Exception {
        ((ListView) AppHost.view("listView1")).performItemClick(null, pos, 0);
        EmailTest.settle();
    }

    static int rows() {
        return ((ListView) AppHost.view("listView1")).getAdapter().getCount();
    }

    /** The chips of the editor's To list. */
    static int toChips() {
        // The To list is the second child of the recipients layout, and its first child is not a
        // chip. So one chip gives two children and a count of 1.
        return ((ViewGroup) ((ViewGroup) AppHost.view("ll_emailedit_inner_recipients")).getChildAt(1)).getChildCount() - 1;
    }

    /** Hands the picker's answer back to the editor, as Android does. */
    static void pick(Activity editor, Intent data) {
        // Delivers data with request code 2 and an intent naming the picker, the way a finished
        // picker's result reaches the editor.
        shadowOf(editor).receiveResult(new Intent(editor, EmailReceiverListPage.class), 2, data);
    }

    @Test
    public void composeOpensAnEmptyEditor() {
        assertTrue(AppHost.current() instanceof EmailEditPage);
        assertEquals("新邮件", EmailTest.text("tv_emailedittitle"));
        assertEquals("", EmailTest.text("et_emailtitle"));
        assertEquals(0, toChips());
    }

    @Test
    public void pickerDrillsDownTicksAndAddsTheChosen() throws Exception {
        Activity editor = AppHost.current();
        AppHost.view("b_emailrecipientsadd").performClick();
        Activity picker = EmailTest.settle();
        assertEquals(3, rows()); // 计算机学院, 外国语学院, 校办
        row(0);
        // Opening the first row inserts its two children below it, so three rows become five.
        assertEquals(5, rows()); // + 计算机科学与技术系, 王老师
        row(2); // tick 王老师
        row(1); // into 计算机科学与技术系
        // Inside the department only its own rows are listed. b_back returns to the five-row
        // level, and the tick made there survives, as the single chip later shows.
        assertEquals(2, rows());
        AppHost.view("b_back").performClick();
        EmailTest.settle();
        assertEquals(5, rows());
        AppHost.view("b_add").performClick();
        // The result is read from the picker before follow leaves it, then fed to the editor. The
        // editor shows one chip: the name, two spaces and X.
        Intent data = shadowOf(picker).getResultIntent();
        AppHost.follow();
        pick(editor, data);
        assertEquals(1, toChips());
        assertEquals("王老师  X", ((TextView) ((ViewGroup) ((ViewGroup) AppHost.view("ll_emailedit_inner_recipients")).getChildAt(1)).getChildAt(1)).getText().toString());
    }

    @Test
    public void aSendTheServerCannotAnswerSaysSo() throws Exception {
        Activity editor = AppHost.current();
        AppHost.view("b_emailrecipientsadd").performClick();
        // Takes the picker's start intent without running the picker; the editor then gets a
        // result the test built.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        pick(editor, new Intent().putExtra("idList", new String[] {"2-teacher1"}).putExtra("nameList", new String[] {"王老师"}));
        type("et_emailtitle", "实验报告");
        AppHost.server.register("sendMail", p -> "执行错误");
        AppHost.view("b_emaileditsend").performClick();
        EmailTest.settle();
        assertEquals("网络协议出错!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerSearchFindsAPerson() throws Exception {
        AppHost.view("b_emailcopytoadd").performClick();
        Activity picker = EmailTest.settle();
        type("et_addcontact_search", "李");
        AppHost.view("ib_search_contact").performClick();
        EmailTest.settle();
        assertEquals(1, rows());
        row(0);
        AppHost.view("b_add").performClick();
        // The single search hit, once ticked and added, comes back as the first id in idList.
        assertEquals("2-student2", shadowOf(picker).getResultIntent().getStringArrayExtra("idList")[0]);
    }

    @Test
    public void sendStoresTheMailAndTheListRefreshes() throws Exception {
        Activity editor = AppHost.current();
        AppHost.view("b_emailrecipientsadd").performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A person and a group are picked together.
        pick(editor, new Intent().putExtra("idList", new String[] {"2-teacher1", "1-02"}).putExtra("nameList", new String[] {"王老师", "外国语学院"}));
        type("et_emailtitle", "实验报告");
        type("et_emailcontent", "王老师：\n报告已提交。");
        AppHost.view("b_emaileditsend").performClick();
        EmailTest.settle();
        assertEquals("邮件发送成功", ShadowToast.getTextOfLatestToast());
        // The account's sent folder held one mail before, so it holds two now.
        assertEquals(2, EmailTest.count("sent"));
        // Each listed account must hold an unread inbox copy with this subject; findFirst().get()
        // fails the test if none exists.
        for (String account : new String[] {"teacher1", "student2"}) {
            Map<String, String> copy = AppHost.server.data().select("mails", "owner", account).stream()
                    .filter(m -> "实验报告".equals(m.get("subject"))).findFirst().get();
            assertEquals("inbox 0", copy.get("folder") + " " + copy.get("read"));
        }
        Intent result = shadowOf(editor).getResultIntent();
        // The editor's result code and intent go to the list page, which reloads and stays current
        // with four inbox rows.
        shadowOf(list).receiveResult(new Intent(list, EmailEditPage.class), shadowOf(editor).getResultCode(), result);
        EmailTest.settle();
        assertTrue(AppHost.current() instanceof EmailListPage);
        assertEquals(4, EmailTest.rows().getCount());
    }

    @Test
    public void cancelWithChangesSavesToDrafts() throws Exception {
        type("et_emailtitle", "下周计划");
        AppHost.view("b_emaileditcancel").performClick();
        AppHost.view("bt_exit_dialog_ok").performClick();
        EmailTest.settle();
        assertEquals("已保存到草稿箱", ShadowToast.getTextOfLatestToast());
        // Confirming the exit dialog stores the changed mail, raising the draft count from one to
        // two.
        assertEquals(2, EmailTest.count("draft"));
        assertTrue(AppHost.current() instanceof EmailListPage);
    }

    @Test
    public void sendWithoutRecipientsOnlyAsksForThem() throws Exception {
        type("et_emailtitle", "实验报告");
        AppHost.view("b_emaileditsend").performClick();
        EmailTest.settle();
        assertEquals("请添加收件人", ShadowToast.getTextOfLatestToast());
        // The send stops before any request: the sent count is still one and the editor stays
        // open.
        assertEquals(1, EmailTest.count("sent"));
        assertTrue(AppHost.current() instanceof EmailEditPage);
    }
}

/*
 * Tests the address book. setUp signs in for oa, registers PhoneContacts as the provider for the
 * contacts authority, and empties both ContactCache and ContactDatabase, so each test's first list
 * load goes to the server. The list interleaves letter headers with ContactInfo rows, and a side
 * index jumps the list to a letter. Opening a contact loads its card from the server, and save
 * writes the contact's mobile numbers into the provider. When the cache is empty, later loads read
 * the database, so rows removed on the server only disappear after clearCache.
 */
package com.belsario.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.contact.business.contact.model.ContactInfo;
import com.belsario.contact.business.contact.view.ContactDetailPage;
import com.belsario.contact.business.contact.view.ContactListPage;
import com.belsario.contact.data.cache.ContactCache;
import com.belsario.contact.database.ContactDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private Application app;
    /**
     * Registered in setUp; its data list lets a test count the rows that saving wrote.
     */
    private PhoneContacts phone;

    @Before
    public void setUp() throws Exception {
        app = AppHost.prepare("oa", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "oa");
        // Registers the provider under ContactsContract.AUTHORITY, so the page's writes to the
        // phone's contacts land in it.
        phone = Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        clearCache();
    }

    /** What the More pages' "clear cache" does to the address book. */
    private void clearCache() {
        // Both stores are emptied: the database alone is enough to rebuild the list without the
        // server, as the first test shows.
        ContactCache.getInstance().getContacts().clear();
        ContactDatabase.getInstance(app).clearContacts();
    }

    private ListView openList() throws Exception {
        // Waits up to 1500 for the contact list before the list view is read.
        AppHost.open(new Intent(app, ContactListPage.class));
        AppHost.waitForServer(1500);
        return (ListView) AppHost.view("lv_contact");
    }

    /** Opens the address book and taps 李四 (row 3: C 陈静 L 李四 W 王老师 Z 张三 赵六). */
    private ContactDetailPage openLisi() throws Exception {
        // Position 3 is the contact under the L header: C header at 0, its contact at 1, L header
        // at 2.
        openList().performItemClick(null, 3, 3);
        AppHost.waitForServer(1500);
        return (ContactDetailPage) AppHost.current();
    }

    private static String text(String id) {
        return ((TextView) AppHost.view(id)).getText().toString();
    }

    @Test
    public void addressBookLoadsFromTheServerIsSavedAndShownAToZ() throws Exception {
        ListView list = openList();
        // Nine rows are five contacts plus the four letter headers C, L, W and Z, which is also
        // why the index has four entries.
        assertEquals(9, list.getCount());
        assertEquals("C", list.getItemAtPosition(0));
        assertEquals("李四", ((ContactInfo) list.getItemAtPosition(3)).getName());
        ListView index = (ListView) AppHost.view("lv_contact_index");
        assertEquals(4, index.getCount());
        // Index entry 3 (Z) jumps to list position 6, counting C header 0, contact 1, L header 2,
        // contact 3, W header 4, contact 5, Z header 6.
        index.performItemClick(null, 3, 3); // Z
        assertEquals(6, list.getSelectedItemPosition());
        assertEquals(5, ContactDatabase.getInstance(app).getAllContacts().size());
        // the next start reads the database, without the server
        AppHost.back();
        // With the server stopped and the cache emptied, nine rows still come back, because the
        // list is read from the database written by the first load.
        AppHost.server.stop();
        ContactCache.getInstance().getContacts().clear();
        assertEquals(9, openList().getCount());
    }

    @Test
    public void tappingAContactShowsItsCard() throws Exception {
        openLisi();
        assertEquals("李四", text("tv_contact_name_title"));
        assertEquals("手机：13800000001", text("tv_contactdetail_mobilenum"));
        assertEquals("手机：13900000002", text("tv_contactdetail_mobilenum2"));
        assertEquals("短号：6601", text("tv_contactdetail_shortnum"));
        assertEquals("办公电话：0571-88880001", text("tv_contactdetail_phonenum"));
        assertEquals("部门：外国语学院", text("tv_contactdetail_department"));
        assertEquals("办公地址：外语楼A101", text("tv_contactdetail_workaddress"));
    }

    @Test
    public void saveWritesTheMobileNumbersIntoThePhonesContacts() throws Exception {
        ContactDetailPage detail = openLisi();
        AppHost.view("btn_contact_detail_save").performClick();
        AppHost.waitForServer(500);
        assertEquals("已保存到手机通讯录", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.hasPhoneInContacts("13800000001"));
        assertTrue(detail.hasPhoneInContacts("13900000002"));
    }

    @Test
    public void aContactGoneFromTheServerShowsAnErrorAndSaveFails() throws Exception {
        ListView list = openList();
        // The row is removed after the list has loaded, so the tap still finds the contact but its
        // detail request fails, and save then reports failure.
        AppHost.server.data().remove("contacts", "yhm", "student2");
        list.performItemClick(null, 3, 3);
        AppHost.waitForServer(1500);
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
        AppHost.view("btn_contact_detail_save").performClick();
        AppHost.waitForServer(500);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingTheCacheMakesTheNextStartAskTheServer() throws Exception {
        openList();
        AppHost.back();
        // The removal does not show while the database holds the list, so the count stays 9; after
        // clearCache the server is asked again and returns 8.
        AppHost.server.data().remove("contacts", "yhm", "zhaoliu");
        assertEquals(9, openList().getCount());
        AppHost.back();
        clearCache();
        assertEquals(8, openList().getCount());
    }

    @Test
    public void savingTwiceDoesNotAddANumberTwice() throws Exception {
        openLisi();
        AppHost.view("btn_contact_detail_save").performClick();
        AppHost.waitForServer(500);
        AppHost.view("btn_contact_detail_save").performClick();
        AppHost.waitForServer(500);
        assertEquals("已保存到手机通讯录", ShadowToast.getTextOfLatestToast());
        // Four provider rows after two saves, a name and a number for each of the two mobiles, so
        // the second save added none.
        assertEquals(4, phone.data.size()); // a name and a number for each of the two mobiles
    }

    @Test
    public void stoppedServerOffersARefreshThatReloads() throws Exception {
        // With the server off before the first load, the page shows a timeout toast, an empty list
        // and a refresh button; once the server is back, the refresh reloads nine rows and the
        // button hides.
        AppHost.server(false);
        ListView list = openList();
        assertEquals("网络连接超时!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getCount());
        AppHost.server(true);
        AppHost.view("btn_refresh_contact_list").performClick();
        AppHost.waitForServer(1500);
        assertEquals(View.GONE, AppHost.view("btn_refresh_contact_list").getVisibility());
        assertEquals(9, list.getCount());
    }
}

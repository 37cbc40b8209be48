/*
 * Opens the net fee page as a signed-in portal student and checks the account cards it builds in
 * sv_children_layout. There are two cards, and the second holds five name-value rows and one final
 * TextView. Pressing back must leave no page current.
 */
package com.belsario.onecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.netfee.view.NetFeeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Net fee: the account cards the module builds, then back. */
@RunWith(RobolectricTestRunner.class)
public class NetFeeTest {

    @Test
    public void openShowsTheAccountCardsAndBackLeaves() throws Exception {
        Application app = AppHost.prepare("mh", "oa");
        AppHost.signIn("student1", "123456", "张三", "XS", "mh");
        AppHost.open(new Intent(app, NetFeeActivity.class));
        ViewGroup cards = (ViewGroup) AppHost.view("sv_children_layout");
        assertEquals(2, cards.getChildCount());
        ViewGroup second = (ViewGroup) cards.getChildAt(1);
        // Five name-value rows plus the trailing TextView at index 5.
        assertEquals(5 + 1, second.getChildCount());
        // Row 0 shows the account in its value field.
        assertEquals("mjdc14", ((TextView) second.getChildAt(0).findViewById(com.belsario.netfee.R.id.netfee_tv_value)).getText().toString());
        assertEquals("剩余金额", ((TextView) second.getChildAt(1).findViewById(com.belsario.netfee.R.id.netfee_tv_name)).getText().toString());
        assertEquals("进入系统", ((TextView) second.getChildAt(5)).getText().toString());
        AppHost.back();
        assertNull(AppHost.current());
    }
}

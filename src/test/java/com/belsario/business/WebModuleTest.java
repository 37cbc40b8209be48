/*
 * Opens the web-module page and the placeholder page directly by intent, as app centre items
 * would. The first test checks the URL the WebView was asked to load and the header title taken
 * from the intent's extras. It then checks that the inner loading panel hides when the chrome
 * client reports progress 100, and that a second page opened after setModuleKey loads the module
 * with that code. The second test gets item 307's activity from AppItemRegistry and backs out of
 * it.
 */
package com.belsario.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belsario.AppHost;
import com.belsario.business.individual.zjjt.view.BuildPage;
import com.belsario.business.mh.appcenter.model.AppItemRegistry;
import com.belsario.core.model.UserTypes;
import com.belsario.webmodule.view.WebModuleOaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web-module page and the placeholder page, opened as the portal app centre opens them. */
@RunWith(RobolectricTestRunner.class)
public class WebModuleTest {

    @Test
    public void twoWebModulesLoadTheirPages() throws Exception {
        android.app.Application app = AppHost.prepare("mh", "oa");
        Activity page = AppHost.open(new Intent(app, WebModuleOaActivity.class)
                .putExtra("title", "电话簿").putExtra("StrName", AppItemRegistry.getStrName(204)));
        WebView web = (WebView) page.findViewById(com.belsario.ViewIds.webViewContent);
        // Whatever follows yhm= is cut off before comparing, so only the base URL, the path and
        // the module code are checked; item 204's StrName yields CODE_18 in the path.
        assertEquals(AppHost.server.baseUrl() + "/zfmobile_port/webmodule/" + UserTypes.CODE_18 + "?yhm=",
                shadowOf(web).getLastLoadedUrl().replaceAll("yhm=.*", "yhm="));
        assertEquals("电话簿", ((TextView) page.findViewById(com.belsario.ViewIds.tv_header_title)).getText().toString());
        assertTrue(page.findViewById(com.belsario.ViewIds.ll_page_inner_loading_detail).isShown());
        // Plays the chrome client reporting full progress, which is what hides the loading panel.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, page.findViewById(com.belsario.ViewIds.ll_page_inner_loading_detail).getVisibility());
        // The module key is set statically, and the second page is opened without extras; its URL
        // then carries module 20.
        WebModuleOaActivity.setModuleKey(UserTypes.CODE_20);
        Activity other = AppHost.open(new Intent(page, WebModuleOaActivity.class));
        assertTrue(shadowOf((WebView) other.findViewById(com.belsario.ViewIds.webViewContent)).getLastLoadedUrl()
                .contains("/webmodule/20?"));
    }

    @Test
    public void aPlaceholderItemOpensTheBuildPageAndGoesBack() throws Exception {
        assertTrue(AppHost.open(new Intent(AppHost.prepare("mh", "oa"), AppItemRegistry.getActivity(307))) instanceof BuildPage);
        AppHost.view("btn_build_back").performClick();
        AppHost.follow();
        // The back button finishes the page, leaving no activity in front.
        assertTrue(AppHost.current() == null);
    }
}

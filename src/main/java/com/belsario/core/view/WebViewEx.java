/*
 * WebView subclass whose two constructors both install an ExWebChromeClient and an
 * ExWebViewClient, each given this view. It offers two hooks for subclasses to override:
 * handleJsPrompt returns false here, and onWebViewChanged does nothing.
 */
package com.belsario.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

/**
 * 扩展的WebView：页面变化与js的prompt调用交给子类处理
 *
 */
public class WebViewEx extends WebView {

    public WebViewEx(Context context) {
        super(context);
        init();
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWebChromeClient(new ExWebChromeClient(this));
        setWebViewClient(new ExWebViewClient(this));
    }

    /**
     * 处理页面中js的prompt调用
     *
     * @return 已处理返回true，否则返回false（交给默认处理）
     */
    public boolean handleJsPrompt(WebView view, String url, String message,
            String defaultValue, JsPromptResult result) {
        return false;
    }

    /**
     * 页面（地址、进度、标题等）发生变化时调用，子类可覆盖
     */
    public void onWebViewChanged(WebView view) {
    }
}

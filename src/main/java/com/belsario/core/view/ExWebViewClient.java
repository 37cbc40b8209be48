/*
 * A WebViewClient that notifies its owning WebViewEx through onWebViewChanged in four cases: when
 * history is updated, when a resource loads, and when a page starts or finishes loading. In each
 * case it passes the WebView involved and then runs the default WebViewClient behaviour.
 */
package com.belsario.core.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExWebViewClient extends WebViewClient {
    final WebViewEx webView;
    
    ExWebViewClient(WebViewEx webViewEx){
        webView = webViewEx;
    }
    
    
    
    /**
     * The owner is notified before the superclass call here and in the other three callbacks.
     */
    public void doUpdateVisitedHistory(WebView webview, String s, boolean flag) {
        webView.onWebViewChanged(webview);
        super.doUpdateVisitedHistory(webview, s, flag);
    }
    
    public void onLoadResource(WebView webview, String s) {
        webView.onWebViewChanged(webview);
        super.onLoadResource(webview, s);
    }
    
    public void onPageFinished(WebView webview, String s) {
        webView.onWebViewChanged(webview);
        super.onPageFinished(webview, s);
    }
    
    public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        webView.onWebViewChanged(webview);
        super.onPageStarted(webview, s, bitmap);
    }
}

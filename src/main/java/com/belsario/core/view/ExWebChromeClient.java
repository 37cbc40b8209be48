package com.belsario.core.view;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ExWebChromeClient extends WebChromeClient {
	final WebViewEx webView;

	ExWebChromeClient(WebViewEx webViewEx) {
		webView = webViewEx;
	}
	
	/** {@inheritDoc} */
	@Override
	public final boolean onJsPrompt(WebView webView0, String entryUrl, String className,
			String methodName, JsPromptResult promptResult) {
		if (webView0 instanceof WebViewEx) {
			if (webView.handleJsPrompt(webView0, entryUrl, className, methodName, promptResult))
				return true;
		}
		return super.onJsPrompt(webView0, entryUrl, className, methodName, promptResult);
	}


	/** {@inheritDoc} */
	@Override
	public final void onProgressChanged(WebView webView0, int progress) {
		webView.onWebViewChanged(webView0);
		super.onProgressChanged(webView0, progress);
	}


	/** {@inheritDoc} */
	@Override
	public final void onReceivedTitle(WebView webView0, String title) {
		webView.onWebViewChanged(webView0);
	}

}

/*
 * Connects a WebView's browser callbacks to the owning WebViewEx: JavaScript prompts go first to
 * its handleJsPrompt, and both progress and title updates call its onWebViewChanged.
 */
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
	public final boolean onJsPrompt(WebView view, String entryUrl, String className,
			String methodName, JsPromptResult promptResult) {
		if (view instanceof WebViewEx) {
			// A true result means the prompt was handled, so the default prompt handling is
			// skipped.
			if (webView.handleJsPrompt(view, entryUrl, className, methodName, promptResult))
				return true;
		}
		return super.onJsPrompt(view, entryUrl, className, methodName, promptResult);
	}


	/** {@inheritDoc} */
	@Override
	public final void onProgressChanged(WebView view, int progress) {
		webView.onWebViewChanged(view);
		super.onProgressChanged(view, progress);
	}


	/** {@inheritDoc} */
	@Override
	public final void onReceivedTitle(WebView view, String title) {
		// Unlike progress updates, title updates are not passed on to the superclass.
		webView.onWebViewChanged(view);
	}

}

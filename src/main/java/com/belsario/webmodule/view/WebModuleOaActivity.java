/*
 * Shows a module page from the server in a WebView. The module key comes from the StrName extra,
 * or, without it, from the static value last set by setModuleKey, and it is put into the server
 * URL together with the user's account. JavaScript is on, a plain WebViewClient keeps link
 * navigation inside the WebView, and page progress updates a bar, a percent label and a loading
 * overlay.
 */
package com.belsario.webmodule.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.StringUtils;
import com.belsario.webmodule.R;

/**
 * 网页模块：按模块编号打开服务器上的模块页面
 */
public class WebModuleOaActivity extends AppBaseActivity {

	/** 由 setModuleKey 指定的模块编号（没有 StrName 参数时使用） */
	private static String moduleKey = "";

	private WebView webView;
	private ProgressBar progressBar;
	private TextView percentText;
	private View loadingLayout;

	/**
	 * The key is static, so it applies to every later launch without StrName until it is set
	 * again.
	 */
	public static void setModuleKey(String key) {
		moduleKey = key;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webmodule_oa);
		String key = getIntent().getStringExtra("StrName");
		// Only a missing extra falls back to the static key; an empty StrName is used as it is.
		if (key == null) {
			key = moduleKey;
		}
		((TextView) findViewById(R.id.tv_header_title)).setText(StringUtils.nullToEmpty(getIntent().getStringExtra("title")));
		findViewById(R.id.btn_common_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		progressBar = (ProgressBar) findViewById(R.id.pageDetailProgressBar);
		percentText = (TextView) findViewById(R.id.progressPercent);
		loadingLayout = findViewById(R.id.ll_page_inner_loading_detail);
		webView = (WebView) findViewById(R.id.webViewContent);
		webView.getSettings().setJavaScriptEnabled(true);
		// Without any WebViewClient, clicked links would open outside the app in a browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				showProgress(progress);
			}
		});
		// Worked example: key "mail" and account "u1" give the server URL followed by
		// /zfmobile_port/webmodule/mail?yhm=u1; neither value is URL-encoded.
		webView.loadUrl(AppUtils.getServerUrl(this) + "/zfmobile_port/webmodule/" + key + "?yhm="
				+ UserInfo.init(this).getAccount());
	}

	/** 显示加载进度，完成后隐藏 */
	void showProgress(int progress) {
		progressBar.setProgress(progress);
		percentText.setText(progress + "%");
		// The loading overlay stays visible until progress reaches 100.
		loadingLayout.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
	}
}

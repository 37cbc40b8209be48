/*
 * Shows a download screen: onCreate inflates the layout, binds the widgets into fields, wires
 * clicks and then starts the download through FileDownLoadFun. The superclass callbacks fill in
 * the file name, icon, progress text and bar. The back button and the back key both call
 * finishDownload. onDestroy clears the fields, and onProgress skips updates once they are null.
 */
package com.belsario.filedownload.business.filedownload.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsario.core.util.AppUtils;
import com.belsario.filedownload.R;
import com.belsario.filedownload.business.filedownload.contoller.FileDownLoadFun;

import java.text.DecimalFormat;

public class FileDownLoadPage extends FileDownLoadFun implements
		View.OnClickListener {
	// 返回按钮
	private Button backButton;
	// 图标按钮
	private ImageButton iconButton;
	// 图标
	private ImageView iconView;
	// 文件名称标签
	private TextView fileNameText;
	// 文件大小标签
	private TextView sizeText;
	// 进度条对象
	private ProgressBar progressBar;

	/**
	 * Binds each widget from page_file_download into its field, then registers click listeners, so
	 * it must run after setContentView.
	 */
	private void showDownloadFailed() {
		backButton = (Button) findViewById(R.id.bt_file_download_back);
		iconButton = (ImageButton) findViewById(R.id.imgbtn_file_download_ico);
		iconView = (ImageView) findViewById(R.id.iv_file_download_ico);
		fileNameText = (TextView) findViewById(R.id.tv_file_download_filename);
		sizeText = (TextView) findViewById(R.id.tv_file_download_size_text);
		progressBar = (ProgressBar) findViewById(R.id.pb_tv_file_download_progress);
		showEmptyFileError();

	}

	/**
	 * 为按钮设置点击监听
	 */
	private void showEmptyFileError() {
		backButton.setOnClickListener(this);
		iconButton.setOnClickListener(this);
	}

	@Override
	public void onProgress(int currentSize, int totalSize) {
		double current = 0;
		// Total is always shown in megabytes, e.g. 5242880 bytes gives 5.000.
		double total = (totalSize + 0.0) / (1024 * 1024);
		String s = "";
		// Below 1024 bytes the value is shown in K, e.g. 512 gives 0.500K/5.000M; otherwise in M,
		// e.g. 2097152 gives 2.000M/.
		if (currentSize < 1024) {
			current = (currentSize + 0.0) / 1024;
			s = "K/";
		} else {
			current = (currentSize + 0.0) / (1024 * 1024);
			s = "M/";
		}
		DecimalFormat df = new DecimalFormat("0.000");
		// These fields are null after onDestroy, so progress calls that arrive later change
		// nothing.
		if (sizeText != null && progressBar != null) {
			sizeText.setText(df.format(current) + s + df.format(total) + "M");
			// Max and progress both take raw byte counts, so the bar fills in proportion.
			progressBar.setMax(totalSize);
			progressBar.setProgress(currentSize);
		}
	}

	@Override
	public void showFileName() {
		fileNameText.setText(getFileName());
	}

	@Override
	public void initView() {
		iconView.setImageResource(AppUtils.getFileIconRes(this, getFileName()));
	}

	@Override
	public void onClick(View v) {
		// 点击返回按钮时结束下载
		if (v.getId() == R.id.bt_file_download_back) {
			finishDownload();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.page_file_download);
		// Widgets are bound before the download starts, so later callbacks can use them.
		showDownloadFailed();
		startDownload();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		backButton = null;
		iconButton = null;
		iconView = null;
		fileNameText = null;
		sizeText = null;
		progressBar = null;
	}

	/**
	 * 当用户按返回键时结束下载
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishDownload();
			// Returning true consumes the key, so the default back handling is not run.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}

/*
 * Deletes the app's cache directory on a background thread while a progress dialog is shown, then
 * shows a success or failure toast. onPreExecute creates and shows the dialog. doInBackground
 * converts the Object arguments to strings and runs cleanCache, and onPostExecute passes the
 * result to showResult, which cancels the dialog. The dialog field is set only in onPreExecute, so
 * showResult depends on that call order.
 */
package com.belsario.core.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.belsario.core.R;

import java.io.File;
import java.util.Arrays;

/**
 * 清除缓存数据
 */
public class CacheCleaner extends AsyncTask {

	private Context context;
	private ProgressDialog progressDialog;
	private CharSequence startMessage = null; // 启动提示
	private CharSequence successMessage = null; // 成功提示
	private CharSequence failMessage = null; // 失败提示

	public CacheCleaner(Context context) {
		this.context = context;
		this.startMessage = (String) this.context.getText(R.string.msg_cleaning_cache_data);
		this.successMessage = this.context.getText(R.string.msg_clean_cache_data_sucess);
		this.failMessage = this.context.getText(R.string.msg_clean_cache_data_fail);
	}

	// 递归删除
	private void deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory.isFile())
			fileOrDirectory.delete();
		else if (fileOrDirectory.isDirectory()) {
			File[] files = fileOrDirectory.listFiles();
			if (files == null || files.length == 0) {
				fileOrDirectory.delete();
				return;
			} else {
				for (File file : files) {
					deleteRecursive(file);
				}
			}
			fileOrDirectory.delete();
		} else {
			fileOrDirectory.delete();
		}
	}

	protected Boolean cleanCache(String... params) {
		if (params == null)
			return false;
		for (int i = 0; i < params.length; ++i) {
			// Null or empty arguments are skipped. Every other argument deletes the whole cache
			// root, whatever its value.
			if (params[i] == null || params[i].equals(""))
				continue;
			File parentRoot = new File(AppUtils.getCacheRoot(context));
			if (parentRoot != null) {
				deleteRecursive(parentRoot);
			}
		}
		// An empty argument list also returns true, without deleting anything.
		return true;
	}

	protected void showResult(Boolean result) {
		super.onPostExecute(result);
		progressDialog.cancel();
		if (result) {
			Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, failMessage, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Arrays.copyOf into String[] throws ArrayStoreException if any argument is not a String.
		return cleanCache(params == null ? null : Arrays.copyOf(params, params.length, String[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((Boolean) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setMessage(startMessage);
		progressDialog.show();
	}
}

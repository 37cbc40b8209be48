/*
 * Loads one page of introduction titles for a type key over SOAP, and can show a cached first page
 * before the network answer. With cache set and a non-empty file on disk, the constructor parses
 * that file synchronously with fromCache raised, then always starts the request. The listener can
 * therefore get two results for one task. Only page 1 responses are written back to disk. The
 * fromCache mark on each IntroduceList lets the controller tell the two deliveries apart.
 */
package com.belsario.introduce.business.introduce.callback.request;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.introduce.business.introduce.model.IntroduceList;
import com.belsario.introduce.business.introduce.parser.IntroduceListParser;
import com.belsario.introduce.business.introduce.callback.IntroduceListListener;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class IntroduceListTask extends SoapRequest {

	private Context context;

	private String key;

	/**
	 * True only during the synchronous parse of the disk copy. It is cleared before the async
	 * response can arrive, so parseResult sees false for network data.
	 */
	private boolean fromCache;

	private IntroduceListListener listener;

	public IntroduceListTask(Context context, String key, int page, int size,
			IntroduceListListener listener, String url, boolean cache) {

		this.listener = listener;
		this.context = context;
		this.key = key;

		String cachePath = AppUtils.getCacheRoot(context)
				+ UserInfo.getInstance().getAccount() + "/" + "introduce/";

		if (cache) {
			if (AppUtils.fileExists(cachePath, key)) {

				String result = AppUtils.readFile(cachePath, key);
				if (result == null || "".equals(result)) {
				} else {
					this.fromCache = true;
					parseResult(result, false);
					this.fromCache = false;
				}
			}
		}
		
		requestList(key, page, size, url);
	}

	private void requestList(String key, int page, int size, String url) {

		List params = new ArrayList();
		params.add(new NameValue("id", key));
		// start is sent as the page number itself: page 2 with size 10 gives start "2" and size
		// "10".
		params.add(new NameValue("start", page + ""));
		params.add(new NameValue("size", size + ""));
		
		startAsync("http://service.introduce.backMh.com/",
				"getSchoolIntroduceTitleList", url, params);
	}

	@Override
	public void parseResult(String result, boolean error) {

		if ((error == true) || (null == result)) {
			listener.onListError(ErrorHelper.getErrorMessage(result, error));
		} else {
			try {
				IntroduceList list = IntroduceListParser.parse(result);
				
				if (this.fromCache) {
					list.setFromCache(true);
				} else {
					list.setFromCache(false);
				}

				listener.onListLoaded(list);

				// Only the first page is written to disk, so a cached read can only restore page
				// 1.
				if (list.getPage() == 1) {

					String cachePath = AppUtils.getCacheRoot(context)
							+ UserInfo.getInstance().getAccount()
							+ "/" + "introduce/";

					if (this.fromCache) {
						if (AppUtils.fileExists(cachePath, this.key)) {
							String cacheResult = AppUtils.readFile(cachePath,
									this.key);
							if (cacheResult != null) {
								AppUtils.deleteFile(cachePath, this.key);
							}
						}
					}

					AppUtils.writeFile(cachePath, this.key, result);
				}

			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				// Failures while parsing the disk copy are only logged. The request the
				// constructor starts next still delivers a result or an error.
				if (!this.fromCache) {
					listener.onListError(ErrorHelper.getErrorMessage(result, true));
				}
			} catch (Exception e) {
				ErrorHelper.logException(e, this);
				if (!this.fromCache) {
					listener.onListError(ErrorHelper.getErrorMessage(result, true));
				}
			}
		}
	}
}

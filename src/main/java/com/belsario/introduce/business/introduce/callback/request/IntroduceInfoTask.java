/*
 * Fetches one introduction by id over SOAP, with a per-account disk cache in front of the request.
 * The constructor either parses a non-empty cached file at once, so the listener is called before
 * the constructor returns, or starts the async call. parseResult handles both the cached text and
 * the server response. A successful parse notifies the listener first, then stores the raw XML in
 * the cache under the id, so the next task for the same id skips the network.
 */
package com.belsario.introduce.business.introduce.callback.request;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.introduce.business.introduce.model.IntroduceInfo;
import com.belsario.introduce.business.introduce.parser.IntroduceInfoParser;
import com.belsario.introduce.business.introduce.callback.IntroduceInfoListener;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class IntroduceInfoTask extends SoapRequest {

	private Context context;

	private String introduceId;

	private IntroduceInfoListener listener;

	public IntroduceInfoTask(Context context, String introduceId, IntroduceInfoListener listener, String url) {

		this.listener = listener;
		this.context = context;
		this.introduceId = introduceId;

		// The cache file is <cache root><account>/introduce/<introduceId>. parseResult rebuilds
		// the same path from UserInfo.getInstance(), so both must name the same account for the
		// cache to be found again.
		String cachePath = AppUtils.getCacheRoot(context)
				+ UserInfo.init(context).getAccount() + "/" + "introduce/";

		if (AppUtils.fileExists(cachePath, introduceId)) {

			String result = AppUtils.readFile(cachePath, introduceId);

			if (result == null || "".equals(result)) {
				requestInfo(introduceId, url);
			} else {
				// A cache hit never reaches requestInfo, so this task does not refresh a stored
				// introduction from the server.
				parseResult(result, false);
			}

		} else {
			requestInfo(introduceId, url);
		}
	}

	private void requestInfo(String introduceId, String url) {

		List params = new ArrayList();
		params.add(new NameValue("tid", introduceId));

		startAsync("http://service.introduce.backMh.com/", "getSchoolIntroduceById",
				url, params);
	}

	@Override
	public void parseResult(String result, boolean error) {

		if ((error == true) || (null == result)) {
			listener.onInfoError(ErrorHelper.getErrorMessage(result, error));
		} else {
			try {
				IntroduceInfo introduceInfo = IntroduceInfoParser.parse(result);
				listener.onResult(introduceInfo);

				String cachePath = AppUtils.getCacheRoot(context)
						+ UserInfo.getInstance().getAccount() + "/"
						+ "introduce/";

				if (AppUtils.fileExists(cachePath, introduceId)) {
					String cacheResult = AppUtils.readFile(cachePath, introduceId);
					if (cacheResult != null && !"".equals(cacheResult)) {
						AppUtils.deleteFile(cachePath, introduceId);
					}
				}

				AppUtils.writeFile(cachePath, introduceId, result);

			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				listener.onInfoError(ErrorHelper.getErrorMessage(result, true));
			} catch (Exception e) {
				// Exceptions other than DocumentException, including any thrown from onResult, are
				// only logged, and the listener gets no error call.
				ErrorHelper.logException(e, this);
			}
		}
	}
}

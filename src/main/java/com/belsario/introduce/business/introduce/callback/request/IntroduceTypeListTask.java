/*
 * Requests the root list of introduction types with no parameters and no disk cache, and starts
 * the call from the constructor. parseResult turns the response into IntroduceType entries through
 * IntroduceTypeListParser and hands them to the listener.
 */
package com.belsario.introduce.business.introduce.callback.request;

import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.introduce.business.introduce.parser.IntroduceTypeListParser;
import com.belsario.introduce.business.introduce.callback.IntroduceTypeListListener;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class IntroduceTypeListTask extends SoapRequest {

	private IntroduceTypeListListener listener;

	public IntroduceTypeListTask(IntroduceTypeListListener listener, String url) {

		this.listener = listener;
		requestTypes(url);
	}

	private void requestTypes(String url) {

		List params = new ArrayList();

		startAsync("http://service.introduce.backMh.com/",
				"getRootSchoolIntroduceTypeList", url, params);
	}

	@Override
	public void parseResult(String result, boolean error) {

		if ((error == true) || (null == result)) {
			listener.onTypesError(ErrorHelper.getErrorMessage(result, error));
		} else {
			try {
				List param = IntroduceTypeListParser.parse(result);
				listener.onTypesLoaded(param);
			} catch (DocumentException e) {
				ErrorHelper.logDocumentException(e, this);
				listener.onTypesError(ErrorHelper.getErrorMessage(result, true));
			} catch (Exception e) {
				// Other exceptions, such as one thrown by onTypesLoaded, are only logged, so the
				// listener receives no error for them.
				ErrorHelper.logException(e, this);
			}
		}
	}
}

/*
 * Asks the SOAP service for the full list of school types as soon as it is constructed and reports
 * the outcome to the TypeListener it was given. A successful XML answer is parsed into SchoolType
 * objects and passed to onTypes. An error answer, a null body or an unparsable document calls
 * onTypesError with a message from ErrorHelper.
 */
package com.belsario.schoolscenery.business.schoolscenery.service.impl;

import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.schoolscenery.business.schoolscenery.parser.SchoolTypeParser;
import com.belsario.schoolscenery.business.schoolscenery.service.TypeListener;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * @see com.belsario.schoolscenery.business.schoolscenery.model.SchoolType
 * @see com.belsario.schoolscenery.business.schoolscenery.service.TypeListener
 */
public class SchoolTypeTask extends SoapRequest{
	private TypeListener listener;

	/**
	 * The listener is stored before request starts the call, so it is set before any result can
	 * arrive.
	 */
	public SchoolTypeTask(TypeListener listener,String url) {
		this.listener = listener;
		request(url);
	
	}

    /**
     * 设置请求数据
     * @param url
     */
    private void request(String url) {
        // 方法参数
        List params = new ArrayList();
        // 方法命名空间
        // 启动异步任务
        startAsync("http://service.schoolsights.example/",
                "getAllSchoolTypeList", url, params);
        
    }

	@Override
	public void parseResult(String xml, boolean isError) {
        if (!isError && xml != null)
        {
            try
            {
                List result = SchoolTypeParser.parseTypes(xml);
                listener.onTypes(result);
            }catch (DocumentException e) {
                ErrorHelper.logDocumentException(e,this);
                listener.onTypesError(ErrorHelper.getErrorMessage(xml, isError));
            }catch (Exception e) {
                ErrorHelper.logException(e,this);
            }
        }
        else
        {
            listener.onTypesError(ErrorHelper.getErrorMessage(xml, isError));
        }
	}

}

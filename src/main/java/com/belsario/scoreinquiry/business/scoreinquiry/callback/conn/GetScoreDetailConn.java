/*
 * Fetches the score detail for one class id and reports it to a CourseDetailCallback. The
 * constructor signs sid and class id together and starts the SOAP call. parseResult filters out
 * unusable replies, feeds the rest to CourseDetailParser and then calls onCourseDetailLoaded or
 * onCourseDetailFailed.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.callback.conn;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.DebugLog;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.scoreinquiry.business.scoreinquiry.callback.CourseDetailCallback;
import com.belsario.scoreinquiry.business.scoreinquiry.model.CourseScore;
import com.belsario.scoreinquiry.business.scoreinquiry.parser.CourseDetailParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 说明：加载选课课号的数据,成绩明细
 */
public class GetScoreDetailConn extends SoapRequest {

    private CourseDetailCallback listener;

    public GetScoreDetailConn(Context context, CourseDetailCallback listener, String id, String url) {
        this.listener = listener;

        List params = new ArrayList();
        
        String sid = UserInfo.init(context).getOrgId();
        
        params.add(new NameValue("sid", sid));
        params.add(new NameValue("classId", id));
        params.add(new NameValue("count", "0"));
        // The signed text joins sid and class id with "&", so sid "S1" and id "C9" are signed as
        // "S1&C9" and both values feed the signature.
        params.add(new NameValue("strKey", UserInfo.init(context).buildSignature(sid + "&" + id)));
        startAsync("http://service.campus.example/", "ScoreInfoSearch", url, params);
    }


    @Override
    public void parseResult(String result, boolean suc) {
    	DebugLog.log("GetScoreinquiryDetailConn", result);
        // Besides a true suc flag, null or the error text, the literal "anyType{}" reply is also
        // treated as failure here before any parsing.
        if (suc||result == null || result.equals("执行错误")||"anyType{}".equals(result)) {
            listener.onCourseDetailFailed(ErrorHelper.getErrorMessage(result, suc));
            return;
        }
        try {
            CourseScore detail = CourseDetailParser.parseCourseDetail(result);
            listener.onCourseDetailLoaded(detail);
        } catch (DocumentException e) {
            ErrorHelper.logDocumentException(e, this);
            listener.onCourseDetailFailed(ErrorHelper.getErrorMessage(result, suc));
        } catch (Exception e) {
            ErrorHelper.logException(e, this);
            listener.onCourseDetailFailed(ErrorHelper.getErrorMessage(result, suc));
        }
    }
}

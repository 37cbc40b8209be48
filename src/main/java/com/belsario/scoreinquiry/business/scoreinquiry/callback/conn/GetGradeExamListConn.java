/*
 * Requests the graded exam list from a SOAP service and hands the result to an ExamListCallback.
 * The constructor builds the sid, count and signed strKey parameters and starts the call at once.
 * parseResult then sends the reply either through ExamScoreParser to onExamListLoaded or to
 * onExamListFailed.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.callback.conn;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.DebugLog;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.scoreinquiry.business.scoreinquiry.callback.ExamListCallback;
import com.belsario.scoreinquiry.business.scoreinquiry.parser.ExamScoreParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

/**
 * 说明：成绩查询
 */
public class GetGradeExamListConn extends SoapRequest {
    private ExamListCallback listener;

    /**
     * The listener is stored before startAsync so that it is already set when parseResult uses it.
     */
    public GetGradeExamListConn(Context context, ExamListCallback listener, String url) {
        this.listener = listener;
        
        List params = new ArrayList();
        String sid = UserInfo.init(context).getOrgId();
        DebugLog.log("GetGradeScoreinquiryListConn", "sid = " + sid);
        params.add(new NameValue("sid", sid));
        params.add(new NameValue("count", 0 + ""));
        // strKey is the signature of the sid value alone.
        params.add(new NameValue("strKey", UserInfo.init(context).buildSignature(sid)));
        startAsync("http://service.campus.example/", "GradeScoreInfoSearch", url, params);
    }


    @Override
    public void parseResult(String e, boolean suc) {
        // A true suc flag, a null reply or the literal error text each go straight to the failure
        // callback without parsing.
        if (suc || e == null || e.equals("执行错误")) {
            listener.onExamListFailed(ErrorHelper.getErrorMessage(e, suc));
            return;
        }
        try {
            List exams = ExamScoreParser.parseExamScores(e);
            listener.onExamListLoaded(exams);
        } catch (DocumentException e1) {
            ErrorHelper.logDocumentException(e1, this);
            listener.onExamListFailed(ErrorHelper.getErrorMessage(e, suc));
        } catch (Exception e2) {
            ErrorHelper.logException(e2, this);
            listener.onExamListFailed(ErrorHelper.getErrorMessage(e, suc));
        }
    }

}

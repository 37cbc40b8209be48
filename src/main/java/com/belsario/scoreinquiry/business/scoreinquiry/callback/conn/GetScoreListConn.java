/*
 * Loads the full score list from a SOAP service, passes the parsed list, grouped by semester, to a
 * ScoreListCallback, and caches the raw XML reply on disk. The constructor sends sid, count and a
 * signature of sid. parseResult parses the reply with ScoreListParser and notifies the listener.
 * It then writes the reply to a file named scoreInquiryList under the cache root, the account and
 * a scoreInquiry folder.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.callback.conn;

import android.content.Context;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.AppUtils;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.DebugLog;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.scoreinquiry.business.scoreinquiry.callback.ScoreListCallback;
import com.belsario.scoreinquiry.business.scoreinquiry.parser.ScoreListParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentException;

public class GetScoreListConn extends SoapRequest {
    /**
     * The context is kept for parseResult, which needs it to find the cache root.
     */
    private Context context = null;
    private ScoreListCallback listener;

    public GetScoreListConn(Context context, ScoreListCallback listener, String url) {
        this.listener = listener;
        this.context = context;

        final String dir = AppUtils.getCacheRoot(this.context) + UserInfo.getInstance().getOrgId() + "/"
                + "scoreInquiry/";
        
        List params = new ArrayList();
        
        String sid = UserInfo.init(context).getOrgId();
        
        DebugLog.log("GetScoreinquiryDetailConn", "sid = " + sid);
        params.add(new NameValue("sid", sid));
        params.add(new NameValue("count", 0+""));
        params.add(new NameValue("strKey", UserInfo.init(context).buildSignature(sid)));
        startAsync("http://service.campus.example/", "ScoreSearch", url, params);
    }


    @Override
    public void parseResult(String result, boolean suc) {
        DebugLog.log("response = ", result);
        if (suc || result == null || result.equals("执行错误")) {
            listener.onScoreListFailed(ErrorHelper.getErrorMessage(result, suc));
            return;
        }
        try {
            // 解析数据库成绩信息
            List calendar = ScoreListParser.parseScoreList(result);
            listener.onScoreListLoaded(calendar);

            // The cache is written only when the parsed list has entries, so an "<Empty>" reply or
            // one with no rows leaves any earlier cached file in place.
            if (calendar.size() != 0) {
                String dir = AppUtils.getCacheRoot(context)
                        + UserInfo.getInstance().getAccount() + "/" + "scoreInquiry/";
                // An existing file is deleted only when its content is non-empty, and then the new
                // reply is written under the same name.
                if (AppUtils.fileExists(dir, "scoreInquiryList")) {
                    if (!AppUtils.readFile(dir, "scoreInquiryList").equals("")) {
                        AppUtils.deleteFile(dir, "scoreInquiryList");
                    }
                }

                AppUtils.writeFile(dir, "scoreInquiryList", result);
            }

        } catch (DocumentException e) {
            ErrorHelper.logDocumentException(e, this);
            listener.onScoreListFailed(ErrorHelper.getErrorMessage(result, suc));
        } catch (Exception e) {
            ErrorHelper.logException(e, this);
        }
    }

}

/*
 * Fetches a student photo from a SOAP web service and hands the decoded image to a PhotoListener.
 * The constructor stores the listener, builds the request parameters and starts the call
 * asynchronously. parseResult takes the response text and either reports an error through
 * onPhotoError or turns the Base64 text into a Bitmap for onPhoto.
 */
package com.belsario.studentinfo.business.studentinfo.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.util.DebugLog;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.studentinfo.business.studentinfo.listener.PhotoListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.dom4j.DocumentException;

/**
 * 功能详细描述：学生照片的webservice封装类.
 */
public class StudentPhotoConn extends SoapRequest {

    private PhotoListener listener;

    /**
     * 功能描述：构造方法.
     * @param context
     * 上下文
     * @param listener
     * 回调接口
     * @param urlPath
     * 访问的webservice地址
     */
    public StudentPhotoConn(Context context, PhotoListener listener, String urlPath) {
        this.listener = listener;

        // sid is the organisation id, and strKey is a signature built from that same id.
        List<NameValue> params = new ArrayList<NameValue>();
        String sid = UserInfo.init(context).getOrgId();
        params.add(new NameValue("sid", sid));
        params.add(new NameValue("strKey", UserInfo.init(context).buildSignature(sid)));
        DebugLog.log("GetStudentPhotoConn", "sid = " + sid);
        // The listener is assigned before the call starts because parseResult reads it.
        startAsync("http://service.jw.com/", "StudentPhotosSearch",
            urlPath, params);
    }

    /**
     * An empty array gives null, and decodeByteArray also returns null for bytes that are not an
     * image, so onPhoto may receive null.
     */
    private Bitmap decodeBitmap(byte[] imgByte) {
        Bitmap bitmap = null;
        if (imgByte.length != 0) {
            bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
        }
        return bitmap;
    }

    public static byte[] decodeBase64(String base64Code) {
        return Base64.decodeBase64(base64Code.getBytes());
    }

    @Override
    public void parseResult(String result, boolean has_error) {
        DebugLog.log("GetStudentPhotoConn", "response = " + result);
        // A null result or the fixed error string counts as failure, not only has_error.
        if (has_error || result == null || result.equals("执行错误")) {
            listener.onPhotoError(ErrorHelper.getErrorMessage(result, has_error));
        } else {
            try {
                // keeps the DocumentException handler below legal for the compiler
                if (false) {
                    throw (DocumentException) null;
                }
                Bitmap bitmap = null;
                bitmap = this.decodeBitmap(decodeBase64(result));
                listener.onPhoto(bitmap);
            } catch (DocumentException e) {
                ErrorHelper.logDocumentException(e, this);
            } catch (Exception e) {
                // Exceptions here are only logged, so the listener gets neither callback.
                ErrorHelper.logException(e, this);
            }
        }
    }
}

/*
 * Queries the server for idle teaching sites that match the chosen filters, using the
 * shared-instance scheme of the other requests in this package. getInstance copies the filter
 * strings and starts a call only when none is pending. sendRequest turns the filters and the
 * user's ids into the parameter list, a zero-padded sendtime and a strKey. parseResult delivers
 * the parsed list or an error to the DetailCallback. prepare() releases the instance so that later
 * results are dropped.
 */
package com.belsario.classroom.request;

import android.content.Context;

import com.belsario.classroom.R;
import com.belsario.classroom.parser.ClassroomParser;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.core.util.AppUtils;
import com.belsario.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FreeClassroomRequest extends SoapRequest {
	private static FreeClassroomRequest instance = null;
	
	
	private DetailCallback callback = null;
	private Context context = null;
	
	/**
	 * Filter values copied in by getInstance; they are sent as given, except where sendRequest
	 * combines kssj, startHour and endHour.
	 */
	private String ksjc = "";
	private String xqdm = "";
	private String jslbdm = "";
	private String xqj = "";
	private String kssj = "";
	private String startHour = "";
	private String endHour = "";
	
	private boolean firstRequest = true;
	private boolean released = false;
	
	private FreeClassroomRequest(){
		super();
	}
	
	public static FreeClassroomRequest getInstance(Context context, DetailCallback callback
			, String ksjc, String xqdm, String jslbdm, String xqj, String kssj, String startHour, String endHour){
		if(instance == null){
			instance = new FreeClassroomRequest();
		}
		// The filters from a call made while one is pending are discarded; only the first caller's
		// filters are sent.
		if(instance.firstRequest == true){
			instance.context = context;
			instance.callback = callback;
			instance.ksjc = ksjc;
			instance.xqdm = xqdm;
			instance.jslbdm = jslbdm;
			instance.xqj = xqj;
			instance.kssj = kssj;
			instance.startHour = startHour;
			instance.endHour = endHour;
			instance.firstRequest = false;
			instance.sendRequest();
		}
		return instance;
	}
	
	private void sendRequest(){
		String signatureString = AppConfig.getInstance().getMessage();
		String classId = UserInfo.init(context).getClassId();
		String schoolId = UserInfo.init(context).getSchoolId();
		String userType = UserInfo.init(context).getUserType();
		// kssj, startHour and endHour are joined as given, e.g. kssj "X", 8, 10 gives "X-8-10".
		// The kssj and jssj parameters both carry this same string.
		StringBuilder tempBuilder = new StringBuilder(String.valueOf(kssj)).append("-").append(startHour).append("-").append(endHour); 
		String kssjString = tempBuilder.toString();
		String jssjString = tempBuilder.toString();
		String ksjcString = ksjc;
		String skcdString = "";
		String dszString = "单双周";
		// The dsz value follows the configured message: a fixed label when a message is set, empty
		// otherwise. The signature input below uses the same value.
		if(CommonUtils.isEmpty(signatureString)){
			dszString = "";
		}
		String xqdmString = xqdm;
		String jslbdmString = jslbdm;
		String lhString = "";
		String min_zwsString = "";
		String max_zwsString = "";
		String chString = "";
		
		List<NameValue> paramters = new ArrayList<NameValue>();
		paramters.add(new NameValue("xn", classId));
		paramters.add(new NameValue("xq", schoolId));
		paramters.add(new NameValue("role", userType));
		paramters.add(new NameValue("kssj", kssjString));
		paramters.add(new NameValue("jssj", jssjString));
		paramters.add(new NameValue("xqj", xqj));
		paramters.add(new NameValue("ksjc", ksjcString));
		paramters.add(new NameValue("skcd", skcdString));
		paramters.add(new NameValue("dsz", dszString));
		paramters.add(new NameValue("xqdm", xqdmString));
		paramters.add(new NameValue("jslbdm", jslbdmString));
		paramters.add(new NameValue("lh", lhString));
		paramters.add(new NameValue("min_zws", min_zwsString));
		paramters.add(new NameValue("max_zws", max_zwsString));
		paramters.add(new NameValue("ch", chString));
		paramters.add(new NameValue("count", "0"));
		
		// startHour and endHour must be integer strings, or Integer.valueOf throws
		// NumberFormatException before anything is sent.
		int start = Integer.valueOf(startHour);
		int end =  Integer.valueOf(endHour);
		
		// zero-pad both parts to two digits
		String tempStartHour = "";
		if(start < 10){
			 tempStartHour = "0"+start;
		}else{
			tempStartHour = ""+start;
		}
		
		String tempEndHour = "";
		if(end < 10){
			 tempEndHour = "0"+end;
		}else{
			tempEndHour = ""+end;
		}
		// Unlike kssjString, sendtime uses the padded hours, so the example above becomes
		// "X-08-10".
		StringBuilder sendtime = new StringBuilder(String.valueOf(kssj)).append("-").append(tempStartHour).append("-").append(tempEndHour); 
		paramters.add(new NameValue("sendtime", sendtime.toString()));
		
		// The signature input joins the values in a fixed order and leaves out role, count and
		// sendtime. It is used only when no message is configured.
		StringBuilder signBuilder = new StringBuilder(String.valueOf(classId))
		.append("&").append(schoolId)
		.append("&").append(kssjString)
		.append("&").append(jssjString)
		.append("&").append(xqj)
		.append("&").append(ksjc)
		.append("&").append(skcdString)
		.append("&").append(dszString)
		.append("&").append(xqdmString)
		.append("&").append(jslbdmString)
		.append("&").append(lhString)
		.append("&").append(min_zwsString)
		.append("&").append(max_zwsString)
		.append("&").append(chString);
		
		if(CommonUtils.isEmpty(signatureString))
		{
			signatureString = UserInfo.init(context).buildSignature(signBuilder.toString());
		}
		
    	paramters.add(new NameValue("strKey", signatureString));
		this.startAsync("http://imp.service.jsInfromation.sjzx.com/", "getTeachingSiteIdle", new StringBuilder(String.valueOf(AppUtils.getServerUrl(context))).append("/zfmobile_port/webservice/sjzx/FreeClassroomXMLService").toString(), paramters);
	}
	
	@Override
	public void prepare() {
		released = true;
		firstRequest = true;
		instance = null;
		super.prepare();
	}

	/**
	 * The outcome depends only on the parser. A null parser becomes onError with code 1, and
	 * otherwise the parsed items, even if empty, go to onDetailList.
	 */
	@Override
	public void parseResult(String result, boolean error) {
		if(released == true){
			return;
		}
		
		firstRequest = true;
		ClassroomParser parser = ClassroomParser.parseClassrooms(result);
		if(parser == null){
			callback.onError(1, context.getString(R.string.str_tv_get_data_err_text));
			return;
		}
		callback.onDetailList(parser.getItems());
	}
}

/*
 * Fetches the list of class period times from the IClassPeriodTime SOAP operation and hands them
 * to a PeriodTimeCallback. One shared instance holds the latest context and callback. getInstance
 * starts a request only when none is outstanding, and parseResult reports either the parsed
 * TermSlot items or three default slots. Once prepare has run, the instance is detached and any
 * response arriving afterwards is dropped.
 */
package com.belsario.classroom.request;

import android.content.Context;
import android.util.Log;

import com.belsario.classroom.model.TermSlot;
import com.belsario.classroom.parser.TermParser;
import com.belsario.core.model.AppConfig;
import com.belsario.core.model.NameValue;
import com.belsario.core.model.UserInfo;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.core.util.AppUtils;
import com.belsario.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassPeriodTimeRequest extends SoapRequest{
	/**
	 * Shared by all callers; prepare clears it so the next getInstance builds a fresh object.
	 */
	private static ClassPeriodTimeRequest instance = null;
	
	
	private PeriodTimeCallback callback = null;
	private Context context = null;
	/**
	 * False while a request is in flight; parseResult sets it back so a later getInstance fetches
	 * again.
	 */
	private boolean firstRequest = true;
	private boolean released = false;
	
	private ClassPeriodTimeRequest(){
		super();
	}
	
	public static ClassPeriodTimeRequest getInstance(Context context, PeriodTimeCallback callback){
		if(instance == null){
			instance = new ClassPeriodTimeRequest();
		}
		// Replaced on every call, so a response that arrives after a second call goes to the
		// newest callback only.
		instance.context = context;
		instance.callback = callback;
		if(instance.firstRequest == true){
			instance.firstRequest = false;
			instance.sendRequest();
		}
		return instance;
	}
	
	private void sendRequest(){
		List<NameValue> paramters = new ArrayList<NameValue>();
		String signatureString = AppConfig.getInstance().getMessage();
		// Without a configured message, the request carries xn, xq and count, and signs
		// classId&schoolId: ids C1 and S9 give C1&S9 to buildSignature. Otherwise only strKey is
		// sent.
		if(CommonUtils.isEmpty(signatureString)){
			UserInfo.init(context).getOrgId();
			String classId = UserInfo.init(context).getClassId();
			String schoolId = UserInfo.init(context).getSchoolId();
			paramters.add(new NameValue("xn", classId));
			paramters.add(new NameValue("xq", schoolId));
			paramters.add(new NameValue("count", String.valueOf(0)));
			StringBuilder builder = new StringBuilder(String.valueOf(classId)).append("&").append(schoolId);
			signatureString = UserInfo.init(context).buildSignature(builder.toString());
		}

    	paramters.add(new NameValue("strKey", signatureString));
    	this.startAsync("http://service.jw.com/", "IClassPeriodTime", new StringBuilder(String.valueOf(AppUtils.getServerUrl(context))).append("/zfmobile_port/webservice/jw/EducationalPortXMLService").toString(), paramters);
	}
	
	/**
	 * Each default slot has only its period label set.
	 */
	private void loadDefaultPeriods(){
		List<TermSlot> periodTimes = new ArrayList<TermSlot>();
		periodTimes.clear();
		TermSlot slot0 = new TermSlot();
		slot0.period = "上午";
		periodTimes.add(slot0);
		
		TermSlot slot1 = new TermSlot();
		slot1.period = "下午";
		periodTimes.add(slot1);
		
		TermSlot slot2 = new TermSlot();
		slot2.period = "晚上";
		periodTimes.add(slot2);
		
		callback.onPeriodTimes(periodTimes);
	}
	
	@Override
	public void prepare() {
		released = true;
		firstRequest = true;
		instance = null;
		super.prepare();
	}

	@Override
	public void parseResult(String result, boolean error) {
		if(released == true){
			return;
		}
		
		firstRequest = true;
    	Log.e("== xh ==", "== periodtime = " + result +" ==");
    	// A null or error result and an empty parse both fall back to the default slots, so the
    	// callback always receives a list.
    	if(result == null || error == true ){
    		loadDefaultPeriods();
    		return;
    	}
		TermParser parser = TermParser.parseTerms(result);
		if(parser == null || parser.getItems() == null || parser.getItems().size() <= 0){
			loadDefaultPeriods();
			return;
		}
		callback.onPeriodTimes(parser.getItems());
	}
}

/*
 * Fetches the list of classroom types through one shared SOAP request and passes the parsed items,
 * or an error message, to the caller's callback. Each getInstance call rebinds context and
 * callback but starts a request only when none is pending. A response reopens requesting, and
 * prepare detaches the instance so its later responses are dropped.
 */
package com.belsario.classroom.request;

import android.content.Context;
import android.util.Log;

import com.belsario.classroom.R;
import com.belsario.classroom.parser.RoomTypeParser;
import com.belsario.core.webservice.SoapRequest;
import com.belsario.core.util.AppUtils;

public class ClassroomTypeRequest extends SoapRequest {
	private static ClassroomTypeRequest instance = null;
	
	
	private TypeCallback callback = null;
	private Context context = null;
	
	private boolean firstRequest = true;
	private boolean released = false;
	
	private ClassroomTypeRequest(){
		super();
	}
	
	public static ClassroomTypeRequest getInstance(Context context, TypeCallback callback){
		if(instance == null){
			instance = new ClassroomTypeRequest();
		}
		instance.context = context;
		instance.callback = callback;
		// While a request is in flight, later callers only swap the callback, so the pending
		// response reaches the most recent caller.
		if(instance.firstRequest == true){
			instance.firstRequest = false;
			instance.sendRequest();
		}
		return instance;
	}	
	
	private void notifyError(String message){
		callback.onTypeError(0, message);
	}
	
	private void sendRequest(){
		this.startAsync("http://service.jw.com/", "IClassroomCategory", new StringBuilder(String.valueOf(AppUtils.getServerUrl(context))).append("/zfmobile_port/webservice/jw/EducationalPortXMLService").toString(), null);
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
		// A detached instance is no longer reachable, so its result goes nowhere.
		if(released == true){
			return;
		}
		
		// Reset before the checks so that failed responses also allow a new request.
		firstRequest = true;
    	Log.e("== xh ==", "== type = " + result +" ==");
    	if(result == null || error == true){
    		notifyError(context.getString(R.string.str_tv_get_data_err_text));
    		return;
    	}
		RoomTypeParser parser = RoomTypeParser.parseRoomTypes(result);
		// A null parser, a null list and an empty list all count as no data.
		if(parser == null || parser.getItems() == null || parser.getItems().size() <= 0){
			notifyError(context.getString(R.string.str_tv_no_data_text));
			return;
		}
		callback.onTypes(parser.getItems());
	}
}

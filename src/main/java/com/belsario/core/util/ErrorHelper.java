package com.belsario.core.util;

import org.dom4j.DocumentException;

public class ErrorHelper {

	public static String getErrorMessage(String response, boolean timeout) {
		String result;
		if ((!timeout) && (response == null))
			result = "获取数据失败!";
		else if ((timeout) && (response == null))
			result = "网络连接超时!";
		else {
			result = "网络协议出错!";
		}
		return result;
	}

	public static void logException(Exception exception, Object obj) {
		DebugLog.log("Exception", "obj =" + obj + "err ="
				+ exception.toString());
	}

	public static void logDocumentException(DocumentException exception,
			Object obj) {
		DebugLog.log("DocumentException", "obj =" + obj + "err ="
				+ exception.toString());
	}
}

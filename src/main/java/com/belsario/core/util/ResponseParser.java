/*
 * Parses a status reply by reading the text of the root element's code and message children into a
 * ResponseStatus; malformed XML throws DocumentException, and a missing child leaves that field
 * null.
 */
package com.belsario.core.util;

import com.belsario.core.model.ResponseStatus;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 解析 code/message 形式的返回状态
 */
public class ResponseParser {

	public static ResponseStatus parse(String xml) throws DocumentException {
		Document document = SAXReader.createDefault().read(new StringReader(xml));
		Element root = document.getRootElement();
		ResponseStatus status = new ResponseStatus();
		status.setCode(root.elementText("code"));
		status.setMessage(root.elementText("message"));
		return status;
	}
}

package com.belsario.business.oa.login.parser;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class LoginXmlParser {

	public static String parseLoginMessage(String response)
			throws DocumentException {
		SAXReader reader = SAXReader.createDefault();
		Document document = reader.read(new StringReader(response));
		Element rootElement = document.getRootElement();
		String code = rootElement.elementText("code");
		// Only code "201" counts as success and returns the message text. Every other code yields
		// "", which the caller treats as a failed login.
		if (code.toString().equals("201")) {
			return rootElement.elementText("message").toString();
		} else {
			return "";
		}
	}
}

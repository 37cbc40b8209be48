package com.belsario.business.oa.login.parser;

import java.io.ByteArrayInputStream;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class LoginXmlParser {

	public static String parseLoginMessage(String response)
			throws DocumentException {
		SAXReader reader = new SAXReader();
		Document document = reader.read(new ByteArrayInputStream(response
				.getBytes()));
		Element rootElement = document.getRootElement();
		String code = rootElement.elementText("code");
		if (code.toString().equals("201")) {
			return rootElement.elementText("message").toString();
		} else {
			return "";
		}
	}
}

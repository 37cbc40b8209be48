/*
 * Reads the text of the root's <code> and <message> children into a ResponseStatus, with the same
 * steps as ResponseParser.
 */
package com.belsario.affairs.business.affairs.parser;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.core.model.ResponseStatus;

public class StatusParser {
	public static ResponseStatus parseStatus(String xml)
			throws DocumentException {
		SAXReader saxReader = new SAXReader();// 创建一个SAXReader对象
		// 不加载外部实体
		saxReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document document = saxReader.read(new StringReader(xml));
		Element root = document.getRootElement();// 获取根节点

		ResponseStatus status = new ResponseStatus();
		// A missing <code> or <message> throws NullPointerException, and malformed XML throws
		// DocumentException.
		status.setCode(root.elementText("code").toString());
		status.setMessage(root.elementText("message").toString());

		return status;
	}
}

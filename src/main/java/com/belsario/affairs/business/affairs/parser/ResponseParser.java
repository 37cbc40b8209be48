/*
 * Reads the text of the root's <code> and <message> children into a ResponseStatus; anything else
 * in the reply is ignored.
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

// 解析通用返回信息
public class ResponseParser {

	public static ResponseStatus parseResponse(String xml)
			throws DocumentException {
		SAXReader sax = new SAXReader();// 创建一个SAXReader对象
		// 不加载外部实体
		sax.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document document = sax.read(new StringReader(xml));
		Element root = document.getRootElement();// 获取根节点
		ResponseStatus status = new ResponseStatus();

		// Both children are required, because a missing one makes elementText return null and
		// toString throw NullPointerException. Malformed XML throws DocumentException to the
		// caller.
		status.setCode(root.elementText("code").toString());
		status.setMessage(root.elementText("message").toString());

		return status;
	}
}

/*
 * Turns an XML string into a list of OtherAmountItem, one per msg child of the root, copying six
 * child texts into each item. External entities resolve to empty input. Malformed XML raises
 * DocumentException to the caller.
 */
package com.belsario.salary.parser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.salary.entity.OtherAmountItem;

public class OtherAmountParser {
	
	/**
	 * 解析其它金额列表
	 */
	public static List parseOtherAmounts(String result) throws DocumentException{
		List otherAmounts = new ArrayList();
			SAXReader reader = new SAXReader();
			// 不加载外部实体
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			StringReader inStream = new StringReader(result);
			Document document = reader.read(inStream);
			Element root = document.getRootElement();
			// Only direct children of the root named msg are read; with none the result is an
			// empty list.
			Iterator iterator = root.elementIterator("msg");
			while (iterator.hasNext()){
				OtherAmountItem item = new OtherAmountItem();
				Element e = (Element)iterator.next();
				// Each of the six children must be present: dom4j's elementText returns null for a
				// missing child, and toString on it throws NullPointerException.
				item.setZy(e.elementText("zy").toString());
				item.setJe(e.elementText("je").toString());
				item.setXmm(e.elementText("xmm").toString());
				item.setXm(e.elementText("xm").toString());
				item.setSfje(e.elementText("sfje").toString());
				item.setBcks(e.elementText("bcks").toString());
				otherAmounts.add(item);
			}
		return otherAmounts;
	}
}

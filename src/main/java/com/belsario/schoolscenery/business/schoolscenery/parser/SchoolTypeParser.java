/*
 * Turns the school-type XML answer into a list of SchoolType objects using dom4j. Each SCHOOLTYPE
 * child of the root becomes one entry, in document order, with its ID text as the account and its
 * NAME text as the name. External entities resolve to empty input, so only the given string is
 * read. Malformed XML is thrown to the caller as DocumentException.
 */
package com.belsario.schoolscenery.business.schoolscenery.parser;

import com.belsario.core.util.DebugLog;
import com.belsario.schoolscenery.business.schoolscenery.model.SchoolType;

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

public class SchoolTypeParser {
	public static List parseTypes(String xml) throws DocumentException {
		// 使用DOM4J解析xml内容
		DebugLog.log("SchoolTypeListParser", "xml =" + xml);
		List<SchoolType> list = new ArrayList();
		SAXReader reader = new SAXReader();
		// 忽略外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document doc;
		doc = reader.read(new StringReader(xml));
		// 获得根节点
		Element root = doc.getRootElement();
		Iterator iter = root.elementIterator("SCHOOLTYPE");
		while (iter.hasNext()) {
			SchoolType item = new SchoolType();
			Element country = (Element) iter.next();
			// An absent ID or NAME child gives null for that field, because elementText returns
			// null for a missing element.
			item.setAccount(country.elementText("ID"));
			item.setName(country.elementText("NAME"));
			list.add(item);
		}
		return list;
	}

}

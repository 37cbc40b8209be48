/*
 * Parses a department or user XML with dom4j into ContactItem objects, one for each node child of
 * the root, in document order. A missing type or sum becomes an empty string, which replaces
 * ContactItem's default type of "1". Missing name, id or code are passed on as null. XML that
 * cannot be parsed throws DocumentException.
 */
package com.belsario.email.business.email.parser;

import com.belsario.core.util.StringUtils;
import com.belsario.email.business.email.model.ContactItem;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 部门与人员 xml 解析（部门树与搜索结果）：nodes / node(id, code, name, type, sum)，按文档顺序
 */
public class DepartmentUserParser {

	public static List parse(String xml) throws DocumentException {
		Element root = SAXReader.createDefault().read(new StringReader(xml)).getRootElement();
		List list = new ArrayList();
		for (Iterator it = root.elementIterator("node"); it.hasNext();) {
			Element e = (Element) it.next();
			ContactItem item = new ContactItem(e.elementText("name"), e.elementText("id"), e.elementText("code"));
			item.type = StringUtils.nullToEmpty(e.elementText("type"));
			item.badge = StringUtils.nullToEmpty(e.elementText("sum"));
			list.add(item);
		}
		return list;
	}
}

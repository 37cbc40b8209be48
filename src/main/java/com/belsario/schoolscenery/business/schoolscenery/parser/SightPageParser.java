/*
 * Parses one page of the sights XML into a SightPage using dom4j. The root's attributes give
 * total, page and size, and each SCHOOLSIGHTS child becomes a SightItem. External entities resolve
 * to empty input, as in the type parser. A bad document throws DocumentException, and a
 * non-numeric attribute throws NumberFormatException, both to the caller.
 */
package com.belsario.schoolscenery.business.schoolscenery.parser;

import com.belsario.core.util.DebugLog;
import com.belsario.schoolscenery.business.schoolscenery.model.SightItem;
import com.belsario.schoolscenery.business.schoolscenery.model.SightPage;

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

public class SightPageParser {
	public static SightPage parsePage(String xml) throws DocumentException {
		// 使用DOM4J解析xml内容
		DebugLog.log("SchoolListParser", "xml =" + xml);
		SightPage item = new SightPage();
		List contents = new ArrayList();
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
		// Attributes are read by position, not by name: the first is total, the second page and
		// the third size. Their order in the XML therefore matters, and fewer than three throws.
		item.setTotal(Integer.parseInt(root.attributes().get(0).getValue()));
		item.setPage(Integer.parseInt(root.attributes().get(1).getValue()));
		item.setSize(Integer.parseInt(root.attributes().get(2).getValue()));

		Iterator iter = root.elementIterator("SCHOOLSIGHTS");
		while (iter.hasNext()) {
			SightItem subItem = new SightItem();
			Element country = (Element) iter.next();
			subItem.setAccount(country.elementText("ID"));
			// The TIMECREATE text is stored in the item's password field.
			subItem.setPassword(country.elementText("TIMECREATE"));
			subItem.setTitle(country.elementText("TITLE"));
			subItem.setPicPath(country.elementText("PICPATH"));
			subItem.setBlogPath(country.elementText("BLOGOPATH"));
			subItem.setAuthor(country.elementText("AUTHOR"));
			// The page's type id is overwritten by each item, so it ends as the last item's TYPEID
			// and stays unset when there are no items.
			item.setTypeId(country.elementText("TYPEID"));
			contents.add(subItem);
		}
		item.setItems(contents);
		return item;
	}

}

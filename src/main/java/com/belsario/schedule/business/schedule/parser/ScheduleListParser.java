/*
 * Parses a schedule list XML string into a ScheduleList: one ScheduleItem per schedule element
 * under the root, plus a total and label from the page element.
 */
package com.belsario.schedule.business.schedule.parser;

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

import com.belsario.schedule.business.schedule.model.ScheduleItem;
import com.belsario.schedule.business.schedule.model.ScheduleList;

public class ScheduleListParser {
	public static ScheduleList parseScheduleList(String xml) throws DocumentException {
		ScheduleList schedule = new ScheduleList();
		List items = new ArrayList();
		SAXReader reader = new SAXReader();
		// external entities and DTDs are never loaded
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
        StringReader in = new StringReader(xml);
        Document doc = reader.read(in);
		Element root = doc.getRootElement();
		Iterator iterator = root.elementIterator("schedule");
		while(iterator.hasNext()) {
			// A new item per element keeps entries separate; id, title and time must all be
			// present, since toString is called on each.
			ScheduleItem item = new ScheduleItem();
			Element ele = (Element) iterator.next();
			item.setAccount(ele.elementText("id").toString());
			// title is stored through setStatus and time through setDate.
			item.setStatus(ele.elementText("title").toString());
			item.setDate(ele.elementText("time").toString());
			items.add(item);
		}
		iterator = root.elementIterator("page");
		// With several page elements the last sets total and label; with none they stay unset
		// while the items are still attached.
		while(iterator.hasNext()) {
			Element ele = (Element) iterator.next();
			schedule.setTotal(ele.elementText("sum").toString());
			schedule.setLabel(ele.elementText("type").toString());
		}
		schedule.setItems(items);
		return schedule;
	}
}

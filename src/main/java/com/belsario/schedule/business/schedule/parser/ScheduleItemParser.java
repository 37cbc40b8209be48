/*
 * Parses a schedule detail XML string into a single ScheduleItem, taking its fields from schedule
 * elements under the root.
 */
package com.belsario.schedule.business.schedule.parser;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.schedule.business.schedule.model.ScheduleItem;

public class ScheduleItemParser {
	public static ScheduleItem parseScheduleItem(String xml) throws DocumentException {
		ScheduleItem item = new ScheduleItem();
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
		// Each schedule element overwrites the same item, so with several elements the last one's
		// values win; with none, none of these setters is called.
		while(iterator.hasNext()) {
			Element ele = (Element) iterator.next();
			// No toString is applied here, so a missing child passes null to the setter.
			item.setAccount(ele.elementText("id"));
			item.setStatus(ele.elementText("zt"));
			item.setContent(ele.elementText("zw"));
			item.setStartTime(ele.elementText("starttime"));
			item.setEndTime(ele.elementText("endtime"));
		}
		return item;
	}
}

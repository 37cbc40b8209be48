/*
 * Parses a meeting detail XML reply into a MeetingDetail. External entities resolve to empty
 * input, so the document is read only from the given string. Every "conference" child of the root
 * is read in turn. Each one overwrites the same fields, so the last one wins. With no such child,
 * an empty MeetingDetail is returned.
 */
package com.belsario.meeting.business.meeting.parser;

import com.belsario.meeting.business.meeting.model.MeetingDetail;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 会议详细信息的 xml 解析器
 * 
 */

public class DetailParser {
	
	
	/**
	 * 会议详细信息 xml 解析器
	 * 
	 * @param str	解析字符串
	 * @return 具体会议详细信息实体
	 * @throws DocumentException 
	 */
	
	public static MeetingDetail parseDetail(String str) throws DocumentException {
		MeetingDetail detail = null;
		SAXReader reader = null;
		
		detail = new MeetingDetail();
		reader = new SAXReader();
		// 不加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				// Each external entity is replaced by empty content.
				return new InputSource(new StringReader(""));
			}
		});
		
		Document document = reader.read(new StringReader(str));
		Element root = document.getRootElement();
		Iterator it = root.elementIterator("conference");
		while (it.hasNext()) {
			Element conferenceList = (Element) it.next();
			// Each of the five children (zt, cjry, time, hydd, zw) must be present. elementText
			// gives null for a missing child, and toString on null throws.
			detail.setTitle(conferenceList.elementText("zt").toString());
			detail.setAttendees(conferenceList.elementText("cjry").toString());

			detail.setTime(conferenceList.elementText("time").toString());
			detail.setRoom(conferenceList.elementText("hydd").toString());
			detail.setContent(conferenceList.elementText("zw").toString());
		}
		return detail;
	}
	
}

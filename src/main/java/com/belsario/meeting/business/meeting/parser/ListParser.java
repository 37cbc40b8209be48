/*
 * Parses a meeting list XML reply into a MeetingList. External entities resolve to empty input.
 * Each "conference" child becomes a MeetingDetail holding its id, title and time, in document
 * order. Each "page" child sets the list's type and sum, and the last one wins. The collected
 * entries are attached at the end, so a reply without conferences yields an empty list, not null.
 */
package com.belsario.meeting.business.meeting.parser;

import com.belsario.meeting.business.meeting.model.MeetingDetail;
import com.belsario.meeting.business.meeting.model.MeetingList;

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

/**
 * 会议列表信息 xml 解析器
 *
 */
public class ListParser {
	
	
	/**
	 * 会议列表信息 xml 解析器
	 * 
	 * @param str  解析字符串
	 * @return 会议列表数据实体
	 * @throws DocumentException 
	 */
	public static MeetingList parseList(String str) throws DocumentException {
		MeetingList agendaList = null;
		List meetingArray = null;
		SAXReader reader = null;
		
		agendaList = new MeetingList();
		meetingArray = new ArrayList();
		reader = new SAXReader();
		// 不加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		
		Document document = reader.read(new StringReader(str));
		Element root = document.getRootElement();

		Iterator it = root.elementIterator("conference");
		while (it.hasNext()) {
			MeetingDetail meeting = new MeetingDetail();
			
			Element conferenceList = (Element) it.next();
			// The meeting id is stored through setAccount. The id, title and time children must
			// each be present, or toString on a null text throws.
			meeting.setAccount(conferenceList.elementText("id").toString());

			meeting.setTitle(conferenceList.elementText("title").toString());
			meeting.setTime(conferenceList.elementText("time").toString());
			meetingArray.add(meeting);
		}
		it = root.elementIterator("page");
		while (it.hasNext()) {
			Element pageList = (Element) it.next();
			agendaList.setType(pageList.elementText("type").toString());
			// The sum is passed as text, exactly as it appears in the reply.
			agendaList.setSum(pageList.elementText("sum").toString());
		}
		agendaList.setConferences(meetingArray);
		
		return agendaList;
	}
}

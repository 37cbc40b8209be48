/*
 * Turns list XML into a NoticeList whose items are reordered by flag. parseNoticeList reads notice
 * elements, with istop and isnew flags and a page/sum total. parseRowList reads row elements with
 * different tag names and uses the row count as the total. Both sort each Notice into one of four
 * buckets with classifyNotice and join the buckets with mergeLists. Each parse uses a fresh reader
 * from createReader.
 */
package com.belsario.notice.business.notice.parser;

import com.belsario.notice.business.notice.model.Notice;
import com.belsario.notice.business.notice.model.NoticeList;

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

public class NoticeListParser {
	public static NoticeList parseNoticeList(String data)
			throws DocumentException {
		NoticeList notices = new NoticeList();
		List top = new ArrayList();
		List newLt = new ArrayList();
		List legal = new ArrayList();
		List baseList = new ArrayList();

		SAXReader reader = createReader();
		Document document = reader.read(new StringReader(data));
		Element rootNode = document.getRootElement();
		Iterator iterator = rootNode.elementIterator("notice");
		while (iterator.hasNext()) {
			Notice notice = new Notice();
			Element element = (Element) iterator.next();
			// The id, title, time, istop and isnew children must be present: elementText returns
			// null for a missing child, and toString then throws and fails the whole parse. Only
			// lybm falls back to an empty string.
			notice.setAccount(element.elementText("id").toString());
			notice.setTitle(element.elementText("title").toString());
			notice.setTime(element.elementText("time").toString());
			notice.setTop(element.elementText("istop").toString());
			notice.setNew(element.elementText("isnew").toString());
			notice.setDepartment(element.elementText("lybm") != null ? element
					.elementText("lybm").toString() : "");
			classifyNotice(top, newLt, legal, baseList, notice);
		}

		iterator = rootNode.elementIterator("page");
		while (iterator.hasNext()) {
			Element element = (Element) iterator.next();
			// With several page elements the last sum wins. With none, the total is left unset.
			notices.setTotal(element.elementText("sum").toString());
		}

		// Items come out as new-and-top, then new only, then top only, then the rest, with
		// document order kept within each group. For example, A top, B new, C both and D neither
		// gives C, B, A, D.
		baseList = mergeLists(top, newLt, legal, baseList);
		notices.addSize(baseList.size());
		notices.setItems(baseList);

		return notices;
	}

	private static List mergeLists(List top, List newLt, List legal,
			List baseList) {
		// Appends into the top list itself and returns it, so the caller's top list becomes the
		// merged result.
		if (newLt.size() > 0) {
			top.addAll(newLt);
		}
		if (legal.size() > 0) {
			top.addAll(legal);
		}
		if (baseList.size() > 0) {
			top.addAll(baseList);
		}
		return top;
	}

	private static void classifyNotice(List top, List newLt, List legal,
			List baseList, Notice notice) {
		if (notice.isNew() && notice.isTop()) {
			// 最新且置顶
			top.add(notice);
		} else if (notice.isNew()) {
			// 最新
			newLt.add(notice);
		} else if (notice.isTop()) {
			// 置顶
			legal.add(notice);
		} else {
			// 基本数据源
			baseList.add(notice);
		}
	}

	public static NoticeList parseRowList(String data)
			throws DocumentException {
		NoticeList notices = new NoticeList();
		List top = new ArrayList();
		List newLt = new ArrayList();
		List legal = new ArrayList();
		List baseList = new ArrayList();

		SAXReader reader = createReader();
		Document document = reader.read(new StringReader(data));
		Element rootNode = document.getRootElement();
		Iterator iterator = rootNode.elementIterator("row");

		while (iterator.hasNext()) {
			Notice notice = new Notice();
			Element element = (Element) iterator.next();
			// Rows carry no top or new flags here, so grouping depends only on how a fresh Notice
			// answers isNew and isTop.
			notice.setAccount(element.elementText("id").toString());
			notice.setTitle(element.elementText("ggbt").toString());
			notice.setTime(element.elementText("fbsj").toString());
			notice.setDepartment(element.elementText("fbdw") != null ? element
					.elementText("fbdw").toString() : "");
			classifyNotice(top, newLt, legal, baseList, notice);
		}

		baseList = mergeLists(top, newLt, legal, baseList);
		notices.addSize(baseList.size());
		// The total here is the number of parsed rows, not a sum supplied by the server.
		notices.setTotal(baseList.size());
		notices.setItems(baseList);

		return notices;
	}

	// external entities in the response are never loaded
	private static SAXReader createReader() {
		SAXReader reader = new SAXReader();
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		return reader;
	}
}

/*
 * Parses the XML for one notice's details into a single Notice. parseNotice reads notice elements
 * and parseRow reads row elements, each mapping its own tag names onto the same fields. Each call
 * builds a fresh reader whose resolver gives external entities empty content.
 */
package com.belsario.notice.business.notice.parser;

import com.belsario.notice.business.notice.model.Notice;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class NoticeParser {
	public static Notice parseNotice(String data) throws DocumentException {
		Notice notice = new Notice();

		SAXReader reader = createReader();
		Document document = reader.read(new StringReader(data));
		Element rootNode = document.getRootElement();
		// Every matching element writes into the same Notice, so the last one wins. With no match,
		// an empty Notice is returned.
		Iterator iterator = rootNode.elementIterator("notice");
		while (iterator.hasNext()) {
			Element element = (Element) iterator.next();
			notice.setAccount(element.elementText("id").toString());
			notice.setTitle(element.elementText("zt").toString());
			// Time is taken without toString, so a missing time stays null. A missing zt, zw, fbbm
			// or id makes toString throw.
			notice.setTime(element.elementText("time"));
			notice.setContent(element.elementText("zw").toString());
			notice.setDepartment(element.elementText("fbbm").toString());
			// Attachment names, ids and sizes default to empty strings when absent.
			String temp = element.elementText("fjlb");
			notice.setAttNames(temp == null ? "" : temp.toString());

			temp = element.elementText("fjid");
			temp = temp == null ? "" : temp;
			notice.setAttIds(temp);

			temp = element.elementText("fjsize");
			temp = temp == null ? "" : temp;
			notice.setAttSizes(temp);
		}

		return notice;
	}

	public static Notice parseRow(String data) throws DocumentException {
		Notice notice = new Notice();

		SAXReader reader = createReader();
		Document document = reader.read(new StringReader(data));
		Element rootNode = document.getRootElement();
		Iterator iterator = rootNode.elementIterator("row");

		while (iterator.hasNext()) {
			Element element = (Element) iterator.next();
			notice.setAccount(element.elementText("id").toString());
			notice.setTitle(element.elementText("ggbt").toString());
			// Same pattern as parseNotice: fbsj may be null, but id, ggbt, ggsm and fbdw must
			// exist.
			notice.setTime(element.elementText("fbsj"));
			notice.setContent(element.elementText("ggsm").toString());
			notice.setDepartment(element.elementText("fbdw").toString());
		}

		return notice;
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

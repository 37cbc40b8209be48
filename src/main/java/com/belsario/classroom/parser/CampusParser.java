/*
 * Turns an XML string of campus records into a list of Campus objects, one per direct child of the
 * root, each holding a code, a name and initials from three child texts. Empty input yields null,
 * while unreadable XML yields a parser whose list is empty.
 */
package com.belsario.classroom.parser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

import com.belsario.classroom.model.Campus;
import com.belsario.util.CommonUtils;

public class CampusParser {
	private List items = null;
	private String source = "";
	private int index = -1;
	
	public CampusParser() {
		this.items = new ArrayList();
		this.items.clear();
	}

	/**
	 * Returns null when source is empty, so callers must check for null before calling getItems.
	 */
	public static CampusParser parseCampuses(String source) {
		CampusParser parser = null;
		if (!CommonUtils.isEmpty(source)) {
			parser = new CampusParser();
			// Each <br> becomes ';' before parsing, since a bare <br> tag is not well-formed XML
			// and would make read fail.
			source = source.replace("<br>", ";");
			SAXReader sax = new SAXReader();
			// keep external entities and DTDs out of the parsed response
			try {
				sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
				sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (SAXException e) {
				e.printStackTrace();
			}
			StringReader is = new StringReader(source);
			try {
				Document doc = sax.read(is);
				Element root = doc.getRootElement();
				if (root != null) {
					List lists = root.elements();
					if (lists != null) {
						Iterator iters = lists.iterator();
						while (iters.hasNext()) {
							Element elem = (Element)iters.next();
							if (elem != null) {
								Campus item = new Campus();
								String code = elem.elementText("xqdm");
								if (code == null){
									code = "";
								}
								item.code = code;
								String name = elem.elementText("xqmc");
								if (name == null){
									name = "";
								}
								item.name = name;
								String initials = elem.elementText("xqjp");
								if (initials == null){
									initials = "";
								}
								item.initials = initials;
								parser.items.add(item);
							}
						}
					}
				}
			} catch (DocumentException e) {
				e.printStackTrace();
			}
		}
		return parser;
	}
	
	public List getItems() {
		return this.items;
	}
}

/*
 * Reads an XML string of room-type entries into RoomType objects, each holding a code and a name
 * taken from two child elements. parseRoomTypes does all the work in one call, and getItems
 * returns the filled list.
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

import com.belsario.classroom.model.RoomType;
import com.belsario.util.CommonUtils;

public class RoomTypeParser {
	private List items = null;
	private String source = "";
	private int index = -1;
	
	public RoomTypeParser() {
		this.items = new ArrayList();
		this.items.clear();
	}
	
	public static RoomTypeParser parseRoomTypes(String source) {
		RoomTypeParser parser = null;
		// Empty input, as judged by CommonUtils.isEmpty, returns null rather than a parser.
		if (!CommonUtils.isEmpty(source)) {
			parser = new RoomTypeParser();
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
							// Each direct child of the root becomes one RoomType in document
							// order; a child lacking the code or name element gets an empty string
							// for it.
							if (elem != null) {
								RoomType item = new RoomType();
								String code = elem.elementText("jslbdm");
								if (code == null){
									code = "";
								}
								item.code = code;
								String name = elem.elementText("jslbmc");
								if (name == null){
									name = "";
								}
								item.name = name;
								parser.items.add(item);
							}
						}
					}
				}
			} catch (DocumentException e) {
				// A parse failure only prints the trace, so callers see an empty list and cannot
				// tell it from a document with no entries.
				e.printStackTrace();
			}
		}
		return parser;
	}
	
	public List getItems() {
		return this.items;
	}
}

/*
 * Converts an XML string of classroom records into ClassroomInfo objects, reading ten child texts
 * per record such as name, seat counts, start and end times and campus. parseClassrooms creates
 * the parser only for non-empty input without an "<errors>" marker, then walks the root's direct
 * children in document order, adding one item for each; getItems returns the resulting list.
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

import com.belsario.classroom.model.ClassroomInfo;
import com.belsario.util.CommonUtils;

public class ClassroomParser {
	private List items = null;
	private String source = "";
	private int index = -1;
	
	public ClassroomParser() {
		this.items = new ArrayList();
		this.items.clear();
	}

	public static ClassroomParser parseClassrooms(String source) {
		ClassroomParser parser = null;
		// A response containing "<errors>" anywhere is treated like empty input and yields null,
		// not a parser with an empty list; for example "<root><errors>x</errors></root>" returns
		// null.
		if (!CommonUtils.isEmpty(source) && source.indexOf("<errors>") < 0) {
			parser = new ClassroomParser();
			source = source.replace("<br>", ";");
			SAXReader sax = new SAXReader();
			// keep external entities and DTDs out of the parsed response
			try {
				sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
				sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (SAXException e) {
				// A SAXException here only prints the trace, and the read below still runs with
				// the reader's default settings.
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
							// Any child element counts as a record whatever its tag name; child
							// texts missing from a record come back null from elementText and are
							// stored as empty strings.
							Element elem = (Element)iters.next();
							if (elem != null) {
								ClassroomInfo item = new ClassroomInfo();
								String status = elem.elementText("yyqk");
								if (status == null){
									status = "";
								}
								item.usageStatus = status;
								String department = elem.elementText("sybm");
								if (department == null){
									department = "";
								}
								item.department = department;
								// Seat counts and times are kept as raw strings, so no number or
								// time format is checked here.
								String examSeats = elem.elementText("ksxws");
								if (examSeats == null){
									examSeats = "";
								}
								item.examSeats = examSeats;
								String name = elem.elementText("jsmc");
								if (name == null){
									name = "";
								}
								item.name = name;
								String seats = elem.elementText("zws");
								if (seats == null){
									seats = "";
								}
								item.seats = seats;
								String startTime = elem.elementText("kssj");
								if (startTime == null){
									startTime = "";
								}
								item.startTime = startTime;
								String endTime = elem.elementText("jssj");
								if (endTime == null){
									endTime = "";
								}
								item.endTime = endTime;
								String roomCode = elem.elementText("jsbh");
								if (roomCode == null){
									roomCode = "";
								}
								item.roomCode = roomCode;
								String typeCode = elem.elementText("jslb");
								if (typeCode == null){
									typeCode = "";
								}
								item.typeCode = typeCode;
								String campus = elem.elementText("xq");
								if (campus == null){
									campus = "";
								}
								item.campus = campus;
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

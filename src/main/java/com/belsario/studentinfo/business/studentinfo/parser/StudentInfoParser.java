/*
 * Parses an XML string into a StudentInfoSet by turning each data child of the root into one
 * addItem call with its name and value text. Unlike the record parsers, every data element
 * contributes a call instead of overwriting a single object.
 */
package com.belsario.studentinfo.business.studentinfo.parser;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.studentinfo.business.studentinfo.model.StudentInfoSet;

public class StudentInfoParser {

	public static StudentInfoSet parse(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		// external entities resolve to empty input instead of being fetched
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Element root = reader.read(
				new StringReader(xml)).getRootElement();
		StudentInfoSet set = new StudentInfoSet();
		for (Iterator it = root.elementIterator("data"); it.hasNext();) {
			Element item = (Element) it.next();
			// Both name and value children must be present, since elementText returns null for a
			// missing one and toString on it throws.
			set.addItem(item.elementText("name").toString(), item
					.elementText("value").toString());
		}

		return set;
	}

}

/*
 * Parses an XML string into one RewardRecord by reading the root's row children and copying fixed
 * child elements' text into the record. A fresh SAXReader is used per call. Because a single
 * record is reused across rows, only the final row's values survive. An input without rows yields
 * a record on which no setter was called.
 */
package com.belsario.studentinfo.business.studentinfo.parser;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.studentinfo.business.studentinfo.model.RewardRecord;

public class RewardRecordParser {
	
	public static RewardRecord parse(String xml) throws DocumentException {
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
		RewardRecord obj = new RewardRecord();
		// Rows are visited in document order, so when there are several, the last one decides
		// every field.
		for (Iterator it = root.elementIterator("row"); it.hasNext();) {
			Element record = (Element) it.next();
			// All of these children, including the amount, are copied as raw text; an absent child
			// gives null from elementText and the toString call then throws.
			obj.setAcademicYear(record.elementText("XN").toString());
			obj.setStudentId(record.elementText("XH").toString());
			obj.setName(record.elementText("XM").toString());
			obj.setGender(record.elementText("XB").toString());
			obj.setCollege(record.elementText("XY").toString());
			obj.setDepartment(record.elementText("XI").toString());
			obj.setMajor(record.elementText("ZY").toString());
			obj.setClassName(record.elementText("XZB").toString());
			obj.setRewardName(record.elementText("JLMC").toString());
			obj.setAmount(record.elementText("JE").toString());
			obj.setRewardDate(record.elementText("JLRQ").toString());
			obj.setRewardUnit(record.elementText("JLDW").toString());
			obj.setDocumentNo(record.elementText("JLWH").toString());
		}
		return obj;
	}

}

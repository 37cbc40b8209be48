/*
 * Parses an XML string into one StatusChangeRecord by walking the root's row children and copying
 * the text of fixed child elements into the record's setters. A new SAXReader is built on every
 * call, so calls share no parser state. One record object is filled for all rows. Later rows
 * therefore overwrite earlier ones, and the result holds the last row's values. With no row
 * elements, it comes back with no setter called.
 */
package com.belsario.studentinfo.business.studentinfo.parser;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.studentinfo.business.studentinfo.model.StatusChangeRecord;

public class ChangeRecordParser {

	public static StatusChangeRecord parse(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		// external entities resolve to empty input instead of being fetched
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// Malformed XML makes read throw DocumentException, which parse passes straight to its
		// caller; only the root element is kept from the parsed document.
		Element root = reader.read(
				new StringReader(xml)).getRootElement();
		StatusChangeRecord obj = new StatusChangeRecord();
		// Only direct children of the root named row are visited, in document order; deeper or
		// differently named elements are ignored.
		for (Iterator it = root.elementIterator("row"); it.hasNext();) {
			Element record = (Element) it.next();
			// elementText returns null for an absent child, so every one of these children must
			// exist in each row or the toString call throws NullPointerException.
			obj.setStudentId(record.elementText("XH").toString());
			obj.setName(record.elementText("XM").toString());
			obj.setGender(record.elementText("XB").toString());
			obj.setProcessingDocNo(record.elementText("CLWH").toString());
			obj.setChangeType(record.elementText("YDLB").toString());
			obj.setChangeReason(record.elementText("YDYY").toString());
			obj.setChangeTime(record.elementText("YDSJ").toString());
			obj.setChangeDescription(record.elementText("YDSM").toString());
			obj.setAcademicYear(record.elementText("XN").toString());
			obj.setSemester(record.elementText("XQ").toString());
			obj.setFromCollege(record.elementText("YDQXY").toString());
			obj.setFromDepartment(record.elementText("YDQXI").toString());
			obj.setFromMajor(record.elementText("YDQZY").toString());
			obj.setFromClass(record.elementText("YDQXZ").toString());
			obj.setFromClassTeacher(record.elementText("YDQXZB").toString());
			obj.setFromStatus(record.elementText("YDQXJZT").toString());
			obj.setFromGrade(record.elementText("YDQSZNJ").toString());
			obj.setToCollege(record.elementText("YDHXY").toString());
			obj.setToDepartment(record.elementText("YDHXI").toString());
			obj.setToMajor(record.elementText("YDHZY").toString());
			obj.setToClass(record.elementText("YDHXZ").toString());
			obj.setToClassTeacher(record.elementText("YDHXZB").toString());
			obj.setToStatus(record.elementText("YDHXJZT").toString());
			obj.setToGrade(record.elementText("YDHSZNJ").toString());
		}
		return obj;
	}

}

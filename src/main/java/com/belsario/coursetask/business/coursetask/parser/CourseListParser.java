/*
 * Parses an XML string into a list of CourseInfo objects, one per row element under the root and
 * in document order, filling only id, course name and credit. A root with no rows yields an empty
 * list. A row lacking id, kcmc or xf throws a NullPointerException from toString, and the whole
 * parse fails with no partial list.
 */
package com.belsario.coursetask.business.coursetask.parser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.coursetask.business.coursetask.model.CourseInfo;

/**
 * 解析课程任务列表XML
 * 
 */
public class CourseListParser {

	public static List parse(String xml) throws DocumentException {
		Element root = createReader().read(
				new StringReader(xml)).getRootElement();

		List courseList = new ArrayList();
		for (Iterator iter = root.elementIterator("row"); iter.hasNext();) {
			// A fresh object per row keeps the rows from overwriting one another, unlike the
			// single-object detail parser.
			CourseInfo courseInfo = new CourseInfo();
			Element chenji = (Element) iter.next();
			courseInfo.setId(chenji.elementText("id").toString());
			courseInfo.setCourseName(chenji.elementText("kcmc").toString());
			courseInfo.setCredit(chenji.elementText("xf").toString());
			courseList.add(courseInfo);
		}

		return courseList;
	}

	private static SAXReader createReader() {
		SAXReader reader = new SAXReader();
		// 不加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		return reader;
	}

}

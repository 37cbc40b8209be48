/*
 * Turns an XML string into a single CourseInfo by walking the row elements under the root with a
 * dom4j SAXReader. The reader's entity resolver returns empty input, so external entities add
 * nothing to the document. Every row writes into the same CourseInfo object. With several rows the
 * last row's values win, and with no rows the object comes back exactly as freshly constructed.
 */
package com.belsario.coursetask.business.coursetask.parser;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.coursetask.business.coursetask.model.CourseInfo;

/**
 * 解析课程任务详细信息XML
 * 
 */
public class CourseInfoParser {

	public static CourseInfo parse(String xml) throws DocumentException {
		Element root = createReader().read(
				new StringReader(xml)).getRootElement();

		CourseInfo courseInfo = new CourseInfo();
		for (Iterator iter = root.elementIterator("row"); iter.hasNext();) {
			Element chenji = (Element) iter.next();
			// The upper-case tag is tried first, then the lower-case one, and an empty string is
			// the last resort, so setCollege never receives null.
			String college = chenji.elementText("KKXY");
			if (college == null) {
				college = chenji.elementText("kkxy");
				if (college == null) {
					college = "";
				}
			}
			courseInfo.setCollege(college.toString());
			// These fields have no fallback. If kcdm, xf, zks, qzz or khfs is missing, elementText
			// returns null and the toString call throws a NullPointerException.
			courseInfo.setCourseCode(chenji.elementText("kcdm").toString());
			courseInfo.setCredit(chenji.elementText("xf").toString());
			courseInfo.setPeriods(chenji.elementText("zks").toString());
			courseInfo.setExamType(chenji.elementText("qzz").toString());
			String weeklyHours = chenji.elementText("ZHXS");
			if (weeklyHours == null) {
				weeklyHours = chenji.elementText("zhxs");
				if (weeklyHours == null) {
					weeklyHours = "";
				}
			}
			courseInfo.setWeeklyHours(weeklyHours.toString());
			courseInfo.setAssessmentMethod(chenji.elementText("khfs").toString());
			// The course type is set only when kcxz exists and is non-empty; otherwise the value
			// set by an earlier row stays.
			if (!"".equals(chenji.elementText("kcxz"))
					&& chenji.elementText("kcxz") != null) {
				courseInfo
						.setCourseType(chenji.elementText("kcxz").toString());
			}
		}

		return courseInfo;
	}

	/**
	 * A new reader is built for each parse, and its resolver answers every external entity lookup
	 * with an empty stream.
	 */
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

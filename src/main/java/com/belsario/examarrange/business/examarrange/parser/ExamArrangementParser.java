/*
 * Turns an XML result string into a list of ExamArrangement objects. A dom4j SAXReader reads the
 * string, then each row child of the root element, in document order, becomes one new
 * ExamArrangement filled from that row's child texts. Each arrangement also gets four
 * InvigilatorSlot pairs. The returned list is a raw, untyped List.
 */
package com.belsario.examarrange.business.examarrange.parser;

import com.belsario.examarrange.business.examarrange.model.ExamArrangement;
import com.belsario.examarrange.business.examarrange.model.InvigilatorSlot;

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

/**
 * 教师监考安排解析器
 */

public class ExamArrangementParser {

	@SuppressWarnings({ "unused", "unchecked", "null" })
	public static List parseExamArrangements(String examInfoXml)
			throws DocumentException {
		// Returned empty when the root element has no row children.
		List arrangements = new ArrayList();
		SAXReader reader = new SAXReader();
		// 禁止加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		StringReader xml = new StringReader(examInfoXml);
		// Malformed XML throws a DocumentException here, before any row is read, and it goes
		// straight to the caller.
		Document document = reader.read(xml);
		Element rootElm = document.getRootElement();
		for (Iterator iterator = rootElm.elementIterator("row"); iterator
				.hasNext();) {
			ExamArrangement em = new ExamArrangement();
			Element elmInfo = (Element) iterator.next();
			// elementText returns null for an absent child, so toString throws a
			// NullPointerException. Every tag read in this loop must therefore be present in every
			// row.
			em.setCourseName(elmInfo.elementText("kcmc").toString());
			em.setExamTime(elmInfo.elementText("ksjtsj").toString());
			em.setTeacherName(elmInfo.elementText("jsxm").toString());
			em.setRoomName(elmInfo.elementText("jsmc").toString());
			em.setStudentCount(elmInfo.elementText("sjrs").toString());
			//四个监考槽位
			String jkjs1 = elmInfo.elementText("jkjs1").toString();
			String ccdd1 = elmInfo.elementText("ccdd1").toString();
			// addInvigilator is called once per slot, in order 1 to 4, with no check on the texts
			// it is given.
			em.addInvigilator(new InvigilatorSlot(jkjs1, ccdd1));
			String jkjs2 = elmInfo.elementText("jkjs2").toString();
			String ccdd2 = elmInfo.elementText("ccdd2").toString();
			em.addInvigilator(new InvigilatorSlot(jkjs2, ccdd2));
			String jkjs3 = elmInfo.elementText("jkjs3").toString();
			String ccdd3 = elmInfo.elementText("ccdd3").toString();
			em.addInvigilator(new InvigilatorSlot(jkjs3, ccdd3));
			String jkjs4 = elmInfo.elementText("jkjs4").toString();
			String ccdd4 = elmInfo.elementText("ccdd4").toString();
			em.addInvigilator(new InvigilatorSlot(jkjs4, ccdd4));

			em.setChiefTeacher(elmInfo.elementText("zxkjsxm").toString());
			em.setClassName(elmInfo.elementText("fxkjsxm").toString());
			em.setLocation(elmInfo.elementText("ksqjdd").toString());
			em.setDeputyTeacher(elmInfo.elementText("bjmc").toString());
			em.setCollege(elmInfo.elementText("kkxy").toString());
			arrangements.add(em);
		}
		return arrangements;
	}

}

/*
 * Parses an XML result string into a list of ExamInfo objects, one for each row child of the root
 * element, in document order. It reads the XML with the same dom4j steps as the arrangement
 * parser. Four fields are required in each row, and lx is optional.
 */
package com.belsario.examarrange.business.examarrange.parser;

import com.belsario.examarrange.business.examarrange.model.ExamInfo;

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
 * 解析器
 */

public class ExamInfoParser {

	@SuppressWarnings({ "unused", "unchecked" })
	public static List parseExamInfos(String examInfoXml)
			throws DocumentException {
		List exams = new ArrayList();
		SAXReader reader = new SAXReader();
		// 禁止加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// 将xml字符串转为输入流
		StringReader xml = new StringReader(examInfoXml);
		// 解析文档
		Document document = reader.read(xml);
		// 得到根节点
		Element rootElm = document.getRootElement();
		// 遍历xml文档下的结点
		for (Iterator iterator = rootElm.elementIterator("row"); iterator
				.hasNext();) {
			ExamInfo exm = new ExamInfo();
			// 获取xml文档中的结点
			Element elmInfo = (Element) iterator.next();
			// These four children must exist in every row, because a missing one makes elementText
			// return null and toString throw.
			exm.setCourseName(elmInfo.elementText("kcmc").toString());
			exm.setExamTime(elmInfo.elementText("kssj").toString());
			exm.setTeacherName(elmInfo.elementText("jsmc").toString());
			exm.setSeatNo(elmInfo.elementText("zwh").toString());
            // lx is copied only when it is present and non-empty; otherwise the setter is skipped
            // and the ExamInfo keeps its default.
            if(elmInfo.elementText("lx")!=null&&"".equals(elmInfo.elementText("lx"))!=true)
			exm.setLx(elmInfo.elementText("lx").toString());
			exams.add(exm);
		}
		return exams;
	}

}

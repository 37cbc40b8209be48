/*
 * Turns an exam score XML reply into a flat display list made of one fixed title string followed
 * by a CourseScore for each row element. Each CourseScore is filled from the xn, xq, ksmc and cj
 * children of its row.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.parser;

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

import com.belsario.scoreinquiry.business.scoreinquiry.model.CourseScore;

public class ExamScoreParser {

    @SuppressWarnings("unchecked") 
    public static List parseExamScores(String exams) throws DocumentException
    {
        List ret = new ArrayList();
        // Any reply that contains "<Empty>" anywhere returns an empty list without parsing.
        if (exams.contains("<Empty>")) {
            return ret;
        }
        List temp = new ArrayList();
        InputSource is = new InputSource(new StringReader(exams));
        SAXReader reader = new SAXReader();
        // 不加载外部实体
        reader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        Document doc = reader.read(is);
        Element element = doc.getRootElement();
        for (Iterator i = element.elementIterator("row"); i.hasNext();) {
            CourseScore course = new CourseScore();
            Element e = (Element) i.next();
            course.setYear(e.elementText("xn").toString());
            course.setTerm(e.elementText("xq").toString());
            course.setCourseName(e.elementText("ksmc").toString());
            course.setScore(e.elementText("cj").toString());
            temp.add(course);
        }
        // The title is added only once and only when at least one row was read. Zero rows give an
        // empty list, while three rows give four entries with the title first. The result mixes
        // String and CourseScore entries.
        if (temp.size() > 0) {
            // 只显示一个标题
            ret.add("等级考试");
        }
        for (int i = 0; i < temp.size(); i++) {
            ret.add(temp.get(i));
        }
        return ret;
    }
}

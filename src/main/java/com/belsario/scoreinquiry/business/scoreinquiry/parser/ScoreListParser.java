/*
 * Parses the score list XML into CourseScore objects and returns them grouped for display, with a
 * semester string inserted before each run of rows that share that semester. Each row element
 * supplies the id, xnxq, kcmc, zscj and xf children.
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

/**
 * 成绩查询
 */

public class ScoreListParser {
    /**
     * 说明：解析从服务器端传来的课程信息字符串
     * @param schoolCalendar 服务器返回的XML
     * @throws DocumentException
     */
    @SuppressWarnings("unchecked")
    public static List parseScoreList(String schoolCalendar) throws DocumentException {
        List ret = new ArrayList();
        // A reply that contains "<Empty>" anywhere yields an empty list, which GetScoreListConn
        // uses to skip caching.
        if (schoolCalendar.contains("<Empty>")) {
            return ret;
        }

        List calendar = new ArrayList();

        StringReader is = new StringReader(schoolCalendar);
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

            course.setId(e.elementText("id").toString());
            course.setSemester(e.elementText("xnxq").toString());
            course.setCourseName(e.elementText("kcmc").toString());
            course.setScore(e.elementText("zscj").toString());
            course.setCredit(e.elementText("xf").toString());

            calendar.add(course);
        }

        // Starting from "" means the first row gets a header unless its semester is itself empty.
        String term = "";
        for (int i = 0; i < calendar.size(); i++) {
            String str = ((CourseScore) calendar.get(i)).getSemester();
            // A header is added whenever the semester differs from the previous row's, not only
            // the first time it appears. Semesters A, A, B give [A, r1, r2, B, r3], while A, B, A
            // give three headers.
            if (!str.equals(term)) {
                ret.add(str);
                ret.add(calendar.get(i));
            } else {
                ret.add(calendar.get(i));
            }
            term = str;
        }

        return ret;
    }
}

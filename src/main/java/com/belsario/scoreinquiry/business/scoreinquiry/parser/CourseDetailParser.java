/*
 * Parses a score detail XML reply into one CourseScore, storing the name and value text of each
 * data element as a detail entry.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.parser;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.scoreinquiry.business.scoreinquiry.model.CourseScore;

public class CourseDetailParser {

    @SuppressWarnings("unchecked") 
    public static CourseScore parseCourseDetail(String detail) throws DocumentException
    {
        StringReader is = new StringReader(detail);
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
        CourseScore course = new CourseScore();
        for (Iterator ii = element.elementIterator("data"); ii.hasNext();) {
            Element ele = (Element) ii.next();
            // A data element without a name or value child yields null from elementText, and the
            // toString call then throws.
            course.putDetail(ele.elementText("name").toString(), ele.elementText("value").toString());
        }
        return course;
    }
}

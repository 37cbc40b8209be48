/*
 * Parses the news type response into a list of NewsType objects, one per NEWS_TYPE child of the
 * root. Each object holds the element's ID in its account field, along with its TITLE.
 */
package com.belsario.news.business.news.parser;

import com.belsario.news.business.news.model.NewsType;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 新闻类型解析器
 */
public class NewsTypeParser {

	
	/**
	 * 解析指定的字符不，转化为新闻类型列表
	 * @param xml 解析的xml字符串
	 * @return
	 * @throws DocumentException
	 */
    public static List parse(String xml) throws DocumentException {
    	
    	List newsTypes = new ArrayList();
    	
    	
        NewsType nt = null;
        Iterator elements = null;
        Element el = null;

        StringReader bais = new StringReader(xml);
        SAXReader saxReader = new SAXReader();
        // A reader that rejects these features only prints the trace, and parsing goes on.
        try {
        	// 不解析外部实体
        	saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        	saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
        	e.printStackTrace();
        }
        Document document = saxReader.read(bais); //必须放一个完整的字符不才行

        elements = document.getRootElement().elementIterator("NEWS_TYPE");

        // No NEWS_TYPE elements gives an empty list rather than null, so NewsTypeFun.onTypesLoaded
        // treats it as success.
        while (elements.hasNext()) {
     
            nt = new NewsType();
            
            el = (Element) elements.next();
            
            // The type id is kept in the account field, which NewsTypeFun.getTypeId reads.
            nt.setAccount(el.elementText("ID"));
            nt.setTitle(el.elementText("TITLE"));
            
            
            newsTypes.add(nt);
        }
        
        return newsTypes;
    }
    
}

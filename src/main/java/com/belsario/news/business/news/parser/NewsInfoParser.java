/*
 * Turns the news detail XML from the service into one NewsItem. It reads each NEWS child of the
 * root and copies its ID, TIMECREATE, TITLE, CONTENT, DATASOURCE and LOGOPATH texts into the item.
 */
package com.belsario.news.business.news.parser;

import android.util.Log;

import com.belsario.news.business.news.model.NewsItem;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 新闻信息解析器
 */

public class NewsInfoParser {

	/**
	 * 解析指定的字符不，转化为新闻Item类
	 * @param xml 解析的xml字符串
	 * @return
	 * @throws DocumentException
	 */
    public static NewsItem parse(String xml) throws DocumentException {
    	
    	// Logs the whole response at error level before parsing.
    	Log.e("NewsInfoParser", "xml ="+xml);
    	

    	NewsItem ni = new NewsItem();
    	
        
        Iterator elements = null;
        Element el = null;

        StringReader bais = new StringReader(xml);
        SAXReader saxReader = new SAXReader();
        // If the reader rejects these features, the stack trace is printed and parsing goes on
        // with the reader's defaults.
        try {
        	// 不解析外部实体
        	saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
        	saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
        	e.printStackTrace();
        }
        Document document = saxReader.read(bais); //必须放一个完整的字符不才行

        elements = document.getRootElement().elementIterator("NEWS");

        // Every NEWS element writes into the same item, so with several the last one's values
        // stay, and with none an empty NewsItem is returned.
        while (elements.hasNext()) {
     
            el = (Element) elements.next();
            
            ni.setAccount(el.elementText("ID"));
            // The creation time goes into the password field, which NewsFun.getNewsTime reads
            // back.
            ni.setPassword(el.elementText("TIMECREATE"));
            ni.setTitle(el.elementText("TITLE"));
            ni.setContent(el.elementText("CONTENT"));
            ni.setDataSource(el.elementText("DATASOURCE"));
            ni.setLogoPath(el.elementText("LOGOPATH"));
        }
        
        return ni;
    }
    
}

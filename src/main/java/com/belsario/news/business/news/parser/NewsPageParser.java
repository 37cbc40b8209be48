/*
 * Converts a news page response into a NewsPageList. The root's first three attributes give the
 * page count, current page and item count. Each NEWS child becomes a NewsItem with ID, TIMECREATE,
 * TITLE, LOGOPATH and INTRODUCE. The list's type id comes from the items' TYPEID elements.
 */
package com.belsario.news.business.news.parser;

import com.belsario.news.business.news.model.NewsItem;
import com.belsario.news.business.news.model.NewsPageList;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 新闻分页列表解析器
 */
public class NewsPageParser {

	/**
	 * 解析指定的字符不，转化为分页的新闻列表类
	 * @param xml 解析的xml字符串
	 * @return
	 * @throws DocumentException
	 */
    public static NewsPageList parse(String xml) throws DocumentException {
    	
	    	NewsPageList wsrl = new NewsPageList();
	    	
	    	try {
				List list = new ArrayList();
				
				// The text is encoded as UTF-8 before reading; UTF-8 is a charset every JVM must
				// support, so the encoding exception caught below does not arise here.
				ByteArrayInputStream bais = new ByteArrayInputStream(xml.getBytes("UTF-8"));
				SAXReader saxReader = new SAXReader();
				try {
					// 不解析外部实体
					saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
					saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (SAXException e) {
					e.printStackTrace();
				}
				Document document = saxReader.read(bais);
				
				// Attributes are read by position, not by name, so the response must list page
				// count, current page and item count in that order; a missing attribute or a
				// non-numeric value throws an unchecked exception out of parse.
				Element element = document.getRootElement();
				
				//获取根元素的属性值
				wsrl.setPageCount(Integer.parseInt( element.attributes().get(0).getValue() ));
				wsrl.setCurrentPage(Integer.parseInt( element.attributes().get(1).getValue() ));
				wsrl.setItemCount(Integer.parseInt( element.attributes().get(2).getValue() ));
				
		        Iterator elements = element.elementIterator("NEWS");
		
		        while (elements.hasNext()) {
		     
		        	NewsItem ni = new NewsItem();
		        	
		            Element el = (Element) elements.next();
		            
		            ni.setAccount(el.elementText("ID"));
		            ni.setPassword(el.elementText("TIMECREATE"));
		            ni.setTitle(el.elementText("TITLE"));
		            ni.setLogoPath(el.elementText("LOGOPATH"));
		            ni.setIntroduce(el.elementText("INTRODUCE"));
		            // Every item overwrites the list's type id, so the last item's TYPEID stays,
		            // and a page with no NEWS elements leaves it unset.
		            wsrl.setTypeId(el.elementText("TYPEID"));
		            
		            list.add(ni);
		        }
		        wsrl.setNewsList(list);
	    	} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
        
        return wsrl;
        
    }
    
}

package com.belsario.business.mh.homepage.parser;

import android.util.Log;

import com.belsario.business.mh.homepage.model.NewsInfo;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 
 *         新闻内容解析类
 */
public class NewsInfoParser {
	public static NewsInfo parse(String xml) throws DocumentException {
		Log.e("NewsInfoParser", "xml =" + xml);
		NewsInfo info = new NewsInfo();
		SAXReader xmlReader = new SAXReader();
		// 不加载外部实体
		xmlReader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document doc = xmlReader.read(new StringReader(xml));
		Element root = doc.getRootElement();
		for (Iterator it = root.elementIterator("NEWS"); it.hasNext();) {
			Element node = (Element) it.next();
			info.setAccount(node.elementText("ID"));
			info.setPassword(node.elementText("TIMECREATE"));
			info.setTitle(node.elementText("TITLE"));
			info.setContent(node.elementText("CONTENT"));
			info.setDataSource(node.elementText("DATASOURCE"));
			info.setLogoPath(node.elementText("LOGOPATH"));
		}
		return info;
	}
}

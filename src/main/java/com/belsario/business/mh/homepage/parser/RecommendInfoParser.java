package com.belsario.business.mh.homepage.parser;

import com.belsario.business.mh.homepage.model.RecommendInfo;
import com.belsario.core.util.DebugLog;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 *        推荐内容解析类
 */
public class RecommendInfoParser {
	public static RecommendInfo parse(String xml) throws DocumentException {
		DebugLog.log("RecommendParser", "xml =" + xml);
		RecommendInfo info = new RecommendInfo();
		SAXReader xmlReader = new SAXReader();
		// 不加载外部实体
		xmlReader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document doc = xmlReader.read(new StringReader(xml));
		Element root = doc.getRootElement();
		for (Iterator it = root.elementIterator("MHRECOMMEND"); it.hasNext();) {
			Element node = (Element) it.next();
			info.setAccount(node.elementText("ID"));
			info.setPassword(node.elementText("TIMECREATE"));
			info.setTitle(node.elementText("TITLE"));
			info.setContent(node.elementText("CONTENT"));
			
			info.setLogoPath(node.elementText("LOGOPATH"));
			info.setDataSource(node.elementText("DATASOURCE"));
		}
		return info;
	}
}

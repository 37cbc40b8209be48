package com.belsario.business.mh.homepage.parser;

import com.belsario.business.mh.homepage.model.RecommendInfo;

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

public class RecommendListParser {
	public static List parse(String xml) throws DocumentException {
		List <RecommendInfo> recommendInfoList = new ArrayList<RecommendInfo>();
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
			RecommendInfo recommendInfo = new RecommendInfo();
			Element node = (Element) it.next();
			recommendInfo.setAccount(node.elementText("ID"));
			recommendInfo.setLinkId(node.elementText("LINKID"));
			recommendInfo.setTitle(node.elementText("TITLE"));
			recommendInfo.setLinkUrl(node.elementText("LINKURL"));
			recommendInfo.setType(node.elementText("TYPE"));
			recommendInfo.setLogoPath(node.elementText("LOGOPATH"));
			recommendInfoList.add(recommendInfo);
		}
		return recommendInfoList;
	}
}

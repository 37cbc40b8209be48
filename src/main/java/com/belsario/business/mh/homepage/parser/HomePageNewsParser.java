package com.belsario.business.mh.homepage.parser;

import android.util.Log;

import com.belsario.business.mh.homepage.model.NewsInfo;
import com.belsario.business.mh.homepage.model.NewsPage;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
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
 * 首页新闻列表信息解析
 */
public class HomePageNewsParser {
	public static NewsPage parse(String xml) throws DocumentException {
		NewsPage newspage = new NewsPage();
		try {
			Log.e("HomePageNewsParser", "xml =" + xml);
			List<NewsInfo> newsinfos = new ArrayList<NewsInfo>();
			SAXReader xmlReader = new SAXReader();
			// 不加载外部实体
			xmlReader.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			Document doc = xmlReader.read(new ByteArrayInputStream(
					xml.getBytes("UTF-8")));
			Element root = doc.getRootElement();
			newspage.setTotal(Integer.parseInt(root.attributes().get(0)
					.getValue()));
			newspage.setStart(Integer.parseInt(root.attributes().get(1)
					.getValue()));
			newspage.setSize(Integer.parseInt(root.attributes().get(2)
					.getValue()));
			for (Iterator it = root.elementIterator("NEWS"); it.hasNext();) {
				NewsInfo temp = new NewsInfo();
				Element node = (Element) it.next();
				temp.setAccount(node.elementText("ID"));
				temp.setPassword(node.elementText("TIMECREATE"));
				temp.setTitle(node.elementText("TITLE"));
				temp.setLogoPath(node.elementText("LOGOPATH"));
				temp.setIntroduce(node.elementText("INTRODUCE"));
				newsinfos.add(temp);	
			}
			newspage.setNews(newsinfos);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return newspage;
	}

}

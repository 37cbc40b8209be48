/*
 * Parses one page of the title list. The root's attributes give the paging data and the type key,
 * and each INTRODUCE_TYPE child becomes an IntroduceTitle built from its ID and TITLE. The
 * response is logged in full before parsing.
 */
package com.belsario.introduce.business.introduce.parser;

import android.util.Log;

import com.belsario.introduce.business.introduce.model.IntroduceList;
import com.belsario.introduce.business.introduce.model.IntroduceTitle;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class IntroduceListParser {
	
	public static IntroduceList parse(String xml) throws DocumentException {
		
		Log.e("IntroduceListParser", "xml =" + xml);
		
		IntroduceList list = new IntroduceList();
		
		List subParts = new ArrayList();

		Document document = null;

		SAXReader reader = new SAXReader();

		// external entities resolve to nothing
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});

		document = reader.read(new StringReader(xml));

		Element rootElem = document.getRootElement();
		
		List rootAttr = rootElem.attributes();
		// Attributes are read by position, not name: 0 is pageCount, 1 the key, 2 the page, 3 the
		// count. Fewer than four attributes, or a non-numeric number, throws. The task reports
		// that as a list error unless it was parsing the disk copy.
		String pageCount = ((Attribute)rootAttr.get(0)).getValue();
		list.setPageCount(Integer.parseInt(pageCount));
		
		String key = ((Attribute)rootAttr.get(1)).getValue();
		list.setKey(key);
		
		String page = ((Attribute)rootAttr.get(2)).getValue();
		list.setPage(Integer.parseInt(page));
		
		String count = ((Attribute)rootAttr.get(3)).getValue();
		list.setCount(Integer.parseInt(count));
		
		for (Iterator rootElemIterator = rootElem
				.elementIterator("INTRODUCE_TYPE"); rootElemIterator.hasNext();) {
			IntroduceTitle param = new IntroduceTitle();

			Element node = (Element) rootElemIterator.next();

			String account = node.elementText("ID");
			param.setAccount(account);

			String title = node.elementText("TITLE");
			param.setTitle(title);

			subParts.add(param);
		}
		// Items keep document order. When no INTRODUCE_TYPE element exists, an empty list is
		// stored, so getCount is then 0.
		list.setItems(subParts);
		return list;
	}
}

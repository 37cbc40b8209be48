/*
 * Parses a user list XML string into a List of ShareUser objects, one per user element under the
 * root, skipping users whose xm text is the literal string null.
 */
package com.belsario.schedule.business.schedule.parser;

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

import com.belsario.schedule.business.schedule.model.ShareUser;

public class UserListParser {
	public static List parseUserList(String xml) throws DocumentException {
		List users = new ArrayList();
		SAXReader reader = new SAXReader();
		// external entities and DTDs are never loaded
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
        StringReader in = new StringReader(xml);
        Document doc = reader.read(in);
		Element root = doc.getRootElement();
		Iterator iterator = root.elementIterator("user");
		while(iterator.hasNext()) {
			Element ele = (Element) iterator.next();
			ShareUser user = new ShareUser();
			user.setAccount(ele.elementText("yhm"));
			// Only the text "null" is skipped; a missing xm child gives a Java null, which fails
			// equals, so that user is kept with a null name.
			if(!"null".equals(ele.elementText("xm"))) {
				user.setName(ele.elementText("xm"));
			} else {
				continue;
			}
			users.add(user);
		}
		return users;
	}
}

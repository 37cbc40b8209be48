/*
 * Converts the type list response into a list of IntroduceType, one per INTRODUCE_TYPE element
 * under the root, in document order. Each entry takes its ID as the account and its TITLE as the
 * title. The response is logged in full first.
 */
package com.belsario.introduce.business.introduce.parser;

import android.util.Log;

import com.belsario.introduce.business.introduce.model.IntroduceType;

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

public class IntroduceTypeListParser {

	public static List parse(String xml) throws DocumentException {

		Log.e("getIntroduceTypeList", "xml =" + xml);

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

		// Malformed XML raises DocumentException for the task to report. A root without
		// INTRODUCE_TYPE children yields an empty list, not null.
		document = reader.read(new StringReader(xml));

		Element rootElem = document.getRootElement();

		for (Iterator rootElemIterator = rootElem
				.elementIterator("INTRODUCE_TYPE"); rootElemIterator.hasNext();) {
			IntroduceType param = new IntroduceType();

			Element node = (Element) rootElemIterator.next();

			String account = node.elementText("ID");
			param.setAccount(account);

			String title = node.elementText("TITLE");
			param.setTitle(title);

			subParts.add(param);
		}
		return subParts;
	}
}

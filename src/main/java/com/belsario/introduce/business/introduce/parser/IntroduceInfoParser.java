/*
 * Turns the detail response XML into one IntroduceInfo by reading the ID, TIMECREATE, TITLE and
 * CONTENT child texts of each INTRODUCE_TYPE element under the root. The whole XML is logged
 * first.
 */
package com.belsario.introduce.business.introduce.parser;

import android.util.Log;

import com.belsario.introduce.business.introduce.model.IntroduceInfo;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class IntroduceInfoParser {

	public static IntroduceInfo parse(String xml) throws DocumentException {
		Log.e("IntroduceInfoParser", "xml =" + xml);

		IntroduceInfo introduce = new IntroduceInfo();

		Document document = null;

		SAXReader reader = new SAXReader();

		// external entities resolve to nothing
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});

		// Malformed XML throws DocumentException, which the calling task reports through
		// onInfoError.
		document = reader.read(new StringReader(xml));

		Element rootElem = document.getRootElement();

		// Every match writes into the same object. With several INTRODUCE_TYPE elements the last
		// one wins; with none, the returned object has no fields set.
		for (Iterator rootElemIterator = rootElem.elementIterator("INTRODUCE_TYPE"); rootElemIterator.hasNext();) {
			Element node = (Element) rootElemIterator.next();

			String id = node.elementText("ID");
			introduce.setAccount(id);

			String timeCreate = node.elementText("TIMECREATE");
			introduce.setPassword(timeCreate);

			String title = node.elementText("TITLE");
			introduce.setTitle(title);

			String content = node.elementText("CONTENT");
			introduce.setContent(content);
		}

		return introduce;
	}
}

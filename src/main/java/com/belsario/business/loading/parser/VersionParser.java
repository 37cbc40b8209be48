/*
 * Turns the version-check XML response into a VersionInfo, reading the prompt, update type, URL
 * and server address texts from each VERSION child of the root.
 */
package com.belsario.business.loading.parser;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.business.loading.model.VersionInfo;

public class VersionParser {
	public static VersionInfo parse(String result) throws DocumentException {
		VersionInfo ret = new VersionInfo();
		
		SAXReader reader = new SAXReader();
		// 不解析外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document document = reader.read(new StringReader(result));
		Element root = document.getRootElement();
		// Each VERSION element overwrites the same fields, so the last one wins; with none, the
		// empty VersionInfo created above is returned.
		for (Iterator i = root.elementIterator("VERSION"); i.hasNext();) {
			Element elt = (Element) i.next();
			ret.setPrompt(elt.elementText("PROMPT"));
			ret.setUpdateType(elt.elementText("UPDATETPYE"));
			ret.setUrl(elt.elementText("URL"));
			ret.setServerAddress(elt.elementText("SERVEADDRESS"));
		}
		
		return ret;
	}
}

/*
 * Reads a result XML string into a ResponseStatus holding the texts of the root element's code and
 * message children.
 */
package com.belsario.schedule.business.schedule.parser;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.core.model.ResponseStatus;

public class ResultParser {
	public static ResponseStatus parseResult(String xml) throws DocumentException {
		SAXReader reader = new SAXReader();
		// external entities and DTDs are never loaded
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				// Every entity lookup gets an empty reader, whatever its public or system id.
				return new InputSource(new StringReader(""));
			}
		});
        StringReader in = new StringReader(xml);
        Document doc = reader.read(in);
		Element root = doc.getRootElement();
		
		ResponseStatus rs = new ResponseStatus();
        // Both code and message children must exist under the root, since toString is called on
        // their text.
        rs.setCode(root.elementText("code").toString());
        rs.setMessage(root.elementText("message").toString());
		return rs;
	}
}

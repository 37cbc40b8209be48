/*
 * Parses a service reply XML string into a ServiceResponse by reading the text of the root's code
 * and message child elements.
 */
package com.belsario.core.parser;

import com.belsario.core.model.ServiceResponse;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public  class ResponseParser {
	public static ServiceResponse parse(String xml) throws DocumentException{
		ServiceResponse serviceResponse = new ServiceResponse();
		SAXReader saxReader = new SAXReader();
		// external entities resolve to empty content
		saxReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// Malformed XML makes read throw DocumentException, which the request classes catch and
		// report as an error.
		Document document = saxReader.read(new StringReader(xml));
		Element root = document.getRootElement();
		String code = root.elementText("code");
		// setCode converts the text to an int, except for values starting with "00".
		serviceResponse.setCode(code.toString());
		String message = root.elementText("message");
		serviceResponse.setMessage(message.toString());		
		return serviceResponse;
	}

}

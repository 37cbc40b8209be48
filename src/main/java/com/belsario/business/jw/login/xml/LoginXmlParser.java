/*
 * Parses the jw login reply XML into the shared UserInfo singleton and returns that same instance.
 * External general and parameter entities are turned off before reading, and a parser that lacks
 * those features keeps its defaults.
 */
package com.belsario.business.jw.login.xml;

import com.belsario.core.model.UserInfo;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class LoginXmlParser
{  
    public static UserInfo parseLoginResult(final String content) throws DocumentException {
    	
		SAXReader reader = new SAXReader();
		// 禁止解析外部实体
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// 解析器不支持该特性时沿用默认设置
		}
		// A malformed document throws DocumentException to the caller; failures after this point
		// are caught below.
		Element rootElement = reader.read(new StringReader(content)).getRootElement();
		
		try {
			Iterator<?> rows = rootElement.elementIterator("row");
			// Each row overwrites the singleton's fields, so the last row wins; with no rows the
			// singleton comes back unchanged.
			while (rows.hasNext()) {
				Element element = (Element) rows.next();
				//当前学年学期代码
				String dqxnxq = element.elementText("dqxnxq").toString();
				// The code is split at its last '-': for "x-y-z" the class id becomes "x-y" and
				// the school id "z"; without a '-' substring throws and the catch below ends
				// parsing.
				UserInfo.getInstance().setClassId(dqxnxq.substring(0, dqxnxq.lastIndexOf("-")));
				UserInfo.getInstance().setSchoolId(dqxnxq.substring(dqxnxq.lastIndexOf("-")).replace("-", ""));
				UserInfo.getInstance().setEmail(element.elementText("xy").toString());
				UserInfo.getInstance().setPhone(element.elementText("zymc").toString());
				UserInfo.getInstance().setPhoto(element.elementText("zydm").toString());
				UserInfo.getInstance().setToken(element.elementText("bj").toString());
				UserInfo.getInstance().setOrgName(element.elementText("nj").toString());

			}
		} catch (Exception e) {
			// Any failure inside the loop, such as a missing child element making elementText
			// return null, is printed and swallowed, and the partly filled singleton is still
			// returned.
			e.printStackTrace();
		}
        return UserInfo.getInstance();
    }  
}

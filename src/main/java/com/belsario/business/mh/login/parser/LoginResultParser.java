/*
 * Parses a login reply and, on success, copies user fields into the shared UserInfo singleton. It
 * reads each MH child of the root element in turn. A CACHECK text of "true" fills the account,
 * name, user type, role, class and school from child elements and makes the singleton the result;
 * any other value makes the result an empty string.
 */
package com.belsario.business.mh.login.parser;

import com.belsario.core.model.UserInfo;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class LoginResultParser {

	@SuppressWarnings("unchecked")
	public static Object parseLoginResult(String responseText) throws DocumentException {

		SAXReader saxReader = new SAXReader();
		try {
			// 禁止DOCTYPE，防止外部实体注入
			saxReader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (SAXException e) {
			// 解析器不支持该特性时按默认方式解析
		}
		Document doc = saxReader.read(new StringReader(responseText));
		Element rootElement = doc.getRootElement();

		Object temp = new Object();
		// Each pass overwrites temp, so only the last MH element decides the returned value; if
		// there are no MH elements, the plain Object created above is returned.
		for (Iterator i = rootElement.elementIterator("MH"); i.hasNext();) {
			Element MH = (Element) i.next();
			//登陆结果判断是否成功
			String code = MH.elementText("CACHECK");
			if(code.equals("true")){
				UserInfo.getInstance().setAccount(MH.elementText("YHM"));
				UserInfo.getInstance().setName(MH.elementText("XM").toString());
				UserInfo.getInstance().setUserType(MH.elementText("JSNAME").toString());
				UserInfo.getInstance().setRole(MH.elementText("BM").toString());
				UserInfo.getInstance().setClassId(MH.elementText("DQXN").toString());
				UserInfo.getInstance().setSchoolId(MH.elementText("DQXQ").toString());
				
				temp = UserInfo.getInstance();
			}else{
				temp = "";
			}
			
		}
		return temp;
	}
}

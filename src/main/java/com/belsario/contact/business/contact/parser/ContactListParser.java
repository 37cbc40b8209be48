/*
 * Parses the contact-list XML reply into a list of ContactInfo, one per user element under the
 * root, in document order. It uses the same dom4j reader setup as the detail parser, where
 * external entities resolve to empty input. A reply with no user elements yields an empty list.
 */
package com.belsario.contact.business.contact.parser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.belsario.contact.business.contact.model.ContactInfo;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 类描述：通讯录列表Xml解析器
 * 
 */
public class ContactListParser {
	
	public static List parse(String xmlStr) throws DocumentException {
		// 联系人列表
		List contactList = new ArrayList();
		SAXReader reader = new SAXReader();
		// 不解析外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// stream输入xml串
		StringReader in = new StringReader(xmlStr);
		Document document = reader.read(in);
		// 根节点
		Element root = document.getRootElement();
		// 遍历根节点下的所有节点
		for (Iterator it = root.elementIterator("user"); it.hasNext();) {  
			ContactInfo info = new ContactInfo();
			Element user = (Element) it.next();
			// elementText returns null for a missing child, so a user element lacking yhm, xm,
			// pybs or sybm throws here and the whole parse fails. ContactListConn reports that
			// through onFailure.
			String userId = user.elementText("yhm").toString();
			String name = user.elementText("xm").toString();
			String namePinyin = user.elementText("pybs").toString();
			String depName = user.elementText("sybm").toString();
			// dh is optional, and when it is absent the short number is left unset.
			if (user.elementText("dh") != null) {
				info.setShortNumber(user.elementText("dh").toString());
			}

			info.setUserId(userId);
			// 姓名设置
			info.setName(name);
			// 拼音设置
			info.setNamePinyin(namePinyin);
			// 所属部门设置
			info.setDepName(depName);
			// 增加部门
			String department = user.elementText("bmpy");
			if(department != null){
				String strDepartment = department.toString();
				// A bmpy holding the literal text "null" is treated the same as a missing one.
				if(!"null".equals(strDepartment)){
					info.setDepartment(strDepartment);
				}
			}
			
			contactList.add(info);
		}
		return contactList;
	}
	
}

/*
 * Parses the contact-detail XML reply into a single ContactInfo using dom4j. The entity resolver
 * makes every external entity resolve to empty input. Each child of an address element under the
 * root is copied into the ContactInfo, and a missing child becomes "".
 */
package com.belsario.contact.business.contact.parser;

import java.io.StringReader;
import java.util.Iterator;

import com.belsario.contact.business.contact.model.ContactInfo;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 类描述：通讯录详情Xml解析器
 */
public class AddressXmlParser {

	public static ContactInfo parse(String xmlStr) throws DocumentException {
		SAXReader reader = new SAXReader();
		// 不解析外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// inputstream xml串
		StringReader in = new StringReader(xmlStr);
		// document 节点树
		Document document = reader.read(in);
		// 根节点
		Element root = document.getRootElement();

		ContactInfo ci = new ContactInfo();
		// All address elements write into the same object, so when there are several, the last
		// one's values remain. When there are none, a ContactInfo with nothing set is returned.
		for (Iterator it = root.elementIterator("address"); it.hasNext();) {
			Element address = (Element) it.next(); 
			
			String userId = address.elementText("yhm");
			userId = userId == null ? "" : userId;
			ci.setUserId(userId.toString());
			
			String name = address.elementText("xm");
			name = name == null ? "" : name;
			ci.setName(name.toString()); // 联系人姓名
			
			String phone = address.elementText("mobiletel");
			phone = phone == null ? "" : phone;
			// Splits mobiletel on "/": "a/b" gives two numbers, while an empty value gives an
			// array holding one empty string.
			ci.setPhones(phone.toString().split("/")); // 手机号码
			
			String shortNumber = address.elementText("cornet");
			shortNumber = shortNumber == null ? "" : shortNumber;
			ci.setShortNumber(shortNumber.toString()); // 短号
			
			String unittel = address.elementText("unittel");
			unittel = unittel == null ? "" : unittel;
			ci.setUnitTel(unittel.toString()); // 单位电话
			
			String depname = address.elementText("depname");
			depname = depname == null ? "" : depname;
			ci.setDepName(depname.toString()); // 所属部门
			
			String addr = address.elementText("unitaddress");
			addr = addr == null ? "" : addr;
			ci.setUnitAddress(addr.toString()); // 单位地址
		}
		return ci;
	}
}

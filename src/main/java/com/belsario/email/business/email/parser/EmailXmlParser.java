/*
 * Turns a mail list XML into an EmailPage. The optional page element gives the total and folder
 * type, and each mail child of the root becomes one Email, added in document order. Missing or
 * non-numeric numbers become 0 through StringUtils.toInt, and missing text becomes an empty
 * string, so a reply without a page element has total 0.
 */
package com.belsario.email.business.email.parser;

import com.belsario.core.util.StringUtils;
import com.belsario.email.business.email.model.Email;
import com.belsario.email.business.email.model.EmailPage;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 邮件列表 xml 解析：maillist / page(sum, type) 与 mail(yjid, sffj, sfyd, fsrxm, title, fssj)
 */
public class EmailXmlParser {

	public static EmailPage parse(String xml) throws DocumentException {
		Element root = SAXReader.createDefault().read(new StringReader(xml)).getRootElement();
		EmailPage page = new EmailPage();
		Element info = root.element("page");
		if (info != null) {
			page.total = StringUtils.toInt(info.elementText("sum"));
			page.type = StringUtils.toInt(info.elementText("type"));
		}
		for (Iterator it = root.elementIterator("mail"); it.hasNext();) {
			Element e = (Element) it.next();
			Email mail = new Email();
			mail.id = StringUtils.nullToEmpty(e.elementText("yjid"));
			mail.attachFlag = StringUtils.toInt(e.elementText("sffj"));
			mail.readFlag = StringUtils.toInt(e.elementText("sfyd"));
			mail.sender = StringUtils.nullToEmpty(e.elementText("fsrxm"));
			// 列表的主题一栏显示 content
			mail.subject = mail.content = StringUtils.nullToEmpty(e.elementText("title"));
			mail.sendTime = StringUtils.nullToEmpty(e.elementText("fssj"));
			page.mails.add(mail);
		}
		return page;
	}
}

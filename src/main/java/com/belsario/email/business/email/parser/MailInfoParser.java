/*
 * Builds one Email from a mail detail XML whose fields are direct children of the root. The text
 * helper turns every missing field into an empty string. Address lists are split on commas, and
 * each fj child adds one entry to each of the three attachment arrays.
 */
package com.belsario.email.business.email.parser;

import com.belsario.core.util.StringUtils;
import com.belsario.email.business.email.model.Email;

import java.io.StringReader;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 邮件详情（及草稿）xml 解析：mailinfo / yjid, fsrdm, fsrxm, sjrdm, sjrxm, csrdm, csrxm, title, fssj, content, fj*(fjid, fjmc, fjdx)
 */
public class MailInfoParser {

	public static Email parse(String xml) throws DocumentException {
		Element root = SAXReader.createDefault().read(new StringReader(xml)).getRootElement();
		Email mail = new Email();
		mail.id = text(root, "yjid");
		mail.senderId = text(root, "fsrdm");
		mail.senderName = text(root, "fsrxm");
		// An empty field splits into a one-element array holding an empty string rather than an
		// empty array. So "a,b" gives two ids, and a missing field still gives one entry.
		mail.toIds = text(root, "sjrdm").split(",");
		mail.toNames = text(root, "sjrxm").split(",");
		mail.ccIds = text(root, "csrdm").split(",");
		mail.ccNames = text(root, "csrxm").split(",");
		// 详情页的收件人一栏显示 sender
		mail.sender = text(root, "sjrxm");
		mail.cc = text(root, "csrxm");
		mail.subject = text(root, "title");
		mail.sendTime = text(root, "fssj");
		mail.content = text(root, "content");
		List files = root.elements("fj");
		// Sized from the fj count, so a mail without attachments gets empty arrays.
		mail.attachmentIds = new String[files.size()];
		mail.attachmentNames = new String[files.size()];
		mail.attachmentSizes = new String[files.size()];
		for (int i = 0; i < files.size(); i++) {
			Element fj = (Element) files.get(i);
			mail.attachmentIds[i] = text(fj, "fjid");
			mail.attachmentNames[i] = text(fj, "fjmc");
			mail.attachmentSizes[i] = text(fj, "fjdx");
		}
		return mail;
	}

	private static String text(Element e, String name) {
		return StringUtils.nullToEmpty(e.elementText(name));
	}
}

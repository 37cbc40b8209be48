/*
 * Reads an XML asset whose root holds NoticeType elements, each with TypeID and TypeName text,
 * into a HashMap of NoticeType objects keyed by id. Read or parse errors are printed and logged,
 * then whatever was collected so far is returned, possibly an empty map.
 */
package com.belsario.notice.business.notice.parser;

import android.content.Context;

import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.StringUtils;
import com.belsario.notice.business.notice.model.NoticeType;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class NoticeTypeParser {
	public static HashMap loadNoticeTypes(Context ctx, String typeFile) {
		HashMap types = new HashMap();

		InputStream is = null;
		try {
			is = ctx.getResources().getAssets().open(typeFile);
			SAXReader reader = new SAXReader();
			Document doc = reader.read(is);
			Element e = doc.getRootElement();
			Iterator it = e.elementIterator("NoticeType");
			while (it.hasNext()) {
				NoticeType type = new NoticeType();
				Element noticeXML = (Element) it.next();
				type.setId(StringUtils
						.toInt(noticeXML.elementText("TypeID").toString()));
				type.setName(noticeXML.elementText("TypeName").toString());

				// The int id is autoboxed, so callers must look up with Integer keys; a repeated
				// id replaces the earlier entry.
				types.put(type.getId(), type);
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();
			// write error log
			ErrorHelper.logException(ioe, ctx);
		} catch (DocumentException de) {
			de.printStackTrace();
			// write error log
			ErrorHelper.logDocumentException(de, ctx);
		} finally {
			// The stream is null when the asset could not be opened, so there is nothing to close.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
					// write error log
					ErrorHelper.logException(e, ctx);
				}
			}
		}

		return types;
	}
}

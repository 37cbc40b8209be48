/*
 * Reads an XML asset into a list of AppItemType groups, each holding AppItem entries whose icon
 * and string name are looked up in AppItemRegistry by the item's integer key. The asset is parsed
 * whole with dom4j before any group is built. A failure to open or parse the asset is therefore
 * logged, and the method returns an empty list instead of throwing.
 */
package com.belsario.business.mh.appcenter.loader;

import android.content.Context;

import com.belsario.business.mh.appcenter.model.AppItem;
import com.belsario.business.mh.appcenter.model.AppItemRegistry;
import com.belsario.business.mh.appcenter.model.AppItemType;
import com.belsario.core.util.ErrorHelper;
import com.belsario.core.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class AppCenterLoader {
	
	/**
	 * Returns a raw ArrayList of AppItemType in document order. The stream is closed in the
	 * finally block whether or not parsing succeeded.
	 */
	public static ArrayList loadItemTypes(Context context, String filename) {
		
		ArrayList itemTypes = new ArrayList();
		
		InputStream is = null;
		try {
			is = context.getResources().getAssets().open(filename);
			SAXReader reader = new SAXReader();
			Document doc = reader.read(is);
			
			Element root = doc.getRootElement();
			Iterator typeIt = root.elementIterator("AppItemType");
			Element typeEl;
			
			while (typeIt.hasNext()) {
				
				AppItemType type = new AppItemType();
				
				typeEl = (Element) typeIt.next();
				
				type.setTypeId(StringUtils.toInt(typeEl.attributeValue("TypeID")));
				type.setTypeName(typeEl.attributeValue("TypeName"));
				
				Element itemListEl = typeEl.element("AppItemList");
				
				// Every child of AppItemList becomes an item, whatever its tag name. The key comes
				// from its key attribute and the title from its text content.
				Iterator items = itemListEl.elementIterator();
				
				while (items.hasNext()) {
					
					AppItem item = new AppItem();
					
					Element itemEl = (Element) items.next();
					item.setKey(StringUtils.toInt(itemEl.attributeValue("key")));
					item.setTitle(itemEl.getText());

					item.setIcon(AppItemRegistry.getIcon(item.getKey()));
					item.setStrName(AppItemRegistry.getStrName(item.getKey()));
					type.getItems().add(item);
				}
				
				itemTypes.add(type);
			}
			
			
		} catch (IOException e) {
			e.printStackTrace();
			ErrorHelper.logException(e, context);
		} catch (DocumentException e) {
			e.printStackTrace();
			ErrorHelper.logException(e, context);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
					ErrorHelper.logException(e, context);
				}
			}
		}

		return itemTypes;
	}

}

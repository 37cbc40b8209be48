/*
 * Builds one TaskInfo from the XML of a task's detail. Fields come from <task>, and each <info>
 * child becomes an InfoItem sorted ascending by its numeric xh. <fjinfo> attachment entries are
 * appended after the sort, and any item whose column name is "标题" is then removed before the list
 * is set on the TaskInfo. Because attachments are added after sorting, they always follow the
 * sorted info items.
 */
package com.belsario.affairs.business.affairs.parser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.affairs.business.affairs.model.InfoItem;
import com.belsario.affairs.business.affairs.model.TaskInfo;

public class TaskParser {
	@SuppressWarnings({ "unchecked" })
	public static TaskInfo parseTask(String xml) throws DocumentException {
		List info = new ArrayList();
		TaskInfo taskInfo = new TaskInfo();
		SAXReader saxReader = new SAXReader();
		// 不加载外部实体
		saxReader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		Document document = saxReader.read(new StringReader(xml));
		Element root = document.getRootElement();
		// 节点task
		Iterator iterator = root.elementIterator("task");

		// Every <task> element writes into the same TaskInfo, so when several are present the
		// values of the last one remain.
		while (iterator.hasNext()) {
			Element element = (Element) iterator.next();
			taskInfo.setAccount(element.elementText("id").toString());
			taskInfo.setZid(element.elementText("zid").toString());
			taskInfo.setFtfs(element.elementText("ftfs").toString());
			taskInfo.setFtzd(element.elementText("ftzd").toString());
			taskInfo.setTableName(element.elementText("tablename").toString());
		}

		// 节点info
		iterator = root.elementIterator("info");

		while (iterator.hasNext()) {
			InfoItem infoItem = new InfoItem();
			Element element = (Element) iterator.next();
			// xh is kept as text and parsed only during sorting; the "coloum" tags are read
			// exactly as spelled.
			infoItem.setIndex(element.elementText("xh").toString());
			infoItem.setColumn(element.elementText("coloum").toString());
			infoItem.setColumnName(element.elementText("coloumName").toString());
			infoItem.setColumnValue(element.elementText("coloumValue")
					.toString());
			info.add(infoItem);
		}

		// 这里开始按index的大小进行排序，然后作为taskInfo的属性
		InfoItem infoItem = new InfoItem();
		// Ascending bubble sort on the parsed index that swaps only when one is strictly greater,
		// so equal indexes keep their document order. Example: xh 3,1,2 becomes 1,2,3 in the first
		// pass. A non-numeric xh throws NumberFormatException, and zero or one item skips the
		// loop.
		for (int i = 0; i < info.size() - 1; i++) {
			for (int j = 0; j < info.size() - i - 1; j++) {
				if (Integer.parseInt(((InfoItem) info.get(j)).getIndex()) > Integer
						.parseInt(((InfoItem) info.get(j + 1)).getIndex())) {
					infoItem = (InfoItem) info.get(j);
					info.set(j, info.get(j + 1));
					info.set(j + 1, infoItem);
				}
			}
		}

		// 循环获取节点fjinfo，将附件的id name 以及size 加入到InfoItem中
		iterator = root.elementIterator("fjinfo");

		while (iterator.hasNext()) {
			InfoItem infoItem2 = new InfoItem();
			Element element = (Element) iterator.next();
			// Attachments reuse InfoItem: the column holds the marker "fjinfo", columnName the
			// attachment id, columnValue its name, plus its size.
			infoItem2.setColumn("fjinfo");
			infoItem2.setColumnName(element.elementText("id").toString());
			infoItem2.setColumnValue(element.elementText("name").toString());
			infoItem2.setSize(element.elementText("size").toString());
			info.add(infoItem2);
		}

		// 在添加列表之前，最后去除 "标题"
		for (int i = info.size() - 1; i >= 0; i--) {
			if (((InfoItem) info.get(i)).getColumnName().equals("标题")) {
				info.remove(i);
			}
		}
		taskInfo.setInfoItems(info);
		return taskInfo;
	}
}

/*
 * Parses one page of a task list. Each <task> under the root becomes a TaskInfo, and the <sum> of
 * the <page> element sets the total. The collected tasks are attached to the TaskPage only after
 * both loops finish.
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

import com.belsario.affairs.business.affairs.model.TaskInfo;
import com.belsario.affairs.business.affairs.model.TaskPage;

// 解析分页的工作任务信息
public class TaskPageParser {
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static TaskPage parseTaskPage(String xml) throws DocumentException {

		TaskPage taskPage = new TaskPage();
		List taskItems = new ArrayList();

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
		Iterator it = root.elementIterator("task");
		while (it.hasNext()) {
			TaskInfo taskInfo = new TaskInfo();
			Element element = (Element) it.next();

			// The <id> text is stored as the account; a missing child throws NullPointerException.
			taskInfo.setAccount(element.elementText("id").toString());
			taskInfo.setTitle(element.elementText("title").toString());
			taskInfo.setTime(element.elementText("time").toString());
			taskInfo.setQcr(element.elementText("qcr").toString());
			taskInfo.setLx(element.elementText("lx").toString());
			taskInfo.setTableName(element.elementText("tablename").toString());
			taskItems.add(taskInfo);
		}

		// 节点page
		it = root.elementIterator("page");
		// With several <page> elements the last sum wins; with none, the total keeps TaskPage's
		// default.
		while (it.hasNext()) {
			Element element = (Element) it.next();

			// parseInt accepts only plain integer text, so "12" gives 12 but "12 " throws
			// NumberFormatException.
			taskPage.setTotal(Integer.parseInt(element.elementText("sum")
					.toString()));
		}

		taskPage.setTasks(taskItems);

		return taskPage;

	}

}

/*
 * Turns the XML of a task's processing steps into a list of StepRecord. Each <step> child of the
 * root becomes one record in document order, with its name, person, time, state and opinion copied
 * as text.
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

import com.belsario.affairs.business.affairs.model.StepRecord;

// 解析工作任务步骤信息
public class StepParser {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List parseSteps(String xml) throws DocumentException {

		StepRecord step = null;
		List steps = new ArrayList();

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

		Iterator it = root.elementIterator("step");
		while (it.hasNext()) {

			step = new StepRecord();
			Element stepEle = (Element) it.next();

			// All five children must be present in each step; a missing one makes elementText
			// return null, and toString throws NullPointerException.
			step.setName(stepEle.elementText("name").toString());
			step.setPerson(stepEle.elementText("person").toString());
			step.setTime(stepEle.elementText("time").toString());
			step.setState(stepEle.elementText("state").toString());
			step.setOpinion(stepEle.elementText("opinion").toString());

			steps.add(step);
		}

		// Empty when the root has no <step> children.
		return steps;

	}

}

/*
 * Parses the server's XML listing the next workflow nodes into a list of NextNode. Each <lx> child
 * of the root becomes one node in document order, with six text fields copied. A root with no <lx>
 * children gives an empty list.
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

import com.belsario.affairs.business.affairs.model.NextNode;

// 解析工作任务转办时，后台xml返回的各个节点信息
public class NextNodeParser {

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static List parseNextNodes(String xml) throws DocumentException {

		NextNode node = null;
		List nodes = new ArrayList();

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

		Iterator it = root.elementIterator("lx");
		while (it.hasNext()) {

			node = new NextNode();
			Element nodeEle = (Element) it.next();

			// Every child listed here must be present, because elementText returns null for a
			// missing one and toString then throws NullPointerException. yhm fills the username
			// and xm the real name.
			node.setNextId(nodeEle.elementText("nextid").toString());
			node.setNextName(nodeEle.elementText("nextname").toString());
			node.setSfdx(nodeEle.elementText("sfdx").toString());
			node.setHjlx(nodeEle.elementText("hjlx").toString());
			node.setUsername(nodeEle.elementText("yhm").toString());
			node.setRealName(nodeEle.elementText("xm").toString());

			nodes.add(node);

		}

		return nodes;
	}

}

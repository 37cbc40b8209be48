/*
 * Parses an XML string into a single SalaryInfo by copying the text of named children of each msg
 * element under the root. Every msg writes into the same object, so with several msg elements the
 * fields hold the last one's values. The xj and wj values are logged both as read and as stored.
 * External entities resolve to empty input, and malformed XML raises DocumentException.
 */
package com.belsario.salary.parser;

import android.content.Context;

import com.belsario.core.util.DebugLog;
import com.belsario.salary.entity.SalaryInfo;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class SalaryInfoParser {
	
	/**
	 * 解析工资信息
	 */
	public static SalaryInfo parseSalaryInfo(Context context,String result) throws DocumentException{
		SalaryInfo salaryInfo = null;
		SAXReader reader = new SAXReader();
		// 不加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		StringReader inStream = new StringReader(result);
		Document document = reader.read(inStream);
		Element root = document.getRootElement();
		// Created before the loop, so a document with no msg element still returns a non-null
		// SalaryInfo whose setters were never called.
		salaryInfo = new SalaryInfo();
		Iterator iterator = root.elementIterator("msg");
		// No break inside the loop: a second msg overwrites every field set by the first.
		while (iterator.hasNext()){
			Element e = (Element)iterator.next();
			// Every named child must exist in each msg element; elementText gives null for a
			// missing one, and calling toString on it throws NullPointerException.
			salaryInfo.setXj(e.elementText("xj").toString());
			// Logging the raw text and then the getter result shows whether the value changes when
			// stored.
			DebugLog.log("", "xj = " + e.elementText("xj").toString());
			DebugLog.log("", "xj = " + salaryInfo.getXj());
			salaryInfo.setFubu(e.elementText("fubu").toString());
			salaryInfo.setWj(e.elementText("wj").toString());
			DebugLog.log("", "wj = " + e.elementText("wj").toString());
			DebugLog.log("", "wj = " + salaryInfo.getWj());
			salaryInfo.setZb(e.elementText("zb").toString());
			salaryInfo.setShb(e.elementText("shb").toString());
			salaryInfo.setGw(e.elementText("gw").toString());
			salaryInfo.setSyys(e.elementText("syys").toString());
			salaryInfo.setSfje(e.elementText("sfje").toString());
			salaryInfo.setJgh(e.elementText("jgh").toString());
			salaryInfo.setSf(e.elementText("sf").toString());
			salaryInfo.setYfhj(e.elementText("yfhj").toString());
			salaryInfo.setFb(e.elementText("fb").toString());
			salaryInfo.setSybx(e.elementText("sybx").toString());
			salaryInfo.setFfyf(e.elementText("ffyf").toString());
			salaryInfo.setTz(e.elementText("tz").toString());
			salaryInfo.setDf(e.elementText("df").toString());
			salaryInfo.setKkhj(e.elementText("kkhj").toString());
			salaryInfo.setQtkk(e.elementText("qtkk").toString());
			salaryInfo.setBl(e.elementText("bl").toString());
			salaryInfo.setFgf(e.elementText("fgf").toString());
			salaryInfo.setGt(e.elementText("gt").toString());
			salaryInfo.setGjj(e.elementText("gjj").toString());
			salaryInfo.setSk(e.elementText("sk").toString());
		}
		return salaryInfo;
	}
}

/*
 * Fills the shared DictionaryStore singleton from dictionary XML, with separate methods for
 * colleges, majors, directions and grades. Each method first reads the document, then clears only
 * its own category, adds one entry per row and returns the same singleton. A new load therefore
 * replaces earlier data of that category and leaves the other categories intact. A
 * DocumentException is thrown before the clear and leaves the store unchanged, but an exception in
 * the middle of the loop leaves the category partly filled.
 */
package com.belsario.coursetask.business.coursetask.parser;

import java.io.StringReader;
import java.util.Iterator;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import com.belsario.coursetask.business.coursetask.model.DictionaryStore;

/**
 * 解析数据字典XML
 */
public class DictionaryParser {

	/**
	 * 解析教学单位列表
	 */
	public static DictionaryStore parseColleges(String xml)
			throws DocumentException {
		Element root = createReader().read(
				new StringReader(xml)).getRootElement();
		DictionaryStore dictionaryStore = DictionaryStore.getInstance();
		dictionaryStore.clearColleges();
		for (Iterator iter = root.elementIterator("row"); iter.hasNext();) {
			Element dict = (Element) iter.next();

			String code = dict.elementText("xydm").toString();
			String name = dict.elementText("xymc").toString();
			// Colleges are added with the code first and the name second.
			dictionaryStore.addCollege(code, name);
		}

		return dictionaryStore;
	}

	/**
	 * 解析教学专业列表
	 */
	public static DictionaryStore parseMajors(String xml)
			throws DocumentException {
		Element root = createReader().read(
				new StringReader(xml)).getRootElement();
		DictionaryStore dictionaryStore = DictionaryStore.getInstance();
		dictionaryStore.clearMajors();
		for (Iterator iter = root.elementIterator("row"); iter.hasNext();) {
			Element dict = (Element) iter.next();

			String code = dict.elementText("zydm").toString();
			String name = dict.elementText("zymc").toString();
			// Majors are passed with the name first and the code second, the reverse of the
			// argument order used for colleges.
			dictionaryStore.addMajor(name, code);
		}

		return dictionaryStore;
	}

	/**
	 * 解析专业方向列表
	 */
	public static DictionaryStore parseDirections(String xml)
			throws DocumentException {
		Element root = createReader().read(
				new StringReader(xml)).getRootElement();
		DictionaryStore dictionaryStore = DictionaryStore.getInstance();
		dictionaryStore.clearDirections();
		// A placeholder entry with an empty code goes in before any row, so the direction list
		// holds at least this entry even when the XML has no rows.
		dictionaryStore.addDirection("请选择", "");
		for (Iterator iter = root.elementIterator("row"); iter.hasNext();) {
			Element dict = (Element) iter.next();

			// Here the lower-case tag is tried before the upper-case one, the opposite order from
			// CourseInfoParser. A missing tag becomes an empty string.
			String code = dict.elementText("zyfxdm");
			if (code == null) {
				code = dict.elementText("ZYFXDM");
				if (code == null) {
					code = "";
				}
			}
			String name = dict.elementText("zyfxmc");
			if (name == null) {
				name = dict.elementText("ZYFXMC");
				if (name == null) {
					name = "";
				}
			}
			// Rows with an empty or missing name are skipped. A row that has a name but no code is
			// kept with an empty code.
			if (!"".equals(name)) {
				dictionaryStore.addDirection(name.toString(), code.toString());
			}
		}

		return dictionaryStore;
	}

	/**
	 * 解析年级列表
	 */
	public static DictionaryStore parseGrades(String xml)
			throws DocumentException {
		Element root = createReader().read(
				new StringReader(xml)).getRootElement();
		DictionaryStore dictionaryStore = DictionaryStore.getInstance();
		dictionaryStore.clearGrades();
		for (Iterator iter = root.elementIterator("row"); iter.hasNext();) {
			Element dict = (Element) iter.next();

			// Only the nj text is stored for each grade, and a row without nj throws a
			// NullPointerException.
			String name = dict.elementText("nj").toString();
			dictionaryStore.addGrade(name);
		}

		return dictionaryStore;
	}

	private static SAXReader createReader() {
		SAXReader reader = new SAXReader();
		// 不加载外部实体
		reader.setEntityResolver(new EntityResolver() {
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		return reader;
	}

}

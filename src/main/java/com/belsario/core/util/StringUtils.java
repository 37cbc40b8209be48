/*
 * Static string helpers that treat null text as empty when parsing, joining and splitting.
 */
package com.belsario.core.util;

import java.util.Vector;

/**
 * 字符串工具
 */
public class StringUtils {

	/** 多个值之间的分隔符 */
	public static final String SEPARATOR = ",";

	public static String nullToEmpty(String text) {
		return text == null ? "" : text;
	}

	/**
	 * Any failure gives 0, including null, "1.5" or a value outside int range. Surrounding spaces
	 * are trimmed, so " 12 " gives 12.
	 */
	public static int toInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static String join(String[] values) {
		StringBuilder sb = new StringBuilder();
		// A null array ends the loop at once and gives an empty string. {"a","b"} gives "a,b".
		for (int i = 0; values != null && i < values.length; i++) {
			if (i > 0) {
				sb.append(SEPARATOR);
			}
			sb.append(values[i]);
		}
		return sb.toString();
	}

	public static String join(Vector values) {
		// The elements must be Strings, because they are copied into a String array.
		return values == null ? "" : join((String[]) values.toArray(new String[values.size()]));
	}

	public static String[] split(String text, String regex) {
		return nullToEmpty(text).split(regex);
	}

	public static boolean isValid(String text) {
		return text != null && text.trim().length() > 0;
	}

	/** 周次文本（"1,2,3" 或 "1-16"）拆成周数，课表只用首尾两个 */
	public static String[] parseWeeks(String text) {
		// The pattern splits on a comma or a hyphen: "1-16" gives {"1","16"} and "1,2,3" gives
		// {"1","2","3"}.
		return nullToEmpty(text).trim().split("[,-]");
	}

	/** 星期几的序号文本 "1".."7"（周日为 7）：教务接口的 xqj 即为此形式 */
	public static String toWeekdayNumber(String text) {
		return nullToEmpty(text).trim();
	}

	public static boolean containsHtml(String text) {
		// (?s) lets the dots cross line breaks. A match needs "<", an optional "/", a letter and a
		// later ">", so "<br>" matches and "a < b" does not.
		return text != null && text.matches("(?s).*<\\s*/?\\s*[a-zA-Z][^>]*>.*");
	}
}

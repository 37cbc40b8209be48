package com.belsario.core.util;

public class DebugLog {
	/**
	 * Debug logging hook; currently does nothing.
	 */
	public static void log(String requestId, String result) {
	}
}

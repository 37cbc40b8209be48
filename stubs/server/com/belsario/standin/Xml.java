// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.Map;

/** Small helpers to write the XML answers that go into {@code <return>}. */
public final class Xml {
    private Xml() {
    }

    /** Escapes text for an element body or attribute (null → ""). */
    public static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** {@code <name>escaped text</name>} (always open and close tag, also when empty). */
    public static String el(String name, String text) {
        return "<" + name + ">" + esc(text) + "</" + name + ">";
    }

    /** {@code <name>} holding one element per entry: {@code <key>escaped value</key>}. */
    public static String record(String name, Map<String, String> fields) {
        StringBuilder sb = new StringBuilder("<").append(name).append(">");
        fields.forEach((k, v) -> sb.append(el(k, v)));
        return sb.append("</").append(name).append(">").toString();
    }

    /** A code/message answer: {@code <root><code>..</code><message>..</message></root>}. */
    public static String status(String root, String code, String message) {
        return "<" + root + ">" + el("code", code) + el("message", message) + "</" + root + ">";
    }
}

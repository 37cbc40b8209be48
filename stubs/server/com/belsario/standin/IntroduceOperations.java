// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** School introduction (校园概况): types, titles of a type paged by page number, one introduction by id. */
public final class IntroduceOperations {
    private IntroduceOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("getRootSchoolIntroduceTypeList", p -> types(d));
        server.register("getSchoolIntroduceTitleList", p -> titles(d, p));
        server.register("getSchoolIntroduceById", p -> byId(d, p));
    }

    static String types(Data d) {
        StringBuilder sb = new StringBuilder("<root>");
        for (Map<String, String> t : d.rows("introduce_types")) sb.append(record(t, false));
        return sb.append("</root>").toString();
    }

    /** Page {@code start} (1-based) of {@code size} titles; the root's attributes in the order the app reads them. */
    static String titles(Data d, Map<String, String> p) {
        List<Map<String, String>> all = d.select("introduces", "type", p.get("id"));
        int page = Integer.parseInt(p.get("start")), size = Integer.parseInt(p.get("size"));
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size)), to = Math.min(all.size(), from + size);
        StringBuilder sb = new StringBuilder("<root pageCount=\"").append((all.size() + size - 1) / size)
                .append("\" key=\"").append(Xml.esc(p.get("id"))).append("\" page=\"").append(page)
                .append("\" count=\"").append(to - from).append("\">");
        for (Map<String, String> row : all.subList(from, to)) sb.append(record(row, false));
        return sb.append("</root>").toString();
    }

    /** An unknown id gives an empty root. */
    static String byId(Data d, Map<String, String> p) {
        Map<String, String> row = d.find("introduces", "id", p.get("tid"));
        return "<root>" + (row == null ? "" : record(row, true)) + "</root>";
    }

    private static String record(Map<String, String> row, boolean full) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("ID", row.get("id"));
        if (full) m.put("TIMECREATE", row.get("timecreate"));
        m.put("TITLE", row.get("title"));
        if (full) m.put("CONTENT", row.get("content"));
        return Xml.record("INTRODUCE_TYPE", m);
    }
}

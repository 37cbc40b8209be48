// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The portal home page (getIndexNewsListNew, getMhRecommendPage, getRecommendInfo; getNewsInfo is NewsOperations') and the feedback (submitFeedback). */
public final class PortalOperations {
    private PortalOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("getIndexNewsListNew", p -> newsPage(d, p));
        server.register("getMhRecommendPage", p -> recommendPage(server, p));
        server.register("getRecommendInfo", p -> recommendInfo(server, p));
        server.register("submitFeedback", p -> feedback(d, p));
    }

    /** Page {@code start} of all news, newest first; root attributes by position: page count, this page, items on it. */
    static String newsPage(Data d, Map<String, String> p) {
        List<Map<String, String>> all = new ArrayList<>(d.rows("news"));
        all.sort(Comparator.comparing((Map<String, String> n) -> n.get("timecreate")).reversed());
        int start = Integer.parseInt(p.get("start")), size = Integer.parseInt(p.get("size"));
        List<Map<String, String>> items = all.subList(Math.min(all.size(), (start - 1) * size), Math.min(all.size(), start * size));
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> n : items) {
            Map<String, String> r = new LinkedHashMap<>();
            r.put("ID", n.get("id"));
            r.put("TIMECREATE", n.get("timecreate"));
            r.put("TITLE", n.get("title"));
            r.put("LOGOPATH", n.get("logopath"));
            r.put("INTRODUCE", n.get("introduce"));
            sb.append(Xml.record("NEWS", r));
        }
        return "<NewsList total=\"" + (all.size() + size - 1) / size + "\" start=\"" + start + "\" size=\"" + items.size() + "\">"
                + sb + "</NewsList>";
    }

    private static String url(StandInServer server, String path) {
        return path.startsWith("/") ? server.baseUrl() + path : path;
    }

    /** Page {@code start} of the banner items (table recommends), in stored order. */
    static String recommendPage(StandInServer server, Map<String, String> p) {
        List<Map<String, String>> all = server.data().rows("recommends");
        int start = Integer.parseInt(p.get("start")), size = Integer.parseInt(p.get("size"));
        StringBuilder sb = new StringBuilder("<root>");
        for (Map<String, String> r : all.subList(Math.min(all.size(), (start - 1) * size), Math.min(all.size(), start * size))) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("ID", r.get("id"));
            m.put("LINKID", r.get("linkid"));
            m.put("TITLE", r.get("title"));
            m.put("LINKURL", r.get("linkurl"));
            m.put("TYPE", r.get("type"));
            m.put("LOGOPATH", url(server, r.get("logopath")));
            sb.append(Xml.record("MhRecommend", m));
        }
        return sb.append("</root>").toString();
    }

    /** One banner item by its LINKID; an unknown id gives a root without MHRECOMMEND. */
    static String recommendInfo(StandInServer server, Map<String, String> p) {
        Map<String, String> r = server.data().find("recommends", "linkid", p.get("id"));
        if (r == null) return "<root></root>";
        Map<String, String> m = new LinkedHashMap<>();
        m.put("ID", r.get("linkid"));
        m.put("TIMECREATE", r.get("timecreate"));
        m.put("TITLE", r.get("title"));
        m.put("CONTENT", r.get("content"));
        m.put("LOGOPATH", url(server, r.get("logopath")));
        m.put("DATASOURCE", r.get("datasource"));
        return "<root>" + Xml.record("MHRECOMMEND", m) + "</root>";
    }

    /** Stores a feedback text (table feedback); an empty text is refused. */
    static String feedback(Data d, Map<String, String> p) {
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty()) return Xml.status("root", "202", "请填写反馈内容");
        Map<String, String> row = new LinkedHashMap<>();
        row.put("yhm", p.getOrDefault("yhm", ""));
        row.put("content", content);
        row.put("contact", p.getOrDefault("contact", ""));
        d.add("feedback", row);
        return Xml.status("root", "201", "提交成功，谢谢您的反馈");
    }
}

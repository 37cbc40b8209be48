// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The portal home page (getIndexNewsListNew, getMhRecommendPage, getRecommendInfo; getNewsInfo is NewsOperations') and the feedback (submitFeedback). */
public final class PortalOperations {
    private PortalOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("getIndexNewsListNew", p -> NewsOperations.page(d.rows("news"), p));
        server.register("getMhRecommendPage", p -> recommendPage(server, p));
        server.register("getRecommendInfo", p -> recommendInfo(server, p));
        server.register("submitFeedback", p -> feedback(d, p));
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

// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Meetings (OA 会议): getNewConferenceList, getConferenceInfo, from the meetings table. */
final class MeetingsOperations {
    private MeetingsOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("getNewConferenceList", p -> list(d, p));
        server.register("getConferenceInfo", p -> info(d, p));
    }

    /** type 1 = the meetings yhm attends, 2 = all; newest first; start = page from 1, size rows a page. */
    static String list(Data d, Map<String, String> p) {
        String account = user(d, p).get("account");
        String type = p.getOrDefault("type", "");
        List<Map<String, String>> all = new ArrayList<>();
        for (Map<String, String> m : d.rows("meetings")) {
            if ("2".equals(type) || "1".equals(type) && attendees(m).contains(account)) all.add(m);
        }
        all.sort((a, b) -> b.get("time").compareTo(a.get("time")));
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("size", "16")));
        int from = (Math.max(1, Integer.parseInt(p.getOrDefault("start", "1"))) - 1) * size;
        StringBuilder sb = new StringBuilder("<root>");
        for (Map<String, String> m : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            Map<String, String> c = new LinkedHashMap<>();
            c.put("id", m.get("id"));
            c.put("title", m.get("title"));
            c.put("time", m.get("time"));
            sb.append(Xml.record("conference", c));
        }
        return sb.append("<page>").append(Xml.el("type", type)).append(Xml.el("sum", Integer.toString(all.size())))
                .append("</page></root>").toString();
    }

    /** One meeting; cjry = the attendees' names joined by ","; an unknown id answers a root without conference. */
    static String info(Data d, Map<String, String> p) {
        user(d, p);
        Map<String, String> m = d.find("meetings", "id", p.get("id"));
        if (m == null) return "<root></root>";
        List<String> names = new ArrayList<>();
        for (String a : attendees(m)) {
            Map<String, String> u = Auth.user(d, a);
            names.add(u == null ? a : u.get("name"));
        }
        Map<String, String> c = new LinkedHashMap<>();
        c.put("zt", m.get("title"));
        c.put("cjry", String.join(",", names));
        c.put("time", m.get("time"));
        c.put("hydd", m.get("place"));
        c.put("zw", m.get("content"));
        return "<root>" + Xml.record("conference", c) + "</root>";
    }

    private static List<String> attendees(Map<String, String> m) {
        return Arrays.asList(m.get("attendees").split(","));
    }

    /** yhm with sign = md5(password); anything else is a SOAP fault. */
    private static Map<String, String> user(Data d, Map<String, String> p) {
        Map<String, String> u = Auth.bySign(d, p.get("yhm"), p.get("sign"));
        if (u == null) throw new IllegalArgumentException("校验失败");
        return u;
    }
}

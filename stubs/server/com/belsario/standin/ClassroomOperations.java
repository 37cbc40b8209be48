// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Free classroom (空闲教室): IClassPeriodTime, ICampus, IClassroomCategory, getTeachingSiteIdle. */
final class ClassroomOperations {
    private ClassroomOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("IClassPeriodTime", p -> periods(d, p));
        server.register("ICampus", p -> rows(d.rows("classroom_campuses"), "xqdm", "xqmc", "xqjp"));
        server.register("IClassroomCategory", p -> rows(d.rows("classroom_types"), "jslbdm", "jslbmc"));
        server.register("getTeachingSiteIdle", p -> idle(d, p));
    }

    /** The periods of term xn/xq (all when xn is not sent); strKey = md5(xn&xq) when xn is sent, else a fault. */
    static String periods(Data d, Map<String, String> p) {
        String xn = p.get("xn"), xq = p.getOrDefault("xq", "");
        if (xn != null && !Auth.md5(xn + "&" + xq).equalsIgnoreCase(p.getOrDefault("strKey", ""))) {
            throw new IllegalArgumentException("校验失败");
        }
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> r : d.rows("classroom_periods")) {
            if (xn == null || xn.equals(r.get("xn")) && xq.equals(r.get("xq"))) found.add(r);
        }
        return rows(found, "zwsjd", "xh", "xn", "xq");
    }

    /** The rooms of campus xqdm and type jslbdm ("" = any) not booked for period ksjc on sendtime (or weekly on xqj). */
    static String idle(Data d, Map<String, String> p) {
        String key = String.join("&", p.get("xn"), p.get("xq"), p.get("kssj"), p.get("jssj"), p.get("xqj"), p.get("ksjc"),
                p.get("skcd"), p.get("dsz"), p.get("xqdm"), p.get("jslbdm"), p.get("lh"), p.get("min_zws"),
                p.get("max_zws"), p.get("ch"));
        if (!Auth.md5(key).equalsIgnoreCase(p.getOrDefault("strKey", ""))) {
            return "<errors><error>校验失败</error></errors>";
        }
        Map<String, String> period = null;
        for (Map<String, String> r : d.select("classroom_periods", "zwsjd", p.get("ksjc"))) {
            if (r.get("xn").equals(p.get("xn")) && r.get("xq").equals(p.get("xq"))) period = r;
        }
        StringBuilder sb = new StringBuilder("<rows>");
        for (Map<String, String> room : d.rows("classrooms")) {
            if (period == null || !any(p.get("xqdm"), room.get("xqdm")) || !any(p.get("jslbdm"), room.get("jslbdm"))) continue;
            List<String> usage = new ArrayList<>();
            boolean free = true;
            for (Map<String, String> b : d.select("classroom_bookings", "jsbh", room.get("jsbh"))) {
                if (!(b.get("date").equals(p.get("sendtime")) || b.get("date").isEmpty() && b.get("xqj").equals(p.get("xqj")))) continue;
                if (b.get("zwsjd").equals(p.get("ksjc"))) free = false;
                usage.add(Xml.esc(b.get("zwsjd") + " " + b.get("purpose")));
            }
            if (!free) continue;
            Map<String, String> c = new LinkedHashMap<>();
            c.put("sybm", room.get("sybm"));
            c.put("ksxws", room.get("ksxws"));
            c.put("jsmc", room.get("jsmc"));
            c.put("zws", room.get("zws"));
            c.put("kssj", period.get("kssj"));
            c.put("jssj", period.get("jssj"));
            c.put("jsbh", room.get("jsbh"));
            c.put("jslb", room.get("jslbdm"));
            c.put("xq", room.get("xqdm"));
            sb.append(Xml.record("row", c).replace("<row>", "<row><yyqk>" + String.join("<br>", usage) + "</yyqk>"));
        }
        return sb.append("</rows>").toString();
    }

    private static boolean any(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    private static String rows(List<Map<String, String>> list, String... cols) {
        StringBuilder sb = new StringBuilder("<rows>");
        for (Map<String, String> r : list) {
            Map<String, String> c = new LinkedHashMap<>();
            for (String col : cols) c.put(col, r.get(col));
            sb.append(Xml.record("row", c));
        }
        return sb.append("</rows>").toString();
    }
}

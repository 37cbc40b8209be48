// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Schedule operations: getSharePerson, getScheduleList, getScheduleInfo, addSchedule, deleteSchedule. */
public final class ScheduleOperations {
    private ScheduleOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("getSharePerson", p -> sharePerson(d, p));
        server.register("getScheduleList", p -> scheduleList(d, p));
        server.register("getScheduleInfo", p -> scheduleInfo(d, p));
        server.register("addSchedule", p -> addSchedule(d, p));
        server.register("deleteSchedule", p -> deleteSchedule(d, p));
    }

    /** yhm may see owner's schedules: its own, or those an owner shares with it. */
    private static boolean canSee(Data d, String yhm, String owner) {
        return yhm.equals(owner) || d.select("shares", "owner", owner).stream().anyMatch(s -> yhm.equals(s.get("viewer")));
    }

    static String sharePerson(Data d, Map<String, String> p) {
        StringBuilder sb = new StringBuilder("<r>");
        if (Auth.bySign(d, p.get("yhm"), p.get("sign")) != null) {
            for (Map<String, String> s : d.select("shares", "viewer", p.get("yhm"))) {
                Map<String, String> u = new LinkedHashMap<>();
                u.put("yhm", s.get("owner"));
                Map<String, String> owner = Auth.user(d, s.get("owner"));
                u.put("xm", owner == null ? "null" : owner.get("name"));
                sb.append(Xml.record("user", u));
            }
        }
        return sb.append("</r>").toString();
    }

    /** yhid's schedules, newest first, page start (from 1) of size rows; type echoes yhid. */
    static String scheduleList(Data d, Map<String, String> p) {
        String yhid = p.getOrDefault("yhid", "");
        List<Map<String, String>> rows = new ArrayList<>();
        if (Auth.bySign(d, p.get("yhm"), p.get("sign")) != null && canSee(d, p.get("yhm"), yhid)) {
            rows.addAll(d.select("schedules", "owner", yhid));
        }
        rows.sort(Comparator.comparing((Map<String, String> r) -> r.get("date") + " " + r.get("starttime"))
                .thenComparing(r -> Long.parseLong(r.get("id"))).reversed());
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("size", "15").trim()));
        int from = Math.max(0, Integer.parseInt(p.getOrDefault("start", "1").trim()) - 1) * size;
        StringBuilder sb = new StringBuilder("<r>");
        for (Map<String, String> r : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
            Map<String, String> s = new LinkedHashMap<>();
            s.put("id", r.get("id"));
            s.put("title", r.get("zt"));
            s.put("time", r.get("date") + " " + r.get("starttime"));
            sb.append(Xml.record("schedule", s));
        }
        return sb.append("<page>").append(Xml.el("sum", Integer.toString(rows.size())))
                .append(Xml.el("type", yhid)).append("</page></r>").toString();
    }

    /** One schedule that yhm may see; otherwise no schedule element (not found). */
    static String scheduleInfo(Data d, Map<String, String> p) {
        Map<String, String> r = d.find("schedules", "id", p.get("id"));
        if (r == null || Auth.bySign(d, p.get("yhm"), p.get("sign")) == null || !canSee(d, p.get("yhm"), r.get("owner"))) {
            return "<r></r>";
        }
        Map<String, String> s = new LinkedHashMap<>();
        s.put("id", r.get("id"));
        s.put("zt", r.get("zt"));
        s.put("zw", r.get("content"));
        s.put("starttime", r.get("date") + " " + r.get("starttime"));
        s.put("endtime", r.get("date") + " " + r.get("endtime"));
        return "<r>" + Xml.record("schedule", s) + "</r>";
    }

    static String addSchedule(Data d, Map<String, String> p) {
        if (Auth.bySign(d, p.get("yhm"), p.get("sign")) == null) return Xml.status("r", CoreOperations.FAILED, "校验失败");
        if (p.getOrDefault("zt", "").isBlank() || p.getOrDefault("content", "").isBlank()) {
            return Xml.status("r", CoreOperations.FAILED, "主题和内容不能为空");
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", d.nextId("schedules", "id"));
        r.put("owner", p.get("yhm").trim());
        for (String col : new String[] {"zt", "content", "date", "starttime", "endtime"}) r.put(col, p.get(col));
        d.add("schedules", r);
        return Xml.status("r", CoreOperations.OK, "保存成功");
    }

    /** Deletes yhm's schedules with the ids (joined by ","); nothing goes if one of them is not yhm's. */
    static String deleteSchedule(Data d, Map<String, String> p) {
        if (Auth.bySign(d, p.get("yhm"), p.get("sign")) == null) return Xml.status("r", CoreOperations.FAILED, "校验失败");
        List<String> ids = Arrays.asList(p.getOrDefault("id", "").split(","));
        for (String id : ids) {
            Map<String, String> r = d.find("schedules", "id", id.trim());
            if (r == null || !r.get("owner").equals(p.get("yhm").trim())) return Xml.status("r", CoreOperations.FAILED, "日程不存在");
        }
        for (String id : ids) d.remove("schedules", "id", id.trim());
        return Xml.status("r", CoreOperations.OK, "删除成功");
    }
}

// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Timetables: GetSyllabusList (a student's class or a teacher's lessons, table lessons), GetTeacherList (table teachers). */
public final class SyllabusOperations {
    private SyllabusOperations() {
    }

    public static void register(StandInServer server) {
        Data d = server.data();
        server.register("GetSyllabusList", p -> syllabus(d, p));
        server.register("GetTeacherList", p -> teachers(d, p));
    }

    /** strKey = md5 of the parameter key. */
    private static void signed(Map<String, String> p, String key) throws Exception {
        if (!Auth.md5(p.getOrDefault(key, "")).equalsIgnoreCase(p.getOrDefault("strKey", "").trim())) throw new Exception("校验失败");
    }

    /** role JS: the lessons teacher userName (zgh) gives; else the lessons of user userName's class (users.bj). */
    static String syllabus(Data d, Map<String, String> p) throws Exception {
        signed(p, "userName");
        String name = p.getOrDefault("userName", "");
        List<Map<String, String>> lessons;
        if ("JS".equals(p.get("role"))) {
            if (d.find("teachers", "zgh", name) == null) throw new Exception("教师不存在: " + name);
            lessons = d.select("lessons", "jszgh", name);
        } else {
            Map<String, String> user = Auth.user(d, name);
            if (user == null) throw new Exception("学生不存在: " + name);
            lessons = d.select("lessons", "bj", user.get("bj"));
        }
        String week = d.rows("syllabus_term").get(0).get("dqz");
        StringBuilder sb = new StringBuilder("<table>");
        for (Map<String, String> l : lessons) {
            Map<String, String> teacher = d.find("teachers", "zgh", l.get("jszgh"));
            Map<String, String> r = new LinkedHashMap<>();
            for (String c : new String[] {"xkkh", "kcdm", "kcmc", "xf", "kcxz"}) r.put(c, l.get(c));
            r.put("jsxm", teacher == null ? "" : teacher.get("xm"));
            for (String c : new String[] {"xqj", "jc", "zc", "dsz", "cdmc"}) r.put(c, l.get(c));
            r.put("dqz", week);
            sb.append(Xml.record("row", r));
        }
        return sb.append("</table>").toString();
    }

    /** The teachers whose name contains username (every teacher for an empty one); strKey = md5(username). */
    static String teachers(Data d, Map<String, String> p) throws Exception {
        signed(p, "username");
        String part = p.getOrDefault("username", "").trim();
        StringBuilder sb = new StringBuilder("<table>");
        for (Map<String, String> t : d.rows("teachers")) {
            if (!t.get("xm").contains(part)) continue;
            Map<String, String> r = new LinkedHashMap<>();
            r.put("bm", t.get("bm"));
            r.put("zgh", t.get("zgh"));
            r.put("xm", t.get("xm"));
            sb.append(Xml.record("row", r));
        }
        return sb.append("</table>").toString();
    }
}

// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Score inquiry (EducationalPortXMLService, namespace http://service.campus.example/): level exams, course scores, one score's detail. */
public final class ScoresOperations {
    private ScoresOperations() {
    }

    /** ScoreInfoSearch's name/value pairs: label → scores column, in answer order. */
    private static final String[][] DETAIL = {{"选课课号", "id"}, {"课程代码", "kcdm"}, {"课程性质", "kcxz"}, {"任课教师", "js"},
            {"平时成绩", "pscj"}, {"期末成绩", "qmcj"}, {"总评成绩", "zscj"}, {"学分", "xf"}, {"绩点", "jd"}};

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("GradeScoreInfoSearch", p -> rows(d, p, "level_scores", "xn", "xq", "ksmc", "cj"));
        server.register("ScoreSearch", p -> rows(d, p, "scores", "xnxq", "id", "kcmc", "zscj", "xf"));
        server.register("ScoreInfoSearch", p -> detail(d, p));
    }

    /** The student's (sid) rows of a table in the given columns, ordered by the first (year or year-term) column; none → {@code <Empty>}. */
    static String rows(Data d, Map<String, String> p, String table, String... cols) {
        String sid = p.getOrDefault("sid", "");
        if (!Auth.md5(sid).equalsIgnoreCase(p.getOrDefault("strKey", ""))) return "执行错误";
        List<Map<String, String>> all = new ArrayList<>(d.select(table, "account", sid));
        all.sort(Comparator.comparing((Map<String, String> r) -> r.get(cols[0])));
        if (all.isEmpty()) return "<table><Empty></Empty></table>";
        StringBuilder sb = new StringBuilder("<table>");
        for (Map<String, String> r : all) {
            Map<String, String> row = new LinkedHashMap<>();
            for (String c : cols) row.put(c, r.get(c));
            sb.append(Xml.record("row", row));
        }
        return sb.append("</table>").toString();
    }

    /** One of the student's scores by its id (classId); an empty, unknown or other student's id → {@code anyType{}}. */
    static String detail(Data d, Map<String, String> p) {
        String sid = p.getOrDefault("sid", ""), id = p.getOrDefault("classId", "");
        if (!Auth.md5(sid + "&" + id).equalsIgnoreCase(p.getOrDefault("strKey", ""))) return "执行错误";
        Map<String, String> s = id.isEmpty() ? null : d.find("scores", "id", id);
        if (s == null || !sid.equals(s.get("account"))) return "anyType{}";
        StringBuilder sb = new StringBuilder("<table>");
        for (String[] f : DETAIL) sb.append("<data>").append(Xml.el("name", f[0])).append(Xml.el("value", s.get(f[1]))).append("</data>");
        return sb.append("</table>").toString();
    }
}

// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** Course tasks (培养计划, JW): the search dictionaries and the course catalogue, read-only. */
final class CoursetaskOperations {
    private CoursetaskOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("GetInstituteList", p -> table(d.rows("coursetask_colleges"), "xydm", "xymc"));
        server.register("GetMajorList", p -> signed(p, "schoolCode")
                ? table(d.select("coursetask_majors", "xydm", p.get("schoolCode")), "zydm", "zymc") : ERROR);
        server.register("GetGradeList", p -> {
            TreeSet<String> grades = new TreeSet<>();
            for (Map<String, String> c : d.rows("coursetasks")) grades.add(c.get("nj"));
            List<Map<String, String>> rows = new ArrayList<>();
            for (String nj : grades) rows.add(Map.of("nj", nj));
            return table(rows, "nj");
        });
        server.register("GetMajorFieldList", p -> {
            if (!signed(p, "grade", "SpecialtyCode")) return ERROR;
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> r : d.select("coursetask_directions", "zydm", p.get("SpecialtyCode"))) {
                if (r.get("nj").equals(p.get("grade"))) rows.add(r);
            }
            return table(rows, "zyfxdm", "zyfxmc");
        });
        server.register("CourseTaskSearch", p -> {
            if (!signed(p, "specialtyCode", "grade", "inTerm", "zyfx")) return ERROR;
            String term = p.getOrDefault("inTerm", ""), zyfx = p.getOrDefault("zyfx", "");
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> c : d.select("coursetasks", "zydm", p.get("specialtyCode"))) {
                if (c.get("nj").equals(p.get("grade")) && (term.isEmpty() || c.get("xq").equals(term))
                        && (zyfx.isEmpty() || c.get("zyfx").isEmpty() || c.get("zyfx").equals(zyfx))) rows.add(c);
            }
            return table(rows, "id", "kcmc", "xf");
        });
        server.register("CourseTaskInfo", p -> {
            if (!signed(p, "courseId")) return ERROR;
            Map<String, String> c = d.find("coursetasks", "id", p.get("courseId"));
            return table(c == null ? List.of() : List.of(c), "kcdm", "xf", "zks", "qzz", "khfs", "kkxy", "zhxs", "kcxz");
        });
    }

    /** The backend's error answer (the app takes its error path). */
    private static final String ERROR = "执行错误";

    /** strKey = md5 of the named params' values joined by "&", as UserInfo.buildSignature. */
    private static boolean signed(Map<String, String> p, String... names) {
        List<String> values = new ArrayList<>();
        for (String n : names) values.add(p.getOrDefault(n, ""));
        return Auth.md5(String.join("&", values)).equalsIgnoreCase(p.getOrDefault("strKey", ""));
    }

    /** {@code <table><row><col>..</col>…</row>…</table>} with the given columns of each row. */
    private static String table(List<Map<String, String>> rows, String... cols) {
        StringBuilder sb = new StringBuilder("<table>");
        for (Map<String, String> r : rows) {
            Map<String, String> row = new LinkedHashMap<>();
            for (String c : cols) row.put(c, r.get(c));
            sb.append(Xml.record("row", row));
        }
        return sb.append("</table>").toString();
    }
}

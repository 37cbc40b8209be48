// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.LinkedHashMap;
import java.util.Map;

/** Exam arrangement (JW): a student's exams by kind (table exams), a teacher's duties by type (table supervisions). */
final class ExamarrangeOperations {
    private ExamarrangeOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("ExamArrange", p -> rows(d, "exams", "lx", "1", p, p.get("sid")));
        server.register("MakeUpExamArrange", p -> rows(d, "exams", "lx", "2", p, p.get("sid")));
        server.register("GraduationMakeUpExamArrange", p -> rows(d, "exams", "lx", "3", p, p.get("sid")));
        server.register("TeacherSuperviseArrangementSearch",
                p -> rows(d, "supervisions", "type", p.get("type"), p, p.get("sid") + "&" + p.get("type")));
    }

    /** The rows of sid whose kind column equals kind, every column but sid (and the teacher's type); strKey = md5(signed). */
    static String rows(Data d, String table, String kindCol, String kind, Map<String, String> p, String signed) throws Exception {
        String sid = p.getOrDefault("sid", "");
        if (Auth.user(d, sid) == null || !Auth.md5(signed).equalsIgnoreCase(p.getOrDefault("strKey", "").trim())) throw new Exception("校验失败");
        StringBuilder sb = new StringBuilder("<table>");
        for (Map<String, String> r : d.rows(table)) {
            if (!r.get("sid").equals(sid) || !r.get(kindCol).equals(kind)) continue;
            Map<String, String> row = new LinkedHashMap<>(r);
            row.remove("sid");
            row.remove("type");
            sb.append(Xml.record("row", row));
        }
        return sb.append("</table>").toString();
    }
}

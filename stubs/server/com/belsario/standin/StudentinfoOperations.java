// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** Student information (JW): record, photo, rewards, punishments and status changes of student sid. */
final class StudentinfoOperations {
    private static final String ERROR = "执行错误";

    private StudentinfoOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("StudentInfoSearch", p -> {
            List<Map<String, String>> fields = d.select("student_info", "xh", sid(d, p));
            if (fields.isEmpty()) return ERROR;
            StringBuilder sb = new StringBuilder("<root>");
            for (Map<String, String> f : fields) sb.append("<data>").append(Xml.el("name", f.get("name"))).append(Xml.el("value", f.get("value"))).append("</data>");
            return sb.append("</root>").toString();
        });
        server.register("StudentPhotosSearch", p -> {
            Map<String, String> photo = d.find("student_photos", "xh", sid(d, p));
            if (photo == null) return ERROR;
            return Base64.getEncoder().encodeToString(Files.readAllBytes(StandInServer.DATA_DIR.resolve("files").resolve(photo.get("file"))));
        });
        server.register("StudentRewardSearch", p -> rows(d, "student_rewards", p));
        server.register("StudentPunishmentSearch", p -> rows(d, "student_punishments", p));
        server.register("StudentChangedSearch", p -> rows(d, "student_changes", p));
    }

    /** The student's account when it is a user and strKey = md5(sid), else null (matches no row). */
    private static String sid(Data d, Map<String, String> p) {
        String sid = p.getOrDefault("sid", "");
        return Auth.user(d, sid) != null && Auth.md5(sid).equalsIgnoreCase(p.getOrDefault("strKey", "").trim()) ? sid : null;
    }

    /** One {@code <row>} per stored record of the student, every column as an element. */
    private static String rows(Data d, String table, Map<String, String> p) {
        String sid = sid(d, p);
        if (sid == null) return ERROR;
        StringBuilder sb = new StringBuilder("<root>");
        for (Map<String, String> r : d.select(table, "XH", sid)) sb.append(Xml.record("row", r));
        return sb.append("</root>").toString();
    }
}

// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.time.YearMonth;
import java.util.LinkedHashMap;
import java.util.Map;

/** Salary (工资查询): getXZMXCX, getqtsr, from the salaries and salary_others tables, per user and month. */
final class SalaryOperations {
    private SalaryOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        for (String t : new String[] {"salaries", "salary_others"}) {
            for (Map<String, String> r : d.rows(t)) {
                if (r.get("sendtime").matches("\\d+")) {   // N = N months before this month
                    r.put("sendtime", YearMonth.now().minusMonths(Integer.parseInt(r.get("sendtime"))).toString());
                }
            }
        }
        server.register("getXZMXCX", p -> answer(d, "salaries", p));
        server.register("getqtsr", p -> answer(d, "salary_others", p));
    }

    /** One msg per row of the user and month, holding every column but account and sendtime. */
    private static String answer(Data d, String table, Map<String, String> p) {
        StringBuilder sb = new StringBuilder("<root>");
        for (Map<String, String> r : d.select(table, "account", p.get("username"))) {
            if (!r.get("sendtime").equals(p.get("sendtime"))) continue;
            Map<String, String> m = new LinkedHashMap<>();
            for (String c : d.columns(table)) {
                if (!c.equals("account") && !c.equals("sendtime")) m.put(c, r.get(c));
            }
            sb.append(Xml.record("msg", m));
        }
        return sb.append("</root>").toString();
    }
}

// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.LinkedHashMap;
import java.util.Map;

/** One-card (一卡通): getyktye, getIcCardConsumeInfo, from the onecard_cards and onecard_records tables. */
final class OnecardOperations {
    private OnecardOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("getyktye", p -> {
            Map<String, String> card = d.find("onecard_cards", "account", p.get("username"));
            return "<root>" + (card == null ? "" : msg(card, "ye", "rybh", "kh", "xm", "bm", "sendtime")) + "</root>";
        });
        server.register("getIcCardConsumeInfo", p -> {
            StringBuilder sb = new StringBuilder("<root>");
            for (Map<String, String> r : d.select("onecard_records", "account", p.get("username"))) {
                sb.append(msg(r, "lsh", "xfdd", "xfhye", "xfsj", "xflx", "xfqye", "xfje"));
            }
            return sb.append("</root>").toString();
        });
    }

    private static String msg(Map<String, String> row, String... cols) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String c : cols) m.put(c, row.get(c));
        return Xml.record("msg", m);
    }
}

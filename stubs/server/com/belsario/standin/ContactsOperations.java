// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Address book (contacts module): getAddressList and getAddressInfo over the people of contacts.tsv. */
public final class ContactsOperations {
    static final String PEOPLE = "contacts";
    static final String BAD_SIGN = "校验失败";

    private ContactsOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("getAddressList", p -> addressList(d, p));
        server.register("getAddressInfo", p -> addressInfo(d, p));
    }

    /** The people changed after updatetime, sorted by pybs; yhm/sign must be a user (sign = md5 of the password). */
    static String addressList(Data d, Map<String, String> p) {
        if (Auth.bySign(d, p.get("yhm"), p.get("sign")) == null) return Xml.status("r", CoreOperations.FAILED, BAD_SIGN);
        String since = p.getOrDefault("updatetime", "");
        StringBuilder sb = new StringBuilder("<users>");
        d.rows(PEOPLE).stream().filter(r -> r.get("updatetime").compareTo(since) > 0)
                .sorted(Comparator.comparing((Map<String, String> r) -> r.get("pybs"))).forEach(r -> {
                    Map<String, String> u = new LinkedHashMap<>();
                    u.put("yhm", r.get("yhm"));
                    u.put("xm", r.get("xm"));
                    u.put("pybs", r.get("pybs"));
                    u.put("sybm", r.get("depname"));
                    u.put("dh", r.get("cornet"));
                    sb.append(Xml.record("user", u));
                });
        return sb.append("</users>").toString();
    }

    /** The card of person yhid; an unknown yhid is not found. */
    static String addressInfo(Data d, Map<String, String> p) {
        if (Auth.bySign(d, p.get("yhm"), p.get("sign")) == null) return Xml.status("r", CoreOperations.FAILED, BAD_SIGN);
        Map<String, String> r = d.find(PEOPLE, "yhm", p.getOrDefault("yhid", ""));
        if (r == null) return Xml.status("r", CoreOperations.FAILED, "查无此人");
        Map<String, String> a = new LinkedHashMap<>();
        for (String col : new String[] {"yhm", "xm", "mobiletel", "cornet", "unittel", "depname", "unitaddress"}) a.put(col, r.get(col));
        return "<addresses>" + Xml.record("address", a) + "</addresses>";
    }
}

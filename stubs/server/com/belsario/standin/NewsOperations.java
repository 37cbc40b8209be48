// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Campus news (NewsInformationXMLService): getAllNewsTypeList, getTypeIdNewsPageListNew, getNewsInfo. */
public final class NewsOperations {
    private NewsOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("getAllNewsTypeList", p -> types(d));
        server.register("getTypeIdNewsPageListNew", p -> page(d, p));
        server.register("getNewsInfo", p -> info(d, p));
    }

    static String types(Data d) {
        StringBuilder sb = new StringBuilder("<root>");
        for (Map<String, String> t : d.rows("newstypes")) {
            sb.append("<NEWS_TYPE>").append(Xml.el("ID", t.get("id"))).append(Xml.el("TITLE", t.get("title"))).append("</NEWS_TYPE>");
        }
        return sb.append("</root>").toString();
    }

    /** Page {@code start} (1-based) of {@code size} news of type {@code tid}, newest first; the client reads the root's attributes by position. */
    static String page(Data d, Map<String, String> p) {
        return page(d.select("news", "typeid", p.get("tid")), p);
    }

    /** Page {@code start} of {@code size} of these news, newest first; root attributes by position: page count, this page, items on it. */
    static String page(List<Map<String, String>> news, Map<String, String> p) {
        List<Map<String, String>> all = new ArrayList<>(news);
        all.sort(Comparator.comparing((Map<String, String> n) -> n.get("timecreate")).reversed());
        int start = Integer.parseInt(p.get("start")), size = Integer.parseInt(p.get("size"));
        List<Map<String, String>> items = all.subList(Math.min(all.size(), (start - 1) * size), Math.min(all.size(), start * size));
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> n : items) {
            Map<String, String> r = new LinkedHashMap<>();
            r.put("ID", n.get("id"));
            r.put("TIMECREATE", n.get("timecreate"));
            r.put("TITLE", n.get("title"));
            r.put("LOGOPATH", n.get("logopath"));
            r.put("INTRODUCE", n.get("introduce"));
            r.put("TYPEID", n.get("typeid"));
            sb.append(Xml.record("NEWS", r));
        }
        return "<root pagecount=\"" + (all.size() + size - 1) / size + "\" currentpage=\"" + start
                + "\" count=\"" + items.size() + "\">" + sb + "</root>";
    }

    /** One news item with its HTML body; an unknown id gives a root without NEWS. */
    static String info(Data d, Map<String, String> p) {
        Map<String, String> n = d.find("news", "id", p.get("id"));
        if (n == null) return "<root></root>";
        Map<String, String> r = new LinkedHashMap<>();
        r.put("ID", n.get("id"));
        r.put("TIMECREATE", n.get("timecreate"));
        r.put("TITLE", n.get("title"));
        r.put("CONTENT", n.get("content"));
        r.put("DATASOURCE", n.get("datasource"));
        r.put("LOGOPATH", n.get("logopath"));
        return "<root>" + Xml.record("NEWS", r) + "</root>";
    }
}

// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** School scenery (SchoolSightsXMLService): getAllSchoolTypeList, getTypeSchoolSightsPageListNew; pictures under /files/. */
public final class SceneryOperations {
    private SceneryOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("getAllSchoolTypeList", p -> types(d));
        server.register("getTypeSchoolSightsPageListNew", p -> page(d, p, server.baseUrl()));
    }

    static String types(Data d) {
        StringBuilder sb = new StringBuilder("<root>");
        for (Map<String, String> t : d.rows("scenery_types")) {
            sb.append("<SCHOOLTYPE>").append(Xml.el("ID", t.get("id"))).append(Xml.el("NAME", t.get("name"))).append("</SCHOOLTYPE>");
        }
        return sb.append("</root>").toString();
    }

    /** Page {@code start} (1-based) of {@code size} sights of type {@code tid} in stored order; the client reads the root's attributes by position. */
    static String page(Data d, Map<String, String> p, String base) {
        List<Map<String, String>> all = d.select("sights", "typeid", p.get("tid"));
        int start = Integer.parseInt(p.get("start")), size = Integer.parseInt(p.get("size"));
        List<Map<String, String>> items = all.subList(Math.min(all.size(), (start - 1) * size), Math.min(all.size(), start * size));
        StringBuilder sb = new StringBuilder();
        for (Map<String, String> s : items) {
            Map<String, String> r = new LinkedHashMap<>();
            r.put("ID", s.get("id"));
            r.put("TIMECREATE", s.get("timecreate"));
            r.put("TITLE", s.get("title"));
            r.put("PICPATH", base + "/files/" + s.get("picture"));
            r.put("BLOGOPATH", "");
            r.put("AUTHOR", s.get("author"));
            r.put("TYPEID", s.get("typeid"));
            sb.append(Xml.record("SCHOOLSIGHTS", r));
        }
        return "<SIGHTS total=\"" + (all.size() + size - 1) / size + "\" page=\"" + start
                + "\" size=\"" + items.size() + "\">" + sb + "</SIGHTS>";
    }
}

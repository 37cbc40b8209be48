// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Attachment download (getFileModel: mail, notice and affair attachments; bytes in data/files/ID) and the library card (getBorrowList, table loans). */
public final class FilesOperations {
    private FilesOperations() {
    }

    public static void register(StandInServer server) {
        Data d = server.data();
        server.register("getFileModel", p -> fileModel(server, p));
        server.register("getBorrowList", p -> borrowList(d, p));
    }

    /** The attachment's name, its id and the URL that serves its bytes. */
    static String fileModel(StandInServer server, Map<String, String> p) throws Exception {
        String id = p.getOrDefault("id", "").trim();
        String name = id.isEmpty() ? null : name(server.data(), id);
        if (name == null) throw new Exception("附件不存在: " + id);
        String url = server.baseUrl() + "/files/" + URLEncoder.encode(id, StandardCharsets.UTF_8).replace("+", "%20");
        return "<root><DOWNLOAD>" + Xml.el("FILENAME", name) + Xml.el("ADJUNCTID", id) + Xml.el("DOWNLOADURL", url) + "</DOWNLOAD></root>";
    }

    /** A mail's attachment (its id is the file name), a notice file, or one of an affair's files; null when none. */
    private static String name(Data d, String id) {
        if (d.find("mails", "attachment", id) != null) return id;
        Map<String, String> f = d.find("notice_files", "id", id);
        if (f != null) return f.get("name");
        for (Map<String, String> t : d.rows("affairs_tasks")) {
            int i = Arrays.asList(t.get("fjid").split(",")).indexOf(id);
            if (i >= 0) return t.get("fjname").split("\\|")[i];
        }
        return null;
    }

    /** Page start (1-based) of size loans of yhm, in table order; sum = all of them. */
    static String borrowList(Data d, Map<String, String> p) throws Exception {
        if (Auth.bySign(d, p.get("yhm"), p.get("sign")) == null) throw new Exception("校验失败");
        List<Map<String, String>> all = d.select("loans", "account", p.get("yhm"));
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("size", "10").trim()));
        int from = Math.max(0, Integer.parseInt(p.getOrDefault("start", "1").trim()) - 1) * size;
        StringBuilder sb = new StringBuilder("<root>");
        for (Map<String, String> loan : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            Map<String, String> r = new LinkedHashMap<>(loan);
            r.remove("account");
            sb.append(Xml.record("book", r));
        }
        return sb.append("<page>").append(Xml.el("sum", Integer.toString(all.size()))).append("</page></root>").toString();
    }
}

// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Notices: getNoticeList, getNoticeInfo (OA, table notices system oa, attachments in notice_files); GetPostList, PostInfoSearch (JW). */
public final class NoticesOperations {
    private NoticesOperations() {
    }

    public static void register(StandInServer server) {
        Data d = server.data();
        server.register("getNoticeList", p -> noticeList(d, p));
        server.register("getNoticeInfo", p -> noticeInfo(d, p));
        server.register("GetPostList", p -> postList(d, p));
        server.register("PostInfoSearch", p -> postInfo(d, p));
    }

    /** The notices of one system, newest first. */
    private static List<Map<String, String>> of(Data d, String system) {
        return d.select("notices", "system", system).stream()
                .sorted(Comparator.comparing((Map<String, String> n) -> n.get("time")).reversed()).collect(Collectors.toList());
    }

    private static Map<String, String> notice(Data d, String system, String id) throws Exception {
        Map<String, String> n = d.find("notices", "id", id == null ? "" : id.trim());
        if (n == null || !system.equals(n.get("system"))) throw new Exception("通知不存在: " + id);
        return n;
    }

    private static void signed(Data d, Map<String, String> p) throws Exception {
        if (Auth.bySign(d, p.get("yhm"), p.get("sign")) == null) throw new Exception("校验失败");
    }

    /** Page start (1-based) of size rows; sum = all OA notices. */
    static String noticeList(Data d, Map<String, String> p) throws Exception {
        signed(d, p);
        List<Map<String, String>> all = of(d, "oa");
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("size", "16").trim()));
        int from = Math.max(0, Integer.parseInt(p.getOrDefault("start", "1").trim()) - 1) * size;
        StringBuilder sb = new StringBuilder("<root>");
        for (Map<String, String> n : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
            Map<String, String> r = new LinkedHashMap<>();
            r.put("id", n.get("id"));
            r.put("title", n.get("title"));
            r.put("time", n.get("time"));
            r.put("istop", n.get("istop"));
            r.put("isnew", n.get("isnew"));
            r.put("lybm", n.get("dept"));
            sb.append(Xml.record("notice", r));
        }
        return sb.append("<page>").append(Xml.el("sum", Integer.toString(all.size()))).append("</page></root>").toString();
    }

    /** One OA notice; fjlb names joined by "|", fjid and fjsize by ",". */
    static String noticeInfo(Data d, Map<String, String> p) throws Exception {
        signed(d, p);
        Map<String, String> n = notice(d, "oa", p.get("id"));
        List<String> names = new ArrayList<>(), ids = new ArrayList<>(), sizes = new ArrayList<>();
        for (Map<String, String> f : d.select("notice_files", "notice", n.get("id"))) {
            names.add(f.get("name"));
            ids.add(f.get("id"));
            sizes.add(f.get("size"));
        }
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", n.get("id"));
        r.put("zt", n.get("title"));
        r.put("time", n.get("time"));
        r.put("zw", n.get("content"));
        r.put("fbbm", n.get("dept"));
        r.put("fjlb", String.join("|", names));
        r.put("fjid", String.join(",", ids));
        r.put("fjsize", String.join(",", sizes));
        return "<root>" + Xml.record("notice", r) + "</root>";
    }

    private static Map<String, String> row(Map<String, String> n, boolean content) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", n.get("id"));
        r.put("ggbt", n.get("title"));
        r.put("fbsj", n.get("time"));
        if (content) r.put("ggsm", n.get("content"));
        r.put("fbdw", n.get("dept"));
        return r;
    }

    /** All JW notices for the role (empty role column = everyone); strKey = md5(userName); count is not used. */
    static String postList(Data d, Map<String, String> p) throws Exception {
        String user = p.getOrDefault("userName", "");
        if (Auth.user(d, user) == null || !Auth.md5(user).equalsIgnoreCase(p.getOrDefault("strKey", "").trim())) throw new Exception("校验失败");
        StringBuilder sb = new StringBuilder("<table>");
        for (Map<String, String> n : of(d, "jw")) {
            if (n.get("role").isEmpty() || n.get("role").equals(p.get("role"))) sb.append(Xml.record("row", row(n, false)));
        }
        return sb.append("</table>").toString();
    }

    /** One JW notice; strKey = md5(noticeId). */
    static String postInfo(Data d, Map<String, String> p) throws Exception {
        String id = p.getOrDefault("noticeId", "");
        if (!Auth.md5(id).equalsIgnoreCase(p.getOrDefault("strKey", "").trim())) throw new Exception("校验失败");
        return "<table>" + Xml.record("row", row(notice(d, "jw", id), true)) + "</table>";
    }
}

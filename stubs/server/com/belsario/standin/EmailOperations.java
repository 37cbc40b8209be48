// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * OA mail operations (EmailInformationXMLService): folder lists, details, delete, mark read, send, drafts and the
 * department tree of the recipient picker. Mails live in table {@code mails} (one copy per owner), departments in
 * {@code departments}. In {@code to}/{@code cc} a recipient is an account or a department code {@code 1-NUM}.
 */
public final class EmailOperations {
    static final String MAILS = "mails";
    static final String DEPS = "departments";
    /** Folder of each list type: 1 inbox, 2 drafts, 3 sent. */
    static final String[] FOLDERS = {"", "inbox", "draft", "sent"};

    private EmailOperations() {
    }

    public static void register(StandInServer server) {
        Data d = server.data();
        server.register("getMailListByType", p -> signed(d, p, u -> mailList(d, u, p)));
        server.register("getMailInfoById", p -> signed(d, p, u -> mailInfo(d, u, p.get("eid"), null)));
        server.register("getDraftInfoById", p -> signed(d, p, u -> mailInfo(d, u, p.get("yjid"), "draft")));
        server.register("deleteMailByID", p -> signed(d, p, u -> change(d, u, p.get("eid"), folder(p.get("type")), null)));
        server.register("updateMailByID", p -> signed(d, p, u -> change(d, u, p.get("eid"), "inbox", "1")));
        server.register("sendMail", p -> signed(d, p, u -> send(d, u, p)));
        server.register("saveToDraft", p -> signed(d, p, u -> saveDraft(d, u, p)));
        server.register("getFirstDepInfo", p -> signed(d, p, u -> nodes(d, d.select(DEPS, "parent", ""), List.of())));
        server.register("getDepAndUserByDepNum", p -> signed(d, p, u -> department(d, p.get("depnum"))));
        server.register("getDepAndUserInfoForSearch", p -> signed(d, p, u -> search(d, p.getOrDefault("name", "").trim())));
    }

    /** Runs the operation for the user that yhm/sign name, else a 202 ResultInfo. */
    static String signed(Data d, Map<String, String> p, Function<Map<String, String>, String> op) {
        Map<String, String> u = Auth.bySign(d, p.get("yhm"), p.get("sign"));
        return u == null ? fail("校验失败") : op.apply(u);
    }

    static String ok(String message) {
        return Xml.status("ResultInfo", CoreOperations.OK, message);
    }

    static String fail(String message) {
        return Xml.status("ResultInfo", CoreOperations.FAILED, message);
    }

    static String folder(String type) {
        int t = type == null || !type.trim().matches("[123]") ? 0 : Integer.parseInt(type.trim());
        return FOLDERS[t];
    }

    static List<String> list(String s) {
        List<String> out = new ArrayList<>();
        for (String t : (s == null ? "" : s).split("[,\\s]+")) if (!t.isEmpty()) out.add(t);
        return out;
    }

    /** The user's mails of one folder, newest first, page {@code start} (from 1) of {@code size}; each mail on its own lines. */
    static String mailList(Data d, Map<String, String> u, Map<String, String> p) {
        String type = p.getOrDefault("type", "").trim();
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> m : d.select(MAILS, "owner", u.get("account"))) if (m.get("folder").equals(folder(type))) rows.add(m);
        rows.sort((a, b) -> a.get("date").equals(b.get("date"))
                ? Long.compare(Long.parseLong(b.get("id")), Long.parseLong(a.get("id"))) : b.get("date").compareTo(a.get("date")));
        int size = Math.max(1, toInt(p.get("size"), 10)), from = (Math.max(1, toInt(p.get("start"), 1)) - 1) * size;
        StringBuilder sb = new StringBuilder("<maillist><page>" + Xml.el("sum", "" + rows.size()) + Xml.el("type", type) + "</page>\n");
        for (Map<String, String> m : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
            sb.append("<mail>\n    ").append(Xml.el("yjid", m.get("id")))
                    .append("\n    ").append(Xml.el("sffj", m.get("attachment").isEmpty() ? "0" : "1"))
                    .append("\n    ").append(Xml.el("sfyd", m.get("read")))
                    .append("\n    ").append(Xml.el("fsrxm", name(d, m.get("from"))))
                    .append("\n    ").append(Xml.el("title", m.get("subject")))
                    .append("\n    ").append(Xml.el("fssj", time(m.get("date")))).append("\n</mail>\n");
        }
        return sb.append("</maillist>").toString();
    }

    static int toInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** yyyy-MM-dd HH:mm */
    static String time(String date) {
        return date.length() > 16 ? date.substring(0, 16) : date;
    }

    /** The user's mail (of the folder, or of any folder when null); an inbox mail becomes read. */
    static String mailInfo(Data d, Map<String, String> u, String id, String folder) {
        Map<String, String> m = mail(d, u, id, folder);
        if (m == null) return fail("邮件不存在");
        if ("inbox".equals(m.get("folder"))) m.put("read", "1");
        StringBuilder sb = new StringBuilder("<mailinfo>").append(Xml.el("yjid", m.get("id")))
                .append(Xml.el("fsrdm", "2-" + m.get("from"))).append(Xml.el("fsrxm", name(d, m.get("from"))))
                .append(Xml.el("sjrdm", codes(m.get("to")))).append(Xml.el("sjrxm", names(d, m.get("to"))))
                .append(Xml.el("csrdm", codes(m.get("cc")))).append(Xml.el("csrxm", names(d, m.get("cc"))))
                .append(Xml.el("title", m.get("subject"))).append(Xml.el("fssj", time(m.get("date"))))
                .append(Xml.el("content", m.get("body")));
        if (!m.get("attachment").isEmpty()) {
            Path file = StandInServer.DATA_DIR.resolve("files").resolve(m.get("attachment"));
            long bytes = Files.isRegularFile(file) ? file.toFile().length() : 0;
            sb.append("<fj>").append(Xml.el("fjid", m.get("attachment"))).append(Xml.el("fjmc", m.get("attachment")))
                    .append(Xml.el("fjdx", String.format("%.2fM", bytes / 1048576.0))).append("</fj>");
        }
        return sb.append("</mailinfo>").toString();
    }

    static Map<String, String> mail(Data d, Map<String, String> u, String id, String folder) {
        for (Map<String, String> m : d.select(MAILS, "id", id == null ? "" : id.trim())) {
            if (m.get("owner").equals(u.get("account")) && (folder == null || folder.equals(m.get("folder")))) return m;
        }
        return null;
    }

    /** Removes (read == null) or marks read the listed mails of the user's folder. */
    static String change(Data d, Map<String, String> u, String ids, String folder, String read) {
        int n = 0;
        for (String id : list(ids)) {
            Map<String, String> m = mail(d, u, id, folder);
            if (m == null) continue;
            n++;
            if (read == null) d.rows(MAILS).remove(m);
            else m.put("read", read);
        }
        return n == 0 ? fail("邮件不存在") : ok(read == null ? "删除成功" : "操作成功");
    }

    /** App codes (2-ACCOUNT, 1-NUM) to stored recipients (ACCOUNT, 1-NUM); null when one is unknown. */
    static String recipients(Data d, String codes) {
        List<String> out = new ArrayList<>();
        for (String c : list(codes)) {
            String r = c.startsWith("2-") ? c.substring(2) : c;
            boolean known = r.startsWith("1-") ? d.find(DEPS, "num", r.substring(2)) != null : Auth.user(d, r) != null;
            if (!known) return null;
            out.add(r);
        }
        return String.join(",", out);
    }

    static String codes(String stored) {
        List<String> out = new ArrayList<>();
        for (String r : list(stored)) out.add(r.startsWith("1-") ? r : "2-" + r);
        return String.join(",", out);
    }

    static String names(Data d, String stored) {
        List<String> out = new ArrayList<>();
        for (String r : list(stored)) out.add(r.startsWith("1-") ? d.find(DEPS, "num", r.substring(2)).get("name") : name(d, r));
        return String.join(",", out);
    }

    static String name(Data d, String account) {
        Map<String, String> u = Auth.user(d, account);
        return u == null ? account : u.get("name");
    }

    /** Accounts of a department and its sub-departments. */
    static void members(Data d, String num, Set<String> out) {
        Map<String, String> dep = d.find(DEPS, "num", num);
        if (dep != null) out.addAll(list(dep.get("members")));
        for (Map<String, String> sub : d.select(DEPS, "parent", num)) members(d, sub.get("num"), out);
    }

    static Map<String, String> row(Map<String, String> u, String folder, Map<String, String> p, String to, String cc) {
        return new LinkedHashMap<>(Map.of("owner", u.get("account"), "folder", folder, "from", u.get("account"),
                "to", to, "cc", cc, "subject", p.getOrDefault("title", ""), "body", p.getOrDefault("content", ""),
                "date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "read", "sent".equals(folder) ? "1" : "0"));
    }

    /** Stores the sender's sent copy and an unread inbox copy for each To/Cc person (departments expanded). */
    static String send(Data d, Map<String, String> u, Map<String, String> p) {
        String to = recipients(d, p.get("sjrdm")), cc = recipients(d, p.get("csrdm"));
        if (to == null || cc == null) return fail("收件人不存在");
        if (to.isEmpty()) return fail("请添加收件人");
        Map<String, String> sent = row(u, "sent", p, to, cc);
        sent.put("id", d.nextId(MAILS, "id"));
        d.add(MAILS, sent);
        Set<String> people = new LinkedHashSet<>();
        for (String r : list(to + "," + cc)) {
            if (r.startsWith("1-")) members(d, r.substring(2), people);
            else people.add(r);
        }
        for (String account : people) {
            Map<String, String> copy = new LinkedHashMap<>(sent);
            copy.put("id", d.nextId(MAILS, "id"));
            copy.put("owner", account);
            copy.put("folder", "inbox");
            copy.put("read", "0");
            d.add(MAILS, copy);
        }
        return ok("发送成功");
    }

    /** A new draft (yjid empty) or the user's draft yjid overwritten. */
    static String saveDraft(Data d, Map<String, String> u, Map<String, String> p) {
        String to = recipients(d, p.get("sjrdm")), cc = recipients(d, p.get("csrdm"));
        if (to == null || cc == null) return fail("收件人不存在");
        String id = p.getOrDefault("yjid", "").trim();
        Map<String, String> draft = row(u, "draft", p, to, cc);
        if (id.isEmpty()) {
            draft.put("id", d.nextId(MAILS, "id"));
            d.add(MAILS, draft);
        } else {
            Map<String, String> old = mail(d, u, id, "draft");
            if (old == null) return fail("草稿不存在");
            draft.remove("read");
            old.putAll(draft);
        }
        return ok("保存成功");
    }

    /** The department itself first, then its sub-departments and its people; unknown: no nodes. */
    static String department(Data d, String num) {
        Map<String, String> dep = d.find(DEPS, "num", num == null ? "" : num.trim());
        if (dep == null) return "<nodes></nodes>";
        List<Map<String, String>> deps = new ArrayList<>(List.of(dep));
        deps.addAll(d.select(DEPS, "parent", dep.get("num")));
        return nodes(d, deps, list(dep.get("members")));
    }

    /** Departments and people whose name holds the keyword. */
    static String search(Data d, String key) {
        List<Map<String, String>> deps = new ArrayList<>();
        for (Map<String, String> dep : d.rows(DEPS)) if (dep.get("name").contains(key)) deps.add(dep);
        List<String> people = new ArrayList<>();
        for (Map<String, String> user : d.rows(Auth.USERS)) if (user.get("name").contains(key)) people.add(user.get("account"));
        return nodes(d, deps, people);
    }

    static String nodes(Data d, List<Map<String, String>> deps, List<String> people) {
        StringBuilder sb = new StringBuilder("<nodes>");
        for (Map<String, String> dep : deps) {
            Set<String> all = new LinkedHashSet<>();
            members(d, dep.get("num"), all);
            sb.append(node("1-" + dep.get("num"), dep.get("num"), dep.get("name"), "1", all.size()));
        }
        for (String account : people) sb.append(node("2-" + account, account, name(d, account), "0", 0));
        return sb.append("</nodes>").toString();
    }

    static String node(String id, String code, String name, String type, int sum) {
        return "<node>" + Xml.el("id", id) + Xml.el("code", code) + Xml.el("name", name) + Xml.el("type", type)
                + Xml.el("sum", "" + sum) + "</node>";
    }
}

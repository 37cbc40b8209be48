// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Start-up and login operations: versionCompare, getTicket (portal), checkLogin (OA), Login (JW), getNewMailCount. */
public final class CoreOperations {
    static final String OK = "201";
    static final String FAILED = "202";
    /** Mail-count error: the app ignores codes starting "00" (unread count stays 0). */
    static final String BAD_SIGN = "001";
    static final String BAD_LOGIN = "用户名或密码错误";

    private CoreOperations() {
    }

    public static void register(StandInServer server) {
        Data d = server.data();
        server.register("versionCompare", p -> versionCompare(d, server.baseUrl(), p));
        server.register("getTicket", p -> getTicket(d, p));
        server.register("checkLogin", p -> checkLogin(d, p));
        server.register("Login", p -> jwLogin(d, p));
        server.register("getNewMailCount", p -> newMailCount(d, p));
    }

    /** Always one VERSION element (SERVEADDRESS is read only from there); UPDATETPYE 0 = no update. */
    static String versionCompare(Data d, String base, Map<String, String> p) {
        Map<String, String> latest = d.rows("version").isEmpty() ? null : d.rows("version").get(0);
        String type = latest == null ? "0" : latest.get("updatetype").trim();
        boolean update = latest != null && ("1".equals(type) || "2".equals(type))
                && compareVersions(p.get("v"), latest.get("version")) < 0;
        Map<String, String> v = new LinkedHashMap<>();
        v.put("PROMPT", update ? latest.get("prompt") : "");
        v.put("UPDATETPYE", update ? type : "0");
        String url = update ? latest.get("url") : "";
        v.put("URL", url.startsWith("/") ? base + url : url);
        v.put("SERVEADDRESS", base);
        return "<root>" + Xml.record("VERSION", v) + "</root>";
    }

    /** Compares dotted versions by their number groups ("1.0" = "1.0.0" < "1.2"; no numbers = oldest). */
    static int compareVersions(String a, String b) {
        List<Long> x = numbers(a), y = numbers(b);
        for (int i = 0; i < Math.max(x.size(), y.size()); i++) {
            int c = Long.compare(i < x.size() ? x.get(i) : 0, i < y.size() ? y.get(i) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static List<Long> numbers(String s) {
        List<Long> out = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(s == null ? "" : s);
        while (m.find()) out.add(Long.parseLong(m.group()));
        return out;
    }

    /** Portal login; passWord = Base64 of the password. */
    static String getTicket(Data d, Map<String, String> p) {
        String password = p.get("passWord") == null ? null : Auth.base64Decode(p.get("passWord"));
        Map<String, String> u = Auth.byPassword(d, p.get("userName"), password);
        if (u == null) return Xml.status("ResultInfo", FAILED, BAD_LOGIN);
        Map<String, String> mh = new LinkedHashMap<>();
        mh.put("CACHECK", "true");
        mh.put("YHM", u.get("account"));
        mh.put("XM", u.get("name"));
        mh.put("JSNAME", u.get("jsname"));
        mh.put("BM", u.get("bm"));
        mh.put("DQXN", u.get("dqxn"));
        mh.put("DQXQ", u.get("dqxq"));
        return "<root>" + Xml.record("MH", mh) + "</root>";
    }

    /** OA login; sign = md5(password). The message of a success is the display name. */
    static String checkLogin(Data d, Map<String, String> p) {
        Map<String, String> u = Auth.bySign(d, p.get("yhm"), p.get("sign"));
        return u == null ? Xml.status("r", FAILED, BAD_LOGIN) : Xml.status("r", OK, u.get("name"));
    }

    /**
     * JW login; passWord = md5(password) (the plain password is accepted too: some app callers send it),
     * strKey = md5(userName + "&" + passWord + "&" + alone) over the values as sent; role is not checked.
     */
    static String jwLogin(Data d, Map<String, String> p) {
        String name = p.getOrDefault("userName", ""), pw = p.getOrDefault("passWord", "");
        Map<String, String> u = Auth.user(d, name);
        boolean ok = u != null && !pw.isEmpty()
                && (pw.equalsIgnoreCase(Auth.md5(u.get("password"))) || pw.equals(u.get("password")))
                && Auth.md5(name + "&" + pw + "&" + p.getOrDefault("alone", "")).equalsIgnoreCase(p.getOrDefault("strKey", "").trim());
        if (!ok) return "<table></table>";
        Map<String, String> row = new LinkedHashMap<>();
        row.put("dqxnxq", u.get("dqxn") + "-" + u.get("dqxq"));
        for (String col : new String[] {"xy", "zymc", "zydm", "bj", "nj"}) row.put(col, u.get(col));
        return "<table>" + Xml.record("row", row) + "</table>";
    }

    /** Unread inbox mails of yhm (sign = md5(password)); a bad sign or unknown user answers code 001. */
    static String newMailCount(Data d, Map<String, String> p) {
        Map<String, String> u = Auth.bySign(d, p.get("yhm"), p.get("sign"));
        if (u == null) return Xml.status("r", BAD_SIGN, "校验失败");
        long unread = d.select("mails", "owner", u.get("account")).stream()
                .filter(m -> "inbox".equals(m.get("folder")) && "0".equals(m.get("read"))).count();
        return Xml.status("r", Long.toString(unread), "");
    }
}

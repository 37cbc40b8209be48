// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Affairs (OA to-do approvals): getTodoTaskList, getTableInfo, getFlowInfo, doSubmitBefore, doSubmitFlowNew. */
public final class AffairsOperations {
    static final String TASKS = "affairs_tasks";
    static final String NOT_FOUND = Xml.status("r", CoreOperations.FAILED, "事务不存在或不在您的待办中");

    private AffairsOperations() {
    }

    static void register(StandInServer server) {
        Data d = server.data();
        server.register("getTodoTaskList", p -> todoList(d, p));
        server.register("getTableInfo", p -> tableInfo(d, p));
        server.register("getFlowInfo", p -> flowInfo(d, p));
        server.register("doSubmitBefore", p -> submitBefore(d, p));
        server.register("doSubmitFlowNew", p -> submit(d, p));
    }

    /** The tasks on the account's to-do list. */
    static List<Map<String, String>> todo(Data d, String account) {
        return d.rows(TASKS).stream().filter(t -> Arrays.asList(t.get("todo").split(",")).contains(account))
                .collect(Collectors.toList());
    }

    /** The task p.id when sign = md5(password) of yhm (and, when held, the task is on yhm's to-do list); else null. */
    static Map<String, String> task(Data d, Map<String, String> p, boolean held) {
        Map<String, String> u = Auth.bySign(d, p.get("yhm"), p.get("sign"));
        Map<String, String> t = u == null ? null : d.find(TASKS, "id", p.get("id"));
        return t != null && (!held || todo(d, u.get("account")).contains(t)) ? t : null;
    }

    static Map<String, String> pick(Map<String, String> row, String... cols) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String c : cols) out.put(c, row.get(c));
        return out;
    }

    /** Page start (1-based) of size tasks of yhm's to-do list, and the total in page/sum. */
    static String todoList(Data d, Map<String, String> p) {
        Map<String, String> u = Auth.bySign(d, p.get("yhm"), p.get("sign"));
        if (u == null) return Xml.status("r", CoreOperations.BAD_SIGN, "校验失败");
        List<Map<String, String>> tasks = todo(d, u.get("account"));
        int size = Integer.parseInt(p.get("size").trim());
        int from = Math.min(tasks.size(), Math.max(0, (Integer.parseInt(p.get("start").trim()) - 1) * size));
        StringBuilder sb = new StringBuilder("<root>");
        for (Map<String, String> t : tasks.subList(from, Math.min(tasks.size(), from + size))) {
            sb.append(Xml.record("task", pick(t, "id", "title", "time", "qcr", "lx", "tablename")));
        }
        return sb.append("<page>").append(Xml.el("sum", Integer.toString(tasks.size()))).append("</page></root>").toString();
    }

    /** The task's keys, its form rows and exactly one fjinfo. */
    static String tableInfo(Data d, Map<String, String> p) {
        Map<String, String> t = task(d, p, false);
        if (t == null) return NOT_FOUND;
        StringBuilder sb = new StringBuilder("<root>").append(Xml.record("task", pick(t, "id", "zid", "ftfs", "ftzd", "tablename")));
        for (Map<String, String> f : d.select("affairs_forms", "task", t.get("id"))) {
            sb.append(Xml.record("info", pick(f, "xh", "coloum", "coloumName", "coloumValue")));
        }
        return sb.append("<fjinfo>").append(Xml.el("id", t.get("fjid"))).append(Xml.el("name", t.get("fjname")))
                .append(Xml.el("size", t.get("fjsize"))).append("</fjinfo></root>").toString();
    }

    static String flowInfo(Data d, Map<String, String> p) {
        Map<String, String> t = task(d, p, false);
        if (t == null) return NOT_FOUND;
        StringBuilder sb = new StringBuilder("<flowinfo>");
        for (Map<String, String> s : d.select("affairs_steps", "task", t.get("id"))) {
            sb.append(Xml.record("step", pick(s, "name", "person", "time", "state", "opinion")));
        }
        return sb.append("</flowinfo>").toString();
    }

    /** The next nodes of the task's node, with the candidates' names (xm) in the order of yhm. */
    static String submitBefore(Data d, Map<String, String> p) {
        Map<String, String> t = task(d, p, true);
        if (t == null) return NOT_FOUND;
        List<Map<String, String>> next = d.select("affairs_nodes", "node", t.get("node"));
        if (next.isEmpty()) return Xml.status("r", CoreOperations.FAILED, "该事务已无后续环节");
        StringBuilder sb = new StringBuilder("<info>");
        for (Map<String, String> n : next) {
            Map<String, String> lx = pick(n, "nextid", "nextname", "sfdx", "hjlx", "yhm");
            lx.put("xm", Arrays.stream(n.get("yhm").split(",")).filter(a -> !a.isEmpty())
                    .map(a -> Auth.user(d, a) == null ? a : Auth.user(d, a).get("name")).collect(Collectors.joining(",")));
            sb.append(Xml.record("lx", lx));
        }
        return sb.append("</info>").toString();
    }

    /** Records the opinion as a step and moves the task to nextid, onto the to-do lists of nextuser. */
    static String submit(Data d, Map<String, String> p) {
        Map<String, String> t = task(d, p, true);
        if (t == null) return NOT_FOUND;
        Map<String, String> n = d.select("affairs_nodes", "node", t.get("node")).stream()
                .filter(x -> x.get("nextid").equals(p.get("nextid"))).findFirst().orElse(null);
        if (n == null) return Xml.status("r", CoreOperations.FAILED, "流向不存在");
        boolean end = "20".equals(n.get("hjlx"));
        String users = p.getOrDefault("nextuser", "").trim();
        if (!end && (users.isEmpty() || !Arrays.asList(n.get("yhm").split(",")).containsAll(Arrays.asList(users.split(","))))) {
            return Xml.status("r", CoreOperations.FAILED, "操作人不正确");
        }
        Map<String, String> step = new LinkedHashMap<>();
        step.put("task", t.get("id"));
        step.put("name", t.get("step"));
        step.put("person", Auth.user(d, p.get("yhm")).get("name"));
        step.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        step.put("state", "已提交");
        step.put("opinion", p.getOrDefault("comment", ""));
        d.add("affairs_steps", step);
        t.put("node", n.get("nextid"));
        t.put("step", n.get("nextname"));
        t.put("todo", end ? "" : users);
        return Xml.status("r", CoreOperations.OK, "提交成功");
    }
}

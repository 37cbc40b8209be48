// Part of the stand-in for the campus backend (see stubs/README.md).
package com.belsario.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A small SOAP 1.1 server on 127.0.0.1 that answers the app's web-service calls from in-memory seed data.
 * POST anywhere: the operation is the local name of the first element in soap:Body (the path is ignored);
 * GET /files/NAME serves data/files/NAME.
 */
public class StandInServer {
    static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    /** Seed data folder, relative to the working directory (the project root); -Dstandin.data overrides it. */
    static final Path DATA_DIR = Paths.get(System.getProperty("standin.data", "stubs/server/data"));

    private final HttpServer http;
    private final Data data;
    private final Map<String, Operation> operations = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastDone;

    private StandInServer(HttpServer http, Data data) {
        this.http = http;
        this.data = data;
    }

    /** Starts on the port (0 = any free port) of 127.0.0.1 with freshly loaded seed data. */
    public static StandInServer start(int port) throws IOException {
        Data data = Data.load(DATA_DIR);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, data);
        CoreOperations.register(server);
        ServicesOperations.register(server);
        CoursetaskOperations.register(server);
        ExamarrangeOperations.register(server);
        ContactsOperations.register(server);
        ScheduleOperations.register(server);
        PortalOperations.register(server);
        IntroduceOperations.register(server);
        AffairsOperations.register(server);
        NoticesOperations.register(server);
        MeetingsOperations.register(server);
        NewsOperations.register(server);
        EmailOperations.register(server);
        OnecardOperations.register(server);
        FilesOperations.register(server);
        ClassroomOperations.register(server);
        SceneryOperations.register(server);
        SyllabusOperations.register(server);
        ScoresOperations.register(server);
        SalaryOperations.register(server);
        StudentinfoOperations.register(server);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Data data() {
        return data;
    }

    public void register(String operation, Operation op) {
        operations.put(operation, op);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    /** True when no request is being answered and none has ended for the given time. */
    public boolean quiet(long millis) {
        return busy.get() == 0 && System.currentTimeMillis() - lastDone > millis;
    }

    private void handle(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if ("POST".equals(method)) {
                soap(ex);
            } else if ("GET".equals(method) && path.startsWith("/files/")) {
                file(ex, URLDecoder.decode(path.substring("/files/".length()), StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith(WEB_MODULE)) {
                webModule(ex, path.substring(WEB_MODULE.length()));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("not found: " + method + " " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            ex.close();
            lastDone = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    static final String WEB_MODULE = "/zfmobile_port/webmodule/";

    /** A web module's page by its code (table webmodules), or a not-found page. */
    private void webModule(HttpExchange ex, String code) throws IOException {
        Map<String, String> row = data.find("webmodules", "code", code);
        String html = row == null ? "<html><body><h1>404</h1><p>没有这个模块: " + Xml.esc(code) + "</p></body></html>"
                : "<html><head><title>" + Xml.esc(row.get("title")) + "</title></head><body><h1>" + Xml.esc(row.get("title"))
                  + "</h1><p>" + Xml.esc(row.get("body")) + "</p></body></html>";
        send(ex, row == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void soap(HttpExchange ex) throws IOException {
        Element call;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            f.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
            Element envelope = f.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes())).getDocumentElement();
            call = firstChild(firstChild(envelope, "Body"), null);
            if (call == null) throw new IllegalArgumentException("soap:Body is empty");
        } catch (Exception e) {
            fault(ex, "soap:Client", "Bad SOAP request: " + e.getMessage());
            return;
        }
        String name = call.getLocalName();
        String ns = call.getNamespaceURI();
        Operation op = operations.get(name);
        if (op == null) {
            fault(ex, "soap:Client", "Unknown operation: " + name);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) params.put(n.getLocalName(), n.getTextContent());
        }
        String answer;
        try {
            answer = op.answer(params);
        } catch (Exception e) {
            e.printStackTrace();
            fault(ex, "soap:Server", name + " failed: " + e);
            return;
        }
        String open = ns == null || ns.isEmpty() ? "<" + name + "Response>"
                : "<ns:" + name + "Response xmlns:ns=\"" + Xml.esc(ns) + "\">";
        String close = ns == null || ns.isEmpty() ? "</" + name + "Response>" : "</ns:" + name + "Response>";
        envelope(ex, 200, open + Xml.el("return", answer) + close);
    }

    /** The first element child with this local name (any name when null), or null. */
    private static Element firstChild(Element parent, String localName) {
        if (parent == null) return null;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
        }
        return null;
    }

    private void fault(HttpExchange ex, String code, String message) throws IOException {
        envelope(ex, 500, "<soap:Fault>" + Xml.el("faultcode", code) + Xml.el("faultstring", message) + "</soap:Fault>");
    }

    private void envelope(HttpExchange ex, int status, String body) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>";
        send(ex, status, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        Path root = DATA_DIR.resolve("files").toAbsolutePath().normalize();
        Path file = root.resolve(name).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "apk": return "application/vnd.android.package-archive";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "txt": return "text/plain; charset=utf-8";
            case "html": case "htm": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

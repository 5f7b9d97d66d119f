/*
 * Backend stand-in (not the real backend), written from the app's calls. It serves the paths of
 * constant.UrlConfig on 127.0.0.1: each request carries the JSON of a Submit*Bean in the form field
 * "data" (POST form, GET query, or multipart with "file"), each answer is the JSON of
 * ServiceReturnBaseBean {code, message, data} encrypted the way utils.Encrypt3DesUtils.decrypt
 * undoes. Files (training files, the APK, uploaded avatars) are served under files/.
 * Data lives in memory, loaded from stubs/server/seed.json at each start.
 */
package com.tortarix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tortarix.storesystem.bean.service.ServiceReturnBaseBean;
import com.tortarix.storesystem.utils.Encrypt3DesUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class StubServer {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final File DIR = new File("stubs/server");

    private final HttpServer server;
    private final Db db;
    private final HomeApi home;
    private final StoreApi store;
    private final SlipApi slip;

    private StubServer(int port) throws Exception {
        db = new Db(DIR, "http://127.0.0.1:" + port + "/");
        home = new HomeApi(db);
        store = new StoreApi(db);
        slip = new SlipApi(db);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Loads the seed fresh and serves on 127.0.0.1:port. */
    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    public void stop() {
        server.stop(0);
    }

    /** The port of server_base_url in src/main/res/values/config.xml (relative to the project root). */
    public static int appPort() throws IOException {
        String xml = new String(read(new FileInputStream("src/main/res/values/config.xml")), UTF_8);
        Matcher m = Pattern.compile("name=\"server_base_url\"[^>]*>\\s*https?://[^:/<]+:(\\d+)").matcher(xml);
        if (!m.find()) {
            throw new IOException("no port in server_base_url");
        }
        return Integer.parseInt(m.group(1));
    }

    public static void main(String[] args) throws Exception {
        int port = appPort();
        start(port);
        System.out.println("StubServer: http://127.0.0.1:" + port + "/ (Ctrl+C to stop)");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = read(ex.getRequestBody());
            if (path.startsWith("files/")) {
                serveFile(ex, path.substring(6));
                return;
            }
            answer(ex, path, body);
        } catch (IOException e) {
            // the client went away (or the server was stopped) while answering
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, String path, byte[] body) throws Exception {
        Map<String, String> form = new HashMap<>();
        String[] file = new String[1];
        byte[][] fileBytes = new byte[1][];
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), form, file, fileBytes);
        } else {
            parseQuery(ex.getRequestURI().getRawQuery(), form);
            parseQuery(new String(body, UTF_8), form);
        }
        Db.Req req = new Db.Req(path, form.get("data"), file[0], fileBytes[0]);
        String code = "200", message;
        Object data = null;
        int status = 200;
        try {
            Db.Answer a;
            synchronized (db) {
                a = route(req);
            }
            if (a == null) {
                status = 404;
                code = "404";
                message = "接口不存在！";
            } else {
                message = a.message;
                data = a.data;
            }
        } catch (Db.Refused r) {
            code = "400";
            message = r.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = "500";
            message = "服务器错误：" + e;
        }
        JsonObject env = Db.obj("code", code, "message", message);
        env.add("data", data == null ? null : Db.GSON.toJsonTree(data));
        ServiceReturnBaseBean<JsonElement> answer = Db.bean(new TypeToken<ServiceReturnBaseBean<JsonElement>>() {
        }.getType(), env);
        send(ex, status, "text/plain; charset=utf-8", encrypt(Db.GSON.toJson(answer)).getBytes(UTF_8));
    }

    private Db.Answer route(Db.Req r) {
        Db.Answer a = home.call(r);
        if (a == null) {
            a = store.call(r);
        }
        return a != null ? a : slip.call(r);
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b = db.uploads.get(name);
        File f = new File(new File(DIR, "files"), name);
        if (b == null && !name.contains("..") && f.isFile()) {
            b = read(new FileInputStream(f));
        }
        if (b == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String n = name.toLowerCase();
        send(ex, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".apk") ? "application/vnd.android.package-archive"
                : n.endsWith(".pdf") ? "application/pdf" : n.endsWith(".txt") ? "text/plain; charset=utf-8"
                : "application/octet-stream", b);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** Splits a multipart/form-data body: text parts into form, the part with a file name into file. */
    private static void multipart(byte[] body, String boundary, Map<String, String> form, String[] file, byte[][] fileBytes) {
        byte[] sep = ("--" + boundary).getBytes(UTF_8);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            int next = indexOf(body, sep, start);
            if (next < 0 || body[start] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(UTF_8), start);
            String head = new String(body, start, headEnd - start, UTF_8);
            int end = next - 2; // the CRLF before the next boundary
            byte[] content = new byte[Math.max(0, end - headEnd - 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fname = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fname.find()) {
                file[0] = fname.group(1);
                fileBytes[0] = content;
            } else if (name.find()) {
                form.put(name.group(1), new String(content, UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) {
                o.write(buf, 0, n);
            }
            return o.toByteArray();
        }
    }

    /** DESede/CBC/PKCS5Padding with the app's key and IV, as Base64 text. */
    static String encrypt(String plain) throws Exception {
        Cipher c = Cipher.getInstance(Encrypt3DesUtils.ALGORITHM);
        c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                        .generateSecret(new DESedeKeySpec(Encrypt3DesUtils.KEY.getBytes(UTF_8))),
                new IvParameterSpec(Encrypt3DesUtils.IV.getBytes(UTF_8)));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(UTF_8)));
    }
}

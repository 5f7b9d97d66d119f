/*
 * Backend stand-in (not the real backend), written from the app's calls: the in-memory data,
 * loaded from stubs/server/seed.json at each start, and the helpers the handlers share.
 */
package com.tortarix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Db {
    static final Gson GSON = new Gson();
    static final String DAY = "yyyy-MM-dd", MONTH = "yyyy-MM", STAMP = "yyyy-MM-dd HH:mm:ss";

    /** A refused request: answered with code 400 and this message. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** A successful answer: its message and its data (a bean of the app, or null). */
    static final class Answer {
        final String message;
        final Object data;

        Answer(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** One request: the form field "data" and, for an upload, the file part. */
    static final class Req {
        final String path, data, fileName;
        final byte[] file;

        Req(String path, String data, String fileName, byte[] file) {
            this.path = path;
            this.data = data == null ? "" : data;
            this.fileName = fileName;
            this.file = file;
        }
    }

    final File dir;
    final String base;
    final JsonObject seed;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** Uploaded files by their path under files/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private int seq = 1000;

    Db(File dir, String base) throws Exception {
        this.dir = dir;
        this.base = base;
        try (Reader r = new InputStreamReader(new FileInputStream(new File(dir, "seed.json")), "UTF-8")) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement o : e.getValue().getAsJsonArray()) {
                    t(e.getKey()).add(o.getAsJsonObject());
                }
            }
        }
        // stock of this month and the two before, and clock records some days back
        for (JsonObject g : t("storeGoods")) {
            JsonArray n = g.remove("stock").getAsJsonArray();
            JsonObject stock = new JsonObject();
            for (int i = 0; i < n.size(); i++) {
                stock.add(month(-i), n.get(i));
            }
            g.add("stock", stock);
        }
        for (JsonObject s : t("signs")) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -s.remove("daysAgo").getAsInt());
            s.addProperty("time", fmt(c.getTime(), DAY) + " " + s.remove("clock").getAsString());
        }
    }

    List<JsonObject> t(String table) {
        List<JsonObject> l = tables.get(table);
        if (l == null) {
            tables.put(table, l = new ArrayList<>());
        }
        return l;
    }

    /** Rows of a table whose fields equal the given key/value pairs. */
    List<JsonObject> all(String table, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) {
            boolean ok = true;
            for (int i = 0; i < kv.length; i += 2) {
                ok &= s(o, kv[i]).equals(kv[i + 1] == null ? "" : kv[i + 1]);
            }
            if (ok) {
                out.add(o);
            }
        }
        return out;
    }

    /** The first matching row, or a refusal with the given message. */
    JsonObject row(String refusal, String table, String... kv) {
        List<JsonObject> l = all(table, kv);
        if (l.isEmpty()) {
            throw new Refused(refusal);
        }
        return l.get(0);
    }

    String newId() {
        return String.valueOf(++seq);
    }

    /** Absolute address of a path under this server, "" for "". */
    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : base + path;
    }

    /** The store's goods row joined with its catalogue entry: the fields of ReturnGoodsBean. */
    JsonObject goods(JsonObject storeGoods) {
        JsonObject g = row("商品不存在！", "commodities", "commodityId", s(storeGoods, "commodityId")).deepCopy();
        for (String k : new String[]{"id", "retailPrice", "guidePrice", "idComplimentary", "status"}) {
            g.add(k, storeGoods.get(k));
        }
        g.addProperty("commodityImage", url(s(g, "commodityImage")));
        return g;
    }

    /** Stock of a month; a month without a count carries the last count before it. */
    static int stock(JsonObject storeGoods, String month) {
        String best = null;
        for (Map.Entry<String, JsonElement> e : storeGoods.getAsJsonObject("stock").entrySet()) {
            if (e.getKey().compareTo(month) <= 0 && (best == null || e.getKey().compareTo(best) > 0)) {
                best = e.getKey();
            }
        }
        return best == null ? 0 : storeGoods.getAsJsonObject("stock").get(best).getAsInt();
    }

    static void addStock(JsonObject storeGoods, int delta) {
        String m = month(0);
        storeGoods.getAsJsonObject("stock").addProperty(m, stock(storeGoods, m) + delta);
    }

    // ---- helpers ----

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A JsonObject from key/value pairs (values: JsonElement, String, Number, Boolean or a bean). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof String ? new JsonPrimitive((String) v)
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : GSON.toJsonTree(v));
        }
        return o;
    }

    /**
     * The app's bean of the given type, filled from src by field name. Every field the bean
     * declares must be in src (extra keys of src are left out), so a renamed bean field fails here
     * instead of reaching the app empty.
     */
    static <T> T bean(Type type, JsonObject src) {
        Class<?> c = TypeToken.get(type).getRawType();
        JsonObject out = new JsonObject();
        for (Class<?> k = c; k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                String n = f.getName();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || n.matches("m[A-Z].*")) {
                    continue;
                }
                if (!src.has(n)) {
                    throw new IllegalStateException(c.getSimpleName() + "." + n + " has no value in " + src);
                }
                out.add(n, src.get(n));
            }
        }
        return GSON.fromJson(out, type);
    }

    /** Every String field of a bean class, set to "". */
    static JsonObject blank(Class<?> c) {
        JsonObject o = new JsonObject();
        for (Field f : c.getDeclaredFields()) {
            if (f.getType() == String.class && !Modifier.isStatic(f.getModifiers())) {
                o.addProperty(f.getName(), "");
            }
        }
        return o;
    }

    static <T> List<T> beans(Class<T> c, List<JsonObject> src) {
        List<T> l = new ArrayList<>();
        for (JsonObject o : src) {
            l.add(Db.<T>bean(c, o));
        }
        return l;
    }

    /** The request's "data" as the app's submit bean; refused when it is missing or not JSON. */
    static <T> T req(Req r, Class<T> c) {
        try {
            T t = r.data.trim().isEmpty() ? null : GSON.fromJson(r.data, c);
            if (t != null) {
                return t;
            }
        } catch (JsonSyntaxException e) {
            throw new Refused("参数格式错误！");
        }
        throw new Refused("缺少参数！");
    }

    static String need(String value, String refusal) {
        if (value == null || value.trim().isEmpty()) {
            throw new Refused(refusal);
        }
        return value.trim();
    }

    static int num(String value, String refusal) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            throw new Refused(refusal);
        }
    }

    static BigDecimal money(String value, String refusal) {
        try {
            return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            throw new Refused(refusal);
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String fmt(Date d, String pattern) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static String now(String pattern) {
        return fmt(new Date(), pattern);
    }

    /** The month so many months from now, as yyyy-MM. */
    static String month(int add) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, add);
        return fmt(c.getTime(), MONTH);
    }

    /** Any "year month [day]" text as yyyy-MM or yyyy-MM-dd; "" when it has no date. */
    static String day(String text, boolean withDay) {
        Matcher m = Pattern.compile("(\\d{4})\\D{0,2}(\\d{1,2})(?:\\D{0,2}(\\d{1,2}))?").matcher(text == null ? "" : text);
        if (!m.find() || withDay && m.group(3) == null) {
            return "";
        }
        String s = m.group(1) + "-" + (m.group(2).length() == 1 ? "0" : "") + m.group(2);
        return withDay ? s + "-" + (m.group(3).length() == 1 ? "0" : "") + m.group(3) : s;
    }
}

// Part of the stand-in for the store's backend, which can't be had here: one parsed request.
package com.telvovel.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A request as the handlers see it: the routed method and path, path variables, query, form and
 * JSON parameters (form-urlencoded, JSON and multipart bodies), uploaded files, the key headers,
 * and the checks that a call carries the keys it needs.
 */
final class Call {

    /** A non-JSON answer (images, small HTML pages). */
    record Raw(int status, String contentType, byte[] bytes, String location) {
    }

    final Store store;
    final String method;
    final String path;
    final String baseUrl;
    final Map<String, String> vars = new LinkedHashMap<>();
    final Map<String, String> responseHeaders = new LinkedHashMap<>();
    int status = 200;

    private final HttpExchange exchange;
    private final Map<String, List<String>> query = new LinkedHashMap<>();
    private final Map<String, List<String>> form = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private JsonElement json;

    Call(Store store, HttpExchange exchange, String method, String path, String baseUrl) throws IOException {
        this.store = store;
        this.exchange = exchange;
        this.method = method;
        this.path = path;
        this.baseUrl = baseUrl;
        parsePairs(exchange.getRequestURI().getRawQuery(), query);
        parseBody(exchange.getRequestBody().readAllBytes());
    }

    // ---- headers and keys -------------------------------------------------------------------

    String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null || v.isBlank() || v.equals("null") ? null : v.trim();
    }

    String apiKey() {
        return header("x-apikey");
    }

    String cartKey() {
        return header("x-session-id");
    }

    /** The session of the x-apikey header (guest or customer); 401 without a valid one. */
    Store.Session session() {
        String key = apiKey();
        if (key == null) throw ApiError.unauthorized("This call needs an x-apikey header");
        Store.Session s = store.sessions.get(key);
        if (s == null) throw ApiError.unauthorized("The API key is not valid or has expired");
        return s;
    }

    Store.Session sessionOrNull() {
        String key = apiKey();
        return key == null ? null : store.sessions.get(key);
    }

    /** The signed-in customer; 401 for guests. */
    Store.Customer customer() {
        Store.Session s = session();
        if (s.customer == null) throw ApiError.unauthorized("Please sign in to your account");
        return s.customer;
    }

    Store.Customer customerOrNull() {
        Store.Session s = sessionOrNull();
        return s == null ? null : s.customer;
    }

    /**
     * The cart of this call: the x-session-id cart when given (401 when unknown), otherwise the
     * cart of the key's session, created when missing.
     */
    Store.Cart cart() {
        Store.Session s = session();
        String sid = cartKey();
        if (sid != null) {
            Store.Cart cart = store.carts.get(sid);
            if (cart == null) throw ApiError.unauthorized("The cart session is not valid or has expired");
            if (cart.customer != null && cart.customer != s.customer) {
                throw ApiError.unauthorized("The cart session belongs to another account");
            }
            return cart;
        }
        return store.cartOf(s);
    }

    // ---- parameters ---------------------------------------------------------------------------

    String var(String name) {
        return vars.get(name);
    }

    /** A parameter from the query, the form or the top level of a JSON object body. */
    String param(String name) {
        List<String> values = values(name);
        if (!values.isEmpty()) return values.get(0);
        if (json != null && json.isJsonObject()) return Json.str(json, name);
        return null;
    }

    String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    int intParam(String name, int fallback) {
        try {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    double doubleParam(String name, double fallback) {
        try {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    boolean flag(String name) {
        String v = param(name);
        return v != null && (v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes"));
    }

    /** Every value of name and name[] from the query and the form. */
    List<String> values(String name) {
        List<String> out = new ArrayList<>();
        for (Map<String, List<String>> m : List.of(query, form)) {
            out.addAll(m.getOrDefault(name, List.of()));
            out.addAll(m.getOrDefault(name + "[]", List.of()));
        }
        return out;
    }

    /** Parameters named prefix[inner]: returns inner → value (e.g. items[abc]=2 gives abc → 2). */
    Map<String, String> indexed(String prefix) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map<String, List<String>> m : List.of(query, form)) {
            m.forEach((k, v) -> {
                if (k.startsWith(prefix + "[") && k.endsWith("]") && !v.isEmpty()) {
                    out.put(k.substring(prefix.length() + 1, k.length() - 1), v.get(0));
                }
            });
        }
        return out;
    }

    /** Every query and form parameter (first values), for filter maps. */
    Map<String, String> allParams() {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map<String, List<String>> m : List.of(form, query)) {
            m.forEach((k, v) -> {
                if (!v.isEmpty()) out.put(k, v.get(0));
            });
        }
        return out;
    }

    /** The JSON body as an object (an empty object when the body is not one). */
    JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    JsonElement jsonBody() {
        return json;
    }

    byte[] file(String name) {
        return files.get(name);
    }

    boolean hasFiles() {
        return !files.isEmpty();
    }

    /** An absolute URL on this server for a relative path such as "images/p/1001-0.png". */
    String url(String relative) {
        if (relative == null) return null;
        if (relative.startsWith("http://") || relative.startsWith("https://")) return relative;
        return baseUrl + (relative.startsWith("/") ? relative.substring(1) : relative);
    }

    // ---- body parsing -------------------------------------------------------------------------

    private void parseBody(byte[] bytes) {
        if (bytes.length == 0) return;
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            int at = type.indexOf("boundary=");
            if (at >= 0) {
                String rawType = exchange.getRequestHeaders().getFirst("Content-Type");
                String boundary = rawType.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
                parseMultipart(bytes, boundary);
            }
            return;
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            try {
                json = JsonParser.parseString(text);
                return;
            } catch (RuntimeException ignored) {
                // not JSON after all: read it as a form below
            }
        }
        parsePairs(text, form);
    }

    private static void parsePairs(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (k.isEmpty()) continue;
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Text parts become form fields; parts with a filename (or non-text content) become files. */
    private void parseMultipart(byte[] bytes, String boundary) {
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(head, "name");
            if (name == null) continue;
            String filename = attribute(head, "filename");
            boolean isFile = filename != null || head.toLowerCase(Locale.ROOT).contains("application/octet-stream");
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (isFile) {
                files.put(name, data);
            } else {
                form.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}

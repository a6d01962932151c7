// Part of the stand-in for the store's backend, which can't be had here: small JSON helpers.
package com.telvovel.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

/** Builders and readers for Gson trees, so that handlers stay short. */
final class Json {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from key/value pairs: obj("a", 1, "b", "x"). Null values are left out. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) o.add((String) keyValues[i], of(keyValues[i + 1]));
        }
        return o;
    }

    static <T> JsonArray arr(Collection<T> items, Function<T, ?> render) {
        JsonArray a = new JsonArray();
        for (T item : items) a.add(of(render.apply(item)));
        return a;
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(of(v));
        return a;
    }

    /** Turns a Java value into a tree: numbers keep their type (ints stay ints, doubles stay doubles). */
    static JsonElement of(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, val) -> {
                if (val != null) o.add(String.valueOf(k), of(val));
            });
            return o;
        }
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(of(x)));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String str(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) return null;
        JsonElement v = e.getAsJsonObject().get(key);
        if (v == null || v.isJsonNull()) return null;
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static String str(JsonElement e, String key, String fallback) {
        String s = str(e, key);
        return s == null ? fallback : s;
    }

    static double num(JsonElement e, String key, double fallback) {
        String s = str(e, key);
        try {
            return s == null ? fallback : Double.parseDouble(s);
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }

    static int integer(JsonElement e, String key, int fallback) {
        return (int) num(e, key, fallback);
    }

    static boolean bool(JsonElement e, String key, boolean fallback) {
        String s = str(e, key);
        if (s == null) return fallback;
        return s.equals("true") || s.equals("1") || s.equalsIgnoreCase("yes");
    }

    static JsonArray array(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) return new JsonArray();
        JsonElement v = e.getAsJsonObject().get(key);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static JsonObject object(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) return new JsonObject();
        JsonElement v = e.getAsJsonObject().get(key);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    /** Money rounded to cents. */
    static double money(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}

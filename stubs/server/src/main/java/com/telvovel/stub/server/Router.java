// Part of the stand-in for the store's backend, which can't be had here: the route table.
package com.telvovel.stub.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Routes "METHOD /path" patterns to handlers. A segment {name} matches one path segment, {name*}
 * matches one or more (so identifiers may hold '/'). Routes are tried in the order they were
 * added. The method is the x-http-method-override header when present (StoreServer decides).
 */
final class Router {

    interface Handler {
        /** Returns a Gson tree (answered as JSON), a {@link Call.Raw}, or null for {}. */
        Object handle(Call call);
    }

    private record Route(String method, String[] segments, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();

    Router add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, split(pattern), handler));
        return this;
    }

    Router get(String pattern, Handler h) {
        return add("GET", pattern, h);
    }

    Router post(String pattern, Handler h) {
        return add("POST", pattern, h);
    }

    Router put(String pattern, Handler h) {
        return add("PUT", pattern, h);
    }

    Router patch(String pattern, Handler h) {
        return add("PATCH", pattern, h);
    }

    Router delete(String pattern, Handler h) {
        return add("DELETE", pattern, h);
    }

    Object dispatch(Call call) {
        String[] path = split(call.path);
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> vars = new java.util.LinkedHashMap<>();
            if (!match(r.segments, 0, path, 0, vars)) continue;
            pathKnown |= !(r.segments.length > 0 && r.segments[0].endsWith("*}"));
            if (!r.method.equals(call.method)) continue;
            call.vars.putAll(vars);
            return r.handler.handle(call);
        }
        if (pathKnown) throw new ApiError(405, "Method " + call.method + " is not allowed on " + call.path);
        throw ApiError.notFound("No such endpoint: " + call.path);
    }

    private static boolean match(String[] pattern, int pi, String[] path, int si, Map<String, String> vars) {
        if (pi == pattern.length) return si == path.length;
        String p = pattern[pi];
        if (p.startsWith("{") && p.endsWith("*}")) {
            String name = p.substring(1, p.length() - 2);
            for (int end = path.length; end > si; end--) {
                if (match(pattern, pi + 1, path, end, vars)) {
                    vars.put(name, String.join("/", Arrays.copyOfRange(path, si, end)));
                    return true;
                }
            }
            return false;
        }
        if (si == path.length) return false;
        if (p.startsWith("{") && p.endsWith("}")) {
            if (!match(pattern, pi + 1, path, si + 1, vars)) return false;
            vars.put(p.substring(1, p.length() - 1), path[si]);
            return true;
        }
        return p.equals(path[si]) && match(pattern, pi + 1, path, si + 1, vars);
    }

    /** Splits a path into decoded segments; repeated and trailing slashes are ignored. */
    static String[] split(String path) {
        return Arrays.stream(path.split("/"))
                .filter(s -> !s.isEmpty())
                .map(s -> s.startsWith("{") ? s : URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8))
                .toArray(String[]::new);
    }
}

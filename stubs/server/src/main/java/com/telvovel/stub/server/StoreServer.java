// Part of the stand-in for the store's backend, which can't be had here: the HTTP server.
package com.telvovel.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in store server: a plain JDK HTTP server on 127.0.0.1 with the store's state in
 * memory, seeded from store-seed.json. Start it in-process with {@link #start(int)} (port 0 picks
 * a free port) or alone with {@link #main(String[])}.
 */
public final class StoreServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router;
    private final String baseUrl;
    private volatile boolean verbose;
    private final AtomicInteger inWork = new AtomicInteger();
    private volatile long lastAnswer;

    private StoreServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        this.store = Store.seeded();
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.router = new Router();
        new SessionApi(router);
        new CatalogApi(router);
        new CartApi(router);
        new AccountApi(router);
        new OrderApi(router);
        new ReviewApi(router);
        new UtilityApi(router);
    }

    /** Starts a server bound to 127.0.0.1 on the given port (0 = any free port). */
    public static StoreServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "store-stub");
                t.setDaemon(true);
                return t;
            });
            StoreServer server = new StoreServer(http, pool);
            http.createContext("/", server::answer);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stand-in store server on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return baseUrl;
    }

    /** When the store was last busy: now while it works on a request, else when it last answered. */
    public long lastBusy() {
        return inWork.get() > 0 ? System.currentTimeMillis() : lastAnswer;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs the server alone: port from args[0] (default 8089); prints the base URL. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StoreServer server = start(port);
        server.verbose = true;
        System.out.println(server.baseUrl());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    private void answer(HttpExchange exchange) throws IOException {
        inWork.incrementAndGet();
        try {
            handle(exchange);
        } finally {
            lastAnswer = System.currentTimeMillis();
            inWork.decrementAndGet();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        Call call = null;
        try {
            String override = exchange.getRequestHeaders().getFirst("x-http-method-override");
            String method = (override == null || override.isBlank() ? exchange.getRequestMethod() : override.trim())
                    .toUpperCase(Locale.ROOT);
            call = new Call(store, exchange, method, exchange.getRequestURI().getRawPath(), baseUrl);
            Object result;
            synchronized (store) {
                result = router.dispatch(call);
            }
            if (result instanceof Call.Raw raw) {
                status = raw.status();
                bytes = raw.bytes();
                type = raw.contentType();
                if (raw.location() != null) exchange.getResponseHeaders().set("Location", raw.location());
            } else {
                status = call.status;
                JsonElement json = result == null ? new JsonObject() : (JsonElement) result;
                bytes = Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            }
            call.responseHeaders.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        } catch (ApiError e) {
            status = e.status;
            bytes = Json.GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            String message = "Stand-in server error: " + e;
            bytes = Json.GSON.toJson(new ApiError(500, message).body).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        if (verbose) {
            System.out.println(status + " " + (call == null ? exchange.getRequestMethod() : call.method) + " " + exchange.getRequestURI());
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

package com.telvovel.start;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.Permission;
import java.util.List;
import java.util.Map;

/**
 * The device's network for the start host and the tests: every https address answers from the
 * stand-in store server (plain http on 127.0.0.1), so nothing leaves the machine. The app reaches
 * the store's own hosts over https besides its API setting: the web site, whose links it checks
 * before routing them (UrlUtils.reachUrl), the image host (https://images.example/{size}/{path},
 * PicturesManagerImpl) and the safe store's catalog host (SafeHomeModule). A path is kept as it
 * is, except on the image host: there {path} is loaded as it is when it is already the stand-in
 * server's address (its answers name images so), else from the server's images/ folder. Plain
 * http (the stand-in server itself) goes through the JDK's own handler.
 * <p>
 * Each connection answers as Android's HttpURLConnection does: the JDK's one, asked to stream a
 * request body (fixed-length or chunked, as Fuel asks), drops the body of a 401 answer and throws
 * HttpRetryException, where Android hands the 401 and its body (the store's tfa_required). So the
 * connections here don't stream: the JDK buffers the body and keeps the answer's.
 */
public final class StandInNetwork {

    /** JVM-wide, as the URL handler is: each Robolectric sandbox has its own copy of this class. */
    private static final String SERVER = "telvovel.standin.server";

    private StandInNetwork() {
    }

    /** Points the https addresses at the given stand-in server (base URL ending in '/'). */
    public static synchronized void route(String serverBaseUrl) {
        // The property also serves as the installed flag. URL.setURLStreamHandlerFactory throws an
        // Error on a second call in the same JVM, and a static field would start unset in each
        // sandbox's copy of this class.
        boolean installed = System.getProperty(SERVER) != null;
        // Set on every call, so handlers that are already installed use the newest server from
        // their next connection on.
        System.setProperty(SERVER, serverBaseUrl);
        if (!installed) {
            // Made before the factory is set, so it keeps the JDK's own http handler; a URL made in
            // its context (same protocol) gets that handler too.
            URL jdkHttp;
            try {
                jdkHttp = new URL("http://127.0.0.1/");
            } catch (IOException e) {
                // MalformedURLException is an IOException; it is rethrown unchecked because route
                // declares no exceptions.
                throw new IllegalStateException(e);
            }
            // Protocols other than http and https get null, which makes URL fall back to the JDK's
            // own handler for them.
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new StandInHandler(jdkHttp, true)
                    : "http".equals(protocol) ? new StandInHandler(jdkHttp, false) : null);
        }
    }

    /** The stand-in server's address for an https address. */
    static String local(URL url, String base) {
        String path = url.getFile().replaceFirst("^/", "");
        if ("images.example".equals(url.getHost())) {
            String afterSize = path.replaceFirst("^[^/]*/", "");
            return afterSize.startsWith(base) ? afterSize : base + "images/" + path;
        }
        return base + path;
    }

    private static final class StandInHandler extends URLStreamHandler {
        /**
         * Built before the factory was set. As the context for new URL, it gives every mapped http
         * address the JDK's handler rather than this one again.
         */
        private final URL jdkHttp;
        private final boolean routed;

        StandInHandler(URL jdkHttp, boolean routed) {
            this.jdkHttp = jdkHttp;
            this.routed = routed;
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            String address = routed ? local(url, System.getProperty(SERVER)) : url.toString();
            // The address is absolute, so the context URL only lends its handler, and the cast
            // holds because the address is always http. The wrapper keeps the app's own URL, which
            // getURL returns.
            return new UnstreamedConnection(url, (HttpURLConnection) new URL(jdkHttp, address).openConnection());
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            // The proxy is ignored; every request goes straight to the local server.
            return openConnection(url);
        }

        @Override
        protected int getDefaultPort() {
            // Keeps URL.getDefaultPort and URL equality the same as for real https and http
            // addresses.
            return routed ? 443 : 80;
        }
    }

    /** The JDK's connection, told nothing of streaming the request body (see the class comment). */
    private static final class UnstreamedConnection extends HttpURLConnection {
        private final HttpURLConnection c;

        UnstreamedConnection(URL url, HttpURLConnection c) {
            super(url);
            this.c = c;
        }

        /**
         * These three setters must stay empty. With no streaming mode set, the JDK buffers the
         * request body, and a 401 answer then keeps its body.
         */
        @Override public void setFixedLengthStreamingMode(int contentLength) { }
        @Override public void setFixedLengthStreamingMode(long contentLength) { }
        @Override public void setChunkedStreamingMode(int chunkLength) { }

        /**
         * Every other member forwards one to one. A member of HttpURLConnection that isn't
         * forwarded here would act on this wrapper, which is never connected itself.
         */
        @Override public void connect() throws IOException { c.connect(); }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
        @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
        @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
        @Override public Map<String, List<String>> getHeaderFields() { return c.getHeaderFields(); }
        @Override public long getHeaderFieldDate(String name, long dflt) { return c.getHeaderFieldDate(name, dflt); }
        @Override public int getContentLength() { return c.getContentLength(); }
        @Override public long getContentLengthLong() { return c.getContentLengthLong(); }
        @Override public String getContentType() { return c.getContentType(); }
        @Override public String getContentEncoding() { return c.getContentEncoding(); }
        @Override public Object getContent() throws IOException { return c.getContent(); }
        @Override public Permission getPermission() throws IOException { return c.getPermission(); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { c.setRequestMethod(method); }
        @Override public String getRequestMethod() { return c.getRequestMethod(); }
        @Override public void setRequestProperty(String key, String value) { c.setRequestProperty(key, value); }
        @Override public void addRequestProperty(String key, String value) { c.addRequestProperty(key, value); }
        @Override public String getRequestProperty(String key) { return c.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
        @Override public void setDoInput(boolean doInput) { c.setDoInput(doInput); }
        @Override public boolean getDoInput() { return c.getDoInput(); }
        @Override public void setDoOutput(boolean doOutput) { c.setDoOutput(doOutput); }
        @Override public boolean getDoOutput() { return c.getDoOutput(); }
        @Override public void setUseCaches(boolean useCaches) { c.setUseCaches(useCaches); }
        @Override public boolean getUseCaches() { return c.getUseCaches(); }
        @Override public void setAllowUserInteraction(boolean allow) { c.setAllowUserInteraction(allow); }
        @Override public boolean getAllowUserInteraction() { return c.getAllowUserInteraction(); }
        @Override public void setIfModifiedSince(long ifModifiedSince) { c.setIfModifiedSince(ifModifiedSince); }
        @Override public long getIfModifiedSince() { return c.getIfModifiedSince(); }
        @Override public void setConnectTimeout(int timeout) { c.setConnectTimeout(timeout); }
        @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
        @Override public void setReadTimeout(int timeout) { c.setReadTimeout(timeout); }
        @Override public int getReadTimeout() { return c.getReadTimeout(); }
        @Override public void setInstanceFollowRedirects(boolean follow) { c.setInstanceFollowRedirects(follow); }
        @Override public boolean getInstanceFollowRedirects() { return c.getInstanceFollowRedirects(); }
        @Override public String toString() { return c.toString(); }
    }
}

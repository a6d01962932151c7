package com.telvovel.start;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The device's network for the start host and the tests: every https address answers from the
 * stand-in store server (plain http on 127.0.0.1), so nothing leaves the machine. The app reaches
 * the store's own hosts over https besides its API setting: the web site, whose links it checks
 * before routing them (UrlUtils.reachUrl), the image host (https://images.example/{size}/{path},
 * PicturesManagerImpl) and the safe store's catalog host (SafeHomeModule). A path is kept as it
 * is, except on the image host: there {path} is loaded as it is when it is already the stand-in
 * server's address (its answers name images so), else from the server's images/ folder. Plain
 * http (the stand-in server itself) goes through the JDK's own handler.
 */
public final class StandInNetwork {

    /** JVM-wide, as the URL handler is: each Robolectric sandbox has its own copy of this class. */
    private static final String SERVER = "telvovel.standin.server";

    private StandInNetwork() {
    }

    /** Points the https addresses at the given stand-in server (base URL ending in '/'). */
    public static synchronized void route(String serverBaseUrl) {
        boolean installed = System.getProperty(SERVER) != null;
        System.setProperty(SERVER, serverBaseUrl);
        if (!installed) {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new StandInHandler() : null);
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
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            return new URL(local(url, System.getProperty(SERVER))).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
            return openConnection(url);
        }

        @Override
        protected int getDefaultPort() {
            return 443;
        }
    }
}

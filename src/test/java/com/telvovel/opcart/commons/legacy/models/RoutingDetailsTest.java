/*
 * Asks the StoreServer's routing detect endpoint what a store URL points to, then parses the data
 * object of its JSON answer with RoutingDetailsKt.toRoutingDetails. route builds the request with
 * UrlKt.withBaseUrl and passes the asked url as a single URL-encoded query value. A null data
 * object parses to null.
 */
package com.telvovel.opcart.commons.legacy.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telvovel.opcart.commons.legacy.models.routing.RoutingDetails;
import com.telvovel.opcart.commons.legacy.models.routing.RoutingDetailsKt;
import com.telvovel.opcart.commons.utility.UrlKt;
import com.telvovel.stub.server.StoreServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deep links: the store's routing answer for a url, read by toRoutingDetails. */
@RunWith(RobolectricTestRunner.class)
public class RoutingDetailsTest {
    private static StoreServer server;

    @BeforeClass
    public static void startServer() {
        server = StoreServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * URLEncoder keeps the asked url's colon and slashes inside one query parameter. optJSONObject
     * returns null when data is absent, and toRoutingDetails maps that null to null, as the second
     * test shows.
     */
    private static RoutingDetails route(String url) throws Exception {
        String path = UrlKt.withBaseUrl("/api/0.3/routing/detect?url=" + URLEncoder.encode(url, "UTF-8"),
                server.baseUrl());
        HttpURLConnection c = (HttpURLConnection) new URL(path).openConnection();
        c.setRequestProperty("user-agent", "test");
        JSONObject answer = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        return RoutingDetailsKt.toRoutingDetails(answer.optJSONObject("data"));
    }

    @Test
    public void readsWhatAStoreUrlIs() throws Exception {
        // The development front controller is dropped before the url is asked about.
        RoutingDetails info = route(UrlKt.stripAppDev("https://www.store.example/app_dev.php/shipping.html"));
        // The shipping.html page routes as an info page whose identifier and extra url are both
        // shipping, with no uuid.
        assertEquals("info", info.getType());
        assertEquals("shipping", info.getIdentifier());
        assertEquals("shipping", info.getExtraUrl());
        assertNull(info.getUuid());
    }

    @Test
    public void noDataIsNoRouting() {
        assertNull(RoutingDetailsKt.toRoutingDetails(null));
    }
}

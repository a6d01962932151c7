/*
 * Fetches a guest token from the StoreServer's guest key endpoint, then requests the shipping info
 * page with that token in the x-apikey header and parses the response stream with
 * OpInfoPageKt.toOpInfoPage. It checks the page name and that the description is non-empty. The
 * server starts once before all tests and stops after them, so the single test runs against that
 * shared instance.
 */
package com.telvovel.opcart.commons.domain.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvovel.stub.server.StoreServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Info pages: the page the store serves, read by the app's own parser. */
@RunWith(RobolectricTestRunner.class)
public class InfoPageTest {
    /**
     * Shared by every test in the class: startServer assigns it before any test runs, and
     * stopServer shuts it down after the last one.
     */
    private static StoreServer server;

    @BeforeClass
    public static void startServer() {
        server = StoreServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void readsTheStoresInfoPage() throws Exception {
        // The guest key call carries no x-apikey, since it is the call that yields the key used
        // below.
        HttpURLConnection guest = (HttpURLConnection) new URL(server.baseUrl() + "api/0.2/guest/key").openConnection();
        guest.setRequestProperty("user-agent", "test");
        // The guest key response is a JSON object whose token field becomes the page request's API
        // key; the bytes are decoded with the platform default charset.
        String key = new org.json.JSONObject(new String(guest.getInputStream().readAllBytes())).getString("token");

        HttpURLConnection page = (HttpURLConnection) new URL(server.baseUrl() + "api/0.3/pages/shipping.json").openConnection();
        page.setRequestProperty("x-apikey", key);
        // try-with-resources closes the response stream after parsing, even when an assertion
        // throws.
        try (InputStream body = page.getInputStream()) {
            OpInfoPage info = OpInfoPageKt.toOpInfoPage(body);
            assertEquals("Shipping Information", info.getName());
            assertTrue(info.getDescription().length() > 0);
        }
    }
}

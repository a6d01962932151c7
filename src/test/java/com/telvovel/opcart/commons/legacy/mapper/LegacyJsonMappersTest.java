/*
 * Checks the legacy Gson mappers against JSON from a stub store server, plus two hand-written JSON
 * cases. The server is started once for the whole class, and a guest key is fetched before any
 * test runs. The two live tests pass that key to `get`, which fetches a path and parses the
 * answer. The server is stopped after the last test.
 */
package com.telvovel.opcart.commons.legacy.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telvovel.opcart.commons.data.mapper.cart.ShoppingCartJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.HomeBrand;
import com.telvovel.opcart.commons.legacy.mapper.catalog.HomeBrandJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.ShippingMethodJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.TotalsJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.models.checkout.Totals;
import com.telvovel.stub.server.StoreServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The legacy Gson mappers read the store's real answers (brand logos, the cart's shipping and totals). */
@RunWith(RobolectricTestRunner.class)
public class LegacyJsonMappersTest {
    private static StoreServer server;
    /**
     * Taken from the "token" field of the guest key answer and shared by both live tests.
     */
    private static String guestKey;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StoreServer.start(0);
        // The key is fetched here with no key of its own, so it exists before any test sends it as
        // "x-apikey".
        guestKey = get("/api/0.2/guest/key", null).getAsJsonObject().get("token").getAsString();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static JsonElement get(String path, String apiKey) throws Exception {
        // `substring(1)` drops the path's leading slash before joining the path to the server's
        // base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
        c.setRequestProperty("user-agent", "test");
        if (apiKey != null) c.setRequestProperty("x-apikey", apiKey);
        // The whole body is read as UTF-8. A body that is not JSON makes `parseString` throw,
        // which fails the test.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void readsTheHomeBrandLogos() throws Exception {
        HomeBrandJsonMapper mapper = new HomeBrandJsonMapper();
        JsonElement answer = get("/api/0.2/vendor_logos", guestKey);
        List<HomeBrand> brands = mapper.collectionFromJson(mapper.getJsonArray(answer, "vendorLogos"));
        assertFalse(brands.isEmpty());
        for (HomeBrand brand : brands) {
            assertFalse(brand.getTitle().isEmpty());
            // Each URL must be a site-relative page, such as "/brand.html". The URL itself is the
            // failure message, so a bad one shows up in the report.
            assertTrue(brand.getUrl(), brand.getUrl().startsWith("/") && brand.getUrl().endsWith(".html"));
            assertNotNull(brand.getLogo());
        }
    }

    @Test
    public void readsTheCartsShippingMethodsAndTotals() throws Exception {
        JsonElement answer = get("/api/0.2/checkout/shippingmethods?zipcode=10001", guestKey);

        ShippingMethodJsonMapper methodMapper = new ShippingMethodJsonMapper();
        List<ShippingMethod> methods = methodMapper.collectionFromJson(methodMapper.getJsonArray(answer, "shipping_methods"));
        assertFalse(methods.isEmpty());
        for (ShippingMethod method : methods) {
            assertNotNull(method.getName());
            // Prices come as text with two decimals.
            assertTrue(method.getPrice(), method.getPrice().matches("\\d+\\.\\d\\d"));
        }

        // Totals are keyed by position ({"0": {...}, ...}); each entry has a type and a value.
        TotalsJsonMapper totalsMapper = new TotalsJsonMapper();
        // The totals are an object keyed by position, not an array, so they are read straight from
        // "order" and each entry is handed to the mapper on its own.
        JsonElement totals = answer.getAsJsonObject().getAsJsonObject("order").get("totals");
        int read = 0;
        for (java.util.Map.Entry<String, JsonElement> entry : totals.getAsJsonObject().entrySet()) {
            Totals total = totalsMapper.fromJson(entry.getValue());
            assertFalse(total.getType().isEmpty());
            read++;
        }
        // Without this count check, an empty totals object would pass, because the loop would
        // never run its asserts.
        assertTrue(read > 0);
    }

    /** An order that carries no totals reads as having none. */
    @Test
    public void anOrderWithoutTotalsHasNone() {
        JsonElement order = JsonParser.parseString("{\"order_uuid\":\"u1\",\"total\":\"0\"}");
        // A missing "totals" key gives an empty map rather than an error.
        assertTrue(new TotalsJsonMapper().integerMapFromJson(order, "totals").isEmpty());
    }

    /** A coupon's item messages are read up to an item that has no message. */
    @Test
    public void couponMessagesStopAtAnItemWithoutOne() {
        // "TW1002-1" maps to JSON null, and only the message before it is expected to be read.
        JsonElement answer = JsonParser.parseString(
                "{\"items_with_coupon_message\":{\"NP1001-0\":\"Not included in this coupon\",\"TW1002-1\":null}}");
        assertEquals("Not included in this coupon",
                new ShoppingCartJsonMapper().parseItemWithCouponMessage(answer).get("NP1001-0"));
    }
}

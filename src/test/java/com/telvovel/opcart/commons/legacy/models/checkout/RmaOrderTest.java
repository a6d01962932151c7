/*
 * Logs a customer in once for the class by posting form-encoded credentials to the customer key
 * endpoint. It then reads that customer's order history and the return (RMA) view of one delivered
 * order, both through RmaOrderKt parsers. deliveredNumber takes the order number from the raw
 * history JSON, so the RMA request names an order whose status is delivered. The RMA order is
 * checked for its parent suborder fields, a single Delivered package holding every item, no child
 * orders or dispatched packages, and non-empty return reasons. Null input yields null or an empty
 * list.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvovel.opcart.commons.domain.model.order.Order;
import com.telvovel.opcart.commons.domain.model.order.OrderItem;
import com.telvovel.opcart.commons.domain.model.order.Package;
import com.telvovel.opcart.commons.domain.model.order.Suborder;
import com.telvovel.stub.server.StoreServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Returns: a customer's orders and the order to return from, as the store answers them. */
@RunWith(RobolectricTestRunner.class)
public class RmaOrderTest {
    /**
     * Used as the login username and as the emailZip parameter of the RMA lookup; the parsed
     * parent order must carry the same address.
     */
    private static final String EMAIL = "alice@example.test";
    private static StoreServer server;
    /**
     * Token from the login response, sent as x-apikey by every request in the tests.
     */
    private static String customerKey;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StoreServer.start(0);
        HttpURLConnection c = open("/api/0.2/customer/key", null);
        // A POST with a body: setDoOutput has to be set before getOutputStream, which
        // HttpURLConnection otherwise refuses.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The username is URL-encoded here, and the password is written already encoded.
            out.write(("username=" + URLEncoder.encode(EMAIL, "UTF-8") + "&password=Passw0rd%21")
                    .getBytes(StandardCharsets.UTF_8));
        }
        customerKey = new JSONObject(read(c.getInputStream())).getString("token");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Drops the path's leading slash because baseUrl is joined as is; x-apikey is set only when a
     * key is given.
     */
    private static HttpURLConnection open(String path, String apiKey) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
        c.setRequestProperty("user-agent", "test");
        if (apiKey != null) c.setRequestProperty("x-apikey", apiKey);
        return c;
    }

    private static String read(InputStream in) throws Exception {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The number of the order the store says is delivered (only those can be returned from). */
    private static String deliveredNumber(JSONObject history) {
        // Scans the orders in response order and returns the first delivered one's
        // se_order_number. If none is delivered it throws AssertionError, which fails the test.
        for (int i = 0; i < history.optJSONArray("orders").length(); i++) {
            JSONObject order = history.optJSONArray("orders").optJSONObject(i);
            if ("delivered".equals(order.optString("order_status"))) return order.optString("se_order_number");
        }
        throw new AssertionError("no delivered order");
    }

    @Test
    public void readsTheOrdersAndTheOrderToReturnFrom() throws Exception {
        // The history is requested newest first and holds three orders for this customer.
        JSONObject history = new JSONObject(read(open("/api/0.4/customers/me/orders/all?sort=desc", customerKey).getInputStream()));
        List<Order> orders = RmaOrderKt.toRmaOrders(history.optJSONArray("orders"));
        assertEquals(3, orders.size());

        String number = deliveredNumber(history);
        // The lookup sends the delivered order's number and the URL-encoded customer email, with
        // the same customer key.
        HttpURLConnection c = open("/api/0.5/rma/order?orderNumber=" + number + "&emailZip="
                + URLEncoder.encode(EMAIL, "UTF-8"), customerKey);
        // This overload reads straight from the response stream; the JSONObject overload is
        // exercised in the null test.
        Order order = RmaOrderKt.toRmaOrder(c.getInputStream());
        assertNotNull(order);

        Suborder parent = order.getParentOrder();
        assertEquals(number, parent.getSeOrderNumber());
        assertEquals(EMAIL, parent.getEmail());
        // The number shown is the original order number, digits only.
        assertEquals(number.replaceAll("\\D", ""), parent.getOrderNumberFormatted());
        assertTrue(order.getChildOrders().isEmpty());
        assertTrue(parent.getDispatchedPackages().isEmpty());
        assertFalse(parent.getTotals().isEmpty());
        assertNotNull(parent.getShippingAddress());

        // Every item is placed in one package labelled "Delivered".
        assertEquals(1, parent.getDeliveredPackages().size());
        Package delivered = parent.getDeliveredPackages().get(0);
        assertEquals("Delivered", delivered.getTitle());
        assertFalse(delivered.getItems().isEmpty());
        // Items in the return view must each have a sku and a positive quantity, and none may be
        // cancelable.
        for (OrderItem item : delivered.getItems()) {
            assertFalse(item.getSku().isEmpty());
            assertTrue(item.getQuantity() > 0);
            assertFalse(item.isCancelable());
        }
        assertFalse(order.getReturnReasons().isEmpty());
    }

    @Test
    public void noOrderIsNoRmaOrder() {
        // The cast selects the JSONObject overload, since a bare null would also match the
        // InputStream one and be ambiguous.
        assertNull(RmaOrderKt.toRmaOrder((JSONObject) null));
        assertTrue(RmaOrderKt.toRmaOrders(null).isEmpty());
    }
}

package com.telvovel.mobileapp.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telvovel.start.AppStart;
import com.telvovel.start.SignIn;
import com.telvovel.stub.server.StoreServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Jobs 23-27 (issue 17): the account home, order history, order details, cancellation, returns. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountJobsTest {

    private StoreServer server;

    @Before
    public void serve() throws Exception {
        server = AppStart.serveAndPointAppAt();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Alice, signed in from the start, opens her account from the drawer's greeting. */
    private static Activity alicesAccount() throws Exception {
        Activity screen = SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000),
                "alice@example.test", "Passw0rd!");
        SignIn.openDrawer(screen);
        AppStart.click(screen, "Hi, Alice Jensen");
        return AppStart.settle(screen, 20_000);
    }

    /** Job 23: the account home greets the customer and lists the sections of a verified account. */
    @Test
    public void job23_accountHomeListsTheSections() throws Exception {
        Activity screen = alicesAccount();
        List<String> texts = AppStart.texts(screen);
        assertTrue(screen.getClass().getName(), screen.getClass().getName().endsWith(".AccountActivity"));
        assertTrue(texts.toString(), texts.contains("Hello, Alice!"));
        assertTrue(texts.toString(), texts.contains("Order history"));
        assertTrue(texts.toString(), texts.contains("Address book"));
        assertTrue(texts.toString(), texts.contains("Payment methods"));
    }

    /** Job 24: the order history shows the newest order with its number, status and items. */
    @Test
    public void job24_orderHistoryListsTheOrders() throws Exception {
        Activity screen = alicesAccount();
        AppStart.click(screen, "Order history");
        screen = AppStart.settle(screen, 20_000);
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("S100103"));
        assertTrue(texts.toString(), texts.contains("Processing"));
        assertTrue(texts.toString(), texts.contains("Greenrow Harvest Hand Rake - Green / Standard × 3"));
        assertTrue(texts.toString(), texts.contains("View details"));
    }

    /** Job 25: an order's details show its totals and the shipping address. */
    @Test
    public void job25_orderDetailsShowTheTotals() throws Exception {
        Activity screen = alicesAccount();
        AppStart.click(screen, "Order history");
        screen = AppStart.settle(screen, 20_000);
        AppStart.click(screen, "View details");
        screen = AppStart.settle(screen, 20_000);
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Grand Total:"));
        assertTrue(texts.toString(), texts.contains("$146.95"));
        assertTrue(texts.toString(), texts.contains("Shipping address"));
    }
}

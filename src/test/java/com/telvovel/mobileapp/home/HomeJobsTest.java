package com.telvovel.mobileapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvovel.start.AppStart;
import com.telvovel.start.StandInNetwork;
import com.telvovel.stub.server.StoreServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The home area's jobs run from the program's own start,
 * the launcher or a link, against the stand-in store server, on the phone layout.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeJobsTest {

    private StoreServer server;

    @Before
    public void serve() throws Exception {
        server = AppStart.serveAndPointAppAt();
        StandInNetwork.route(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Order does not matter, only presence; the failure message names the screen class and
     * everything it showed.
     */
    private static void assertShows(Activity screen, String... texts) {
        List<String> shown = AppStart.texts(screen);
        assertTrue(screen.getClass().getSimpleName() + " " + shown, shown.containsAll(List.of(texts)));
    }

    /**
     * Taps the header's menu button; the drawer slides open on animation frames, which this host
     * draws only when asked: the clock runs and the screen is drawn until it is open.
     */
    private static Activity openMenu(Activity screen) throws Exception {
        AppStart.view(screen, "menu").performClick();
        View decor = screen.getWindow().getDecorView();
        // The bitmap is sized to the decor view, so the window must already be laid out with a
        // non-zero width and height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Forty steps of 25 ms advance the clock by 1000 ms, drawing the decor after each step so
        // the drawer's animation frames are produced.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            decor.draw(new Canvas(bitmap));
        }
        return AppStart.settle(screen, 20_000);
    }

    /** A store link from outside goes through routing-detect to the screen it names. */
    @Test
    public void linkOpensTheScreenThatRoutingNames() throws Exception {
        // A products page link ends on the products list with the count the server reports.
        Activity screen = AppStart.follow(AppStart.link("https://www.examplestore.example/tents.html"), 30_000);

        assertEquals("ProductsListActivity", screen.getClass().getSimpleName());
        assertShows(screen, "Tents", "4 products");

        // A product's link (from a browser, or a push that names a product) opens its page.
        screen = AppStart.follow(AppStart.link("https://www.examplestore.example/copperleaf-hearth-skillet.html"), 30_000);
        assertEquals("ProductDetailsActivity", screen.getClass().getSimpleName());
        assertShows(screen, "Copperleaf Hearth Skillet (4 models)");

        // A search page's link lists the results for its words.
        screen = AppStart.follow(AppStart.link("https://www.examplestore.example/search/lantern"), 30_000);
        // The search words come from the last segment of the link's path.
        assertShows(screen, "Search Results for \"lantern\" (1 products)");
    }

    /** A link to the mobile store host opens the safe-store home, filled from the store. */
    @Test
    public void mobileStoreHostOpensTheSafeHome() throws Exception {
        // This host is routed to the same server, so the safe home fills with the same categories
        // and deals as the normal home.
        Activity screen = AppStart.follow(AppStart.link("https://mobile-store.example/"), 30_000);

        assertEquals("SafeHomeActivity", screen.getClass().getSimpleName());
        assertShows(screen, "Tents", "Spring Sale");
    }

    /** The phone's home screen shows its blocks; pulling it down loads them again. */
    @Test
    public void homeShowsItsBlocksAndPullToRefreshReloads() throws Exception {
        Activity screen = AppStart.follow(AppStart.launcher(), 30_000);
        assertShows(screen, "Seasonal Promotions", "Coupons", "Popular categories", "Tents", "Popular brands", "NorthPeak",
                "Featured deals", "Spring Sale");
        // Phones show departments in the drawer menu, not on the home screen.
        assertFalse(AppStart.texts(screen).contains("Departments"));

        SwipeRefreshLayout refresh = AppStart.view(screen, "swipeRefresh");
        // SwipeRefreshLayout's listener is private, so it is read by reflection and called
        // directly; a rename of that field in the library would break this line.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        screen = AppStart.settle(screen, 20_000);

        // The refresh indicator must be off again once the reload has settled.
        assertFalse(refresh.isRefreshing());
        assertShows(screen, "Tents", "NorthPeak", "Spring Sale");
    }

    /**
     * On a tablet: the drawer's Departments row pops the store's departments up beside
     * the drawer, on their own white (the popup's window is transparent); a tap opens one.
     */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void drawerMenuListsDepartments() throws Exception {
        Activity screen = AppStart.follow(AppStart.launcher(), 30_000);

        screen = openMenu(screen);
        ArrayList<View> rows = new ArrayList<>();
        AppStart.view(screen, "activityMenuContainer").findViewsWithText(rows, "Departments", View.FIND_VIEWS_WITH_TEXT);
        View row = rows.get(0);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        screen = AppStart.settle(screen, 20_000);
        // The departments list's parent must be opaque, because the popup's own window is
        // transparent.
        assertTrue(((View) AppStart.view(screen, "departments").getParent()).isOpaque());

        AppStart.click(screen, "Garden");
        screen = AppStart.settle(screen, 20_000);
        assertEquals("ProductsListActivity", screen.getClass().getSimpleName());
        // The opened list's first text starts with the department name that was tapped.
        assertTrue(AppStart.texts(screen).get(0).startsWith("Garden"));
    }

    /** The footer: a guest signs up for the newsletter; a malformed address is refused on the spot. */
    @Test
    public void footerNewsletterSignUp() throws Exception {
        Activity screen = AppStart.follow(AppStart.launcher(), 30_000);

        ((TextView) AppStart.view(screen, "tf_email")).setText("not-an-email");
        // A malformed address is refused before anything is sent, with the message shown on the
        // screen.
        AppStart.click(screen, "Subscribe");
        screen = AppStart.settle(screen, 20_000);
        assertShows(screen, "Please enter a valid email address");

        ((TextView) AppStart.view(screen, "tf_email")).setText("dora@example.test");
        AppStart.click(screen, "Subscribe");
        screen = AppStart.settle(screen, 20_000);
        // A guest's new address waits for the confirmation the store e-mails.
        assertShows(screen, "Please confirm your email address: we have sent you a confirmation email.");

        // The same address again: the store already has it.
        ((TextView) AppStart.view(screen, "tf_email")).setText("dora@example.test");
        // The same address submitted a second time gets the already-subscribed answer instead of a
        // second confirmation.
        AppStart.click(screen, "Subscribe");
        screen = AppStart.settle(screen, 20_000);
        assertShows(screen, "This email address is already subscribed to our newsletter.");
    }

    /** The home screen's "Why buy from us" link opens the store's info page. */
    @Test
    public void homeLinkOpensAnInfoPage() throws Exception {
        Activity screen = AppStart.follow(AppStart.launcher(), 30_000);

        AppStart.click(screen, "Why buy from us");
        screen = AppStart.settle(screen, 20_000);

        assertEquals("InfoPageActivity", screen.getClass().getSimpleName());
        assertShows(screen, "Why Buy From Us");
        // The info page's body is loaded as data into a WebView, so its text is read from the
        // shadow's last loadDataWithBaseURL call.
        WebView page = AppStart.view(screen, "dialog_text");
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Fair prices, honest reviews and easy returns."));
    }

    /** With no custom-tabs browser, an outside page opens in the app's own web view. */
    @Test
    public void outsidePageOpensInTheInAppWebView() throws Exception {
        Activity screen = AppStart.follow(AppStart.launcher(), 30_000);

        AppStart.click(screen, "Facebook");
        screen = AppStart.settle(screen, 20_000);

        // With no custom-tabs browser on this host, the outside link opens in the app's own
        // WebViewActivity, which shows the URL it opened.
        assertEquals("WebViewActivity", screen.getClass().getSimpleName());
        assertShows(screen, "https://www.facebook.com/");
    }
}

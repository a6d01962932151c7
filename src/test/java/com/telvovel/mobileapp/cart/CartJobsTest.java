package com.telvovel.mobileapp.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovel.start.AppStart;
import com.telvovel.start.SignIn;
import com.telvovel.start.TaskStackShadow;
import com.telvovel.stub.server.StoreServer;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The shopping cart's jobs, each run from a link opened from outside the app or from the
 * launcher, against the stand-in store. Items get into the cart through the store's add-to-cart
 * link, as a user's e-mail or browser hands it to the app.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = TaskStackShadow.class)
public class CartJobsTest {

    private static final String SITE = "https://www.examplestore.example/";
    private static final String TENT = "NorthPeak Summit Dome Tent - Forest Green / 2-Person";
    private static final String TUNNEL = "Trailwise Ridge Tunnel Tent - Forest Green / 4-Person";

    private StoreServer server;

    @Before
    public void serve() throws Exception {
        server = AppStart.serveAndPointAppAt();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * On a phone: every row listed, its links as wide and high as their texts (no Share: sharing
     * is off); quantity, remove and undo, save for later; the top bar's cart count follows the cart.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void viewAndEditTheCart() throws Exception {
        Activity s = cartWithTwoTents();
        assertShows(s, "3 items in your cart", TENT, TUNNEL, "$839.97");
        View tunnel = row(s, TUNNEL);
        View text = tunnel.findViewById(id(s, "tv_save_for_later")), overlay = tunnel.findViewById(id(s, "save_for_later_overlay"));
        assertTrue("save for later", overlay.getWidth() == text.getWidth() && overlay.getHeight() == text.getHeight());
        assertTrue("share", !tunnel.findViewById(id(s, "tv_sharing")).isShown() && !tunnel.findViewById(id(s, "sharing_overlay")).isShown());
        assertTrue("delete", tunnel.findViewById(id(s, "delete")).getWidth() > 0);
        assertEquals("quantity", tunnel.findViewById(id(s, "quantity")).getHeight(), tunnel.findViewById(id(s, "quantity_overlay")).getHeight());

        EditText quantity = row(s, TENT).findViewById(id(s, "quantity"));
        quantity.requestFocus();
        quantity.setText("2");
        quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        s = AppStart.settleShowing(s, 20_000, "4 items in your cart", "Quantity changed", "$993.96");
        assertShows(s, "4 items in your cart", "Quantity changed", "$993.96");
        assertEquals("4", AppStart.<TextView>view(s, "count").getText().toString());

        row(s, TUNNEL).findViewById(id(s, "delete")).performClick();
        s = AppStart.settle(s, 20_000);
        assertShows(s, "2 items in your cart", "$307.98");
        assertEquals("2", AppStart.<TextView>view(s, "count").getText().toString());
        AppStart.click(s, "Undo");
        s = AppStart.settle(s, 20_000);
        assertShows(s, "4 items in your cart", TUNNEL);

        row(s, TUNNEL).findViewById(id(s, "save_for_later_overlay")).performClick();
        s = AppStart.settle(s, 20_000);
        assertShows(s, "2 items in your cart", "Saved for later", "Trailwise Ridge Tunnel Tent");
        View saved = AppStart.view(s, "savedForLaterList");
        assertEquals("move to cart", saved.findViewById(id(s, "sflMoveToCart")).getWidth(), saved.findViewById(id(s, "sflMoveToCartOverlay")).getWidth());
        assertTrue("delete", saved.findViewById(id(s, "sflDelete")).getWidth() > 0);

        // The saved item goes back into the cart.
        saved.findViewById(id(s, "sflMoveToCartOverlay")).performClick();
        s = AppStart.settle(s, 20_000);
        assertShows(s, "4 items in your cart", "$993.96");
    }

    /** With both items saved for later, the empty cart lists each of them. */
    @Test
    public void emptyCartListsEverySavedItem() throws Exception {
        Activity s = cartWithTwoTents();
        row(s, TENT).findViewById(id(s, "save_for_later_overlay")).performClick();
        s = AppStart.settle(s, 20_000);
        row(s, TUNNEL).findViewById(id(s, "save_for_later_overlay")).performClick();
        s = AppStart.settle(s, 20_000);

        s = AppStart.follow(AppStart.link(SITE + "cart"), 30_000);
        assertShows(s, "Retrieve cart", "Saved for later", "NorthPeak Summit Dome Tent", "Trailwise Ridge Tunnel Tent");
    }

    /**
     * For a customer (phone layout): the cart shows her wishlist (an item removed and
     * restored, one put in the cart), a ZIP code prices the sales tax, and the store's tax relief
     * (a remote switch) covers it.
     */
    @Test
    public void wishlistShippingEstimateAndTaxRelief() throws Exception {
        Activity s = SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000), "alice@example.test", "Passw0rd!");
        s = cartWithTwoTents();
        assertShows(s, "3 items in your cart", "Items in your wishlist", "Trailwise Ridge Tunnel Tent - Forest Green / 2-Person");

        row(s, "Trailwise Trek Pack 30L - Charcoal / S/M").findViewById(id(s, "button_remove")).performClick();
        s = AppStart.settle(s, 20_000);
        assertShows(s, "Trailwise Trek Pack 30L - Charcoal / S/M has been removed from the list.");
        AppStart.click(s, "Undo");
        s = AppStart.settle(s, 20_000);
        assertShows(s, "Trailwise Trek Pack 30L - Charcoal / S/M");

        row(s, "Trailwise Ridge Tunnel Tent - Forest Green / 2-Person").findViewById(id(s, "add_to_cart")).performClick();
        s = AppStart.settle(s, 20_000);
        assertShows(s, "4 items in your cart", "$1,137.96");

        AppStart.click(s, "Shipping");
        assertShows(s, "Zip code");
        type(AppStart.view(s, "zipCode"), "12207");
        AppStart.view(s, "calculate").performClick();
        s = AppStart.settle(s, 20_000);
        assertShows(s, "Sales Tax", "$100.99", "Check out now and save $100.99 with our sales tax relief");

        AppStart.click(s, "Check out now and save $100.99 with our sales tax relief");
        AppStart.click(s, "Apply tax relief");
        s = AppStart.settle(s, 20_000);
        assertShows(s, "We've got your tax covered", "Remove tax relief", "Tax relief discount", "-$100.99", "$1,137.96");
    }

    /** After a campaign link whose pdata holds quotes, a wishlist item still goes into the cart. */
    @Test
    public void wishlistItemGoesIntoTheCartAfterACampaignLink() throws Exception {
        SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000), "alice@example.test", "Passw0rd!");
        AppStart.follow(AppStart.link(SITE + "tents.html?pdata=" + URLEncoder.encode("Spring \"Trail\" mail", StandardCharsets.UTF_8)), 30_000);
        Activity s = cartWithTwoTents();
        row(s, "Trailwise Ridge Tunnel Tent - Forest Green / 2-Person").findViewById(id(s, "add_to_cart")).performClick();
        s = AppStart.settle(s, 20_000);
        assertShows(s, "4 items in your cart", "$1,137.96");
    }

    /**
     * On a tablet (the start host's screen; "sw600dp" alone is 320dp wide): the row's links
     * have their size; shipping estimate (tablet panel): a ZIP code the store rejects shows its message.
     */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void shippingEstimateShowsTheStoresMessageForABadZip() throws Exception {
        Activity s = cartWithTwoTents();
        for (String link : new String[] {"save_for_later_overlay", "delete"}) {
            View view = row(s, TUNNEL).findViewById(id(s, link));
            assertTrue(link, view.getWidth() > 0 && view.getHeight() > 0);
        }
        AppStart.click(s, "Calculate");
        type(AppStart.view(s, "zipCode"), "1234");
        AppStart.view(s, "calculate").performClick();
        s = AppStart.settle(s, 20_000);
        assertShows(s, "The ZIP code 1234 is not valid");
    }

    /** A customer applies a coupon, store credit and one of the store's gift certificates. */
    @Test
    public void applyCouponCreditsAndGiftCertificate() throws Exception {
        Activity s = SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000), "alice@example.test", "Passw0rd!");
        s = cartWithTwoTents();

        AppStart.click(s, "Coupon");
        type(AppStart.view(s, "couponCode"), "SAVE10");
        AppStart.click(s, "Apply");
        s = AppStart.settle(s, 20_000);
        assertShows(s, "Coupon (SAVE10)", "-$84.00");

        AppStart.click(s, "Store credits");
        s = AppStart.settle(s, 20_000);
        assertShows(s, "Store Credits", "-$25.00");

        AppStart.click(s, "Gift certificate(s)");
        type(AppStart.view(s, "code"), "@GIFTCARDALPHA00100");
        AppStart.view(s, "addCode").performClick();
        s = AppStart.settleShowing(s, 20_000, "Gift certificate applied", "-$100.00");
        assertShows(s, "Gift certificate applied", "-$100.00");
    }

    /** An unknown coupon code shows the store's message in the coupon dialog. */
    @Test
    public void unknownCouponShowsTheStoresMessage() throws Exception {
        Activity s = cartWithTwoTents();
        AppStart.click(s, "Coupon");
        type(AppStart.view(s, "couponCode"), "BOGUS");
        AppStart.click(s, "Apply");
        s = AppStart.settle(s, 20_000);
        assertShows(s, "The coupon code BOGUS is not valid");
    }

    /** The cart's code, e-mailing the cart, and the shared-cart link with a coupon. */
    @Test
    public void saveEmailAndShareTheCart() throws Exception {
        Activity s = cartWithTwoTents();
        AppStart.click(s, "Email cart");
        AppStart.view(s, "showCartCode").performClick();
        s = AppStart.settle(s, 20_000);
        String code = String.valueOf(AppStart.<TextView>view(s, "cartCode").getText());
        // No address, or a malformed one, is not sent: the field says why.
        AppStart.view(s, "emailSend").performClick();
        assertShows(s, "Please enter a valid e-mail address.");
        type(AppStart.view(s, "email"), "gwen@");
        AppStart.view(s, "emailSend").performClick();
        s = AppStart.settle(s, 20_000);
        assertShows(s, "Please enter a valid e-mail address.");
        type(AppStart.view(s, "email"), "dave@example.test");
        AppStart.view(s, "emailSend").performClick();
        s = AppStart.settleShowing(s, 20_000, "Your cart has been sent");
        assertShows(s, "Your cart has been sent");

        s = AppStart.follow(AppStart.link(SITE + "cart?shareCartCode=" + code + "&couponCode=SAVE10"), 30_000);
        assertShows(s, "6 items in your cart", TENT, TUNNEL, "Coupon (SAVE10)");
    }

    /** Retrieving a cart by a code the store doesn't know shows its message. */
    @Test
    public void retrieveWithUnknownCodeShowsTheStoresMessage() throws Exception {
        Activity s = cartWithTwoTents();
        AppStart.click(s, "Retrieve cart");
        type(AppStart.view(s, "cartCode"), "NOPE1234");
        AppStart.view(s, "retrieve").performClick();
        s = AppStart.settle(s, 20_000);
        assertShows(s, "No saved cart has the code NOPE1234");
    }

    /** The store's add-to-cart link with a tent and two tunnel tents: it opens the cart. */
    private static Activity cartWithTwoTents() throws Exception {
        String queue = "[{\"Variant\":\"NP1001-0\",\"Quantity\":1},{\"Variant\":\"TW1002-1\",\"Quantity\":2}]";
        return AppStart.follow(AppStart.link(SITE + "add-to-cart?cartQueue=" + URLEncoder.encode(queue, StandardCharsets.UTF_8)), 30_000);
    }

    private static void assertShows(Activity s, String... expected) {
        List<String> texts = AppStart.texts(s);
        for (String text : expected) {
            assertTrue(text + " not in " + texts, texts.contains(text));
        }
    }

    /** The list row (cart or saved-for-later) that shows the text. */
    private static View row(Activity s, String text) {
        View view = withText(s.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" on screen: " + AppStart.texts(s));
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int id(Activity s, String name) {
        return s.getResources().getIdentifier(name, "id", AppStart.PACKAGE);
    }

    /** Types into a text field (or the edit text inside a compound field), as the keyboard does. */
    private static void type(View field, String text) {
        EditText edit = editText(field);
        edit.requestFocus();
        edit.setText(text);
        AppStart.pause();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

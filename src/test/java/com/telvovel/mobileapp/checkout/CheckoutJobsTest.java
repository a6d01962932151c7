/*
 * Drives checkout, order placement and PayPal end to end under Robolectric, with TaskStackShadow
 * installed for every test. Each test starts a server, fills the cart by opening the store's
 * add-to-cart deep link with a JSON queue of variants, then works through the checkout steps by
 * tapping ids or text and typing into fields. The static helpers return the activity shown after
 * settling, so tests chain them, and the other tests in this package can reuse them. PayPal is
 * covered twice. In one test a return link carrying the token the app's web view was sent is
 * opened from outside. In the other, the PayPal page's redirect is handed to the web view's
 * client.
 */
package com.telvovel.mobileapp.checkout;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.telvovel.R;
import com.app.telvovel.views.dropdown.StatesSpinnerView;
import com.telvovel.start.AppStart;
import com.telvovel.start.SignIn;
import com.telvovel.start.TaskStackShadow;
import com.telvovel.stub.server.StoreServer;

import java.net.HttpURLConnection;
import java.net.URL;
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
 * Check out and place an order, and PayPal, run from the program's start: two tents
 * go into the cart through the store's add-to-cart link, then the cart's checkout button.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = TaskStackShadow.class)
public class CheckoutJobsTest {

    /**
     * Prefix of every deep link below. The path after it selects the screen the link opens.
     */
    private static final String SITE = "https://www.examplestore.example/";

    /**
     * A new server per test, started in serve and stopped in stop.
     */
    private StoreServer server;

    @Before
    public void serve() throws Exception {
        // Must run before any deep link is followed, since the app is pointed at this server.
        server = AppStart.serveAndPointAppAt();
    }

    @After
    public void stop() {
        // Runs after every test, including failed ones.
        server.stop();
    }

    /**
     * On a phone: a customer signs in at the checkout's e-mail step, the review shows her
     * preferred address and lists each of her four items, she adds special instructions and places
     * the order with the saved address and card; the confirmation repeats the comment and offers her
     * none of the guest's account choices.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void customerPlacesTheOrder() throws Exception {
        // Read inside out: four variants go into the cart (so the cart must show 4 items), the
        // cart's checkout button opens the e-mail step, then the sign-in and merge lead to the
        // review.
        Activity s = signInAtCheckout(tapView(inTheCart(4, "NP1001-0", "TW1002-1", "BF1008-0", "BF1048-0"), "db_checkout"));
        // Her preferred address, set on the merged cart, shows on the review at once.
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).containsAll(List.of("Alice Jensen", "NorthPeak Summit Dome Tent - Forest Green / 2-Person",
                "Trailwise Ridge Tunnel Tent - Forest Green / 4-Person", "Bluefjord Drift Kids Bag - Navy / 20F", "Bluefjord Pro Hose Reel - Green / 50 ft")));
        // The review hides Save for later: its overlay takes none of the row's width.
        assertTrue(AppStart.view(s, "save_for_later_overlay").getWidth() == 0);
        // No steps bar (only the guest's steps move it) and no stray lines under Special instructions.
        assertFalse(AppStart.texts(s).toString(), AppStart.texts(s).contains("Email") || AppStart.texts(s).contains("Add instructions"));
        // Opens the special instructions editor. The next lines check its hint and Cancel label
        // before typing.
        s = tapView(s, "spec_instruction_view");
        assertTrue("Add additional comment".equals(String.valueOf(AppStart.<EditText>view(s, "text").getHint())));
        assertTrue("Cancel".equals(AppStart.<TextView>view(s, "cancel").getText().toString()));
        // The comment goes into the field with id text, then done closes the editor and keeps it
        // on the review.
        type(s, "text", "Leave it at the back door");
        s = tapView(s, "done");
        s = tapView(s, "pb_place_order");

        List<String> texts = AppStart.texts(s);
        // Finds the confirmation line whatever the order number is. \S+ matches any run of
        // non-space characters after the #.
        String received = texts.stream().filter(t -> t.matches("Your order #\\S+ has been received")).findFirst().orElse(null);
        assertTrue(texts.toString(), received != null);
        assertTrue(texts.toString(), texts.contains("Leave it at the back door") && !texts.contains("Email"));
        // A signed-in customer's confirmation must offer none of the guest's account options.
        assertFalse(texts.toString(), texts.contains("Create account") || texts.contains("Log in with Facebook") || texts.contains("Login or register"));

        // The new order is in her order history.
        String number = received.replaceAll("Your order #(\\S+) has been received", "$1");
        // The number is taken from the confirmation by the same pattern, e.g. "Your order #A12 has
        // been received" gives "A12". The account orders link then opens the order history.
        s = AppStart.follow(AppStart.link(SITE + "account/orders"), 30_000);
        texts = AppStart.texts(s);
        // The number only has to appear within some text, since a history row may hold more than
        // the number.
        assertTrue(number + " not in " + texts, texts.stream().anyMatch(t -> t.contains(number)));
    }

    /** A customer with no saved card taps Place order, and the review asks for a payment method. */
    @Test
    public void customerWithoutACardIsAskedForAPaymentMethod() throws Exception {
        // Signs in from the home screen before the cart is filled, so checkout starts as this
        // customer rather than as a guest.
        SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000), "carol@example.test", "Carol2024");
        // Place order is tapped directly on the review with no card saved.
        Activity s = tapView(twoTentsToCheckout(), "pb_place_order");

        List<String> texts = AppStart.texts(s);
        // The review answers with this exact message instead of placing the order.
        assertTrue(texts.toString(), texts.contains("Please provide a payment method."));
    }

    /**
     * For a guest whose gift certificate covers the order, on a tablet: the shipping step keeps
     * a missing required address field from going on, with the form's message; with the address in,
     * the payment step goes on without a card, each step covers the one it is added over, the
     * review's payment row opens the guest's payment dialog, its address row changes her address, the
     * order is placed, the confirmation's delivery box shows the changed address, the shipping
     * method with its estimate and the gift certificate that paid, its create-account e-mail box is
     * labelled, and Continue shopping leads home.
     */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void guestIsToldWhatIsRequiredThenPaysWithAGiftCertificate() throws Exception {
        // Two variants, so the cart must show "2 items in your cart".
        Activity s = inTheCart(2, "CL1035-1", "EL1032-0");
        // click without settle: the gift certificate field only has to be shown for type to find
        // it.
        AppStart.click(s, "Gift certificate(s)");
        type(s, "code", "@GIFTCARDCHARLIE500");
        // Read inside out: addCode submits the code, Cancel dismisses what follows, and the cart's
        // checkout button opens the e-mail step.
        s = tapView(tap(tapView(s, "addCode"), "Cancel"), "db_checkout");
        assertTrue("Email address".equals(String.valueOf(AppStart.<EditText>view(s, "tf_email").getHint())));
        type(s, "tf_email", "guest@example.test");
        // Next on the e-mail step adds the shipping step over it.
        s = tapView(s, "ib_next");
        // Both steps now have an ib_next, so tapTopmost clicks the last shown one, the shipping
        // step's, with no address entered.
        s = tapTopmost(s, "ib_next");

        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("Required"));
        // "Required" is shown and the shipping form is still there, so the empty address kept the
        // checkout from moving on.
        assertTrue(texts.toString(), AppStart.view(s, "shipping_address_view").isShown());

        // The address fields are filled one by one. type pauses after each so the field's
        // listeners run.
        type(s, "tf_first_name", "Gwen");
        type(s, "tf_last_name", "Guest");
        type(s, "tf_address_one", "5 Pine Road");
        type(s, "tf_city", "Lake Placid");
        type(s, "tf_zip_code", "12946");
        type(s, "tf_phone", "5185550111");
        // The state is a dropdown view, so it is set through setValue rather than typed.
        AppStart.<StatesSpinnerView>view(s, "dd_state").setValue("NY");
        // Two Next taps on the topmost step: the first submits the address, the second goes on
        // from the payment step with no card.
        s = tapTopmost(tapTopmost(s, "ib_next"), "ib_next");
        ViewGroup steps = AppStart.view(s, "fl_checkout_activity_container");
        // Starts at 1: child 0 is the first step, with nothing under it. Every later step's
        // content must be opaque and clickable, so earlier steps neither show through nor take its
        // touches.
        for (int i = 1; i < steps.getChildCount(); i++) {
            View step = ((ViewGroup) steps.getChildAt(i).findViewById(R.id.content_container)).getChildAt(0);
            assertTrue("step " + i + " shows through", step.isOpaque() && step.isClickable());
        }
        // The tablet's payment row opens the guest's payment dialog; Save goes on without a card.
        s = tap(tapView(s, "cl_payment"), "Save");
        // The address row opens the address form: the changed address is saved and shown.
        s = tapView(s, "cl_shipping_address");
        // The address form opened from the review is filled with a new street, city, zip and
        // state.
        type(s, "tf_address_one", "90 Wharf Street");
        type(s, "tf_city", "South Portland");
        type(s, "tf_zip_code", "04106");
        AppStart.<StatesSpinnerView>view(s, "dd_state").setValue("ME");
        // Saving returns to the review, which must show the changed address.
        s = tapView(s, "btn_save_address");
        // Name on the first line and the address on the second. It is compared exactly here and
        // again on the confirmation's delivery box.
        String moved = "Gwen Guest\n90 Wharf Street, South Portland, ME 04106";
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains(moved));
        // Placing the order with the gift certificate as the only payment.
        s = tapView(s, "pb_place_order");
        texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Thank you! Your order #\\S+ has been received.")));
        assertTrue(texts.toString(), AppStart.<TextView>view(s, "shipping_address_details").getText().toString().equals(moved));
        assertTrue(texts.toString(), AppStart.<TextView>view(s, "shipping_method_details").getText().toString().equals("Standard Ground\n5-7 business days"));
        // The confirmation's payment box names the gift certificate, so the certificate alone
        // paid.
        assertTrue(texts.toString(), AppStart.<TextView>view(s, "payment_method_details").getText().toString().equals("Gift certificate"));
        // The confirmation offers a guest an e-mail box to create an account, and it must carry
        // its label as a hint.
        assertTrue("Email address".equals(String.valueOf(AppStart.<EditText>view(s, "tf_email").getHint())));
        s = tapView(s, "button_tablet_continue_shopping");
        // Continue shopping must land on the activity whose simple class name is HomeActivityKt.
        assertTrue(s.getClass().getName(), s.getClass().getSimpleName().equals("HomeActivityKt"));
    }

    /**
     * The restricted-item rule, on a tablet: an export-controlled item makes the review ask for
     * ITAR certification; the tablet's payment row shows her preferred card (the one Place order
     * charges) and changes it; Place order first asks whether to certify, the name is required, and
     * once certified the order is placed.
     */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void exportControlledItemAsksForItarCertification() throws Exception {
        // Two items, one of them export-controlled, so the review shows the ITAR certification
        // view.
        Activity s = signInAtCheckout(tapView(inTheCart(2, "NP1001-0", "EL1012-0"), "db_checkout"));
        // The certification view must be shown, not merely present in the layout.
        assertTrue(AppStart.texts(s).toString(), AppStart.view(s, "itarCertificationViewReviewCheckout").isShown());
        // Each row's Edit stands at the end of its heading's line; no steps bar, no stray instruction lines.
        assertTrue(AppStart.view(s, "tv_address_edit").getTop() == AppStart.view(s, "tv_shipping_address_header").getTop()
                && AppStart.view(s, "rl_edit_shipping_method").getTop() == AppStart.view(s, "tv_shipping_method_header").getTop());
        assertFalse(AppStart.texts(s).toString(), AppStart.texts(s).contains("Email") || AppStart.texts(s).contains("Add instructions"));
        // startsWith, because the payment line can carry more after the card's name.
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).stream().anyMatch(t -> t.startsWith("Visa (ending in 4242)")));
        // On a tablet she picks her other card from the review's payment row.
        s = tap(tapView(s, "cl_payment"), "Work Mastercard");
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).stream().anyMatch(t -> t.startsWith("MasterCard (ending in 5454)")));
        // The first Place order only asks whether to certify and does not place the order.
        s = tapView(s, "pb_place_order");
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains("Do you want to certify your order for export controlled items?"));

        // Certify opens the certification form. Its button, tapped with no name, shows "Required".
        s = tap(s, "Certify");
        s = tapView(s, "buttonItarCertificationViewCertify");
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains("Required"));
        type(s, "textFieldItarCertificationViewName", "Alice Jensen");
        // This click is not settled by tapView. settleShowing waits until the submitted message is
        // shown.
        AppStart.view(s, "buttonItarCertificationViewCertify").performClick();
        s = AppStart.settleShowing(s, 20_000, "Certification submitted");
        // The second Place order, after certification, places the order.
        s = tapView(s, "pb_place_order");

        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Thank you! Your order #\\S+ has been received.")) && !texts.contains("Email"));
    }

    /**
     * The cart's PayPal button asks the store for the PayPal page (the stand-in store opens a
     * token for the cart); PayPal's return link with that token, opened from outside the app, saves
     * PayPal as the cart's payment and shows the checkout's review step with it; the guest places the
     * order, and the confirmation's create-account e-mail box is labelled.
     */
    @Test
    public void payPalReturnLinkShowsThePayPalPayment() throws Exception {
        // A guest cart with two tents, with no sign-in.
        Activity s = twoTentsInTheCart();
        s = tapView(s, "iv_paypal");
        // Robolectric's web view loads nothing, but the shadow records the last URL it was told to
        // load, the PayPal page.
        String payPalPage = shadowOf((WebView) AppStart.view(s, "web_view")).getLastLoadedUrl();
        // The token that the server issued for this cart is read from the PayPal page URL's query.
        String token = Uri.parse(payPalPage).getQueryParameter("token");

        // Opens the return link from outside the app, as a browser returning from PayPal would,
        // carrying the same token.
        s = AppStart.follow(AppStart.link(SITE + "checkout/save?token=" + token), 30_000);

        List<String> texts = AppStart.texts(s);
        // The review shows PayPal as the payment, with its place-order wording.
        assertTrue(texts.toString(), texts.contains("PayPal") && texts.contains("Place your order using PayPal"));

        // PayPal handed the store its payer (e-mail and shipping address): the guest places the order.
        s = tapView(s, "pb_place_order");
        // The guest places the order with PayPal and no e-mail step, since the payer's details
        // came with the token.
        texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Your order #\\S+ has been received")));
        // As for any guest, the confirmation's create-account e-mail box carries its hint.
        assertTrue("Email address".equals(String.valueOf(AppStart.<EditText>view(s, "tf_email").getHint())));
    }

    /** A PayPal return link with a token the store refuses shows its message over the checkout's first step. */
    @Test
    public void refusedPayPalTokenShowsTheStoresMessage() throws Exception {
        // The cart is filled for the guest. Its returned activity is not needed, since the link
        // below opens the next screen.
        twoTentsInTheCart();
        // A token the server never issued for this cart.
        Activity s = AppStart.follow(AppStart.link(SITE + "checkout/save?token=EC-NOT-ISSUED"), 30_000);

        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("The PayPal token is not valid for this cart"));
        // The refusal leaves the checkout on its first step, the e-mail field.
        assertTrue(texts.toString(), AppStart.view(s, "tf_email").isShown());
    }

    /**
     * PayPal inside the app: a guest's cart's PayPal button opens the store's PayPal page in
     * the app's web view; its redirect back to the store (checkout/save), as the web view hands it
     * to its client, saves PayPal as the cart's payment and shows the review with it (not the
     * guest's e-mail step), where the order is placed. Robolectric's web view loads no page: the
     * test asks the stand-in's page for its redirect.
     */
    @Test
    public void payPalInTheAppShowsThePayPalPayment() throws Exception {
        // The PayPal button opens the web view inside the app.
        Activity s = tapView(twoTentsInTheCart(), "iv_paypal");
        WebView web = AppStart.view(s, "web_view");
        // Until its page loads, the PayPal page covers the cart and takes the touches.
        View payPal = (View) web.getParent();
        // The PayPal page must be opaque, clickable and as tall as its parent, so the cart beneath
        // neither shows nor takes touches while nothing has loaded.
        assertTrue("the cart shows through", payPal.isOpaque() && payPal.isClickable() && payPal.getHeight() == ((View) payPal.getParent()).getHeight());
        // Requests the URL the web view was told to load directly from the server.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the Location header of the first response can be read.
        page.setInstanceFollowRedirects(false);
        // That redirect target goes to the web view's client as if the page had navigated there,
        // letting the app handle the return to the store.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location"));
        // Handling the redirect saves PayPal as the cart's payment. The settle waits for the
        // review step.
        s = AppStart.settle(s, 20_000);

        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("PayPal") && texts.contains("Place your order using PayPal"));
        // The order is placed straight from the review, with no guest e-mail step in between.
        texts = AppStart.texts(tapView(s, "pb_place_order"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("Your order #\\S+ has been received")));
    }

    /** Two tents into the cart through the store's add-to-cart link, then the cart's checkout button. */
    static Activity twoTentsToCheckout() throws Exception {
        // The checkout button on the cart opens the checkout's first step.
        return tapView(twoTentsInTheCart(), "db_checkout");
    }

    static Activity twoTentsInTheCart() throws Exception {
        // Two variants, one each, so the cart must show 2 items.
        return inTheCart(2, "NP1001-0", "TW1002-1");
    }

    /** One of each item into the cart through the store's add-to-cart link; returns once the cart shows them. */
    static Activity inTheCart(int count, String... skus) throws Exception {
        // Builds a JSON array of cart lines, quantity 1 each. A comma is added only once the
        // builder holds more than "[". For A and B this gives
        // [{"Variant":"A","Quantity":1},{"Variant":"B","Quantity":1}].
        StringBuilder queue = new StringBuilder("[");
        for (String sku : skus) queue.append(queue.length() > 1 ? "," : "").append("{\"Variant\":\"").append(sku).append("\",\"Quantity\":1}");
        // The array is URL-encoded as UTF-8 into the cartQueue parameter and the link is followed
        // for up to 30 s.
        Activity s = AppStart.follow(AppStart.link(SITE + "add-to-cart?cartQueue=" + URLEncoder.encode(queue + "]", StandardCharsets.UTF_8)), 30_000);
        // Waits until the exact text "N items in your cart" is shown, so count must equal the
        // number of variants: 2 gives "2 items in your cart".
        return AppStart.settleShowing(s, 20_000, count + " items in your cart");
    }

    /** At the checkout's e-mail step: Alice signs in (merging the cart she built as a guest with her saved one); returns the review. */
    static Activity signInAtCheckout(Activity s) throws Exception {
        // An e-mail with an account makes Next ask for the password instead of moving to shipping.
        type(s, "tf_email", "alice@example.test");
        s = tapView(s, "ib_next");
        type(s, "password", "Passw0rd!");
        // "You already have an account" takes most of the screen's width (it was a word wide).
        assertTrue(AppStart.view(s, "password").getRootView().getWidth() > s.getWindow().getDecorView().getWidth() * 3 / 4);
        // Sign in settles on either the merge question or the review.
        s = tap(s, "Sign in");
        // Her own saved cart: the app asks whether to merge it with the one she built as a guest.
        return tapIfShown(s, "Merge carts");
    }

    static Activity tap(Activity s, String text) throws Exception {
        // Clicks the view showing text, then waits up to 20 s and returns the activity then shown.
        AppStart.click(s, text);
        return AppStart.settle(s, 20_000);
    }

    static Activity tapIfShown(Activity s, String text) throws Exception {
        // Taps only when the text is among the visible texts, otherwise returns s as it is.
        // Sign-in uses this because the merge question may not appear.
        return AppStart.texts(s).contains(text) ? tap(s, text) : s;
    }

    static Activity tapView(Activity s, String id) throws Exception {
        // performClick on the view with that id name, then settles.
        AppStart.view(s, id).performClick();
        return AppStart.settle(s, 20_000);
    }

    /** Taps the last shown view with that id: the step added on top of the earlier ones. */
    static Activity tapTopmost(Activity s, String id) throws Exception {
        // Turns the id name into a resource id in the app's package. If no view with that id is
        // shown, found is empty and get(-1) throws IndexOutOfBoundsException.
        int viewId = s.getResources().getIdentifier(id, "id", AppStart.PACKAGE);
        List<View> found = new java.util.ArrayList<>();
        collect(s.getWindow().getDecorView(), viewId, found);
        // The last match in depth-first order is the one added last, which is the step drawn on
        // top.
        found.get(found.size() - 1).performClick();
        return AppStart.settle(s, 20_000);
    }

    private static void collect(View v, int id, List<View> out) {
        // A hidden view ends the walk of its whole subtree, so hidden steps never count as
        // matches.
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Types into the field with that id (a text field view, or the first edit box inside it). */
    static void type(Activity s, String id, String text) {
        // The id may name an EditText or a group that wraps one.
        View v = AppStart.view(s, id);
        ((TextView) (v instanceof EditText ? v : firstEdit((ViewGroup) v))).setText(text);
        // Gives the field's listeners a pause to react before the next action.
        AppStart.pause();
    }

    /**
     * Depth-first search for the first EditText under g, in child order. It returns null when
     * there is none, and type then throws a NullPointerException on setText.
     */
    private static EditText firstEdit(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof EditText) return (EditText) c;
            if (c instanceof ViewGroup && firstEdit((ViewGroup) c) != null) return firstEdit((ViewGroup) c);
        }
        return null;
    }
}

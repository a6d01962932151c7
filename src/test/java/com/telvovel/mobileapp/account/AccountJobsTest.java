package com.telvovel.mobileapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.WhiteButton;
import com.app.telvovel.views.dropdown.ReasonsSpinnerView;

import com.telvovel.mobileapp.account.sections.AccountSteps;
import com.telvovel.start.AppStart;
import com.telvovel.start.SignIn;
import com.telvovel.stub.server.StoreServer;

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

/** The account home, order history, order details, cancellation, returns. */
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

    /**
     * The account home greets the customer and lists the sections of a verified account,
     * with those that the store's Remote Config switches on.
     */
    @Config(qualifiers = "w360dp-h1600dp")
    @Test
    public void accountHomeListsTheSections() throws Exception {
        Activity screen = alicesAccount();
        List<String> texts = AppStart.texts(screen);
        assertTrue(screen.getClass().getName(), screen.getClass().getName().endsWith(".AccountActivity"));
        assertTrue(texts.toString(), texts.contains("Hello, Alice!"));
        assertTrue(texts.toString(), texts.contains("Order history"));
        assertTrue(texts.toString(), texts.contains("Address book"));
        assertTrue(texts.toString(), texts.contains("Payment methods"));
        assertTrue(texts.toString(), texts.containsAll(List.of("Communication preferences", "Store bucks", "Wishlist",
                "Manage invites")));
    }

    /** Referrals: "Manage invites" lists the sent invitations and sends a new one. */
    @Config(qualifiers = "w360dp-h1600dp")
    @Test
    public void manageInvitesSendsAnInvitation() throws Exception {
        Activity screen = alicesAccount();
        AppStart.click(screen, "Manage invites");
        screen = AppStart.settle(screen, 20_000);
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Invitation history"));
        assertTrue(texts.toString(), texts.contains("Invitation email dora@example.test"));
        // The add row says what it does: it adds a second form, each with its Remove.
        AppStart.click(screen, "+ Add another invitation");
        assertEquals(2, AppStart.texts(screen).stream().filter("Remove"::equals).count());
        AppStart.click(screen, "Remove");
        // A malformed address is not sent: the field says what is wrong.
        AppStart.<EditText>view(screen, "invitationEmail").setText("hugo.berg@example");
        AppStart.click(screen, "Send invite");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Please enter a valid email address"));
        AppStart.<EditText>view(screen, "invitationEmail").setText("erin@example.test");
        AppStart.click(screen, "Send invite");
        screen = AppStart.settle(screen, 20_000);
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Your invitations were sent."));
    }

    /** The order history shows the newest order with its number, status and items. */
    @Test
    public void orderHistoryListsTheOrders() throws Exception {
        Activity screen = alicesAccount();
        AppStart.click(screen, "Order history");
        screen = AppStart.settle(screen, 20_000);
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("S100103"));
        assertTrue(texts.toString(), texts.contains("Processing"));
        assertTrue(texts.toString(), texts.contains("Greenrow Harvest Hand Rake - Green / Standard × 3"));
        assertTrue(texts.toString(), texts.contains("View details"));

        // "Import your existing orders": an added guest order's row asks for its ZIP code, under
        // labels that say so; part of the ZIP code is refused, the whole one imports the order.
        TextView link = AppStart.view(screen, "tv_import_orders");
        Spanned span = (Spanned) link.getText();
        span.getSpans(0, span.length(), ClickableSpan.class)[0].onClick(link);
        screen = AppStart.settle(screen, 10_000);
        AppStart.<EditText>view(screen, "tf_order_number").setText("S100107");
        AppStart.click(screen, "Add");
        texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Order number", "Zip code", "S100107")));
        assertEquals("Zip code", String.valueOf(AppStart.<EditText>view(screen, "awesome_edit").getHint()));
        for (String zip : new String[] {"7330", "73301"}) {
            AppStart.<EditText>view(screen, "awesome_edit").setText(zip);
            AppStart.click(screen, "Verify");
            screen = AppStart.settle(screen, 20_000);
            assertEquals(zip, zip.length() < 5, AppStart.texts(screen).contains("We could not verify this order."));
        }
        assertTrue(AppStart.texts(screen).toString(), !AppStart.texts(screen).contains("Verify"));
    }

    /**
     * The order history shows the replacement offered for an item of Carol's processing
     * order; Replace confirms it and the order now holds the replacement.
     */
    @Config(qualifiers = "w360dp-h1600dp")
    @Test
    public void acceptAReplacementOffer() throws Exception {
        Activity screen = carolsOrderHistory();
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Order #100105"));
        assertTrue(texts.toString(), texts.contains("Greenrow Harvest Hand Rake - Green / Ergonomic"));
        AppStart.click(screen, "Replace");
        screen = AppStart.settleShowing(screen, 20_000, "Your order was updated");
        texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Your order was updated"));
        assertTrue(texts.toString(), texts.contains("Greenrow Harvest Hand Rake - Green / Ergonomic × 2"));
    }

    /** An order's details on a phone show its item lines, its totals and the shipping address with its country. */
    @Config(qualifiers = "w360dp-h640dp")
    @Test
    public void orderDetailsShowTheTotals() throws Exception {
        Activity screen = alicesAccount();
        AppStart.click(screen, "Order history");
        screen = AppStart.settle(screen, 20_000);
        AppStart.click(screen, "View details");
        screen = AppStart.settle(screen, 20_000);
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Greenrow Harvest Hand Rake - Green / Standard"));
        assertTrue(texts.toString(), texts.contains("Grand Total:"));
        assertTrue(texts.toString(), texts.contains("$146.95"));
        assertTrue(texts.toString(), texts.contains("Shipping address"));
        String address = AppStart.<TextView>view(screen, "tv_order_shipped_summary").getText().toString();
        assertTrue(address, address.contains("Albany, NY, 12207\nUnited States\n5185550101"));
    }

    /**
     * The guest view: an order-status link shows a guest the order, e-mails its invoice,
     * and "Check a different order" with a ZIP code that isn't the order's says it isn't found.
     */
    @Test
    public void guestOrderViewEmailsTheInvoiceAndRefusesAWrongPair() throws Exception {
        Activity screen = AppStart.follow(AppStart.link(
                "https://www.examplestore.example/order-status?orderNumber=S100102&zipCode=12207"), 30_000);
        AppStart.click(screen, "Email me the invoice");
        screen = AppStart.settleShowing(screen, 20_000, "The invoice was sent to your email.");
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("The invoice was sent to your email."));
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Visit carrier website"));
        tapLink(screen, "Check a different order");
        screen = AppStart.settle(screen, 5_000);
        AppStart.<EditText>view(screen, "textFieldGuestCheckOrderStatusDialogNumberValue").setText("S100101");
        AppStart.<EditText>view(screen, "textFieldGuestCheckOrderStatusDialogZipCodeValue").setText("99999");
        AppStart.click(screen, "Check status");
        screen = AppStart.settleShowing(screen, 20_000, "We could not find an order with this number and ZIP code.");
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("We could not find an order with this number and ZIP code."));
        assertTrue(texts.toString(), texts.contains("S100102"));
    }

    /**
     * A signed-in customer's order-status link for her own order that asks for a state ID
     * only: her order's details show the warning that documents are needed.
     */
    @Test
    public void customerLinkAskingForAStateIdShowsTheDocumentsWarning() throws Exception {
        SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000), "alice@example.test", "Passw0rd!");
        Activity screen = AppStart.follow(AppStart.link("https://www.examplestore.example/order-status"
                + "?orderNumber=S100102&zipCode=12207&documentUploadsRequired=STATE_ID"), 30_000);
        AppStart.view(screen, "firearmOwnersIdWarningView");
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Attach documents"));
    }

    /**
     * On a processing order's item, the actions' "Cancel order" asks for a reason; with one
     * chosen, "Cancel items" cancels the order and confirms it; the order then charges nothing.
     */
    @Config(qualifiers = "w360dp-h1600dp")
    @Test
    public void cancelAProcessingOrder() throws Exception {
        Activity screen = orderDetails();
        AppStart.view(screen, "v_arrow_overlay").performClick();
        screen = AppStart.settle(screen, 20_000);
        AppStart.click(screen, "Cancel order");
        screen = AppStart.settle(screen, 20_000);
        ((ReasonsSpinnerView) AppStart.view(screen, "reasons_spinner_view")).selectItem(4);
        screen = AppStart.settle(screen, 5_000);
        AppStart.click(screen, "Cancel items");
        screen = AppStart.settle(screen, 20_000);
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Your cancellation request is confirmed"));
        assertTrue(texts.toString(), texts.contains("1 item of order #S100103 have been cancelled."));
        // Opened again, the cancelled order charges nothing: no tax is left on it.
        AppStart.click(screen, "View order status");
        assertEquals(List.of("Subtotal:", "$0.00", "Shipping:", "Free", "Grand Total:", "$0.00"), totalsOfTheFirstOrder());
    }

    /**
     * Some items, on a phone: Carol's order holds two rakes and a bottle; "Cancel order"
     * lists both lines with their quantity and SKU, Back, and Next below them; with the bottle left
     * out, the rakes are cancelled and the order's totals drop their price and their tax, and the
     * rakes' replacement offer goes with them.
     */
    @Config(qualifiers = "w360dp-h640dp")
    @Test
    public void cancelSomeItemsOfAnOrder() throws Exception {
        Activity screen = carolsOrderHistory();
        scrollTo(screen, AppStart.view(screen, "rv_order_list"), "View details");
        AppStart.click(screen, "View details");
        screen = AppStart.settle(screen, 20_000);
        AppStart.view(screen, "v_arrow_overlay").performClick();
        screen = AppStart.settle(screen, 20_000);
        AppStart.click(screen, "Cancel order");
        screen = AppStart.settle(screen, 20_000);
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Qty: 2", "SKU: GR1040-0", "Qty: 1", "SKU: BF1021-0", "Back")));
        RecyclerView items = AppStart.view(screen, "rv_items_to_cancel");
        ((CompoundButton) items.getChildAt(1).findViewById(R.id.cb_order_item)).setChecked(false);
        tapShown(screen, "btn_next");
        screen = AppStart.settle(screen, 20_000);
        ((ReasonsSpinnerView) AppStart.view(screen, "reasons_spinner_view")).selectItem(4);
        screen = AppStart.settle(screen, 5_000);
        AppStart.click(screen, "Cancel items");
        screen = AppStart.settle(screen, 20_000);
        texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Your cancellation request is confirmed"));
        AppStart.click(screen, "View order status");
        assertEquals(List.of("Subtotal:", "$14.99", "Shipping:", "Free", "Sales Tax:", "$0.94", "Grand Total:", "$15.93"),
                totalsOfTheFirstOrder());
        texts = AppStart.texts(AppStart.follow(AppStart.link("https://www.examplestore.example/account/orders"), 30_000));
        assertTrue(texts.toString(), texts.contains("S100105") && !texts.contains("Order #100105"));
    }

    /** No reason chosen: nothing is sent and the dialog asks for a reason. */
    @Config(qualifiers = "w360dp-h1600dp")
    @Test
    public void cancellingWithoutAReasonAsksForOne() throws Exception {
        Activity screen = orderDetails();
        AppStart.view(screen, "v_arrow_overlay").performClick();
        screen = AppStart.settle(screen, 20_000);
        AppStart.click(screen, "Cancel order");
        screen = AppStart.settle(screen, 20_000);
        AppStart.click(screen, "Cancel items");
        screen = AppStart.settle(screen, 5_000);
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Cancel items"));
        assertTrue(texts.toString(), !texts.contains("1 item of order #S100103 have been cancelled."));
    }

    /**
     * On a phone: the drawer's "Return an order" lists Carol's orders; the three items of
     * the delivered one are chosen and given a reason. A returned item's actions in the order's
     * details then show the return's status. Each step lays its buttons out below its whole list.
     */
    @Config(qualifiers = "w360dp-h640dp")
    @Test
    public void returnTheItemsOfADeliveredOrder() throws Exception {
        Activity screen = SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000),
                "carol@example.test", "Carol2024");
        Activity home = screen;
        SignIn.openDrawer(screen);
        scrollTo(screen, ((ViewGroup) AppStart.view(screen, "activityMenu")).getChildAt(0), "Return an order");
        AppStart.click(screen, "Return an order");
        screen = AppStart.settle(screen, 20_000);
        Spinner orders = AppStart.view(screen, "orders");
        orders.setSelection(orders.getAdapter().getCount() - 1);
        screen = AppStart.settle(screen, 5_000);
        AppStart.view(screen, "nextButton").performClick();
        screen = AppStart.settle(screen, 20_000);
        RecyclerView items = AppStart.view(screen, "rv_items_to_return");
        assertEquals("Back", AppStart.<TextView>view(screen, "tv_back").getText().toString());
        assertLink(AppStart.view(screen, "tv_back"));
        for (int i = 0; i < 3; i++) ((CompoundButton) items.getChildAt(i).findViewById(R.id.cb_order_item)).setChecked(true);
        tapShown(screen, "btn_next");
        screen = AppStart.settle(screen, 20_000);
        // "Item is defective or damaged" needs an additional comment, so Next waits for one;
        // "Received the wrong item" needs none.
        RecyclerView reasons = AppStart.view(screen, "rvItems");
        assertEquals(3, reasons.getChildCount());
        // Next with no reason: each line's box takes its message.
        tapShown(screen, "btnNext");
        screen = AppStart.settle(screen, 5_000);
        Spinner first = reasons.getChildAt(0).findViewById(R.id.reasons_spinner_view);
        assertEquals("Please select a return reason.", String.valueOf(((TextView) first.getSelectedView()).getError()));
        for (int i = 0; i < 3; i++) ((ReasonsSpinnerView) reasons.getChildAt(i).findViewById(R.id.reasons_spinner_view)).selectItem(2);
        screen = AppStart.settle(screen, 5_000);
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Received the wrong item"));
        tapShown(screen, "btnNext");
        screen = AppStart.settle(screen, 20_000);
        // Each step is added over the one before and covers it: a tap below the return methods opens
        // no comment of the reasons underneath, and no step shows the one below through.
        AccountSteps.touch(AppStart.view(screen, "additionalComment"));
        assertTrue(AppStart.texts(screen).toString(), !AppStart.texts(screen).contains("Done"));
        ViewGroup steps = AppStart.view(screen, "activityContent");
        for (int i = 0; i < steps.getChildCount(); i++) assertTrue("step " + i + " shows through", steps.getChildAt(i).isOpaque());
        assertLink(steps.getChildAt(steps.getChildCount() - 1).findViewById(R.id.tv_back));
        RadioGroup methods = AppStart.view(screen, "rg_return_methods");
        ((CompoundButton) methods.getChildAt(0)).setChecked(true);
        AppStart.view(screen, "btn_submit").performClick();
        screen = AppStart.settle(screen, 20_000);
        texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Your return has started successfully."));
        assertTrue(AppStart.view(screen, "wb_print_label") instanceof WhiteButton);
        assertLink(AppStart.view(screen, "tv_see_detailed_instructions"));
        assertLink(AppStart.view(screen, "tv_back"));
        assertResendRefuses(screen, "frank.at.example");

        // The return's status, from the returned item's actions in the order's details.
        AppStart.view(screen, "tv_back").performClick();
        screen = AppStart.settle(home, 20_000);
        SignIn.openDrawer(screen);
        AppStart.click(screen, "Order history");
        screen = AppStart.settle(screen, 20_000);
        scrollTo(screen, AppStart.view(screen, "rv_order_list"), "S100106");
        clickNear(screen, "S100106", "View details");
        screen = AppStart.settle(screen, 20_000);
        AppStart.view(screen, "v_arrow_overlay").performClick();
        screen = AppStart.settle(screen, 20_000);
        AppStart.click(screen, "View return status");
        screen = AppStart.settle(screen, 20_000);
        texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Return Status: approved"));
        assertLink(AppStart.view(screen, "tv_back"));
        // The returned items, with the quantity the return took, above the page's buttons.
        assertEquals(texts.toString(), 3, texts.stream().filter(t -> t.startsWith("Quantity: ")).count());
        for (String button : List.of("wb_reprint_label", "tv_see_detailed_instructions", "tf_email", "pb_resend_email")) {
            assertTrue(button, AppStart.view(screen, button).getHeight() > 0);
        }
        assertResendRefuses(screen, "hugo.berg@example");
    }

    /**
     * For a guest, the whole package: Bob's delivered order (one item) is returned from the
     * store's returns link by its number and ZIP code; its order status keeps the package's tracking.
     * Alice's delivered order, looked up first, marks its final-sale tent as not returnable.
     */
    @Config(qualifiers = "w360dp-h1600dp")
    @Test
    public void guestReturnsAWholePackageThatKeepsItsTracking() throws Exception {
        List<String> texts = AppStart.texts(returnsOf("S100101", "12207"));
        assertTrue(texts.toString(), texts.contains("Final sale or already returned"));
        Activity screen = returnTheItem(returnsOf("S100104", "92101"), 0);
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Your return has started successfully."));
        screen = AppStart.follow(AppStart.link(
                "https://www.examplestore.example/order-status?orderNumber=S100104&zipCode=92101"), 30_000);
        texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Visit carrier website"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("tracking number")));
    }

    /** The returnable items of an order, looked up by its number and ZIP code from the store's returns link. */
    private static Activity returnsOf(String number, String zip) throws Exception {
        Activity screen = AppStart.follow(AppStart.link("https://www.examplestore.example/rma"), 30_000);
        AppStart.<EditText>view(screen, "tfOrderNumber").setText(number);
        AppStart.<EditText>view(screen, "tfZipCode").setText(zip);
        AppStart.view(screen, "nextButton").performClick();
        return AppStart.settle(screen, 20_000);
    }

    /**
     * On the returnable order's items: chooses the item in that row, "Received the wrong item" (which
     * needs no comment, as "Item is defective or damaged" does) and the first return method, and submits.
     */
    private static Activity returnTheItem(Activity screen, int row) throws Exception {
        RecyclerView items = AppStart.view(screen, "rv_items_to_return");
        ((CompoundButton) items.getChildAt(row).findViewById(R.id.cb_order_item)).setChecked(true);
        AppStart.view(screen, "btn_next").performClick();
        screen = AppStart.settle(screen, 20_000);
        ((ReasonsSpinnerView) AppStart.view(screen, "reasons_spinner_view")).selectItem(2);
        screen = AppStart.settle(screen, 5_000);
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Received the wrong item"));
        AppStart.view(screen, "btnNext").performClick();
        screen = AppStart.settle(screen, 20_000);
        RadioGroup methods = AppStart.view(screen, "rg_return_methods");
        ((CompoundButton) methods.getChildAt(0)).setChecked(true);
        AppStart.view(screen, "btn_submit").performClick();
        return AppStart.settle(screen, 20_000);
    }

    /** A return's "Resend email" with a malformed address sends nothing: the field says what is wrong. */
    private static void assertResendRefuses(Activity screen, String address) {
        AppStart.<EditText>view(screen, "tf_email").setText(address);
        AppStart.click(screen, "Resend email");
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Please enter a valid email address"));
    }

    /** A text link: drawn in the text links' colour, as cancelling's Back. */
    private static void assertLink(TextView link) {
        assertEquals(link.getText().toString(), link.getContext().getColor(R.color.hyper_link), link.getCurrentTextColor());
    }

    /** Taps the view with that id once it is laid out with a height, as a finger needs. */
    private static void tapShown(Activity screen, String idName) {
        View view = AppStart.view(screen, idName);
        assertTrue(idName + " is 0 px high", view.getHeight() > 0);
        view.performClick();
    }

    /** Scrolls the list, as a user does (a phone lays out only the rows that fit), until the text shows. */
    private static void scrollTo(Activity screen, View list, String text) {
        RecyclerView rows = (RecyclerView) list;
        for (int i = 0; i < rows.getAdapter().getItemCount() && !AppStart.texts(screen).contains(text); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** The money lines of the first order's details, opened again from the order history's link. */
    private static List<String> totalsOfTheFirstOrder() throws Exception {
        Activity screen = AppStart.follow(AppStart.link("https://www.examplestore.example/account/orders"), 30_000);
        scrollTo(screen, AppStart.view(screen, "rv_order_list"), "View details");
        AppStart.click(screen, "View details");
        List<String> texts = AppStart.texts(AppStart.settle(screen, 20_000));
        return texts.subList(texts.indexOf("Subtotal:"), texts.indexOf("Order information"));
    }

    /** Taps the link (a clickable span) in the shown text that contains the given words. */
    private static void tapLink(Activity screen, String words) {
        for (View view : views(screen.getWindow().getDecorView(), new ArrayList<>())) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText() instanceof Spanned
                    && ((TextView) view).getText().toString().contains(words)) {
                Spanned text = (Spanned) ((TextView) view).getText();
                text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
                return;
            }
        }
        throw new AssertionError("No link " + words);
    }

    /** Clicks the shown view with that id name or text inside the smallest group that shows the anchor text. */
    private static void clickNear(Activity screen, String anchor, String idOrText) {
        View found = null;
        int size = Integer.MAX_VALUE;
        for (View group : views(screen.getWindow().getDecorView(), new ArrayList<>())) {
            List<View> inside = views(group, new ArrayList<>());
            if (!(group instanceof ViewGroup) || inside.size() >= size || inside.stream().noneMatch(v -> shows(v, anchor))) continue;
            for (View view : inside) {
                if (view.isShown() && (shows(view, idOrText) || (view.getId() > 0
                        && view.getResources().getResourceEntryName(view.getId()).equals(idOrText)))) {
                    found = view;
                    size = inside.size();
                }
            }
        }
        if (found == null) throw new AssertionError("No " + idOrText + " by " + anchor);
        found.performClick();
    }

    private static boolean shows(View view, String text) {
        return view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text);
    }

    private static List<View> views(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Carol signed in, on her account's order history. */
    private static Activity carolsOrderHistory() throws Exception {
        Activity screen = SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000),
                "carol@example.test", "Carol2024");
        SignIn.openDrawer(screen);
        AppStart.click(screen, "Hi, Carol Nguyen");
        screen = AppStart.settle(screen, 20_000);
        AppStart.click(screen, "Order history");
        return AppStart.settle(screen, 20_000);
    }

    /** Alice's newest order's details, from the drawer's "Cancel order" (its order history). */
    private Activity orderDetails() throws Exception {
        Activity screen = SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000),
                "alice@example.test", "Passw0rd!");
        SignIn.openDrawer(screen);
        AppStart.click(screen, "Cancel order");
        screen = AppStart.settle(screen, 20_000);
        AppStart.click(screen, "View details");
        return AppStart.settle(screen, 20_000);
    }
}

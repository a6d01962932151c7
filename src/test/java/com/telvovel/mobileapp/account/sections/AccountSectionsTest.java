package com.telvovel.mobileapp.account.sections;

import static com.telvovel.mobileapp.account.sections.AccountSteps.aliceOpens;
import static com.telvovel.mobileapp.account.sections.AccountSteps.press;
import static com.telvovel.mobileapp.account.sections.AccountSteps.tap;
import static com.telvovel.mobileapp.account.sections.AccountSteps.type;
import static com.telvovel.mobileapp.account.sections.AccountSteps.typeCabinAddress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.app.telvovel.views.dropdown.DropDownView;
import com.telvovel.mobileapp.account.wishlist.span.BaselineImageSpan;
import com.telvovel.start.AppStart;
import com.telvovel.start.SignIn;
import com.telvovel.stub.server.StoreServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/** The account sections, each reached from the program's start against the stand-in store. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h2400dp")
public class AccountSectionsTest {

    private StoreServer server;

    @Before
    public void serve() throws Exception {
        server = AppStart.serveAndPointAppAt();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void assertShows(Activity screen, String... texts) {
        List<String> shown = AppStart.texts(screen);
        for (String text : texts) {
            assertTrue(text + " not in " + shown, shown.stream().anyMatch(s -> s.contains(text)));
        }
    }

    /** Alice's wishlist lists her items; one goes to the cart; removing one offers Undo, which restores it; Share shows her list's link. */
    @Test
    public void wishlistListsRemovesAndShares() throws Exception {
        Activity s = aliceOpens("account/wishlist");
        assertShows(s, "Alice's Wishlist - 3 products", "Trailwise Ridge Tunnel Tent - Forest Green / 2-Person",
                "Trailwise Trek Pack 30L - Charcoal / S/M");
        s = press(s, "add_to_cart", 1, "Item added to cart", "View your cart (1)");
        assertShows(s, "Item added to cart", "View your cart (1)");
        s = tap(s, "Continue shopping");
        AppStart.view(s, "button_remove").performClick();
        s = AppStart.settle(s, 20_000);
        assertShows(s, "Forest Green / 2-Person has been removed from the list.", "Undo");
        s = tap(s, "Undo");
        assertFalse(AppStart.texts(s).stream().anyMatch(t -> t.contains("has been removed")));
        assertEquals(3, AccountSteps.views(s, "button_remove").size());
        s = tap(s, "OK");
        // The icon takes the space before "Public"; the drawable sized for the line is the one drawn.
        TextView share = AppStart.view(s, "tv_share");
        Spanned label = (Spanned) share.getText();
        BaselineImageSpan icon = label.getSpans(0, label.length(), BaselineImageSpan.class)[0];
        assertEquals(' ', label.charAt(label.getSpanStart(icon)));
        assertSame(icon.getDrawable(), icon.getDrawable());
        s = tap(s, "Share ( Public)");
        assertShows(s, "Share your wishlist", "wishlist/alice-c0a8");
    }

    /** Clearing every item, one after another, leaves the empty wishlist's message. */
    @Test
    public void clearingEveryItemShowsTheEmptyWishlist() throws Exception {
        Activity s = aliceOpens("account/wishlist");
        for (int i = 0; i < 3; i++) {
            s = press(s, "button_remove", 0, "has been removed from the list.");
            s = press(s, "clear", 0);
        }
        assertShows(s, "Your wishlist is empty");
    }

    /** On a tablet (a tall one, where the three rows fit): a shared wishlist link opens the owner's list without signing in; its Share offers the link alone. */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h1600dp")
    public void sharedWishlistLink() throws Exception {
        Activity s = AppStart.follow(AppStart.link(AccountSteps.STORE + "wishlist/alice-c0a8"), 30_000);
        assertShows(s, "Alice Jensen's wishlist - 3 products", "Forest Green / 2-Person", "Add to cart");
        // A tablet's list has no footer: its last row follows the others (it stood at the screen's bottom).
        AccountSteps.assertLastRowFollows(s, "rv_wishlist");
        s = tap(s, "Share ( Public)");
        assertShows(s, "Share your wishlist", "wishlist/alice-c0a8");
        assertFalse(AppStart.texts(s).toString(), AppStart.texts(s).contains("Make my wishlist public"));
    }

    /** On a tablet (a tall one, where the two addresses fit): the address book lists Alice's addresses; a new one is added through the form. */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h1600dp")
    public void addressBookAddsAnAddress() throws Exception {
        Activity s = aliceOpens("account/address-book");
        assertShows(s, "12 Orchard Lane", "400 State St");
        s = tap(s, "+ Add a new address");
        typeCabinAddress(s);
        s = tap(s, "Save address");
        assertShows(s, "5 Pine Road", "Lake Placid, NY 12946", "12 Orchard Lane", "400 State St");
        // Deleting one: the list that comes back still names each address's country.
        int cabin = AppStart.texts(s).stream().filter(t -> t.startsWith("Alice Jensen")).toList()
                .indexOf(AppStart.texts(s).stream().filter(t -> t.contains("5 Pine Road")).findFirst().get());
        s = press(s, "delete", cabin);
        s = tap(s, "Delete");
        assertFalse(AppStart.texts(s).stream().anyMatch(t -> t.contains("5 Pine Road")));
        assertTrue(AppStart.texts(s).stream().filter(t -> t.startsWith("Alice Jensen")).allMatch(t -> t.contains("United States")));
        AccountSteps.assertLastRowFollows(s, "rv_address_book");
    }

    /** An address's form, turned (made again from its saved state), still edits that address: saving renames it and adds none. */
    @Test
    public void addressFormStillEditsItsAddressWhenTurned() throws Exception {
        Activity s = aliceOpens("account/address-book");
        ActivityController<? extends Activity> page = Robolectric.buildActivity(s.getClass(), s.getIntent()).setup();
        press(AppStart.settle(page.get(), 20_000), "edit", 0);
        page.recreate();
        s = AppStart.settle(page.get(), 20_000);
        assertShows(s, "Edit address");
        type(s, "tf_nick_name", "Farmhouse");
        tap(s, "Save address");
        s = AppStart.follow(AppStart.link(AccountSteps.STORE + "account/address-book"), 30_000);
        assertShows(s, "Farmhouse");
        assertEquals(2, AppStart.texts(s).stream().filter(t -> t.startsWith("Alice Jensen")).count());
    }

    /** Turned (made again from its saved state) while it asks "Delete address", its Delete still deletes the address. */
    @Test
    public void deletingAnAddressStillDeletesItWhenTurned() throws Exception {
        Activity book = aliceOpens("account/address-book");
        ActivityController<? extends Activity> page = Robolectric.buildActivity(book.getClass(), book.getIntent()).setup();
        press(AppStart.settle(page.get(), 20_000), "delete", 0, "Delete address");
        page.recreate();
        Activity s = tap(AppStart.settle(page.get(), 20_000), "Delete");
        assertEquals(1, AccountSteps.views(s, "delete").size());
    }

    /** Error path: the form without a street is not sent; the field says why. */
    @Test
    public void addressWithoutStreetIsNotSaved() throws Exception {
        Activity s = aliceOpens("account/address-book");
        s = tap(s, "+ Add a new address");
        type(s, "tf_first_name", "Alice");
        s = tap(s, "Save address");
        // The form stays open, the empty required fields say so, and the list holds no new address.
        assertShows(s, "Add a new address", "Address *", "Required", "Save address");
        assertEquals(2, AppStart.texts(s).stream().filter(t -> t.startsWith("Alice Jensen")).count());
    }

    /** On a tablet: the payment methods list Alice's cards; a card's name is changed. */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void paymentMethods() throws Exception {
        Activity s = aliceOpens("account");
        s = tap(s, "Payment methods");
        assertShows(s, "Personal Visa", "Work Mastercard");
        AppStart.view(s, "edit").performClick();
        s = AppStart.settle(s, 20_000);
        type(s, "tf_alias", "Travel Visa");
        AppStart.view(s, "tv_add_card").performClick();
        s = AppStart.settle(s, 20_000);
        assertShows(s, "Travel Visa", "Work Mastercard");
        // The second card becomes the preferred one; the first is deleted.
        s = press(s, "one_star", 1);
        assertTrue(AccountSteps.views(s, "one_star").get(1).isSelected());
        assertFalse(AccountSteps.views(s, "one_star").get(0).isSelected());
        s = press(s, "delete", 0);
        assertShows(s, "Delete this payment method?");
        s = tap(s, "Delete");
        assertFalse(AppStart.texts(s).contains("Travel Visa"));
        assertShows(s, "Work Mastercard");
        AccountSteps.assertLastRowFollows(s, "rv_payment_methods");
    }

    /** A card's billing address changed to a new one typed in its form: the card is updated with it. */
    @Test
    public void cardTakesANewBillingAddress() throws Exception {
        Activity s = aliceOpens("account");
        s = tap(s, "Payment methods");
        AppStart.view(s, "edit").performClick();
        s = AppStart.settle(s, 20_000);
        // The address picker's last row is "Add new address…".
        s = tap(s, "Home");
        NumberPicker rows = AppStart.view(s, "np_picker");
        rows.setValue(rows.getMaxValue());
        AppStart.view(s, "pb_ok").performClick();
        s = AppStart.settle(s, 20_000);
        typeCabinAddress(s);
        AppStart.view(s, "tv_add_card").performClick();
        s = AppStart.settle(s, 20_000);
        // The form has closed: the address shown is the card's, in the list.
        assertFalse(AppStart.texts(s).toString(), AppStart.texts(s).contains("Edit payment method"));
        assertShows(s, "Personal Visa", "5 Pine Road");
    }

    /** Drop-in: the card form hands over to Braintree's stand-in, which cancels; no card, no save. */
    @Test
    public void newCardNeedsAPaymentMethod() throws Exception {
        Activity s = aliceOpens("account");
        s = tap(s, "Payment methods");
        s = tap(s, "+ Add a new payment method");
        AppStart.view(s, "tv_add_new_card").performClick();
        s = AppStart.settle(s, 20_000);
        AppStart.view(s, "tv_add_card").performClick();
        s = AppStart.settle(s, 10_000);
        assertShows(s, "Add a new card", "Please provide a payment method");
    }

    /** Store credit history. */
    @Test
    public void storeCredit() throws Exception {
        Activity s = aliceOpens("account/credits");
        assertShows(s, "Current store credit: $25.00", "+$25.00", "Refund issued as store credit");
    }

    /** On a tablet, an empty history: Carol's store credit shows its heading at the top (it stood at the screen's bottom). */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void emptyStoreCredit() throws Exception {
        SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000), "carol@example.test", "Carol2024");
        Activity s = AppStart.follow(AppStart.link(AccountSteps.STORE + "account/credits"), 30_000);
        assertShows(s, "Current store credit: $0.00");
        AccountSteps.assertLastRowFollows(s, "rv_store_credit_history");
    }

    /** Promo credit history. */
    @Test
    public void promoCredit() throws Exception {
        Activity s = aliceOpens("account/promo-credits");
        assertShows(s, "You currently have $10.00 in promo credits", "+$10.00", "Welcome bonus");
    }

    /** Gift certificates, on a tablet: Alice's is listed, a code is added, the rows follow one another. */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void giftCertificates() throws Exception {
        Activity s = aliceOpens("account");
        s = tap(s, "Gift certificates");
        type(s, "ev_code", "@GIFTCARDALPHA00100");
        s = tap(s, "Add");
        assertShows(s, "@GIFTCARDALPHA00100", "$100.00", "@GIFTCARDBRAVO00025", "$25.00");
        // The second certificate's row is just under the first (it stood at the bottom of the screen).
        List<View> deletes = AccountSteps.views(s, "iv_delete");
        int[] first = new int[2], second = new int[2];
        deletes.get(0).getLocationInWindow(first);
        deletes.get(1).getLocationInWindow(second);
        assertTrue(second[1] - first[1] + " px", second[1] - first[1] < 2 * ((View) deletes.get(0).getParent().getParent()).getHeight());
        s = press(s, "iv_delete", AppStart.texts(s).indexOf("@GIFTCARDBRAVO00025") < AppStart.texts(s).indexOf("@GIFTCARDALPHA00100") ? 0 : 1);
        assertShows(s, "Remove gift certificate @GIFTCARDBRAVO00025?");
        // The confirmation takes most of the screen's width (it was as wide as its title).
        assertTrue(AppStart.view(s, "confirm").getRootView().getWidth() > s.getWindow().getDecorView().getWidth() * 3 / 4);
        s = tap(s, "Delete");
        assertShows(s, "@GIFTCARDALPHA00100");
        assertFalse(AppStart.texts(s).contains("@GIFTCARDBRAVO00025"));
    }

    /** Error path: an unknown code. */
    @Test
    public void unknownGiftCertificate() throws Exception {
        Activity s = aliceOpens("account");
        s = tap(s, "Gift certificates");
        type(s, "ev_code", "GC-NOPE-1");
        s = tap(s, "Add");
        assertShows(s, "No gift certificate has the code GC-NOPE-1");
    }

    /** My reviews, on a tablet. */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void myReviews() throws Exception {
        Activity s = aliceOpens("account/reviews");
        assertShows(s, "Showing 1-1 of 1 reviews", "NorthPeak Summit Dome Tent", "Stood up to a windy night", "Approved");
        AccountSteps.assertLastRowFollows(s, "rv_my_reviews");
    }

    /** The customer's communication preferences, with the personal coupon; a section opens. */
    @Test
    public void communicationPreferences() throws Exception {
        Activity s = aliceOpens("account/communication-preferences");
        assertShows(s, "TAKE20", "$20 OFF", "Notifications", "Promotional e-mails", "Interests and discoveries",
                "Turn off push notifications");
        s = tap(s, "Turn off push notifications");
        assertShows(s, "Turn on push notifications");
        s = tap(s, "Promotional e-mails");
        assertShows(s, "Choose what we send to alice@example.test", "Deals", "New arrivals");
        // Tapping the box itself (not the row's text) turns Deals off, and it stays off when reopened.
        AccountSteps.touch(AppStart.view(s, "cb_notification_enabled"));
        s = AppStart.settle(s, 20_000);
        assertFalse(AppStart.<CompoundButton>view(s, "cb_notification_enabled").isChecked());
        s = AppStart.follow(AppStart.link(AccountSteps.STORE + "account/communication-preferences"), 30_000);
        s = tap(s, "Promotional e-mails");
        assertShows(s, "Deals");
        assertFalse(AppStart.<CompoundButton>view(s, "cb_notification_enabled").isChecked());
    }

    /** A device the store holds no push registration for is offered to turn push on. */
    @Test
    public void unregisteredDeviceOffersToTurnPushOn() throws Exception {
        Activity home = AppStart.follow(AppStart.launcher(), 30_000);
        SignIn.asCustomer(home, "alice@example.test", "Passw0rd!");
        // The device's token never reached the store (its first send failed).
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("PREF_TOKEN", "token-the-store-never-got").commit();
        Activity s = AppStart.follow(AppStart.link(AccountSteps.STORE + "account/communication-preferences"), 30_000);
        assertShows(s, "Notifications", "Turn on push notifications");
        List<String> shown = AppStart.texts(s);
        assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.contains("Turn off push notifications")));
    }

    /** A guest's preferences from the e-mail link (no sign-in). */
    @Test
    public void guestEmailLink() throws Exception {
        String sid = String.valueOf(Math.abs("c0a8-0001-alice".hashCode() % 1000000));
        String hash = Integer.toHexString("subscription:c0a8-0001-alice".hashCode());
        Activity s = AppStart.follow(AppStart.link(AccountSteps.STORE + "email/manage?_iv_sid=" + sid + "&_iv_hash=" + hash), 30_000);
        assertShows(s, "TAKE20", "Notifications", "Promotional e-mails",
                "Create an account to manage all your communication preferences.");
    }

    /** Account settings: the password is changed. */
    @Test
    public void accountSettingsChangePassword() throws Exception {
        Activity s = aliceOpens("account");
        s = tap(s, "Account settings");
        assertShows(s, "alice@example.test", "Your account is linked to Facebook");
        s = tap(s, "Change password");
        type(s, "password0", "Passw0rd!");
        type(s, "password1", "N3wPassw0rd");
        type(s, "password2", "N3wPassw0rd");
        s = tap(s, "Save");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertFalse(AppStart.texts(s).contains("Current password"));
        s = tap(s, "Change security question");
        AppStart.<DropDownView>view(s, "sec_question").setSelected(1);
        type(s, "sec_answer", "Rex");
        type(s, "password", "N3wPassw0rd");
        s = tap(s, "Save");
        assertShows(s, "What city were you born in?");
        s = tap(s, "Change email");
        type(s, "email", "carol.pecan@example");
        type(s, "password", "N3wPassw0rd");
        s = tap(s, "Save");
        // A malformed address is refused, as the app's other e-mail fields refuse one.
        assertShows(s, "Please enter a valid email address");
        type(s, "email", "alice.new@example.test");
        s = tap(s, "Save");
        assertShows(s, "Waiting for you to confirm alice.new@example.test", "Cancel email change");
        s = tap(s, "Unlink Facebook");
        s = tap(s, "Unlink");
        assertShows(s, "Your account is not linked to Facebook", "Link Facebook");
    }

    /** Error path: a wrong current password. */
    @Test
    public void wrongCurrentPassword() throws Exception {
        Activity s = aliceOpens("account");
        s = tap(s, "Account settings");
        s = tap(s, "Change password");
        type(s, "password0", "wrong-one");
        type(s, "password1", "N3wPassw0rd");
        type(s, "password2", "N3wPassw0rd");
        s = tap(s, "Save");
        assertShows(s, "The current password is not correct");
    }

    /** With the remote flag and fingerprint hardware the menu offers the setting; turning it back on asks for the password. */
    @Test
    public void fingerprintSetting() throws Exception {
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        Activity s = aliceOpens("account");
        s = tap(s, "Fingerprint authentication");
        assertShows(s, "Fingerprint sign in", "On", "Your fingerprint is not confirmed. Confirm fingerprint");
        s = tap(s, "On");
        assertShows(s, "Off");
        s = tap(s, "Off");
        assertShows(s, "Please confirm your identity", "alice@example.test");
    }

    /** About me: the profile shows, a nickname is saved and shown instead of the name, as it is on reopening. */
    @Test
    public void aboutMe() throws Exception {
        Activity s = aliceOpens("account/about-me");
        assertShows(s, "Alice", "Jensen", "April 12, 1988", "New York");
        type(s, "tf_nickname", "Trailblazer");
        AppStart.click(s, "Show my nickname instead of my name");
        s = tap(s, "Update", "Your information has been updated");
        assertShows(s, "Your information has been updated");
        s = AppStart.follow(AppStart.link(AccountSteps.STORE + "account/about-me"), 30_000);
        assertTrue(AppStart.<CompoundButton>view(s, "cb_nickname").isChecked());
    }

    /** West of Greenwich: the day that the birthday picker holds is the day shown once it is confirmed. */
    @Test
    public void aboutMeBirthdayIsThePickedDay() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Chicago"));
        try {
            Activity s = aliceOpens("account/about-me");
            AppStart.view(s, "tv_birthday").performClick();
            s = AppStart.settle(s, 5_000);
            Long day = (Long) ((com.google.android.material.datepicker.MaterialDatePicker<?>) ((androidx.fragment.app.FragmentActivity) s)
                    .getSupportFragmentManager().findFragmentByTag("MaterialDatePicker")).getSelection();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("MMMM d, yyyy", java.util.Locale.US);
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            s = tap(s, "OK");
            assertShows(s, format.format(new java.util.Date(day)));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Error path: Carol (no birthday on file) updates with no date picked and no first name; the form says why. */
    @Test
    public void aboutMeNeedsABirthdayAndAFirstName() throws Exception {
        SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000), "carol@example.test", "Carol2024");
        Activity s = AppStart.follow(AppStart.link(AccountSteps.STORE + "account/about-me"), 30_000);
        assertShows(s, "Nguyen", "MM/DD/YYYY");
        type(s, "tf_first_name", "");
        s = tap(s, "Update");
        assertShows(s, "Please enter a valid birth date", "Required");
        assertFalse(AppStart.texts(s).contains("Your information has been updated"));
    }
}

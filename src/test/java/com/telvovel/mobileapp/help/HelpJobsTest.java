/*
 * Drives the app's help, contact, bug-report, order-status, developer-screen and push-notification
 * flows from a link or the launcher. Each test works against a store server that is started before
 * it and stopped after it. Screens are reached and read through AppStart (follow, settle, click,
 * texts) and HelpSteps (rows, drawer, typed fields). Results are judged by the texts on screen,
 * the latest toast, the intents started and the notifications posted. One order-status test
 * replaces the class's tall-screen qualifier with a phone size. The developer test starts a second
 * server and stops the first before relaunching.
 */
package com.telvovel.mobileapp.help;

import static com.telvovel.mobileapp.help.HelpSteps.STORE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.telvovel.mobileapp.internal.notifications.TelvoVelFirebaseMessagingService;
import com.telvovel.opcart.android.developer.fragment.EndpointListFragment;
import com.telvovel.start.AppStart;
import com.telvovel.start.SignIn;
import com.telvovel.start.StandInNetwork;
import com.telvovel.stub.server.StoreServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The help jobs, each run from the program's start against the
 * stand-in store: the help center, contact us and the bug report, order status, the developer
 * screen's gate and the endpoint picked behind it, and a push notification opened. A tall phone,
 * so the help center's list shows every row.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "h1600dp")
public class HelpJobsTest {

    /**
     * Replaced before every test and stopped after it, so no state on the server carries from one
     * test to the next.
     */
    private StoreServer server;

    @Before
    public void serve() throws Exception {
        // Starts the store server and returns it, so stop() can shut down the same instance.
        server = AppStart.serveAndPointAppAt();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The help center's link shows its questions and topics; a topic opens to its pages, a page shows its text. */
    @Test
    public void helpCenterTopicOpensAPage() throws Exception {
        // The help-center link is followed from outside the app, so the whole start-up and routing
        // path runs before the help screen appears.
        Activity s = AppStart.follow(AppStart.link(STORE + "help-center"), 30_000);
        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.containsAll(List.of("Popular topics", "Common questions",
                "How do I track my order?", "Browse topics", "Orders", "Shipping", "Returns", "Account")));
        // A topic's own pages must not show until the topic is opened; this is what later proves
        // that tapping Returns loaded them.
        assertFalse(texts.toString(), texts.contains("How do I start a return?"));

        // The row's text is not the clickable part, so the tap goes to the topic row's background
        // view, found by walking up from the text.
        HelpSteps.tapRow(s, "Returns", "viewHelpCenterTopicItemBackground");
        s = AppStart.settle(s, 20_000);
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains("How do I start a return?"));

        // A subtopic row has its own background id, distinct from the topic row's.
        HelpSteps.tapRow(s, "How do I start a return?", "viewHelpCenterSubtopicItemBackground");
        s = AppStart.settle(s, 20_000);
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains("< Back to help center"));
        WebView page = AppStart.view(s, "webViewHelpCenterHtmlPage");
        // The page body is handed to the WebView as data with a base URL rather than loaded from a
        // URL, so the shadow's last loadDataWithBaseURL call holds the HTML to search.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("with your order number and e-mail or ZIP"));
    }

    /** Search: words that match show the pages found; words that match nothing say so. */
    @Test
    public void searchFindsPagesOrSaysNoResults() throws Exception {
        Activity s = AppStart.follow(AppStart.link(STORE + "help-center"), 30_000);
        // The search header is a compound view, so the editable field is its child with the id
        // name "text".
        EditText search = AppStart.<android.view.View>view(s, "opSearchViewHelpCenterSearchHeader")
                .findViewById(HelpSteps.id(s, "text"));
        typeKeys(search, "shipping");
        s = AppStart.settle(s, 20_000);
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).containsAll(
                List.of("What does shipping cost?", "How long does shipping take?")));

        // Clearing first means the second search is "snorkel" alone rather than "shippingsnorkel".
        search.setText("");
        typeKeys(search, "snorkel");
        s = AppStart.settle(s, 20_000);
        assertTrue(AppStart.texts(s).toString(),
                AppStart.texts(s).contains("No results. Try other words or browse the topics below."));
    }

    /** Types key by key, as the keyboard does (each key changes the text once). */
    private static void typeKeys(EditText field, String keys) {
        // append is called once per character, so "shipping" changes the text eight times, one
        // change per key.
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
    }

    /**
     * The help center's Contact us offers help ("want help"), whose Send us a message opens
     * the contact form that sends a question; the drawer's Bug report sends a report with a file.
     */
    @Test
    public void contactUsAndBugReportWithAttachment() throws Exception {
        Activity s = AppStart.follow(AppStart.link(STORE + "help-center"), 30_000);
        // Contact us is found by its label on the help-center screen itself, not through the
        // drawer.
        AppStart.click(s, "Contact us");
        // The help panel's hours, from the store's remote config.
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).containsAll(List.of("8 AM - 8 PM", "9 AM - 5 PM")));
        // The button is clicked by id name because it is found by id and not by its label.
        AppStart.view(s, "send_us_a_message").performClick();
        s = AppStart.settle(s, 20_000);
        Spinner topics = AppStart.view(s, "dd_topic");
        // Index 1 is the first real topic after whatever sits at index 0; the main looper is idled
        // so the selection listener runs before the check.
        topics.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Returns", topics.getSelectedItem());
        // The form's fields are the app's labelled edit views, so typing goes to their inner
        // EditText through HelpSteps.type.
        HelpSteps.type(s, "aev_message", "Can I return a tent I used once?");
        HelpSteps.type(s, "aev_name", "Dana Guest");
        HelpSteps.type(s, "aev_email", "dana@example.test");
        AppStart.click(s, "Send");
        s = AppStart.settle(s, 20_000);
        assertEquals("We received your message and will answer soon.", ShadowToast.getTextOfLatestToast());
        // The form's "Your message *" label is gone once the message is sent, so the form has been
        // left.
        assertFalse(AppStart.texts(s).contains("Your message *"));

        // The bug report is reached through the drawer, from whatever screen the contact form left
        // open.
        HelpSteps.tapMenu(s, "Bug report");
        HelpSteps.type(s, "msg", "The cart badge shows the wrong count");
        HelpSteps.type(s, "name", "Dana Guest");
        HelpSteps.type(s, "email", "dana@example.test");
        // A real temporary file gives the picker result a file URI whose name can be found on
        // screen afterwards.
        File screenshot = File.createTempFile("cart-badge", ".png");
        Files.write(screenshot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // READ_EXTERNAL_STORAGE is granted before the tap; the test then expects the tap to go
        // straight on to a chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppStart.click(s, "Attach a file");
        // The file picker (the system's chooser) answers with the picked file.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The next started activity must be a chooser, not a direct picker.
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // The chosen file's URI is fed back as an OK result for the chooser intent, and the looper
        // is idled so the screen shows the attachment.
        shadowOf(s).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(screenshot)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains(screenshot.getName()));
        AppStart.click(s, "Send");
        s = AppStart.settle(s, 20_000);
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast());
    }

    /** A guest who sends the contact form without a name is told what is missing. */
    @Test
    public void contactUsWithoutANameSaysItIsRequired() throws Exception {
        // This flow starts from the launcher, not from a help link, and reaches Contact us through
        // the drawer.
        Activity s = AppStart.follow(AppStart.launcher(), 30_000);
        HelpSteps.tapMenu(s, "Contact us");
        HelpSteps.type(s, "aev_message", "Where is my order?");
        AppStart.click(s, "Send");
        // Validation happens on the screen, so a shorter settle is given than for flows that wait
        // on the server.
        s = AppStart.settle(s, 5_000);
        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.containsAll(List.of("Your message *", "Name *", "This field is required.")));
        // No success toast may appear, so the form was not sent with the name missing.
        assertFalse(ShadowToast.showedToast("We received your message and will answer soon."));
    }

    /** On a phone, a guest checks an order by its number and ZIP code from the footer's Order status. */
    @Config(qualifiers = "w360dp-h640dp")
    @Test
    public void guestChecksOrderStatus() throws Exception {
        // At w360dp-h640dp the screen is short, which is what makes the following on-screen check
        // mean something.
        Activity s = AppStart.follow(AppStart.launcher(), 30_000);
        AppStart.click(s, "Order status");
        s = AppStart.settle(s, 20_000);
        AppStart.<EditText>view(s, "textFieldGuestCheckOrderStatusFragmentNumberValue").setText("S100102");
        AppStart.<EditText>view(s, "textFieldGuestCheckOrderStatusFragmentZipCodeValue").setText("12207");
        // The site-wide banner is a strip over the form: the form's button is on the screen.
        android.view.View check = AppStart.view(s, "buttonGuestCheckOrderStatusFragmentCheckStatus");
        // getLocationOnScreen fills at[0] with x and at[1] with y of the button's top-left corner.
        int[] at = new int[2];
        check.getLocationOnScreen(at);
        // The button's bottom edge must fit in the window: a top at 900 px with a height of 120 px
        // gives 1020, which passes only if the decor view is at least 1020 px tall.
        assertTrue(at[1] + " + " + check.getHeight(), at[1] + check.getHeight() <= s.getWindow().getDecorView().getHeight());
        AppStart.click(s, "Check status");
        s = AppStart.settle(s, 20_000);
        // The order's details: its number, state, tracking and item.
        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.containsAll(List.of("Check a different order", "Shipped",
                "Package 1: SHIPPED", "UPS tracking number: 1Z1001020042", "Copperleaf Morning Drip Coffee Maker - Silver / 4 Cup")));
        // No text reading "Error" may appear among the details.
        assertFalse(texts.toString(), texts.contains("Error"));
    }

    /** For a signed-in customer: the bare order-status link opens the order history. */
    @Test
    public void customerLinkOpensOrderHistory() throws Exception {
        // Signing in happens on the launcher screen first; the order-status link is then followed
        // as a new entry into the app.
        Activity s = SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000), "alice@example.test", "Passw0rd!");
        s = AppStart.follow(AppStart.link(STORE + "order-status"), 30_000);
        List<String> texts = AppStart.texts(s);
        // All three orders are listed with their numbers and states, so a signed-in customer gets
        // the history instead of the guest lookup form.
        assertTrue(texts.toString(), texts.containsAll(List.of("Order history", "S100103", "Status: Processing",
                "S100102", "Package 1: Shipped", "S100101", "Delivered")));
    }

    /** Error path: an order number with a ZIP code that isn't the order's (its first four digits) is not found. */
    @Test
    public void wrongZipCodeIsNotFound() throws Exception {
        // "1220" is the first four digits of "12207", the ZIP that found order S100102 in the
        // guest lookup; a near match still has to be refused.
        Activity s = AppStart.follow(AppStart.link(STORE + "order-status?orderNumber=S100102&zipCode=1220"), 30_000);
        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("We could not find an order with this number and ZIP code."));
    }

    /**
     * Ten taps on the drawer's version open the developer screen, whose gate refuses a wrong
     * password. Behind the gate (its endpoint list, as the screen shows it once access is granted)
     * an https endpoint is added and picked; the next launch loads the home screen from it.
     */
    @Test
    public void developerScreenSwitchesTheEndpoint() throws Exception {
        Activity s = AppStart.follow(AppStart.launcher(), 30_000);
        SignIn.openDrawer(s);
        // Ten clicks, tap 0 through 9, on the drawer's version row; the drawer stays open between
        // clicks.
        for (int tap = 0; tap < 10; tap++) {
            AppStart.click(s, "Version 2.4.9 (372)");
        }
        s = AppStart.settle(s, 20_000);
        // The class is checked by its name string rather than through a class reference.
        assertEquals("com.telvovel.opcart.android.developer.activity.DeveloperActivity", s.getClass().getName());
        EditText password = AppStart.view(s, "tv_password");
        password.setText("not-the-password");
        // The password is submitted through the keyboard's Go action rather than a button.
        password.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        s = AppStart.settle(s, 5_000);
        // Refused: the field is emptied and the gate stays; no endpoint list is shown.
        assertEquals("", password.getText().toString());
        assertTrue(password.isShown());
        // No fragment with the list's tag exists after the refusal, so the gate did not let the
        // wrong password through.
        assertEquals(null, ((FragmentActivity) s).getSupportFragmentManager()
                .findFragmentByTag("EndpointListFragment"));

        ((FragmentActivity) s).getSupportFragmentManager().beginTransaction().replace(
                s.getResources().getIdentifier("developer_container", "id", AppStart.PACKAGE),
                new EndpointListFragment(), EndpointListFragment.TAG).commitNow();
        // The endpoint list is committed by the test itself with commitNow into
        // developer_container, so it is attached at once and its buttons can be clicked right
        // away.
        AppStart.click(s, "New endpoint");
        AppStart.click(s, "Add");
        // The checks run in order: empty text first, then a non-https address, then a valid one;
        // each refusal is read from the latest toast.
        assertEquals("Unable to save empty text", ShadowToast.getTextOfLatestToast());
        AppStart.<EditText>view(s, "et_endpoint").setText("http://staging.example/");
        AppStart.click(s, "Add");
        assertEquals("Endpoint must start with https://", ShadowToast.getTextOfLatestToast());
        AppStart.<EditText>view(s, "et_endpoint").setText("https://staging.example/");
        AppStart.click(s, "Add");
        s = AppStart.settle(s, 5_000);
        AppStart.click(s, "https://staging.example/");
        // Picking an endpoint finishes the developer screen with RESULT_OK, handing the choice
        // back to its caller.
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());

        // The staging host answers from a second stand-in store (the device's https network); the
        // first one is stopped, so the home screen can come from nowhere else.
        StoreServer staging = StoreServer.start(0);
        StandInNetwork.route(staging.baseUrl());
        server.stop();
        s = AppStart.follow(AppStart.launcher(), 30_000);
        // The second server is stopped as soon as the launch has settled; the checks below read
        // only views already on screen.
        staging.stop();
        assertEquals("com.telvovel.mobileapp.home.activity.HomeActivityKt", s.getClass().getName());
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).containsAll(List.of("Tents", "Spring Sale")));
    }

    /** A push message delivered to the app's messaging service shows a notification; tapping it opens the link's screen. */
    @Test
    public void pushNotificationOpensItsScreen() throws Exception {
        AppStart.follow(AppStart.launcher(), 30_000);
        // The intent carries the messaging action plus title, body and url extras, the shape the
        // service is started with here.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "Questions about your order?")
                .putExtra("body", "Our help center has the answers")
                .putExtra("url", STORE + "help-center");
        // The service is created and given one start command, flags 0 and start id 1; the looper
        // is then idled so any work it posts runs before the notification check.
        Robolectric.buildService(TelvoVelFirebaseMessagingService.class, message).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted, so a message never produces duplicates.
        assertEquals(1, shown.size());
        assertEquals("Questions about your order?", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        // The notification's PendingIntent is unwrapped to the intent it holds, and that intent is
        // followed as a tap would start it.
        Activity s = AppStart.follow(shadowOf(shown.get(0).contentIntent).getSavedIntent(), 30_000);
        assertEquals("com.telvovel.mobileapp.helpcenter.activity.HelpCenterActivity", s.getClass().getName());
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains("Common questions"));
    }
}

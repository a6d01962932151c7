/*
 * Drives the app's sign-in, sign-out, registration, e-mail confirmation and password-reset screens
 * under Robolectric, against a StoreServer that each test starts in serve() and stops in stop().
 * Every test begins at the launcher or at a store link, acts on views found by their id or shown
 * text, and waits with AppStart.settle or settleShowing before it reads the screen again. The mail
 * tests tee System.out into a buffer while one step runs, then cut the mailed token out of it with
 * a regex and follow the matching link. The cart tests build add-to-cart links whose cartQueue
 * parameter is URL-encoded JSON.
 */
package com.telvovel.mobileapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.telvovel.start.AppStart;
import com.telvovel.start.SignIn;
import com.telvovel.start.StandInNetwork;
import com.telvovel.start.TaskStackShadow;
import com.telvovel.stub.server.StoreServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** Log in and out, create an account, forgot or reset a password. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginJobsTest {

    /**
     * Set anew before each test and stopped after it, so no test reuses another's server.
     */
    private StoreServer server;

    @Before
    public void serve() throws Exception {
        // Must run before any screen is launched, since each test opens the app against this
        // server.
        server = AppStart.serveAndPointAppAt();
        // The device's network answers a 401 with its body, as Android's does (the 2FA step).
        StandInNetwork.route(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The drawer's Log in signs Alice in; the footer's Log out, confirmed, signs her out. */
    @Test
    public void logInThroughTheDrawerAndLogOut() throws Exception {
        // follow gives up to 30 s for the launcher's screen to come up before the sign-in starts;
        // later steps wait 10 to 20 s, which is long enough for one request and reply.
        Activity screen = SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000),
                "alice@example.test", "Passw0rd!");
        SignIn.openDrawer(screen);
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Hi, Alice Jensen"));
        assertTrue(texts.toString(), texts.contains("alice@example.test"));
        // With false, this call closes the drawer opened above, so that the footer's Log out can
        // be clicked.
        SignIn.playDrawer(screen, false);

        // The first Log out is the footer's; it only opens the confirmation asked about next, and
        // the second Log out, in that dialog, does the sign-out.
        AppStart.click(screen, "Log out");
        assertTrue(AppStart.texts(screen).contains("Are you sure you want to log out?"));
        AppStart.click(screen, "Log out");
        screen = AppStart.settle(screen, 20_000);
        SignIn.openDrawer(screen);
        texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Hi, guest"));
        assertFalse(texts.toString(), texts.contains("alice@example.test"));
    }

    /** A wrong password: the login dialog stays and shows the store's message. */
    @Test
    public void wrongPasswordShowsTheStoresMessage() throws Exception {
        Activity screen = SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000),
                "alice@example.test", "Passw0rd?");
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("The e-mail address or password is not correct"));
        assertTrue(texts.toString(), texts.contains("Forgot password?"));
        // The error dialog is nearly as wide as the screen, its OK inside it; the e-mail field's
        // line sits below its text (the field is higher than a line).
        android.view.View ok = AppStart.view(screen, "ok"), dialog = ok.getRootView();
        int[] at = new int[2];
        ok.getLocationInWindow(at);
        // Integer arithmetic: for a decor view 480 px wide the bound is 480 * 9 / 10 = 432, so the
        // dialog must be at least 433 px wide.
        assertTrue(dialog.getWidth() + " px", dialog.getWidth() > screen.getWindow().getDecorView().getWidth() * 9 / 10);
        // at[1] is the OK button's top within its window, so its top plus its height must not pass
        // the dialog's bottom edge.
        assertTrue(at[1] + ok.getHeight() <= dialog.getHeight());
        EditText email = AppStart.view(screen, "email");
        // The 8 px margin means the field's underline must sit at least that far below one line of
        // its text.
        assertTrue(email.getHeight() + " px", email.getHeight() > email.getLineHeight() + 8);
    }

    /**
     * Two-step sign-in (on in the store's Remote Config): Bob's password asks for the code
     * sent to him; a wrong code shows the store's message, the right one signs him in.
     */
    @Test
    public void twoStepSignInAsksForTheCode() throws Exception {
        Activity screen = SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000),
                "bob@example.test", "Secret123");
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Verify it's you"));
        assertTrue(texts.toString(), texts.contains("We sent a verification code to bob@example.test. Enter it below to sign in."));

        // According to the assertions that follow, the server rejects this code and accepts
        // 246810.
        AppStart.<EditText>view(screen, "tfVerificationCode").setText("135790");
        AppStart.view(screen, "btnSubmit").performClick();
        screen = AppStart.settle(screen, 20_000);
        // texts is read twice on purpose: once for the failure message and once for the check.
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("The verification code is not correct"));

        AppStart.<EditText>view(screen, "tfVerificationCode").setText("246810");
        AppStart.view(screen, "btnSubmit").performClick();
        screen = AppStart.settle(screen, 20_000);
        SignIn.openDrawer(screen);
        texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Hi, Bob Okafor"));
        // The verification dialog must be gone once Bob is signed in.
        assertFalse(texts.toString(), texts.contains("Verify it's you"));
    }

    /**
     * Cart merge: Alice's own cart has a tent; as a guest she puts another in the cart and
     * logs in. The app asks whether the carts are merged; merged, the cart holds both.
     */
    @Test
    @Config(shadows = TaskStackShadow.class)
    public void loginWithAGuestCartAsksToMergeTheCarts() throws Exception {
        // Alice's first sign-in, before the tent is added, so that the tent goes into her own cart
        // on the server.
        Activity screen = SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000), "alice@example.test", "Passw0rd!");
        AppStart.follow(addToCart("NP1001-0"), 30_000);
        // Back to the launcher to reach the drawer, because follow on the add-to-cart link leaves
        // the app on another screen.
        screen = AppStart.follow(AppStart.launcher(), 30_000);
        SignIn.openDrawer(screen);
        // The footer's Log out and then the confirmation's Log out, as in the first test.
        AppStart.click(screen, "Log out");
        AppStart.click(screen, "Log out");
        AppStart.settle(screen, 20_000);
        // Added while signed out, so this tent goes into the guest cart that the next sign-in
        // finds.
        AppStart.follow(addToCart("TW1002-1"), 30_000);

        screen = SignIn.asCustomer(AppStart.follow(AppStart.launcher(), 30_000), "alice@example.test", "Passw0rd!");
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("You have items in your cart"));
        assertTrue(texts.toString(), texts.contains("Replace cart"));
        // Merge keeps both carts' items, so the count below is 2; Replace cart would leave only
        // one tent.
        AppStart.click(screen, "Merge carts");
        screen = AppStart.settle(screen, 20_000);
        AppStart.view(screen, "cart").performClick();
        screen = AppStart.settle(screen, 20_000);
        texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("2 items in your cart"));
    }

    /**
     * Builds a store add-to-cart link for one unit of the variant. For "NP1001-0" the queue is
     * [{"Variant":"NP1001-0","Quantity":1}], which URLEncoder turns into
     * %5B%7B%22Variant%22%3A%22NP1001-0%22%2C%22Quantity%22%3A1%7D%5D.
     */
    private static android.content.Intent addToCart(String variant) throws Exception {
        String queue = "[{\"Variant\":\"" + variant + "\",\"Quantity\":1}]";
        return AppStart.link("https://www.examplestore.example/add-to-cart?cartQueue="
                + java.net.URLEncoder.encode(queue, "UTF-8"));
    }

    /** The drawer's Register creates an account and signs the new customer in. */
    @Test
    public void registerFromTheDrawer() throws Exception {
        Activity screen = register(AppStart.follow(AppStart.launcher(), 30_000), "dave@example.test", "Dave2024!");
        SignIn.openDrawer(screen);
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("Hi, Dave"));
        assertTrue(texts.toString(), texts.contains("dave@example.test"));
        // His account's notice (a link) is drawn white, as its text, on the orange bar.
        android.widget.TextView notice = AppStart.view(AppStart.follow(AppStart.link("https://www.examplestore.example/account"), 30_000), "tv_security_notice");
        // Equal colors mean the link span inside the notice is drawn in the notice's own text
        // color.
        assertEquals(notice.getCurrentTextColor(), notice.getLinkTextColors().getDefaultColor());
    }

    /** An e-mail address that has an account already: the store's message is shown. */
    @Test
    public void takenEmailShowsTheStoresMessage() throws Exception {
        Activity screen = register(AppStart.follow(AppStart.launcher(), 30_000), "carol@example.test", "Carol2025");
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("An account with this e-mail address already exists"));
    }

    /**
     * Registers from the drawer. The drawer is closed with playDrawer(screen, false) before the
     * form's fields are filled. The method returns the settled screen, which shows either the
     * signed-in home or the server's error.
     */
    private static Activity register(Activity screen, String email, String password) throws Exception {
        SignIn.openDrawer(screen);
        AppStart.click(screen, "Register");
        SignIn.playDrawer(screen, false);
        AppStart.<EditText>view(screen, "email").setText(email);
        AppStart.<EditText>view(screen, "password").setText(password);
        AppStart.click(screen, "Create account");
        return AppStart.settle(screen, 20_000);
    }

    /** E-mail verification: the link of the store's confirmation mail confirms the address. */
    @Test
    public void verificationLinkConfirmsTheEmail() throws Exception {
        Activity screen = AppStart.follow(AppStart.launcher(), 30_000);
        // The lambda needs screen to be effectively final, so register acts on the screen from the
        // line above. The Callable's Activity result is dropped; only the captured output is kept.
        String mail = mailOf(() -> register(screen, "erin@example.test", "Erin2024!"));
        String token = mail.replaceAll("(?s).*Confirm your e-mail address - token=([0-9a-f]+).*", "$1");

        Activity account = AppStart.follow(AppStart.link("https://www.examplestore.example/my-account/verification?token=" + token), 30_000);
        List<String> texts = AppStart.texts(account);
        assertTrue(texts.toString(), texts.contains("Thank you for confirming your email."));
        assertTrue(texts.toString(), texts.contains("Hello, Erin!"));
    }

    /**
     * Additional info: a guest's PayPal order, then the confirmation's create-account form.
     * A short password shows the store's message; a good one creates the account and asks for a
     * little more (name from the shipping address, time zone), which Send saves.
     */
    @Test
    @Config(shadows = TaskStackShadow.class)
    public void accountAfterAGuestOrderAsksForAdditionalInfo() throws Exception {
        String site = "https://www.examplestore.example/";
        String queue = "[{\"Variant\":\"NP1001-0\",\"Quantity\":1},{\"Variant\":\"TW1002-1\",\"Quantity\":1}]";
        // settleShowing waits up to 20 s until "2 items in your cart" is shown; the link carries
        // both variants in one cartQueue.
        Activity screen = AppStart.settleShowing(AppStart.follow(AppStart.link(site + "add-to-cart?cartQueue="
                + java.net.URLEncoder.encode(queue, "UTF-8")), 30_000), 20_000, "2 items in your cart");
        AppStart.view(screen, "iv_paypal").performClick();
        screen = AppStart.settle(screen, 20_000);
        // The PayPal page is not driven. The test only reads the URL the WebView last loaded and
        // keeps its token query parameter.
        String payPalPage = org.robolectric.Shadows.shadowOf((android.webkit.WebView) AppStart.view(screen, "web_view")).getLastLoadedUrl();
        // Following checkout/save with that token brings the app back as if PayPal had returned,
        // so Place order can be pressed next.
        screen = AppStart.follow(AppStart.link(site + "checkout/save?token="
                + android.net.Uri.parse(payPalPage).getQueryParameter("token")), 30_000);
        AppStart.view(screen, "pb_place_order").performClick();
        screen = AppStart.settle(screen, 20_000);

        AppStart.<EditText>view(screen, "tf_email").setText("frank@example.test");
        AppStart.<EditText>view(screen, "tf_password").setText("abc");
        AppStart.view(screen, "pb_create_account").performClick();
        // "abc" has 3 characters, below the 6 that the server's message names.
        screen = AppStart.settleShowing(screen, 20_000, "The password must have at least 6 characters");
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("The password must have at least 6 characters"));
        // The message may be shown in a dialog with an OK button. It is dismissed only when OK is
        // present, so that the password field can be edited again.
        if (AppStart.texts(screen).contains("OK")) AppStart.click(screen, "OK");

        AppStart.<EditText>view(screen, "tf_password").setText("Frank2024!");
        AppStart.view(screen, "pb_create_account").performClick();
        screen = AppStart.settleShowing(screen, 20_000, "A little more about you");
        List<String> texts = AppStart.texts(screen);
        // Pat Rivera is the name the form fills in from the order's shipping address.
        assertTrue(texts.toString(), texts.contains("A little more about you") && texts.contains("Pat") && texts.contains("Rivera"));
        // A security question is longer than one line of the box: it takes more.
        assertTrue(((android.widget.TextView) AppStart.<android.widget.Spinner>view(screen, "sp_security_questions").getSelectedView()).getMaxLines() > 1);
        ((android.widget.Spinner) AppStart.view(screen, "sp_timezones")).setSelection(3);
        // The time zone chosen above, at position 3 (the fourth entry), is sent together with the
        // filled-in name.
        AppStart.view(screen, "send").performClick();
        screen = AppStart.settle(screen, 20_000);
        texts = AppStart.texts(screen);
        assertFalse(texts.toString(), texts.contains("A little more about you"));
        // Log out being shown means the new account is signed in.
        assertTrue(texts.toString(), texts.contains("Log out"));
    }

    /** What the stand-in store mails (it prints "[stand-in mail] ..." to standard output) during the step. */
    private static String mailOf(java.util.concurrent.Callable<?> step) throws Exception {
        // The original stream is kept both for restoring and for echoing, so the console output
        // still appears while it is captured.
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // Every byte goes to both streams. With auto-flush set to true, println output reaches the
        // buffer without waiting for close.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                mail.write(b);
            }
        }, true));
        try {
            step.call();
        } finally {
            // Restoring in finally keeps System.out intact for later tests even if the step
            // throws.
            System.setOut(out);
        }
        // toString decodes the buffer with the platform's default charset.
        return mail.toString();
    }

    /**
     * "Forgot password?" mails a reset link; the link opens the app's new-password dialog,
     * and the new password signs the customer in.
     */
    @Test
    public void forgotPasswordThenResetThroughTheLink() throws Exception {
        Activity screen = AppStart.follow(AppStart.launcher(), 30_000);
        SignIn.openLogin(screen);
        AppStart.<EditText>view(screen, "email").setText("carol@example.test");
        AppStart.click(screen, "Forgot password?");
        // Waits only for the forgot-password dialog to open; nothing is mailed until Send is
        // clicked.
        screen = AppStart.settle(screen, 10_000);
        // The stand-in store prints its mails ("[stand-in mail] ... token=...") to standard output.
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // The same tee as in mailOf, kept open only around the Send click and its settle, so that
        // the reset mail falls inside the capture.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                mail.write(b);
            }
        }, true));
        try {
            AppStart.click(screen, "Send");
            screen = AppStart.settle(screen, 10_000);
        } finally {
            System.setOut(out);
        }
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen)
                .contains("If an account exists for carol@example.test, we sent a link to reset its password"));
        // Greedy leading .* means that, if several reset mails were captured, the last token wins.
        String token = mail.toString().replaceAll("(?s).*Reset your password - token=([0-9a-f]+).*", "$1");

        screen = AppStart.follow(AppStart.link("https://www.examplestore.example/reset-password?token=" + token), 30_000);
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Reset password"));
        AppStart.<EditText>view(screen, "firstPassword").setText("Carol2025");
        AppStart.<EditText>view(screen, "secondPassword").setText("Carol2025");
        AppStart.view(screen, "submit").performClick();
        screen = AppStart.settleShowing(screen, 20_000, "Your password has been changed successfully");
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Your password has been changed successfully"));
        // Closes the success dialog before signing in with the new password on the same screen.
        AppStart.click(screen, "OK");

        screen = SignIn.asCustomer(screen, "carol@example.test", "Carol2025");
        SignIn.openDrawer(screen);
        assertTrue(AppStart.texts(screen).toString(), AppStart.texts(screen).contains("Hi, Carol Nguyen"));
    }

    /** A reset link that is not valid: the store's message is shown. */
    @Test
    public void invalidResetLinkShowsTheStoresMessage() throws Exception {
        // The server refuses this token. The new-password form still opens, and the refusal shows
        // only after submit.
        Activity screen = AppStart.follow(AppStart.link("https://www.examplestore.example/reset-password?token=0000"), 30_000);
        AppStart.<EditText>view(screen, "firstPassword").setText("Carol2025");
        AppStart.<EditText>view(screen, "secondPassword").setText("Carol2025");
        AppStart.view(screen, "submit").performClick();
        screen = AppStart.settle(screen, 20_000);
        List<String> texts = AppStart.texts(screen);
        assertTrue(texts.toString(), texts.contains("The password reset link is not valid or has expired"));
    }
}

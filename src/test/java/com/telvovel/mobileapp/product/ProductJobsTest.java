package com.telvovel.mobileapp.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.telvovel.R;
import com.telvovel.start.AppStart;
import com.telvovel.start.StandInNetwork;
import com.telvovel.stub.server.StoreServer;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the program's start: the launcher's home screen lists products, and a tap on one
 * opens its page (details, models, cart, wishlist), its reviews and its questions and answers.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProductJobsTest {

    private StoreServer server;

    @Before
    public void serve() throws Exception {
        server = AppStart.serveAndPointAppAt();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The home screen, then the product of that name tapped in one of its lists. */
    private static Activity openProduct(String name) throws Exception {
        Activity home = AppStart.follow(AppStart.launcher(), 30_000);
        AppStart.click(home, name);
        return AppStart.settle(home, 20_000);
    }

    /** Opens the model picker and picks the model of that name. */
    private static Activity pickModel(Activity product, String model) throws Exception {
        AppStart.click(product, "Select model");
        product = AppStart.settle(product, 10_000);
        AppStart.click(product, model);
        return AppStart.settle(product, 10_000);
    }

    private static void type(Activity screen, String idName, String text) {
        AppStart.<EditText>view(screen, idName).setText(text);
    }

    /** Picks the spinner's item whose text holds the given one, as a tap in its list does. */
    private static void pick(Activity screen, String idName, String item) {
        Spinner spinner = AppStart.view(screen, idName);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).contains(item)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No " + item + " in " + idName);
    }

    private static void assertShows(Activity screen, String text) {
        List<String> texts = AppStart.texts(screen);
        assertTrue(text + " not in " + texts, texts.contains(text));
    }

    /** The view is as tall as its content asks (a header cut by its app bar squeezes its last views). */
    private static void assertWhole(Activity screen, String idName) {
        View view = AppStart.view(screen, idName);
        int height = view.getHeight();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(idName, view.getMeasuredHeight(), height);
    }

    // ---- product details -----------------------------------------------------------------------

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void productPageShowsDetailsAndTheChosenModel() throws Exception {
        StandInNetwork.route(server.baseUrl()); // the site-wide banner's image is served
        Activity s = openProduct("NorthPeak Summit Dome Tent");
        assertEquals("ProductDetailsActivity", s.getClass().getSimpleName());
        // On a phone the loaded banner is a strip over the page: the product's name is on the screen.
        View name = AppStart.view(s, "tv_activity_title");
        int[] at = new int[2];
        name.getLocationOnScreen(at);
        assertTrue(at[1] + " + " + name.getHeight(), at[1] + name.getHeight() <= s.getWindow().getDecorView().getHeight());
        assertShows(s, "NorthPeak Summit Dome Tent (4 models)");
        assertShows(s, "$153.99 — $177.99");
        assertShows(s, "4 models available");
        assertShows(s, "Made in the USA");

        AppStart.click(s, "Select model");
        s = AppStart.settle(s, 10_000);
        // The picker covers the page: opaque, and it takes the touches.
        View picker = (View) AppStart.view(s, "app_bar_layout").getParent();
        assertTrue(picker.isOpaque() && picker.isClickable());
        AppStart.click(s, "Forest Green / 2-Person");
        s = AppStart.settle(s, 10_000);
        assertShows(s, "Selected model");
        assertShows(s, "Forest Green / 2-Person");
        // The model's struck-through list price, its price and the saving.
        assertShows(s, "$200.99");
        assertShows(s, "$153.99");
        assertShows(s, "Save 23%");
        assertShows(s, "Add to Cart");
    }

    /** The first web view under the view: the description's, whose links the page intercepts. */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void cabinTentShowsItsBundleDocumentsAndProposition() throws Exception {
        // The tent's page carries a bundle, documents and a Prop 65 warning.
        Activity s = openProduct("Trailwise Canyon Cabin Tent");
        assertShows(s, "Frequently bought together");
        assertShows(s, "Emberline Beacon Lantern - Black / Battery");
        assertShows(s, "Setup Manual");
        assertShows(s, "Warranty");

        // The description's Prop 65 "WARNING:" link opens the warning.
        WebView description = webView(s.getWindow().getDecorView());
        shadowOf(description).getWebViewClient().shouldOverrideUrlLoading(description, "https://www.prop65.click/");
        s = AppStart.settle(s, 10_000);
        assertShows(s, "Proposition 65 Warning");
        assertShows(s, "This product can expose you to chemicals including DEHP, which is known to the State of California to cause cancer.");
    }

    // ---- add to cart, buy now, wishlist --------------------------------------------------------

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void addToCartThenCheckOutNow() throws Exception {
        // On a tablet the models are picked in a dialog, under its search box; the page then shows
        // the links to go on.
        Activity s = openProduct("NorthPeak Summit Dome Tent");
        AppStart.click(s, "Select model");
        assertTrue(AppStart.view(s, "et_query").getHeight() > 0);
        AppStart.click(s, "Forest Green / 2-Person");
        AppStart.click(s, "Add to Cart");
        s = AppStart.settle(s, 20_000);
        assertShows(s, "View your cart");

        AppStart.click(s, "Check out now");
        AppStart.click(s, "Continue as guest");
        s = AppStart.settle(s, 20_000);
        assertEquals("CheckoutActivity", s.getClass().getSimpleName());
    }

    /** On a tablet: a specification's value ticked and then cancelled narrows no models. */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void aCancelledSpecificationChoiceNarrowsNoModels() throws Exception {
        Activity s = openProduct("NorthPeak Summit Dome Tent");
        AppStart.click(s, "Select model");
        s = AppStart.settle(s, 10_000);
        AppStart.click(s, "All"); // the first specification's values
        s = AppStart.settle(s, 5_000);
        ListView values = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        values.performItemClick(values.getChildAt(0), 0, values.getItemIdAtPosition(0));
        AppStart.click(s, "Cancel");
        s = AppStart.settle(s, 5_000);
        // Opened again, the value is not ticked; OK keeps every model.
        AppStart.click(s, "All");
        s = AppStart.settle(s, 5_000);
        assertFalse(((AlertDialog) ShadowDialog.getLatestDialog()).getListView().isItemChecked(0));
        AppStart.click(s, "OK");
        assertShows(AppStart.settle(s, 10_000), "Select model (4 models)");
    }

    @Test
    public void addAGiftCertificateWithItsRecipient() throws Exception {
        // The tunnel tent is sold as a gift certificate in the stand-in store (seed product_extras).
        Activity s = openProduct("Trailwise Canyon Cabin Tent");
        AppStart.click(s, "Trailwise Ridge Tunnel Tent");
        s = pickModel(AppStart.settle(s, 20_000), "Forest Green / 2-Person");
        AppStart.click(s, "Add to Cart");
        s = AppStart.settle(s, 10_000);
        // Without the recipient's e-mail nothing is added.
        AppStart.view(s, "btnAddToCart").performClick();
        s = AppStart.settle(s, 10_000);
        assertShows(s, "Please enter a valid email address");

        type(s, "tfRecipientEmail", "dana@example.test");
        type(s, "tfYourName", "Alice");
        AppStart.view(s, "btnAddToCart").performClick();
        s = AppStart.settleShowing(s, 20_000, "Item added to cart");
        assertShows(s, "Item added to cart");
        assertShows(s, "View your cart (1)");
    }

    @Test
    public void addTheBundleToTheCart() throws Exception {
        // The cabin tent's models carry its bundle with the lantern (seed variant_extras).
        Activity s = pickModel(openProduct("Trailwise Canyon Cabin Tent"), "Forest Green / 2-Person");
        assertShows(s, "Frequently bought together");
        // A row's overlay is a plain view over its box.
        View box = AppStart.view(s, "cb_product"), overlay = AppStart.view(s, "v_checkbox_overlay");
        assertTrue(!(overlay instanceof TextView) && overlay.getTop() == box.getTop() && overlay.getBottom() == box.getBottom());
        AppStart.click(s, "Add both to cart");
        s = AppStart.settleShowing(s, 20_000, "Item added to cart");
        // The dialog's Close is a text link.
        assertEquals(s.getColor(R.color.hyper_link), AppStart.<TextView>view(s, "btn_close").getCurrentTextColor());
        assertShows(s, "Emberline Beacon Lantern");
        assertShows(s, "View your cart (2)");

        AppStart.click(s, "View your cart (2)");
        s = AppStart.settle(s, 20_000);
        assertShows(s, "Trailwise Canyon Cabin Tent - Forest Green / 2-Person");
        assertShows(s, "Emberline Beacon Lantern - Black / Battery");
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void wishlistAsksAGuestToLogInAndForAModel() throws Exception {
        Activity s = openProduct("NorthPeak Alpine Down Bag");
        AppStart.click(s, "Add to wishlist");
        type(s, "email", "alice@example.test");
        type(s, "password", "Passw0rd!");
        // The product page's login is the older dialog: its button is the frame around the label.
        AppStart.view(s, "email_sign_in_button").performClick();
        s = AppStart.settle(s, 20_000);
        // Logged in, the add goes on: no model is chosen yet.
        assertShows(s, "Please select an option first.");

        AppStart.click(s, "Select options");
        s = AppStart.settle(s, 10_000);
        AppStart.click(s, "Navy / 20F");
        s = AppStart.settle(s, 20_000);
        assertShows(s, "View wishlist");
        assertShows(s, "Continue shopping");
    }

    // ---- read reviews --------------------------------------------------------------------------

    /** The reviews of the tent, from its product page's "View all". */
    private static Activity openReviews() throws Exception {
        Activity s = openProduct("NorthPeak Summit Dome Tent");
        AppStart.click(s, "View all(1)");
        return AppStart.settle(s, 20_000);
    }

    @Test
    public void readReviewsVoteReportAndOpenTheAuthor() throws Exception {
        Activity s = openReviews();
        assertEquals("ReviewsListActivity", s.getClass().getSimpleName());
        assertShows(s, "Showing 1-1 of 1 reviews");
        assertShows(s, "Stood up to a windy night");

        AppStart.view(s, "iv_vote_up").performClick();
        s = AppStart.settle(s, 10_000);
        AppStart.view(s, "iv_report_flag").performClick();
        s = AppStart.settle(s, 10_000);
        type(s, "report_abuse_comment", "This is not about the tent.");
        AppStart.view(s, "report_abuse_button").performClick();
        s = AppStart.settle(s, 10_000);
        assertShows(s, "Your feedback was submitted");
        assertShows(s, "1 of 1 people found this helpful");

        // The author's name is a link to the author's reviews.
        TextView author = AppStart.view(s, "tv_author");
        Spanned name = (Spanned) author.getText();
        name.getSpans(0, name.length(), ClickableSpan.class)[0].onClick(author);
        s = AppStart.settle(s, 20_000);
        assertEquals("AuthorReviewsActivity", s.getClass().getSimpleName());
        assertShows(s, "Reviews by Alice J.");
    }

    @Test
    public void aNotHelpfulVoteIsTakenBack() throws Exception {
        String reviews = "https://www.examplestore.example/product-reviews/northpeak-summit-dome-tent";
        Activity s = AppStart.follow(AppStart.link(reviews), 30_000);
        AppStart.view(s, "iv_vote_down").performClick();
        s = AppStart.settle(s, 10_000);
        // Opened again, the reviews show the stored vote; a second tap takes it back.
        s = AppStart.follow(AppStart.link(reviews), 30_000);
        assertTrue(AppStart.view(s, "iv_vote_down").isSelected());
        AppStart.view(s, "iv_vote_down").performClick();
        s = AppStart.settle(s, 10_000);
        s = AppStart.follow(AppStart.link(reviews), 30_000);
        assertFalse(AppStart.view(s, "iv_vote_down").isSelected());
    }

    @Test
    public void reportWithoutAMessageIsRefused() throws Exception {
        // Entered by the store's link of the tent's reviews.
        Activity s = AppStart.follow(AppStart.link("https://www.examplestore.example/product-reviews/northpeak-summit-dome-tent"), 30_000);
        assertEquals("ReviewsListActivity", s.getClass().getSimpleName());
        AppStart.view(s, "iv_report_flag").performClick();
        s = AppStart.settle(s, 10_000);
        AppStart.view(s, "report_abuse_button").performClick();
        s = AppStart.settle(s, 10_000);
        assertShows(s, "Please enter a message");
    }

    @Test
    @Config(qualifiers = "h2000dp") // the three reviews on screen
    public void sortReviewsByRatingLowToHigh() throws Exception {
        // The skillet's reviews: two of 2 stars ("Disappointed"), one of 4 ("Very good").
        Activity s = AppStart.follow(AppStart.link("https://www.examplestore.example/product-reviews/copperleaf-hearth-skillet"), 30_000);
        pick(s, "tv_sort", "RatingAsc");
        s = AppStart.settle(s, 20_000);
        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.lastIndexOf("Disappointed") < texts.indexOf("Very good"));
    }

    /** The uuid the stand-in store gave the review of that title (it is new on every start). */
    private String reviewUuid(String title) throws Exception {
        Field storeField = StoreServer.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(server);
        Field reviewsField = store.getClass().getDeclaredField("reviews");
        reviewsField.setAccessible(true);
        for (Map.Entry<?, ?> review : ((Map<?, ?>) reviewsField.get(store)).entrySet()) {
            Field titleField = review.getValue().getClass().getDeclaredField("title");
            titleField.setAccessible(true);
            if (title.equals(titleField.get(review.getValue()))) {
                return (String) review.getKey();
            }
        }
        throw new AssertionError("No review " + title);
    }

    @Test
    public void aReviewLinkOpensThatReview() throws Exception {
        String uuid = reviewUuid("Stood up to a windy night");
        Activity s = AppStart.follow(AppStart.link("https://www.examplestore.example/reviews/" + uuid), 30_000);
        assertEquals("SingleReviewActivity", s.getClass().getSimpleName());
        assertShows(s, "Stood up to a windy night");
    }

    // ---- write a review ------------------------------------------------------------------------

    /** The review form of the cabin tent, reached as a guest from its product page. */
    private static Activity openReviewForm() throws Exception {
        Activity s = openProduct("Trailwise Canyon Cabin Tent");
        AppStart.click(s, "Write a review");
        AppStart.click(s, "Continue as guest");
        return AppStart.settle(s, 20_000);
    }

    @Test
    public void writeAReviewAsAGuest() throws Exception {
        Activity s = openReviewForm();
        // Pros, Cons and Best used for: each field takes its box's width beside Add.
        for (String box : new String[] {"pros", "cons", "best_used_for"}) {
            View view = AppStart.view(s, box);
            assertEquals(box, view.getWidth(), view.findViewById(R.id.tf_review_auto_suggest).getWidth() + view.findViewById(R.id.btn_add).getWidth());
        }
        AppStart.<RatingBar>view(s, "rating").setRating(4);
        type(s, "tf_review_title", "Roomy for a family");
        type(s, "tf_review", "We took this tent on three weekend trips with two kids. It pitches in ten minutes, "
                + "the doors are wide, and it kept us dry in a long rain. The bag is big, so it is best for car camping. "
                + "Good value for the price overall.");
        AppStart.view(s, "yes").performClick();
        type(s, "tf_guest_email", "dana@example.test");
        type(s, "tf_nickname", "DanaCamps");
        pick(s, "country", "United States");
        pick(s, "state", "Colorado");
        AppStart.view(s, "tv_submit_review").performClick();
        s = AppStart.settle(s, 20_000);
        // The confirmation, with the store's thank-you coupon.
        assertShows(s, "We'll e-mail you at the address you gave when your review is published.");
        assertShows(s, "THANKS5");
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void aReviewWithoutARatingIsNotSent() throws Exception {
        // On a tablet the product's picture pane stands beside the form.
        Activity s = openReviewForm();
        assertShows(s, "View product");
        AppStart.view(s, "tv_submit_review").performClick();
        s = AppStart.settle(s, 10_000);
        // The rating's label, and now its error under it; the form stays.
        assertEquals(2, Collections.frequency(AppStart.texts(s), "Please rate this product"));
        assertShows(s, "Submit your review");
    }

    // ---- questions and answers -----------------------------------------------------------------

    /** The questions of the kids' bag, from its product page (Q&A is on in the store's Remote Config). */
    private static Activity openQuestions() throws Exception {
        Activity s = openProduct("Bluefjord Drift Kids Bag");
        AppStart.view(s, "tv_questions").performClick();
        s = AppStart.settle(s, 20_000);
        AppStart.click(s, "Ask a question");
        return AppStart.settle(s, 10_000);
    }

    private static void typeQuestion(Activity s, String text) {
        ViewGroup box = AppStart.view(s, "met_question");
        ((EditText) box.getChildAt(0)).setText(text);
    }

    /** The view under root showing that text. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row's "more" menu, then the item of that title in the popup list it opens. */
    private static void tapMenuItem(Activity s, String title) {
        AppStart.view(s, "iv_menu").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View row = withText(windows.getRootView(names[i]), title);
            while (row != null && !(row.getParent() instanceof AdapterView)) {
                row = (View) row.getParent();
            }
            if (row != null) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("No menu item " + title);
    }

    /** Reports the first question or answer on screen through its menu, with that reason. */
    private static Activity report(Activity s, String menuItem, String reason) throws Exception {
        tapMenuItem(s, menuItem);
        s = AppStart.settle(s, 10_000);
        ViewGroup box = AppStart.view(s, "met_comment");
        ((EditText) box.getChildAt(0)).setText(reason);
        AppStart.view(s, "btn_submit").performClick();
        s = AppStart.settle(s, 10_000);
        assertEquals("Report submitted", ShadowToast.getTextOfLatestToast());
        return s;
    }

    @Test
    public void browseQuestionsAskOneAndVote() throws Exception {
        Activity s = openQuestions();
        assertEquals("QuestionsListActivity", s.getClass().getSimpleName());
        assertShows(s, "Is this covered by a warranty?");
        assertShows(s, "Yes, there is a one-year limited warranty from the maker.");

        // "Not helpful" on the expert's answer.
        AppStart.view(s, "tv_dislike").performClick();
        s = AppStart.settle(s, 10_000);
        assertEquals("1", String.valueOf(AppStart.<TextView>view(s, "tv_dislike").getText()));
        s = report(s, "Report", "This question is about another bag.");

        typeQuestion(s, "Does it fit a child of ten?");
        AppStart.click(s, "Submit question");
        s = continueAsGuestDana(s);
        assertShows(s, "Your question was submitted");
        // The success page covers the list.
        assertTrue(((View) AppStart.view(s, "tv_submitted").getParent().getParent()).isOpaque());
        assertShows(s, "Showing 2 of 2 questions");
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).stream()
                .anyMatch(t -> t.startsWith("Asked by Dana (Guest) from CO, US on ")));
    }

    /** A "helpful" on the product page's Q&A, tapped as soon as the answer shows, is counted at the store. */
    @Test
    public void aVoteOnTheProductPageAsSoonAsItShowsIsCounted() throws Exception {
        Activity home = AppStart.follow(AppStart.launcher(), 30_000);
        AppStart.click(home, "Bluefjord Drift Kids Bag");
        Activity s = AppStart.settleShowing(home, 20_000, "Yes, there is a one-year limited warranty from the maker.");
        AppStart.view(s, "tv_like").performClick();
        AppStart.settle(s, 10_000);
        // Opened again, the page shows the store's count.
        assertEquals("1", String.valueOf(AppStart.<TextView>view(openProduct("Bluefjord Drift Kids Bag"), "tv_like").getText()));
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void onATabletTheAskFormCoversTheQuestions() throws Exception {
        // The form is added over the questions' list in their container: it hides and takes the touches.
        ViewGroup container = AppStart.view(openQuestions(), "fl_questions_fragment_container");
        assertEquals(2, container.getChildCount());
        View form = ((ViewGroup) container.getChildAt(1).findViewById(R.id.content_container)).getChildAt(0);
        assertTrue(form.isOpaque() && form.isClickable());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void answerAQuestionAsAGuest() throws Exception {
        Activity s = openProduct("Bluefjord Drift Kids Bag");
        AppStart.view(s, "tv_questions").performClick();
        s = AppStart.settle(s, 20_000);
        AppStart.click(s, "Write an answer");
        s = AppStart.settle(s, 20_000);
        assertEquals("AnswersListActivity", s.getClass().getSimpleName());
        ViewGroup box = AppStart.view(s, "met_answer");
        ((EditText) box.getChildAt(0)).setText("Yes");
        AppStart.click(s, "Submit answer");
        s = AppStart.settle(s, 10_000);
        assertShows(s, "Your answer is too short. Please write at least 10 characters.");
        // On a phone the header, its form open, is taller than the screen: its Sort by row stays whole.
        assertWhole(s, "sp_sort_by");
        ((EditText) box.getChildAt(0)).setText("It fits my ten-year-old with room to spare.");
        AppStart.click(s, "Submit answer");
        s = continueAsGuestDana(s);
        assertShows(s, "Your answer was submitted");
        assertShows(s, "It fits my ten-year-old with room to spare.");
        assertShows(s, "Showing 2 of 2 answers");
        report(s, "Report answer", "This answer is about another bag.");
    }

    /** The guest's details that a question or an answer asks for: Dana from CO. */
    private static Activity continueAsGuestDana(Activity s) throws Exception {
        AppStart.click(s, "Continue as guest");
        s = AppStart.settle(s, 10_000);
        type(s, "et_nickname", "Dana");
        type(s, "et_email", "dana@example.test");
        type(s, "et_state", "CO");
        AppStart.view(s, "btn_submit").performClick();
        return AppStart.settle(s, 20_000);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTooShortQuestionIsRefused() throws Exception {
        // Entered by the store's link of the bag's questions.
        Activity s = AppStart.follow(AppStart.link("https://www.examplestore.example/questions/questions-bluefjord-drift-kids-bag"), 30_000);
        assertEquals("QuestionsListActivity", s.getClass().getSimpleName());
        AppStart.click(s, "Ask a question");
        s = AppStart.settle(s, 10_000);
        typeQuestion(s, "Warm?");
        AppStart.click(s, "Submit question");
        s = AppStart.settle(s, 10_000);
        assertShows(s, "Your question is too short. Please write at least 10 characters.");
        assertWhole(s, "sp_sort_by");
    }
}

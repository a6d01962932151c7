package com.telvovel.mobileapp.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.sections.AccountSteps;
import com.telvovel.start.AppStart;
import com.telvovel.stub.server.StoreServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The catalog's jobs, each run from the launcher against the stand-in store. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CatalogJobsTest {

    private StoreServer server;

    @Before
    public void serve() throws Exception {
        server = AppStart.serveAndPointAppAt();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The drawer's Departments sub-menu, its full page and a department's list; the full categories page. */
    @Test
    public void departmentsFromTheDrawerAndTheCategoriesPage() throws Exception {
        Activity s = tapInMenu(openDrawer(home()), "Departments");
        s = tapInMenu(s, "View all");
        assertEquals("com.telvovel.mobileapp.catalog.departments.activity.DepartmentsActivity", s.getClass().getName());
        assertEquals(List.of("Camping", "Hiking", "Kitchen", "Garden"), AppStart.texts(s));
        s = tap(s, "Hiking");
        List<String> texts = AppStart.texts(s);
        assertEquals("Hiking", texts.get(0));
        assertTrue(texts.toString(), texts.contains("12 products"));

        s = tapId(home(), "categoriesViewAll");
        texts = AppStart.texts(s);
        assertEquals("com.telvovel.mobileapp.catalog.categories.activity.CategoriesActivity", s.getClass().getName());
        assertTrue(texts.toString(), texts.contains("All 12 Categories") && texts.contains("Sleeping Bags"));
        // Tents is featured, and the first row of the full list.
        assertEquals(texts.toString(), 2, java.util.Collections.frequency(texts, "Tents"));
        s = tap(s, "Sleeping Bags");
        texts = AppStart.texts(s);
        assertEquals("Sleeping Bags", texts.get(0));
        assertTrue(texts.toString(), texts.contains("NorthPeak Alpine Down Bag"));

        // A department's deals row: the drawer's Departments, Camping opened, "Camping deals".
        s = tapInMenu(openDrawer(home()), "Departments");
        ((ExpandableListView) AppStart.view(s, "expandableList")).expandGroup(0);
        s = tapInMenu(AppStart.settle(s, 5_000), "Camping deals");
        texts = AppStart.texts(s);
        assertEquals("Camping Deals", texts.get(0));
        assertTrue(texts.toString(), texts.contains("7 products") && texts.contains("Emberline Glow Headlamp"));
    }

    /** The departments page, turned (made again from its saved state), still lists the departments. */
    @Test
    public void theDepartmentsPageStillListsThemWhenMadeAgain() throws Exception {
        Activity s = tapInMenu(tapInMenu(openDrawer(home()), "Departments"), "View all");
        ActivityController<? extends Activity> page = Robolectric.buildActivity(s.getClass(), s.getIntent()).setup();
        page.recreate();
        assertEquals(List.of("Camping", "Hiking", "Kitchen", "Garden"), AppStart.texts(AppStart.settle(page.get(), 20_000)));
    }

    /** On a tablet the drawer's Departments pop up beside it; turned (made again from its saved state), the pop-up still lists them. */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void theDepartmentsPopUpStillListsThemWhenTurned() throws Exception {
        Activity home = home();
        ActivityController<? extends Activity> page = Robolectric.buildActivity(home.getClass(), home.getIntent()).setup();
        tapInMenu(openDrawer(AppStart.settle(page.get(), 20_000)), "Departments");
        page.recreate();
        View list = AppStart.view(AppStart.settle(page.get(), 20_000), "departments");
        // The pop-up's list, not the screen's departments column.
        assertTrue(list.getRootView() != page.get().getWindow().getDecorView());
        List<String> shown = new java.util.ArrayList<>();
        collect(list, shown);
        assertEquals(List.of("Camping", "Hiking", "Kitchen", "Garden"), shown);
    }

    /** The full categories page, turned (made again from its saved state), still lists the categories. */
    @Test
    public void theCategoriesPageStillListsThemWhenMadeAgain() throws Exception {
        Activity s = tapId(home(), "categoriesViewAll");
        ActivityController<? extends Activity> page = Robolectric.buildActivity(s.getClass(), s.getIntent()).setup();
        page.recreate();
        List<String> texts = AppStart.texts(AppStart.settle(page.get(), 20_000));
        assertTrue(texts.toString(), texts.contains("All 12 Categories") && texts.contains("Sleeping Bags"));
    }

    /** A brand's product list from the drawer's Brands sub-menu; a product seen lands in Recently viewed. */
    @Test
    public void brandListAndRecentlyViewed() throws Exception {
        Activity s = tapInMenu(openDrawer(home()), "Brands (6)");
        assertTrue(menuTexts(s).toString(), menuTexts(s).contains("All brands") && menuTexts(s).contains("View all"));
        // The featured tiles fill a small phone's drawer: its list is scrolled to the brands under them.
        View menu = withText(AppStart.view(s, "activityMenuContainer"), "View all");
        while (!(menu instanceof RecyclerView)) menu = (View) menu.getParent();
        ((RecyclerView) menu).scrollToPosition(((RecyclerView) menu).getAdapter().getItemCount() - 1);
        s = tapInMenu(AppStart.settle(s, 5_000), "Trailwise (8)");
        List<String> texts = AppStart.texts(s);
        assertEquals("Trailwise", texts.get(0));
        assertTrue(texts.toString(), texts.contains("8 products") && texts.contains("Trailwise Bolder Winter Boot")
                && texts.contains("4 models"));
        // The list ends with its breadcrumbs (the home icon, then each crumb after an arrow).
        RecyclerView list = AppStart.view(s, "rv_products_list");
        list.scrollToPosition(list.getAdapter().getItemCount() - 2);
        s = AppStart.settle(s, 5_000);
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains(">>  Home  >>  Trailwise"));

        s = tap(home(), "Tents");
        s = tap(s, "NorthPeak Meadow Backpacking Tent");
        s = tapInMenu(openDrawer(home()), "Recently viewed");
        texts = AppStart.texts(s);
        assertEquals("Recently viewed — 1 products", texts.get(0));
        assertTrue(texts.toString(), texts.contains("NorthPeak Meadow Backpacking Tent"));
    }

    /** Back from a product to the results (a search's, a category's), a tap on a product opens it once. */
    @Test
    public void backFromAProductATapOnOneOpensItOnce() throws Exception {
        for (Activity s : new Activity[] {submit(type(tapId(home(), "search"), "tent")), tap(home(), "Tents")}) {
            ActivityController<? extends Activity> page = Robolectric.buildActivity(s.getClass(), s.getIntent()).setup();
            AppStart.click(AppStart.settle(page.get(), 20_000), "NorthPeak Meadow Backpacking Tent");
            assertEquals(1, screensOpened());
            // The product's page over the results, then back to them.
            page.pause().stop();
            page.restart().resume();
            AppStart.click(AppStart.settle(page.get(), 20_000), "NorthPeak Meadow Backpacking Tent");
            assertEquals(1, screensOpened());
        }
    }

    /** On a phone: the filter lists the specifications under the other sections; a brand facet, then a price range. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void filterByBrandFacet() throws Exception {
        Activity s = tap(home(), "Tents");
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains("4 products"));
        // Tents has products in stock: "In stock only" is enabled.
        assertEquals(View.GONE, s.findViewById(R.id.v_disabled_overlay).getVisibility());
        // A phone's view button cycles list and grid: the tablet's switches (grid, list, details) are not shown.
        assertEquals(View.GONE, s.findViewById(R.id.rl_controls_container).getVisibility());
        s = tap(s, "Filter");
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).containsAll(List.of("Made in USA", "Material", "Season")));
        s = tap(s, "Brands");
        s = tap(s, "NorthPeak");
        // The filter covers the list and the brand page the filter, each opaque and taking its touches; the heading's Apply is reached.
        for (View page : new View[] {AppStart.view(s, "fl_dialog_content"), (View) AppStart.view(s, "search_top").getParent()}) {
            assertTrue(page.isOpaque() && page.isClickable());
        }
        AccountSteps.touch(withText(AppStart.view(s, "heading"), "Apply"));
        s = AppStart.settle(s, 20_000);
        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("2 of 4 products") && texts.contains("Reset all"));

        s = tap(s, "Filter");
        s = tap(s, "Price");
        s = tap(s, "Under $200");
        s = tap(s, "Apply");
        texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("1 of 4 products") && texts.contains("NorthPeak Summit Dome Tent"));
    }

    /** A typed price range: a maximum above the facet's keeps the dearest products. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void filterByTypedPriceRange() throws Exception {
        Activity s = tap(tap(tap(home(), "Tents"), "Filter"), "Price");
        AppStart.<EditText>view(s, "et_minimum").setText("150");
        EditText max = AppStart.view(s, "et_maximum");
        max.setText("300");
        max.onEditorAction(EditorInfo.IME_ACTION_DONE);
        List<String> texts = AppStart.texts(tap(s, "Apply"));
        assertTrue(texts.toString(), texts.contains("3 of 4 products") && texts.contains("$150 - $298"));
    }

    /** The price page: a tap in the minimum field, with no price typed, sets no price filter. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void aTapInAPriceFieldAloneSetsNoPriceFilter() throws Exception {
        Activity s = tap(tap(tap(home(), "Tents"), "Filter"), "Price");
        AccountSteps.touch(AppStart.view(s, "et_minimum"));
        List<String> texts = AppStart.texts(AppStart.settle(s, 5_000));
        assertTrue(texts.toString(), texts.contains("Back") && !texts.contains("Reset"));
        texts = AppStart.texts(tap(s, "Back"));
        assertTrue(texts.toString(), texts.contains("Filter") && !texts.contains("Reset all"));
    }

    /** On a tablet: the filter closed by Back on its Brands page, then opened again, takes "Made in USA". */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void theFilterOpenedAgainAfterBackOnItsBrandsPage() throws Exception {
        Activity s = tap(tap(tap(home(), "Tents"), "Filter"), "Brands");
        ShadowDialog.getLatestDialog().onBackPressed();
        List<String> texts = AppStart.texts(tap(tap(AppStart.settle(s, 5_000), "Filter"), "Made in USA"));
        assertTrue(texts.toString(), texts.contains("Apply") && texts.contains("Reset all"));
    }

    /** On a tablet, sort: the sort picker reorders the list; the details view's pane picks a model for the cart. */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp")
    public void sortByRating() throws Exception {
        Activity s = tap(home(), "Backpacks");
        Spinner sort = AppStart.view(s, "sort_by_spinner");
        sort.setSelection(2); // Highest rating
        s = AppStart.settle(s, 20_000);
        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("Rating") && texts.contains("Trailwise Vista Pack 65L"));
        // A tablet's three switches choose the view: the phone's view button is not shown.
        assertEquals(View.GONE, s.findViewById(R.id.view).getVisibility());
        // The details view lists the products beside the first one's details; back to the grid.
        s = tapId(s, "switch_details_view");
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains("Trailwise Vista Pack 65L"));
        s = tap(s, "Select model");
        s = tap(s, "Charcoal / M/L");
        s = tap(s, "Add to Cart");
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains("View your cart"));
        tapId(s, "switch_grid_view");
    }

    /** Suggestions while typing, then the results of the search; the search is kept as a recent one. */
    @Test
    public void searchSuggestionsResultsAndRecentSearches() throws Exception {
        Activity s = tapId(home(), "search");
        s = type(s, "tent");
        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("Tents in Camping") && texts.contains("Recommended products"));
        s = submit(s);
        texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("Search Results for \"tent\" (4 products)"));
        assertTrue(texts.toString(), texts.contains("NorthPeak Meadow Backpacking Tent"));

        s = tapId(s, "search");
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains("tent in Entire store"));
    }

    /** Error path: a search that finds nothing shows the no-results page. */
    @Test
    public void searchWithNoResults() throws Exception {
        Activity s = tapId(home(), "search");
        s = submit(type(s, "zzqqx"));
        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("Sorry, we didn't find anything for \"zzqqx\""));
    }

    /** Results for the word's correction; "search instead" for the word as typed, which finds nothing, leaves none of them listed. */
    @Test
    public void searchInsteadForAWordThatFindsNothing() throws Exception {
        Activity s = submit(type(tapId(home(), "search"), "tentt"));
        TextView correction = AppStart.view(s, "correction");
        Spanned text = (Spanned) correction.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(correction);
        List<String> texts = AppStart.texts(AppStart.settle(s, 20_000));
        assertTrue(texts.toString(), texts.contains("Sorry, we didn't find anything for \"tentt\"")
                && !texts.contains("NorthPeak Meadow Backpacking Tent"));
    }

    /** On a phone: all deals, the deal filter's types with their counts, a type ticked and applied, then one deal's product list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void allDealsThenADeal() throws Exception {
        Activity s = tapId(home(), "dealTypesViewAll");
        List<String> texts = AppStart.texts(s);
        assertEquals("com.telvovel.mobileapp.catalog.deals.activity.DealsActivity", s.getClass().getName());
        assertTrue(texts.toString(), texts.contains("Spring Sale") && texts.contains("Clearance"));
        // A card's text has the card's width, under the picture.
        assertTrue(AppStart.view(s, "title").getWidth() > AppStart.view(s, "image").getWidth());
        s = tap(s, "Filter");
        texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("Seasonal Promotions") && texts.contains("3 deals")
                && texts.contains("Coupons") && texts.contains("1 deals"));
        s = tap(s, "Coupons");
        assertTrue(AppStart.texts(s).toString(), AppStart.texts(s).contains("Apply"));
        s = tap(s, "Apply");
        texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("Camp Kitchen Coupon") && !texts.contains("Spring Sale"));
        s = tap(s, "Camp Kitchen Coupon");
        assertEquals("Camp Kitchen Coupon", AppStart.texts(s).get(0));
    }

    /** A deal type's section (Coupons) lists that type's deals; a deal opens its product list. */
    @Test
    public void dealTypeSectionThenADeal() throws Exception {
        Activity s = tap(home(), "Coupons");
        List<String> texts = AppStart.texts(s);
        assertTrue(texts.toString(), texts.contains("Camp Kitchen Coupon") && !texts.contains("Spring Sale"));
        s = tap(s, "Camp Kitchen Coupon");
        texts = AppStart.texts(s);
        assertEquals("com.telvovel.mobileapp.catalog.product.list.activity.ProductsListActivity", s.getClass().getName());
        assertEquals("Camp Kitchen Coupon", texts.get(0));
    }

    // ---- steps ------------------------------------------------------------------------------

    private static Activity home() throws Exception {
        return AppStart.follow(AppStart.launcher(), 30_000);
    }

    /** The screens that the last taps opened (each taken off the list of started ones). */
    private static int screensOpened() {
        int n = 0;
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            n++;
        }
        return n;
    }

    private static Activity tap(Activity s, String text) throws Exception {
        AppStart.click(s, text);
        return AppStart.settle(s, 20_000);
    }

    private static Activity tapId(Activity s, String id) throws Exception {
        AppStart.view(s, id).performClick();
        return AppStart.settle(s, 20_000);
    }

    /** Taps the header's menu button; Robolectric draws no frames, so the drawer's slide is ended at once. */
    private static Activity openDrawer(Activity s) throws Exception {
        AppStart.view(s, "menu").performClick();
        ((DrawerLayout) AppStart.view(s, "activityDrawerLayout")).openDrawer(GravityCompat.START, false);
        return AppStart.settle(s, 10_000);
    }

    /** Taps a row of the drawer (the home screen shows some of the same words). */
    private static Activity tapInMenu(Activity s, String text) throws Exception {
        View row = withText(AppStart.view(s, "activityMenuContainer"), text);
        if (row == null) {
            throw new AssertionError("No \"" + text + "\" in the menu: " + menuTexts(s));
        }
        while (!row.isClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
        return AppStart.settle(s, 20_000);
    }

    private static List<String> menuTexts(Activity s) {
        List<String> out = new java.util.ArrayList<>();
        collect(AppStart.view(s, "activityMenuContainer"), out);
        return out;
    }

    private static Activity type(Activity s, String text) throws Exception {
        EditText field = AppStart.view(s, "search_bar").findViewById(R.id.text);
        field.setText(text);
        // The field waits for typing to pause before it asks for suggestions.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return AppStart.settle(s, 10_000);
    }

    private static Activity submit(Activity s) throws Exception {
        EditText field = AppStart.view(s, "search_bar").findViewById(R.id.text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return AppStart.settle(s, 20_000);
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).trim().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

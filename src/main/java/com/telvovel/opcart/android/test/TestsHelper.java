/*
 * Builds in-memory model objects for Android tests of a shopping client: products with variants
 * and bundles, catalog pages and facets, search suggestions, customers and sessions, orders and
 * carts, reviews and questions, credit histories, communication preferences and API exceptions.
 * Each public builder is static and constructs new model objects on every call, apart from shared
 * constants such as Country.USA, so a test can change what it receives without affecting later
 * calls. Larger fixtures are built from smaller private builders; carts, for example, take their
 * items from getVariants and their totals from the order-summary builders. Several public builders
 * also start from another public builder and then change a few fields. The class keeps no mutable
 * fields and needs no call order, and values tied to the clock are read from Calendar or Date when
 * the builder runs.
 */
package com.telvovel.opcart.android.test;

import com.telvovel.opcart.commons.domain.model.search.OpRecentSearch;
import com.telvovel.opcart.commons.legacy.models.search.SearchResult;
import java.util.ArrayList;
import java.util.List;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.models.PdfItem;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.BreadCrumb;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundle;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor;
import com.telvovel.opcart.commons.legacy.models.review.ReviewLink;
import java.util.Calendar;
import java.util.Collections;
import com.telvovel.opcart.commons.legacy.models.product.Specification;
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutObject;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import com.telvovel.opcart.commons.legacy.models.product.CouponData;
import com.telvovel.opcart.commons.legacy.models.product.Discount;
import com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage;
import com.telvovel.opcart.commons.legacy.models.product.Proposition65;
import java.util.Arrays;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.model.catalog.Facet;
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer;
import com.telvovel.opcart.commons.domain.model.catalog.GridCoupon;
import com.telvovel.opcart.commons.domain.model.catalog.PageDetails;
import com.telvovel.opcart.commons.domain.model.catalog.PopularItems;
import com.telvovel.opcart.commons.domain.model.catalog.PricesFacet;
import com.telvovel.opcart.commons.domain.model.catalog.ProductsContainer;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.legacy.models.customer.OrderHistoryContainer;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import java.util.HashMap;
import java.util.Map;
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.domain.model.catalog.PriceRangeFacet;
import com.telvovel.opcart.commons.domain.model.catalog.ProductSpecification;
import com.telvovel.opcart.commons.domain.model.catalog.RibbonPriority;
import com.telvovel.opcart.commons.domain.model.catalog.SpecificationFacet;
import com.telvovel.opcart.commons.domain.model.customer.CreditHistoryItem;
import com.telvovel.opcart.commons.domain.model.order.RmaReturnReason;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.banners.BannerImage;
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails;
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusStyle;
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusTitle;
import com.telvovel.opcart.commons.legacy.models.checkout.PaymentAddress;
import com.telvovel.opcart.commons.legacy.models.checkout.Shipping;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;
import com.telvovel.opcart.commons.legacy.models.search.Payload;
import com.telvovel.opcart.commons.legacy.models.search.ScopeModel;
import com.telvovel.opcart.commons.legacy.models.search.Suggested;
import com.telvovel.opcart.commons.legacy.models.search.Taxonomy;
import com.telvovel.opcart.commons.legacy.models.search.TopProduct;
import com.telvovel.opcart.commons.legacy.models.search.UserSearch;
import java.util.LinkedHashMap;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummary;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.model.catalog.Breadcrumb;
import com.telvovel.opcart.commons.domain.model.catalog.SearchListItem;
import com.telvovel.opcart.commons.domain.model.config.WorkingHours;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.models.checkout.Tracking;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;
import com.telvovel.opcart.commons.legacy.models.review.ReviewsFromAuthor;
import java.util.LinkedList;
import java.util.TimeZone;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.exception.api.OpForbiddenException;
import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.model.catalog.Answer;
import com.telvovel.opcart.commons.domain.model.catalog.AnswersInfo;
import com.telvovel.opcart.commons.domain.model.catalog.Question;
import com.telvovel.opcart.commons.domain.model.catalog.QuestionsInfo;
import com.telvovel.opcart.commons.domain.model.communicationpreference.PersonalCoupon;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Channel;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Group;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Option;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Page;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.PreferenceDetails;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preferences;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Section;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Subscription;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.DiscoveryWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.FrequencyWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.InterestsWidget;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;
import com.telvovel.opcart.commons.domain.model.wishlist.Wishlist;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutSubmitObject;
import com.telvovel.opcart.commons.legacy.models.product.WishlistPurchase;
import java.util.Date;
import retrofit.RetrofitError;

/*
 * Fixture text constants and helpers that build sample recent searches
 * and a sample search result for tests.
 */
public class TestsHelper {

    /**
     * Same text as the description set by getInterestsAndDiscoveriesPreference and by the page in
     * getInterestsAndDiscovery. The sentence is repeated there as a literal rather than read from
     * this constant, so a change to the copy must be made in all three places to keep them equal.
     */
    public static final String COMM_PREF_INTERESTS_DESCRIPTION = "Knowing your interests and preferred method of discovery helps us make sure our communication is relevant to you. You won’t receive additional messages by updating this section, it just helps us get to know you better!";
    /**
     * Same text as the page description built inside getCommPreferencesPage, where it is written
     * out as a literal, so the two must be edited together to stay equal.
     */
    public static final String COMM_PREFS_PARENT_DESCRIPTION = "Want to determine what type of messages you receive from us? More emails so you never miss a great offer? Less emails so you only receive what’s important? Managing your Communication Preferences lets us know how we can best inform you of what's happening at Telvovel while only contacting you about what you want!";
    /**
     * Same text as the description set by getPromotionalEmailsPreference, which writes it out as a
     * literal instead of using this constant.
     */
    public static final String COMM_PREF_EMAILS_DESCRIPTION = "When we have something great happening at TelvoVel, this is how we let you know. From amazing deals and coupons to expert advice and how-to content, we are happy to keep you informed based on your preferences!";
    /**
     * Same text as the description of the Notifications preference built inline in
     * getCommPreferencesPage; both copies must change together to stay equal.
     */
    public static final String COMM_PREF_NOTIFICATIONS_DESCRIPTION = "After you take certain actions, we have relevant communication to share with you (for example - asking how we did after you receive your order). We promise to keep the communication to a minimum, but we hope you'll let us notify you of these opportunities!";

    /**
     * Returns a new mutable ArrayList of three recent searches in insertion order: scope, laser,
     * then rifle. All three share the same scope id, scope name and scope type, so the keyword is
     * the only field that tells them apart.
     */
    public static List<OpRecentSearch>  getRecentSearches(){

        List<OpRecentSearch> opRecentSearches = new ArrayList<OpRecentSearch>() ;


        // Double-brace initialization: the outer braces declare an anonymous subclass of
        // OpRecentSearch and the inner braces are its instance initializer, so the setters run
        // right after construction. getClass() on such an object reports the anonymous subclass,
        // not OpRecentSearch, and the pattern recurs throughout this class.
        opRecentSearches.add(new OpRecentSearch(){{
                setKeyword("scope");
                setScopeId("0");
                setScopeName("Entire Store");
                setScopeType(ScopeType.Unknown);
            }});

        opRecentSearches.add(new OpRecentSearch(){{
            setKeyword("laser");
            setScopeId("0");
            setScopeName("Entire Store");
            setScopeType(ScopeType.Unknown);
        }});

        opRecentSearches.add(new OpRecentSearch(){{
            setKeyword("rifle");
            setScopeId("0");
            setScopeName("Entire Store");
            setScopeType(ScopeType.Unknown);
        }});
        // The list is returned as built, with no copy and no wrapper, so callers may add to it or
        // reorder it.
        return  opRecentSearches;
    }

    /**
     * Returns a search result for the query laser, marked as the default scope. Its suggestions
     * come from getSuggested: two user searches, three taxonomies and three top products, all
     * built anew on each call.
     */
    public static SearchResult getSearchResult(){
        return  new SearchResult(){{
            setQuery("laser");
            setIsDefaultScope(true);
            // The qualified TestsHelper prefix is optional here because the anonymous subclass
            // sits inside this class, so getSuggested resolves either way.
            setSuggested(TestsHelper.getSuggested());
        }};
    }



    /**
     * HTML product caption in the layout the product builders pass to setDescription: repeated
     * description paragraphs, a block with two variant descriptions, a two-column specification
     * table, a package-contents list and a warranty footer with an image. The markup stays raw
     * text, and this class never parses it. Because every piece is a literal, the + operators are
     * folded at compile time into one constant string.
     */
    private static final String DESCRIPTION = "<p id=\"product-caption-block-description\">The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
            "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
            "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
            "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
            "\n" +
            "<div id=\"product-caption-block-variant-descriptions\" class=\"product-caption-block\">\n" +
            "<div id=\"product-caption-block-variant-description-1211084\" class=\"product-caption-block-variant-description\">Vortex VMD-3103 Venom Red Dot Top Load 3 MOA Dot</div>\n" +
            "<div id=\"product-caption-block-variant-description-1658415\" class=\"product-caption-block-variant-description\">Vortex VMD-3106: Venom Red Dot 6 MOA, Black</div>\n" +
            "</div>\n" +
            "\n" +
            "<div id=\"product-caption-block-manufacture-specification\" class=\"product-caption-block\">\n" +
            "<h3>Specifications for Venom Red Dot Sight:</h3>\n" +
            "<table class=\"spec-table\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n" +
            "<tbody>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Attachment/ Mount Type:</td>\n" +
            "<td width=\"50%\">Picatinny Mount</td>\n" +

            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Finish:</td>\n" +
            "<td width=\"50%\">Hard Anodized Matte</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Package Type:</td>\n" +
            "<td width=\"50%\">Box</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Additional Features:</td>\n" +
            "<td width=\"50%\">Premium Wide-Field Lens</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Quantity:</td>\n" +
            "<td width=\"50%\">1</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Gun Model:</td>\n" +
            "<td width=\"50%\">AR, Pistol, Shotgun</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Magnification:</td>\n" +
            "<td width=\"50%\">1 x</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Length:</td>\n" +
            "<td width=\"50%\">1.9 in</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Weight:</td>\n" +
            "<td width=\"50%\">1.1 oz</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Eye Relief:</td>\n" +
            "<td width=\"50%\">Unlimited</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Battery Type:</td>\n" +
            "<td width=\"50%\">CR 1632</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Color:</td>\n" +
            "<td width=\"50%\">Black</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Illumination:</td>\n" +
            "<td width=\"50%\">Yes</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Illumination Type:</td>\n" +
            "<td width=\"50%\">Red</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Height:</td>\n" +
            "<td width=\"50%\">1.02 in</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Width:</td>\n" +
            "<td width=\"50%\">1.11 in</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Battery Life:</td>\n" +
            "<td width=\"50%\">Range 150 - 30000 hours</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Parallax:</td>\n" +
            "<td width=\"50%\">Parallax Free</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">W/E Travel at 100 Yds:</td>\n" +
            "<td width=\"50%\">100 MOA</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Adjustment Click Value:</td>\n" +
            "<td width=\"50%\">1 MOA</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Lens Material:</td>\n" +
            "<td width=\"50%\">Glass</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Lens Finish:</td>\n" +
            "<td width=\"50%\">ArmorTek</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Brightness index:</td>\n" +
            "<td width=\"50%\">10</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Fabric/Material:</td>\n" +
            "<td width=\"50%\">Aluminum Alloy Chassis</td>\n" +
            "</tr>\n" +
            "<tr>\n" +
            "<td class=\"spec-left-column\">Optical Coating:</td>\n" +
            "<td width=\"50%\">Fully Multi-Coated</td>\n" +
            "</tr>\n" +
            "</tbody>\n" +
            "</table>\n" +
            "</div>\n" +
            "\n" +
            "<div id=\"product-caption-block-package-content\" class=\"product-caption-block\">\n" +
            "<h3>Package Contents:</h3>\n" +
            "<ul>\n" +
            "<li><strong>Vortex Venom Red Dot Top Load Sight</strong></li>\n" +
            "</ul>\n" +
            "</div>\n" +
            "\n" +
            "<div id=\"product-caption-block-footer\" class=\"product-caption-block\">\n" +
            "<h3>Vortex VIP Warranty</h3>\n" +
            "<p><img src='https://cdn.example/full-size/vortex-vip-warranty-logo.jpg' style='float:left;margin:10px 10px 5px 10px;'></p>\n" +
            "<p>The Vortex VIP warranty is about you, not us. It's about taking care of you after the sale. VIP stands for a Very Important Promise to you, our customer. We will repair or replace your Vortex product in the event it becomes damaged or defective-at no charge to you. If we cannot repair your product, we will replace it with a product in perfect working order of equal or better physical condition.</p>\n" +
            "<p>You see, it doesn't matter how it happened, whose fault it was, or where you purchased it. You can count on the VIP Warranty for all Vortex Optics riflescopes, prism scopes, red dots, rangefinders, binoculars, spotting scopes, tripods, and monoculars.</p>\n" +
            "<ul>\n" +
            "<li>Unlimited Lifetime Warranty</li>\n" +
            "<li>Fully transferable</li>\n" +
            "<li>No warranty card to fill out</li>\n" +
            "<li>No receipt needed to hang on to</li>\n" +
            "<li>If you ever have a problem, no matter the cause, we promise to take care of you</li>\n" +
            "</ul>\n" +
            "<p>Note: The VIP Warranty does not cover loss, theft, deliberate damage or cosmetic damage that does not hinder the performance of the product.</p>\n" +
            "</div>";



    /**
     * Builds a sample product with a single variant, including breadcrumbs, a bundle,
     * reviews and documents, for use in tests.
     */
    public static ProductInfo getProductWithSingleVariant() {
        // Product id 1, orderable, with list price 100 and rating 5 from one review. Its variant
        // count of 1 agrees with the single variant added further down.
        ProductInfo product = new ProductInfo();
        product.setId("1");
        product.setFullName("Some thing");
        product.setOrderable(true);
        product.setListPrice(100d);
        product.setReviewRating(5d);
        product.setReviewCount(1);
        product.setQuestionsCount(0);
        // An empty list rather than null, which agrees with the questions count of 0 set just
        // above.
        product.setQuestions(new ArrayList<>());
        product.setVariantCount(1);
        product.setUrl("url");

        // Three crumbs that differ only by title. All three use the arrow separator and the same
        // url.
        List<BreadCrumb> breadCrumbs = new ArrayList<>();
        breadCrumbs.add(new BreadCrumb() {{
            setTitle("title");
            setSeparator("arrow");
            setUrl("url");
        }});
        breadCrumbs.add(new BreadCrumb() {{
            setTitle("title to click");
            setSeparator("arrow");
            setUrl("url");
        }});
        breadCrumbs.add(new BreadCrumb() {{
            setTitle("title 3");
            setSeparator("arrow");
            setUrl("url");
        }});

        // Breadcrumbs are stored as a list of trails. This product has one trail, which holds the
        // three crumbs.
        List<List<BreadCrumb>> listListBreadcrumbs = new ArrayList<>();
        listListBreadcrumbs.add(breadCrumbs);
        product.setBreadcrumbs(listListBreadcrumbs);

        // Bundle 123 for variant 1 costs 120 against an original price of 240, so the saving is
        // 240 - 120 = 120, half the original price. It also carries 20 cashback. Original price
        // takes a double, while price and cashback take floats.
        ProductBundle productBundle = new ProductBundle();
        productBundle.setBundleId(123);
        productBundle.setVariantId(1);
        productBundle.setOriginalPrice(240d);
        productBundle.setPrice(120f);
        productBundle.setUrl("url");
        productBundle.setVariantName("Some bundle");
        productBundle.setCashback(20f);

        // The same ProductBundle instance goes into this product-level list and, further down,
        // into the variant's nested bundle group. A change made to it through either path shows in
        // both.
        ArrayList<ProductBundle> productBundles = new ArrayList<>();
        productBundles.add(productBundle);
        product.setProductBundle(productBundles);

        List<Image> images = new ArrayList<>();
        images.add(new Image());
        product.setImages(images);

        // Variant 1 with price 100, sale price 100 and cashback 100. Price takes a double, while
        // sale price and cashback take floats, hence the f suffixes.
        Variant variant = new Variant();
        variant.setName("Some variant");
        variant.setVariantId(1);
        variant.setSku("sku");
        variant.setPrice(100d);
        variant.setSalePrice(100f);
        variant.setCashback(100f);
        // Variant bundles are a list of bundle groups. This variant has one group holding the same
        // bundle object as the product-level list.
        variant.setVariantBundles(new ArrayList<List<ProductBundle>>() {{
            add(new ArrayList<ProductBundle>() {{
                add(productBundle);
            }});
        }});
        ArrayList<Variant> variants = new ArrayList<>();
        variants.add(variant);

        product.setVariants(variants);

        // Inline HTML in the DESCRIPTION layout. Every piece is a literal, so the + operators only
        // split the text in the source and are folded into one constant string at compile time.
        String description = "<p id=\"product-caption-block-description\">The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>" +
                "\n" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>" +
                "\n" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
                "\n" +
                "<div id=\"product-caption-block-variant-descriptions\" class=\"product-caption-block\">\n" +
                "<div id=\"product-caption-block-variant-description-1211084\" class=\"product-caption-block-variant-description\">Vortex VMD-3103 Venom Red Dot Top Load 3 MOA Dot</div>\n" +
                "<div id=\"product-caption-block-variant-description-1658415\" class=\"product-caption-block-variant-description\">Vortex VMD-3106: Venom Red Dot 6 MOA, Black</div>\n" +
                "</div>\n" +
                "\n" +
                "<div id=\"product-caption-block-manufacture-specification\" class=\"product-caption-block\">\n" +
                "<h3>Specifications for Venom Red Dot Sight:</h3>\n" +
                "<table class=\"spec-table\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n" +
                "<tbody>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Attachment/ Mount Type:</td>\n" +
                "<td width=\"50%\">Picatinny Mount</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Finish:</td>\n" +
                "<td width=\"50%\">Hard Anodized Matte</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Package Type:</td>\n" +
                "<td width=\"50%\">Box</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Additional Features:</td>\n" +
                "<td width=\"50%\">Premium Wide-Field Lens</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Quantity:</td>\n" +
                "<td width=\"50%\">1</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Gun Model:</td>\n" +
                "<td width=\"50%\">AR, Pistol, Shotgun</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Magnification:</td>\n" +
                "<td width=\"50%\">1 x</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Length:</td>\n" +
                "<td width=\"50%\">1.9 in</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Weight:</td>\n" +
                "<td width=\"50%\">1.1 oz</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Eye Relief:</td>\n" +
                "<td width=\"50%\">Unlimited</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Battery Type:</td>\n" +
                "<td width=\"50%\">CR 1632</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Color:</td>\n" +
                "<td width=\"50%\">Black</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Illumination:</td>\n" +
                "<td width=\"50%\">Yes</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Illumination Type:</td>\n" +
                "<td width=\"50%\">Red</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Height:</td>\n" +
                "<td width=\"50%\">1.02 in</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Width:</td>\n" +
                "<td width=\"50%\">1.11 in</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Battery Life:</td>\n" +
                "<td width=\"50%\">Range 150 - 30000 hours</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Parallax:</td>\n" +
                "<td width=\"50%\">Parallax Free</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">W/E Travel at 100 Yds:</td>\n" +
                "<td width=\"50%\">100 MOA</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Adjustment Click Value:</td>\n" +
                "<td width=\"50%\">1 MOA</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Lens Material:</td>\n" +
                "<td width=\"50%\">Glass</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Lens Finish:</td>\n" +
                "<td width=\"50%\">ArmorTek</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Brightness index:</td>\n" +
                "<td width=\"50%\">10</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Fabric/Material:</td>\n" +
                "<td width=\"50%\">Aluminum Alloy Chassis</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Optical Coating:</td>\n" +
                "<td width=\"50%\">Fully Multi-Coated</td>\n" +
                "</tr>\n" +
                "</tbody>\n" +
                "</table>\n" +
                "</div>\n" +
                "\n" +
                "<div id=\"product-caption-block-package-content\" class=\"product-caption-block\">\n" +
                "<h3>Package Contents:</h3>\n" +
                "<ul>\n" +
                "<li><strong>Vortex Venom Red Dot Top Load Sight</strong></li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "\n" +
                "<div id=\"product-caption-block-footer\" class=\"product-caption-block\">\n" +
                "<h3>Vortex VIP Warranty</h3>\n" +
                "<p><img src='https://cdn.example/full-size/vortex-vip-warranty-logo.jpg' style='float:left;margin:10px 10px 5px 10px;'></p>\n" +
                "<p>The Vortex VIP warranty is about you, not us. It's about taking care of you after the sale. VIP stands for a Very Important Promise to you, our customer. We will repair or replace your Vortex product in the event it becomes damaged or defective-at no charge to you. If we cannot repair your product, we will replace it with a product in perfect working order of equal or better physical condition.</p>\n" +
                "<p>You see, it doesn't matter how it happened, whose fault it was, or where you purchased it. You can count on the VIP Warranty for all Vortex Optics riflescopes, prism scopes, red dots, rangefinders, binoculars, spotting scopes, tripods, and monoculars.</p>\n" +
                "<ul>\n" +
                "<li>Unlimited Lifetime Warranty</li>\n" +
                "<li>Fully transferable</li>\n" +
                "<li>No warranty card to fill out</li>\n" +
                "<li>No receipt needed to hang on to</li>\n" +
                "<li>If you ever have a problem, no matter the cause, we promise to take care of you</li>\n" +
                "</ul>\n" +
                "<p>Note: The VIP Warranty does not cover loss, theft, deliberate damage or cosmetic damage that does not hinder the performance of the product.</p>\n" +
                "</div>";

        // The description is set as a plain string; nothing in this builder checks or escapes the
        // HTML.
        product.setDescription(description);

        // generateReviewStatistics returns a new statistics object on each call, so this product
        // and the others below never share one.
        product.setReviewsStatistics(generateReviewStatistics());
        // The helpful positive review has a short body, and the negative one below has a long
        // body. Both get one link, an author name and the current time as their added time.
        product.setHelpfulPositive(new ReviewResource() {{
            setTitle("Positive review");
            setText("Not so long review. Maybe one, two or three rows. Here some Lorem ipsum: Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc maximus enim quam, volutpat pretium leo semper eu. Nulla sed est.");
            // Collections.singletonList yields an immutable list holding exactly one link.
            setLinks(Collections.singletonList(new ReviewLink() {{
                setHref("https://localhost/");
            }}));
            setAuthor(new ReviewAuthor() {{
                setName("Review author");
            }});
            // Stamps the review with the moment the builder runs, in milliseconds. getMyReviews,
            // by contrast, stores seconds.
            setAddedAt(Calendar.getInstance().getTimeInMillis());
        }});
        // The negative review repeats the same link and author as the positive one, so the two
        // differ only in title and text.
        product.setHelpfulNegative(new ReviewResource() {{
            setTitle("Negative review");
            setText("Loooooong review. Should be 6 or more rows. Here some Lorem ipsum: Lorem ipsum dolor sit amet, consectetur adipiscing elit. In a dictum leo, quis bibendum urna. Fusce vehicula metus eget imperdiet venenatis. Sed id tempor est, et sodales nunc. In tristique nulla sit amet leo rutrum, id hendrerit sapien consequat. Etiam auctor auctor arcu, a hendrerit leo efficitur sit amet. Sed euismod risus metus, ut commodo lorem accumsan nec. Aliquam erat volutpat. Etiam a nunc sem. Fusce a mauris dictum, venenatis nulla et, maximus mi. Aliquam erat volutpat. Integer tincidunt consectetur turpis in facilisis. Nam imperdiet eu ex non auctor. In in urna turpis. Cras quis mauris imperdiet, congue turpis a, dapibus neque. Ut sodales feugiat lobortis. Nam nec vulputate ante. Pellentesque dapibus pharetra arcu sed vulputate. Aliquam lacinia, odio a commodo varius, arcu lorem luctus justo, eu placerat quam sem in leo. Sed purus est, feugiat at leo sit amet, tempor iaculis ante. Quisque feugiat congue ultricies. Cras ullamcorper blandit.");
            setLinks(Collections.singletonList(new ReviewLink() {{
                setHref("https://localhost/");
            }}));
            setAuthor(new ReviewAuthor() {{
                setName("Review author");
            }});
            setAddedAt(Calendar.getInstance().getTimeInMillis());
        }});

        product.setImages(new ArrayList<>());
        // Four documents from generatePdfItem. Each call makes a separate object with the same
        // title and url, so the list holds four distinct objects with equal content.
        ArrayList<PdfItem> pdfItemArrayList = new ArrayList<>();
        pdfItemArrayList.add(generatePdfItem());
        pdfItemArrayList.add(generatePdfItem());
        pdfItemArrayList.add(generatePdfItem());
        pdfItemArrayList.add(generatePdfItem());

        product.setDocuments(pdfItemArrayList);
        return product;
    }

    /**
     * Gift certificate product id 36, flagged as a gift certificate, with list price 1000 and a
     * single variant priced 1000 with 1000 cashback. Unlike getProductWithSingleVariant, it sets
     * no bundles, either on the product or on the variant.
     */
    public static ProductInfo getProductGiftCertificate() {
        ProductInfo productInfo = new ProductInfo();
        productInfo.setId("36");
        productInfo.setFullName("Gift Certificate for $1000");
        // The gift certificate flag is the only field that marks this product as a certificate;
        // the rest mirrors an ordinary single-variant product.
        productInfo.setGiftCertificate(true);
        productInfo.setOrderable(true);
        productInfo.setListPrice(1000.0);
        productInfo.setReviewRating(5.0);
        productInfo.setReviewCount(1);
        productInfo.setQuestionsCount(0);
        productInfo.setQuestions(new ArrayList<>());

        productInfo.setVariantCount(1);
        productInfo.setUrl("gift-certificate-url");
        // One breadcrumb trail holding the same three crumbs as in getProductWithSingleVariant.
        List<List<BreadCrumb>> breadcrumbs = new ArrayList<>();


        List<BreadCrumb> row1 = new ArrayList<>();
        row1.add(new BreadCrumb() {{
            setTitle("title");
            setSeparator("arrow");
            setUrl("url");
        }});
        row1.add(new BreadCrumb() {{
            setTitle("title to click");
            setSeparator("arrow");
            setUrl("url");
        }});
        row1.add(new BreadCrumb() {{
            setTitle("title 3");
            setSeparator("arrow");
            setUrl("url");
        }});

        breadcrumbs.add(row1);
        productInfo.setBreadcrumbs(breadcrumbs);
        List<Image> images = new ArrayList<>();
        images.add(new Image());
        productInfo.setImages(images);

        Variant variant = new Variant();
        variant.setName("Some variant");
        variant.setVariantId(1);
        variant.setSku("sku");
        variant.setPrice(1000.0);
        // 1000.f is a float literal equal to 1000.0f. Sale price and cashback take floats, while
        // price takes a double.
        variant.setSalePrice(1000.f);
        variant.setCashback(1000.f);

        List<Variant> variants = new ArrayList<>();
        variants.add(variant);
        productInfo.setVariants(variants);

        // Description in the DESCRIPTION layout, written out again as a literal.
        productInfo.setDescription("<p id=\"product-caption-block-description\">The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
                "\n" +
                "<div id=\"product-caption-block-variant-descriptions\" class=\"product-caption-block\">\n" +
                "<div id=\"product-caption-block-variant-description-1211084\" class=\"product-caption-block-variant-description\">Vortex VMD-3103 Venom Red Dot Top Load 3 MOA Dot</div>\n" +
                "<div id=\"product-caption-block-variant-description-1658415\" class=\"product-caption-block-variant-description\">Vortex VMD-3106: Venom Red Dot 6 MOA, Black</div>\n" +
                "</div>\n" +
                "\n" +
                "<div id=\"product-caption-block-manufacture-specification\" class=\"product-caption-block\">\n" +
                "<h3>Specifications for Venom Red Dot Sight:</h3>\n" +
                "<table class=\"spec-table\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n" +
                "<tbody>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Attachment/ Mount Type:</td>\n" +
                "<td width=\"50%\">Picatinny Mount</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Finish:</td>\n" +
                "<td width=\"50%\">Hard Anodized Matte</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Package Type:</td>\n" +
                "<td width=\"50%\">Box</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Additional Features:</td>\n" +
                "<td width=\"50%\">Premium Wide-Field Lens</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Quantity:</td>\n" +
                "<td width=\"50%\">1</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Gun Model:</td>\n" +
                "<td width=\"50%\">AR, Pistol, Shotgun</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Magnification:</td>\n" +
                "<td width=\"50%\">1 x</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Length:</td>\n" +
                "<td width=\"50%\">1.9 in</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Weight:</td>\n" +
                "<td width=\"50%\">1.1 oz</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Eye Relief:</td>\n" +
                "<td width=\"50%\">Unlimited</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Battery Type:</td>\n" +
                "<td width=\"50%\">CR 1632</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Color:</td>\n" +
                "<td width=\"50%\">Black</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Illumination:</td>\n" +
                "<td width=\"50%\">Yes</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Illumination Type:</td>\n" +
                "<td width=\"50%\">Red</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Height:</td>\n" +
                "<td width=\"50%\">1.02 in</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Width:</td>\n" +
                "<td width=\"50%\">1.11 in</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Battery Life:</td>\n" +
                "<td width=\"50%\">Range 150 - 30000 hours</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Parallax:</td>\n" +
                "<td width=\"50%\">Parallax Free</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">W/E Travel at 100 Yds:</td>\n" +
                "<td width=\"50%\">100 MOA</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Adjustment Click Value:</td>\n" +
                "<td width=\"50%\">1 MOA</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Lens Material:</td>\n" +
                "<td width=\"50%\">Glass</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Lens Finish:</td>\n" +
                "<td width=\"50%\">ArmorTek</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Brightness index:</td>\n" +
                "<td width=\"50%\">10</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Fabric/Material:</td>\n" +
                "<td width=\"50%\">Aluminum Alloy Chassis</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Optical Coating:</td>\n" +
                "<td width=\"50%\">Fully Multi-Coated</td>\n" +
                "</tr>\n" +
                "</tbody>\n" +
                "</table>\n" +
                "</div>\n" +
                "\n" +
                "<div id=\"product-caption-block-package-content\" class=\"product-caption-block\">\n" +
                "<h3>Package Contents:</h3>\n" +
                "<ul>\n" +
                "<li><strong>Vortex Venom Red Dot Top Load Sight</strong></li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "\n" +
                "<div id=\"product-caption-block-footer\" class=\"product-caption-block\">\n" +
                "<h3>Vortex VIP Warranty</h3>\n" +
                "<p><img src='https://cdn.example/full-size/vortex-vip-warranty-logo.jpg' style='float:left;margin:10px 10px 5px 10px;'></p>\n" +
                "<p>The Vortex VIP warranty is about you, not us. It's about taking care of you after the sale. VIP stands for a Very Important Promise to you, our customer. We will repair or replace your Vortex product in the event it becomes damaged or defective-at no charge to you. If we cannot repair your product, we will replace it with a product in perfect working order of equal or better physical condition.</p>\n" +
                "<p>You see, it doesn't matter how it happened, whose fault it was, or where you purchased it. You can count on the VIP Warranty for all Vortex Optics riflescopes, prism scopes, red dots, rangefinders, binoculars, spotting scopes, tripods, and monoculars.</p>\n" +
                "<ul>\n" +
                "<li>Unlimited Lifetime Warranty</li>\n" +
                "<li>Fully transferable</li>\n" +
                "<li>No warranty card to fill out</li>\n" +
                "<li>No receipt needed to hang on to</li>\n" +
                "<li>If you ever have a problem, no matter the cause, we promise to take care of you</li>\n" +
                "</ul>\n" +
                "<p>Note: The VIP Warranty does not cover loss, theft, deliberate damage or cosmetic damage that does not hinder the performance of the product.</p>\n" +
                "</div>");
        // The two reviews are built into local variables and then attached. The result is the same
        // as the inline form in getProductWithSingleVariant.
        productInfo.setReviewsStatistics(generateReviewStatistics());
        ReviewResource review = new ReviewResource() {{
            setTitle("Positive review");
            setText("Not so long review. Maybe one, two or three rows. Here some Lorem ipsum: Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc maximus enim quam, volutpat pretium leo semper eu. Nulla sed est.");
            setLinks(Collections.singletonList(new ReviewLink() {{
                setHref("https://localhost/");
            }}));
            setAuthor(new ReviewAuthor() {{
                setName("Review author");
            }});
            setAddedAt(Calendar.getInstance().getTimeInMillis());
        }};
        productInfo.setHelpfulPositive(review);
        ReviewResource reviewSecond = new ReviewResource() {{
            setTitle("Negative review");
            setText("Loooooong review. Should be 6 or more rows. Here some Lorem ipsum: Lorem ipsum dolor sit amet, consectetur adipiscing elit. In a dictum leo, quis bibendum urna. Fusce vehicula metus eget imperdiet venenatis. Sed id tempor est, et sodales nunc. In tristique nulla sit amet leo rutrum, id hendrerit sapien consequat. Etiam auctor auctor arcu, a hendrerit leo efficitur sit amet. Sed euismod risus metus, ut commodo lorem accumsan nec. Aliquam erat volutpat. Etiam a nunc sem. Fusce a mauris dictum, venenatis nulla et, maximus mi. Aliquam erat volutpat. Integer tincidunt consectetur turpis in facilisis. Nam imperdiet eu ex non auctor. In in urna turpis. Cras quis mauris imperdiet, congue turpis a, dapibus neque. Ut sodales feugiat lobortis. Nam nec vulputate ante. Pellentesque dapibus pharetra arcu sed vulputate. Aliquam lacinia, odio a commodo varius, arcu lorem luctus justo, eu placerat quam sem in leo. Sed purus est, feugiat at leo sit amet, tempor iaculis ante. Quisque feugiat congue ultricies. Cras ullamcorper blandit.");
            setLinks(Collections.singletonList(new ReviewLink() {{
                setHref("https://localhost/");
            }}));
            setAuthor(new ReviewAuthor() {{
                setName("Review author");
            }});
            setAddedAt(Calendar.getInstance().getTimeInMillis());
        }};
        productInfo.setHelpfulNegative(reviewSecond);


        productInfo.setImages(new ArrayList<>());
        // Four distinct document objects with equal content, as in the single-variant product.
        List<PdfItem> pdfItems = new ArrayList<>();
        pdfItems.add(generatePdfItem());
        pdfItems.add(generatePdfItem());
        pdfItems.add(generatePdfItem());
        pdfItems.add(generatePdfItem());
        productInfo.setDocuments(pdfItems);
        return productInfo;
    }



    /**
     * productId has three roles: it becomes the product id as text, the variant count and the
     * number of variants generated by getVariants. For example, productId 8 gives id "8", variant
     * count 8 and eight variants with ids 1 to 8. Zero or a negative value gives an empty variant
     * list. Inside this class, getProductWithSizeChart passes 8 and getUnorderableProduct passes
     * 3.
     */
    public static ProductInfo getProductWithMultipleVariants(int productId) {
        ProductInfo productInfo = new ProductInfo();
        productInfo.setId(String.valueOf(productId));
        productInfo.setFullName("Some other things");
        productInfo.setOrderable(true);
        productInfo.setListPrice(120.0);
        productInfo.setReviewRating(5.0);
        productInfo.setReviewCount(3);
        productInfo.setQuestionsCount(0);
        productInfo.setQuestions(new ArrayList<>());
        // The variant count is taken from the argument, so it always equals the size of the list
        // built by getVariants(productId) further down.
        productInfo.setVariantCount(productId);

        // The same three-crumb trail as the single-variant product.
        List<BreadCrumb> breadCrumbs = new ArrayList<>();
        breadCrumbs.add(new BreadCrumb() {
            {
                setTitle("title");
                setSeparator("arrow");
                setUrl("url");
            }
        });
        breadCrumbs.add(new BreadCrumb() {
            {
                setTitle("title to click");
                setSeparator("arrow");
                setUrl("url");
            }
        });
        breadCrumbs.add(new BreadCrumb() {
            {
                setTitle("title 3");
                setSeparator("arrow");
                setUrl("url");
            }
        });
        List<List<BreadCrumb>> listList = new ArrayList<>();
        listList.add(breadCrumbs);
        productInfo.setBreadcrumbs(listList);

        // The product starts with one default Image; its bundles follow.
        List<Image> images = new ArrayList<>();
        images.add(new Image());
        productInfo.setImages(images);

        // Same bundle numbers as the single-variant product but without cashback. This instance
        // appears only in the product-level list and is not shared with any variant.
        ProductBundle productBundle = new ProductBundle();
        productBundle.setBundleId(123);
        productBundle.setVariantId(1);
        productBundle.setOriginalPrice(240.0);
        productBundle.setPrice(120F);
        productBundle.setUrl("url");
        productBundle.setVariantName("Some bundle");
        ArrayList<ProductBundle> productsBundle = new ArrayList<>();
        productsBundle.add(productBundle);

        productInfo.setProductBundle(productsBundle);
        // Description in the DESCRIPTION layout, with the literal broken into shorter + pieces
        // that the compiler joins into one constant string.
        productInfo.setDescription("<p id=\"product-caption-block-description\">The <strong>Vortex Venom Red Dot Sight</strong> " +
                "was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. " +
                "An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately " +
                "after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot " +
                "sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, " +
                "these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" " +
                "title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. " +
                "<a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for " +
                "a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their " +
                "commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking " +
                "for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex " +
                "Venom Red Dot Sight</strong>.The <strong>Vortex Venom Red Dot Sight</strong> was created to be the " +
                "perfect red dot sight for just about any shooter looking for premium quality optics. " +
                "An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately " +
                "after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot " +
                "sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, " +
                "these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" " +
                "title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. " +
                "<a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for " +
                "a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their " +
                "commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking " +
                "for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex " +
                "Venom Red Dot Sight</strong>.</p>\n" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the " +
                "perfect red dot sight for just about any shooter looking for premium quality optics. " +
                "An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately " +
                "after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot " +
                "sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, " +
                "these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" " +
                "title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. " +
                "<a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for " +
                "a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their " +
                "commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking " +
                "for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex " +
                "Venom Red Dot Sight</strong>.</p>\n" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the " +
                "perfect red dot sight for just about any shooter looking for premium quality optics. " +
                "An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately " +
                "after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot " +
                "sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, " +
                "these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" " +
                "title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. " +
                "<a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for " +
                "a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their " +
                "commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking " +
                "for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex " +
                "Venom Red Dot Sight</strong>.</p>\n" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the " +
                "perfect red dot sight for just about any shooter looking for premium quality optics. " +
                "An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately " +
                "after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot " +
                "sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, " +
                "these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" " +
                "title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. " +
                "<a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for " +
                "a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their " +
                "commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking " +
                "for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex " +
                "Venom Red Dot Sight</strong>.</p>\n\n" +
                "<div id=\"product-caption-block-variant-descriptions\" class=\"product-caption-block\">\n" +
                "<div id=\"product-caption-block-variant-description-1211084\" class=\"product-caption-block-variant-description\">" +
                "Vortex VMD-3103 Venom Red Dot Top Load 3 MOA Dot" +
                "</div>\n<div id=\"product-caption-block-variant-description-1658415\" class=\"product-caption-block-variant-description\">" +
                "Vortex VMD-3106: Venom Red Dot 6 MOA, Black" +
                "</div>" +
                "\n</div>\n\n" +
                "<div id=\"product-caption-block-manufacture-specification\" class=\"product-caption-block\">\n" +
                "<h3>Specifications for Venom Red Dot Sight:</h3>\n" +
                "<table class=\"spec-table\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n" +
                "<tbody>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Attachment/ Mount Type:</td>\n" +
                "<td width=\"50%\">Picatinny Mount</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Finish:</td>\n" +
                "<td width=\"50%\">Hard Anodized Matte</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Package Type:</td>\n" +
                "<td width=\"50%\">Box</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Additional Features:</td>\n" +
                "<td width=\"50%\">Premium Wide-Field Lens</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Quantity:</td>\n" +
                "<td width=\"50%\">1</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Gun Model:</td>\n" +
                "<td width=\"50%\">AR, Pistol, Shotgun</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Magnification:</td>\n" +
                "<td width=\"50%\">1 x</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Length:</td>\n" +
                "<td width=\"50%\">1.9 in</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Weight:</td>\n" +
                "<td width=\"50%\">1.1 oz</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Eye Relief:</td>\n" +
                "<td width=\"50%\">Unlimited</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Battery Type:</td>\n" +
                "<td width=\"50%\">CR 1632</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Color:</td>\n" +
                "<td width=\"50%\">Black</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Illumination:</td>\n" +
                "<td width=\"50%\">Yes</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Illumination Type:</td>\n" +
                "<td width=\"50%\">Red</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Height:</td>\n" +
                "<td width=\"50%\">1.02 in</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Width:</td>\n" +
                "<td width=\"50%\">1.11 in</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Battery Life:</td>\n" +
                "<td width=\"50%\">Range 150 - 30000 hours</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Parallax:</td>\n" +
                "<td width=\"50%\">Parallax Free</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">W/E Travel at 100 Yds:</td>\n" +
                "<td width=\"50%\">100 MOA</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Adjustment Click Value:</td>\n" +
                "<td width=\"50%\">1 MOA</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Lens Material:</td>\n" +
                "<td width=\"50%\">Glass</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Lens Finish:</td>\n" +
                "<td width=\"50%\">ArmorTek</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Brightness index:</td>\n" +
                "<td width=\"50%\">10</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Fabric/Material:</td>\n" +
                "<td width=\"50%\">Aluminum Alloy Chassis</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Optical Coating:</td>\n" +
                "<td width=\"50%\">Fully Multi-Coated</td>\n" +
                "</tr>\n" +
                "</tbody>\n" +
                "</table>\n" +
                "</div>\n\n" +
                "<div id=\"product-caption-block-package-content\" class=\"product-caption-block\">\n" +
                "<h3>Package Contents:</h3>\n" +
                "<ul>\n" +
                "<li><strong>Vortex Venom Red Dot Top Load Sight</strong></li>\n" +
                "</ul>\n" +
                "</div>\n\n" +
                "<div id=\"product-caption-block-footer\" class=\"product-caption-block\">\n" +
                "<h3>Vortex VIP Warranty</h3>\n" +
                "<p><img src='https://images.example/full-size/vortex-vip-warranty-logo.jpg' style='float:left;" +
                "margin:10px 10px 5px 10px;'></p>\n" +
                "<p>The Vortex VIP warranty is about you, not us. It's about taking care of you after the sale." +
                " VIP stands for a Very Important Promise to you, our customer. We will repair or replace your Vortex " +
                "product in the event it becomes damaged or defective-at no charge to you. If we cannot repair your " +
                "product, we will replace it with a product in perfect working order of equal or better physical condition.</p>\n" +
                "<p>You see, it doesn't matter how it happened, whose fault it was, or where you " +
                "purchased it. You can count on the VIP Warranty for all Vortex Optics riflescopes, " +
                "prism scopes, red dots, rangefinders, binoculars, spotting scopes, tripods, and monoculars.</p>\n" +
                "<ul>\n" +
                "<li>Unlimited Lifetime Warranty</li>\n" +
                "<li>Fully transferable</li>\n" +
                "<li>No warranty card to fill out</li>\n" +
                "<li>No receipt needed to hang on to</li>\n" +
                "<li>If you ever have a problem, no matter the cause, we promise to take care of you</li>\n" +
                "</ul>\n" +
                "<p>Note: The VIP Warranty does not cover loss, theft, deliberate damage or cosmetic damage " +
                "that does not hinder the performance of the product.</p>\n" +
                "</div>");

        // getVariants(productId) builds the variants, so a bundle parent appears only when
        // productId is at least 3, and bundle children only from 4 upward. With productId 3,
        // variant 3 is a parent with no children in the list.
        productInfo.setVariants(getVariants(productId));
        // Statistics come from a new generateReviewStatistics object, not one shared with other
        // products.
        productInfo.setReviewsStatistics(generateReviewStatistics());
        // Review bodies use a short text for the positive review and a longer text for the
        // negative one. The negative text here is longer, and different, from the one in the other
        // product builders.
        productInfo.setHelpfulPositive(new ReviewResource() {
            {
                setTitle("Positive review");
                setText("Not so long review. Maybe one, two or three rows. Here some Lorem ipsum: Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc maximus enim quam, volutpat pretium leo semper eu. Nulla sed est.");
                setLinks(Collections.singletonList(
                        new ReviewLink() {
                            {
                                setHref("https://localhost/");
                            }
                        }
                ));
                setAuthor(
                        new ReviewAuthor() {
                            {
                                setName("Review author");
                            }
                        }
                );
                setAddedAt(Calendar.getInstance().getTimeInMillis());
            }
        });
        productInfo.setHelpfulNegative(new ReviewResource() {
            {
                setTitle("Negative review");
                setText("Loooooong review. Should be 6 or more rows. Here some Lorem ipsum: Lorem ipsum dolor sit amet, consectetur adipiscing elit. Donec vel ipsum ac neque lacinia pulvinar. Mauris ullamcorper sem lacus, sed porta mi viverra id. Maecenas facilisis eleifend tortor faucibus tincidunt. Suspendisse rutrum eget metus sollicitudin tempus. Aenean a lectus ac nisi volutpat posuere vel sed tortor. Sed feugiat finibus mauris faucibus fringilla. Suspendisse facilisis convallis porttitor. Etiam id libero nulla. Sed at dignissim ipsum, pharetra efficitur justo. Cras dignissim, arcu a luctus tincidunt, orci arcu dictum nisl, at auctor lacus nunc sit amet elit. Nulla in ipsum neque. Quisque at cursus nisl. Integer ut dignissim tellus. In malesuada magna eu nunc dictum, vel imperdiet dui accumsan. Proin dignissim vitae augue ut accumsan. Etiam aliquam interdum auctor. Aenean risus metus, facilisis eu varius ut, tristique a metus. Morbi commodo nulla massa, sed pulvinar lectus rhoncus eget. Mauris consequat, massa non tincidunt porttitor, erat urna placerat sapien, at molestie est neque vel lorem. Lorem ipsum dolor sit amet, consectetur adipiscing elit. Fusce interdum est mauris, sed finibus magna condimentum at. Mauris fringilla placerat rhoncus. Nam egestas bibendum dui in consectetur. In vel arcu augue. Aliquam sed sapien id felis gravida tempus. Maecenas at pretium ipsum, sit amet facilisis lorem. Proin erat ligula, ultrices non diam id, volutpat malesuada metus. Duis eu facilisis nibh, vitae pulvinar diam. Maecenas nec lorem nibh. Integer rhoncus nibh ut nunc tincidunt commodo. In eget lectus ut arcu lacinia cursus at sit amet orci. Nam arcu lorem, condimentum.");
                setLinks(Collections.singletonList(
                        new ReviewLink() {
                            {
                                setHref("https://localhost/");
                            }
                        }
                ));
                setAuthor(
                        new ReviewAuthor() {
                            {
                                setName("Review author");
                            }
                        }
                );
                setAddedAt(Calendar.getInstance().getTimeInMillis());
            }
        });
        // The specification list for this product follows.
        productInfo.setImages(new ArrayList<>());

        // Specification list: first three fixed entries with ids 1, 2 and 4, whose single value
        // carries a slug. Then three generated entries with ids 0, 1 and 2 follow, so ids 1 and 2
        // each occur twice in the final list of six.
        ArrayList<Specification> specs = new ArrayList<>();

        specs.add(new Specification() {
            {
                setSpecificationId(1);
                setSpecificationName("Spec 1");
                setSlug("slug_1");
                setName("Spec 1");
                // Value is written with its full package name because this class has no import for
                // it, and the name would otherwise be ambiguous to a reader among the many models.
                ArrayList<com.telvovel.opcart.commons.legacy.models.product.Value> vs = new ArrayList<>();
                com.telvovel.opcart.commons.legacy.models.product.Value v = new com.telvovel.opcart.commons.legacy.models.product.Value("Value 1");
                v.setSlug("v1_slug");
                vs.add(v);
                setValuesExtended(vs);
            }
        });

        specs.add(new Specification() {
            {
                setSpecificationId(2);
                setSpecificationName("Spec 2");
                setSlug("slug_2");
                setName("Spec 2");
                ArrayList<com.telvovel.opcart.commons.legacy.models.product.Value> vs = new ArrayList<>();
                com.telvovel.opcart.commons.legacy.models.product.Value v = new com.telvovel.opcart.commons.legacy.models.product.Value("Value 2");
                v.setSlug("v2_slug");
                vs.add(v);
                setValuesExtended(vs);
            }
        });

        specs.add(new Specification() {
            {
                setSpecificationId(4);
                setSpecificationName("Spec 4");
                setSlug("slug_4");
                setName("Spec 4");
                ArrayList<com.telvovel.opcart.commons.legacy.models.product.Value> vs = new ArrayList<>();
                com.telvovel.opcart.commons.legacy.models.product.Value v = new com.telvovel.opcart.commons.legacy.models.product.Value("Value 4");
                v.setSlug("v4_slug");
                vs.add(v);
                setValuesExtended(vs);
            }
        });

        // The generated specs use setValues with three values each and setModel(false), whereas
        // the fixed entries above use setValuesExtended with one value.
        for (int j = 0; j < 3; j++) {
            // specId is a final copy of j because an anonymous class body can only read
            // effectively final locals, and j changes on every pass.
            final int specId = j;
            specs.add(new Specification() {
                {
                    // Only the generated specs set the model flag; the fixed entries above leave
                    // it at whatever Specification starts with.
                    setModel(false);
                    setSpecificationId(specId);
                    setSpecificationName("Some spec " + specId);
                    setName("Some spec " + specId);
                    ArrayList<com.telvovel.opcart.commons.legacy.models.product.Value> values = new ArrayList<>();
                    // Each generated spec gets the same three values, with ids 0 to 2, slugs slug0
                    // to slug2 and texts Something0 to Something2.
                    values.add(new com.telvovel.opcart.commons.legacy.models.product.Value() {
                        {
                            setSpecificationValueId(0);
                            setSlug("slug0");
                            setValue("Something0");
                        }
                    });
                    values.add(new com.telvovel.opcart.commons.legacy.models.product.Value() {
                        {
                            setSpecificationValueId(1);
                            setSlug("slug1");
                            setValue("Something1");
                        }
                    });
                    values.add(new com.telvovel.opcart.commons.legacy.models.product.Value() {
                        {
                            setSpecificationValueId(2);
                            setSlug("slug2");
                            setValue("Something2");
                        }
                    });
                    setValues(values);
                }
            });
        }
        // The six specifications are attached in the order they were added: 1, 2, 4, then 0, 1, 2.
        productInfo.setSpecifications(specs);

        return productInfo;
    }


    /**
     * Builds count variants with ids 1 to count; a count of zero or less gives an empty list. Each
     * variant gets its own coupon data, three specifications, wishlist notices and two deals.
     * Variant 3 is a bundle parent and every later variant a bundle child, while variants 1 and 2
     * are neither. Odd-numbered variants also receive bundle offers. Carts, wishlists and the
     * multi-variant products all take their items from here.
     */
    private static ArrayList<Variant> getVariants(int count) {

        ArrayList<Variant> variants = new ArrayList<>();

        // The loop is 1-based and inclusive, so ids, names and skus start at 1 and the last
        // variant has id count.
        for (int i = 1; i <= count; i++) {

            Variant v1 = new Variant();

            v1.setVariantId(i);
            // The item id joins the index with a fixed suffix; for example, index 2 gives
            // 2-UUID-VARIANT-ID.
            v1.setItemId(i + "-UUID-VARIANT-ID");

            // Name and title are both "Thing " plus the index, for example Thing 4.
            v1.setName( "Thing "+i );
            v1.setTitle( "Thing "+i );

            // Price 100 as a double, with list price and sale price both 123 as floats.
            v1.setPrice(100.0);
            v1.setListPrice(123.0F);
            v1.setSalePrice(123.0F);

            // Every variant gets a new Discount built from 23.0 and 19, and quantity 1.
            v1.setDiscount(new Discount(23.0,19));

            v1.setQuantity(1);
            // Cashback drops by one per index: variant 1 gets 99 and variant 5 gets 95.
            v1.setCashback(100.0F-i);

            v1.setSku("some-sku-"+i);

            // Every variant carries its own CouponData object, but the code, text and url are the
            // same for all of them.
            CouponData couponData = new CouponData(){{
                setCouponCode("RaND99");
                setCouponText("This random coupon!");
                setCouponUrl("some-random-url");
            }};
            v1.setCouponData(couponData);

            // Each variant's specifications are Spec 1, Spec 2 and Spec 4, with ids 1, 2 and 4 and
            // values Value 1, Value 2 and Value 4. These are the same names and values as the spec
            // map of the second saved-for-later item.
            ArrayList<Specification> specifications = new ArrayList<>();

            Specification specification1 = new Specification(){{
                setSpecificationId(1);
                setSpecificationName("Spec 1");
                setSlug("slug_1");
                setName("Spec 1");
                ArrayList<com.telvovel.opcart.commons.legacy.models.product.Value> list = new ArrayList<>();
                list.add(new com.telvovel.opcart.commons.legacy.models.product.Value("Value 1"));
                setValuesExtended(list);
            }};

            Specification specification2 = new Specification(){{
                setSpecificationId(2);
                setSpecificationName("Spec 2");
                setSlug("slug_2");
                setName("Spec 2");
                ArrayList<com.telvovel.opcart.commons.legacy.models.product.Value> list = new ArrayList<>();
                list.add(new com.telvovel.opcart.commons.legacy.models.product.Value("Value 2"));
                setValuesExtended(list);
            }};

            Specification specification4 = new Specification(){{
                setSpecificationId(4);
                setSpecificationName("Spec 4");
                setSlug("slug_4");
                setName("Spec 4");
                ArrayList<com.telvovel.opcart.commons.legacy.models.product.Value> list = new ArrayList<>();
                list.add(new com.telvovel.opcart.commons.legacy.models.product.Value("Value 4"));
                setValuesExtended(list);
            }};

            specifications.add(specification1);
            specifications.add(specification2);
            specifications.add(specification4);


            // New specification objects are made for each variant, so changing one variant's specs
            // leaves the others untouched.
            v1.setSpecs(specifications);

            // Bundle role by index: i equal to 3 makes the bundle parent, and any i above 3 makes
            // a bundle child. Both share bundle hash some-hash and savings 23. For count 5,
            // variant 3 is the parent of variants 4 and 5.
            if ( i == 3 ) {

                v1.setBundleParent(true);

                v1.setBundleHash("some-hash");
                v1.setBundleSavings(23.0F);

            } else if ( i > 3 ) {

                v1.setBundleChild(true);

                v1.setBundleHash("some-hash");
                v1.setBundleSavings(23.0F);

            }

            // Per-variant hash, for example some-hash-2. getShoppingWithCouponMessages keys its
            // message map by the first variant's hash, some-hash-1.
            v1.setHash("some-hash-"+i);

            // The review count equals the index, and the rating is 4 for every variant.
            v1.setReviewCount(i);
            v1.setReviewRating(4.0);

            // Every variant gets the same date-added text.
            v1.setDateAdded("Aug 26, 2019");

            // The manufacturer code and UPC text both end with the index; for example, variant 2
            // gets RND999-2 and UTC100+2.
            v1.setManufacturerCode("RND999-"+i);

            v1.setUpc("UTC100+"+i);

            // Wishlist notices and deals are built anew for each variant, so changing one
            // variant's list leaves the others untouched.
            v1.setWishlistPurchase(getWishlistPurchases());

            // Each variant gets two deals from generateVariantDeals: a coupon deal first and a
            // killer deal second.
            v1.setVariantDeals(generateVariantDeals());

            // Set bundles
            if( i % 2 == 1 ){

                // Only odd indexes reach this block. The first bundle is free, with price 0 and
                // original price 123. Its bundle id and variant id are the index plus 122, for
                // example 123 for variant 1 and 127 for variant 5.
                final ArrayList<ProductBundle> bundles = new ArrayList<>();

                // finalI is an unchanging copy of the loop index, because the anonymous
                // ProductBundle bodies below may only read effectively final locals.
                final int finalI = i;



                bundles.add(new ProductBundle(){{

                    setParent(false);
                    setFree(true);
                    setBundleId(finalI +122);
                    setImage("some-random-image");
                    setVariantName("Variant Bundle Item №"+finalI);
                    setPrice(0.0F);
                    setOriginalPrice(123.0);
                    setVariantId(finalI +122);
                    setCashback(0.0F);
                    setUrl("some-random-url");
                }});

                // Odd indexes divisible by 3 (3, 9, 15 and so on) turn the first bundle into a
                // paid one at price 100 with 12.3 cashback, then add a second free bundle. For
                // variant 3 that gives bundle 125, paid, and bundle 323, free.
                if ( i % 3 == 0 ) {

                    bundles.get(0).setFree(false);
                    bundles.get(0).setPrice(100.0F);
                    bundles.get(0).setCashback(12.3f);

                    // The second bundle's bundle id and variant id are the index plus 320, and it
                    // uses different image, name and url texts from the first.
                    bundles.add(new ProductBundle(){{

                        setParent(false);
                        setFree(true);
                        setBundleId(finalI +320);
                        setImage("some-other-random-image");
                        setVariantName("Variant Bundle Another Item №"+finalI);
                        setPrice(0.0F);
                        setOriginalPrice(123.0);
                        setVariantId(finalI +320);
                        setCashback(0.0F);
                        setUrl("some-other-random-url");
                    }});

                }

                // All bundles of a variant go into a single bundle group. Even-numbered variants
                // never have variant bundles set.
                v1.setVariantBundles(new ArrayList<List<ProductBundle>>(){{
                    add(bundles);
                }});

            }

            // Variants are added in index order, so list position equals id minus 1.
            variants.add(v1);

        }

        return variants;
    }

    // Builds a coupon deal and a killer deal
    private static List<VariantDeal> generateVariantDeals() {

        // Both parameters belong to the coupon deal only; the killer deal gets an empty list.
        List<VariantDeal> variantDeals = new ArrayList<>();

        List<VariantDeal.Parameter> parameters = new ArrayList<>();

        // Each parameter pairs a placeholder key in the deal text with its replacement: %off%
        // becomes 99% Off! and %coupon_code% becomes SOMECOUPON. Both have type Text.
        VariantDeal.Parameter parameter1 = new VariantDeal.Parameter();
        parameter1.setParameterKey("%off%");
        parameter1.setText("99% Off!");
        parameter1.setType(VariantDeal.Parameter.Type.Text);

        VariantDeal.Parameter parameter2 = new VariantDeal.Parameter();
        parameter2.setParameterKey("%coupon_code%");
        parameter2.setText("SOMECOUPON");
        parameter2.setType(VariantDeal.Parameter.Type.Text);

        parameters.add(parameter1);
        parameters.add(parameter2);

        VariantDeal variantDeal1 = new VariantDeal();
        variantDeal1.setCouponCode("SOMECOUPON");
        variantDeal1.setType(VariantDeal.Type.Coupon);
        // The text holds the placeholders and the badge holds the filled-in result. Substituting
        // both parameters into %off% Use Coupon %coupon_code% gives exactly the badge string 99%
        // Off! Use Coupon SOMECOUPON.
        variantDeal1.setText("%off% Use Coupon %coupon_code%");
        variantDeal1.setBadge("99% Off! Use Coupon SOMECOUPON");
        variantDeal1.setParameters(parameters);

        // The killer deal has no coupon code and uses plain text with no placeholders.
        VariantDeal variantDeal2 = new VariantDeal();
        variantDeal2.setType(VariantDeal.Type.KillerDeal);
        variantDeal2.setText("Killer Deal!");
        variantDeal2.setBadge("Killer Deal");
        // Collections.emptyList is immutable. The explicit <VariantDeal.Parameter> type argument
        // names the element type of the empty list passed to the setter.
        variantDeal2.setParameters(Collections.<VariantDeal.Parameter>emptyList());

        // The order is the coupon deal first and the killer deal second.
        variantDeals.add(variantDeal1);
        variantDeals.add(variantDeal2);

        return variantDeals;

    }

    /**
     * Checkout object whose order holds an empty, non-null item list, so code that walks the items
     * sees zero entries rather than null.
     */
    public static CheckoutObject getEmptyCart() {

        CheckoutObject emptyCart = new CheckoutObject();

        Order order = new Order();

        // Only the item list is set on the order; every other order field stays at its default.
        order.setItems(new ArrayList<>());

        emptyCart.setOrder(order);

        return emptyCart;

    }

    /**
     * Product id 6 with the same basic fields as the single-variant product, but with no
     * breadcrumbs, url, bundles, reviews or documents. Its one variant sets only price and sale
     * price.
     */
    public static ProductInfo getSingleProductWithoutBreadCrumbs() {

        ProductInfo singleProduct = new ProductInfo();

        singleProduct.setId("6");
        singleProduct.setFullName("Some thing");
        singleProduct.setOrderable(true);
        singleProduct.setListPrice(100.0);
        singleProduct.setReviewRating(5.0);
        singleProduct.setReviewCount(1);
        singleProduct.setQuestionsCount(0);
        singleProduct.setQuestions(new ArrayList<>());
        // The variant count of 1 matches the single variant attached below.
        singleProduct.setVariantCount(1);

        // Description in the DESCRIPTION layout. Here each + piece begins with its newline instead
        // of ending with it, which changes only how the source is split.
        singleProduct.setDescription("<p id=\"product-caption-block-description\">The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>."
                + "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>"
                + "\nThe <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>"
                + "\nThe <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>"
                + "\nThe <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>"
                + "\n"
                + "\n<div id=\"product-caption-block-variant-descriptions\" class=\"product-caption-block\">"
                + "\n<div id=\"product-caption-block-variant-description-1211084\" class=\"product-caption-block-variant-description\">Vortex VMD-3103 Venom Red Dot Top Load 3 MOA Dot</div>"
                + "\n<div id=\"product-caption-block-variant-description-1658415\" class=\"product-caption-block-variant-description\">Vortex VMD-3106: Venom Red Dot 6 MOA, Black</div>"
                + "\n</div>"
                + "\n"
                + "\n<div id=\"product-caption-block-manufacture-specification\" class=\"product-caption-block\">"
                + "\n<h3>Specifications for Venom Red Dot Sight:</h3>"
                + "\n<table class=\"spec-table\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">"
                + "\n<tbody>"
                + "\n<tr>\n<td class=\"spec-left-column\">Attachment/ Mount Type:</td>\n<td width=\"50%\">Picatinny Mount</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Finish:</td>\n<td width=\"50%\">Hard Anodized Matte</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Package Type:</td>\n<td width=\"50%\">Box</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Additional Features:</td>\n<td width=\"50%\">Premium Wide-Field Lens</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Quantity:</td>\n<td width=\"50%\">1</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Gun Model:</td>\n<td width=\"50%\">AR, Pistol, Shotgun</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Magnification:</td>\n<td width=\"50%\">1 x</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Length:</td>\n<td width=\"50%\">1.9 in</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Weight:</td>\n<td width=\"50%\">1.1 oz</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Eye Relief:</td>\n<td width=\"50%\">Unlimited</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Battery Type:</td>\n<td width=\"50%\">CR 1632</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Color:</td>\n<td width=\"50%\">Black</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Illumination:</td>\n<td width=\"50%\">Yes</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Illumination Type:</td>\n<td width=\"50%\">Red</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Height:</td>\n<td width=\"50%\">1.02 in</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Width:</td>\n<td width=\"50%\">1.11 in</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Battery Life:</td>\n<td width=\"50%\">Range 150 - 30000 hours</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Parallax:</td>\n<td width=\"50%\">Parallax Free</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">W/E Travel at 100 Yds:</td>\n<td width=\"50%\">100 MOA</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Adjustment Click Value:</td>\n<td width=\"50%\">1 MOA</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Lens Material:</td>\n<td width=\"50%\">Glass</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Lens Finish:</td>\n<td width=\"50%\">ArmorTek</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Brightness index:</td>\n<td width=\"50%\">10</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Fabric/Material:</td>\n<td width=\"50%\">Aluminum Alloy Chassis</td>\n</tr>"
                + "\n<tr>\n<td class=\"spec-left-column\">Optical Coating:</td>\n<td width=\"50%\">Fully Multi-Coated</td>\n</tr>"
                + "\n</tbody>"
                + "\n</table>"
                + "\n</div>"
                + "\n"
                + "\n<div id=\"product-caption-block-package-content\" class=\"product-caption-block\">"
                + "\n<h3>Package Contents:</h3>"
                + "\n<ul>\n<li><strong>Vortex Venom Red Dot Top Load Sight</strong></li>\n</ul>"
                + "\n</div>"
                + "\n"
                + "\n<div id=\"product-caption-block-footer\" class=\"product-caption-block\">"
                + "\n<h3>Vortex VIP Warranty</h3>"
                + "\n<p><img src='https://images.store.example/full-size/vip-warranty-logo.jpg' style='float:left;margin:10px 10px 5px 10px;'></p>"
                + "\n<p>The Vortex VIP warranty is about you, not us. It's about taking care of you after the sale. VIP stands for a Very Important Promise to you, our customer. We will repair or replace your Vortex product in the event it becomes damaged or defective-at no charge to you. If we cannot repair your product, we will replace it with a product in perfect working order of equal or better physical condition.</p>"
                + "\n<p>You see, it doesn't matter how it happened, whose fault it was, or where you purchased it. You can count on the VIP Warranty for all Vortex Optics riflescopes, prism scopes, red dots, rangefinders, binoculars, spotting scopes, tripods, and monoculars.</p>"
                + "\n<ul>\n<li>Unlimited Lifetime Warranty</li>\n<li>Fully transferable</li>\n<li>No warranty card to fill out</li>\n<li>No receipt needed to hang on to</li>\n<li>If you ever have a problem, no matter the cause, we promise to take care of you</li>\n</ul>"
                + "\n<p>Note: The VIP Warranty does not cover loss, theft, deliberate damage or cosmetic damage that does not hinder the performance of the product.</p>"
                + "\n</div>"
        );

        // One default Image in the image list.
        List<Image> images = new ArrayList<>();
        images.add(new Image());
        singleProduct.setImages( images );

        // Only price 100 and sale price 100 are set; id, name and sku stay at the Variant
        // defaults.
        Variant variant = new Variant();
        variant.setPrice(100.0);
        variant.setSalePrice(100.0F);

        ArrayList<Variant> variants = new ArrayList<>();
        variants.add(variant);

        singleProduct.setVariants(variants);

        return singleProduct;

    }



    /**
     * Product id 9. Its questions count is set to 42, while the attached list from
     * getQuestionsList holds three questions, so the stored count and the list size are
     * independent values. It otherwise matches getSingleProductWithoutBreadCrumbs.
     */
    public static ProductInfo getSingleProductWithQuestions() {
        ProductInfo p = new ProductInfo();
        p.setId("9");
        p.setFullName("Some thing");
        p.setOrderable(true);
        p.setListPrice(100D);
        p.setReviewRating(5D);
        p.setReviewCount(1);
        p.setQuestionsCount(42);
        p.setQuestions(getQuestionsList());
        p.setVariantCount(1);
        // Description in the DESCRIPTION layout, with each paragraph's closing tag as its own +
        // piece.
        p.setDescription("<p id=\"product-caption-block-description\">" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>." +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>." +
                "</p>\n" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>." +
                "</p>\n" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>." +
                "</p>\n" +
                "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>." +
                "</p>\n" +
                "\n" +
                "<div id=\"product-caption-block-variant-descriptions\" class=\"product-caption-block\">\n" +
                "<div id=\"product-caption-block-variant-description-1211084\" class=\"product-caption-block-variant-description\">Vortex VMD-3103 Venom Red Dot Top Load 3 MOA Dot</div>\n" +
                "<div id=\"product-caption-block-variant-description-1658415\" class=\"product-caption-block-variant-description\">Vortex VMD-3106: Venom Red Dot 6 MOA, Black</div>\n" +
                "</div>\n" +
                "\n" +
                "<div id=\"product-caption-block-manufacture-specification\" class=\"product-caption-block\">\n" +
                "<h3>Specifications for Venom Red Dot Sight:</h3>\n" +
                "<table class=\"spec-table\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n" +
                "<tbody>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Attachment/ Mount Type:</td>\n" +
                "<td width=\"50%\">Picatinny Mount</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Finish:</td>\n" +
                "<td width=\"50%\">Hard Anodized Matte</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Package Type:</td>\n" +
                "<td width=\"50%\">Box</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Additional Features:</td>\n" +
                "<td width=\"50%\">Premium Wide-Field Lens</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Quantity:</td>\n" +
                "<td width=\"50%\">1</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Gun Model:</td>\n" +
                "<td width=\"50%\">AR, Pistol, Shotgun</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Magnification:</td>\n" +
                "<td width=\"50%\">1 x</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Length:</td>\n" +
                "<td width=\"50%\">1.9 in</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Weight:</td>\n" +
                "<td width=\"50%\">1.1 oz</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Eye Relief:</td>\n" +
                "<td width=\"50%\">Unlimited</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Battery Type:</td>\n" +
                "<td width=\"50%\">CR 1632</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Color:</td>\n" +
                "<td width=\"50%\">Black</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Illumination:</td>\n" +
                "<td width=\"50%\">Yes</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Illumination Type:</td>\n" +
                "<td width=\"50%\">Red</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Height:</td>\n" +
                "<td width=\"50%\">1.02 in</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Width:</td>\n" +
                "<td width=\"50%\">1.11 in</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Battery Life:</td>\n" +
                "<td width=\"50%\">Range 150 - 30000 hours</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Parallax:</td>\n" +
                "<td width=\"50%\">Parallax Free</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">W/E Travel at 100 Yds:</td>\n" +
                "<td width=\"50%\">100 MOA</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Adjustment Click Value:</td>\n" +
                "<td width=\"50%\">1 MOA</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Lens Material:</td>\n" +
                "<td width=\"50%\">Glass</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Lens Finish:</td>\n" +
                "<td width=\"50%\">ArmorTek</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Brightness index:</td>\n" +
                "<td width=\"50%\">10</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Fabric/Material:</td>\n" +
                "<td width=\"50%\">Aluminum Alloy Chassis</td>\n" +
                "</tr>\n" +
                "<tr>\n" +
                "<td class=\"spec-left-column\">Optical Coating:</td>\n" +
                "<td width=\"50%\">Fully Multi-Coated</td>\n" +
                "</tr>\n" +
                "</tbody>\n" +
                "</table>\n" +
                "</div>\n" +
                "\n" +
                "<div id=\"product-caption-block-package-content\" class=\"product-caption-block\">\n" +
                "<h3>Package Contents:</h3>\n" +
                "<ul>\n" +
                "<li><strong>Vortex Venom Red Dot Top Load Sight</strong></li>\n" +
                "</ul>\n" +
                "</div>\n" +
                "\n" +
                "<div id=\"product-caption-block-footer\" class=\"product-caption-block\">\n" +
                "<h3>Vortex VIP Warranty</h3>\n" +
                "<p><img src='https://images.shop.example/full-size/vortex-vip-warranty-logo.jpg' style='float:left;margin:10px 10px 5px 10px;'></p>\n" +
                "<p>The Vortex VIP warranty is about you, not us. It's about taking care of you after the sale. VIP stands for a Very Important Promise to you, our customer. We will repair or replace your Vortex product in the event it becomes damaged or defective-at no charge to you. If we cannot repair your product, we will replace it with a product in perfect working order of equal or better physical condition.</p>\n" +
                "<p>You see, it doesn't matter how it happened, whose fault it was, or where you purchased it. You can count on the VIP Warranty for all Vortex Optics riflescopes, prism scopes, red dots, rangefinders, binoculars, spotting scopes, tripods, and monoculars.</p>\n" +
                "<ul>\n" +
                "<li>Unlimited Lifetime Warranty</li>\n" +
                "<li>Fully transferable</li>\n" +
                "<li>No warranty card to fill out</li>\n" +
                "<li>No receipt needed to hang on to</li>\n" +
                "<li>If you ever have a problem, no matter the cause, we promise to take care of you</li>\n" +
                "</ul>\n" +
                "<p>Note: The VIP Warranty does not cover loss, theft, deliberate damage or cosmetic damage that does not hinder the performance of the product.</p>\n" +
                "</div>");
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image());
        p.setImages(images);

        // The same minimal single variant as in getSingleProductWithoutBreadCrumbs.
        Variant v = new Variant();
        v.setPrice(100D);
        v.setSalePrice(100f);
        ArrayList<Variant> variants = new ArrayList<>();
        variants.add(v);
        p.setVariants(variants);
        return p;
    }

    /**
     * Product id 1 that sets pricing on the product itself: price 99.99 against list price 100
     * gives the save amount 100 - 99.99 = 0.01, marked exact, with save percent 1. It sets no
     * variant list and an empty image list, and getMyReviews attaches a new one to every review it
     * builds.
     */
    public static ProductInfo getProductWithoutVariants() {
        ProductInfo p = new ProductInfo();
        p.setId("1");
        p.setFullName("Some thing");
        p.setOrderable(true);
        p.setListPrice(100D);
        p.setPrice(99.99);
        p.setSaveAmount(0.01);
        p.setSaveExact(true);
        p.setSavePercent(1);
        p.setReviewRating(5D);
        p.setReviewCount(1);
        p.setQuestionsCount(0);
        p.setQuestions(new ArrayList<>());
        p.setVariantCount(10);
        p.setUrl("url");
        p.setImages(new ArrayList<Image>());
        return p;
    }

    /**
     * Starts from a new getProductWithSingleVariant and only adds a Proposition65 block with an
     * icon, a label, a popup title and subtitle, and two messages. The second message carries its
     * link as an HTML anchor, while the first has it as plain text.
     */
    public static ProductInfo getProductProposition65() {
        ProductInfo p = getProductWithSingleVariant();
        Proposition65 proposition65 = new Proposition65();
        proposition65.setIcon("icon_url");
        proposition65.setLabel("WARNING: California's Proposition 65");
        proposition65.setPopupTitle("Proposition Warning Title");
        proposition65.setPopupSubtitle("Proposition Warning Subtitle go to <a href=\"https://www.p65warnings.ca.gov\">www.p65warnings.ca.gov</a> ");
        // Arrays.asList returns a fixed-size list backed by the array: elements can be replaced
        // but not added or removed.
        proposition65.setMessages(Arrays.asList(
                "WARNING: This product can expose you chemicals including Benzene, it is very very very very dangerous for you. it is very very very very dangerous for you. For more info www.p65warnings.ca.gov.",
                "WARNING: This product can expose you chemicals including Benzene, it is very very very very dangerous for you. it is very very very very dangerous for you. For more info <a href=\"https://www.p65warnings.ca.gov\">www.p65warnings.ca.gov</a> ."
        ));
        // Every other field is left as getProductWithSingleVariant built it.
        p.setProposition65(proposition65);
        return p;
    }

    /**
     * Multi-variant product with eight variants, so variant 3 is a bundle parent and variants 4 to
     * 8 are children, plus a size chart document.
     */
    public static ProductInfo getProductWithSizeChart() {
        ProductInfo product = getProductWithMultipleVariants(8);
        PdfItem sizeChart = new PdfItem();
        sizeChart.setName("size");
        sizeChart.setTitle("Size");
        sizeChart.setUrl("test-size");
        // The size chart's type is sizing_chart, whereas the documents from generatePdfItem leave
        // name and type unset.
        sizeChart.setType("sizing_chart");
        product.setSizeChart(sizeChart);
        return product;
    }

    /**
     * Multi-variant product with three variants, so variant 3 is a bundle parent with no children
     * in the list. Orderable is switched off after the product is built.
     */
    public static ProductInfo getUnorderableProduct() {
        ProductInfo p = getProductWithMultipleVariants(3);
        // Only the product-level orderable flag changes; the variants keep everything getVariants
        // gave them.
        p.setOrderable(false);
        return p;
    }

    /**
     * Combines getPage with getProductsContainer(null), so the page carries no corrected search
     * query.
     */
    public static ProductsListPage getProductsListPage() {
        ProductsListPage pageInfo = new ProductsListPage();
        pageInfo.setPageDetails(getPage());
        // Passing null stores a null corrected query, since getProductsContainer stores its
        // argument as given.
        pageInfo.setProductsContainer(getProductsContainer(null));
        return pageInfo;
    }



    /**
     * Category-style page details: an empty url, a description in the DESCRIPTION layout, a title,
     * two breadcrumbs, three grid coupons and a popular-items block.
     */
    public static PageDetails getPage() {
        return new PageDetails() {{
            // The url is an empty string, not null.
            setUrl("");
            setDescription(
                    "<p id=\"product-caption-block-description\">The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
                    "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
                    "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
                    "The <strong>Vortex Venom Red Dot Sight</strong> was created to be the perfect red dot sight for just about any shooter looking for premium quality optics. An effective red dot gun sight enables you to acquire your target swiftly and re-acquire immediately after your shot. And thanks to the <strong>Vortex Venom Red Dot Sight</strong>, finding a top notch red dot sight has never been a better approach. Built utilizing top quality optics and intensely rugged casing supplies, these <a href=\"/red-dot-scopes.html\" title=\"Red Dot Sights\">Red Dot Sights</a> from <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> can provide numerous years of effective and reliable service. <a href=\"/vortex-brand.html\" title=\"Vortex\">Vortex</a> has been generating some of the finest red dot sights for a reasonable length of time, and the <strong>Vortex Venom Red Dot Sight</strong> is the verification of their commitment to providing you with red dot sights that will not demolish your wallet. Should you be looking for a top of the line red dot sight that will not eradicate your bank account, select the <strong>Vortex Venom Red Dot Sight</strong>.</p>\n" +
                    "\n" +
                    "<div id=\"product-caption-block-variant-descriptions\" class=\"product-caption-block\">\n" +
                    "<div id=\"product-caption-block-variant-description-1211084\" class=\"product-caption-block-variant-description\">Vortex VMD-3103 Venom Red Dot Top Load 3 MOA Dot</div>\n" +
                    "<div id=\"product-caption-block-variant-description-1658415\" class=\"product-caption-block-variant-description\">Vortex VMD-3106: Venom Red Dot 6 MOA, Black</div>\n" +
                    "</div>\n" +
                    "\n" +
                    "<div id=\"product-caption-block-manufacture-specification\" class=\"product-caption-block\">\n" +
                    "<h3>Specifications for Venom Red Dot Sight:</h3>\n" +
                    "<table class=\"spec-table\" cellspacing=\"0\" cellpadding=\"0\" border=\"0\">\n" +
                    "<tbody>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Attachment/ Mount Type:</td>\n" +
                    "<td width=\"50%\">Picatinny Mount</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Finish:</td>\n" +
                    "<td width=\"50%\">Hard Anodized Matte</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Package Type:</td>\n" +
                    "<td width=\"50%\">Box</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Additional Features:</td>\n" +
                    "<td width=\"50%\">Premium Wide-Field Lens</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Quantity:</td>\n" +
                    "<td width=\"50%\">1</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Gun Model:</td>\n" +
                    "<td width=\"50%\">AR, Pistol, Shotgun</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Magnification:</td>\n" +
                    "<td width=\"50%\">1 x</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Length:</td>\n" +
                    "<td width=\"50%\">1.9 in</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Weight:</td>\n" +
                    "<td width=\"50%\">1.1 oz</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Eye Relief:</td>\n" +
                    "<td width=\"50%\">Unlimited</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Battery Type:</td>\n" +
                    "<td width=\"50%\">CR 1632</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Color:</td>\n" +
                    "<td width=\"50%\">Black</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Illumination:</td>\n" +
                    "<td width=\"50%\">Yes</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Illumination Type:</td>\n" +
                    "<td width=\"50%\">Red</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Height:</td>\n" +
                    "<td width=\"50%\">1.02 in</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Width:</td>\n" +
                    "<td width=\"50%\">1.11 in</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Battery Life:</td>\n" +
                    "<td width=\"50%\">Range 150 - 30000 hours</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Parallax:</td>\n" +
                    "<td width=\"50%\">Parallax Free</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">W/E Travel at 100 Yds:</td>\n" +
                    "<td width=\"50%\">100 MOA</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Adjustment Click Value:</td>\n" +
                    "<td width=\"50%\">1 MOA</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Lens Material:</td>\n" +
                    "<td width=\"50%\">Glass</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Lens Finish:</td>\n" +
                    "<td width=\"50%\">ArmorTek</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Brightness index:</td>\n" +
                    "<td width=\"50%\">10</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Fabric/Material:</td>\n" +
                    "<td width=\"50%\">Aluminum Alloy Chassis</td>\n" +
                    "</tr>\n" +
                    "<tr>\n" +
                    "<td class=\"spec-left-column\">Optical Coating:</td>\n" +
                    "<td width=\"50%\">Fully Multi-Coated</td>\n" +
                    "</tr>\n" +
                    "</tbody>\n" +
                    "</table>\n" +
                    "</div>\n" +
                    "\n" +
                    "<div id=\"product-caption-block-package-content\" class=\"product-caption-block\">\n" +
                    "<h3>Package Contents:</h3>\n" +
                    "<ul>\n" +
                    "<li><strong>Vortex Venom Red Dot Top Load Sight</strong></li>\n" +
                    "</ul>\n" +
                    "</div>\n" +
                    "\n" +
                    "<div id=\"product-caption-block-footer\" class=\"product-caption-block\">\n" +
                    "<h3>Vortex VIP Warranty</h3>\n" +
                    "<p><img src='https://cdn.example/full-size/vortex-vip-warranty-logo.jpg' style='float:left;margin:10px 10px 5px 10px;'></p>\n" +
                    "<p>The Vortex VIP warranty is about you, not us. It's about taking care of you after the sale. VIP stands for a Very Important Promise to you, our customer. We will repair or replace your Vortex product in the event it becomes damaged or defective-at no charge to you. If we cannot repair your product, we will replace it with a product in perfect working order of equal or better physical condition.</p>\n" +
                    "<p>You see, it doesn't matter how it happened, whose fault it was, or where you purchased it. You can count on the VIP Warranty for all Vortex Optics riflescopes, prism scopes, red dots, rangefinders, binoculars, spotting scopes, tripods, and monoculars.</p>\n" +
                    "<ul>\n" +
                    "<li>Unlimited Lifetime Warranty</li>\n" +
                    "<li>Fully transferable</li>\n" +
                    "<li>No warranty card to fill out</li>\n" +
                    "<li>No receipt needed to hang on to</li>\n" +
                    "<li>If you ever have a problem, no matter the cause, we promise to take care of you</li>\n" +
                    "</ul>\n" +
                    "<p>Note: The VIP Warranty does not cover loss, theft, deliberate damage or cosmetic damage that does not hinder the performance of the product.</p>\n" +
                    "</div>"
            );
            // The page title is fixed text, independent of the products shown.
            setPageTitle("Test results");
            // Breadcrumbs come from getBreadcrumbs: two crumbs, with the url only on the first.
            setBreadcrumbs(TestsHelper.getBreadcrumbs());
            // Three coupons that differ in code and text and share one expiration datetime string.
            // The percent values live only inside the text; no numeric field is set.
            setGridCoupons(new ArrayList<GridCoupon>() {{
                add(new GridCoupon() {{
                    setCouponCode("COUPON1");
                    setCouponText("99% off everything!");
                    setExpirationDatetime("2049-11-1 00:00:00");
                }});

                add(new GridCoupon() {{
                    setCouponCode("COUPON2");
                    setCouponText("98% off everything!");
                    setExpirationDatetime("2049-11-1 00:00:00");
                }});

                add(new GridCoupon() {{
                    setCouponCode("COUPON3");
                    setCouponText("146% off everything!");
                    setExpirationDatetime("2049-11-1 00:00:00");
                }});
            }});

            // Five popular items of mixed types. The two Brand items pass null as the third
            // constructor argument, while the Category and Unspecified items pass a text.
            // Arrays.asList makes the item list fixed-size.
            setPopularItems(new PopularItems() {{
                setTitle("Popular Brand and Category");
                setItems(Arrays.asList(
                        new PopularItems.Item("bushnell.html", null, null, PopularItems.Type.Brand),
                        new PopularItems.Item("scopes.html", null, "rifle scopes", PopularItems.Type.Category),
                        new PopularItems.Item("scopes2.html", null, "rifle scopes2", PopularItems.Type.Category),
                        new PopularItems.Item("bushnell2.html", null, null, PopularItems.Type.Brand),
                        new PopularItems.Item("bushnell-scopes.html", null, "rifle scopes", PopularItems.Type.Unspecified)));
            }});
        }};
    }

    /**
     * The products come from getProducts, which returns five grid products. Total and filtered
     * products are set to 5 to match, and total variants is 10, five products times their variant
     * count of 2. correctedQuery is stored as given, including null.
     */
    public static ProductsContainer getProductsContainer(String correctedQuery) {
        ProductsContainer productsContainer = new ProductsContainer();
        productsContainer.setTotalProducts(5);
        productsContainer.setFilteredProducts(5);
        productsContainer.setTotalVariants(10);
        productsContainer.setProducts(getProducts());
        // The only argument-driven field; everything else in the container is fixed.
        productsContainer.setCorrectedSearchQuery(correctedQuery);

        return productsContainer;
    }

    /**
     * Search-results container: counts as in getProductsContainer, but the product list comes from
     * getManyProducts with 256 entries. It also carries two direct matches and two related
     * searches.
     */
    public static ProductsContainer getSearchResultsProductsContainer(String correctedQuery) {
        ProductsContainer productsContainer = new ProductsContainer();
        productsContainer.setTotalProducts(5);
        productsContainer.setFilteredProducts(5);
        productsContainer.setTotalVariants(10);
        // Products here are the 256 repeated entries from getManyProducts, all with product id 1.
        productsContainer.setProducts(getManyProducts());
        productsContainer.setDirectMatches(getDirectMatches());
        productsContainer.setRelatedSearches(getRelatedSearches());
        productsContainer.setCorrectedSearchQuery(correctedQuery);

        return productsContainer;
    }

    /**
     * Zero counts with empty, non-null lists for products, direct matches and related searches, so
     * code reading them sees empty collections rather than null.
     */
    public static ProductsContainer getNoResultsProductsContainer(String correctedQuery) {
        ProductsContainer productsContainer = new ProductsContainer();
        productsContainer.setTotalProducts(0);
        productsContainer.setFilteredProducts(0);
        productsContainer.setTotalVariants(0);
        productsContainer.setProducts(new ArrayList<>());
        productsContainer.setDirectMatches(new ArrayList<>());
        productsContainer.setRelatedSearches(new ArrayList<>());
        productsContainer.setCorrectedSearchQuery(correctedQuery);

        return productsContainer;
    }

    /**
     * Facet counts agree with five filtered and five total products. Brands, categories and deals
     * each have counts 3 and 2, summing to 5, and the two price ranges hold 2 and 3 products. The
     * price facet bounds 6 and 1400 equal the outer ends of those ranges.
     */
    public static FacetsContainer getFacetsHolder() {
        FacetsContainer facetsHolder = new FacetsContainer();
        facetsHolder.setBrands(getBrands());
        facetsHolder.setCategories(getCategories());
        facetsHolder.setDeals(getDeals());
        facetsHolder.setFilteredProducts(5);
        // The made-in-USA facet counts all five products.
        facetsHolder.setMadeInUsa(new Facet() {{
            setCount(5);
            setName("Made in USA");
            setSlug("made-in-usa");
        }});

        // Price range facets come from getPriceRangeFacets: two adjacent ranges meeting at 700.
        facetsHolder.setPriceRangeFacets(getPriceRangeFacets());
        facetsHolder.setPricesFacet(new PricesFacet() {{
            setMinPrice(6.0f);
            setMaxPrice(1400.0f);
        }});

        // Ratings are keyed by the star value as a string. HashMap gives no iteration order, so a
        // test must not depend on the order of these four keys.
        Map<String, Integer> map = new HashMap<>();
        map.put("1", 5);
        map.put("2", 4);
        map.put("3", 3);
        map.put("4", 2);
        facetsHolder.setRatings(map);
        // Each specification facet gets its own value list from getSpecificationValues.
        facetsHolder.setSpecifications(getSpecificationFacets());
        facetsHolder.setTotalProducts(5);

        return facetsHolder;
    }

    /**
     * Shortcut for a validated customer with none of the optional extras, the same as passing
     * false for all three flags.
     */
    public static Customer getValidatedCustomer() {
        return getValidatedCustomer(false, false, false);
    }

    /**
     * Each flag adds one variation to the base validated customer. withFacebook changes the
     * provider string and sets a provider id, withNewEmail sets a pending new email, and
     * withSecurityAnswer sets a question and flips hasSecurityAnswer to true. The flags combine
     * freely, and promotion credits are 420.69 in every case.
     */
    public static Customer getValidatedCustomer(
            boolean withFacebook,
            boolean withNewEmail,
            boolean withSecurityAnswer) {
        Customer customer = new Customer();
        customer.setBirthday("1997-06-18");
        customer.setEmail("tester@gmail.com");
        customer.setFirstName("First Name");
        customer.setLastName("Last Name");
        customer.setHasSecurityAnswer(false);
        customer.setProvider("default");
        customer.setEmailStatus(Customer.EmailStatus.Validated);
        // Timezone id 10 agrees with the id inside getChicagoTimeZone, whose object is set on the
        // next line.
        customer.setTimezoneId(10);
        customer.setTimezone(getChicagoTimeZone());
        // Store credits, like promotion credits, are passed as strings, not numbers.
        customer.setStoreCredits("0.00");

        // With the flag set, the provider default set above is overwritten, so the last assignment
        // wins.
        if (withFacebook) {
            customer.setProvider("facebook");
            customer.setProviderId("1234567890123456");
        }

        // The current email stays unchanged; only the new-email field is filled.
        if (withNewEmail) {
            customer.setNewEmail("new-tester@gmail.com");
        }

        // hasSecurityAnswer is first set to false above and becomes true only on this path,
        // together with the question.
        if (withSecurityAnswer) {
            customer.setSecurityQuestion("Cui bono?");
            customer.setHasSecurityAnswer(true);
        }
        // Set after the optional branches, so every combination of flags ends with this value.
        customer.setPromotionCredits("420.69");
        return customer;
    }

    /**
     * Same personal details as the validated customer, but with email status Unvalidated,
     * promotion credits 0, and no timezone or store credits.
     */
    public static Customer getNotValidatedCustomer() {
        Customer customer = new Customer();
        customer.setBirthday("1997-06-18");
        customer.setEmail("tester@gmail.com");
        customer.setFirstName("First Name");
        customer.setLastName("Last Name");
        customer.setHasSecurityAnswer(false);
        customer.setPromotionCredits("0");
        customer.setProvider("default");
        // The email status is the only field that sets this customer apart from a validated one;
        // getValidatedCustomer uses Validated.
        customer.setEmailStatus(Customer.EmailStatus.Unvalidated);

        return customer;
    }

    /**
     * Only the email status, Validated, is set; every other field stays at the Customer defaults.
     */
    public static Customer getEmptyCustomer() {
        Customer customer = new Customer();
        customer.setEmailStatus(Customer.EmailStatus.Validated);

        return customer;
    }

    /**
     * Session without a customer API key, the same as getSession(false).
     */
    public static OpSession getSession() {
        return getSession(false);
    }

    /**
     * The base API url is set in every case; the customer API key is set only when withCustomerKey
     * is true, so the returned session either has a key or lacks one.
     */
    public static OpSession getSession(boolean withCustomerKey) {
        OpSession session = new OpSession() {{
            setBaseApiUrl("https://www.some-url.com/");
        }};

        // With the flag false, the key is never assigned and keeps whatever OpSession starts with.
        if (withCustomerKey) {
            session.setCustomerApiKey("customer-api-key");
        }
        return session;
    }

    /**
     * Count 0 and an immutable empty order list, so adding to the orders of this container throws
     * UnsupportedOperationException.
     */
    public static OrderHistoryContainer getEmptyOrderHistory() {
        return new OrderHistoryContainer() {{
            setCount(0);
            setOrders(Collections.emptyList());
        }};
    }

    /**
     * Review author with the real name hidden (useRealName false) and a nickname. The state object
     * and stateId both use the code IL, and the about text mixes Latin and Cyrillic characters.
     */
    public static Author getAuthor() {
        return new Author() {{
            setFirstName("First Name");
            setLastName("Last Name");
            setUseRealName(false);
            setNickname("GOD of tests");
            setAbout("This author writes THE BEST EVER tests! Like seriously, вообще отвечаю, never seen before!");
            // Country.USA is a shared constant, so every author from this builder points to the
            // same country object.
            setCountry(Country.USA);
            setState(new State("IL", "Illinois"));
            setStateId("IL");
        }};
    }

    /**
     * Ten orders from generateOrders, with the count taken from the list size so the two always
     * agree.
     */
    public static OrderHistoryContainer getOrderHistory() {
        List orders = generateOrders();
        return new OrderHistoryContainer() {{
            setCount(orders.size());
            setOrders(orders);
        }};
    }


    /**
     * One shipped, cancelable order whose six items form two bundles and one stand-alone item.
     * Bundle hash 1-2-3 ties parent 1 to children 2 and 3, each with quantity 3. Hash 4-5 ties
     * parent 4 to child 5, with quantity 2. Item 6 has no hash. Each hash lists the variant ids it
     * groups, and every item is cancellable.
     */
    public static OrderHistoryContainer getOrderHistoryForCancellation() {
        final List<Order> orders = new ArrayList<>();
        final Order order = new Order();
        order.setSeOrderNumber("100031294");
        order.setDateAdded("Feb 20, 2020");
        order.setOrderStatus("3");
        order.setOrderStatusText("Shipped");
        // The has-cancelable-items flag is set on the order as well as the cancellable flag on
        // each item.
        order.setHasCancelableItems(true);

        final List<Variant> variants = new ArrayList<>();
        // Parent of the first bundle; its children, below, share its hash 1-2-3, its price and its
        // quantity 3.
        final Variant parent1 = new Variant();
        parent1.setName("Parent Thing 1");
        parent1.setBundleParent(true);
        parent1.setPrice(123.45);
        parent1.setQuantity(3);
        parent1.setBundleHash("1-2-3");
        parent1.setVariantId(1);
        parent1.setImage("some-image");
        parent1.setSku("SM-SKU-PT1");
        parent1.setCancellable(true);

        variants.add(parent1);

        // Children carry the bundle-child flag instead of the parent flag, and point to their
        // parent through the shared bundle hash.
        final Variant child1 = new Variant();
        child1.setName("Child Thing 1");
        child1.setBundleChild(true);
        child1.setPrice(123.45);
        child1.setQuantity(3);
        child1.setBundleHash("1-2-3");
        child1.setVariantId(2);
        child1.setImage("some-image");
        child1.setSku("SM-SKU-CT1");
        child1.setCancellable(true);

        variants.add(child1);

        final Variant child2 = new Variant();
        child2.setName("Child Thing 2");
        child2.setBundleChild(true);
        child2.setPrice(123.45);
        child2.setQuantity(3);
        child2.setBundleHash("1-2-3");
        child2.setVariantId(3);
        child2.setImage("some-image");
        child2.setSku("SM-SKU-CT2");
        child2.setCancellable(true);

        variants.add(child2);

        // Parent of the second bundle, with hash 4-5 and quantity 2; its single child follows.
        final Variant parent2 = new Variant();
        parent2.setName("Parent Thing 2");
        parent2.setBundleParent(true);
        parent2.setPrice(123.45);
        parent2.setQuantity(2);
        parent2.setBundleHash("4-5");
        parent2.setVariantId(4);
        parent2.setImage("some-image");
        parent2.setSku("SM-SKU-PT2");
        parent2.setCancellable(true);

        variants.add(parent2);

        final Variant child3 = new Variant();
        child3.setName("Child Thing 3");
        child3.setBundleChild(true);
        child3.setPrice(123.45);
        child3.setQuantity(2);
        child3.setBundleHash("4-5");
        child3.setVariantId(5);
        child3.setImage("some-image");
        child3.setSku("SM-SKU-CT3");
        child3.setCancellable(true);

        variants.add(child3);

        // The stand-alone item has neither bundle flag nor hash, a different price of 678.9 and
        // quantity 1.
        final Variant nonBundle = new Variant();
        nonBundle.setName("Non-bundle Thing 1");
        nonBundle.setPrice(678.9);
        nonBundle.setQuantity(1);
        nonBundle.setVariantId(6);
        nonBundle.setImage("some-image");
        nonBundle.setSku("SM-SKU-NBT1");
        nonBundle.setCancellable(true);

        variants.add(nonBundle);

        // Items stay in parent-then-children order, with the stand-alone item last.
        order.setItems(variants);
        // Shipping and payment address are new, empty objects, present but with no fields filled.
        order.setShipping(new Shipping());
        order.setShippingEstimate("As soon as possible");
        order.setShippingMethod("Super fast delivery");
        order.setPaymentAddress(new PaymentAddress());
        order.setOrderStatusDetails(new OrderStatusDetails() {{
            setOrderStatusStyle(OrderStatusStyle.PROCESSING);
            setOrderStatusTitle(OrderStatusTitle.ORDER_BEING_PROCESSED);
        }});
        // The summary is a new fixed one from getOrderSummary.
        order.setSummary(getOrderSummary());
        // The order-level cancelable flag is set on top of has-cancelable-items.
        order.setCancelable(true);

        orders.add(order);

        // Count 1 matches the single order in the list.
        return new OrderHistoryContainer() {{
            setCount(1);
            setOrders(orders);
        }};
    }

    /**
     * State built from a code and a name.
     */
    public static State getIllinoisState() {
        return new State("IL", "Illinois");
    }

    /**
     * The province name contains an accented é, so display code meets a non-ASCII character.
     */
    public static State getQuebecProvince() {
        return new State("QC", "Québec");
    }

    /**
     * Timezone id 10 with a named zone identifier. getValidatedCustomer uses both this object and
     * the matching id 10.
     */
    public static Timezone getChicagoTimeZone() {
        return new Timezone() {{
            setId(10);
            setName("(GMT-06:00)-Central Time (US & Canada)");
            setTimezone("America/Chicago");
        }};
    }

    /**
     * Two addresses built through the long Address constructor: the first in Canada with region
     * QC, the second in the US with region IL. The last constructor argument is false for the
     * first and true for the second, and each then gets a title. getCanadianAddressInfo returns
     * text that matches the first one's fields.
     */
    public static List<Address> getAddresses() {
        final List<Address> addresses = new ArrayList<>();

        // Null is passed for the second street line and for the final text argument.
        final Address canadianAddress = new Address("2", 38, "Dude", "Man", "Awesome Corp.", "123 Kick-ass road", null, "Montreal", "QC", "987 654", "9876543210", null, false);
        canadianAddress.setTitle("Canadian hide-out place");
        addresses.add(canadianAddress);

        final Address americanAddress = new Address("1", 223, "First Name", "Last Name", null, "100 Sample Street", null, "Chicago", "IL", "60062", "1234567890", null, true);
        americanAddress.setTitle("American shell company");
        addresses.add(americanAddress);

        return addresses;
    }

    /**
     * USA and CANADA are shared constants, so every call returns those same two instances, plus a
     * new ad hoc country with id 777.
     */
    public static List<Country> getCountries() {
        final List<Country> countries = new ArrayList<>();

        countries.add(Country.USA);
        countries.add(Country.CANADA);
        // The ad hoc country is a new object on each call.
        countries.add(new Country(777, "Latvia", "LV"));

        return countries;
    }

    /**
     * Built with the shorter constructor, then given country and state objects. getShoppingCart
     * calls this separately for the shipping and preferred shipping address, so those two are
     * distinct objects with equal content.
     */
    public static Address getTestAddress() {
        final Address address = new Address(0, "Test", "User", "", "100 Sample Street", "", "Chicago", "IL", "60062", "1234567890", "");
        address.setCountryId(null); // replacing with country model below
        address.setCountry(Country.USA);
        address.setState(new State("IL", "Illinois"));
        address.setTitle("Test text");

        return address;
    }

    /**
     * An add of 123.45 followed by a use of -123.45 on order 12345, so the two amounts sum to
     * zero. The use entry is the later one by creation time.
     */
    public static List<CreditHistoryItem> getStoreCreditHistory() {
        final List<CreditHistoryItem> creditItems = new ArrayList<>();

        creditItems.add(new CreditHistoryItem() {{
            setTransactionType("add");
            setSeOrderNumber("0");
            setAmount(123.45f);
            setNotes("Added some store credits for test");
            setCreatedAt("2017-12-07T06:18:13-0600");
        }});

        creditItems.add(new CreditHistoryItem() {{
            setTransactionType("use");
            setSeOrderNumber("12345");
            setAmount(-123.45f);
            setNotes("Lord giveth, and lord taketh away");
            setCreatedAt("2017-12-08T06:18:13-0600");
        }});

        return creditItems;
    }

    /**
     * The first of the ten generated orders, order number 10000, with one item. Each call
     * generates all ten and keeps only this one.
     */
    public static Order getOrder() {
        return generateOrders().get(0);
    }

    /**
     * Index 2 gives 2 % 3 + 1 = 3 items, which the three get calls below need; an order with fewer
     * items would make get(2) throw IndexOutOfBoundsException. Order numbers run from 10000, so
     * this is order 10002.
     */
    public static Order getReturnableOrder() {
        final Order order = generateOrders().get(2);

        order.getItems().get(0).setReturnableQuantity(2);
        order.getItems().get(1).setReturnableQuantity(1);
        order.getItems().get(2).setReturnableQuantity(3);

        final ArrayList<RmaReturnReason> rmaReturnReasons = new ArrayList<>();

        // Six reasons with ids 1 to 6. Reason 3 needs an extra comment, 4 is hidden, 5 is
        // forbidden and carries a forbidden description, and 1, 2 and 6 carry no flag.
        for (int i = 1; i < 7; i++) {
            final RmaReturnReason rmaReturnReason = new RmaReturnReason();

            rmaReturnReason.setAdditionalCommentNeeded(i == 3);
            rmaReturnReason.setHide(i == 4);
            rmaReturnReason.setForbidden(i == 5);
            if (i == 5) {
                rmaReturnReason.setForbiddenDescription("Forbidden");
            }
            rmaReturnReason.setInternalName("internal name " + i);
            rmaReturnReason.setId(i);
            rmaReturnReason.setExternalDescription("reason " + i);

            rmaReturnReasons.add(rmaReturnReason);
        }

        // getShipping returns an object here because generateOrders gives every order a Shipping;
        // its postcode 123456 is overwritten.
        order.getShipping().setPostcode("postcode");
        order.setEmail("some.random@email.com");
        order.setReturnReasons(rmaReturnReasons);

        return order;
    }

    /**
     * Sitewide banner driven by text. Image, alt text and mobile link are empty strings, and the
     * coupon code and button text come from the caller, so null arguments are stored as null. Its
     * single banner image sets colors as hex strings, separate desktop and mobile texts, and a
     * text size as a string.
     */
    public static Banner getTextSitewideBanner(final String couponCode, final String buttonText) {
        Banner banner = new Banner();
        banner.setAltText("");
        banner.setImage("");
        banner.setMobileLink("");
        banner.setType("sitewide");
        banner.setCouponCode(couponCode);

        final BannerImage bannerImage = new BannerImage();
        bannerImage.setBackgroundColor("#000");
        bannerImage.setButtonColor("#0a0afa");
        bannerImage.setButtonText(buttonText);
        bannerImage.setButtonTextColor("#FFFFFF");
        bannerImage.setTextColor("#1bFF1b");
        bannerImage.setTextDesktop("Some very very very very long text to show on tablet");
        bannerImage.setTextMobile("Mobile banner text");
        bannerImage.setTextSize("16");

        // singletonList makes the image list immutable with exactly one entry.
        banner.setBannerImages(Collections.singletonList(bannerImage));

        return banner;
    }

    /**
     * Sitewide banner with image names, fine print and the fixed coupon code 100OFF. It has the
     * same banner-image styling as the text banner, but a fixed button text and no alt text.
     */
    public static Banner getImageSitewideBanner() {
        Banner banner = new Banner();
        banner.setMobileImage("opplanet-sw-05-22-2018-memorial-week-sale-mobile");
        banner.setImage("opplanet-sw-05-22-2018-memorial-week-sale-mobile");
        banner.setFinePrint("Some random text here");
        banner.setType("sitewide");
        banner.setMobileLink("");
        banner.setCouponCode("100OFF");

        final BannerImage bannerImage = new BannerImage();
        bannerImage.setBackgroundColor("#000");
        bannerImage.setButtonColor("#0a0afa");
        bannerImage.setButtonText("Shop now");
        bannerImage.setButtonTextColor("#FFFFFF");
        bannerImage.setTextColor("#1bFF1b");
        bannerImage.setTextDesktop("Some very very very very long text to show on tablet");
        bannerImage.setTextMobile("Mobile banner text");
        bannerImage.setTextSize("16");

        banner.setBannerImages(Collections.singletonList(bannerImage));

        return banner;
    }

    /**
     * Two brand facets with counts 3 and 2, summing to the five products of getFacetsHolder.
     */
    @SuppressWarnings("MagicNumber") // Tests
    private static List<Facet> getBrands() {
        final List<Facet> brands = new ArrayList<>();

        brands.add(new Facet() {
            {
                setCount(3);
                setName("Vortex");
                setSlug("vortex-brand");
            }
        });
        brands.add(new Facet() {
            {
                setCount(2);
                setName("Leupold");
                setSlug("leupold-brand");
            }
        });

        return brands;
    }

    /**
     * Two category facets with counts 3 and 2, summing to five like the brands.
     */
    @SuppressWarnings("MagicNumber") // Tests
    private static List<Facet> getCategories() {
        final List<Facet> categories = new ArrayList<>();

        categories.add(new Facet() {
            {
                setCount(3);
                setName("Category 1");
                setSlug("category1");
            }
        });
        categories.add(new Facet() {
            {
                setCount(2);
                setName("Category 2");
                setSlug("category2");
            }
        });

        return categories;
    }

    /**
     * Two deal facets with counts 3 and 2, summing to five like the brands.
     */
    @SuppressWarnings("MagicNumber") // Tests
    private static List<Facet> getDeals() {
        final List<Facet> deals = new ArrayList<>();

        deals.add(new Facet() {
            {
                setCount(3);
                setName("Deal 1");
                setSlug("deal1");
            }
        });
        deals.add(new Facet() {
            {
                setCount(2);
                setName("Deal 2");
                setSlug("deal2");
            }
        });

        return deals;
    }

    /**
     * Two adjacent price ranges: 6 to 700 with 2 products and 700 to 1400 with 3. The value 700 is
     * both the end of the first range and the start of the second.
     */
    @SuppressWarnings("MagicNumber") // Tests
    private static List<PriceRangeFacet> getPriceRangeFacets() {
        final List<PriceRangeFacet> priceRangeFacets = new ArrayList<>();

        priceRangeFacets.add(new PriceRangeFacet() {
            {
                setCount(2);
                setFrom(6f);
                setTo(700f);
            }
        });
        priceRangeFacets.add(new PriceRangeFacet() {
            {
                setCount(3);
                setFrom(700f);
                setTo(1400f);
            }
        });

        return priceRangeFacets;
    }

    /**
     * Two specification facets, both with sorting type C, each with its own new value list from
     * getSpecificationValues.
     */
    @SuppressWarnings("MagicNumber") // Tests
    private static List<SpecificationFacet> getSpecificationFacets() {
        final List<SpecificationFacet> specificationFacets = new ArrayList<>();

        specificationFacets.add(new SpecificationFacet() {
            {
                setName("Specification 1");
                setSlug("spec-1");
                setSortingType("C");
                setValues(getSpecificationValues());
            }
        });
        specificationFacets.add(new SpecificationFacet() {
            {
                setName("Specification 2");
                setSlug("spec-2");
                setSortingType("C");
                setValues(getSpecificationValues());
            }
        });

        return specificationFacets;
    }

    /**
     * Two values whose min value, priority and product count rise together, 1, 1, 2 and then 2, 2,
     * 3. Neither has a unit of measurement.
     */
    @SuppressWarnings("MagicNumber") // Tests
    private static List<SpecificationFacet.Value> getSpecificationValues() {
        final List<SpecificationFacet.Value> specificationValues = new ArrayList<>();

        specificationValues.add(new SpecificationFacet.Value() {
            {
                setMinValue(1f);
                setName("Value 1");
                setPriority(1);
                setProductCount(2);
                setUnitOfMeasurement(null);
                setUrl("value-1");
            }
        });
        specificationValues.add(new SpecificationFacet.Value() {
            {
                setMinValue(2f);
                setName("Value 2");
                setPriority(2);
                setProductCount(3);
                setUnitOfMeasurement(null);
                setUrl("value-2");
            }
        });

        return specificationValues;
    }

    /**
     * Five grid products that share price 1234.56 against old price 1345.67, 12 percent savings
     * and two variants each. Each turns on a different display flag: product 1 after rebate, 2
     * show-as-low-as, 3 exact savings, 4 call to order, and 5 a hidden segment sale price.
     */
    @SuppressWarnings("MagicNumber") // Tests
    private static List<GridProduct> getProducts() {
        final List<GridProduct> products = new ArrayList<>();
        // One topSpecifications list is shared by products 1, 3, 4 and 5, while product 2 sets
        // none, so a change to this list shows in all four.
        final List<ProductSpecification> topSpecifications = new ArrayList<>();

        topSpecifications.add(new ProductSpecification() {
            {
                setName("size");
                setValue("Big, Medium, Small, Very big, Very small");
            }
        });

        // Product ids 1 to 5 follow list order.
        products.add(new GridProduct() {
            {
                setAfterRebate(true);
                setCallToOrder(false);
                setCurrentPrice(1234.56f);
                setFlag("Best Rated");
                setImageUrl("");
                setMadeInUsa(true);
                setName("Product 1. Price after rebate.");
                setOldPrice(1345.67f);
                setOrderable(true);
                setProductId(1);
                setReviewCount(3);
                setReviewRating(3.9f);
                setRibbonPriority(RibbonPriority.MEDIUM);
                setSaveExact(false);
                setSavePercents(12);
                setSegmentSalePriceHidden(false);
                setVariantCount(2);
                setVariantCountText("2");
                setTopSpecifications(topSpecifications);
                // Only product 1 sets a savings text.
                setSavingsText("Save 1%");
            }
        });
        products.add(new GridProduct() {
            {
                setAfterRebate(false);
                setCallToOrder(false);
                setCurrentPrice(1234.56f);
                setFlag("Free 2-day shipping");
                setImageUrl("");
                setMadeInUsa(false);
                setName("Product 2. As low as.");
                setShowAsLowAs(true);
                setOldPrice(1345.67f);
                setOrderable(true);
                setProductId(2);
                setReviewCount(65);
                setReviewRating(4.5f);
                setRibbonPriority(RibbonPriority.LOW);
                setSaveExact(false);
                setSavePercents(12);
                setSegmentSalePriceHidden(false);
                setVariantCount(2);
                setVariantCountText("2");
            }
        });
        products.add(new GridProduct() {
            {
                setAfterRebate(false);
                setCallToOrder(false);
                setCurrentPrice(1234.56f);
                setFlag("Coupon");
                setImageUrl("");
                setMadeInUsa(true);
                setName("Product 3. Exact old price.");
                setOldPrice(1345.67f);
                setOrderable(true);
                setProductId(3);
                setReviewCount(28);
                setReviewRating(2.1f);
                setRibbonPriority(RibbonPriority.HIGH);
                setSaveExact(true);
                setSavePercents(12);
                setSegmentSalePriceHidden(false);
                setVariantCount(2);
                setVariantCountText("2");
                setTopSpecifications(topSpecifications);
            }
        });
        products.add(new GridProduct() {
            {
                setAfterRebate(false);
                setCallToOrder(true);
                setCurrentPrice(1234.56f);
                setFlag("Best Rated");
                setImageUrl("");
                setMadeInUsa(true);
                setName("Product 4. Call to order.");
                setOldPrice(1345.67f);
                setOrderable(true);
                setProductId(4);
                setReviewCount(56);
                setReviewRating(1.8f);
                setRibbonPriority(RibbonPriority.MEDIUM);
                setSaveExact(false);
                setSavePercents(12);
                setSegmentSalePriceHidden(false);
                setVariantCount(2);
                setVariantCountText("2");
                setTopSpecifications(topSpecifications);
            }
        });
        products.add(new GridProduct() {
            {
                setAfterRebate(false);
                setCallToOrder(false);
                setCurrentPrice(1234.56f);
                setFlag("Best Rated");
                setImageUrl("");
                setMadeInUsa(true);
                setName("Product 5. Special price.");
                setOldPrice(1345.67f);
                setOrderable(true);
                setProductId(5);
                setReviewCount(1);
                setReviewRating(5.0f);
                setRibbonPriority(RibbonPriority.MEDIUM);
                setSaveExact(false);
                setSavePercents(12);
                setSegmentSalePriceHidden(true);
                setVariantCount(2);
                setVariantCountText("2");
                setTopSpecifications(topSpecifications);
            }
        });

        return products;
    }

    /**
     * Fills the three suggestion groups from the private builders below, each of which builds new
     * lists on every call.
     */
    private static Suggested getSuggested() {
        return new Suggested() {
            {
                setUserSearches(TestsHelper.getUserSearches());
                setTaxonomies(TestsHelper.getTaxonomies());
                setTopProducts(TestsHelper.getTopProducts());
            }
        };
    }

    /**
     * Two user searches whose urls are their texts with hyphens and a .html suffix.
     */
    private static List<UserSearch> getUserSearches() {
        final ArrayList<UserSearch> userSearches = new ArrayList<>();

        userSearches.add(new UserSearch() {{
            setSearchUrl("/laser-rifle.html");
            setText("laser rifle");
        }});
        userSearches.add(new UserSearch() {{
            setSearchUrl("/laser-sword.html");
            setText("laser sword");
        }});

        return userSearches;
    }

    /**
     * Three taxonomies whose scopes have types department, category and brand, with ids 1 to 3.
     * Each scope's direct link equals the search url of its taxonomy.
     */
    private static List<Taxonomy> getTaxonomies() {
        final ArrayList<Taxonomy> taxonomies = new ArrayList<>();

        taxonomies.add(new Taxonomy() {{
            setSearchUrl("/laser-pointers.html");
            setText("laser pointers");
            setPayload(new Payload() {{
                // ScopeModel takes its display name in the constructor, then gets its link, type
                // and id in the initializer.
                setScope(new ScopeModel("Everything else") {{
                    setDirectLink("/laser-pointers.html");
                    setType("department");
                    setId("1");
                }});
            }});
        }});
        taxonomies.add(new Taxonomy() {{
            setSearchUrl("/ir-laser.html");
            setText("ir laser");
            setPayload(new Payload() {{
                setScope(new ScopeModel("Laser Sights") {{
                    setDirectLink("/ir-laser.html");
                    setType("category");
                    setId("2");
                }});
            }});
        }});
        taxonomies.add(new Taxonomy() {{
            setSearchUrl("/lazzers.html");
            setText("lazzers");
            setPayload(new Payload() {{
                setScope(new ScopeModel("Someone") {{
                    setDirectLink("/lazzers.html");
                    setType("brand");
                    setId("3");
                }});
            }});
        }});

        return taxonomies;
    }

    /**
     * Three top products whose payload id, rating and review count are strings, not numbers. The
     * third product's id is 312, while its text reads Product 3.
     */
    private static List<TopProduct> getTopProducts() {
        final ArrayList<TopProduct> topProducts = new ArrayList<>();

        topProducts.add(new TopProduct() {{
            setText("Product 1");
            setPayload(new Payload() {{
                setProductId("1");
                setRating("4.3");
                setReviewCount("12");
                setSearchUrl("product-1");
            }});
        }});
        topProducts.add(new TopProduct() {{
            setText("Product 2");
            setPayload(new Payload() {{
                setProductId("2");
                setRating("2.3");
                setReviewCount("42");
                setSearchUrl("product-2");
            }});
        }});
        topProducts.add(new TopProduct() {{
            setText("Product 3");
            setPayload(new Payload() {{
                // Ids are not in sequence with the display texts, so code that matches on id must
                // not assume the two agree.
                setProductId("312");
                setRating("5.0");
                setReviewCount("123");
                setSearchUrl("product-3");
            }});
        }});

        return topProducts;
    }

    /**
     * Average 3.45, recommend percent 69 and total 12. The per-star map is a LinkedHashMap, so
     * iteration runs from star 1 to star 5 in insertion order, and each star's count equals the
     * star value.
     */
    @SuppressWarnings("MagicNumber") // Tests
    private static ReviewsStatistics generateReviewStatistics() {
        final ReviewsStatistics reviewsStatistics = new ReviewsStatistics();

        reviewsStatistics.setAverageRating(3.45);
        reviewsStatistics.setRecommendPercent(69.0);
        reviewsStatistics.setTotalReviewCount(12);

        // LinkedHashMap keeps insertion order, unlike the HashMap used for facet ratings in
        // getFacetsHolder.
        final Map<Integer, Integer> ratingsMap = new LinkedHashMap<>();

        ratingsMap.put(1, 1);
        ratingsMap.put(2, 2);
        ratingsMap.put(3, 3);
        ratingsMap.put(4, 4);
        ratingsMap.put(5, 5);
        reviewsStatistics.setReviewsCount(ratingsMap);

        return reviewsStatistics;
    }

    /**
     * Document with only a title and a url set. Name and type stay unset, unlike the size chart in
     * getProductWithSizeChart.
     */
    private static PdfItem generatePdfItem() {
        final PdfItem pdfItem = new PdfItem();

        pdfItem.setTitle("Document item");
        pdfItem.setUrl("http://localhost:8080");

        return pdfItem;
    }

    /**
     * 256 identical grid products, all with product id 1, so a map keyed by product id would hold
     * a single entry for the whole list.
     */
    @SuppressWarnings({"MagicNumber", "LocalVariableName"}) // Tests
    private static List<GridProduct> getManyProducts() {
        final int AMOUNT_OF_ITEMS = 256;
        final List<GridProduct> products = new ArrayList<>();

        // Each pass creates a new anonymous GridProduct, so the list holds 256 distinct objects
        // with equal content.
        for (int i = 0; i < AMOUNT_OF_ITEMS; i++) {
            products.add(new GridProduct() {
                {
                    setAfterRebate(false);
                    setCallToOrder(false);
                    setCurrentPrice(1234.56f);
                    setFlag("Best Rated");
                    setImageUrl("");
                    setMadeInUsa(true);
                    setName("Some random product.");
                    setOldPrice(1345.67f);
                    setOrderable(true);
                    setProductId(1);
                    setReviewCount(3);
                    setReviewRating(3.9f);
                    setRibbonPriority(RibbonPriority.MEDIUM);
                    setSaveExact(false);
                    setSavePercents(12);
                    setSegmentSalePriceHidden(false);
                    setVariantCount(2);
                    setVariantCountText("2");
                }
            });
        }

        return products;
    }


    /**
     * Two items numbered from 1, Search Item 1 and Search Item 2, with urls search-item-1 and
     * search-item-2.
     */
    private static List<SearchListItem> getRelatedSearches() {
        final int RESULT_NUMBER = 2;
        List<SearchListItem> items = new ArrayList<>(RESULT_NUMBER);
        for (int i = 0; i < RESULT_NUMBER; ++i) {
            // INDEX is a final copy for each pass, so the anonymous initializer can read it while
            // i keeps changing.
            final int INDEX = i + 1;
            items.add(new SearchListItem() {
                {
                    setText("Search Item " + INDEX);
                    setUrl("search-item-" + INDEX);
                }
            });
        }
        return items;
    }

    /**
     * Same shape as getRelatedSearches, but with the texts Some Item 1 and 2 and the urls
     * some-item-1 and some-item-2.
     */
    private static List<SearchListItem> getDirectMatches() {
        final int RESULT_NUMBER = 2;
        List<SearchListItem> items = new ArrayList<>(RESULT_NUMBER);
        for (int i = 0; i < RESULT_NUMBER; ++i) {
            final int INDEX = i + 1;
            items.add(new SearchListItem() {
                {
                    setText("Some Item " + INDEX);
                    setUrl("some-item-" + INDEX);
                }
            });
        }
        return items;
    }

    /**
     * Two crumbs: the first has no separator and the url some-url, the second has the arrow
     * separator and no url.
     */
    private static List<Breadcrumb> getBreadcrumbs() {
        final int RESULT_NUMBER = 2;
        List<Breadcrumb> items = new ArrayList<>(RESULT_NUMBER);
        for (int i = 0; i < RESULT_NUMBER; ++i) {
            final int INDEX = i + 1;
            items.add(new Breadcrumb() {
                {
                    // The ternaries pick every field by INDEX, so only the first crumb is linkable
                    // and only the second shows a separator.
                    setSeparator(INDEX == 1 ? null : "arrow");
                    setTitle(INDEX == 1 ? "Some bread" : "Some crumb");
                    setUrl(INDEX == 1 ? "some-url" : null);
                }
            });
        }
        return items;
    }

    /**
     * Ten orders with index i from 0 to 9 and order numbers 10000 to 10009. Item count and
     * tracking count are both i % 3 + 1, so orders cycle through 1, 2 and 3 items; order 4, for
     * example, has 2 items and 2 trackings. Every order is shipped, with its own summary and the
     * total 1000.00.
     */
    private static List<Order> generateOrders() {
        final int RESULT_NUMBER = 10;
        List<Order> data = new ArrayList<>(RESULT_NUMBER);
        for (int i = 0; i < RESULT_NUMBER; ++i) {
            Order order = new Order();
            order.setSeOrderNumber("1000" + i);
            order.setDateAdded("2018-03-26");
            order.setOrderStatus("3");
            order.setOrderStatusText("Shipped");
            List<Variant> variants = new ArrayList<>();
            // j runs from 0 up to and including i % 3, which gives i % 3 + 1 items.
            for (int j = 0; j <= i % 3; ++j) {
                Variant variant = new Variant();
                // The variant id is i*10000 + j*100 + j; for example, i 4 and j 1 give 40101. Name
                // and sku append i and j as digits, as in item_41.
                variant.setVariantId(i * 10000 + j * 100 + j);
                variant.setImage("");
                variant.setName("item_" + i + j);
                variant.setQuantity(i % 3 == 0 ? 1 : i % 3);
                variant.setSku("IM-TEST-" + i + j);
                // The hash appends i, j and j % 3; for example, i 4 and j 1 give HASH411.
                variant.setHash("HASH" + i + j + j % 3);
                variant.setShippingStatus(Variant.StatusColor.randomStatus());
                variant.setPrice(100d);
                variant.setListPrice(123f);
                variant.setSalePrice(123f);
                variant.setDiscount(new Discount(23d, 19));
                variant.setQuantity(1);
                // Every item of one order shares the item id item-uuid- plus i.
                variant.setItemId("item-uuid-" + i);
                variants.add(variant);
            }
            order.setItems(variants);
            Shipping shipping = new Shipping();
            shipping.setPostcode("123456");
            order.setShipping(shipping);
            order.setShippingEstimate("As soon as possible");
            order.setShippingMethod("Super fast delivery");
            PaymentAddress paymentAddress = new PaymentAddress();
            order.setPaymentAddress(paymentAddress);
            // Tracking ids append j then i, giving ASDF14 for i 4 and j 1, and the numeric id is
            // i*10 + j, 41 in that case.
            List<Tracking> trackings = new LinkedList<>();
            for (int j = 0; j <= i % 3; ++j) {
                Tracking tracking = new Tracking();
                tracking.setTrackingUrl("https://google.com");
                tracking.setDateAdded("2018-05-10T14:48:53-0500");
                tracking.setShippingMethod("Ground");
                tracking.setCarrier("TEST");
                tracking.setTrackingId("ASDF" + j + i);
                tracking.setId(Integer.toString(i * 10 + j));
                trackings.add(tracking);
            }
            order.setTrackings(trackings);
            order.setOrderStatusDetails(new OrderStatusDetails() {
                {
                    setOrderStatusStyle(OrderStatusStyle.PROCESSING);
                    setOrderStatusTitle(OrderStatusTitle.ORDER_BEING_PROCESSED);
                }
            });
            // Each order gets its own summary object from getOrderSummary, and every order has the
            // same fixed total.
            order.setSummary(getOrderSummary());
            order.setTotal("1000.00");
            data.add(order);
        }

        return data;

    }

    /**
     * Three payments with ids 1 to 3; the one whose index equals defaultIndex is marked default. A
     * defaultIndex of 0, or any value outside 1 to 3, leaves none default, and
     * getGuestShoppingCart relies on that by passing 0. Each payment gets its own test address.
     */
    public static List<Payment> getPayments(int defaultIndex) {
        final int RESULT_NUMBER = 3;
        List<Payment> items = new ArrayList<>(RESULT_NUMBER);
        for (int i = 1; i < RESULT_NUMBER + 1; i++) {
            Payment payment;
            // i starts at 1, so defaultIndex is counted from 1, not from 0.
            boolean isDefault = i == defaultIndex;
            payment = new Payment(String.valueOf(i), "title-" + i, isDefault, "Visa",
                    "123" + i, "11", "202" + i, getTestAddress());
            items.add(payment);
        }
        return items;
    }

    /**
     * Four certificates with ids 1 to 4. The remaining balance is the index followed by 10.00, so
     * 110.00 for the first and 410.00 for the fourth. The code and the last-used text also end
     * with the index.
     */
    public static List<GiftCertificate> getGiftCertificates() {
        final int RESULT_NUMBER = 4;
        List<GiftCertificate> items = new ArrayList<>(RESULT_NUMBER);
        for (int i = 1; i < RESULT_NUMBER + 1; ++i) {
            GiftCertificate giftCertificate = new GiftCertificate();
            giftCertificate.setId(String.valueOf(i));
            giftCertificate.setCode("@MOB1595YKHM3FPTT0" + i);
            giftCertificate.setLastUsed("May 1, 2018 10:3" + i);
            // String concatenation, not arithmetic: index 3 gives the text 310.00.
            giftCertificate.setRemainingBalance(i + "10.00");
            items.add(giftCertificate);
        }
        return items;
    }

    /**
     * Appends a fifth certificate with the caller's code after the four defaults. Its index is
     * size + 1 = 5, so its id is 5 and its balance 510.00.
     */
    public static List<GiftCertificate> getGiftCertificates(String code) {
        List<GiftCertificate> items = getGiftCertificates();
        GiftCertificate giftCertificate = new GiftCertificate();
        // Derived from the list size, so the new certificate's number stays right after the
        // defaults even if their count changes.
        int giftCertificateIndex = items.size() + 1;
        giftCertificate.setId(String.valueOf(giftCertificateIndex));
        giftCertificate.setCode(code);
        giftCertificate.setLastUsed("May 1, 2018 10:3" + giftCertificateIndex);
        giftCertificate.setRemainingBalance(giftCertificateIndex + "10.00");
        items.add(giftCertificate);
        return items;
    }

    /**
     * Signed-in cart with five variants from getVariants, so it includes a bundle parent (variant
     * 3) and bundle children (variants 4 and 5). Store credits applied, 123.66, match the
     * store_credits row of -123.66 in getOrderSummary, and promo credits applied, 100, match its
     * promotion_credits row of -100. Each helper call makes new objects, so shipping and preferred
     * addresses, and payment and preferred payment, are distinct but equal in content.
     */
    public static ShoppingCart getShoppingCart() {
        ShoppingCart cart = new ShoppingCart();
        cart.setItems(TestsHelper.getVariants(5));
        cart.setShippingAddress(TestsHelper.getTestAddress());
        cart.setPreferredShippingAddress(TestsHelper.getTestAddress());
        // getPayments(1) marks the first payment default. It is called twice, giving two separate
        // payment objects.
        cart.setPreferredPaymentMethod(TestsHelper.getPayments(1).get(0));
        cart.setPaymentMethod(PaymentMethod.CREDITCARD);
        cart.setPayment(TestsHelper.getPayments(1).get(0));
        cart.setShippingMethod(new ShippingMethod("International Shipping", "55.55", "23-30 days"));
        cart.setShippingMethods(Collections.singletonList(new ShippingMethod("International Shipping",
                "55.55", "23-30 days")));
        cart.setStoreCreditsApplied(123.66f);
        cart.setStoreCreditsRemaining(666.34f);
        cart.setFreeShipping(false);
        cart.setSummary(TestsHelper.getOrderSummary());
        cart.setPaypalAvailable(true);
        cart.setDiscount(new Discount(66d, 13));
        // subList(0, 1) is a view holding the first of four new certificates; adding through the
        // view also grows the backing list, which nothing else holds.
        cart.setAppliedGiftCertificates(TestsHelper.getGiftCertificates().subList(0, 1));
        cart.setTotalCashback(312f);
        cart.setPromoCreditsApplied(100f);
        cart.setPromoCreditsRemaining(0f);
        // The added item is the single variant of a new getProductWithSingleVariant product, given
        // a title, list price, discount and quantity 1 here.
        Variant variant = TestsHelper.getProductWithSingleVariant().getVariants().get(0);
        variant.setTitle("Some variant");
        variant.setListPrice(123f);
        variant.setDiscount(new Discount(23d, 19));
        variant.setQuantity(1);
        cart.setAddedItems(Collections.singletonList(variant));
        // The upsell items are the five grid products from getProducts.
        cart.setUpsellItems(TestsHelper.getProducts());
        return cart;
    }

    /**
     * The full cart with its items replaced by two variants, so it has no bundle parent or child,
     * while variant 1 still has one free bundle offer.
     */
    public static ShoppingCart getSmallShoppingCart() {
        ShoppingCart cart = getShoppingCart();
        cart.setItems(TestsHelper.getVariants(2));
        return cart;
    }

    /**
     * Cart whose credit values come from the caller. Store credits applied go to the cart
     * unchanged, while promo credits applied are negated, so a caller passing -100 gets a summary
     * row of -100 and a cart value of 100. The summary includes each credit row only when its
     * value is below -0.00000001, so 0 or positive values leave that row out.
     */
    public static ShoppingCart getShoppingCart(float storeCreditsApplied, float storeCreditsRemaining,
            float promoCreditsApplied, float promoCreditsRemaining) {
        ShoppingCart cart = new ShoppingCart();
        List<Variant> variants = TestsHelper.getVariants(5);
        // Every item's cashback is overwritten with 62.4, replacing the 99 to 95 that getVariants
        // sets.
        for (Variant v : variants) {
            v.setCashback(62.4f);
        }
        cart.setItems(variants);
        cart.setShippingAddress(TestsHelper.getTestAddress());
        cart.setPreferredShippingAddress(TestsHelper.getTestAddress());
        cart.setPaymentMethod(PaymentMethod.CREDITCARD);
        cart.setShippingMethod(new ShippingMethod("International Shipping", "55.55", "23-30 days"));
        cart.setShippingMethods(Collections.singletonList(new ShippingMethod("International Shipping",
                "55.55", "23-30 days")));
        cart.setStoreCreditsApplied(storeCreditsApplied);
        cart.setStoreCreditsRemaining(storeCreditsRemaining);
        cart.setFreeShipping(false);
        // The float arguments reach the two-argument getOrderSummary, where the store credit value
        // widens to double.
        cart.setSummary(TestsHelper.getOrderSummary(storeCreditsApplied, promoCreditsApplied));
        cart.setPaypalAvailable(true);
        cart.setDiscount(new Discount(66d, 13));
        cart.setAppliedGiftCertificates(TestsHelper.getGiftCertificates().subList(0, 1));
        cart.setTotalCashback(312f);
        // The negation means the cart stores the opposite sign of what the summary row shows.
        cart.setPromoCreditsApplied(-promoCreditsApplied);
        cart.setPromoCreditsRemaining(promoCreditsRemaining);
        return cart;
    }

    /**
     * Adds a certificate with balance 10.00, whose code and id both equal the caller's code, to
     * the certificates of a standard cart, which start with one. The cart then holds the list with
     * the new certificate appended.
     */
    public static ShoppingCart getShoppingCartWithGiftCert(String code) {
        ShoppingCart cart = getShoppingCart();
        GiftCertificate giftCertificate = new GiftCertificate();
        giftCertificate.setRemainingBalance("10.00");
        giftCertificate.setCode(code);
        giftCertificate.setId(code);
        giftCertificate.setLastUsed("July 31, 2018 19:31");
        // The list comes from the cart set up by getShoppingCart, the one-entry view over the four
        // generated certificates.
        List<GiftCertificate> giftCertificates = cart.getAppliedGiftCertificates();
        giftCertificates.add(giftCertificate);
        cart.setAppliedGiftCertificates(giftCertificates);
        return cart;
    }

    /**
     * Guest cart with an email, a shipping address, a payment that is not marked default
     * (getPayments(0)), no store credits, and the two-row guest summary.
     */
    public static ShoppingCart getGuestShoppingCart() {
        final ShoppingCart cart = new ShoppingCart();
        cart.setItems(TestsHelper.getVariants(5));
        cart.setEmail("some.random@email.com");
        cart.setShippingAddress(TestsHelper.getTestAddress());
        cart.setPaymentMethod(PaymentMethod.CREDITCARD);
        // Index 0 never equals the 1-based payment indexes, so no payment is default.
        cart.setPayment(TestsHelper.getPayments(0).get(0));
        // The same ShippingMethod instance is both the only method offered and the selected one.
        ShippingMethod shippingMethod = new ShippingMethod("International Shipping", "55.55", "23-30 days");
        cart.setShippingMethods(Collections.singletonList(shippingMethod));
        cart.setShippingMethod(shippingMethod);
        cart.setStoreCreditsApplied(0f);
        cart.setStoreCreditsRemaining(0f);
        cart.setFreeShipping(false);
        cart.setSummary(TestsHelper.getGuestOrderSummary());
        cart.setPaypalAvailable(true);
        return cart;
    }

    /**
     * Guest-style cart using the PAYPAL payment method. It has no payment object and is otherwise
     * like getGuestShoppingCart.
     */
    public static ShoppingCart getShoppingCartWithPayPal() {
        final ShoppingCart cart = new ShoppingCart();
        cart.setEmail("some.random@email.com");
        cart.setItems(TestsHelper.getVariants(5));
        cart.setShippingAddress(TestsHelper.getTestAddress());
        cart.setPaymentMethod(PaymentMethod.PAYPAL);
        final ShippingMethod shippingMethod = new ShippingMethod("International Shipping", "55.55", "23-30 days");
        cart.setShippingMethods(Collections.singletonList(shippingMethod));
        cart.setShippingMethod(shippingMethod);
        cart.setStoreCreditsApplied(0f);
        cart.setStoreCreditsRemaining(0f);
        cart.setFreeShipping(false);
        cart.setSummary(TestsHelper.getGuestOrderSummary());
        cart.setPaypalAvailable(true);
        return cart;
    }

    /**
     * Guest cart with no email, shipping address, selected shipping method or payment, while one
     * shipping method is still offered.
     */
    public static ShoppingCart getGuestShoppingCartWithoutAddress() {
        ShoppingCart cart = new ShoppingCart();
        cart.setItems(TestsHelper.getVariants(5));
        cart.setPaymentMethod(PaymentMethod.CREDITCARD);
        cart.setShippingMethods(Collections.singletonList(new ShippingMethod("International Shipping",
                "55.55", "23-30 days")));
        cart.setStoreCreditsApplied(0f);
        cart.setStoreCreditsRemaining(0f);
        cart.setFreeShipping(false);
        cart.setSummary(TestsHelper.getGuestOrderSummary());
        cart.setPaypalAvailable(true);
        return cart;
    }

    /**
     * Standard cart with the list of three US methods. A null selectedShipping keeps the
     * international method set by getShoppingCart, which is then not one of the listed methods.
     */
    public static ShoppingCart getShoppingCartUSAShipping(ShippingMethod selectedShipping) {
        ShoppingCart cart = getShoppingCart();
        if (selectedShipping != null) {
            cart.setShippingMethod(selectedShipping);
        }
        cart.setShippingMethods(getShippingMethodsUSA());
        return cart;
    }

    /**
     * Standard cart with the two international methods listed. A null selectedShipping keeps the
     * method set by getShoppingCart.
     */
    public static ShoppingCart getShoppingCartInternationalShipping(ShippingMethod selectedShipping) {
        ShoppingCart cart = getShoppingCart();
        if (selectedShipping != null) {
            cart.setShippingMethod(selectedShipping);
        }
        cart.setShippingMethods(getShippingMethodsInternational());
        return cart;
    }

    /**
     * Sets a new payment from getPayments(1), replacing the equal-content payment that
     * getShoppingCart already set.
     */
    public static ShoppingCart getShoppingCartWithPayment() {
        ShoppingCart cart = getShoppingCart();
        cart.setPayment(TestsHelper.getPayments(1).get(0));
        return cart;
    }

    /**
     * Marks the first three items, variants 1 to 3, as restricted. Variants 4 and 5 stay
     * unrestricted, and they are the two items that getShoppingCartWithoutPurchaseRestriction
     * keeps.
     */
    public static ShoppingCart getShoppingCartWithPurchaseRestriction() {
        ShoppingCart cart = getShoppingCart();
        cart.setPurchaseRestrictionMessage("The items listed below cannot be shipped to your address based on your state");
        cart.getItems().get(0).setItemRestricted(true);
        cart.getItems().get(1).setItemRestricted(true);
        cart.getItems().get(2).setItemRestricted(true);
        return cart;
    }

    /**
     * subList(3, 5) keeps indexes 3 and 4, the variants with ids 4 and 5, both bundle children, as
     * a view over the five-item list.
     */
    public static ShoppingCart getShoppingCartWithoutPurchaseRestriction() {
        ShoppingCart cart = getShoppingCart();
        cart.setItems(cart.getItems().subList(3, 5));
        return cart;
    }

    /**
     * Coupon message map keyed by the first item's hash, some-hash-1, plus a support message and
     * an exclusion message.
     */
    public static ShoppingCart getShoppingWithCouponMessages() {
        ShoppingCart cart = getShoppingCart();
        HashMap<String, String> map = new HashMap<>();
        map.put(cart.getItems().get(0).getHash(), "This item price is already discounted to the max!");
        cart.setItemsWithCouponMessage(map);
        cart.setCustomerSupportMessage("Contact us support@store.example");
        cart.setExclusionsMessage("Your coupon could not be fully applied");
        return cart;
    }

    /**
     * Three US methods. The first has the cost text FREE rather than a number, so cost texts are
     * not always numeric.
     */
    public static List<ShippingMethod> getShippingMethodsUSA() {
        List<ShippingMethod> shippingMethods = new ArrayList<>();
        shippingMethods.add(new ShippingMethod("Value Shipping", "FREE", "(5 to 10 business days)"));
        shippingMethods.add(new ShippingMethod("Standard Shipping", "38.20", "(3 to 5 business days)"));
        shippingMethods.add(new ShippingMethod("Two-Day Shipping", "52.91", "( 2 business days)"));
        return shippingMethods;
    }

    /**
     * Two international methods with numeric cost texts.
     */
    public static List<ShippingMethod> getShippingMethodsInternational() {
        List<ShippingMethod> shippingMethods = new ArrayList<>();
        shippingMethods.add(new ShippingMethod("Value International Shipping", "48.20", "(7 to 15 business days)"));
        shippingMethods.add(new ShippingMethod("Standard International Shipping", "68.20", "(5 to 7 business days)"));
        return shippingMethods;
    }

    /**
     * Eight rows in display order, each with a key, an amount and a label; deductions are negative
     * amounts. The store_credits and promotion_credits amounts match the credits that
     * getShoppingCart sets. Only the coupon row, an anonymous subclass, carries an offer value and
     * a coupon code.
     */
    private static OrderSummary getOrderSummary() {
        OrderSummary summary = new OrderSummary();
        List<OrderSummaryItem> items = new ArrayList<>();
        items.add(new OrderSummaryItem("subtotal", 666.66d, "Subtotal"));
        // The coupon row extends OrderSummaryItem anonymously just to call the two extra setters
        // after the three-argument constructor.
        items.add(new OrderSummaryItem("coupon", -10.45d, "Coupon RANDOM") {
            {
                setOfferValue("2% Off");
                setCouponCode("JUSTDOIT");
            }
        });
        items.add(new OrderSummaryItem("store_credits", -123.66d, "Store Credits"));
        items.add(new OrderSummaryItem("promotion_credits", -100d, "TelvoVel Bucks"));
        items.add(new OrderSummaryItem("shipping", 55.55d, "Shipping"));
        items.add(new OrderSummaryItem("tax", 66.66d, "Sales Tax (10.00%, IL Only)"));
        items.add(new OrderSummaryItem("credits", -154.76d, "Gift Certificate(s)"));
        items.add(new OrderSummaryItem("grandtotal", 500d, "Grand Total"));
        summary.setItems(items);
        return summary;
    }

    /**
     * Same rows as getOrderSummary, except that the two credit rows come from the arguments and
     * appear only when below -0.00000001. For example, 0 leaves the row out and -50 keeps it with
     * amount -50.
     */
    private static OrderSummary getOrderSummary(double storeCreditsApplied, float promoCreditsApplied) {
        OrderSummary summary = new OrderSummary();
        List<OrderSummaryItem> items = new ArrayList<>();
        items.add(new OrderSummaryItem("subtotal", 666.66d, "Subtotal"));
        items.add(new OrderSummaryItem("coupon", -10.45d, "Coupon RANDOM") {
            {
                setOfferValue("2% Off");
                setCouponCode("JUSTDOIT");
            }
        });
        // The small negative threshold treats zero, and float noise just around it, as no credit
        // applied.
        if (storeCreditsApplied < -0.00000001d) {
            items.add(new OrderSummaryItem("store_credits", storeCreditsApplied, "Store Credits"));
        }
        if (promoCreditsApplied < -0.00000001d) {
            items.add(new OrderSummaryItem("promotion_credits", promoCreditsApplied, "TelvoVel Bucks"));
        }
        items.add(new OrderSummaryItem("shipping", 55.55d, "Shipping"));
        items.add(new OrderSummaryItem("tax", 66.66d, "Sales Tax (10.00%, IL Only)"));
        items.add(new OrderSummaryItem("credits", 154.76d, "Gift Certificate(s)"));
        items.add(new OrderSummaryItem("grandtotal", 500d, "Grand Total"));
        summary.setItems(items);
        return summary;
    }

    /**
     * Guest summary with only a subtotal and a grand total, both 666.66.
     */
    private static OrderSummary getGuestOrderSummary() {
        OrderSummary summary = new OrderSummary();
        List<OrderSummaryItem> items = new ArrayList<>();
        items.add(new OrderSummaryItem("subtotal", 666.66, "Subtotal"));
        items.add(new OrderSummaryItem("grandtotal", 666.66, "Grand Total"));
        summary.setItems(items);
        return summary;
    }

    /**
     * Hour bounds use a 24-hour clock that matches the texts: 9 to 19 for 9 A.M. - 7 P.M. on
     * weekdays, and 9 to 17 for 9 A.M. - 5 P.M. on both weekend days. Only Sunday has a comment.
     * The constructor receives null.
     */
    public static WorkingHours getWorkingHours() {
        WorkingHours workingHours = new WorkingHours(null);
        workingHours.setWeekdays("9 A.M. - 7 P.M.");
        workingHours.setWeekdaysFrom(9);
        workingHours.setWeekdaysTo(19);
        workingHours.setSaturday("9 A.M. - 5 P.M.");
        workingHours.setSaturdayFrom(9);
        workingHours.setSaturdayTo(17);
        workingHours.setSunday("9 A.M. - 5 P.M.");
        workingHours.setSundayFrom(9);
        workingHours.setSundayTo(17);
        workingHours.setSundayComment("(Email only)");
        return workingHours;
    }

    /**
     * Two saved items. The first has an empty spec map; the second has Spec 1, Spec 2 and Spec 4
     * in insertion order through LinkedHashMap, the same names and values as in getVariants. Both
     * take null for the third and tenth constructor arguments.
     */
    public static List<SavedForLaterItem> getSavedForLaterItemsList() {
        List<SavedForLaterItem> testItems = new ArrayList<>();
        final Calendar calendar = Calendar.getInstance();
        testItems.add(new SavedForLaterItem("Some other Thing 1", "some-other-hash-1",
                null, 123.45f, 1.23f, "Piece",
                "some-other-product-1", new LinkedHashMap<String, String>(), "some-other-sku-1",
                null, false, false));
        calendar.add(Calendar.DATE, 1);
        testItems.add(new SavedForLaterItem("Some other Thing 2", "some-other-hash-2",
                null, 987.65f, 1.23f, "Piece", "some-other-product-2",
                new LinkedHashMap<String, String>() {
                    {
                        put("Spec 1", "Value 1");
                        put("Spec 2", "Value 2");
                        put("Spec 4", "Value 4");
                    }
                },
                "some-other-sku-2", null, false, false));
        return testItems;
    }

    /**
     * Builds amount reviews, newest first. Each review's added time is one month before the
     * previous one's and is stored in seconds, milliseconds divided by 1000. Status cycles by i %
     * 3 through approved, pending and denied. Every review gets its own product from
     * getProductWithoutVariants and a coupon. An amount of 0 gives an empty list with total count
     * 0.
     */
    public static ReviewsFromAuthor getMyReviews(int amount) {
        ReviewsFromAuthor reviewsFromAuthor = new ReviewsFromAuthor();
        List<ReviewResource> reviewResources = new ArrayList<>();
        Calendar addedAt = Calendar.getInstance();
        final Calendar couponDate = Calendar.getInstance();
        // Only year, month and day are set, so the time of day comes from the clock.
        addedAt.set(Calendar.YEAR, 2019);
        addedAt.set(Calendar.MONTH, Calendar.JANUARY);
        addedAt.set(Calendar.DAY_OF_MONTH, 1);
        // Coupon expiry starts two days back plus one hour. Each coupon reads the calendar when
        // built, and the calendar then moves two days forward. So the first coupon's time is 47
        // hours ago, the second's one hour ahead and the third's 49 hours ahead.
        couponDate.setTimeZone(TimeZone.getDefault());
        couponDate.add(Calendar.DATE, -2);
        couponDate.add(Calendar.HOUR, 1);
        for (int i = 0; i < amount; ++i) {
            ReviewResource r = new ReviewResource();
            r.setTitle("Review №" + (i+1));
            // Added time is in seconds. The product review builders above store milliseconds from
            // getTimeInMillis.
            r.setAddedAt(addedAt.getTime().getTime() / 1000);
            addedAt.add(Calendar.MONTH, -1);
            r.setRating(3);
            r.setHelpfulYes(3);
            r.setHelpfulTotal(12);
            // Index 0 is approved, 1 pending, 2 denied, then the cycle repeats.
            r.setStatus(i % 3 == 0 ? "approved" : i % 3 == 1 ? "pending" : "denied");
            r.setProduct(TestsHelper.getProductWithoutVariants());
            // couponDate is final so this anonymous Coupon can read it; the calendar it names
            // still changes between iterations.
            r.setCoupon(new Coupon() {
                {
                    setExpired(false);
                    setExpiresAt(couponDate.getTimeInMillis() / 1000);
                    setCouponCode("RANDOM99PC");
                    setError(false);
                    setSavingPercent(99f);
                    setTitle("Some random coupon for 99% off!");
                    setDescription(
                            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus molestie" +
                                    " scelerisque eros ac ornare. Aenean venenatis, enim non commodo viverra" +
                                    ", dolor elit posuere sapien, eget tempor nisi diam in justo."
                    );
                }
            });
            // Moves the expiry forward only after the coupon has read it, so each review's coupon
            // gets its own time.
            couponDate.add(Calendar.DATE, 2);
            reviewResources.add(r);
        }
        // The total count equals amount, the number of reviews built.
        reviewsFromAuthor.setTotalCount(amount);
        reviewsFromAuthor.setReviewResources(reviewResources);
        return reviewsFromAuthor;
    }

    /**
     * Two banners with numbered image, mobile image and mobile link values, and no type or coupon.
     */
    public static List<Banner> getProductsListBanners() {
        List<Banner> bannerList = new ArrayList<>();
        Banner banner1 = new Banner() {{
            setImage("some-image-1");
            setMobileImage("some-image-1");
            setMobileLink("some-banner-link-1");
        }};
        Banner banner2 = new Banner() {{
            setImage("some-image-2");
            setMobileImage("some-image-2");
            setMobileLink("some-banner-link-2");
        }};
        bannerList.add(banner1);
        bannerList.add(banner2);
        return bannerList;
    }

    /**
     * The per-star counts 56 + 400 + 3000 + 20,000 + 100,000 add up to 123,456, the total review
     * count. The average and recommend percent carry long fractions, so display code must round
     * them.
     */
    public static ReviewsStatistics getReviewStatistics() {
        ReviewsStatistics statistics = new ReviewsStatistics();
        statistics.setAverageRating(3.555555555);
        statistics.setTotalReviewCount(123456);
        statistics.setRecommendPercent(34.9999999999);
        // An anonymous LinkedHashMap keeps the stars in order from 1 to 5.
        statistics.setReviewsCount(new LinkedHashMap<Integer, Integer>() {
            {
                put(1, 56);
                put(2, 400);
                put(3, 3000);
                put(4, 20_000);
                put(5, 100_000);
            }
        });
        return statistics;
    }

    /**
     * Questions count 3 and filtered count 3 match the three questions from getQuestionsList. The
     * answers count 48 and review count 42 are set on their own.
     */
    public static QuestionsInfo getQuestions() {
        QuestionsInfo questionsInfo = new QuestionsInfo();
        questionsInfo.setQuestionsCount(3);
        questionsInfo.setAnswersCount(48);
        questionsInfo.setFilteredItemsCount(3);
        questionsInfo.setAverageRating(3F);
        questionsInfo.setReviewCount(42);
        questionsInfo.setQuestions(getQuestionsList());
        return questionsInfo;
    }

    /**
     * Marks the best-answer author of the second question as manufacturer. That question has a
     * best answer, since getQuestionsList attaches best answers to the first two questions only.
     */
    public static QuestionsInfo getQuestionsWithManufacturer() {
        QuestionsInfo questionsInfo = getQuestions();
        questionsInfo.getQuestions().get(1).getBestAnswer().getAuthor().setManufacturer(true);

        return questionsInfo;
    }

    /**
     * Three questions whose dates step back three months each, starting from a fixed year, month
     * index 11 (Calendar counts months from zero) and day 7, at the current time of day. Answer
     * counts are 24, 1 and 0. Only the first two questions get a best answer, dated one day after
     * the question.
     */
    private static List<Question> getQuestionsList() {
        List<Question> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 2019);
        calendar.set(Calendar.MONTH, 11);
        calendar.set(Calendar.DATE, 7);

        for (int i = 0; i < 3; i++) {
            // The date is read before the calendar moves back, so each question gets the date as
            // it stood at the start of its pass.
            Date date = calendar.getTime();
            Question question = new Question();
            question.setUuid("some-random-question-uuid");
            question.setText("Question №" + (i + 1) + ": What is the Ultimate Question of Life, the Universe, and Everything?");
            question.setAddedAt(date);
            // The nested ternary gives 24 for i 0, 1 for i 1 and 0 for i 2.
            question.setAnswersCount(i < 2 ? (i == 0 ? 24 : 1) : 0);
            question.setAuthor(getQuestionAnswerAuthor(i % 2 == 0, true));

            // Best-answer authors are experts when i is even, so the first question's answer has
            // an expert member as author and the second's has neither flag.
            if (i < 2) {
                question.setBestAnswer(getAnswer(i % 2 == 0, date));
            }

            calendar.add(Calendar.MONTH, -3);
            list.add(question);
        }

        return list;
    }

    /**
     * Answer dated one day after questionAddedAt. isExpert sets both the member and expert flags
     * on its author, since the author is built with isQuestionAuthor false.
     */
    private static Answer getAnswer(boolean isExpert, Date questionAddedAt) {
        Answer answer = new Answer();
        answer.setUuid("some-random-answer-uuid");
        answer.setText("The answer to the Ultimate Question of Life, the Universe, and Everything is... *drum roll*... Wait for it... WAIT FOR IT!...<br/><br/>The answer is 42!");
        answer.setLikesCount(42);
        answer.setDislikesCount(42);
        answer.setAuthor(getQuestionAnswerAuthor(isExpert, false));

        // A separate Calendar is used, so the caller's Date object is only read, never changed.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(questionAddedAt);
        calendar.add(Calendar.DATE, 1);
        answer.setAddedAt(calendar.getTime());
        return answer;
    }

    /**
     * Five answers with uuid and text suffixes 0 to 4, each dated one day after the current time.
     * Authors alternate: even indexes are members but not experts, and odd indexes are expert
     * members. All counts equal the list size, 5.
     */
    public static AnswersInfo getAnswersInfo() {
        AnswersInfo answersInfo = new AnswersInfo();
        ArrayList<Answer> answers = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            Answer answer = new Answer();
            answer.setUuid("some-random-answer-uuid" + i);
            answer.setText("The answer to the Ultimate Question of Life, the Universe, and Everything is...!" + i);
            answer.setLikesCount(42);
            answer.setDislikesCount(42);
            // isQuestionAuthor is i % 2 == 0, so even answers get the question-author name and
            // state and lose the expert flag.
            answer.setAuthor(getQuestionAnswerAuthor(true, i % 2 == 0));

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.add(Calendar.DATE, 1);
            answer.setAddedAt(calendar.getTime());

            answers.add(answer);
        }

        answersInfo.setAnswerList(answers);
        answersInfo.setAnswersCount(answers.size());
        answersInfo.setTotalAnswersCount(answers.size());
        answersInfo.setQuestionText("Question №2: What is the Ultimate Question of Life, the Universe, and Everything?");

        return answersInfo;
    }

    /**
     * Flags the non-expert authors, those of answers 0, 2 and 4, as manufacturers. Answers 1 and 3
     * keep their expert authors unchanged.
     */
    public static AnswersInfo getAnswersInfoWithManufacturer() {
        AnswersInfo answersInfo = getAnswersInfo();
        for (Answer answer : answersInfo.getAnswerList()) {
            if (!answer.getAuthor().isExpert()) {
                answer.getAuthor().setManufacturer(true);
            }
        }

        return answersInfo;
    }

    /**
     * Author for questions and answers. isQuestionAuthor picks one of two fixed names and the
     * state NY or FL. Member mirrors isExpert, and expert holds only when isExpert is true and
     * isQuestionAuthor is false; for example, (true, true) gives a member that is not an expert.
     */
    private static com.telvovel.opcart.commons.domain.model.catalog.Author getQuestionAnswerAuthor(boolean isExpert, boolean isQuestionAuthor) {
        com.telvovel.opcart.commons.domain.model.catalog.Author author = new com.telvovel.opcart.commons.domain.model.catalog.Author();
        author.setUuid("some-random-author-uuid");
        author.setName(isQuestionAuthor ? "Arthur Dent" : "Zaphod Beeblebrox");
        author.setState(isQuestionAuthor ? "NY" : "FL");
        author.setCountry("United States");
        author.setMember(isExpert);
        author.setExpert(isExpert && !isQuestionAuthor);
        return author;
    }

    /**
     * Review author who shows the real name (useRealName true), unlike getAuthor. The state is
     * built from the code TX alone, and the country is the shared USA constant.
     */
    public static Author getReviewAuthor() {
        Author author = new Author();
        author.setFirstName("Vasiliy");
        author.setLastName("Pupkin");
        author.setState(new State("TX"));
        author.setCountry(Country.USA);
        author.setNickname("vpup");
        author.setUseRealName(true);

        return author;
    }

    /**
     * Submit object wrapping a new copy of the first generated order, as returned by getOrder.
     */
    public static CheckoutSubmitObject getCheckoutSubmitObject() {
        CheckoutSubmitObject checkoutSubmitObject = new CheckoutSubmitObject();
        checkoutSubmitObject.setOrder(getOrder());

        return checkoutSubmitObject;
    }

    /**
     * Public wishlist with ten variants from getVariants, so it holds the bundle parent 3 and
     * children 4 to 10, plus a short url and a customer name.
     */
    public static Wishlist getWishlist() {
        Wishlist wishlist = new Wishlist();
        wishlist.setCustomerName("John");
        wishlist.setName("Test Wishlist");
        wishlist.setVariants(getVariants(10));
        wishlist.setPublic(true);
        wishlist.setShortUrl("https://shor.tu/rl");
        return wishlist;
    }

    /**
     * The wishlist with its first item removed: subList(1, 10) keeps variants 2 to 10, nine items,
     * as a view over a new ten-item list. Only the name and the variants are set.
     */
    public static Wishlist getWishlistPostItemRemove() {
        Wishlist wishlist = new Wishlist();
        wishlist.setName("Test Wishlist");
        wishlist.setVariants(getVariants(10).subList(1, 10));
        return wishlist;
    }


    /**
     * Two notices: the first has an image, a title and a message, and the second has no title.
     */
    private static List<WishlistPurchase> getWishlistPurchases() {
        List<WishlistPurchase> list = new ArrayList<>();
        WishlistPurchase wishlistPurchase1 = new WishlistPurchase();
        wishlistPurchase1.setImage("random-image");
        wishlistPurchase1.setTitle("Government Restriction");
        wishlistPurchase1.setMessage(" By adding to cart, I understand, acknowledge, and agree to the Export Policy. I am a U.S. Person, and I do not intend to export this product.");
        list.add(wishlistPurchase1);
        WishlistPurchase wishlistPurchase2 = new WishlistPurchase();
        wishlistPurchase2.setImage("random-image");
        wishlistPurchase2.setMessage("We apologize for the inconvenience, but at this time we are unable to export this product outside of the USA.");
        list.add(wishlistPurchase2);
        return list;
    }

    /**
     * Seven promo credit entries with ids 7 down to 1, newest creation time first. The expiration
     * entry, id 3, names origin id 2 and removes its 666.0, and the void entry, id 5, takes back
     * the 123.45 that entry 4 added. Only the add entries carry an expiry time.
     */
    public static List<CreditHistoryItem> getPromoCredits() {
        List<CreditHistoryItem> list = new ArrayList<>();
        CreditHistoryItem creditHistoryItem1 = new CreditHistoryItem();
        creditHistoryItem1.setCreatedAt("2019-12-21T15:14:10+0300");
        creditHistoryItem1.setId("7");
        // This entry, id 7, is the only one with null notes.
        creditHistoryItem1.setNotes(null);
        creditHistoryItem1.setAmount(-612.64F);
        creditHistoryItem1.setTransactionType("use");
        creditHistoryItem1.setType("promo_credit");
        creditHistoryItem1.setSeOrderNumber("801-1009-888766");
        list.add(creditHistoryItem1);
        CreditHistoryItem creditHistoryItem2 = new CreditHistoryItem();
        creditHistoryItem2.setCreatedAt("2019-10-09T15:14:10+0300");
        creditHistoryItem2.setId("6");
        creditHistoryItem2.setNotes("Test OP Bucks 4");
        creditHistoryItem2.setAmount(33.33F);
        creditHistoryItem2.setTransactionType("add");
        creditHistoryItem2.setType("promo_credit");
        creditHistoryItem2.setExpiresAt("2022-10-09T00:00:00+0300");
        creditHistoryItem2.setSeOrderNumber("0");
        list.add(creditHistoryItem2);
        CreditHistoryItem creditHistoryItem3 = new CreditHistoryItem();
        creditHistoryItem3.setCreatedAt("2019-10-08T15:14:10+0300");
        creditHistoryItem3.setId("5");
        creditHistoryItem3.setNotes("Void Test OP Bucks 3");
        creditHistoryItem3.setAmount(-123.45F);
        creditHistoryItem3.setTransactionType("void");
        creditHistoryItem3.setType("promo_credit");
        creditHistoryItem3.setSeOrderNumber("0");
        list.add(creditHistoryItem3);
        CreditHistoryItem creditHistoryItem4 = new CreditHistoryItem();
        creditHistoryItem4.setCreatedAt("2019-10-07T15:14:10+0300");
        creditHistoryItem4.setId("4");
        creditHistoryItem4.setNotes("Test OP Bucks 3");
        creditHistoryItem4.setAmount(123.45F);
        creditHistoryItem4.setTransactionType("add");
        creditHistoryItem4.setType("promo_credit");
        creditHistoryItem4.setExpiresAt("2024-12-31T00:00:00+0300");
        creditHistoryItem4.setSeOrderNumber("0");
        list.add(creditHistoryItem4);
        CreditHistoryItem creditHistoryItem5 = new CreditHistoryItem();
        creditHistoryItem5.setCreatedAt("2019-10-07T15:14:10+0300");
        creditHistoryItem5.setId("3");
        creditHistoryItem5.setNotes("Expired: Test OP Bucks 2 For Order #666-666999-999");
        creditHistoryItem5.setAmount(-666.0F);
        creditHistoryItem5.setTransactionType("expiration");
        creditHistoryItem5.setType("promo_credit");
        creditHistoryItem5.setSeOrderNumber("666-666999-999");
        // The origin id links the expiration back to the add entry with id 2, whose amount it
        // cancels.
        creditHistoryItem5.setOriginId("2");
        list.add(creditHistoryItem5);
        CreditHistoryItem creditHistoryItem6 = new CreditHistoryItem();
        creditHistoryItem6.setCreatedAt("2019-10-06T15:14:10+0300");
        creditHistoryItem6.setId("2");
        creditHistoryItem6.setNotes("Test OP Bucks 2 For Order #666-666999-999");
        creditHistoryItem6.setAmount(666.0F);
        creditHistoryItem6.setTransactionType("add");
        creditHistoryItem6.setType("promo_credit");
        creditHistoryItem6.setExpiresAt("2019-10-31T15:14:10+0300");
        creditHistoryItem6.setSeOrderNumber("666-666999-999");
        list.add(creditHistoryItem6);
        CreditHistoryItem creditHistoryItem7 = new CreditHistoryItem();
        creditHistoryItem7.setCreatedAt("2019-10-01T15:14:10+0300");
        creditHistoryItem7.setId("1");
        creditHistoryItem7.setNotes("Test OP Bucks 1 For Order #333-444555-888");
        creditHistoryItem7.setAmount(1000.0F);
        creditHistoryItem7.setTransactionType("add");
        creditHistoryItem7.setType("promo_credit");
        creditHistoryItem7.setExpiresAt("2021-12-07T15:14:10+0300");
        creditHistoryItem7.setSeOrderNumber("333-444555-888");
        list.add(creditHistoryItem7);
        return list;
    }

    /**
     * Page of three preferences in this order: an inline Notifications preference that is enabled
     * with no hint, then promotional emails and interests & discovery from the public builders.
     * The array's trailing comma is legal Java and adds no element.
     */
    public static Preferences getCommPreferencesPage() {
        Preferences preferences = new Preferences() {{
            Page page = new Page() {{
                setDescription("Want to determine what type of messages you receive from us? More emails so you never miss a great offer? Less emails so you only receive what’s important? Managing your Communication Preferences lets us know how we can best inform you of what's happening at Telvovel while only contacting you about what you want!");
            }};
            setPage(page);
            // Arrays.asList over the array gives a fixed-size list of the three preferences.
            setSections(Arrays.asList(new Preference[]{
                new Preference() {{
                    setName("Notifications");
                    setDescription("After you take certain actions, we have relevant communication to share with you (for example - asking how we did after you receive your order). We promise to keep the communication to a minimum, but we hope you'll let us notify you of these opportunities!");
                    setSlug(Preference.Slug.NOTIFICATIONS);
                    setEnabled(true);
                    setShowHint(false);
                    setHint(null);
                }},
                TestsHelper.getPromotionalEmailsPreference(),
                TestsHelper.getInterestsAndDiscoveriesPreference(),
            }));
            // The subscription id and hash are fixed strings.
            setSubscriptionId("12345");
            setSubscriptionHash("some-hash-123");
        }};
        return preferences;
    }

    /**
     * Interests & discovery preference, disabled and with no hint.
     */
    public static Preference getInterestsAndDiscoveriesPreference() {
        Preference interestsAndDiscoveries = new Preference();
        interestsAndDiscoveries.setName("Interests & Discovery");
        interestsAndDiscoveries.setDescription("Knowing your interests and preferred method of discovery helps us make sure our communication is relevant to you. You won’t receive additional messages by updating this section, it just helps us get to know you better!");
        interestsAndDiscoveries.setSlug(Preference.Slug.INTERESTS_AND_DISCOVERIES);
        interestsAndDiscoveries.setEnabled(false);
        interestsAndDiscoveries.setShowHint(false);
        interestsAndDiscoveries.setHint(null);
        return interestsAndDiscoveries;
    }

    /**
     * Promotional emails preference, disabled but showing the hint 0 emails/week.
     */
    public static Preference getPromotionalEmailsPreference() {
        Preference promotionalEmails = new Preference();
        promotionalEmails.setName("Promotional Emails");
        promotionalEmails.setDescription("When we have something great happening at TelvoVel, this is how we let you know. From amazing deals and coupons to expert advice and how-to content, we are happy to keep you informed based on your preferences!");
        promotionalEmails.setSlug(Preference.Slug.PROMOTIONAL_EMAILS);
        promotionalEmails.setEnabled(false);
        promotionalEmails.setShowHint(true);
        promotionalEmails.setHint("0 emails/week");
        return promotionalEmails;
    }

    /**
     * Details with a page name but no page description, a subscription, and one section of
     * promotional email widgets. The subscription id and hash are the same as in
     * getInterestsAndDiscovery.
     */
    public static PreferenceDetails getPromotionalEmails() {
        PreferenceDetails preferenceDetails = new PreferenceDetails() {
            {
                setPage(new Page() {
                    {
                        setName("Promotional Emails");
                    }
                });
                setSubscription(new Subscription() {
                    {
                        setId("20774188");
                        setHash("cf1f8754b64c0a45e2f0becb237aabf4");
                    }
                });
                setSections(getPromotionalEmailSections());
            }
        };

        return preferenceDetails;
    }

    /**
     * Details with a page name and description, the same subscription id and hash as
     * getPromotionalEmails, and two sections, Discovery and Interests.
     */
    public static PreferenceDetails getInterestsAndDiscovery() {
        PreferenceDetails preferencesDetails = new PreferenceDetails() {
            {
                setPage(new Page() {
                    {
                        setName("Interests & Discovery");
                        setDescription("Knowing your interests and preferred method of discovery helps us make sure our communication is relevant to you. You won’t receive additional messages by updating this section, it just helps us get to know you better!");
                    }
                });
                setSubscription(new Subscription() {
                    {
                        setId("20774188");
                        setHash("cf1f8754b64c0a45e2f0becb237aabf4");
                    }
                });
                setSections(getInterestsAndDiscoverySections());
            }
        };
        return preferencesDetails;
    }

    /**
     * Valid personal coupon with minimum amount 50 as a float and the offer value 10.0 as a
     * string.
     */
    public static PersonalCoupon getPersonalCoupon() {
        PersonalCoupon personalCoupon = new PersonalCoupon();
        personalCoupon.setValid(true);
        personalCoupon.setMinimumAmount(50F);
        personalCoupon.setOfferValue("10.0");
        personalCoupon.setExpirationDate("2029-12-18T03:22:00-06:00");
        personalCoupon.setCode("PERSONALTEST");
        return personalCoupon;
    }

    /**
     * Unauthorized exception whose response says that two-factor authentication is required.
     */
    public static OpUnauthorizedException getUnauthorizedExceptionFor2FA() {
        // Built with the no-argument constructor; the response body is attached only through
        // setJsonResponse. The Gson JsonObject holds a customer uuid string and tfa_required set
        // to boolean true.
        OpUnauthorizedException exception = new OpUnauthorizedException();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customer_uuid", "uu123id");
        jsonObject.addProperty("tfa_required", true);

        exception.setJsonResponse(jsonObject);
        return exception;
    }

    /**
     * RetrofitError.unexpectedError wraps a plain Throwable, whose message reports a verification
     * code mismatch, together with the url text some-url. OpForbiddenException is then built from
     * that error.
     */
    public static OpForbiddenException getForbiddenExceptionFor2FA() {
        RetrofitError retrofitError = RetrofitError.unexpectedError(
            "some-url",
            new Throwable("The verification code does not match")
        );

        return new OpForbiddenException(retrofitError);
    }

    /**
     * Two sections, Discovery then Interests, each with its widgets from the builders below.
     */
    private static List<Section> getInterestsAndDiscoverySections() {
        return new ArrayList<Section>() {
            {
                add(new Section(
                    "Discovery",
                    "Understanding how you like to discover products, offers and opportunities will help us provide you the right information in our communication to you.",
                    getDiscoveryWidgets()
                ));
                add(new Section(
                    "Interests",
                    "Let us know about your hobbies and passions so that we can send curated messages that are geared towards you!",
                    getInterestsWidgets()
                ));
            }
        };
    }

    /**
     * A single section holding the frequency widget channel.
     */
    private static List<Section> getPromotionalEmailSections() {
        return new ArrayList<Section>() {{
            add(new Section(
                "Promotional Emails",
                "Understanding how you like to discover products, offers and opportunities will help us provide you the right information in our communication to you.",
                getPromotionalEmailWidgets()
            ));
        }};
    }

    /**
     * One channel with a frequency widget whose three options cover a normal label, a null label
     * and an empty label. The first and third are selected.
     */
    private static List<Channel> getPromotionalEmailWidgets() {
        return new ArrayList<Channel>() {
            {
                add(new Channel("e2b30d72", new ArrayList<Widget>() {
                    {
                        add(new FrequencyWidget(new ArrayList<Option>() {{
                            add(new Option("Monday", "mon", null, true));
                            add(new Option(null, "two", null, false));
                            add(new Option("", "wed", null, true));
                        }}));
                    }
                }));
            }
        };
    }

    /**
     * Three discovery options with descriptions; only Balanced is selected.
     */
    private static List<Channel> getDiscoveryWidgets() {
        return new ArrayList<Channel>() {
            {
                add(new Channel("e2b30d72", new ArrayList<Widget>() {
                    {
                        add(new DiscoveryWidget(new ArrayList<Option>() {{
                            add(new Option(
                                "Balanced",
                                "balanced",
                                "Recommendations and deals weigh equally for you, and you'd like to hear about both just as much.",
                                true)
                            );
                            add(new Option(
                                "Recommendations",
                                "content",
                                "You prefer to consider your gear purchases by learning what experts recommend, what customers are buying, or be reading an in-depth review of the product.",
                                false)
                            );
                            add(new Option(
                                "Deals",
                                "deals",
                                "You prefer to consider gear for purchase by hearing about the best deals, promotions, rebates, and other special offers available.",
                                false)
                            );
                        }}));
                    }
                }));
            }
        };
    }

    /**
     * One channel with an interests widget over the groups from getInterestsGroups.
     */
    private static List<Channel> getInterestsWidgets() {
        return new ArrayList<Channel>() {
            {
                add(new Channel("e2b30d72", new ArrayList<Widget>() {
                    {
                        add(new InterestsWidget(getInterestsGroups()));
                    }
                }));
            }
        };
    }

    /**
     * Four groups: Hunting with two options, one selected; Shooting with three unselected options;
     * Ammunition with an empty option list; and Reloading Supplies with an empty list and false as
     * the third argument, where the others pass true. Collections.emptyList gives immutable lists.
     */
    private static List<Group> getInterestsGroups() {
        return new ArrayList<Group>() {
            {
                add(new Group("Hunting", "hunting", true, new ArrayList<Option>() {{
                    add(new Option("Bow Hunting", "hunting.bow-hunting", null, true));
                    add(new Option("Bird Hunting", "hunting.bird-hunting", null, false));
                }}));
                add(new Group("Shooting", "shooting", true, new ArrayList<Option>() {{
                    add(new Option("Competition Shooting", "hunting.bow-hunting", null, false));
                    add(new Option("Long Range & Target Shooting", "shooting.long-range-target-shooting", null, false));
                    add(new Option("Defense & Tactical Shooting", "shooting.defense-tactical-shooting", null, false));
                }}));
                add(new Group("Ammunition", "ammunition", true, Collections.emptyList()));
                add(new Group(
                    "Reloading Supplies",
                    "reloading-supplies",
                    false,
                    Collections.emptyList()));
            }
        };
    }

    /**
     * Fixed multi-line text with lines joined by a newline: name, street, city with region and
     * postcode, and phone.
     */
    public static String getAmericanAddressInfo() {
        return "First Name Last Name\n100 Sample Street\nSpringfield IL, 60000\n1234567890";
    }

    /**
     * The lines follow the fields of the Canadian address in getAddresses, joined by a newline:
     * the names, the company, the street, the city with region and postcode, and the phone.
     */
    public static String getCanadianAddressInfo() {
        return "Dude Man\nAwesome Corp.\n123 Kick-ass road\nMontreal QC, 987 654\n9876543210";
    }
}

package com.telvovel.opcart.android.test;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fixture factory for tests. Every method builds and returns a new object on each call, so a test
 * can mutate what it gets back without affecting other tests. The exception is the shared
 * immutable list used for empty order history.
 */
public class TestsHelper {

    public static PageDetails getPage() {
        // Double-brace initialization creates an anonymous subclass of PageDetails, so getClass()
        // on the result is not PageDetails itself. Code comparing exact classes, or relying on the
        // runtime type, sees the subclass. Because this is a static method, the subclass holds no
        // reference to an enclosing instance. The initializer block runs after the superclass
        // constructor, so these setters override any constructor defaults. The same applies to
        // every other double-brace object in this file.
        return new PageDetails() {{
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
            setPageTitle("Test results");
            setBreadcrumbs(TestsHelper.getBreadcrumbs());
            // Three coupons share one expiration value and differ only in code and text. That
            // keeps the codes distinct, so a test can look each one up.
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

            // The items mix Brand, Category and Unspecified types. The second argument is always
            // null, and the brand entries also pass null as the third argument. Rendering code
            // must therefore cope with both of those being null.
            setPopularItems(new PopularItems() {{
                setTitle("Popular Brand and Category");
                // Arrays.asList returns a fixed-size list backed by the array. Replacing an
                // element works, but add or remove throws UnsupportedOperationException.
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
     * The totals are fixed literals and are not derived from the list that getProducts() returns.
     * A test asserting counts sees 5 products, 5 filtered and 10 variants whatever that list
     * holds.
     */
    public static ProductsContainer getProductsContainer(String correctedQuery) {
        ProductsContainer productsContainer = new ProductsContainer();
        productsContainer.setTotalProducts(5);
        productsContainer.setFilteredProducts(5);
        productsContainer.setTotalVariants(10);
        productsContainer.setProducts(getProducts());
        productsContainer.setCorrectedSearchQuery(correctedQuery);

        return productsContainer;
    }

    /**
     * Same fixed totals as getProductsContainer, but this one also fills directMatches and
     * relatedSearches. The counts stay 5/5/10 and do not follow the size of getManyProducts().
     */
    public static ProductsContainer getSearchResultsProductsContainer(String correctedQuery) {
        ProductsContainer productsContainer = new ProductsContainer();
        productsContainer.setTotalProducts(5);
        productsContainer.setFilteredProducts(5);
        productsContainer.setTotalVariants(10);
        productsContainer.setProducts(getManyProducts());
        productsContainer.setDirectMatches(getDirectMatches());
        productsContainer.setRelatedSearches(getRelatedSearches());
        productsContainer.setCorrectedSearchQuery(correctedQuery);

        return productsContainer;
    }

    /**
     * This is the empty-result case. The counts are zero, and the lists are empty rather than
     * null, so callers can iterate without a null check. correctedQuery is passed through
     * unchanged, including null.
     */
    public static ProductsContainer getNoResultsProductsContainer(String correctedQuery) {
        ProductsContainer productsContainer = new ProductsContainer();
        productsContainer.setTotalProducts(0);
        productsContainer.setFilteredProducts(0);
        productsContainer.setTotalVariants(0);
        // These are new mutable ArrayLists, so a test may add to them. That differs from the
        // shared immutable list in getEmptyOrderHistory.
        productsContainer.setProducts(new ArrayList<>());
        productsContainer.setDirectMatches(new ArrayList<>());
        productsContainer.setRelatedSearches(new ArrayList<>());
        productsContainer.setCorrectedSearchQuery(correctedQuery);

        return productsContainer;
    }

    /**
     * The facet fixture reports 5 filtered and 5 total products, and the made-in-USA facet count
     * is also 5.
     */
    public static FacetsContainer getFacetsHolder() {
        FacetsContainer facetsHolder = new FacetsContainer();
        facetsHolder.setBrands(getBrands());
        facetsHolder.setCategories(getCategories());
        facetsHolder.setDeals(getDeals());
        facetsHolder.setFilteredProducts(5);
        facetsHolder.setMadeInUsa(new Facet() {{
            setCount(5);
            setName("Made in USA");
            setSlug("made-in-usa");
        }});

        facetsHolder.setPriceRangeFacets(getPriceRangeFacets());
        // The price bounds are floats, 6.0 to 1400.0, with min below max.
        facetsHolder.setPricesFacet(new PricesFacet() {{
            setMinPrice(6.0f);
            setMaxPrice(1400.0f);
        }});

        // Rating keys are strings, not integers. Keys "1" to "4" map to counts 5, 4, 3, 2, and
        // there is no "5" entry. A HashMap gives no iteration order, so tests must look entries up
        // by key rather than rely on order.
        Map<String, Integer> map = new HashMap<>();
        map.put("1", 5);
        map.put("2", 4);
        map.put("3", 3);
        map.put("4", 2);
        facetsHolder.setRatings(map);
        facetsHolder.setSpecifications(getSpecificationFacets());
        facetsHolder.setTotalProducts(5);

        return facetsHolder;
    }

    /**
     * Defaults all three flags to false, giving the plain validated customer.
     */
    public static Customer getValidatedCustomer() {
        return getValidatedCustomer(false, false, false);
    }

    /**
     * Builds the same base customer each time, and the flags then adjust it independently. Each
     * branch runs after the base values are set, so it overrides them. Moving a base setter below
     * the branches would undo that flag.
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
        // This false is the baseline. Only withSecurityAnswer switches it to true.
        customer.setHasSecurityAnswer(false);
        customer.setProvider("default");
        customer.setEmailStatus(Customer.EmailStatus.Validated);
        customer.setTimezoneId(10);
        customer.setTimezone(getChicagoTimeZone());
        customer.setStoreCredits("0.00");

        // This overwrites the "default" provider set above and adds a provider id. Without the
        // flag, the provider id is never set here.
        if (withFacebook) {
            customer.setProvider("facebook");
            customer.setProviderId("1234567890123456");
        }

        if (withNewEmail) {
            customer.setNewEmail("new-tester@gmail.com");
        }

        // The question and the hasSecurityAnswer flag are set together, so they never disagree in
        // this fixture.
        if (withSecurityAnswer) {
            customer.setSecurityQuestion("Cui bono?");
            customer.setHasSecurityAnswer(true);
        }
        // Set after the flag branches, so every variant gets the same promotion credits.
        customer.setPromotionCredits("420.69");
        return customer;
    }

    /**
     * Unlike the validated customer, no timezone, timezone id or store credits are set here. Those
     * fields keep whatever Customer's constructor leaves. Promotion credits are the string "0".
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
        customer.setEmailStatus(Customer.EmailStatus.Unvalidated);

        return customer;
    }

    /**
     * Only the email status is set, to Validated. Every other field is left as Customer's
     * constructor leaves it. This exercises code paths that read a validated customer with no
     * profile data.
     */
    public static Customer getEmptyCustomer() {
        Customer customer = new Customer();
        customer.setEmailStatus(Customer.EmailStatus.Validated);

        return customer;
    }

    /**
     * Session without a customer API key.
     */
    public static OpSession getSession() {
        return getSession(false);
    }

    /**
     * The base API URL is always set. The customer key is set only when withCustomerKey is true;
     * otherwise it stays at OpSession's default.
     */
    public static OpSession getSession(boolean withCustomerKey) {
        OpSession session = new OpSession() {{
            setBaseApiUrl("https://www.some-url.com/");
        }};

        if (withCustomerKey) {
            session.setCustomerApiKey("customer-api-key");
        }
        return session;
    }

    /**
     * The count of 0 matches the empty list.
     */
    public static OrderHistoryContainer getEmptyOrderHistory() {
        return new OrderHistoryContainer() {{
            setCount(0);
            // Collections.emptyList() returns an immutable list, so code that adds orders to this
            // container throws UnsupportedOperationException.
            setOrders(Collections.emptyList());
        }};
    }

    /**
     * Author with useRealName false and a nickname set, so display code should take the nickname
     * path.
     */
    public static Author getAuthor() {
        return new Author() {{
            setFirstName("First Name");
            setLastName("Last Name");
            setUseRealName(false);
            setNickname("GOD of tests");
            // This text mixes ASCII and non-ASCII characters, so it exercises text handling beyond
            // ASCII.
            setAbout("This author writes THE BEST EVER tests! Like seriously, вообще отвечаю, never seen before!");
            setCountry(Country.USA);
            setState(new State("IL", "Illinois"));
            // The state id repeats the code of the State object above, so lookups by id and by
            // object agree.
            setStateId("IL");
        }};
    }

    /**
     * The count is taken from the list itself, so it always matches the number of orders.
     */
    public static OrderHistoryContainer getOrderHistory() {
        // This local is captured by the anonymous subclass below. The language therefore requires
        // it to stay effectively final, and reassigning it would not compile. The raw List type
        // passes through to setOrders without element type checks.
        List orders = generateOrders();
        return new OrderHistoryContainer() {{
            setCount(orders.size());
            setOrders(orders);
        }};
    }

}

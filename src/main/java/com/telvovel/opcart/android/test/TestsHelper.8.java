package com.telvovel.opcart.android.test;
import com.telvovel.opcart.commons.domain.model.catalog.Facet;
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.domain.model.catalog.PriceRangeFacet;
import com.telvovel.opcart.commons.domain.model.catalog.ProductSpecification;
import com.telvovel.opcart.commons.domain.model.catalog.RibbonPriority;
import com.telvovel.opcart.commons.domain.model.catalog.SpecificationFacet;
import com.telvovel.opcart.commons.domain.model.customer.CreditHistoryItem;
import com.telvovel.opcart.commons.domain.model.order.RmaReturnReason;
import com.telvovel.opcart.commons.legacy.models.PdfItem;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.banners.BannerImage;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails;
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusStyle;
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusTitle;
import com.telvovel.opcart.commons.legacy.models.checkout.PaymentAddress;
import com.telvovel.opcart.commons.legacy.models.checkout.Shipping;
import com.telvovel.opcart.commons.legacy.models.customer.OrderHistoryContainer;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;
import com.telvovel.opcart.commons.legacy.models.search.Payload;
import com.telvovel.opcart.commons.legacy.models.search.ScopeModel;
import com.telvovel.opcart.commons.legacy.models.search.Suggested;
import com.telvovel.opcart.commons.legacy.models.search.Taxonomy;
import com.telvovel.opcart.commons.legacy.models.search.TopProduct;
import com.telvovel.opcart.commons.legacy.models.search.UserSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses PMD for the whole class, since fixture data is full of literals and double-brace
 * initialisers.
 */
@SuppressWarnings("PMD") // Tests
public class TestsHelper {
    /**
     * One cancelable order with two bundles and one loose item. Each bundle's parent is added
     * before its children, and all members of a bundle share one bundle hash.
     */
    public static OrderHistoryContainer getOrderHistoryForCancellation() {
        final List<Order> orders = new ArrayList<>();
        final Order order = new Order();
        order.setSeOrderNumber("100031294");
        order.setDateAdded("Feb 20, 2020");
        order.setOrderStatus("3");
        order.setOrderStatusText("Shipped");
        order.setHasCancelableItems(true);

        final List<Variant> variants = new ArrayList<>();
        final Variant parent1 = new Variant();
        parent1.setName("Parent Thing 1");
        parent1.setBundleParent(true);
        parent1.setPrice(123.45);
        parent1.setQuantity(3);
        // The hash "1-2-3" joins the variant ids of its bundle: parent 1 and children 2 and 3. All
        // three have quantity 3.
        parent1.setBundleHash("1-2-3");
        parent1.setVariantId(1);
        parent1.setImage("some-image");
        parent1.setSku("SM-SKU-PT1");
        parent1.setCancellable(true);

        variants.add(parent1);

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

        final Variant parent2 = new Variant();
        parent2.setName("Parent Thing 2");
        parent2.setBundleParent(true);
        parent2.setPrice(123.45);
        parent2.setQuantity(2);
        // The hash "4-5" groups parent 4 with child 5, both quantity 2. Reusing "1-2-3" here would
        // merge the two bundles.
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

        // Has no bundle hash and neither bundle flag, so it stays outside both bundles.
        final Variant nonBundle = new Variant();
        nonBundle.setName("Non-bundle Thing 1");
        nonBundle.setPrice(678.9);
        nonBundle.setQuantity(1);
        nonBundle.setVariantId(6);
        nonBundle.setImage("some-image");
        nonBundle.setSku("SM-SKU-NBT1");
        nonBundle.setCancellable(true);

        variants.add(nonBundle);

        order.setItems(variants);
        order.setShipping(new Shipping());
        order.setShippingEstimate("As soon as possible");
        order.setShippingMethod("Super fast delivery");
        order.setPaymentAddress(new PaymentAddress());
        // Double-brace initialisation makes an anonymous subclass. Because the method is static,
        // it holds no enclosing instance, but getClass() differs from OrderStatusDetails.
        order.setOrderStatusDetails(new OrderStatusDetails() {{
            setOrderStatusStyle(OrderStatusStyle.PROCESSING);
            setOrderStatusTitle(OrderStatusTitle.ORDER_BEING_PROCESSED);
        }});
        order.setSummary(getOrderSummary());
        order.setCancelable(true);

        orders.add(order);

        // The count of 1 matches the single order added above. Keep them in step if orders are
        // added.
        return new OrderHistoryContainer() {{
            setCount(1);
            setOrders(orders);
        }};
    }

    public static State getIllinoisState() {
        return new State("IL", "Illinois");
    }

    public static State getQuebecProvince() {
        // The accented name checks that non-ASCII state names survive display and comparison.
        return new State("QC", "Québec");
    }

    public static Timezone getChicagoTimeZone() {
        return new Timezone() {{
            setId(10);
            setName("(GMT-06:00)-Central Time (US & Canada)");
            setTimezone("America/Chicago");
        }};
    }

    /**
     * The Canadian address comes first and the American second. Callers picking by index rely on
     * this order.
     */
    public static List<Address> getAddresses() {
        final List<Address> addresses = new ArrayList<>();

        final Address canadianAddress = new Address("2", 38, "Dude", "Man", "Awesome Corp.", "123 Kick-ass road", null, "Montreal", "QC", "987 654", "9876543210", null, false);
        canadianAddress.setTitle("Canadian hide-out place");
        addresses.add(canadianAddress);

        final Address americanAddress = new Address("1", 223, "First Name", "Last Name", null, "100 Sample Street", null, "Chicago", "IL", "60062", "1234567890", null, true);
        americanAddress.setTitle("American shell company");
        addresses.add(americanAddress);

        return addresses;
    }

    /**
     * The first two entries are the shared constants. The third is built here, so it is equal to
     * nothing else by identity.
     */
    public static List<Country> getCountries() {
        final List<Country> countries = new ArrayList<>();

        countries.add(Country.USA);
        countries.add(Country.CANADA);
        countries.add(new Country(777, "Latvia", "LV"));

        return countries;
    }

    public static Address getTestAddress() {
        final Address address = new Address(0, "Test", "User", "", "100 Sample Street", "", "Chicago", "IL", "60062", "1234567890", "");
        address.setCountryId(null); // replacing with country model below
        address.setCountry(Country.USA);
        // A fresh State with the same code and name as getIllinoisState(), not the same instance.
        address.setState(new State("IL", "Illinois"));
        address.setTitle("Test text");

        return address;
    }

    /**
     * The two entries cancel out: 123.45f + (-123.45f) is exactly 0 in float, so the net balance
     * is zero. The "add" entry is dated one day before the "use".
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

    public static Order getOrder() {
        return generateOrders().get(0);
    }

    /**
     * Takes the third order from generateOrders() and changes it in place, so that list must hold
     * at least three orders and the third must have at least three items, or List.get throws
     * IndexOutOfBoundsException.
     */
    public static Order getReturnableOrder() {
        final Order order = generateOrders().get(2);

        // Returnable quantities 2, 1 and 3 differ on purpose, so each item's limit can be told
        // apart by position.
        order.getItems().get(0).setReturnableQuantity(2);
        order.getItems().get(1).setReturnableQuantity(1);
        order.getItems().get(2).setReturnableQuantity(3);

        final ArrayList<RmaReturnReason> rmaReturnReasons = new ArrayList<>();

        // Builds six reasons with ids 1 to 6. Each special flag is set on exactly one id: 3 needs
        // a comment, 4 is hidden, 5 is forbidden. Ids 1, 2 and 6 are plain.
        for (int i = 1; i < 7; i++) {
            final RmaReturnReason rmaReturnReason = new RmaReturnReason();

            rmaReturnReason.setAdditionalCommentNeeded(i == 3);
            rmaReturnReason.setHide(i == 4);
            rmaReturnReason.setForbidden(i == 5);
            // Only the forbidden reason gets a forbidden description. The others leave it unset.
            if (i == 5) {
                rmaReturnReason.setForbiddenDescription("Forbidden");
            }
            rmaReturnReason.setInternalName("internal name " + i);
            rmaReturnReason.setId(i);
            rmaReturnReason.setExternalDescription("reason " + i);

            rmaReturnReasons.add(rmaReturnReason);
        }

        // getShipping() must return a non-null Shipping on the third order, or this line throws
        // NullPointerException.
        order.getShipping().setPostcode("postcode");
        order.setEmail("some.random@email.com");
        order.setReturnReasons(rmaReturnReasons);

        return order;
    }

    /**
     * The image, alt text and mobile link are empty strings, so only the text styling of the
     * banner image drives rendering.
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

        // Collections.singletonList returns an immutable list, so calling add on getBannerImages()
        // throws UnsupportedOperationException.
        banner.setBannerImages(Collections.singletonList(bannerImage));

        return banner;
    }

    public static Banner getImageSitewideBanner() {
        Banner banner = new Banner();
        // Mobile and desktop images use the same name, so both layouts load one asset.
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

    @SuppressWarnings("MagicNumber") // Tests
    private static List<Facet> getCategories() {
        final List<Facet> catagories = new ArrayList<>();

        catagories.add(new Facet() {
            {
                setCount(3);
                setName("Category 1");
                setSlug("category1");
            }
        });
        catagories.add(new Facet() {
            {
                setCount(2);
                setName("Category 2");
                setSlug("category2");
            }
        });

        return catagories;
    }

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

    @SuppressWarnings("MagicNumber") // Tests
    private static List<SpecificationFacet> getSpecificationFacets() {
        final List<SpecificationFacet> specificationFacets = new ArrayList<>();

        specificationFacets.add(new SpecificationFacet() {
            {
                setName("Specification 1");
                setSlug("spec-1");
                setSortingType("C");
                // Sorting type "C" is the same on both facets, so only name and slug tell them
                // apart.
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

    @SuppressWarnings("MagicNumber") // Tests
    private static List<GridProduct> getProducts() {
        final List<GridProduct> products = new ArrayList<>();
        // This single list instance is shared by products 1, 3, 4 and 5. Changing it changes all
        // four.
        final List<ProductSpecification> topSpecifications = new ArrayList<>();

        topSpecifications.add(new ProductSpecification() {
            {
                setName("size");
                setValue("Big, Medium, Small, Very big, Very small");
            }
        });

        // Each product turns on one pricing case named in its title: after rebate, as low as,
        // exact save, call to order, special price.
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
                // Ribbon priorities across the five products are MEDIUM, LOW, HIGH, MEDIUM and
                // MEDIUM, so all three levels appear.
                setRibbonPriority(RibbonPriority.MEDIUM);
                setSaveExact(false);
                setSavePercents(12);
                setSegmentSalePriceHidden(false);
                setVariantCount(2);
                setVariantCountText("2");
                setTopSpecifications(topSpecifications);
                setSavingsText("Save 1%");
            }
        });
        // Product 2 never sets top specifications or savings text, which covers the case where
        // these are left unset.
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
                // The only product with the segment sale price hidden.
                setSegmentSalePriceHidden(true);
                setVariantCount(2);
                setVariantCountText("2");
                setTopSpecifications(topSpecifications);
            }
        });

        return products;
    }

    private static Suggested getSuggested() {
        return new Suggested() {
            {
                setUserSearches(TestsHelper.getUserSearches());
                setTaxonomies(TestsHelper.getTaxonomies());
                setTopProducts(TestsHelper.getTopProducts());
            }
        };
    }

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

    private static List<Taxonomy> getTaxonomies() {
        final ArrayList<Taxonomy> taxonomies = new ArrayList<>();

        // The three taxonomies use one scope type each: department, category and brand.
        taxonomies.add(new Taxonomy() {{
            setSearchUrl("/laser-pointers.html");
            setText("laser pointers");
            setPayload(new Payload() {{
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

    private static List<TopProduct> getTopProducts() {
        final ArrayList<TopProduct> topProducts = new ArrayList<>();

        // Product id, rating and review count are strings in Payload, not numbers.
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
                // The product id "312" does not follow the text "Product 3". Lookups must go by
                // the payload id, not the label.
                setProductId("312");
                setRating("5.0");
                setReviewCount("123");
                setSearchUrl("product-3");
            }});
        }});

        return topProducts;
    }

    @SuppressWarnings("MagicNumber") // Tests
    private static ReviewsStatistics generateReviewStatistics() {
        final ReviewsStatistics reviewsStatistics = new ReviewsStatistics();

        reviewsStatistics.setAverageRating(3.45);
        reviewsStatistics.setRecommendPercent(69.0);
        reviewsStatistics.setTotalReviewCount(12);

        // LinkedHashMap keeps insertion order, so iteration always runs from key 1 to key 5.
        final Map<Integer, Integer> ratingsMap = new LinkedHashMap<>();

        ratingsMap.put(1, 1);
        ratingsMap.put(2, 2);
        ratingsMap.put(3, 3);
        ratingsMap.put(4, 4);
        ratingsMap.put(5, 5);
        reviewsStatistics.setReviewsCount(ratingsMap);

        return reviewsStatistics;
    }

    private static PdfItem generatePdfItem() {
        final PdfItem pdfItem = new PdfItem();

        pdfItem.setTitle("Document item");
        // Points at localhost, so opening the item never reaches an outside host.
        pdfItem.setUrl("http://localhost:8080");

        return pdfItem;
    }

    /**
     * LocalVariableName is suppressed because the constant-style local AMOUNT_OF_ITEMS is upper
     * case.
     */
    @SuppressWarnings({"MagicNumber", "LocalVariableName"}) // Tests
    private static List<GridProduct> getManyProducts() {
        // 256 items give a list long enough to need scrolling and recycling in a grid.
        final int AMOUNT_OF_ITEMS = 256;
        final List<GridProduct> products = new ArrayList<>();

        for (int i = 0; i < AMOUNT_OF_ITEMS; i++) {
            // One anonymous class is created, with 256 instances. Every field is identical across
            // them.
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
                    // All 256 products share product id 1. Anything keyed by id collapses them
                    // into a single entry.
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
}

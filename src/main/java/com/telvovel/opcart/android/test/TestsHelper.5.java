package com.telvovel.opcart.android.test;

import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutObject;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.CouponData;
import com.telvovel.opcart.commons.legacy.models.product.Discount;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundle;
import com.telvovel.opcart.commons.legacy.models.product.Specification;
import com.telvovel.opcart.commons.legacy.models.product.Variant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static builders for catalog and checkout model objects with fixed, predictable field values for
 * tests.
 */
public class TestsHelper {

    /**
     * Builds variants numbered from 1 to count. Ids, names, SKUs, hashes and review counts all
     * carry that number, so each variant differs. A count of zero or less returns an empty list.
     */
    private static ArrayList<Variant> getVariants(int count) {

        ArrayList<Variant> variants = new ArrayList<>();

        for (int i = 1; i <= count; i++) {

            Variant v1 = new Variant();

            v1.setVariantId(i);
            v1.setItemId(i + "-UUID-VARIANT-ID");

            v1.setName( "Thing "+i );
            v1.setTitle( "Thing "+i );

            v1.setPrice(100.0);
            v1.setListPrice(123.0F);
            v1.setSalePrice(123.0F);

            v1.setDiscount(new Discount(23.0,19));

            v1.setQuantity(1);
            // Cashback drops by one per variant, so each variant has a distinct value: 99 for
            // variant 1. It reaches zero at variant 100 and goes negative after that.
            v1.setCashback(100.0F-i);

            v1.setSku("some-sku-"+i);

            // Double-brace initialization makes this object an anonymous subclass of CouponData.
            // Code that compares getClass() will see a different class than the plain model. The
            // same applies to the Specification and ProductBundle objects below.
            CouponData couponData = new CouponData(){{
                setCouponCode("RaND99");
                setCouponText("This random coupon!");
                setCouponUrl("some-random-url");
            }};
            v1.setCouponData(couponData);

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

            // Specification ids are 1, 2 and 4 with no 3, so a lookup by id 3 finds nothing. Each
            // pass builds new specification objects, so variants never share them.
            specifications.add(specification1);
            specifications.add(specification2);
            specifications.add(specification4);


            v1.setSpecs(specifications);

            // Variant 3 is the bundle parent and every later variant is a child sharing the same
            // bundle hash. With a count under 3 no bundle variants exist, and with exactly 3 the
            // parent has no children.
            if ( i == 3 ) {

                v1.setBundleParent(true);

                v1.setBundleHash("some-hash");
                v1.setBundleSavings(23.0F);

            } else if ( i > 3 ) {

                v1.setBundleChild(true);

                v1.setBundleHash("some-hash");
                v1.setBundleSavings(23.0F);

            }

            v1.setHash("some-hash-"+i);

            v1.setReviewCount(i);
            v1.setReviewRating(4.0);

            v1.setDateAdded("Aug 26, 2019");

            v1.setManufacturerCode("RND999-"+i);

            v1.setUpc("UTC100+"+i);

            v1.setWishlistPurchase(getWishlistPurchases());

            // Each call returns new deal objects, so changing one variant's deals leaves the
            // others unchanged.
            v1.setVariantDeals(generateVariantDeals());

            // Set bundles
            if( i % 2 == 1 ){

                final ArrayList<ProductBundle> bundles = new ArrayList<>();

                // Copies the loop counter because the anonymous ProductBundle initializers can
                // only capture an effectively final local, and i changes on every pass.
                final int finalI = i;



                bundles.add(new ProductBundle(){{

                    setParent(false);
                    setFree(true);
                    // Bundle and variant ids are offset from the variant number: variant 3 gets
                    // 125 here and 323 for its second item. The two ranges stay apart only while
                    // the count is below 199, because 199 + 122 equals 1 + 320.
                    setBundleId(finalI +122);
                    setImage("some-random-image");
                    setVariantName("Variant Bundle Item №"+finalI);
                    setPrice(0.0F);
                    setOriginalPrice(123.0);
                    setVariantId(finalI +122);
                    setCashback(0.0F);
                    setUrl("some-random-url");
                }});

                // Only odd multiples of three reach this branch (3, 9, 15, ...), because the
                // enclosing check already requires i to be odd.
                if ( i % 3 == 0 ) {

                    // Mutates the bundle already in the list, so for these variants the first item
                    // is paid (100.0 with 12.3 cashback) and the added second item is the free
                    // one.
                    bundles.get(0).setFree(false);
                    bundles.get(0).setPrice(100.0F);
                    bundles.get(0).setCashback(12.3f);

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

                // Variant bundles are a list of groups. Here there is always exactly one group,
                // holding one or two items.
                v1.setVariantBundles(new ArrayList<List<ProductBundle>>(){{
                    add(bundles);
                }});

            }

            variants.add(v1);

        }

        return variants;
    }

    // Builds a coupon deal and a killer deal
    private static List<VariantDeal> generateVariantDeals() {

        // Returns a coupon deal followed by a killer deal in that order, in a new list on every
        // call.
        List<VariantDeal> variantDeals = new ArrayList<>();

        List<VariantDeal.Parameter> parameters = new ArrayList<>();

        VariantDeal.Parameter parameter1 = new VariantDeal.Parameter();
        // Each parameter key matches a placeholder in the coupon deal text, and the parameter text
        // is what replaces that placeholder.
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
        variantDeal1.setText("%off% Use Coupon %coupon_code%");
        // The badge is the text with both placeholders filled in: "%off%" becomes "99% Off!" and
        // "%coupon_code%" becomes "SOMECOUPON".
        variantDeal1.setBadge("99% Off! Use Coupon SOMECOUPON");
        variantDeal1.setParameters(parameters);

        VariantDeal variantDeal2 = new VariantDeal();
        variantDeal2.setType(VariantDeal.Type.KillerDeal);
        variantDeal2.setText("Killer Deal!");
        variantDeal2.setBadge("Killer Deal");
        // The killer deal gets an empty parameter list rather than null. That list is immutable,
        // so adding to it throws UnsupportedOperationException.
        variantDeal2.setParameters(Collections.<VariantDeal.Parameter>emptyList());

        variantDeals.add(variantDeal1);
        variantDeals.add(variantDeal2);

        return variantDeals;

    }

    /**
     * Returns a cart whose order has an empty item list, not a null one.
     */
    public static CheckoutObject getEmptyCart() {

        CheckoutObject emptyCart = new CheckoutObject();

        Order order = new Order();

        // A new mutable list, so a test can add items to this cart afterwards.
        order.setItems(new ArrayList<>());

        emptyCart.setOrder(order);

        return emptyCart;

    }

    /**
     * A product with one variant and one image and no breadcrumbs set. Its description is long
     * HTML with paragraphs, links, a table, lists and an inline image.
     */
    public static ProductInfo getSingleProductWithoutBreadCrumbs() {

        ProductInfo singleProduct = new ProductInfo();

        singleProduct.setId("6");
        singleProduct.setFullName("Some thing");
        singleProduct.setOrderable(true);
        singleProduct.setListPrice(100.0);
        singleProduct.setReviewRating(5.0);
        singleProduct.setReviewCount(1);
        // The question count of 0 agrees with the empty question list set next.
        singleProduct.setQuestionsCount(0);
        singleProduct.setQuestions(new ArrayList<>());
        // The variant count of 1 agrees with the single variant added at the end.
        singleProduct.setVariantCount(1);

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

        List<Image> images = new ArrayList<>();
        // The one image is default-constructed, with no fields set.
        images.add(new Image());
        singleProduct.setImages( images );

        Variant variant = new Variant();
        // Sale price equals price, and both equal the product's list price of 100.0, so this
        // variant shows no markdown.
        variant.setPrice(100.0);
        variant.setSalePrice(100.0F);

        ArrayList<Variant> variants = new ArrayList<>();
        variants.add(variant);

        singleProduct.setVariants(variants);

        return singleProduct;

    }

}

package com.telvovel.opcart.android.test;

import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.BreadCrumb;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundle;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.Specification;
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor;
import com.telvovel.opcart.commons.legacy.models.review.ReviewLink;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Static builders for test fixtures. The class holds no state.
 */
public class TestsHelper {

    /**
     * Builds a fully populated ProductInfo fixture from scratch on every call. The returned graph
     * shares no mutable objects with earlier calls, so a test may alter it freely. The two review
     * timestamps come from the clock and therefore differ between calls. productId also feeds
     * getVariants below.
     */
    public static ProductInfo getProductWithMultipleVariants(int productId) {
        ProductInfo productInfo = new ProductInfo();
        // The id is stored as text, so 7 becomes "7".
        productInfo.setId(String.valueOf(productId));
        productInfo.setFullName("Some other things");
        productInfo.setOrderable(true);
        productInfo.setListPrice(120.0);
        // The rating of 5.0 comes from 3 reviews. Both values are set directly and are not
        // computed from the reviews attached below.
        productInfo.setReviewRating(5.0);
        productInfo.setReviewCount(3);
        // The questions list is empty, which matches a count of 0. Keep the two in step if either
        // changes.
        productInfo.setQuestionsCount(0);
        productInfo.setQuestions(new ArrayList<>());
        // The same argument is the id and the variant count. For example,
        // getProductWithMultipleVariants(3) gives id "3" and a variant count of 3. Zero and
        // negative values pass through unchecked.
        productInfo.setVariantCount(productId);

        // This is one trail of three crumbs. Each has a distinct title, and all share the same
        // separator and url.
        List<BreadCrumb> breadCrumbs = new ArrayList<>();
        // Double-brace initialization creates an anonymous subclass for every object built this
        // way. As a result, getClass() returns that subclass rather than BreadCrumb. Because the
        // method is static, no outer instance is captured.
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
        // The product holds a list of trails, and here it holds exactly one.
        List<List<BreadCrumb>> listList = new ArrayList<>();
        listList.add(breadCrumbs);
        productInfo.setBreadcrumbs(listList);

        List<Image> images = new ArrayList<>();
        // This is a single default-constructed image. It is discarded later when the image list is
        // replaced.
        images.add(new Image());
        productInfo.setImages(images);

        // The bundle price is exactly half its original price: 120 of 240. It also equals the
        // product's list price of 120.0.
        ProductBundle productBundle = new ProductBundle();
        productBundle.setBundleId(123);
        productBundle.setVariantId(1);
        productBundle.setOriginalPrice(240.0);
        // This is a float literal, while every other price here is a double.
        productBundle.setPrice(120F);
        productBundle.setUrl("url");
        productBundle.setVariantName("Some bundle");
        // The product holds exactly one bundle.
        ArrayList<ProductBundle> productsBundle = new ArrayList<>();
        productsBundle.add(productBundle);

        productInfo.setProductBundle(productsBundle);
        // The description is a long HTML body. It contains repeated paragraphs, two
        // variant-description divs, a specifications table of 23 rows, a package-contents list,
        // and a footer with an external image and a bulleted list. Its length and markup are part
        // of what the fixture supplies.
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

        // The variants are built from the same productId that set the variant count above.
        productInfo.setVariants(getVariants(productId));
        productInfo.setReviewsStatistics(generateReviewStatistics());
        // The positive and negative reviews share the same author name and the same single link.
        // They differ only in title and text.
        productInfo.setHelpfulPositive(new ReviewResource() {
            {
                setTitle("Positive review");
                // This text is deliberately short, while the negative review's text is very long.
                // Its own wording asks for one to three rows.
                setText("Not so long review. Maybe one, two or three rows. Here some Lorem ipsum: Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc maximus enim quam, volutpat pretium leo semper eu. Nulla sed est.");
                // singletonList returns an immutable list, so adding a second link to these
                // reviews throws UnsupportedOperationException.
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
                // This is the wall-clock time at the moment of the call. Two fixtures built at
                // different moments get different timestamps, so tests should not compare this
                // value against a constant.
                setAddedAt(Calendar.getInstance().getTimeInMillis());
            }
        });
        productInfo.setHelpfulNegative(new ReviewResource() {
            {
                setTitle("Negative review");
                // This text is far longer than the positive one. Its own wording asks for six or
                // more rows.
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
        // This replaces the one-image list set earlier, so the returned product always carries an
        // empty image list. Anything that needs an image must be set after this line, or this line
        // must go, because the later call wins.
        productInfo.setImages(new ArrayList<>());

        // Fixed specs come first, then generated ones. The list order is the insertion order.
        ArrayList<Specification> specs = new ArrayList<>();

        specs.add(new Specification() {
            {
                setSpecificationId(1);
                setSpecificationName("Spec 1");
                setSlug("slug_1");
                setName("Spec 1");
                ArrayList<com.telvovel.opcart.commons.legacy.models.product.Value> vs = new ArrayList<>();
                // The fixed specs build their single value through the String constructor and then
                // add a slug. The generated specs below use the no-arg constructor and setters.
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
                // The fixed ids skip 3, so the fixed specs are 1, 2 and 4.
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

        // This appends three more specs with ids 0, 1 and 2. With the fixed specs before it, the
        // final id order is 1, 2, 4, 0, 1, 2: ids 1 and 2 appear twice, and there are six specs in
        // all. Code that looks specs up by id will see the duplicates.
        for (int j = 0; j < 3; j++) {
            // The anonymous initializer below can only capture an effectively final local. The
            // loop counter changes on every pass, so it is copied into specId first.
            final int specId = j;
            specs.add(new Specification() {
                {
                    // Only the generated specs set this flag explicitly. The three fixed specs
                    // keep whatever default Specification has.
                    setModel(false);
                    setSpecificationId(specId);
                    // No slug is set on the generated specs, unlike the fixed ones above.
                    setSpecificationName("Some spec " + specId);
                    setName("Some spec " + specId);
                    ArrayList<com.telvovel.opcart.commons.legacy.models.product.Value> values = new ArrayList<>();
                    values.add(new com.telvovel.opcart.commons.legacy.models.product.Value() {
                        {
                            // Value ids restart at 0 in every generated spec, so a value id is
                            // unique only within its own spec.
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
                    // The generated specs fill values through setValues. The fixed specs use
                    // setValuesExtended instead. Each generated spec reuses the same value ids 0
                    // to 2 and the same slugs "slug0" to "slug2".
                    setValues(values);
                }
            });
        }
        // Six specifications end up here: three fixed ones with a single value each, then three
        // generated ones with three values each.
        productInfo.setSpecifications(specs);

        return productInfo;
    }
}

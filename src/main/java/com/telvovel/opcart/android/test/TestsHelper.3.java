package com.telvovel.opcart.android.test;

import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.models.PdfItem;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.BreadCrumb;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor;
import com.telvovel.opcart.commons.legacy.models.review.ReviewLink;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Static fixture factory for Android tests. It holds no state, so its methods can be called in any
 * order.
 */
public class TestsHelper {
    /**
     * Builds a new, fully populated gift-certificate product on every call, so a test may mutate
     * the result without affecting other tests. The product is flagged as a gift certificate and
     * orderable, has one variant, no questions, two helpful reviews, review statistics and four
     * documents.
     */
    public static ProductInfo getProductGiftCertificate() {
        ProductInfo productInfo = new ProductInfo();
        productInfo.setId("36");
        productInfo.setFullName("Gift Certificate for $1000");
        productInfo.setGiftCertificate(true);
        productInfo.setOrderable(true);
        // The list price, variant price and sale price are all 1000.0, matching the "$1000" in the
        // full name.
        productInfo.setListPrice(1000.0);
        productInfo.setReviewRating(5.0);
        // The review count is 1, yet two helpful reviews are attached below. The count is set by
        // hand and is not derived from them.
        productInfo.setReviewCount(1);
        // A count of 0 matches the empty questions list on the next line. Keep the two in step.
        productInfo.setQuestionsCount(0);
        productInfo.setQuestions(new ArrayList<>());

        // This must equal the size of the variants list built below, which is 1. Changing one
        // without the other makes them disagree.
        productInfo.setVariantCount(1);
        productInfo.setUrl("gift-certificate-url");
        // The outer list holds rows of crumbs. This fixture has exactly one row of three.
        List<List<BreadCrumb>> breadcrumbs = new ArrayList<>();


        // The titles are "title", "title to click" and "title 3". Because "title" is a prefix of
        // the other two, a substring match on "title" hits all three, and only an exact match
        // selects the first. All three crumbs share the url "url" and the "arrow" separator.
        List<BreadCrumb> row1 = new ArrayList<>();
        // Each double-brace block creates an anonymous subclass of BreadCrumb, so getClass()
        // returns that subclass rather than BreadCrumb. Code that compares classes, or serializes
        // by runtime type, sees a different type. Because the method is static, no outer instance
        // is captured.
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
        // The float literals hold 1000 exactly, as float and double both do. Sale price and
        // cashback therefore equal the double price 1000.0 with no rounding.
        variant.setSalePrice(1000.f);
        variant.setCashback(1000.f);

        List<Variant> variants = new ArrayList<>();
        variants.add(variant);
        productInfo.setVariants(variants);

        // The description is fixed HTML: the same paragraph block repeated, divs with ids, a
        // 25-row spec table, a package list and an image loaded from an absolute https URL, so
        // rendering it fetches from the network. None of its ids or text are tied to the variant
        // or id fields set here.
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
        productInfo.setReviewsStatistics(generateReviewStatistics());
        // ReviewResource, ReviewLink and ReviewAuthor are also built as anonymous subclasses. The
        // same getClass() difference applies to all of them.
        ReviewResource review = new ReviewResource() {{
            setTitle("Positive review");
            // This text is short and states its own expected length, one to three rows. It is the
            // counterpart of the long negative review below.
            setText("Not so long review. Maybe one, two or three rows. Here some Lorem ipsum: Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc maximus enim quam, volutpat pretium leo semper eu. Nulla sed est.");
            // Collections.singletonList is immutable. Adding or removing a link on either review
            // throws UnsupportedOperationException, unlike the ArrayList-backed fields elsewhere
            // in this fixture.
            setLinks(Collections.singletonList(new ReviewLink() {{
                setHref("https://localhost/");
            }}));
            setAuthor(new ReviewAuthor() {{
                setName("Review author");
            }});
            // The timestamp is taken when the fixture is built, so it differs between runs and
            // should not be asserted exactly. Both reviews are stamped within the same call and
            // can share a millisecond, so sorting by addedAt may not separate them.
            setAddedAt(Calendar.getInstance().getTimeInMillis());
        }};
        productInfo.setHelpfulPositive(review);
        ReviewResource reviewSecond = new ReviewResource() {{
            setTitle("Negative review");
            // This text is long and states it should span six or more rows. Together with the
            // positive review, it gives one short and one long body.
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


        // This replaces the one-image list set earlier, so the returned product ends with an empty
        // image list and the earlier Image is dropped.
        productInfo.setImages(new ArrayList<>());
        List<PdfItem> pdfItems = new ArrayList<>();
        // Four documents are built by four separate calls and stored in a mutable list.
        pdfItems.add(generatePdfItem());
        pdfItems.add(generatePdfItem());
        pdfItems.add(generatePdfItem());
        pdfItems.add(generatePdfItem());
        productInfo.setDocuments(pdfItems);
        return productInfo;
    }

}

package com.telvovel.opcart.android.test;

import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.models.PdfItem;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.BreadCrumb;
import com.telvovel.opcart.commons.legacy.models.product.ProductBundle;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor;
import com.telvovel.opcart.commons.legacy.models.review.ReviewLink;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Static factories for fixed sample data used by tests. The class keeps no state between calls.
 */
public class TestsHelper {

    /**
     * Builds a sample product with a single variant, including breadcrumbs, a bundle,
     * reviews and documents, for use in tests.
     */
    public static ProductInfo getProductWithSingleVariant() {
        // Every call builds new objects, so a test may change the result without affecting the
        // data other tests receive.
        ProductInfo product = new ProductInfo();
        product.setId("1");
        product.setFullName("Some thing");
        product.setOrderable(true);
        // The list price equals the variant's price and sale price (all 100), so the variant
        // carries no markdown against the list price.
        product.setListPrice(100d);
        // A rating of 5 with a count of 1 describes exactly one five-star review, so the average
        // and the count agree.
        product.setReviewRating(5d);
        product.setReviewCount(1);
        // A count of 0 agrees with the empty question list. Keep the two in step if questions are
        // added.
        product.setQuestionsCount(0);
        product.setQuestions(new ArrayList<>());
        // Matches the single variant added to the variants list below.
        product.setVariantCount(1);
        product.setUrl("url");

        List<BreadCrumb> breadCrumbs = new ArrayList<>();
        // Each double-brace block creates an anonymous subclass of BreadCrumb, so getClass() on
        // these objects is not BreadCrumb.class. Code that compares classes exactly will treat
        // them as a different type. The three titles differ, so each crumb can be told apart by
        // its text.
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

        // Breadcrumbs are a list of trails. This product has one trail of three crumbs.
        List<List<BreadCrumb>> listListBreadcrumbs = new ArrayList<>();
        listListBreadcrumbs.add(breadCrumbs);
        product.setBreadcrumbs(listListBreadcrumbs);

        ProductBundle productBundle = new ProductBundle();
        productBundle.setBundleId(123);
        // Variant id 1 matches the single variant built below, which ties this bundle to it.
        productBundle.setVariantId(1);
        // The price of 120 against an original price of 240 puts the bundle at half its original
        // price, with a cashback of 20 on top.
        productBundle.setOriginalPrice(240d);
        productBundle.setPrice(120f);
        productBundle.setUrl("url");
        productBundle.setVariantName("Some bundle");
        productBundle.setCashback(20f);

        ArrayList<ProductBundle> productBundles = new ArrayList<>();
        productBundles.add(productBundle);
        // This same ProductBundle instance is also put in the variant's bundle group below. A
        // change made through one list shows up through the other.
        product.setProductBundle(productBundles);

        List<Image> images = new ArrayList<>();
        images.add(new Image());
        product.setImages(images);

        Variant variant = new Variant();
        variant.setName("Some variant");
        variant.setVariantId(1);
        variant.setSku("sku");
        variant.setPrice(100d);
        variant.setSalePrice(100f);
        variant.setCashback(100f);
        // Double-brace initialization builds anonymous ArrayList subclasses. The outer list holds
        // one group, and that group holds the one shared bundle. Because the method is static,
        // these anonymous classes capture only the effectively final productBundle and no
        // enclosing instance.
        variant.setVariantBundles(new ArrayList<List<ProductBundle>>() {{
            add(new ArrayList<ProductBundle>() {{
                add(productBundle);
            }});
        }});
        ArrayList<Variant> variants = new ArrayList<>();
        variants.add(variant);

        product.setVariants(variants);

        // The HTML mixes paragraphs with strong text, relative links, variant description divs, a
        // specification table, bullet lists and an image with an absolute source. Description
        // rendering therefore meets all of these element kinds. The repeated paragraphs make the
        // text long enough to span many lines.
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

        product.setDescription(description);

        product.setReviewsStatistics(generateReviewStatistics());
        // The positive text is short and the negative text long, so both a brief review body and a
        // many-row one are present.
        product.setHelpfulPositive(new ReviewResource() {{
            setTitle("Positive review");
            setText("Not so long review. Maybe one, two or three rows. Here some Lorem ipsum: Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc maximus enim quam, volutpat pretium leo semper eu. Nulla sed est.");
            // Collections.singletonList returns an immutable list. Adding or removing links on it
            // throws UnsupportedOperationException.
            setLinks(Collections.singletonList(new ReviewLink() {{
                setHref("https://localhost/");
            }}));
            setAuthor(new ReviewAuthor() {{
                setName("Review author");
            }});
            // The timestamp is read from the clock when this method runs, so it changes from run
            // to run. Assertions on a formatted date must not hardcode it.
            setAddedAt(Calendar.getInstance().getTimeInMillis());
        }});
        product.setHelpfulNegative(new ReviewResource() {{
            setTitle("Negative review");
            setText("Loooooong review. Should be 6 or more rows. Here some Lorem ipsum: Lorem ipsum dolor sit amet, consectetur adipiscing elit. In a dictum leo, quis bibendum urna. Fusce vehicula metus eget imperdiet venenatis. Sed id tempor est, et sodales nunc. In tristique nulla sit amet leo rutrum, id hendrerit sapien consequat. Etiam auctor auctor arcu, a hendrerit leo efficitur sit amet. Sed euismod risus metus, ut commodo lorem accumsan nec. Aliquam erat volutpat. Etiam a nunc sem. Fusce a mauris dictum, venenatis nulla et, maximus mi. Aliquam erat volutpat. Integer tincidunt consectetur turpis in facilisis. Nam imperdiet eu ex non auctor. In in urna turpis. Cras quis mauris imperdiet, congue turpis a, dapibus neque. Ut sodales feugiat lobortis. Nam nec vulputate ante. Pellentesque dapibus pharetra arcu sed vulputate. Aliquam lacinia, odio a commodo varius, arcu lorem luctus justo, eu placerat quam sem in leo. Sed purus est, feugiat at leo sit amet, tempor iaculis ante. Quisque feugiat congue ultricies. Cras ullamcorper blandit.");
            // Also immutable, the same as the positive review's links.
            setLinks(Collections.singletonList(new ReviewLink() {{
                setHref("https://localhost/");
            }}));
            setAuthor(new ReviewAuthor() {{
                setName("Review author");
            }});
            // Read separately from the positive review's timestamp, so the two values may differ
            // by a few milliseconds.
            setAddedAt(Calendar.getInstance().getTimeInMillis());
        }});

        product.setImages(new ArrayList<>());
        // Four entries, each from its own generatePdfItem call, give the documents list more than
        // one item.
        ArrayList<PdfItem> pdfItemArrayList = new ArrayList<>();
        pdfItemArrayList.add(generatePdfItem());
        pdfItemArrayList.add(generatePdfItem());
        pdfItemArrayList.add(generatePdfItem());
        pdfItemArrayList.add(generatePdfItem());

        product.setDocuments(pdfItemArrayList);
        return product;
    }
}

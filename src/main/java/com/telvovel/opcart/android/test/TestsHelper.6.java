package com.telvovel.opcart.android.test;

import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.model.catalog.ProductsListPage;
import com.telvovel.opcart.commons.legacy.models.PdfItem;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.Proposition65;
import com.telvovel.opcart.commons.legacy.models.product.Variant;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static fixtures for tests. Each method builds new ProductInfo or ProductsListPage objects, and
 * several fixtures start from another fixture and then change a few fields. Edits to a base
 * fixture therefore reach every fixture built on it.
 */
public class TestsHelper {

    /**
     * Single orderable product with a review, questions and one variant. It is the only fixture
     * here with a description and a non-empty image list.
     */
    public static ProductInfo getSingleProductWithQuestions() {
        ProductInfo p = new ProductInfo();
        p.setId("9");
        p.setFullName("Some thing");
        p.setOrderable(true);
        p.setListPrice(100D);
        p.setReviewRating(5D);
        p.setReviewCount(1);
        // The question count of 42 is set on its own and is not derived from the list built on the
        // next line. Nothing here keeps the two equal, so assert on the one the code under test
        // actually reads.
        p.setQuestionsCount(42);
        p.setQuestions(getQuestionsList());
        // A variant count of 1 matches the single Variant added at the end of this method. Change
        // both together if more variants are added.
        p.setVariantCount(1);
        // The description is long HTML with relative links, several repeated paragraphs, a
        // specification table, lists and an inline image. Code that renders or measures the
        // description therefore gets markup rather than short plain text.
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
        // One default Image keeps the image list non-empty, so image-dependent code takes its
        // non-empty branch. The Image itself has no fields set, so nothing may rely on its
        // contents.
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image());
        p.setImages(images);

        // Price, sale price and list price are all 100, so this product shows no gap between them.
        // setPrice is given a double literal and setSalePrice a float literal, and both are kept
        // at the same amount.
        Variant v = new Variant();
        v.setPrice(100D);
        v.setSalePrice(100f);
        ArrayList<Variant> variants = new ArrayList<>();
        variants.add(v);
        p.setVariants(variants);
        return p;
    }

    /**
     * Builds a product whose variant list is never set while variantCount is 10, so the count and
     * the list disagree. Tests using it must not expect the count to match the number of Variant
     * objects.
     */
    public static ProductInfo getProductWithoutVariants() {
        ProductInfo p = new ProductInfo();
        p.setId("1");
        p.setFullName("Some thing");
        p.setOrderable(true);
        p.setListPrice(100D);
        p.setPrice(99.99);
        // The save amount is list price minus price, 100 − 99.99 = 0.01.
        p.setSaveAmount(0.01);
        p.setSaveExact(true);
        p.setSavePercent(1);
        p.setReviewRating(5D);
        p.setReviewCount(1);
        p.setQuestionsCount(0);
        // Questions and images are empty lists rather than null, so consumers go down their
        // zero-item paths.
        p.setQuestions(new ArrayList<>());
        p.setVariantCount(10);
        p.setUrl("url");
        p.setImages(new ArrayList<Image>());
        return p;
    }

    /**
     * Starts from the single-variant fixture and attaches a Proposition 65 block. Everything else
     * comes from getProductWithSingleVariant, so changes there change this fixture too.
     */
    public static ProductInfo getProductProposition65() {
        ProductInfo p = getProductWithSingleVariant();
        Proposition65 proposition65 = new Proposition65();
        proposition65.setIcon("icon_url");
        proposition65.setLabel("WARNING: California's Proposition 65");
        proposition65.setPopupTitle("Proposition Warning Title");
        // The popup subtitle carries an anchor tag, so the popup text contains HTML rather than
        // plain text.
        proposition65.setPopupSubtitle("Proposition Warning Subtitle go to <a href=\"https://www.p65warnings.ca.gov\">www.p65warnings.ca.gov</a> ");
        // The first message is plain text and the second holds the same wording with an anchor
        // tag, so both forms are covered. Arrays.asList returns a fixed-size list: tests that add
        // or remove messages get UnsupportedOperationException and must copy it first.
        proposition65.setMessages(Arrays.asList(
                "WARNING: This product can expose you chemicals including Benzene, it is very very very very dangerous for you. it is very very very very dangerous for you. For more info www.p65warnings.ca.gov.",
                "WARNING: This product can expose you chemicals including Benzene, it is very very very very dangerous for you. it is very very very very dangerous for you. For more info <a href=\"https://www.p65warnings.ca.gov\">www.p65warnings.ca.gov</a> ."
        ));
        p.setProposition65(proposition65);
        return p;
    }

    /**
     * Takes the eight-variant fixture and attaches a size chart PdfItem. The type string
     * "sizing_chart" is kept as it stands, since code that picks the chart may match on it.
     */
    public static ProductInfo getProductWithSizeChart() {
        ProductInfo product = getProductWithMultipleVariants(8);
        PdfItem sizeChart = new PdfItem();
        sizeChart.setName("size");
        sizeChart.setTitle("Size");
        sizeChart.setUrl("test-size");
        sizeChart.setType("sizing_chart");
        product.setSizeChart(sizeChart);
        return product;
    }

    /**
     * Takes the three-variant fixture and clears the orderable flag. The flag is set after the
     * base product is built, so it overrides whatever value that fixture gave.
     */
    public static ProductInfo getUnorderableProduct() {
        ProductInfo p = getProductWithMultipleVariants(3);
        p.setOrderable(false);
        return p;
    }

    /**
     * Assembles a product list page from the shared page details and a products container built
     * with a null argument. Each call returns new objects, so tests may change them without
     * affecting one another.
     */
    public static ProductsListPage getProductsListPage() {
        ProductsListPage pageInfo = new ProductsListPage();
        pageInfo.setPageDetails(getPage());
        pageInfo.setProductsContainer(getProductsContainer(null));
        return pageInfo;
    }

}

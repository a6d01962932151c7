package com.telvovel.opcart.android.test;

import com.telvovel.opcart.commons.domain.model.search.OpRecentSearch;
import com.telvovel.opcart.commons.legacy.models.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

/*
 * Fixture text constants and helpers that build sample recent searches
 * and a sample search result for tests.
 */
public class TestsHelper {

    /**
     * Exact text that screen assertions compare against. This one uses a typographic apostrophe
     * (’) in "won’t", so retyping it with a straight quote breaks any equality check.
     */
    public static final String COMM_PREF_INTERESTS_DESCRIPTION = "Knowing your interests and preferred method of discovery helps us make sure our communication is relevant to you. You won’t receive additional messages by updating this section, it just helps us get to know you better!";
    /**
     * Mixes a typographic apostrophe ("what’s") with straight ones ("what's"). It also capitalises
     * the store name differently from the emails text below, so keep every character as is when
     * matching UI text.
     */
    public static final String COMM_PREFS_PARENT_DESCRIPTION = "Want to determine what type of messages you receive from us? More emails so you never miss a great offer? Less emails so you only receive what’s important? Managing your Communication Preferences lets us know how we can best inform you of what's happening at Telvovel while only contacting you about what you want!";
    public static final String COMM_PREF_EMAILS_DESCRIPTION = "When we have something great happening at TelvoVel, this is how we let you know. From amazing deals and coupons to expert advice and how-to content, we are happy to keep you informed based on your preferences!";
    /**
     * Uses a straight apostrophe in "you'll", unlike the two descriptions above. Match each
     * constant character for character rather than normalising quotes.
     */
    public static final String COMM_PREF_NOTIFICATIONS_DESCRIPTION = "After you take certain actions, we have relevant communication to share with you (for example - asking how we did after you receive your order). We promise to keep the communication to a minimum, but we hope you'll let us notify you of these opportunities!";

    /**
     * Builds three recent searches that differ only by keyword. All share scope id "0" and scope
     * name "Entire Store" with ScopeType.Unknown. Each call returns a new mutable ArrayList, so a
     * test can add or remove entries without affecting other tests. Insertion order is kept: index
     * 0 is "scope", 1 is "laser", 2 is "rifle".
     */
    public static List<OpRecentSearch>  getRecentSearches(){

        List<OpRecentSearch> opRecentSearches = new ArrayList<OpRecentSearch>() ;


        // Double-brace initialisation: each element is an anonymous subclass of OpRecentSearch,
        // and the inner block runs the setters right after the superclass constructor. Because of
        // that, getClass() differs from OpRecentSearch.class, so any comparison or lookup keyed on
        // the exact class will not treat these as plain instances. The method is static, so no
        // enclosing TestsHelper instance is captured.
        opRecentSearches.add(new OpRecentSearch(){{
                setKeyword("scope");
                setScopeId("0");
                setScopeName("Entire Store");
                setScopeType(ScopeType.Unknown);
            }});

        // Same scope fields as the first entry; only the keyword changes. This keyword equals the
        // query used in getSearchResult.
        opRecentSearches.add(new OpRecentSearch(){{
            setKeyword("laser");
            setScopeId("0");
            setScopeName("Entire Store");
            setScopeType(ScopeType.Unknown);
        }});

        // Third and last entry, so the list size is always 3.
        opRecentSearches.add(new OpRecentSearch(){{
            setKeyword("rifle");
            setScopeId("0");
            setScopeName("Entire Store");
            setScopeType(ScopeType.Unknown);
        }});
        // No shared static list is returned, so repeated calls never see each other's mutations.
        return  opRecentSearches;
    }

    /**
     * Builds a sample search result for the query "laser", the same keyword as the second recent
     * search. It is flagged as the default scope, and the suggestions are filled through
     * getSuggested. A new object is created on every call, so tests can change it freely.
     */
    public static SearchResult getSearchResult(){
        // Also double-brace initialisation, so the returned object's runtime class is an anonymous
        // subclass of SearchResult rather than SearchResult itself.
        return  new SearchResult(){{
            setQuery("laser");
            // Set before the suggestions so the flag is in place by the time setSuggested runs on
            // the new object.
            setIsDefaultScope(true);
            setSuggested(TestsHelper.getSuggested());
        }};
    }



    /**
     * Long product description in HTML, built from string literals only. The compiler folds the
     * whole concatenation into one constant, so its size costs nothing at run time. It holds a
     * repeated description paragraph, a variant-description block, a specification table, a
     * package-contents list and a warranty footer, each in its own element with a
     * product-caption-block id. Double-quoted attributes are escaped as \"; the footer image uses
     * single-quoted attributes, so those need no escaping. Edit inside the literals only. Any text
     * or spacing change alters what a test that parses or compares this markup will see.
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

}

// Part of the stand-in for the store's backend, which can't be had here: the catalog.
package com.telvovel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.telvovel.stub.server.Json.arr;
import static com.telvovel.stub.server.Json.obj;

/**
 * Home blocks, banners, departments, categories, brands, deals and promotions, product lists by
 * identifier (catalog, search, landing pages) with filters, facets, sorting and paging, search
 * and auto-suggest over product names, product details and stock availability.
 */
final class CatalogApi {

    /** Query keys of a listing that are not filters. */
    private static final Set<String> NOT_FILTERS = Set.of("_iv_page", "_iv_gridSize", "_iv_sort", "_iv_include",
            "_iv_nospell", "_iv_query", "_iv_scope", "_iv_featured", "_iv_deals");

    /** A resolved product list: what it is, and its products before filtering. */
    record Listing(String type, String title, String url, List<Store.Product> products, String query,
                   String correctedQuery, Object subject) {
    }

    CatalogApi(Router r) {
        r.get("/api/{v}/pages/oc-index", this::home);
        r.get("/api/{v}/pages/oc-index.json", this::home);
        r.get("/api/{v}/banners", c -> banners(c, "homepage", null));
        r.get("/api/{v}/banners/sitewide", c -> banners(c, "sitewide", c.param("url", "")));
        r.get("/api/{v}/banners/listpage", c -> banners(c, "listpage", c.param("pageId", "")));
        r.get("/api/{v}/vendor_logos", this::vendorLogos);
        r.get("/api/{v}/departments", c -> {
            c.session();
            return obj("items", arr(c.store.departments.values(), d -> View.department(c, d)));
        });
        r.get("/api/{v}/categories", this::categories);
        r.get("/iv-api/{v}/categories", this::categories);
        r.get("/api/{v}/brands", this::brands);
        r.get("/iv-api/{v}/brands", this::brands);
        r.get("/api/{v}/promotion/deals", c -> promotionsPage(c, "deals", null));
        // A deal type's page (the app's deals section): the promotions of that type.
        DEAL_TYPE_PAGES.forEach((page, keys) -> r.get("/" + page + ".html", c -> promotionsPage(c, page, keys)));
        r.get("/api/{v}/featured/promotions", c -> {
            c.session();
            return obj("promotions", arr(c.store.promotions.stream().filter(p -> p.featured).toList(), p -> promotion(c, p)));
        });
        r.get("/api/{v}/best/sellers", this::bestSellers);
        r.get("/iv-api/{v}/search/auto-suggest", this::autoSuggest);
        for (String kind : List.of("catalog", "search", "dlp")) {
            r.get("/iv-api/{v}/" + kind + "/{id*}/products", c -> products(c, resolve(c, kind, c.var("id"))));
            r.get("/iv-api/{v}/" + kind + "/{id*}/facets", c -> facets(c, resolve(c, kind, c.var("id"))));
            r.get("/iv-api/{v}/" + kind + "/{id*}/page-details", c -> pageDetails(c, resolve(c, kind, c.var("id"))));
        }
        r.get("/api/{v}/products/{id}", this::product);
        r.get("/api/{v}/catalog/stock-availability", this::availability);
    }

    // ---- home, banners, departments, categories, brands ---------------------------------------

    private Object home(Call c) {
        c.session();
        Store s = c.store;
        List<Store.Product> all = new ArrayList<>(s.products.values());
        Map<String, List<Store.Product>> blocks = new LinkedHashMap<>();
        blocks.put("Best Sellers|best-sellers", all.stream().sorted(Comparator.comparingInt((Store.Product p) -> -p.sold)).limit(8).toList());
        blocks.put("New Arrivals|new-arrivals", all.stream().filter(p -> p.isNew).limit(8).toList());
        blocks.put("On Sale|sale", all.stream().filter(p -> p.onSale).limit(8).toList());
        blocks.put("Top Rated|best-rated", all.stream().sorted(Comparator.comparingDouble((Store.Product p) -> -p.rating())).limit(8).toList());
        JsonObject out = new JsonObject();
        JsonObject links = new JsonObject();
        int n = 0;
        for (Map.Entry<String, List<Store.Product>> b : blocks.entrySet()) {
            n++;
            String[] titleUrl = b.getKey().split("\\|");
            out.addProperty("block" + n + "_title", titleUrl[0]);
            out.add("block" + n + "_items", arr(b.getValue(), p -> View.product(c, p, Set.of(), false)));
            links.addProperty("block" + n + "_view_all_url", titleUrl[1]);
        }
        out.add("info_links", links);
        out.add("popular_categories", arr(s.categories.values().stream().filter(x -> x.featured).toList(), x -> View.category(c, x)));
        return out;
    }

    /** Banners of a kind; sitewide and list-page banners are picked by the page they are asked for. */
    private Object banners(Call c, String defaultType, String page) {
        String type = c.param("type", defaultType);
        if (page == null) c.session();
        String wanted = page == null ? null : page.replaceAll("^/+", "").replaceAll("\\.html$", "").toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement b : c.store.seed.getAsJsonArray("banners")) {
            i++;
            if (!type.equals(Json.str(b, "type"))) continue;
            if (wanted != null) {
                boolean shown = false;
                for (JsonElement p : Json.array(b, "pages")) {
                    String pg = p.getAsString().replaceAll("\\.html$", "");
                    shown |= pg.equals("*") || pg.equals(wanted) || wanted.startsWith(pg + "/");
                }
                if (!shown) continue;
            }
            String text = Json.str(b, "text");
            String image = c.url("images/banner/" + i + ".png");
            out.add(obj("type", type, "image", image, "mobileImage", image, "altText", text,
                    "link", Json.str(b, "link"), "mobileLink", Json.str(b, "link"), "couponCode", Json.str(b, "coupon"),
                    "finePrintText", Json.str(b, "coupon") == null ? null : "Enter code " + Json.str(b, "coupon") + " at checkout.",
                    "finePrintLink", "/info/privacy-policy.html", "finePrintAnchor", "Details",
                    "BannerImages", arr(obj("backgroundColor", "#1e5631", "buttonColor", "#ffffff", "buttonText", "Shop now",
                            "buttonTextColor", "#1e5631", "textColor", "#ffffff", "textDesktop", text, "textMobile", text,
                            "textSize", "24", "textSizeMobile", "18"))));
        }
        return obj("banners", out);
    }

    private Object vendorLogos(Call c) {
        c.session();
        return obj("vendorLogos", arr(c.store.brands.values().stream().filter(b -> b.featured).toList(),
                b -> obj("link", "/" + b.url + ".html", "title", b.name, "logoSlug", c.url("images/b/" + b.id + ".png"))));
    }

    private Object categories(Call c) {
        c.session();
        return arr(c.store.categories.values(), x -> View.category(c, x));
    }

    private Object brands(Call c) {
        c.session();
        if (c.flag("_iv_featured")) {
            return obj("items", arr(c.store.brands.values().stream().filter(b -> b.featured).toList(), b -> View.brand(c, b)));
        }
        return arr(c.store.brands.values(), b -> View.brand(c, b));
    }

    // ---- deals and promotions -----------------------------------------------------------------

    static List<Store.Product> promotionProducts(Store s, Store.Promotion p) {
        return s.products.values().stream()
                .filter(x -> p.deal == null || x.deals().contains(p.deal))
                .filter(x -> p.departmentId == null || x.category.department.id.equals(p.departmentId))
                .toList();
    }

    /** The deal-type pages of the site and the deal type keys (the app's DealType keys) each lists. */
    private static final Map<String, String> DEAL_TYPE_PAGES = Map.of("seasonal-promotions", "MK", "coupons", "CN",
            "rebate", "RM,RI", "with-free-gifts", "FG", "instant-savings", "IS");

    /** A promotion's deal type key as the app reads it: coupons are CN, every other promotion seasonal (MK). */
    static String dealTypeKey(Store.Promotion p) {
        return "coupon".equals(p.type) ? "CN" : "MK";
    }

    static JsonObject promotion(Call c, Store.Promotion p) {
        List<Store.Product> items = promotionProducts(c.store, p);
        String image = c.url("images/promo/" + p.url + ".png");
        return obj("url", p.url, "expiration", p.expires.format(Store.DATE), "anchor_text", p.name, "h1_name", p.name,
                "type", dealTypeKey(p), "full_name", p.name, "product_count", items.size(), "full_description", p.description,
                "available_for_waitlist", 0, "items", items.stream().map(x -> String.valueOf(x.id)).collect(Collectors.joining(",")),
                "coupon_code", p.couponCode, "is_variant_based", false, "image", obj("url", image, "type", "banner"),
                "images", arr(obj("url", image, "type", "banner")));
    }

    /**
     * The deals page ("deals") or one promotion's page, as JSON: promotions (optionally only the
     * deal types in _iv_deals) and the page's header. Also answers the site's "/{page}.html" URLs.
     */
    static Object promotionsPage(Call c, String page, String typesCsv) {
        Store s = c.store;
        Set<String> types = typesCsv == null || typesCsv.isBlank() ? Set.of() : new HashSet<>(Arrays.asList(typesCsv.split(",")));
        List<Store.Promotion> promos;
        String title, description;
        if (page.equals("deals")) {
            promos = s.promotions;
            title = "Deals";
            description = "Every current promotion in one place.";
        } else if (DEAL_TYPE_PAGES.containsKey(page)) {
            Set<String> keys = Set.of(DEAL_TYPE_PAGES.get(page).split(","));
            promos = s.promotions.stream().filter(p -> keys.contains(dealTypeKey(p))).toList();
            title = page.substring(0, 1).toUpperCase(Locale.ROOT) + page.substring(1).replace('-', ' ');
            description = "Current " + page.replace('-', ' ') + ".";
        } else {
            Store.Promotion p = s.promotions.stream().filter(x -> x.url.equals(page)).findFirst()
                    .orElseThrow(() -> ApiError.notFound("No such page: " + page));
            promos = List.of(p);
            title = p.name;
            description = p.description;
        }
        promos = promos.stream().filter(p -> types.isEmpty() || types.contains(dealTypeKey(p))).toList();
        String earliest = promos.stream().map(p -> p.expires.format(Store.DATE)).min(String::compareTo).orElse(null);
        return obj("promotions", arr(promos, p -> promotion(c, p)),
                "page", obj("h1_name", title, "description", description, "expiration", earliest,
                        "images", arr(obj("url", c.url("images/promo/" + page + ".png"), "type", "banner"))));
    }

    private Object bestSellers(Call c) {
        c.session();
        List<Store.Product> top = c.store.products.values().stream()
                .sorted(Comparator.comparingInt((Store.Product p) -> -p.sold)).limit(12).toList();
        return obj("data", obj("products", arr(top, p -> View.product(c, p, Set.of(), false)), "total", top.size()));
    }

    // ---- listings -----------------------------------------------------------------------------

    /** Finds what a listing identifier names: a department, category, brand, brand/category pair,
     *  promotion, a named collection, or (search, and landing pages as a fallback) a query. */
    static Listing resolve(Call c, String kind, String identifier) {
        Store s = c.store;
        String id = identifier.replaceAll("^/+", "").replaceAll("\\.html$", "").trim();
        if (kind.equals("search")) return search(c, id, !c.flag("_iv_nospell"));
        String key = id.toLowerCase(Locale.ROOT);
        List<Store.Product> all = new ArrayList<>(s.products.values());
        switch (key) {
            case "all", "shop" -> { return new Listing("all", "All Products", key, all, null, null, null); }
            case "best-sellers" -> { return new Listing("collection", "Best Sellers", key,
                    all.stream().sorted(Comparator.comparingInt((Store.Product p) -> -p.sold)).limit(24).toList(), null, null, null); }
            case "best-rated" -> { return new Listing("collection", "Top Rated", key, all.stream().filter(p -> p.rating() >= 4).toList(), null, null, null); }
            case "sale" -> { return new Listing("collection", "On Sale", key, all.stream().filter(p -> p.onSale).toList(), null, null, null); }
            default -> { }
        }
        String[] parts = key.split("/");
        if (parts.length == 1) {
            for (Store.Department d : s.departments.values()) {
                if (d.url.equals(key)) return new Listing("department", d.name, d.url,
                        all.stream().filter(p -> p.category.department == d).toList(), null, null, d);
                // The app's "<Department> deals" row: the department's products that carry a deal.
                if ((d.url + "-deals").equals(key)) return new Listing("department", d.name + " Deals", key,
                        all.stream().filter(p -> p.category.department == d && !p.deals().isEmpty()).toList(), null, null, d);
            }
            for (Store.Category x : s.categories.values()) {
                if (x.url.equals(key)) return new Listing("category", x.name, x.url,
                        all.stream().filter(p -> p.category == x).toList(), null, null, x);
            }
            for (Store.Brand b : s.brands.values()) {
                if (b.url.equals(key)) return new Listing("brand", b.name, b.url,
                        all.stream().filter(p -> p.brand == b).toList(), null, null, b);
            }
            for (Store.Promotion p : s.promotions) {
                if (p.url.equals(key)) return new Listing("promotion", p.name, p.url, promotionProducts(s, p), null, null, p);
            }
        } else if (parts.length == 2) {
            Store.Brand b = s.brands.values().stream().filter(x -> x.url.equals(parts[0]) || x.url.equals(parts[1])).findFirst().orElse(null);
            Store.Category x = s.categories.values().stream().filter(y -> y.url.equals(parts[0]) || y.url.equals(parts[1])).findFirst().orElse(null);
            if (b != null && x != null) {
                return new Listing("brand_category", b.name + " " + x.name, key,
                        all.stream().filter(p -> p.brand == b && p.category == x).toList(), null, null, x);
            }
        }
        if (kind.equals("dlp")) return search(c, id.replace('-', ' ').replace('/', ' '), false);
        throw ApiError.notFound("No product list is called " + id);
    }

    static List<String> tokens(String s) {
        return Arrays.stream(s.toLowerCase(Locale.ROOT).split("[^a-z0-9]+")).filter(t -> !t.isEmpty()).toList();
    }

    private static List<String> productTokens(Store.Product p) {
        return tokens(p.name + " " + p.category.name + " " + p.category.department.name);
    }

    private static boolean tokenMatches(String q, List<String> words) {
        String stem = q.length() > 3 && q.endsWith("s") ? q.substring(0, q.length() - 1) : q;
        return words.stream().anyMatch(w -> w.startsWith(stem));
    }

    /** Products whose names (with brand, category and department) hold every word of the query. */
    static List<Store.Product> matching(Store s, String query) {
        List<String> q = tokens(query);
        if (q.isEmpty()) return List.of();
        return s.products.values().stream()
                .filter(p -> {
                    List<String> words = productTokens(p);
                    return q.stream().allMatch(t -> tokenMatches(t, words));
                })
                .sorted(Comparator.comparingInt((Store.Product p) -> -score(p, q)).thenComparingInt(p -> -p.sold))
                .toList();
    }

    private static int score(Store.Product p, List<String> q) {
        List<String> name = tokens(p.name);
        return (int) q.stream().filter(name::contains).count() * 10 + (int) q.stream().filter(t -> tokenMatches(t, name)).count();
    }

    private static Listing search(Call c, String query, boolean spellcheck) {
        Store s = c.store;
        List<Store.Product> found = matching(s, query);
        String corrected = null;
        if (found.isEmpty() && spellcheck) {
            Set<String> vocabulary = new HashSet<>();
            s.products.values().forEach(p -> vocabulary.addAll(productTokens(p)));
            List<String> fixed = new ArrayList<>();
            for (String t : tokens(query)) fixed.add(vocabulary.contains(t) ? t : closest(t, vocabulary));
            String candidate = String.join(" ", fixed);
            List<Store.Product> retry = matching(s, candidate);
            if (!retry.isEmpty()) {
                found = retry;
                corrected = candidate;
            }
        }
        return new Listing("search", "Results for \"" + query + "\"", query, found, query, corrected, null);
    }

    private static String closest(String word, Set<String> vocabulary) {
        String best = word;
        int bestDistance = 3;
        for (String v : vocabulary) {
            int d = distance(word, v);
            if (d < bestDistance) {
                bestDistance = d;
                best = v;
            }
        }
        return best;
    }

    private static int distance(String a, String b) {
        int[] prev = new int[b.length() + 1], cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) prev[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                cur[j] = Math.min(Math.min(cur[j - 1], prev[j]) + 1, prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            }
            int[] t = prev;
            prev = cur;
            cur = t;
        }
        return prev[b.length()];
    }

    private static Set<String> csv(String v) {
        if (v == null || v.isBlank()) return Set.of();
        return Arrays.stream(v.split(",")).map(x -> x.trim().toLowerCase(Locale.ROOT)).filter(x -> !x.isEmpty())
                .collect(Collectors.toSet());
    }

    /** The filters of a listing call, each under the facet dimension it belongs to. */
    private static Map<String, Predicate<Store.Product>> filters(Call c) {
        Map<String, Predicate<Store.Product>> f = new LinkedHashMap<>();
        Map<String, String> params = c.allParams();
        Set<String> brands = csv(params.get("_iv_brands"));
        if (!brands.isEmpty()) f.put("brands", p -> brands.contains(p.brand.url) || brands.contains(p.brand.id));
        Set<String> cats = csv(params.get("_iv_categories"));
        if (!cats.isEmpty()) f.put("categories", p -> cats.contains(p.category.url) || cats.contains(p.category.id));
        Set<String> deals = csv(params.get("_iv_deal-types"));
        if (!deals.isEmpty()) f.put("deals", p -> p.deals().stream().anyMatch(deals::contains));
        if (params.containsKey("_iv_made-in-usa")) f.put("madeInUsa", p -> p.madeInUsa);
        if ("in-stock".equals(params.get("_iv_availability"))) f.put("availability", Store.Product::inStock);
        double min = c.doubleParam("_iv_price_min", 0), max = c.doubleParam("_iv_price_max", Double.MAX_VALUE);
        if (params.containsKey("_iv_price_min") || params.containsKey("_iv_price_max")) {
            // Whole dollars, as the app sends them (FilterData drops the cents): a maximum takes in its
            // whole dollar, so 297 keeps a $297.99 product.
            f.put("price", p -> p.minPrice() >= min && Math.floor(p.minPrice()) <= max);
        }
        String rating = params.get("_iv_rating");
        if (rating != null && !rating.isEmpty() && Character.isDigit(rating.charAt(0))) {
            int stars = rating.charAt(0) - '0';
            f.put("rating", p -> p.rating() >= stars);
        }
        if (params.containsKey("_iv_cat")) f.put("group", p -> p.category.id.equals(params.get("_iv_cat")));
        if (params.containsKey("_iv_department")) f.put("group", p -> p.category.department.id.equals(params.get("_iv_department")));
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey();
            if (!k.startsWith("_iv_") || NOT_FILTERS.contains(k) || f.containsKey(k)) continue;
            String slug = k.substring(4);
            if (Set.of("brands", "categories", "deal-types", "made-in-usa", "availability", "price_min", "price_max",
                    "rating", "cat", "department").contains(slug)) continue;
            Set<String> values = csv(e.getValue());
            f.put("spec:" + slug, p -> specValues(p, slug).stream().anyMatch(values::contains));
        }
        return f;
    }

    /** The value slugs a product has for a specification slug (its own specs, colours, options). */
    private static List<String> specValues(Store.Product p, String slug) {
        List<String> out = new ArrayList<>();
        p.specs.forEach((name, value) -> {
            if (Store.slug(name).equals(slug)) out.add(Store.slug(value));
        });
        if (slug.equals("color")) p.variants.forEach(v -> out.add(Store.slug(v.color)));
        if (slug.equals(Store.slug(p.optionName))) p.variants.forEach(v -> out.add(Store.slug(v.option)));
        return out;
    }

    private static List<Store.Product> apply(List<Store.Product> base, Map<String, Predicate<Store.Product>> filters, String except) {
        return base.stream().filter(p -> filters.entrySet().stream()
                .allMatch(e -> e.getKey().equals(except) || e.getValue().test(p))).toList();
    }

    private static Comparator<Store.Product> sorting(String sort) {
        String s = sort == null ? "" : sort.toLowerCase(Locale.ROOT);
        if (s.contains("price") && (s.contains("desc") || s.contains("high"))) return Comparator.comparingDouble(p -> -p.minPrice());
        if (s.contains("price")) return Comparator.comparingDouble(Store.Product::minPrice);
        if (s.contains("rating") || s.contains("review")) {
            return Comparator.comparingDouble((Store.Product p) -> -p.rating()).thenComparingInt(p -> -p.visibleReviews().size());
        }
        if (s.contains("new")) return Comparator.comparing((Store.Product p) -> !p.isNew).thenComparingInt(p -> -p.id);
        if (s.contains("name") || s.contains("alpha")) return Comparator.comparing(p -> p.name);
        if (s.contains("best") || s.contains("popular") || s.contains("sell")) return Comparator.comparingInt(p -> -p.sold);
        if (s.contains("sav") || s.contains("discount")) return Comparator.comparingInt(p -> -p.savePercent());
        return null;
    }

    private Object products(Call c, Listing l) {
        c.sessionOrNull();
        Map<String, Predicate<Store.Product>> f = filters(c);
        List<Store.Product> filtered = new ArrayList<>(apply(l.products(), f, null));
        Comparator<Store.Product> order = sorting(c.param("_iv_sort"));
        if (order != null) filtered.sort(order);
        int size = Math.max(1, Math.min(500, c.intParam("_iv_gridSize", 24)));
        int page = Math.max(1, c.intParam("_iv_page", 1));
        List<Store.Product> shown = filtered.stream().skip((long) (page - 1) * size).limit(size).toList();
        JsonArray direct = new JsonArray(), related = new JsonArray();
        if (l.query() != null) {
            String q = (l.correctedQuery() != null ? l.correctedQuery() : l.query()).toLowerCase(Locale.ROOT).trim();
            for (Store.Category x : c.store.categories.values()) {
                String name = x.name.toLowerCase(Locale.ROOT);
                if (name.equals(q) || name.equals(q + "s")) direct.add(obj("anchor_text", x.name, "page_identifier", x.url));
            }
            for (Store.Brand b : c.store.brands.values()) {
                if (b.name.equalsIgnoreCase(q)) direct.add(obj("anchor_text", b.name, "page_identifier", b.url));
            }
            filtered.stream().map(p -> p.category).distinct().limit(3)
                    .forEach(x -> related.add(obj("title", x.name, "keyword", x.name.toLowerCase(Locale.ROOT))));
        }
        return obj("total", l.products().size(), "filtered", filtered.size(),
                "total_variants", filtered.stream().mapToInt(p -> p.variants.size()).sum(), "grid_size", size,
                "page", page, "pages", (filtered.size() + size - 1) / size, "type", l.type(), "title", l.title(),
                "gridProducts", obj("elements", arr(shown, p -> View.gridProduct(c, p))),
                "searchParams", obj("query", l.query(), "spellCheckedQuery", l.correctedQuery()),
                "directMatches", direct, "relatedSearches", related);
    }

    private static JsonObject facet(String name, String url, int count, String type) {
        return obj("full_name", name, "name", name, "url", url, "slug", url, "product_count", count, "type", type);
    }

    /**
     * Facet counts, each computed with every other filter applied (so a chosen brand still shows
     * the other brands). Keys follow the app's FacetsContainer.
     */
    private Object facets(Call c, Listing l) {
        c.sessionOrNull();
        Store s = c.store;
        Map<String, Predicate<Store.Product>> f = filters(c);
        List<Store.Product> filtered = apply(l.products(), f, null);
        List<Store.Product> forPrice = apply(l.products(), f, "price");
        JsonObject out = obj("totalProducts", l.products().size(), "filteredProducts", filtered.size(),
                "pricesFacet", obj("min", forPrice.stream().mapToDouble(Store.Product::minPrice).min().orElse(0),
                        "max", forPrice.stream().mapToDouble(Store.Product::minPrice).max().orElse(0)));
        JsonArray ranges = new JsonArray();
        int[][] bands = {{0, 25}, {25, 50}, {50, 100}, {100, 200}, {200, 100000}};
        for (int[] b : bands) {
            long n = forPrice.stream().filter(p -> p.minPrice() >= b[0] && p.minPrice() < b[1]).count();
            if (n > 0) ranges.add(obj("min", b[0], "max", b[1], "product_count", (int) n, "url", b[0] + "-" + b[1],
                    "full_name", b[1] >= 100000 ? "$" + b[0] + " and up" : "$" + b[0] + " - $" + b[1]));
        }
        out.add("priceRangeFacets", ranges);
        List<Store.Product> forRating = apply(l.products(), f, "rating");
        JsonObject ratings = new JsonObject();
        for (int stars = 4; stars >= 1; stars--) {
            final int min = stars;
            ratings.addProperty(String.valueOf(stars), (int) forRating.stream().filter(p -> p.rating() >= min).count());
        }
        out.add("ratings", ratings);
        List<Store.Product> forDeals = apply(l.products(), f, "deals");
        JsonArray deals = new JsonArray();
        for (String d : List.of("sale", "clearance", "new", "best_rated")) {
            long n = forDeals.stream().filter(p -> p.deals().contains(d)).count();
            if (n > 0) deals.add(facet(d.replace('_', ' ').substring(0, 1).toUpperCase(Locale.ROOT) + d.replace('_', ' ').substring(1),
                    d, (int) n, "deal-types"));
        }
        out.add("deals", deals);
        List<Store.Product> forCats = apply(l.products(), f, "categories");
        out.add("categories", arr(s.categories.values().stream().filter(x -> forCats.stream().anyMatch(p -> p.category == x)).toList(),
                x -> facet(x.name, x.url, (int) forCats.stream().filter(p -> p.category == x).count(), "categories")));
        List<Store.Product> forBrands = apply(l.products(), f, "brands");
        out.add("brands", arr(s.brands.values().stream().filter(b -> forBrands.stream().anyMatch(p -> p.brand == b)).toList(),
                b -> facet(b.name, b.url, (int) forBrands.stream().filter(p -> p.brand == b).count(), "brands")));
        out.add("madeInUsa", facet("Made in USA", "made-in-usa",
                (int) apply(l.products(), f, "madeInUsa").stream().filter(p -> p.madeInUsa).count(), "made-in-usa"));
        out.add("availability", facet("Show In Stock Only", "in-stock",
                (int) apply(l.products(), f, "availability").stream().filter(Store.Product::inStock).count(), "availability"));
        Map<String, String> names = new LinkedHashMap<>();
        l.products().forEach(p -> {
            p.specs.keySet().forEach(n -> names.put(Store.slug(n), n));
            names.put(Store.slug(p.optionName), p.optionName);
        });
        names.put("color", "Color");
        JsonArray specs = new JsonArray();
        int id = 0;
        for (Map.Entry<String, String> e : names.entrySet()) {
            id++;
            List<Store.Product> base = apply(l.products(), f, "spec:" + e.getKey());
            Map<String, String> valueNames = new LinkedHashMap<>();
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Store.Product p : base) {
                Set<String> seen = new HashSet<>();
                p.specs.forEach((n, v) -> {
                    if (Store.slug(n).equals(e.getKey())) seen.add(v);
                });
                for (Store.Variant v : p.variants) {
                    if (e.getKey().equals("color")) seen.add(v.color);
                    if (e.getKey().equals(Store.slug(p.optionName))) seen.add(v.option);
                }
                for (String v : seen) {
                    valueNames.put(Store.slug(v), v);
                    counts.merge(Store.slug(v), 1, Integer::sum);
                }
            }
            if (counts.isEmpty()) continue;
            JsonArray values = new JsonArray();
            int priority = 0;
            for (Map.Entry<String, Integer> v : counts.entrySet()) {
                values.add(obj("full_name", valueNames.get(v.getKey()), "priority", ++priority, "product_count", v.getValue(),
                        "url", v.getKey(), "slug", v.getKey(), "value_min", valueNames.get(v.getKey())));
            }
            specs.add(obj("specification_id", id, "full_name", e.getValue(), "slug", e.getKey(), "sorting_type", "VA",
                    "values", values, "member_ids", new JsonArray()));
        }
        out.add("specifications", specs);
        return out;
    }

    private Object pageDetails(Call c, Listing l) {
        JsonArray images = new JsonArray();
        images.add(obj("type", "banner", "url", c.url("images/list/" + Store.slug(l.url()) + ".png")));
        if (l.subject() instanceof Store.Brand b) images.add(obj("type", "", "source", "brand", "url", c.url("images/b/" + b.id + ".png")));
        JsonArray crumbs = new JsonArray();
        crumbs.add(obj("title", "Home", "url", "/", "separator", "arrow"));
        if (l.subject() instanceof Store.Category x) crumbs.add(obj("title", x.department.name, "url", x.department.url, "separator", "arrow"));
        crumbs.add(obj("title", l.title(), "url", l.url(), "separator", "arrow"));
        JsonObject page = obj("h1_name_mobile", l.title(), "h1_name", l.title(), "url", l.url(), "type", l.type(),
                "description", "<p>" + l.products().size() + " products in " + l.title() + ".</p>",
                "images", images, "breadcrumbs", arr(crumbs), "videos", new JsonArray(), "youtubes", new JsonArray(),
                "sidekicks", new JsonArray());
        if (l.subject() instanceof Store.Promotion p) {
            page.addProperty("expiration", p.expires.format(Store.DATE));
            if (p.couponCode != null) {
                page.add("coupons", arr(obj("coupon_code", p.couponCode, "product_page_text", "Use " + p.couponCode + " at checkout")));
            }
        }
        return obj("page", page);
    }

    // ---- search suggestions -------------------------------------------------------------------

    /** Suggestions for a partly typed query: taxonomies with counts, past searches, top products. */
    private Object autoSuggest(Call c) {
        String query = c.param("_iv_query", c.param("query", "")).trim();
        String scope = c.param("_iv_scope", "default");
        Store s = c.store;
        String q = query.toLowerCase(Locale.ROOT);
        JsonArray taxonomies = new JsonArray();
        if (!q.isEmpty()) {
            for (Store.Category x : s.categories.values()) {
                if (!tokens(x.name).stream().anyMatch(t -> t.startsWith(q)) && !x.name.toLowerCase(Locale.ROOT).startsWith(q)) continue;
                int n = (int) s.products.values().stream().filter(p -> p.category == x).count();
                taxonomies.add(obj("text", x.name, "search_url", "/" + x.url + ".html",
                        "payload", obj("direct_link", "/" + x.url + ".html", "product_count", n,
                                "scope", obj("type", "department", "name", x.department.name, "id", x.department.id))));
            }
            for (Store.Brand b : s.brands.values()) {
                if (!b.name.toLowerCase(Locale.ROOT).startsWith(q)) continue;
                int n = (int) s.products.values().stream().filter(p -> p.brand == b).count();
                taxonomies.add(obj("text", query, "search_url", "/" + b.url + ".html",
                        "payload", obj("direct_link", "/" + b.url + ".html", "product_count", n,
                                "scope", obj("type", "brand", "name", b.name, "id", b.id))));
            }
            List<Store.Product> found = matching(s, query);
            found.stream().map(p -> p.category).distinct().limit(3).forEach(x -> {
                int n = (int) found.stream().filter(p -> p.category == x).count();
                taxonomies.add(obj("text", query, "search_url", "/search/" + query,
                        "payload", obj("direct_link", "/search/" + query + "?_iv_cat=" + x.id, "product_count", n,
                                "scope", obj("type", "category", "name", x.name, "id", x.id))));
            });
        }
        JsonArray userSearches = new JsonArray();
        Store.Customer k = c.customerOrNull();
        if (k != null) {
            k.recentSearches.stream().filter(r -> r.keyword.toLowerCase(Locale.ROOT).startsWith(q)).limit(5)
                    .forEach(r -> userSearches.add(obj("text", r.keyword, "search_url", "/search/" + r.keyword)));
        }
        List<Store.Product> top = q.isEmpty() ? List.of() : matching(s, query).stream().limit(4).toList();
        return obj("query", query, "is_default_scope", scope.equals("default"),
                "suggested", obj("taxonomies", taxonomies, "user_searches", userSearches,
                        "top_products", arr(top, p -> obj("text", p.name, "search_url", "/" + p.url + ".html",
                                "payload", obj("product_id", p.id, "primary_image", c.url(p.image()), "rating", p.rating(),
                                        "review_count", p.visibleReviews().size(), "direct_link", "/" + p.url + ".html",
                                        "scope", obj("type", "product", "name", p.name))))));
    }

    // ---- product details and stock ------------------------------------------------------------

    private Object product(Call c) {
        c.session();
        Store.Product p = c.store.product(c.var("id"));
        if (p == null) throw ApiError.notFound("No product has the id " + c.var("id"));
        Set<String> embed = new HashSet<>();
        for (String e : c.param("embed", "").split(",")) embed.add(e.trim().replaceAll("\\.author$", ""));
        JsonObject o = View.product(c, p, embed, true);
        // The seed's extra page fields of this product (Prop 65, documents, special offer, bundles).
        Json.object(Json.object(c.store.seed, "product_extras"), p.name).entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
        // And those of each of its variants (bundle_items: the variant's bundles).
        JsonObject variantExtras = Json.object(Json.object(c.store.seed, "variant_extras"), p.name);
        for (String list : List.of("variants", "unorderable_variants")) {
            for (JsonElement v : Json.array(o, list)) {
                variantExtras.entrySet().forEach(e -> v.getAsJsonObject().add(e.getKey(), e.getValue().deepCopy()));
            }
        }
        return o;
    }

    /** Stock messages by variant id, for one product (productId) or several (productIds[]). */
    private Object availability(Call c) {
        c.session();
        List<String> ids = new ArrayList<>(c.values("productIds"));
        String single = c.param("productId");
        if (single != null) ids.add(single);
        if (ids.isEmpty()) throw ApiError.badRequest("productId or productIds[] is required");
        JsonObject byVariant = new JsonObject(), byProduct = new JsonObject();
        for (String id : ids) {
            Store.Product p = c.store.product(id);
            if (p == null) {
                if (ids.size() == 1) throw ApiError.notFound("No product has the id " + id);
                continue;
            }
            JsonObject mine = new JsonObject();
            for (Store.Variant v : p.variants) {
                byVariant.addProperty(String.valueOf(v.id), v.availability());
                mine.addProperty(String.valueOf(v.id), v.availability());
            }
            byProduct.add(String.valueOf(p.id), mine);
        }
        return obj("availability", byVariant, "products", byProduct);
    }
}

// Part of the stand-in for the store's backend, which can't be had here: JSON shapes of the state.
package com.telvovel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.telvovel.stub.server.Json.arr;
import static com.telvovel.stub.server.Json.money;
import static com.telvovel.stub.server.Json.obj;

/**
 * Renders the store's objects in the field names the app's mappers read (see the parsers under
 * com/telvovel/opcart/commons). Image paths become absolute URLs on this
 * server.
 */
final class View {

    private View() {
    }

    // ---- catalog ------------------------------------------------------------------------------

    static JsonObject department(Call c, Store.Department d) {
        Map<String, JsonObject> cats = new LinkedHashMap<>();
        c.store.categories.values().stream().filter(x -> x.department == d)
                .forEach(x -> cats.put(x.id, category(c, x)));
        return obj("department_id", d.id, "id", d.id, "url", d.url, "short_name", d.name, "full_name", d.name,
                "name", d.name, "categories", cats);
    }

    static JsonObject category(Call c, Store.Category x) {
        long count = c.store.products.values().stream().filter(p -> p.category == x && p.inStock()).count();
        return obj("category_id", x.id, "id", x.id, "url", x.url, "short_name", x.name, "full_name", x.name,
                "name", x.name, "featured", x.featured ? 1 : 0,
                "department_id", x.department.id, "images", arr(obj("url", c.url("images/c/" + x.id + ".png"))),
                "orderable_count", (int) count);
    }

    static JsonObject brand(Call c, Store.Brand b) {
        long count = c.store.products.values().stream().filter(p -> p.brand == b && p.inStock()).count();
        return obj("brand_id", b.id, "id", b.id, "url", b.url, "name", b.name, "short_name", b.name, "full_name", b.name,
                "featured", b.featured ? 1 : 0, "images", arr(obj("url", c.url("images/b/" + b.id + ".png"), "type", "logo")),
                "orderable_count", (int) count);
    }

    static JsonObject spec(int id, String name, String value, boolean filterable) {
        return obj("specification_id", id, "specification_name", name, "title", name, "name", name,
                "slug", Store.slug(name), "is_model", false, "is_filterable", filterable,
                "values", arr(obj("specification_value_id", id * 100 + Math.abs(value.hashCode() % 100), "value", value, "slug", Store.slug(value))),
                "values_extended", arr(obj("specification_value_id", id * 100 + Math.abs(value.hashCode() % 100), "value", value, "slug", Store.slug(value))));
    }

    static JsonArray specs(Store.Product p) {
        JsonArray a = new JsonArray();
        int id = 1;
        for (Map.Entry<String, String> e : p.specs.entrySet()) a.add(spec(id++, e.getKey(), e.getValue(), true));
        a.add(spec(90, "Brand", p.brand.name, false));
        return a;
    }

    static JsonArray deals(Store.Product p) {
        JsonArray a = new JsonArray();
        for (String d : p.deals()) {
            String title = switch (d) {
                case "sale" -> "On Sale";
                case "clearance" -> "Clearance";
                case "new" -> "New Arrival";
                default -> "Best Rated";
            };
            a.add(obj("tabName", title, "badgeName", title, "header", title, "type", d,
                    "description", d.equals("sale") || d.equals("clearance") ? "Save " + p.savePercent() + "% off the list price" : title,
                    "badgeColor", obj("hex", d.equals("clearance") ? "#c0392b" : "#1e824c"), "parameters", new JsonObject()));
        }
        return a;
    }

    /** A product tile of a listing (GridProductJsonMapper's camelCase names). */
    static JsonObject gridProduct(Call c, Store.Product p) {
        Store.Variant first = p.variants.get(0);
        String flag = p.clearance ? "Clearance" : p.onSale ? "Sale" : p.isNew ? "New" : null;
        return obj("productId", p.id, "fullName", p.name, "primaryImage", c.url(p.image()),
                "variantCount", p.variants.size(), "variantCountText", String.valueOf(p.variants.size()),
                "isSaveExact", false, "savePercent", p.savePercent(), "reviewCount", p.visibleReviews().size(),
                "reviewRating", p.rating(), "listPrice", p.listPrice(), "price", p.minPrice(), "priceFlag", flag,
                "ribbonPriority", flag == null ? null : p.clearance ? "high" : "low",
                "isMadeInUsa", p.madeInUsa ? 1 : 0, "isCallToOrder", 0, "isOrderable", p.inStock(),
                "isSegmentSalePriceHidden", false, "showAsLowAs", p.maxPrice() > p.minPrice(), "deals", deals(p),
                "matchedVariantCount", p.variants.size(), "url", p.url, "sku", first.sku,
                "savingsText", p.savePercent() > 0 ? "Save " + p.savePercent() + "%" : null,
                "variantId", String.valueOf(first.id), "topSpecifications", specs(p));
    }

    /**
     * A variant (product variants, cart lines, wishlist items and order items share it): price is
     * the struck-through list price (0 when not on sale), sale the price it sells for.
     */
    static JsonObject variant(Call c, Store.Variant v) {
        Store.Product p = v.product;
        double discount = money(v.listPrice - v.price);
        return obj("variant_id", v.id, "product_id", String.valueOf(p.id), "product_url", p.url, "title", p.name,
                "name", v.name(), "description", v.name(), "sku", v.sku, "variant_sku", v.sku, "code", v.sku,
                "manufacturer_code", p.brand.prefix + "-" + v.id, "upc", String.valueOf(800000000000L + v.id),
                "price", discount > 0 ? v.listPrice : 0, "sale", v.price, "list_price", v.listPrice, "image", c.url(v.image()),
                "availability_message", v.availability(), "stock", v.stock, "is_orderable", v.stock > 0,
                "is_call_to_order", 0, "is_sale", p.onSale ? 1 : 0, "is_clearance", p.clearance ? 1 : 0,
                "is_new", p.isNew ? 1 : 0, "is_best_rated", p.deals().contains("best_rated") ? 1 : 0,
                "is_second_day_air", 0, "is_killer_deal", false, "is_hazmat", false, "is_made_in_usa", p.madeInUsa ? 1 : 0,
                "review_count", p.visibleReviews().size(), "review_rating", p.rating(),
                "discount", discount > 0 ? obj("value", discount, "percent", (int) Math.round(discount * 100 / v.listPrice)) : null,
                "specifications", arr(spec(91, "Color", v.color, true), spec(92, p.optionName, v.option, true)),
                "deals", deals(p), "options", new JsonArray(), "variant_flags", new JsonArray(),
                "properties", arr(obj("name", "is_final_sale", "value", p.clearance ? 1 : 0)),
                "add_to_cart_text", v.stock > 0 ? "Add to Cart" : "Out of Stock");
    }

    static JsonObject line(Call c, Store.Line l) {
        JsonObject o = variant(c, l.variant);
        o.addProperty("hash", l.hash);
        o.addProperty("item_id", l.hash);
        o.addProperty("quantity", l.qty);
        o.addProperty("price", l.variant.price); // a cart line's price is what it costs
        o.addProperty("date_added", l.addedAt);
        o.addProperty("total", money(l.variant.price * l.qty));
        return o;
    }

    static JsonObject reviewStatistics(Store.Product p) {
        List<Store.Review> rs = p.visibleReviews();
        JsonArray byRating = new JsonArray();
        for (int r = 5; r >= 1; r--) {
            final int rating = r;
            byRating.add(obj("rating", r, "count", (int) rs.stream().filter(x -> x.rating == rating).count()));
        }
        double recommend = rs.isEmpty() ? 0 : rs.stream().filter(x -> x.recommend).count() * 100.0 / rs.size();
        return obj("reviewCount", rs.size(), "averageRating", p.rating(), "recommendPercent", money(recommend),
                "reviewCountByRating", byRating);
    }

    /** Product details (ProductInfoKt.toProduct's snake_case names). */
    static JsonObject product(Call c, Store.Product p, Set<String> embed, boolean withRelated) {
        JsonArray images = new JsonArray();
        for (Store.Variant v : p.variants) {
            images.add(obj("variant_id", v.id, "type", v.index == 0 ? "main" : "variant", "url", c.url(v.image()),
                    "title", p.name + " - " + v.name(), "name", v.name()));
        }
        List<Store.Variant> orderable = p.variants.stream().filter(v -> v.stock > 0).toList();
        List<Store.Variant> unorderable = p.variants.stream().filter(v -> v.stock <= 0).toList();
        JsonObject o = obj("product_id", String.valueOf(p.id), "id", p.id, "url", p.url, "full_name", p.name,
                "h1_name_mobile", p.name, "description", p.description, "primary_image", c.url(p.image()),
                "price", p.minPrice(), "list_price", p.listPrice(), "min_sale_price", p.minPrice(), "max_sale_price", p.maxPrice(),
                "save_amount", money(p.listPrice() - p.minPrice()), "min_saving", money(p.listPrice() - p.maxPrice()),
                "save_percent", p.savePercent(), "savings_text", p.savePercent() > 0 ? "Save " + p.savePercent() + "%" : null,
                "is_save_exact", false, "show_as_low_as", p.maxPrice() > p.minPrice(),
                "is_call_to_order", 0, "is_new", p.isNew ? 1 : 0, "is_orderable", p.inStock() ? 1 : 0, "is_rebate", 0,
                "is_best", 0, "is_sale", p.onSale ? 1 : 0, "is_clearance", p.clearance ? 1 : 0,
                "is_best_rated", p.deals().contains("best_rated") ? 1 : 0, "is_second_day_air", 0, "has_free_gifts", 0,
                "gift_certificate", 0, "show_return_policy", !p.clearance, "is_made_in_usa", p.madeInUsa ? 1 : 0,
                "made_in_usa_description", p.madeInUsa ? "Made in the USA" : null,
                "review_count", p.visibleReviews().size(), "review_rating", p.rating(),
                "question_count", p.questions.size(), "answer_count", p.questions.stream().mapToInt(q -> q.answers.size()).sum(),
                "variant_count", orderable.size(), "unorderable_variant_count", unorderable.size(),
                "total_variant_count", p.variants.size(),
                "variants", arr(orderable, v -> variant(c, v)), "unorderable_variants", arr(unorderable, v -> variant(c, v)),
                "images", images, "specifications", specs(p), "top_specifications", specs(p),
                "brand", brand(c, p.brand), "deals", deals(p),
                "breadcrumbs", arr(arr(obj("title", p.category.department.name, "url", p.category.department.url, "separator", ">"),
                        obj("title", p.category.name, "url", p.category.url, "separator", ">"))),
                "special_message", new JsonArray(), "videos", new JsonArray(), "youtubes", new JsonArray(), "documents", new JsonArray(),
                "unorderable_reason", p.inStock() ? null : obj("title", "Out of stock", "description", "Every option of this item is sold out."),
                "ribbon_flags", p.deals().isEmpty() ? new JsonArray()
                        : arr(obj("price_flag", p.clearance ? "Clearance" : p.onSale ? "Sale" : "New", "priority", p.clearance ? "high" : "low")));
        if (embed.contains("reviewsStatistics")) o.add("reviewsStatistics", reviewStatistics(p));
        List<Store.Review> rs = p.visibleReviews();
        if (embed.contains("mostHelpfulPositiveReview")) {
            rs.stream().filter(r -> r.rating >= 4).max((a, b) -> Integer.compare(a.yes(), b.yes()))
                    .ifPresent(r -> o.add("mostHelpfulPositiveReview", review(c, r, null, Set.of("author"))));
        }
        if (embed.contains("mostHelpfulNegativeReview")) {
            rs.stream().filter(r -> r.rating <= 3).max((a, b) -> Integer.compare(a.yes(), b.yes()))
                    .ifPresent(r -> o.add("mostHelpfulNegativeReview", review(c, r, null, Set.of("author"))));
        }
        if (embed.contains("questionsFeed")) o.add("questionsFeed", arr(p.questions, q -> question(c, q, null)));
        if (withRelated) {
            List<Store.Product> related = c.store.products.values().stream()
                    .filter(x -> x.category == p.category && x != p).limit(4).toList();
            o.add("items", arr(related, x -> product(c, x, Set.of(), false)));
        }
        return o;
    }

    // ---- reviews and questions ----------------------------------------------------------------

    static JsonObject reviewAuthor(Store.Review r) {
        String id = r.customer != null ? r.customer.uuid : Store.slug(r.authorName);
        JsonArray links = r.customer == null ? new JsonArray()
                : arr(obj("href", "authors/" + r.customer.authorSlug, "rel", "reviews"));
        return obj("id", id, "displayName", r.customer != null ? r.customer.displayName() : r.authorName,
                "country", "US", "state", r.authorState, "about", r.customer == null ? null : r.customer.about, "links", links);
    }

    /** A review resource; voter is the key whose own feedback is shown (customer uuid or api key). */
    static JsonObject review(Call c, Store.Review r, String voter, Set<String> embed) {
        JsonObject o = obj("review_uuid", r.uuid, "review_id", r.uuid, "id", r.uuid, "title", r.title, "text", r.text,
                "recommend", r.recommend, "rating", r.rating, "addedAt", r.addedAt, "helpfulYes", r.yes(),
                "helpfulNo", r.no(), "helpfulTotal", r.yes() + r.no(), "status", r.status, "expert_review", false,
                "links", arr(obj("href", "reviews/" + r.uuid, "rel", "self")));
        if (embed.isEmpty() || embed.contains("author")) o.add("author", reviewAuthor(r));
        if (embed.isEmpty() || embed.contains("pros")) o.add("pros", Json.of(r.pros));
        if (embed.isEmpty() || embed.contains("cons")) o.add("cons", Json.of(r.cons));
        if (embed.isEmpty() || embed.contains("bestUsedFor")) o.add("bestUsedFor", Json.of(r.bestUsedFor));
        if (embed.contains("product")) o.add("product", product(c, r.product, Set.of(), false));
        if (voter != null && r.votes.containsKey(voter)) o.add("myFeedbackReport", obj("helpful", r.votes.get(voter)));
        return o;
    }

    static JsonObject qnaAuthor(Store.QnaAuthor a) {
        return obj("author_uuid", a.uuid, "display_name", a.name, "country", a.country, "state", a.state,
                "expert", a.expert, "manufacturer", false,
                "public_url", a.customer == null ? "" : "authors/" + a.customer.authorSlug);
    }

    static JsonObject answer(Store.Answer a, String voter) {
        JsonObject o = obj("question_answer_uuid", a.uuid, "text_html", a.text, "helpful_yes", a.yes(), "helpful_no", a.no(),
                "is_featured_answer", a.featured, "added_at", a.addedAt, "author", qnaAuthor(a.author));
        if (voter != null && a.votes.containsKey(voter)) o.add("voted", obj("helpful", a.votes.get(voter) ? 1 : -1));
        return o;
    }

    static JsonObject question(Call c, Store.Question q, String voter) {
        Store.Answer best = q.answers.stream().filter(a -> a.featured).findFirst()
                .orElse(q.answers.stream().max((a, b) -> Integer.compare(a.yes(), b.yes())).orElse(null));
        return obj("question_uuid", q.uuid, "text", q.text, "added_at", q.addedAt, "author", qnaAuthor(q.author),
                "answers_count", q.answers.size(), "best_answer", best == null ? null : answer(best, voter),
                "product_id", String.valueOf(q.product.id), "product_url", q.product.url);
    }

    // ---- people -------------------------------------------------------------------------------

    /** An address in the cart/customer shape (AddressKt and the order parsers read it). */
    static JsonObject address(Call c, Store.Address a) {
        if (a == null) return null;
        return obj("customer_address_uuid", a.uuid, "id", a.uuid, "title", a.title, "primary", a.primary,
                "country_id", a.countryId, "country", c.store.countryName(a.countryId),
                "firstname", nz(a.first), "lastname", nz(a.last), "company", blankNA(a.company),
                "address_one", nz(a.line1), "address_two", blankNA(a.line2), "city", nz(a.city), "state", a.state,
                "postcode", nz(a.zip), "phone", nz(a.phone), "phone_ext", a.phoneExt);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String blankNA(String s) {
        return s == null || s.isEmpty() ? "N/A" : s;
    }

    static JsonObject card(Call c, Store.Card card) {
        if (card == null) return null;
        JsonObject o = obj("customer_credit_card_uuid", card.uuid, "id", card.uuid, "title", card.title,
                "primary", card.primary, "issuer", card.issuer, "lastNumbers", card.last4,
                "expirationMonth", card.expMonth, "expirationYear", card.expYear, "payment_type", "CreditCard");
        if (card.billing != null) o.add("address", address(c, card.billing));
        return o;
    }

    static JsonObject customer(Store.Customer k) {
        return obj("customerUuid", k.uuid, "email", k.email, "newEmail", k.newEmail, "firstName", k.first,
                "lastName", k.last, "fullName", k.fullName(), "birthday", k.birthday, "timezone", k.timezone,
                "hasSecurityAnswer", k.securityAnswer != null, "securityQuestion", k.securityQuestion,
                "storeCredits", k.storeCredit, "promotionCredits", k.promoCredit,
                "totalCredits", money(k.storeCredit + k.promoCredit), "status", k.emailStatus,
                "provider", k.facebookToken == null ? null : "facebook", "provider_id", k.facebookToken == null ? null : k.uuid,
                "twoFactorEnabled", k.twoFactor);
    }

    static JsonObject giftCertificate(Store.GiftCertificate g, double applied) {
        return obj("giftCertificateAccountUuid", g.uuid, "id", g.uuid, "code", g.code,
                "remaining_balance", String.format(java.util.Locale.US, "%.2f", money(g.balance - applied)),
                "balance", g.balance, "applied", applied, "last_used", g.lastUsed == null ? "" : g.lastUsed);
    }

    // ---- carts --------------------------------------------------------------------------------

    static JsonObject totals(Store.Totals t, String couponTitle) {
        JsonObject o = new JsonObject();
        int n = 0;
        o.add(String.valueOf(++n), obj("type", "subtotal", "title", "Subtotal", "value", t.subtotal));
        o.add(String.valueOf(++n), obj("type", "coupon", "title", couponTitle == null ? "Coupon" : "Coupon (" + couponTitle + ")", "value", neg(t.discount)));
        o.add(String.valueOf(++n), obj("type", "shipping", "title", "Shipping", "value", t.shipping));
        o.add(String.valueOf(++n), obj("type", "tax", "title", "Sales Tax", "value", t.tax));
        o.add(String.valueOf(++n), obj("type", "credits", "title", "Gift Certificates", "value", neg(t.giftCertificates)));
        o.add(String.valueOf(++n), obj("type", "store_credits", "title", "Store Credits", "value", neg(t.storeCredit)));
        o.add(String.valueOf(++n), obj("type", "promotion_credits", "title", "Promo Credits", "value", neg(t.promoCredit)));
        o.add(String.valueOf(++n), obj("type", "grandtotal", "title", "Grand Total", "value", t.grand));
        return o;
    }

    private static double neg(double v) {
        return v == 0 ? 0.0 : -v;
    }

    static JsonArray shippingMethods(Call c, Store.Cart cart) {
        JsonArray a = new JsonArray();
        String selected = cart.shippingMethod;
        for (Store.ShippingMethod m : c.store.shippingMethods) {
            cart.shippingMethod = m.name;
            double price = c.store.totals(cart).shipping;
            a.add(obj("name", m.name, "title", m.name, "price", String.format(java.util.Locale.US, "%.2f", price),
                    "estimates", m.estimates));
        }
        cart.shippingMethod = selected;
        return a;
    }

    /** The cart and checkout answer (ShoppingCartJsonMapper / toShoppingCart). */
    static JsonObject cart(Call c, Store.Cart cart) {
        Store.Totals t = c.store.totals(cart);
        Store.Customer k = cart.customer;
        Store.ShippingMethod method = c.store.shippingMethod(cart.shippingMethod);
        if (method == null) method = c.store.shippingMethods.get(0);
        JsonObject payment = null;
        Store.Address billing = cart.billing != null ? cart.billing : cart.card != null ? cart.card.billing : null;
        if (cart.card != null || billing != null) {
            payment = billing == null ? new JsonObject() : address(c, billing);
            if (cart.card != null) payment.add("selected_credit_card_info", card(c, cart.card));
        }
        JsonObject order = obj("email", cart.email, "items", arr(cart.items, l -> line(c, l)),
                "totals", totals(t, cart.coupon == null ? null : cart.coupon.code),
                "total_discount", obj("value", t.discount, "percent", t.subtotal > 0 ? (int) Math.round(t.discount * 100 / t.subtotal) : 0),
                "is_free_shipping", !cart.items.isEmpty() && t.shipping == 0,
                "shipping", address(c, cart.shipping), "payment", payment, "shipping_method", method.name,
                "shipping_estimate", method.estimates,
                "payment_method", cart.paymentMethod != null ? cart.paymentMethod : t.grand == 0 && !cart.items.isEmpty() ? "giftcertificate" : "btcreditcard",
                "tax_relief", obj("is_available", k != null, "is_applied", cart.taxRelief, "amount", t.tax),
                "is_electronic_order", false, "is_freight_delivery", false, "is_exceeded_weight", false,
                "is_able_to_itar_certify", false, "is_ammo_documentation_required", false,
                "is_ammo_documentation_submitted", cart.documentsSubmitted, "total", t.grand, "items_count", cart.count());
        double deficit = method.freeOver == null ? 0 : Math.max(0, money(method.freeOver - (t.subtotal - t.discount)));
        JsonArray gcs = new JsonArray();
        cart.giftCertificates.forEach(g -> gcs.add(giftCertificate(g, t.perCertificate.getOrDefault(g, 0.0))));
        List<JsonObject> conflicts = new ArrayList<>();
        for (String m : cart.conflicts) conflicts.add(obj("type", "stock", "message", m));
        for (Store.Line l : cart.items) {
            if (l.variant.stock < l.qty) {
                conflicts.add(obj("type", "stock", "message", l.variant.product.name + " (" + l.variant.name() + "): only "
                        + Math.max(0, l.variant.stock) + " available"));
            }
        }
        List<Store.Product> upsell = c.store.products.values().stream()
                .filter(p -> cart.items.stream().anyMatch(l -> l.variant.product.category == p.category)
                        && cart.items.stream().noneMatch(l -> l.variant.product == p))
                .limit(4).toList();
        JsonArray upsellJson = arr(upsell, p -> gridProduct(c, p));
        return obj("order", order,
                "cashback", obj("variants", new JsonObject(), "variants_bundle", new JsonObject(), "total", 0.0),
                "coupon", cart.coupon == null ? null : obj("code", cart.coupon.code, "mobInfo", cart.coupon.title,
                        "info", cart.coupon.description, "title", cart.coupon.title),
                "available_payment_methods", obj("paypalexpress", obj("isAllowed", !cart.items.isEmpty()),
                        "btpaypal", obj("isAllowed", !cart.items.isEmpty()), "btcreditcard", obj("isAllowed", true),
                        "giftcertificate", obj("isAllowed", t.grand == 0 && !cart.items.isEmpty())),
                "shipping_methods", shippingMethods(c, cart),
                "credits", obj("storeCreditRemaining", k == null ? 0.0 : money(k.storeCredit - t.storeCredit),
                        "storeCreditAppliedToOrder", t.storeCredit,
                        "promoCreditRemaining", k == null ? 0.0 : money(k.promoCredit - t.promoCredit),
                        "promoCreditAppliedToOrder", t.promoCredit),
                "gift_certificates", gcs, "conflicts", Json.of(conflicts),
                "preferred_data", k == null ? null : obj(
                        "shipping", address(c, k.addresses.stream().filter(a -> a.primary).findFirst().orElse(k.addresses.isEmpty() ? null : k.addresses.get(0))),
                        "payment", card(c, k.cards.stream().filter(x -> x.primary).findFirst().orElse(k.cards.isEmpty() ? null : k.cards.get(0)))),
                "exclusions_message", "Gift certificates and clearance items are excluded from coupons.",
                "customer_support_message", "Questions? Use Contact Us in the app.",
                "items_with_coupon_message", new JsonObject(), "added", arr(cart.added, l -> line(c, l)),
                "upsellCarousel", upsellJson, "upsellItems", upsellJson, "free_shipping_deficit", deficit,
                "reserved", true, "items_count", cart.count());
    }

    // ---- orders -------------------------------------------------------------------------------

    static String lineStatus(Store.Order o, Store.OrderLine l) {
        if (l.cancelled >= l.qty) return "Cancelled";
        if (l.returned > 0) return "Returned";
        return switch (o.status) {
            case "delivered" -> "Delivered";
            case "shipped" -> "Shipped";
            case "cancelled" -> "Cancelled";
            default -> "Processing";
        };
    }

    static String statusText(Store.Order o) {
        return switch (o.status) {
            case "delivered" -> "Delivered";
            case "shipped" -> "Shipped";
            case "cancelled" -> "Cancelled";
            default -> "Processing";
        };
    }

    /** The older order shape (OrderJsonMapper, toOldOrder and toRmaOrder read it). */
    static JsonObject order(Call c, Store.Order o) {
        String date = o.date.format(Store.DATE);
        JsonArray items = new JsonArray();
        for (Store.OrderLine l : o.lines) {
            JsonObject v = variant(c, l.variant);
            int returnable = o.status.equals("delivered") && !l.variant.product.clearance ? l.qty - l.cancelled - l.returned : 0;
            v.addProperty("order_product_uuid", l.uuid);
            v.addProperty("hash", l.hash);
            v.addProperty("quantity", l.qty - l.cancelled);
            v.addProperty("shipped_quantity", o.status.equals("processing") ? 0 : l.qty - l.cancelled);
            v.addProperty("price", l.price);
            v.addProperty("name", l.variant.product.name + " - " + l.variant.name());
            v.addProperty("shipping_status", lineStatus(o, l));
            v.addProperty("is_final_sale", l.variant.product.clearance);
            v.addProperty("is_cancellable", o.status.equals("processing") && l.cancelled < l.qty);
            v.addProperty("returnable_quantity", returnable);
            if (returnable == 0) v.addProperty("reason_unreturnable", o.status.equals("delivered") ? "Final sale or already returned" : "Not delivered yet");
            if (!o.rmas.isEmpty()) v.addProperty("rma_request_id", o.rmas.get(o.rmas.size() - 1).id);
            items.add(v);
        }
        JsonObject payment = address(c, o.billing);
        payment.addProperty("credit_card_type", o.cardIssuer);
        payment.addProperty("last_numbers", o.cardLast4);
        if (o.cardLast4 != null) {
            payment.add("selected_credit_card_info", obj("issuer", o.cardIssuer, "lastNumbers", o.cardLast4, "title", o.cardIssuer));
        }
        JsonArray trackings = new JsonArray();
        if (o.trackingNumber != null) {
            trackings.add(obj("order_tracking_uuid", o.uuid + "-t1", "auto_number", 1, "carrier", o.carrier,
                    "shipping_method", o.shippingMethod, "tracking_id", o.trackingNumber, "date_added", date,
                    "tracking_url", c.url("tracking/" + o.trackingNumber)));
        }
        JsonArray reasons = new JsonArray();
        for (var r : c.store.seed.getAsJsonArray("return_reasons")) {
            JsonObject ro = r.getAsJsonObject().deepCopy();
            if (!ro.has("hide")) ro.addProperty("hide", false);
            if (!ro.has("forbidden")) ro.addProperty("forbidden", false);
            reasons.add(ro);
        }
        return obj("order_uuid", o.uuid, "id", o.uuid, "se_order_number", o.number, "se_original_order_number", o.number.replaceAll("\\D", ""),
                "order_status", o.status, "order_status_text", statusText(o), "email", o.email,
                "shipping_method", o.shippingMethod, "shipping_estimate", c.store.shippingMethod(o.shippingMethod).estimates,
                "payment_method", o.paymentMethod, "total", String.valueOf(o.totals.grand),
                "comment", o.comment, "date_added", date, "date_added_tz", date, "is_free_shipping", o.totals.shipping == 0,
                "shipping", address(c, o.shipping), "payment", payment,
                "total_discount", obj("value", o.totals.discount, "percent", 0), "items", items,
                "totals", totals(o.totals, o.couponCode), "trackings", trackings,
                "order_status_details", obj("title", statusText(o), "description", "Order " + o.number + " is " + statusText(o).toLowerCase(), "style", o.status),
                "cashback", 0.0, "is_cancellable", o.cancellable(), "coupon", o.couponCode == null ? null : obj("code", o.couponCode),
                "return_reasons", reasons);
    }

    /** The order shape with packages and tracking (Order.2.kt reads it strictly). */
    static JsonObject trackedOrder(Call c, Store.Order o) {
        String date = o.date.format(Store.DATE);
        JsonObject shipping = address(c, o.shipping);
        shipping.addProperty("shipping_method", o.shippingMethod);
        JsonObject payment = address(c, o.billing);
        payment.addProperty("credit_card_type", o.cardIssuer);
        payment.addProperty("last_numbers", o.cardLast4);
        Map<String, List<Store.OrderLine>> byStatus = new LinkedHashMap<>();
        for (Store.OrderLine l : o.lines) byStatus.computeIfAbsent(lineStatus(o, l), k -> new ArrayList<>()).add(l);
        JsonObject parent = obj("order", obj("uuid", o.uuid, "number_formatted", o.number, "se_order_number", o.number,
                        "date_added", obj("raw", date), "email", o.email, "shipping", shipping, "payment", payment),
                "has_cancelable_items", o.cancellable(), "totals", Json.of(totals(o.totals, o.couponCode).asMap().values()),
                "dispatched_packages", byStatus.containsKey("Shipped") ? arr(orderPackage(c, o, "Shipped", byStatus.get("Shipped"))) : new JsonArray(),
                "delivered_packages", byStatus.containsKey("Delivered") ? arr(orderPackage(c, o, "Delivered", byStatus.get("Delivered"))) : new JsonArray());
        if (byStatus.containsKey("Processing")) parent.add("processing_items", orderPackage(c, o, "Processing", byStatus.get("Processing")));
        if (byStatus.containsKey("Cancelled")) parent.add("cancelled_items", orderPackage(c, o, "Cancelled", byStatus.get("Cancelled")));
        if (byStatus.containsKey("Returned")) parent.add("returned_items", orderPackage(c, o, "Returned", byStatus.get("Returned")));
        return obj("parent", parent, "children", new JsonArray(), "order_status_style", o.status,
                "is_cancelable", o.cancellable(), "has_cancelable_items", o.cancellable());
    }

    static JsonObject orderPackage(Call c, Store.Order o, String status, List<Store.OrderLine> lines) {
        JsonArray items = new JsonArray();
        for (Store.OrderLine l : lines) {
            items.add(obj("uuid", l.uuid, "name", l.variant.product.name + " - " + l.variant.name(),
                    "product_url_id", l.variant.product.url, "image", c.url(l.variant.image()),
                    "quantity", status.equals("Cancelled") ? l.cancelled : l.qty - l.cancelled,
                    "is_bundle_item_parent", false, "is_bundle_item", false, "is_last_bundle_item", false,
                    "is_final_sale", l.variant.product.clearance, "status", status, "price", l.price, "sku", l.variant.sku,
                    "is_cancelable", status.equals("Processing")));
        }
        String date = o.date.format(Store.DATE);
        JsonArray trackings = new JsonArray();
        if (o.trackingNumber != null && (status.equals("Shipped") || status.equals("Delivered"))) {
            boolean delivered = status.equals("Delivered");
            trackings.add(obj("carrier", o.carrier, "tracking_number", o.trackingNumber,
                    "tracking_url", c.url("tracking/" + o.trackingNumber),
                    "delivery_progress", obj("step_text", status, "notice", delivered ? "Delivered" : "On the way",
                            "step_number", delivered ? 4 : 2, "total_steps", 4),
                    "tracking_events", arr(obj("status", "Picked up", "address", "Warehouse", "date", obj("raw", date))),
                    "display_progress_bar", true, "display_status", true, "title_prefix", "Package 1"));
        }
        return obj("title", status, "status_tooltip_text", status + " items", "items", items,
                "delivery_dates", status.equals("Delivered") ? arr(obj("raw", o.date.plusDays(4).format(Store.DATE))) : new JsonArray(),
                "expected_dates", status.equals("Shipped") || status.equals("Processing") ? arr(obj("raw", o.date.plusDays(6).format(Store.DATE))) : new JsonArray(),
                "trackings", trackings);
    }
}

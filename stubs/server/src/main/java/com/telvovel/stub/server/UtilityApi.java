// Part of the stand-in for the store's backend, which can't be had here: utility endpoints.
package com.telvovel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.telvovel.stub.server.Json.arr;
import static com.telvovel.stub.server.Json.obj;

/**
 * Routing of site URLs to the app's page types, info pages, ZIP code and address checks, the
 * app-version check, crash reports, contact and bug-report forms, the help center, push and
 * e-mail communication preferences, and the site's own pages (placeholder images, "/x.html"
 * deals pages, the PayPal approval page, tracking pages).
 */
final class UtilityApi {

    /** Site paths whose page type is fixed. */
    private static final Map<String, String> FIXED = Map.ofEntries(
            Map.entry("", "homepage"), Map.entry("index", "homepage"), Map.entry("home", "home"),
            Map.entry("account", "account_index"), Map.entry("account/wishlist", "account_wishlist"),
            Map.entry("account/orders", "account_order_history"), Map.entry("account/order-history", "account_order_history"),
            Map.entry("account/reviews", "account_reviews"), Map.entry("account/credits", "account_credits"),
            Map.entry("account/promo-credits", "account_promo_credits"), Map.entry("account/about-me", "account_about_me"),
            Map.entry("account/address-book", "account_address_book"), Map.entry("account/referral", "account_referral"),
            Map.entry("account/communication-preferences", "account_communication_preferences"),
            Map.entry("account/notifications", "account_notifications"), Map.entry("account/promotional-emails", "account_promotional_emails"),
            Map.entry("login", "sign_in"), Map.entry("sign-in", "sign_in"), Map.entry("register", "register_step1"),
            Map.entry("deals", "main_deals_page"), Map.entry("promotions", "all_promotions"), Map.entry("coupons", "main_coupon_page"),
            Map.entry("brands", "all_brands"), Map.entry("categories", "all_categories"), Map.entry("departments", "store_sections"),
            Map.entry("recently-viewed", "recently_viewed"), Map.entry("help-center", "help_center_main"),
            Map.entry("order-status", "order_status_invoice_tracking"), Map.entry("invitation", "invitation"),
            Map.entry("feedback", "feedback_without_trailing_slash"),
            Map.entry("reset-password", "reset_password"), Map.entry("rma", "rma_step_1"));

    UtilityApi(Router r) {
        r.get("/api/{v}/routing/detect", this::routing);
        r.get("/api/{v}/pages/{slug}", this::infoPage);
        r.get("/api/{v}/checkout/zipcode", c -> {
            c.session();
            String zip = c.param("zipcode", "").trim();
            String state = zip.matches("\\d{5}(-\\d{4})?") ? c.store.stateForZip(zip) : null;
            return obj("found", state != null, "state", state, "zipcode", zip);
        });
        r.get("/api/{v}/validate/address", this::validateAddress);
        r.get("/api/{v}/app/versions", this::appVersion);
        r.post("/api/{v}/crash-reports", c -> {
            JsonObject crash = c.body();
            if (Json.str(crash, "exceptionClass") == null && Json.str(crash, "message") == null) {
                throw ApiError.badRequest("A crash report needs an exceptionClass or a message");
            }
            System.out.println("[stand-in crash report] " + Json.str(crash, "exceptionClass") + ": " + Json.str(crash, "message"));
            c.status = 201;
            return obj("status", "ok", "id", Store.key().substring(0, 8));
        });

        r.get("/api/{v}/forms/{who}/contact_us/topics", c -> obj("topics", c.store.seed.getAsJsonObject("contact_topics")));
        r.post("/api/{v}/forms/{who}/contact_us", this::contact);
        r.post("/api/{v}/forms/{who}/bug_report", this::bugReport);

        r.get("/api/{v}/help-center/topics", c -> obj("mainTopics", arr(helpTopics(c), t -> obj("title", Json.str(t, "title"),
                "subTopics", arr(Json.array(t, "pages").asList(), p -> obj("title", Json.str(p, "title"), "url", Json.str(p, "url")))))));
        r.get("/api/{v}/help-center/common-questions", c -> obj("common_questions", arr(helpPages(c).stream()
                .filter(p -> Json.bool(p, "common", false)).toList(), p -> obj("title", Json.str(p, "title"), "url", Json.str(p, "url")))));
        r.get("/api/{v}/help-center/search", this::helpSearch);
        r.get("/api/{v}/help-center/page", c -> helpPage(c, c.param("url")));

        r.post("/api/{v}/communication/subscription-mobile-push", this::pushSubscribe);
        r.patch("/api/{v}/communication/subscription-mobile-push/{token}", this::pushUpdate);
        r.get("/api/{v}/communication/subscription-mobile-push/{token}", c -> {
            Boolean on = c.store.pushTokens.get(c.var("token"));
            if (on == null) throw ApiError.notFound("This device is not registered for push messages");
            return obj("data", obj("effectiveStatus", on ? "subscribed" : "unsubscribed", "token", c.var("token")));
        });
        r.post("/api/{v}/communication/link-mobile-push-media-with-customer", c -> {
            Store.Customer k = c.customer();
            String token = c.param("token");
            if (token == null || !c.store.pushTokens.containsKey(token)) throw ApiError.notFound("This device is not registered for push messages");
            c.store.pushOwners.put(token, k);
            return obj("status", "ok");
        });
        r.get("/api/{v}/customers/me/communication/preferences", c -> preferences(c, c.customer(), null));
        r.get("/api/{v}/customers/me/communication/preferences/{section}", c -> preferences(c, c.customer(), c.var("section")));
        r.get("/api/{v}/guests/{sid}/{hash}/communication/preferences", c -> preferences(c, bySubscription(c, c.var("sid"), c.var("hash")), null));
        r.get("/api/{v}/guests/{sid}/{hash}/communication/preferences/{section}",
                c -> preferences(c, bySubscription(c, c.var("sid"), c.var("hash")), c.var("section")));
        r.patch("/api/{v}/communication/subscription/widget", this::updateWidget);
        r.post("/api/{v}/customer/newsletter-subscription", this::newsletter);
        r.get("/api/{v}/customer/me/newsletter-status", c -> obj("subscribed", c.customer().newsletter));
        r.get("/api/{v}/communication/subscription/tag-group/deal_alerts/status", c -> {
            Store.Customer k = c.customer();
            return obj("data", obj("status", k.preferences.getOrDefault("deals", false) ? "subscribed" : "unsubscribed",
                    "is_verified", k.emailStatus == 2));
        });
        r.patch("/api/{v}/communication/subscription/tag-group/deal_alerts", c -> {
            Store.Customer k = c.customer();
            k.preferences.put("deals", true);
            return obj("data", obj("status", "subscribed", "is_verified", k.emailStatus == 2));
        });

        r.get("/{path*}", this::site);
    }

    // ---- routing ------------------------------------------------------------------------------

    /** Maps a site URL (absolute or a path) to {type, identifier, uuid, extraUrl}; 404 when nothing is there. */
    private Object routing(Call c) {
        String url = c.param("url");
        if (url == null) throw ApiError.badRequest("url is required");
        String path = url.replaceFirst("^[a-zA-Z]+://[^/]+", "");
        String query = "";
        int q = path.indexOf('?');
        if (q >= 0) {
            query = path.substring(q + 1);
            path = path.substring(0, q);
        }
        path = path.replaceAll("^/+|/+$", "").replaceAll("\\.html$", "").toLowerCase(Locale.ROOT);
        String[] route = route(c, path, query);
        JsonObject data = obj("type", route[0], "identifier", route[1], "uuid", route[2], "extraUrl", route[3], "url", url);
        return c.path.startsWith("/api/0.2/") ? data : obj("data", data);
    }

    private static String[] route(Call c, String path, String query) {
        Store s = c.store;
        if (FIXED.containsKey(path)) return new String[]{FIXED.get(path), path, null, null};
        if (path.equals("cart") || path.equals("checkout/cart")) {
            Store.Session session = c.sessionOrNull();
            boolean empty = session == null || s.cartOf(session).items.isEmpty();
            return new String[]{empty ? "cart_empty" : "cart", "cart", null, null};
        }
        String[] parts = path.split("/");
        if (parts[0].equals("search")) {
            String term = parts.length > 1 ? parts[1].replace('+', ' ') : query.replaceFirst("^.*?q=([^&]*).*$", "$1").replace('+', ' ');
            boolean none = CatalogApi.matching(s, term).isEmpty();
            return new String[]{none ? "_search_empty" : "_search", term, null, null};
        }
        if (parts[0].equals("help-center") && parts.length > 1) return new String[]{"help_center_page", path, null, "help/" + parts[1]};
        if (parts[0].equals("help")) return new String[]{"help_center_page", path, null, path};
        if (parts[0].equals("info") && parts.length > 1) return new String[]{"info", parts[1], null, parts[1]};
        if (s.seed.getAsJsonObject("info_pages").has(path)) return new String[]{"info", path, null, path};
        if (parts[0].equals("reviews") && parts.length > 1 && s.reviews.containsKey(parts[1])) return new String[]{"single_review_uuid", parts[1], parts[1], s.reviews.get(parts[1]).product.url};
        if (parts[0].equals("product-reviews") && parts.length > 1 && s.product(parts[1]) != null) {
            return new String[]{"review_list", String.valueOf(s.product(parts[1]).id), null, s.product(parts[1]).url};
        }
        if (parts[0].equals("write-review") && parts.length > 1 && s.product(parts[1]) != null) {
            return new String[]{"review_write", String.valueOf(s.product(parts[1]).id), null, null};
        }
        if (parts[0].equals("questions") && parts.length > 1 && parts[1].startsWith("questions-")) {
            Store.Product p = s.product(parts[1].substring("questions-".length()));
            if (p != null && parts.length == 2) return new String[]{"questions_list", String.valueOf(p.id), null, p.url};
            if (p != null && s.questions.containsKey(parts[2])) return new String[]{"question_answers_list_uuid", String.valueOf(p.id), parts[2], null};
        }
        if (parts[0].equals("wishlist") && parts.length > 1) return new String[]{"wishlist_shared", parts[1], null, null};
        if (parts[0].equals("email") && parts.length > 1) return new String[]{parts[1].equals("confirm") ? "email_confirm" : "email_manage", path, null, query};
        Store.Product p = s.product(path);
        if (p != null) return new String[]{"product", String.valueOf(p.id), null, p.url};
        try {
            CatalogApi.Listing l = CatalogApi.resolve(c, "catalog", path);
            String type = switch (l.type()) {
                case "promotion" -> "single_promotion";
                case "collection", "all" -> "info_product_list";
                default -> l.type();
            };
            return new String[]{type, l.url(), null, null};
        } catch (ApiError e) {
            throw ApiError.notFound("Nothing is found at " + path);
        }
    }

    // ---- pages, addresses, versions -----------------------------------------------------------

    private Object infoPage(Call c) {
        String slug = c.var("slug").replaceAll("\\.json$", "");
        JsonObject page = Json.object(c.store.seed.getAsJsonObject("info_pages"), slug);
        if (page.size() == 0) throw ApiError.notFound("No page " + slug);
        return obj("h1_name", Json.str(page, "title"), "h1_name_mobile", Json.str(page, "title"), "description", Json.str(page, "html"),
                "url", slug);
    }

    /** Normalises an address (state from the ZIP code, upper-case state); 400 when the ZIP and state disagree. */
    private Object validateAddress(Call c) {
        String zip = c.param("zip", "").trim(), state = c.param("state", "").trim().toUpperCase(Locale.ROOT);
        if (!zip.matches("\\d{5}(-\\d{4})?")) throw ApiError.badRequest("The ZIP code " + zip + " is not valid");
        String zipState = c.store.stateForZip(zip);
        if (!state.isEmpty() && zipState != null && !zipState.equals(state)) {
            throw ApiError.badRequest("The ZIP code " + zip + " is not in " + state);
        }
        String line1 = c.param("addressOne", c.param("street1", ""));
        if (line1.isBlank()) throw ApiError.badRequest("The street address is required");
        return obj("address_one", line1.trim(), "address_two", c.param("addressTwo", c.param("street2", "")).trim(),
                "city", c.param("city", "").trim(), "state", state.isEmpty() ? zipState : state, "postcode", zip,
                "country_id", 223, "country", "United States", "valid", true);
    }

    /** The app sends its version name ("2.4.9") as versionCode; the seed's limits are written the same way. */
    private Object appVersion(Call c) {
        String version = c.param("versionCode", "");
        JsonObject limits = c.store.seed.getAsJsonObject("app_versions");
        JsonArray resources = new JsonArray();
        if (older(version, Json.str(limits, "prohibited_below"))) resources.add(obj("type", "prohibited", "message", "This version no longer works; please update."));
        else if (older(version, Json.str(limits, "deprecated_below"))) resources.add(obj("type", "deprecated", "message", "A newer version is available."));
        return obj("resources", resources, "packageId", c.param("packageId"));
    }

    /** Whether a dotted version comes before the limit, number by number ("2.4.9" before "2.5.0"); none is never older. */
    private static boolean older(String version, String limit) {
        if (version.isEmpty() || limit == null) return false;
        String[] v = version.split("\\."), l = limit.split("\\.");
        for (int i = 0; i < Math.max(v.length, l.length); i++) {
            int a = i < v.length ? Integer.parseInt(v[i]) : 0, b = i < l.length ? Integer.parseInt(l[i]) : 0;
            if (a != b) return a < b;
        }
        return false;
    }

    // ---- forms --------------------------------------------------------------------------------

    private static Store.Customer formCustomer(Call c) {
        if (c.var("who").equals("me")) return c.customer();
        c.session();
        return null;
    }

    private Object contact(Call c) {
        Store.Customer k = formCustomer(c);
        Map<String, String> f = c.indexed("op_contact_form");
        String email = k != null ? k.email : f.get("email");
        if (email == null || !email.contains("@")) throw ApiError.badRequest("Please enter your e-mail address");
        String topic = f.get("topic");
        if (topic == null || !c.store.seed.getAsJsonObject("contact_topics").has(topic)) throw ApiError.badRequest("Please choose a topic");
        String question = f.get("question");
        if (question == null || question.isBlank()) throw ApiError.badRequest("Please write your question");
        String ticket = "T-" + Store.key().substring(0, 6).toUpperCase(Locale.ROOT);
        c.store.mail(email, "We received your question (" + ticket + ")", topic);
        return obj("status", "ok", "ticket", ticket, "message", "Thank you. We answer within one business day.");
    }

    private Object bugReport(Call c) {
        Store.Customer k = formCustomer(c);
        Map<String, String> f = c.indexed("op_bug_report_form");
        if (f.isEmpty()) f = c.indexed("dvor_bug_report_form");
        String problem = f.get("problem");
        if (problem == null || problem.isBlank()) throw ApiError.badRequest("Please describe the problem");
        String email = k != null ? k.email : f.get("email");
        if (email == null || !email.contains("@")) throw ApiError.badRequest("Please enter your e-mail address");
        boolean attached = c.file("op_bug_report_form[attachment]") != null || c.file("dvor_bug_report_form[attachment]") != null;
        System.out.println("[stand-in bug report] from " + email + " (" + f.getOrDefault("topic", "none") + "): " + problem
                + (attached ? " [attachment]" : ""));
        return obj("status", "ok", "attachment", attached, "message", "Thank you for the report.");
    }

    // ---- help center --------------------------------------------------------------------------

    private static List<JsonElement> helpTopics(Call c) {
        return c.store.seed.getAsJsonArray("help_center").asList();
    }

    private static List<JsonElement> helpPages(Call c) {
        return helpTopics(c).stream().flatMap(t -> Json.array(t, "pages").asList().stream()).toList();
    }

    private Object helpSearch(Call c) {
        List<String> words = CatalogApi.tokens(c.param("query", c.param("q", "")));
        if (words.isEmpty()) throw ApiError.badRequest("query is required");
        List<JsonElement> found = helpPages(c).stream().filter(p -> {
            String text = (Json.str(p, "title") + " " + Json.str(p, "content")).toLowerCase(Locale.ROOT);
            return words.stream().allMatch(text::contains);
        }).toList();
        return obj("results", arr(found, p -> obj("title", Json.str(p, "title"), "url", Json.str(p, "url"))), "query", c.param("query"));
    }

    private static Object helpPage(Call c, String url) {
        String wanted = url == null ? "" : url.replaceFirst("^[a-zA-Z]+://[^/]+", "").replaceAll("^/+|\\.html$", "");
        return helpPages(c).stream().filter(p -> Json.str(p, "url").equals(wanted)).findFirst()
                .map(p -> (Object) obj("title", Json.str(p, "title"), "content", Json.str(p, "content"), "url", wanted))
                .orElseThrow(() -> ApiError.notFound("No help page " + url));
    }

    // ---- communication ------------------------------------------------------------------------

    private Object pushSubscribe(Call c) {
        Store.Session s = c.session();
        String token = c.param("token");
        if (token == null || token.isBlank()) throw ApiError.badRequest("token is required");
        c.store.pushTokens.put(token, true);
        if (s.customer != null) c.store.pushOwners.put(token, s.customer);
        c.status = 201;
        return obj("status", "ok", "data", obj("effectiveStatus", "subscribed", "token", token));
    }

    private Object pushUpdate(Call c) {
        c.session();
        String old = c.var("token");
        Boolean on = c.store.pushTokens.get(old);
        if (on == null) throw ApiError.notFound("This device is not registered for push messages");
        String token = c.param("token", old);
        if (c.param("is_subscribed") != null) on = c.flag("is_subscribed");
        if (!token.equals(old)) {
            c.store.pushTokens.remove(old);
            Store.Customer owner = c.store.pushOwners.remove(old);
            if (owner != null) c.store.pushOwners.put(token, owner);
        }
        c.store.pushTokens.put(token, on);
        return obj("status", "ok", "data", obj("effectiveStatus", on ? "subscribed" : "unsubscribed", "token", token));
    }

    private static final String[][] GROUPS = {
            {"notifications", "Notifications", "Order updates and alerts about items you follow", "order-updates", "back-in-stock"},
            {"promotional-emails", "Promotional e-mails", "Deals and new arrivals", "deals", "new-arrivals"},
            {"interests-and-discoveries", "Interests and discoveries", "Tips picked for what you like", "interests"}};

    static int subscriptionId(Store.Customer k) {
        return Math.abs(k.uuid.hashCode() % 1000000);
    }

    static String subscriptionHash(Store.Customer k) {
        return Integer.toHexString(("subscription:" + k.uuid).hashCode());
    }

    private static Store.Customer bySubscription(Call c, String sid, String hash) {
        return c.store.customers.values().stream()
                .filter(k -> String.valueOf(subscriptionId(k)).equals(sid) && subscriptionHash(k).equals(hash)).findFirst()
                .orElseThrow(() -> ApiError.notFound("The subscription link is not valid"));
    }

    /** Preference groups (0.3 shape: groups) and their channels (0.2 shape: sections) in one answer. */
    private static Object preferences(Call c, Store.Customer k, String section) {
        JsonArray groups = new JsonArray(), sections = new JsonArray();
        for (String[] g : GROUPS) {
            if (section != null && !section.equals(g[0])) continue;
            JsonArray channels = new JsonArray();
            boolean any = false;
            for (int i = 3; i < g.length; i++) {
                boolean on = k.preferences.getOrDefault(g[i], false);
                any |= on;
                String name = g[i].substring(0, 1).toUpperCase(Locale.ROOT) + g[i].substring(1).replace('-', ' ');
                channels.add(obj("name", name, "hash", g[i], "enabled", on,
                        "widgets", arr(obj("type", "toggle", "data", obj("enabled", on, "slug", g[i], "name", name)))));
            }
            groups.add(obj("slug", g[0], "name", g[1], "description", g[2], "hint", g[2], "show_hint", false, "enabled", any));
            sections.add(obj("slug", g[0], "name", g[1], "channels", channels));
        }
        if (section != null && groups.isEmpty()) throw ApiError.notFound("No preference section " + section);
        return obj("communication_preferences", obj("page", obj("title", "Communication preferences",
                        "description", "Choose what we send to " + k.email), "groups", groups, "sections", sections,
                "subscription_id", subscriptionId(k), "subscription_hash", subscriptionHash(k),
                "slug", section, "name", section == null ? null : Json.str(groups.get(0), "name")));
    }

    /** {widget, hash (the channel), data:{enabled}}; the customer comes from the key or from sid/hash. */
    private Object updateWidget(Call c) {
        Store.Session s = c.sessionOrNull();
        Store.Customer k = s != null && s.customer != null ? s.customer
                : bySubscription(c, String.valueOf(c.param("sid")), String.valueOf(c.param("hash")));
        JsonObject body = c.body();
        String channel = Json.str(body, "hash");
        if (channel == null || !k.preferences.containsKey(channel) && !channel.equals("interests")) {
            throw ApiError.notFound("No preference " + channel);
        }
        boolean on = Json.bool(Json.object(body, "data"), "enabled", !k.preferences.getOrDefault(channel, false));
        k.preferences.put(channel, on);
        return obj("status", "ok", "delivery_periodicity", obj(channel, on ? "As it happens" : "Never"));
    }

    private Object newsletter(Call c) {
        Store.Session s = c.session();
        String email = c.param("email", s.customer == null ? "" : s.customer.email).trim();
        if (!email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) throw ApiError.badRequest("Please enter a valid e-mail address");
        Store.Customer k = c.store.customerByEmail(email);
        String response;
        if (k != null) {
            response = k.newsletter ? "modify" : "added";
            k.newsletter = true;
        } else {
            response = c.store.newsletterEmails.add(email.toLowerCase(Locale.ROOT)) ? "unconfirmed" : "modify";
            c.store.mail(email, "Confirm your newsletter subscription", "Reply to confirm");
        }
        return obj("response", response, "email", email);
    }

    // ---- the site's own pages -----------------------------------------------------------------

    private static Call.Raw html(String title, String body) {
        String page = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Call.Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
    }

    /**
     * GET on any other path: placeholder PNGs under images/, search pages ("/search/{words}",
     * "/search?q="; the products found), deals and promotion pages as JSON ("/deals.html"), the
     * PayPal approval stand-in (redirects to checkout/save), tracking pages.
     */
    private Object site(Call c) {
        String path = c.var("path");
        if (path.startsWith("images/")) return new Call.Raw(200, "image/png", Png.solid(path), null);
        if (path.equals("search") || path.startsWith("search/")) {
            String words = path.equals("search") ? c.param("q", "") : path.substring(7).replace('+', ' ');
            List<String> found = CatalogApi.matching(c.store, words).stream().map(p -> "<p>" + p.name + "</p>").toList();
            return html("Search Results for \"" + words + "\"", String.join("", found));
        }
        if (path.equals("paypal/checkout")) {
            String token = c.param("token", "");
            return new Call.Raw(302, "text/plain", new byte[0], c.url("checkout/save?token=" + token));
        }
        if (path.equals("checkout/save")) return html("PayPal approved", "<p>You can return to the app.</p>");
        if (path.startsWith("tracking/")) return html("Tracking " + path.substring(9), "<p>The parcel is on its way.</p>");
        if (path.startsWith("rma/label/")) {
            return new Call.Raw(200, "application/pdf", ("%PDF-1.1\n% stand-in return label " + path + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII), null);
        }
        if (path.endsWith(".html")) {
            String page = path.substring(0, path.length() - 5);
            if (page.equals("deals") || c.store.promotions.stream().anyMatch(p -> p.url.equals(page))) {
                return CatalogApi.promotionsPage(c, page, c.param("_iv_deals"));
            }
        }
        throw ApiError.notFound("No page " + path);
    }
}

// Part of the stand-in for the store's backend, which can't be had here: the customer's account.
package com.telvovel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.telvovel.stub.server.Json.arr;
import static com.telvovel.stub.server.Json.obj;

/**
 * Profile and its changes, review author profile, address book, saved cards, gift certificates,
 * store and promo credit history, wishlist (and shared wishlists), recent searches and referral
 * invitations. Wrong current passwords answer 400, not 401: a 401 would end the app's session.
 */
final class AccountApi {

    AccountApi(Router r) {
        r.get("/api/{v}/customers/me", c -> obj("customer", View.customer(c.customer())));
        r.post("/api/{v}/customers/me", this::update);
        r.patch("/api/{v}/customers/me", this::update);
        r.delete("/api/{v}/customers/me/email", c -> {
            Store.Customer k = c.customer();
            k.newEmail = null;
            return obj("customer", View.customer(k), "message", "The e-mail change was cancelled");
        });
        r.get("/api/{v}/customers/me/verifications/new", c -> {
            Store.Customer k = c.customer();
            String token = Store.key();
            c.store.verifyTokens.put(token, k);
            String to = k.newEmail != null ? k.newEmail : k.email;
            c.store.mail(to, "Confirm your e-mail address", "token=" + token);
            return obj("message", "We sent a confirmation e-mail to " + to);
        });
        r.get("/api/{v}/customers/me/author", c -> obj("customerAuthor", author(c.customer())));
        r.post("/api/{v}/customers/me/author", this::updateAuthor);

        r.get("/api/{v}/customers/me/addresses", c -> addresses(c, c.customer()));
        r.put("/api/{v}/customers/me/address", this::addAddress);
        r.post("/api/{v}/customers/me/addresses/{id}", this::editAddress);
        r.patch("/api/{v}/customers/me/addresses/{id}", c -> {
            Store.Customer k = c.customer();
            Store.Address a = CartApi.savedAddress(k, c.var("id"));
            k.addresses.forEach(x -> x.primary = x == a);
            return addresses(c, k);
        });
        r.delete("/api/{v}/customers/me/addresses/{id}", c -> {
            Store.Customer k = c.customer();
            Store.Address a = CartApi.savedAddress(k, c.var("id"));
            k.addresses.remove(a);
            if (a.primary && !k.addresses.isEmpty()) k.addresses.get(0).primary = true;
            return addresses(c, k);
        });

        r.get("/api/{v}/customers/me/payments", c -> payments(c, c.customer()));
        r.get("/api/{v}/customers/me/payments/{id}", c -> obj("payment", View.card(c, card(c.customer(), c.var("id")))));
        r.put("/api/{v}/customers/me/payment", this::addCard);
        r.post("/api/{v}/customers/me/payments/{id}", this::updateCard);
        r.patch("/api/{v}/customers/me/payments/{id}", c -> {
            Store.Customer k = c.customer();
            Store.Card card = card(k, c.var("id"));
            k.cards.forEach(x -> x.primary = x == card);
            return payments(c, k);
        });
        r.delete("/api/{v}/customers/me/payments/{id}", c -> {
            Store.Customer k = c.customer();
            Store.Card card = card(k, c.var("id"));
            k.cards.remove(card);
            if (card.primary && !k.cards.isEmpty()) k.cards.get(0).primary = true;
            return payments(c, k);
        });
        r.get("/api/{v}/customer/me/payments/braintree-client-token", c -> {
            c.customer();
            return obj("braintreeClientToken", "stand-in-client-token-" + Store.key().substring(0, 12));
        });

        r.get("/api/{v}/customers/me/certificates", c -> certificates(c, c.customer()));
        r.add("LINK", "/api/{v}/customers/me/certificate", this::linkCertificate);
        r.add("UNLINK", "/api/{v}/customers/me/certificates/{id}", c -> {
            Store.Customer k = c.customer();
            Store.GiftCertificate gc = c.store.giftCertificates.values().stream()
                    .filter(g -> g.owner == k && (g.uuid.equals(c.var("id")) || g.code.equalsIgnoreCase(c.var("id"))))
                    .findFirst().orElseThrow(() -> ApiError.notFound("No gift certificate " + c.var("id") + " in your account"));
            gc.owner = null;
            return certificates(c, k);
        });
        r.get("/api/{v}/credit/transactions", c -> {
            Store.Customer k = c.customer();
            return obj("transactions", arr(k.credits, AccountApi::credit), "storeCredits", k.storeCredit, "promotionCredits", k.promoCredit);
        });
        r.get("/api/{v}/customers/me/credits", this::creditHistory);

        r.get("/api/{v}/wishlist-myaccount/default", c -> wishlist(c, c.customer()));
        r.patch("/api/{v}/wishlist-myaccount/default", c -> {
            Store.Customer k = c.customer();
            String level = c.param("accessLevel", c.param("status", ""));
            if (!level.equals("shareable") && !level.equals("private")) throw ApiError.badRequest("accessLevel must be shareable or private");
            k.wishlistAccess = level;
            return wishlist(c, k);
        });
        r.post("/api/{v}/wishlist-myaccount/item", this::addToWishlist);
        r.delete("/api/{v}/wishlist-myaccount/item/{item}", c -> {
            Store.Customer k = c.customer();
            wishItem(k, c.var("item")).removed = true;
            return wishlist(c, k);
        });
        r.patch("/api/{v}/wishlist-myaccount/item-deleted/{item}", c -> {
            Store.Customer k = c.customer();
            wishItem(k, c.var("item")).removed = !"active".equals(c.param("status", "active"));
            return wishlist(c, k);
        });
        r.get("/api/{v}/wishlist-myaccount/move-cart-to-wishlist/{customer}", this::moveCartToWishlist);
        r.get("/api/{v}/wishlist/{share}", c -> {
            Store.Customer k = c.store.customers.values().stream()
                    .filter(x -> c.var("share").equals(x.wishlistShareId) && x.wishlistAccess.equals("shareable"))
                    .findFirst().orElseThrow(() -> ApiError.notFound("This wishlist is not shared"));
            return wishlist(c, k);
        });

        // The personal coupon of the communication preferences (customer, or guest by sid/hash).
        r.get("/api/{v}/communication/coupons", c -> personalCoupon(c.customer()));
        r.get("/api/{v}/guests/{sid}/{hash}/communication/preferences/coupons", c -> personalCoupon(c.store.customers.values().stream()
                .filter(k -> String.valueOf(UtilityApi.subscriptionId(k)).equals(c.var("sid")) && UtilityApi.subscriptionHash(k).equals(c.var("hash")))
                .findFirst().orElseThrow(() -> ApiError.notFound("The subscription link is not valid"))));

        r.get("/api/{v}/customer/me/recent-searches", c -> recentSearches(c.customer()));
        r.post("/api/{v}/customer/me/recent-searches", this::saveSearch);
        r.delete("/api/{v}/customer/me/recent-searches", this::removeSearch);

        r.put("/api/{v}/invite", this::invite);
        r.post("/api/{v}/customer_invitation", this::invite);
        r.get("/api/{v}/customer_invitations", c -> arr(c.customer().invitations, i -> obj("date", i.date, "email", i.email,
                "comment", i.comment, "reinvite", i.status.equals("invited"), "status", i.status, "earnedBucks", i.earned)));
        r.post("/api/{v}/customer_reinvitation", c -> {
            Store.Customer k = c.customer();
            String email = c.param("email");
            Store.Invitation i = k.invitations.stream().filter(x -> x.email.equalsIgnoreCase(String.valueOf(email))).findFirst()
                    .orElseThrow(() -> ApiError.notFound("You have not invited " + email));
            if (!i.status.equals("invited")) throw ApiError.conflict(email + " has already accepted the invitation");
            i.date = Store.now();
            c.store.mail(i.email, k.fullName() + " invited you again", i.comment);
            return obj("status", "ok", "message", "The invitation was sent again");
        });
    }

    // ---- profile ------------------------------------------------------------------------------

    private static void checkPassword(Store.Customer k, String current) {
        if (current == null || !current.equals(k.password)) throw ApiError.badRequest("The current password is not correct");
    }

    /** POST customers/me: type picks the change (change_email, change_password, change_name, ...). */
    private Object update(Call c) {
        Store.Customer k = c.customer();
        String type = c.param("type", "");
        switch (type) {
            case "change_email" -> {
                checkPassword(k, c.param("customer[currentPassword]"));
                String first = c.param("customer[email][first]"), second = c.param("customer[email][second]");
                if (first == null || !first.contains("@")) throw ApiError.badRequest("Please enter a valid e-mail address");
                if (!first.equalsIgnoreCase(String.valueOf(second))) throw ApiError.badRequest("The e-mail addresses do not match");
                Store.Customer other = c.store.customerByEmail(first);
                if (other != null && other != k) throw ApiError.conflict("An account with this e-mail address already exists");
                k.newEmail = first.trim();
                String token = Store.key();
                c.store.verifyTokens.put(token, k);
                c.store.mail(k.newEmail, "Confirm your new e-mail address", "token=" + token);
            }
            case "change_password" -> {
                checkPassword(k, c.param("customer[currentPassword]"));
                String first = c.param("customer[password][first]"), second = c.param("customer[password][second]");
                if (first == null || first.length() < 6) throw ApiError.badRequest("The password must have at least 6 characters");
                if (!first.equals(second)) throw ApiError.badRequest("The passwords do not match");
                k.password = first;
            }
            case "security_question" -> {
                String question = c.param("customer[securityQuestion]"), answer = c.param("customer[securityAnswer]");
                if (question == null || answer == null) throw ApiError.badRequest("A question and an answer are required");
                if (c.param("customer[currentPassword]") != null) checkPassword(k, c.param("customer[currentPassword]"));
                k.securityQuestion = question;
                k.securityAnswer = answer;
            }
            default -> {
                String first = c.param("customer[firstName]"), last = c.param("customer[lastName]");
                if (type.equals("change_name") && (first == null || first.isBlank())) throw ApiError.badRequest("The first name is required");
                if (first != null) k.first = first.trim();
                if (last != null) k.last = last.trim();
                if (c.param("customer[timezone]") != null) k.timezone = c.intParam("customer[timezone]", k.timezone);
                String y = c.param("customer[birthday][year]"), m = c.param("customer[birthday][month]"), d = c.param("customer[birthday][day]");
                if (y != null && m != null && d != null) {
                    try {
                        k.birthday = java.time.LocalDate.of(Integer.parseInt(y), Integer.parseInt(m), Integer.parseInt(d)).toString();
                    } catch (RuntimeException e) {
                        throw ApiError.badRequest("The birthday is not a valid date");
                    }
                } else if (type.equals("change_birthday")) {
                    throw ApiError.badRequest("The birthday needs a year, month and day");
                }
            }
        }
        return obj("customer", View.customer(k));
    }

    private static JsonObject author(Store.Customer k) {
        return obj("firstName", k.first, "lastName", k.last, "country", k.country, "state", k.state, "nickname", k.nickname,
                "useRealName", k.useRealName, "timezone", k.timezone, "about", k.about, "displayName", k.displayName(),
                "authorId", k.uuid, "publicUrl", "authors/" + k.authorSlug);
    }

    private Object updateAuthor(Call c) {
        Store.Customer k = c.customer();
        java.util.Map<String, String> f = c.indexed("op_about_me[CustomerAuthor]");
        if (f.containsKey("firstName")) k.first = f.get("firstName");
        if (f.containsKey("lastName")) k.last = f.get("lastName");
        if (f.containsKey("country")) k.country = f.get("country");
        if (f.containsKey("state")) k.state = f.get("state");
        if (f.containsKey("nickname")) k.nickname = f.get("nickname");
        // A web form's tick box: the app sends useRealName only when it is ticked, so a missing one is unticked.
        k.useRealName = "1".equals(f.get("useRealName")) || "true".equals(f.get("useRealName"));
        if (c.param("op_about_me[about]") != null) k.about = c.param("op_about_me[about]");
        if (!k.useRealName && (k.nickname == null || k.nickname.isBlank())) throw ApiError.badRequest("Please choose a nickname");
        return obj("customerAuthor", author(k));
    }

    // ---- addresses and cards ------------------------------------------------------------------

    private static JsonObject addresses(Call c, Store.Customer k) {
        return obj("addresses", arr(k.addresses, a -> View.address(c, a)));
    }

    private static JsonObject addressJson(Call c) {
        JsonObject body = c.body();
        if (body.has("customer_address")) return Json.object(body, "customer_address");
        return body.size() > 0 ? body : null;
    }

    private Object addAddress(Call c) {
        Store.Customer k = c.customer();
        Store.Address a = CartApi.readAddress(c, addressJson(c));
        a.uuid = Store.uuid();
        if (k.addresses.isEmpty()) a.primary = true;
        if (a.primary) k.addresses.forEach(x -> x.primary = false);
        k.addresses.add(a);
        c.status = 201;
        return addresses(c, k);
    }

    private Object editAddress(Call c) {
        Store.Customer k = c.customer();
        Store.Address old = CartApi.savedAddress(k, c.var("id"));
        Store.Address a = CartApi.readAddress(c, addressJson(c));
        a.uuid = old.uuid;
        a.primary = a.primary || old.primary;
        if (a.primary) k.addresses.forEach(x -> x.primary = false);
        k.addresses.set(k.addresses.indexOf(old), a);
        return addresses(c, k);
    }

    private static Store.Card card(Store.Customer k, String id) {
        return k.cards.stream().filter(x -> x.uuid.equals(id)).findFirst()
                .orElseThrow(() -> ApiError.notFound("No saved payment method " + id));
    }

    private static JsonObject payments(Call c, Store.Customer k) {
        return obj("payments", arr(k.cards, x -> View.card(c, x)));
    }

    /** A card from a one-time payment nonce (from the app's payment form) and card details. */
    private Object addCard(Call c) {
        Store.Customer k = c.customer();
        String nonce = c.param("customer_payment[payment_nonce]");
        if (nonce == null) throw ApiError.badRequest("The card details are missing (payment_nonce)");
        java.util.Map<String, String> details = c.indexed("customer_payment[payment_details]");
        Store.Card card = new Store.Card();
        card.uuid = Store.uuid();
        card.issuer = details.getOrDefault("cardType", "Card");
        card.last4 = "**" + details.getOrDefault("lastTwo", nonce.length() >= 2 ? nonce.substring(nonce.length() - 2) : "00");
        card.title = c.param("customer_payment[title]", card.issuer + " " + card.last4);
        card.expMonth = details.getOrDefault("expirationMonth", "12");
        card.expYear = details.getOrDefault("expirationYear", String.valueOf(java.time.Year.now().getValue() + 3));
        String choice = c.param("customer_payment[address_choice]");
        card.billing = choice != null ? CartApi.savedAddress(k, choice)
                : k.addresses.stream().filter(a -> a.primary).findFirst().orElse(null);
        card.primary = k.cards.isEmpty() || c.flag("customer_payment[primary]");
        if (card.primary) k.cards.forEach(x -> x.primary = false);
        k.cards.add(card);
        c.status = 201;
        return obj("payment", View.card(c, card));
    }

    private Object updateCard(Call c) {
        Store.Customer k = c.customer();
        Store.Card card = card(k, c.var("id"));
        if (c.param("customer_payment[title]") != null) card.title = c.param("customer_payment[title]");
        String choice = c.param("customer_payment[address_choice]");
        if (choice != null) card.billing = CartApi.savedAddress(k, choice);
        if (c.flag("customer_payment[primary]")) {
            k.cards.forEach(x -> x.primary = false);
            card.primary = true;
        }
        return obj("payment", View.card(c, card));
    }

    // ---- certificates and credits -------------------------------------------------------------

    private static JsonObject certificates(Call c, Store.Customer k) {
        List<Store.GiftCertificate> mine = c.store.giftCertificates.values().stream().filter(g -> g.owner == k).toList();
        return obj("certificates", arr(mine, g -> View.giftCertificate(g, 0)));
    }

    private Object linkCertificate(Call c) {
        Store.Customer k = c.customer();
        String code = c.param("code", "").trim();
        Store.GiftCertificate gc = c.store.giftCertificates.get(code.toUpperCase(Locale.ROOT));
        if (gc == null) throw ApiError.notFound("No gift certificate has the code " + code);
        if (gc.owner != null && gc.owner != k) throw ApiError.conflict("This gift certificate is saved in another account");
        gc.owner = k;
        return certificates(c, k);
    }

    static JsonObject credit(Store.CreditTx t) {
        // The app's words: add / used / void / expiration; "0" is the order number of a credit without an order.
        String kind = "earned".equals(t.transactionType) ? "add" : "spent".equals(t.transactionType) ? "used" : t.transactionType;
        String order = t.orderNumber == null ? "0" : t.orderNumber;
        return obj("id", t.id, "transactionType", kind, "createdAt", t.createdAt, "seOrderNumber", order,
                "type", t.type, "notes", t.notes, "amount", t.amount, "expiresAt", t.expiresAt, "originId", order);
    }

    private Object creditHistory(Call c) {
        Store.Customer k = c.customer();
        String type = c.param("type");
        int page = Math.max(1, c.intParam("page", 1));
        int limit = Math.max(1, c.intParam("limit", c.intParam("per_page", 20)));
        List<Store.CreditTx> all = k.credits.stream().filter(t -> type == null || t.type.equals(type)).toList();
        List<Store.CreditTx> newestFirst = new ArrayList<>(all);
        java.util.Collections.reverse(newestFirst);
        List<Store.CreditTx> shown = newestFirst.stream().skip((long) (page - 1) * limit).limit(limit).toList();
        return obj("credits", arr(shown, AccountApi::credit), "total", all.size(), "page", page,
                "balance", "promo_credit".equals(type) ? k.promoCredit : k.storeCredit);
    }

    // ---- wishlist -----------------------------------------------------------------------------

    private static Store.WishItem wishItem(Store.Customer k, String id) {
        return k.wishlist.stream().filter(w -> w.itemId.equals(id)).findFirst()
                .orElseThrow(() -> ApiError.notFound("No wishlist item " + id));
    }

    private static JsonObject wishlist(Call c, Store.Customer k) {
        JsonArray items = new JsonArray(), removed = new JsonArray();
        for (Store.WishItem w : k.wishlist) {
            JsonObject v = View.variant(c, w.variant);
            v.addProperty("item_id", w.itemId);
            v.addProperty("name", w.variant.product.name + " - " + w.variant.name());
            v.addProperty("date_added", w.addedAt);
            (w.removed ? removed : items).add(v);
        }
        return obj("id", k.wishlistShareId, "name", k.first + "'s Wishlist", "customerName", k.fullName(),
                "shortUrl", c.url("wishlist/" + k.wishlistShareId), "accessLevel", k.wishlistAccess,
                "variants", items, "removed_variants", removed, "count", items.size());
    }

    static void wish(Store.Customer k, Store.Variant v) {
        Store.WishItem existing = k.wishlist.stream().filter(w -> w.variant == v).findFirst().orElse(null);
        if (existing != null) {
            existing.removed = false;
            return;
        }
        Store.WishItem w = new Store.WishItem();
        w.itemId = String.valueOf(k.wishlist.stream().mapToInt(x -> Integer.parseInt(x.itemId)).max().orElse(0) + 1);
        w.variant = v;
        w.addedAt = Store.now();
        k.wishlist.add(w);
    }

    private Object addToWishlist(Call c) {
        Store.Customer k = c.customer();
        String sku = c.param("sku", c.param("variant_id", c.param("Variant")));
        Store.Variant v = c.store.variant(sku);
        if (v == null) throw ApiError.notFound("No item has the SKU " + sku);
        wish(k, v);
        return wishlist(c, k);
    }

    private Object moveCartToWishlist(Call c) {
        Store.Customer k = c.customer();
        if (!k.uuid.equals(c.var("customer"))) throw ApiError.notFound("No such customer");
        Store.Cart cart = c.cart();
        for (Store.Line l : cart.items) wish(k, l.variant);
        cart.items.clear();
        return wishlist(c, k);
    }

    /** The subscriber's personal coupon: the seed's TAKE20 ($20 off $100), valid for 30 days. */
    private static JsonObject personalCoupon(Store.Customer k) {
        return obj("personal_data_coupon", obj("code", "TAKE20", "offer_value", "20", "minimum_amount", 100,
                "expiration_date", java.time.LocalDate.now().plusDays(30).toString(), "is_valid", k.newsletter, "email", k.email));
    }

    // ---- recent searches and referrals --------------------------------------------------------

    private static JsonObject recentSearches(Store.Customer k) {
        List<Store.RecentSearch> list = new ArrayList<>(k.recentSearches);
        java.util.Collections.reverse(list);
        return obj("recent_searches", arr(list, s -> obj("text", s.keyword, "keyword", s.keyword, "original_query", s.originalQuery,
                "search_type", s.searchType, "results_count", s.results,
                "scope", s.scopeType == null ? null : obj("type", s.scopeType, "id", s.scopeId))));
    }

    private Object saveSearch(Call c) {
        Store.Customer k = c.customer();
        String query = c.param("query");
        if (query == null || query.isBlank()) throw ApiError.badRequest("query is required");
        k.recentSearches.removeIf(s -> s.keyword.equalsIgnoreCase(query.trim()));
        Store.RecentSearch s = new Store.RecentSearch();
        s.keyword = query.trim();
        s.originalQuery = c.param("originalQuery");
        s.searchType = c.param("searchType", "keyword");
        s.scopeType = c.param("scopeType");
        s.scopeId = c.param("scopeId");
        s.results = c.intParam("resultsCount", 0);
        k.recentSearches.add(s);
        while (k.recentSearches.size() > 10) k.recentSearches.remove(0);
        c.status = 201;
        return recentSearches(k);
    }

    private Object removeSearch(Call c) {
        Store.Customer k = c.customer();
        JsonObject body = c.body();
        String keyword = c.param("search-element[keyword]", Json.str(body, "keyword", Json.str(body, "text")));
        if (keyword == null) k.recentSearches.clear();
        else if (!k.recentSearches.removeIf(s -> s.keyword.equalsIgnoreCase(keyword))) throw ApiError.notFound("No recent search " + keyword);
        return recentSearches(k);
    }

    /** PUT invite (email, comment) or POST customer_invitation ([{email, comment}]). */
    private Object invite(Call c) {
        Store.Customer k = c.customer();
        List<String[]> wanted = new ArrayList<>();
        JsonElement body = c.jsonBody();
        if (body != null && body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) wanted.add(new String[]{Json.str(e, "email"), Json.str(e, "comment")});
        } else {
            String comment = c.param("comment", c.param("note"));
            for (String e : c.param("email", "").split("[,;\\s]+")) if (!e.isBlank()) wanted.add(new String[]{e, comment});
        }
        if (wanted.isEmpty()) throw ApiError.badRequest("Please enter at least one e-mail address");
        List<String> success = new ArrayList<>(), resent = new ArrayList<>(), already = new ArrayList<>(), bad = new ArrayList<>();
        for (String[] w : wanted) {
            String email = w[0] == null ? "" : w[0].trim();
            if (!email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) {
                bad.add(email);
                continue;
            }
            if (c.store.customerByEmail(email) != null) {
                already.add(email);
                continue;
            }
            Store.Invitation i = k.invitations.stream().filter(x -> x.email.equalsIgnoreCase(email)).findFirst().orElse(null);
            if (i != null) {
                resent.add(email);
                i.date = Store.now();
            } else {
                i = new Store.Invitation();
                i.email = email;
                i.comment = w[1];
                i.status = "invited";
                i.date = Store.now();
                k.invitations.add(i);
                success.add(email);
            }
            c.store.mail(email, k.fullName() + " invited you", String.valueOf(w[1]));
        }
        return obj("status", success.isEmpty() && resent.isEmpty() ? "failed" : "ok", "success", success, "resent", resent,
                "alreadyInvited", already, "badEmails", bad, "failed", List.of(), "unsubscribed", List.of(), "isLimitReached", false);
    }
}

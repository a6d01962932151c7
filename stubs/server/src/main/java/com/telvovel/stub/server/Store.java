// Part of the stand-in for the store's backend, which can't be had here: the store's state.
package com.telvovel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * The whole state of the stand-in store, in memory: the catalog (generated from the seed file's
 * rules), customers, sessions, carts, orders, reviews and questions. Every request runs while
 * holding this object's lock (see StoreServer), so the plain collections are safe.
 */
final class Store {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    // ---- catalog ------------------------------------------------------------------------------

    static final class Department {
        String id, url, name;
    }

    static final class Category {
        String id, url, name, departmentId;
        Department department;
        boolean featured;
    }

    static final class Brand {
        String id, url, name, prefix;
        boolean featured;
    }

    static final class Product {
        int id;
        String url, name, description, optionName;
        Brand brand;
        Category category;
        boolean madeInUsa, isNew, clearance, onSale;
        int sold;
        final List<Variant> variants = new ArrayList<>();
        final Map<String, String> specs = new LinkedHashMap<>();
        final List<Review> reviews = new ArrayList<>();
        final List<Question> questions = new ArrayList<>();

        double minPrice() {
            return variants.stream().mapToDouble(v -> v.price).min().orElse(0);
        }

        double maxPrice() {
            return variants.stream().mapToDouble(v -> v.price).max().orElse(0);
        }

        /** The list price of the cheapest option (what the shown price is compared with). */
        double listPrice() {
            return variants.stream().min((a, b) -> Double.compare(a.price, b.price)).map(v -> v.listPrice).orElse(0.0);
        }

        int savePercent() {
            double list = listPrice();
            return list <= 0 ? 0 : (int) Math.round((list - minPrice()) * 100 / list);
        }

        List<Review> visibleReviews() {
            return reviews.stream().filter(r -> r.status.equals("approved")).toList();
        }

        double rating() {
            return Json.money(visibleReviews().stream().mapToInt(r -> r.rating).average().orElse(0));
        }

        boolean inStock() {
            return variants.stream().anyMatch(v -> v.stock > 0);
        }

        String image() {
            return variants.get(0).image();
        }

        /** The deal types of this product, as the facets and deals filters name them. */
        List<String> deals() {
            List<String> out = new ArrayList<>();
            if (onSale) out.add("sale");
            if (clearance) out.add("clearance");
            if (isNew) out.add("new");
            if (rating() >= 4.5 && visibleReviews().size() >= 2) out.add("best_rated");
            return out;
        }
    }

    static final class Variant {
        int id, index, stock;
        String sku, color, option;
        double price, listPrice;
        Product product;

        String name() {
            return color + " / " + option;
        }

        String image() {
            return "images/p/" + product.id + "-" + index + ".png";
        }

        String availability() {
            if (stock <= 0) return "Out of Stock";
            if (stock <= 5) return "Only " + stock + " left in stock";
            return "In Stock";
        }
    }

    static final class Coupon {
        String code, type, title, description;
        double value, minSubtotal;
        boolean expired;
    }

    static final class GiftCertificate {
        String uuid, code, lastUsed;
        double balance;
        Customer owner;
    }

    static final class ShippingMethod {
        String name, estimates;
        double price;
        Double freeOver;
    }

    static final class Promotion {
        String url, type, name, description, deal, couponCode, departmentId;
        boolean featured;
        int daysLeft;
        transient LocalDateTime expires;
    }

    // ---- people -------------------------------------------------------------------------------

    static final class Address {
        String uuid, title, first, last, company, line1, line2, city, state, zip, phone, phoneExt;
        int countryId = 223;
        boolean primary;

        Address copy() {
            Address a = Json.GSON.fromJson(Json.GSON.toJson(this), Address.class);
            a.primary = false;
            return a;
        }
    }

    static final class Card {
        String uuid, title, issuer, last4, expMonth, expYear;
        boolean primary;
        Address billing;
    }

    static final class WishItem {
        String itemId;
        Variant variant;
        String addedAt;
        boolean removed;
    }

    static final class CreditTx {
        String id, type, transactionType, notes, orderNumber, createdAt, expiresAt;
        double amount;
    }

    static final class RecentSearch {
        String keyword, originalQuery, searchType, scopeType, scopeId;
        int results;
    }

    static final class Invitation {
        String email, comment, status, date;
        double earned;
    }

    static final class Customer {
        String uuid, email, password, first, last, birthday, newEmail, tfaCode, facebookToken;
        String securityQuestion, securityAnswer, authorSlug, nickname, about, state, cartKey;
        String country = "US", wishlistAccess = "private", wishlistShareId;
        int timezone = 5, failedLogins, emailStatus = 2;
        boolean twoFactor, useRealName = true, newsletter;
        double storeCredit, promoCredit;
        final Set<String> trustedDevices = new HashSet<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Card> cards = new ArrayList<>();
        final List<WishItem> wishlist = new ArrayList<>();
        final List<CreditTx> credits = new ArrayList<>();
        final List<RecentSearch> recentSearches = new ArrayList<>();
        final List<Invitation> invitations = new ArrayList<>();
        final Map<String, Boolean> preferences = new LinkedHashMap<>();

        String fullName() {
            return (first + " " + last).trim();
        }

        String displayName() {
            if (!useRealName && nickname != null && !nickname.isBlank()) return nickname;
            return first + " " + (last == null || last.isEmpty() ? "" : last.charAt(0) + ".");
        }

        boolean locked() {
            return failedLogins >= 5;
        }
    }

    static final class Session {
        String key;
        Customer customer;
        Cart cart;
        boolean impersonated;
    }

    // ---- carts and orders ---------------------------------------------------------------------

    static final class Line {
        String hash;
        Variant variant;
        int qty;
        String addedAt;
    }

    static final class Cart {
        String key, email, shippingMethod, paymentMethod, nonce, paypalToken, zip;
        Customer customer;
        final List<Line> items = new ArrayList<>();
        final List<Line> saved = new ArrayList<>();
        final List<Line> removed = new ArrayList<>();
        final List<GiftCertificate> giftCertificates = new ArrayList<>();
        final List<Line> added = new ArrayList<>();
        final List<String> conflicts = new ArrayList<>();
        Coupon coupon;
        double storeCredit, promoCredit;
        Address shipping, billing;
        Card card;
        int countryId = 223;
        boolean taxRelief, documentsSubmitted;

        List<Line> list(String name) {
            return switch (name) {
                case "cart" -> items;
                case "save_for_later" -> saved;
                case "remove_list" -> removed;
                default -> throw ApiError.badRequest("Unknown list: " + name);
            };
        }

        int count() {
            return items.stream().mapToInt(l -> l.qty).sum();
        }
    }

    /** Money lines of a cart or an order. */
    static final class Totals {
        double subtotal, discount, shipping, tax, giftCertificates, storeCredit, promoCredit, grand;
        final Map<GiftCertificate, Double> perCertificate = new LinkedHashMap<>();
    }

    static final class OrderLine {
        String uuid, hash;
        Variant variant;
        int qty, cancelled, returned;
        double price;
    }

    static final class Order {
        String uuid, number, email, status, paymentMethod, shippingMethod, couponCode, comment;
        String cardIssuer, cardLast4, carrier, trackingNumber, cartKey, cancelReason;
        Customer customer;
        LocalDateTime date;
        Address shipping, billing;
        final Totals totals = new Totals();
        final List<OrderLine> lines = new ArrayList<>();
        final List<Rma> rmas = new ArrayList<>();

        boolean cancellable() {
            return status.equals("processing") && lines.stream().anyMatch(l -> l.qty > l.cancelled);
        }
    }

    static final class Rma {
        int id;
        Order order;
        String status, method, email, createdAt;
        final List<JsonObject> items = new ArrayList<>();
    }

    static final class Snapshot {
        String code, email;
        final Map<Variant, Integer> items = new LinkedHashMap<>();
    }

    // ---- reviews and questions ----------------------------------------------------------------

    static final class Review {
        String uuid, title, text, authorName, authorState, status = "approved";
        Customer customer;
        Product product;
        int rating;
        boolean recommend;
        long addedAt;
        final List<String> pros = new ArrayList<>(), cons = new ArrayList<>(), bestUsedFor = new ArrayList<>();
        final Map<String, Boolean> votes = new LinkedHashMap<>();
        final Set<String> reporters = new HashSet<>();
        int seedYes, seedNo;

        int yes() {
            return seedYes + (int) votes.values().stream().filter(b -> b).count();
        }

        int no() {
            return seedNo + (int) votes.values().stream().filter(b -> !b).count();
        }
    }

    static final class QnaAuthor {
        String uuid, name, country = "US", state, email;
        Customer customer;
        boolean expert;
    }

    static final class Question {
        String uuid, text;
        Product product;
        QnaAuthor author;
        long addedAt;
        final Set<String> reporters = new HashSet<>();
        final List<Answer> answers = new ArrayList<>();
    }

    static final class Answer {
        String uuid, text;
        Question question;
        QnaAuthor author;
        long addedAt;
        boolean featured;
        final Set<String> reporters = new HashSet<>();
        final Map<String, Boolean> votes = new LinkedHashMap<>();

        int yes() {
            return (int) votes.values().stream().filter(b -> b).count();
        }

        int no() {
            return (int) votes.values().stream().filter(b -> !b).count();
        }
    }

    // ---- the state ----------------------------------------------------------------------------

    final JsonObject seed;
    final Map<String, Department> departments = new LinkedHashMap<>();
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Brand> brands = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<String, Variant> variantsBySku = new HashMap<>();
    final Map<Integer, Variant> variantsById = new HashMap<>();
    final List<Promotion> promotions = new ArrayList<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, GiftCertificate> giftCertificates = new LinkedHashMap<>();
    final List<ShippingMethod> shippingMethods = new ArrayList<>();
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Cart> carts = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Snapshot> snapshots = new HashMap<>();
    final Map<String, Customer> resetTokens = new HashMap<>();
    final Map<String, Customer> verifyTokens = new HashMap<>();
    final Map<String, Review> reviews = new LinkedHashMap<>();
    final Map<String, Question> questions = new LinkedHashMap<>();
    final Map<String, Answer> answers = new LinkedHashMap<>();
    final Map<String, QnaAuthor> qnaAuthors = new LinkedHashMap<>();
    final Map<String, Rma> rmas = new HashMap<>();
    final Map<String, Boolean> pushTokens = new HashMap<>();
    final Map<String, Customer> pushOwners = new HashMap<>();
    final Set<String> newsletterEmails = new HashSet<>();
    final List<String> outbox = new ArrayList<>();
    private int orderCounter = 100100, rmaCounter = 7000, counter;

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("/store-seed.json")) {
            if (in == null) throw new IllegalStateException("store-seed.json is missing from the classpath");
            JsonObject seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            Store store = new Store(seed);
            store.load();
            return store;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers used by the API areas --------------------------------------------------------

    static String key() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    String hash() {
        return Integer.toHexString(0x10000000 + (++counter * 7919) % 0x0fffffff) + Integer.toHexString(counter);
    }

    static String now() {
        return LocalDateTime.now().format(DATE);
    }

    static String slug(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    Session newSession(Customer customer) {
        Session s = new Session();
        s.key = key();
        s.customer = customer;
        sessions.put(s.key, s);
        return s;
    }

    Cart newCart(Customer owner) {
        Cart cart = new Cart();
        cart.key = key();
        cart.customer = owner;
        if (owner != null) cart.email = owner.email;
        carts.put(cart.key, cart);
        return cart;
    }

    /** The cart a session uses when no x-session-id is sent: the customer's, or the guest key's. */
    Cart cartOf(Session s) {
        if (s.customer != null) {
            Cart cart = s.customer.cartKey == null ? null : carts.get(s.customer.cartKey);
            if (cart == null) {
                cart = newCart(s.customer);
                s.customer.cartKey = cart.key;
            }
            return cart;
        }
        if (s.cart == null) s.cart = newCart(null);
        return s.cart;
    }

    Customer customerByEmail(String email) {
        if (email == null) return null;
        return customers.values().stream().filter(c -> c.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    /** A product by numeric id or by url (with or without ".html" and a leading '/'). */
    Product product(String idOrUrl) {
        if (idOrUrl == null) return null;
        String s = idOrUrl.replaceAll("^/+", "").replaceAll("\\.html$", "");
        try {
            Product p = products.get(Integer.parseInt(s));
            if (p != null) return p;
        } catch (NumberFormatException ignored) {
            // not an id: look the url up
        }
        return products.values().stream().filter(p -> p.url.equals(s)).findFirst().orElse(null);
    }

    Variant variant(String skuOrId) {
        if (skuOrId == null) return null;
        Variant v = variantsBySku.get(skuOrId.trim().toUpperCase(Locale.ROOT));
        if (v != null) return v;
        try {
            return variantsById.get(Integer.parseInt(skuOrId.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    String countryName(int id) {
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            if (Json.integer(c, "id", -1) == id) return Json.str(c, "name");
        }
        return "United States";
    }

    String stateForZip(String zip) {
        if (zip == null || zip.isEmpty()) return null;
        return Json.str(seed.getAsJsonObject("zip_states"), zip.substring(0, 1));
    }

    ShippingMethod shippingMethod(String name) {
        return shippingMethods.stream().filter(m -> m.name.equalsIgnoreCase(String.valueOf(name))).findFirst().orElse(null);
    }

    /**
     * This stub never delivers mail: the message is only added to outbox and printed to standard
     * output, unlike a real store, which would send it to the address given.
     */
    void mail(String to, String subject, String text) {
        String line = "[stand-in mail] to " + to + ": " + subject + " - " + text;
        outbox.add(line);
        System.out.println(line);
    }

    /** The money lines of a cart: coupon, shipping, tax, then certificates and credits. */
    Totals totals(Cart cart) {
        Totals t = new Totals();
        for (Line l : cart.items) t.subtotal += l.variant.price * l.qty;
        t.subtotal = Json.money(t.subtotal);
        Coupon c = cart.coupon;
        if (c != null && t.subtotal >= c.minSubtotal) {
            if (c.type.equals("percent")) t.discount = Json.money(t.subtotal * c.value / 100);
            if (c.type.equals("amount")) t.discount = Math.min(c.value, t.subtotal);
        }
        double goods = t.subtotal - t.discount;
        ShippingMethod method = shippingMethod(cart.shippingMethod);
        if (method == null) method = shippingMethods.get(0);
        boolean freeByCoupon = c != null && c.type.equals("free_shipping") && method == shippingMethods.get(0);
        boolean freeByAmount = method.freeOver != null && goods >= method.freeOver;
        t.shipping = cart.items.isEmpty() || freeByCoupon || freeByAmount ? 0 : method.price;
        String state = cart.shipping != null ? cart.shipping.state : stateForZip(cart.zip);
        double rate = state == null ? 0 : Json.num(seed.getAsJsonObject("tax_rates"), state, 0);
        t.tax = cart.taxRelief ? 0 : Json.money(goods * rate / 100);
        double left = Json.money(goods + t.shipping + t.tax);
        for (GiftCertificate gc : cart.giftCertificates) {
            double use = Json.money(Math.min(gc.balance, left));
            t.perCertificate.put(gc, use);
            t.giftCertificates += use;
            left = Json.money(left - use);
        }
        if (cart.customer != null) {
            t.storeCredit = Json.money(Math.min(Math.min(cart.storeCredit, cart.customer.storeCredit), left));
            left = Json.money(left - t.storeCredit);
            t.promoCredit = Json.money(Math.min(Math.min(cart.promoCredit, cart.customer.promoCredit), left));
            left = Json.money(left - t.promoCredit);
        }
        t.grand = Math.max(0, left);
        return t;
    }

    /**
     * Turns a checked cart into an order: takes the stock, spends certificates and credits,
     * records it for the customer and empties the cart.
     */
    Order placeOrder(Cart cart, String paymentMethod, String comment) {
        Totals t = totals(cart);
        Order o = new Order();
        o.uuid = uuid();
        o.number = Json.str(seed.getAsJsonObject("store"), "order_prefix", "S") + (++orderCounter);
        o.customer = cart.customer;
        o.email = cart.customer != null ? cart.customer.email : cart.email;
        o.date = LocalDateTime.now();
        o.status = "processing";
        o.paymentMethod = paymentMethod;
        o.shippingMethod = shippingMethod(cart.shippingMethod) == null ? shippingMethods.get(0).name : cart.shippingMethod;
        o.couponCode = cart.coupon == null ? null : cart.coupon.code;
        o.comment = comment;
        o.shipping = cart.shipping.copy();
        o.billing = (cart.billing != null ? cart.billing : cart.card != null && cart.card.billing != null ? cart.card.billing : cart.shipping).copy();
        if (cart.card != null) {
            o.cardIssuer = cart.card.issuer;
            o.cardLast4 = cart.card.last4;
        }
        o.cartKey = cart.key;
        Totals ot = o.totals;
        ot.subtotal = t.subtotal;
        ot.discount = t.discount;
        ot.shipping = t.shipping;
        ot.tax = t.tax;
        ot.giftCertificates = t.giftCertificates;
        ot.storeCredit = t.storeCredit;
        ot.promoCredit = t.promoCredit;
        ot.grand = t.grand;
        for (Line l : cart.items) {
            OrderLine ol = new OrderLine();
            ol.uuid = uuid();
            ol.hash = l.hash;
            ol.variant = l.variant;
            ol.qty = l.qty;
            ol.price = l.variant.price;
            o.lines.add(ol);
            l.variant.stock -= l.qty;
            l.variant.product.sold += l.qty;
        }
        String date = o.date.format(DATE);
        t.perCertificate.forEach((gc, used) -> {
            gc.balance = Json.money(gc.balance - used);
            gc.lastUsed = date;
        });
        if (o.customer != null) {
            spendCredit(o.customer, "store_credit", t.storeCredit, o.number, date);
            spendCredit(o.customer, "promo_credit", t.promoCredit, o.number, date);
        }
        orders.put(o.uuid, o);
        cart.items.clear();
        cart.giftCertificates.clear();
        cart.coupon = null;
        cart.storeCredit = 0;
        cart.promoCredit = 0;
        cart.taxRelief = false;
        cart.paypalToken = null;
        cart.nonce = null;
        return o;
    }

    private void spendCredit(Customer c, String type, double amount, String orderNumber, String date) {
        if (amount <= 0) return;
        CreditTx tx = new CreditTx();
        tx.id = String.valueOf(c.credits.size() + 1);
        tx.type = type;
        tx.transactionType = "spent";
        tx.amount = -amount;
        tx.orderNumber = orderNumber;
        tx.notes = "Used on order " + orderNumber;
        tx.createdAt = date;
        c.credits.add(tx);
        if (type.equals("store_credit")) c.storeCredit = Json.money(c.storeCredit - amount);
        else c.promoCredit = Json.money(c.promoCredit - amount);
    }

    void addCredit(Customer c, String type, double amount, String notes, String date) {
        CreditTx tx = new CreditTx();
        tx.id = String.valueOf(c.credits.size() + 1);
        tx.type = type;
        tx.transactionType = "earned";
        tx.amount = amount;
        tx.notes = notes;
        tx.createdAt = date;
        tx.expiresAt = type.equals("promo_credit") ? LocalDateTime.now().plusDays(90).format(DATE) : null;
        c.credits.add(tx);
    }

    List<Order> ordersOf(Customer c) {
        return orders.values().stream().filter(o -> o.customer == c)
                .sorted((a, b) -> b.date.compareTo(a.date)).toList();
    }

    Order orderByIdOrNumber(String id) {
        if (id == null) return null;
        Order o = orders.get(id);
        if (o != null) return o;
        return orders.values().stream().filter(x -> x.number.equalsIgnoreCase(id.trim())).findFirst().orElse(null);
    }

    Rma newRma(Order order) {
        Rma r = new Rma();
        r.id = ++rmaCounter;
        r.order = order;
        r.createdAt = now();
        order.rmas.add(r);
        rmas.put(String.valueOf(r.id), r);
        return r;
    }

    QnaAuthor authorOf(Customer c) {
        for (QnaAuthor a : qnaAuthors.values()) if (a.customer == c) return a;
        QnaAuthor a = new QnaAuthor();
        a.uuid = uuid();
        a.customer = c;
        a.name = c.displayName();
        a.state = c.state;
        a.email = c.email;
        qnaAuthors.put(a.uuid, a);
        return a;
    }

    // ---- seeding ------------------------------------------------------------------------------

    private <T> List<T> list(String key, Class<T[]> type) {
        return List.of(Json.GSON.fromJson(seed.get(key), type));
    }

    private void load() {
        list("departments", Department[].class).forEach(d -> departments.put(d.id, d));
        for (Category c : list("categories", Category[].class)) {
            c.department = departments.get(c.departmentId);
            categories.put(c.id, c);
        }
        list("brands", Brand[].class).forEach(b -> brands.put(b.id, b));
        shippingMethods.addAll(list("shipping_methods", ShippingMethod[].class));
        list("coupons", Coupon[].class).forEach(c -> coupons.put(c.code.toUpperCase(Locale.ROOT), c));
        for (GiftCertificate g : list("gift_certificates", GiftCertificate[].class)) {
            g.uuid = uuid();
            giftCertificates.put(g.code.toUpperCase(Locale.ROOT), g);
        }
        for (Promotion p : list("promotions", Promotion[].class)) {
            p.expires = LocalDateTime.now().plusDays(p.daysLeft).withNano(0);
            promotions.add(p);
        }
        generateProducts(new Random(7));
        loadCustomers();
    }

    /** Builds the catalog from product_rules: names, variants, prices, stock, specs, reviews, Q&A. */
    private void generateProducts(Random random) {
        int perRule = seed.get("products_per_rule").getAsInt();
        int id = 1000;
        JsonArray reviewers = seed.getAsJsonArray("reviewers");
        JsonObject texts = seed.getAsJsonObject("review_texts");
        JsonObject terms = seed.getAsJsonObject("review_terms");
        JsonArray qna = seed.getAsJsonArray("questions");
        int[] ratingPool = {5, 5, 4, 4, 5, 3, 4, 2, 5, 1};
        for (JsonElement rule : seed.getAsJsonArray("product_rules")) {
            Category category = categories.get(Json.str(rule, "category"));
            JsonArray brandIds = Json.array(rule, "brands");
            JsonArray words = Json.array(rule, "words");
            JsonArray nouns = Json.array(rule, "nouns");
            JsonArray price = Json.array(rule, "price");
            JsonObject option = Json.object(rule, "option");
            JsonArray colors = Json.array(rule, "colors");
            JsonObject specs = Json.object(rule, "specs");
            for (int n = 0; n < perRule; n++) {
                Product p = new Product();
                p.id = ++id;
                p.category = category;
                p.brand = brands.get(brandIds.get(n % brandIds.size()).getAsString());
                p.name = p.brand.name + " " + words.get(n % words.size()).getAsString() + " " + nouns.get(n % nouns.size()).getAsString();
                p.url = slug(p.name);
                p.optionName = Json.str(option, "name");
                p.onSale = n % 3 == 0;
                p.clearance = p.id % 11 == 0;
                p.isNew = n == perRule - 1;
                p.madeInUsa = p.id % 4 == 1;
                p.sold = random.nextInt(500);
                int lo = price.get(0).getAsInt(), hi = price.get(1).getAsInt();
                double base = lo + random.nextInt(Math.max(1, hi - lo)) + 0.99;
                int s = 0;
                for (String specName : specs.keySet()) {
                    JsonArray values = specs.getAsJsonArray(specName);
                    p.specs.put(specName, values.get((n + s++) % values.size()).getAsString());
                }
                JsonArray options = Json.array(option, "values");
                int index = 0;
                for (JsonElement color : colors) {
                    for (int o = 0; o < options.size() && index < 6; o++) {
                        Variant v = new Variant();
                        v.product = p;
                        v.index = index;
                        v.id = p.id * 10 + index;
                        v.sku = p.brand.prefix + p.id + "-" + index;
                        v.color = color.getAsString();
                        v.option = options.get(o).getAsString();
                        v.price = Json.money(Math.floor(base * (1 + 0.15 * o)) + 0.99);
                        v.listPrice = p.onSale || p.clearance ? Json.money(Math.floor(v.price * 1.3) + 0.99) : v.price;
                        int roll = random.nextInt(8);
                        v.stock = roll == 0 ? 0 : roll == 1 ? 1 + random.nextInt(3) : 8 + random.nextInt(40);
                        p.variants.add(v);
                        variantsBySku.put(v.sku, v);
                        variantsById.put(v.id, v);
                        index++;
                    }
                }
                p.description = "<p>The " + p.name + " is made for " + category.name.toLowerCase(Locale.ROOT)
                        + " lovers who want gear that lasts.</p><ul>"
                        + p.specs.entrySet().stream().map(e -> "<li>" + e.getKey() + ": " + e.getValue() + "</li>").reduce("", String::concat)
                        + "</ul>";
                int reviewCount = random.nextInt(6);
                for (int r = 0; r < reviewCount; r++) {
                    int rating = ratingPool[random.nextInt(ratingPool.length)];
                    JsonArray pool = texts.getAsJsonArray(String.valueOf(rating));
                    JsonArray text = pool.get(random.nextInt(pool.size())).getAsJsonArray();
                    JsonArray who = reviewers.get(random.nextInt(reviewers.size())).getAsJsonArray();
                    Review rv = new Review();
                    rv.uuid = uuid();
                    rv.product = p;
                    rv.rating = rating;
                    rv.title = text.get(0).getAsString();
                    rv.text = text.get(1).getAsString();
                    rv.recommend = rating >= 4;
                    rv.authorName = who.get(0).getAsString();
                    rv.authorState = who.get(1).getAsString();
                    rv.addedAt = System.currentTimeMillis() / 1000 - 86400L * (5 + random.nextInt(300));
                    rv.seedYes = random.nextInt(20);
                    rv.seedNo = random.nextInt(4);
                    JsonArray pros = terms.getAsJsonArray("pros"), cons = terms.getAsJsonArray("cons");
                    rv.pros.add(pros.get(random.nextInt(pros.size())).getAsString());
                    if (rating <= 3) rv.cons.add(cons.get(random.nextInt(cons.size())).getAsString());
                    JsonArray uses = terms.getAsJsonArray("best_used_for");
                    rv.bestUsedFor.add(uses.get(random.nextInt(uses.size())).getAsString());
                    p.reviews.add(rv);
                    reviews.put(rv.uuid, rv);
                }
                if (p.id % 3 == 0) {
                    for (int q = 0; q < 1 + p.id % 2; q++) {
                        JsonArray pair = qna.get((p.id + q) % qna.size()).getAsJsonArray();
                        JsonArray who = reviewers.get((p.id + q) % reviewers.size()).getAsJsonArray();
                        QnaAuthor asker = new QnaAuthor();
                        asker.uuid = uuid();
                        asker.name = who.get(0).getAsString();
                        asker.state = who.get(1).getAsString();
                        qnaAuthors.put(asker.uuid, asker);
                        Question question = new Question();
                        question.uuid = uuid();
                        question.product = p;
                        question.text = pair.get(0).getAsString();
                        question.author = asker;
                        question.addedAt = System.currentTimeMillis() / 1000 - 86400L * (10 + random.nextInt(200));
                        Answer a = new Answer();
                        a.uuid = uuid();
                        a.question = question;
                        a.text = pair.get(1).getAsString();
                        a.author = staffAuthor();
                        a.addedAt = question.addedAt + 86400;
                        a.featured = true;
                        question.answers.add(a);
                        p.questions.add(question);
                        questions.put(question.uuid, question);
                        answers.put(a.uuid, a);
                    }
                }
                products.put(p.id, p);
            }
        }
    }

    private QnaAuthor staffAuthor() {
        for (QnaAuthor a : qnaAuthors.values()) if (a.expert) return a;
        QnaAuthor a = new QnaAuthor();
        a.uuid = uuid();
        a.name = Json.str(seed.getAsJsonObject("store"), "name") + " Staff";
        a.expert = true;
        qnaAuthors.put(a.uuid, a);
        return a;
    }

    /** Customers map straight onto Customer; wishlist products, searches and orders are built here. */
    private void loadCustomers() {
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            Customer c = Json.GSON.fromJson(e, Customer.class);
            c.newsletter = true;
            for (String pref : List.of("order-updates", "deals", "new-arrivals", "back-in-stock")) c.preferences.put(pref, true);
            customers.put(c.uuid, c);
            String joined = LocalDateTime.now().minusDays(120).format(DATE);
            if (c.storeCredit > 0) addCredit(c, "store_credit", c.storeCredit, "Refund issued as store credit", joined);
            if (c.promoCredit > 0) addCredit(c, "promo_credit", c.promoCredit, "Welcome bonus", joined);
            c.addresses.forEach(a -> a.uuid = uuid());
            for (Card card : c.cards) {
                card.uuid = uuid();
                card.billing = c.addresses.isEmpty() ? null : c.addresses.get(0);
            }
            for (JsonElement w : Json.array(e, "wishlistProducts")) {
                WishItem item = new WishItem();
                item.itemId = String.valueOf(c.wishlist.size() + 1);
                item.variant = products.get(w.getAsInt()).variants.get(0);
                item.addedAt = joined;
                c.wishlist.add(item);
            }
            c.wishlistShareId = slug(c.first) + "-" + c.uuid.substring(0, 4);
            for (JsonElement q : Json.array(e, "searches")) {
                RecentSearch rs = new RecentSearch();
                rs.keyword = q.getAsString();
                rs.searchType = "keyword";
                c.recentSearches.add(rs);
            }
            JsonArray invitations = Json.array(e, "invitations");
            for (int i = 0; i < invitations.size(); i++) {
                c.invitations.get(i).date = LocalDateTime.now().minusDays(Json.integer(invitations.get(i), "days_ago", 1)).format(DATE);
            }
            for (JsonElement o : Json.array(e, "orders")) seedOrder(c, o);
        }
        // One linked gift certificate and one review by the first customer.
        Customer first = customers.values().iterator().next();
        giftCertificates.get("@GIFTCARDBRAVO00025").owner = first;
        Product reviewed = products.get(1001);
        Review rv = new Review();
        rv.uuid = uuid();
        rv.product = reviewed;
        rv.customer = first;
        rv.authorName = first.displayName();
        rv.authorState = first.state;
        rv.rating = 5;
        rv.title = "Stood up to a windy night";
        rv.text = "Pitched it on a ridge and it stayed put. Easy to pack away.";
        rv.recommend = true;
        rv.addedAt = System.currentTimeMillis() / 1000 - 86400L * 30;
        rv.pros.add("Durable");
        rv.bestUsedFor.add("Camping");
        reviewed.reviews.add(rv);
        reviews.put(rv.uuid, rv);
        for (JsonElement o : Json.array(seed, "guest_orders")) seedGuestOrder(o);
    }

    private void seedOrder(Customer c, JsonElement o) {
        Cart cart = new Cart();
        cart.key = key();
        cart.customer = c;
        cart.email = c.email;
        seedLines(cart, o);
        cart.shipping = c.addresses.get(0);
        cart.shippingMethod = Json.str(o, "shipping");
        cart.card = c.cards.isEmpty() ? null : c.cards.get(0);
        Order order = placeOrder(cart, "btcreditcard", null);
        order.date = LocalDateTime.now().minusDays(Json.integer(o, "days_ago", 1)).withNano(0);
        order.status = Json.str(o, "status");
        if (!order.status.equals("processing")) {
            order.carrier = "UPS";
            order.trackingNumber = "1Z" + order.number.replaceAll("\\D", "") + "0042";
        }
    }

    /** The seeded order's lines: [product index, variant index, quantity]. */
    private void seedLines(Cart cart, JsonElement o) {
        for (JsonElement l : Json.array(o, "lines")) {
            JsonArray triple = l.getAsJsonArray();
            Line line = new Line();
            line.hash = hash();
            line.variant = products.get(triple.get(0).getAsInt()).variants.get(triple.get(1).getAsInt());
            line.qty = triple.get(2).getAsInt();
            cart.items.add(line);
        }
    }

    /** An order placed as a guest (no account), which a customer can import by its number and ZIP code. */
    private void seedGuestOrder(JsonElement o) {
        Cart cart = new Cart();
        cart.key = key();
        cart.email = Json.str(o, "email");
        seedLines(cart, o);
        cart.shipping = Json.GSON.fromJson(Json.object(o, "address"), Address.class);
        cart.shipping.uuid = uuid();
        cart.shippingMethod = Json.str(o, "shipping");
        Order order = placeOrder(cart, "btcreditcard", null);
        order.date = LocalDateTime.now().minusDays(Json.integer(o, "days_ago", 1)).withNano(0);
        order.status = Json.str(o, "status");
    }
}

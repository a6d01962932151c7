// Part of the stand-in for the store's backend, which can't be had here: cart and checkout.
package com.telvovel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.telvovel.stub.server.Json.obj;

/**
 * The cart of a cart key: add, change quantity, remove and restore, save for later, coupons, gift
 * certificates, credits, shipping methods and addresses, payment methods, placing the order, and
 * cart snapshots (share code, restore, merge of a guest cart into a customer's).
 */
final class CartApi {

    CartApi(Router r) {
        r.get("/api/{v}/checkout/order", c -> cart(c, c.cart()));
        r.put("/api/{v}/checkout/order", this::placeOrder);
        r.get("/api/{v}/checkout/cart/quick-info", c -> {
            Store.Cart cart = c.cart();
            return obj("items_count", cart.count(), "lines_count", cart.items.size(), "subtotal", c.store.totals(cart).subtotal);
        });
        r.put("/api/{v}/checkout/item", this::addItems);
        r.patch("/api/{v}/checkout/item", this::changeQuantities);
        r.delete("/api/{v}/checkout/item", this::removeItems);
        r.post("/api/{v}/cart/item/{hash}/move", this::move);
        r.post("/api/{v}/checkout/item/{hash}/move", this::move);
        r.get("/api/{v}/cart/item/list", this::list);
        r.put("/api/{v}/checkout/coupon", this::coupon);
        r.delete("/api/{v}/checkout/coupon", c -> {
            Store.Cart cart = c.cart();
            cart.coupon = null;
            return cart(c, cart);
        });
        r.put("/api/{v}/checkout/giftCertificate", this::addGiftCertificate);
        r.delete("/api/{v}/checkout/giftCertificate", this::removeGiftCertificate);
        r.put("/api/{v}/checkout/credits", this::credits);
        r.get("/api/{v}/checkout/shippingmethods", this::shippingMethods);
        r.put("/api/{v}/checkout/shippingmethod", this::shippingMethod);
        r.patch("/api/{v}/checkout/shipping/address", c -> address(c, true));
        r.patch("/api/{v}/checkout/payment/address", c -> address(c, false));
        r.patch("/api/{v}/checkout/order/payment", this::savedPayment);
        r.put("/api/{v}/checkout/payment-method", this::paymentMethod);
        r.get("/api/{v}/checkout/paypal-auth-url", this::payPalUrl);
        r.put("/api/{v}/checkout/paypal-save", this::payPalSave);
        r.patch("/api/{v}/braintree_paypal/cart", this::braintreePayPal);
        r.patch("/api/{v}/checkout/order/tax-relief-discount", c -> {
            c.customer();
            Store.Cart cart = c.cart();
            cart.taxRelief = c.flag("is_applied");
            return cart(c, cart);
        });
        r.post("/api/{v}/checkout/reserve-again", c -> {
            Store.Cart cart = c.cart();
            String item = c.param("item");
            if (item != null && cart.items.stream().noneMatch(l -> l.hash.equals(item))) throw ApiError.notFound("No cart item " + item);
            return cart(c, cart);
        });
        r.patch("/api/{v}/checkout/remove-ammo", c -> cart(c, c.cart()));
        r.post("/api/{v}/checkout/upload-document", c -> {
            Store.Cart cart = c.cart();
            if (c.param("documentType") == null || !c.hasFiles()) throw ApiError.badRequest("A documentType and a document file are required");
            cart.documentsSubmitted = true;
            return obj("status", "ok", "message", "The document was received");
        });
        r.get("/api/{v}/checkout/guest-braintree-client-token", c -> {
            c.session();
            // The client token is made up here from a fixed prefix and the first 12 characters of
            // Store.key(). A real Braintree client token is issued by the Braintree gateway, so
            // this one cannot start a Braintree client session.
            return obj("braintreeClientToken", "stand-in-client-token-" + Store.key().substring(0, 12));
        });
        r.put("/api/{v}/cart/snapshot", this::snapshot);
        r.get("/api/{v}/cart/snapshot/validate", c -> {
            c.cart();
            Store.Snapshot s = snapshotOf(c, c.param("code"));
            int n = s.items.values().stream().mapToInt(Integer::intValue).sum();
            // The app queues the message as it stands (cartAdd(cartQueue)): the saved cart's lines.
            JsonArray queue = new JsonArray();
            s.items.forEach((v, qty) -> queue.add(obj("Variant", v.sku, "Quantity", qty)));
            return obj("message", queue.toString(), "items_count", n);
        });
        r.post("/api/{v}/cart/snapshots/{code}/restore", this::restoreSnapshot);
        r.patch("/api/{v}/carts/merge/storage", c -> mergeGuestCart(c, false));
        r.patch("/api/{v}/carts/replace/storage", c -> mergeGuestCart(c, true));
    }

    /** Renders the cart; the added-items and conflict notes are shown once. */
    static JsonObject cart(Call c, Store.Cart cart) {
        JsonObject out = View.cart(c, cart);
        // A cart line is named as the store's cart shows it: the product, then the variant.
        for (JsonElement line : Json.array(Json.object(out, "order"), "items")) {
            JsonObject o = line.getAsJsonObject();
            o.addProperty("name", Json.str(o, "title") + " - " + Json.str(o, "name"));
        }
        // Restricted items (the seed's restricted_items): the checkout asks for ITAR certification
        // or for the firearm owner ID documents.
        JsonObject order = Json.object(out, "order");
        order.addProperty("is_able_to_itar_certify", holds(c, cart, "itar"));
        order.addProperty("is_ammo_documentation_required", holds(c, cart, "foid"));
        if (cart.taxRelief) taxRelief(c, cart, order);
        cart.added.clear();
        cart.conflicts.clear();
        return out;
    }

    private static boolean holds(Call c, Store.Cart cart, String rule) {
        JsonArray names = Json.array(Json.object(c.store.seed, "restricted_items"), rule);
        return cart.items.stream().anyMatch(l -> names.contains(new com.google.gson.JsonPrimitive(l.variant.product.name)));
    }

    /**
     * With tax relief applied the store covers the sales tax: the tax line still shows the tax
     * (the app offers the relief, and its removal, from that line), a "Tax relief discount" line
     * right after it takes the same amount off, and the grand total leaves it out.
     */
    private static void taxRelief(Call c, Store.Cart cart, JsonObject order) {
        cart.taxRelief = false;
        double tax = c.store.totals(cart).tax;
        cart.taxRelief = true;
        JsonObject totals = Json.object(order, "totals");
        JsonObject lines = new JsonObject();
        int n = 0;
        for (Map.Entry<String, JsonElement> e : totals.entrySet()) {
            JsonObject line = e.getValue().getAsJsonObject();
            lines.add(String.valueOf(++n), line);
            if ("tax".equals(Json.str(line, "type"))) {
                line.addProperty("value", tax);
                lines.add(String.valueOf(++n), obj("type", "tax_relief", "title", "Tax relief discount", "value", tax == 0 ? 0.0 : -tax));
            }
        }
        order.add("totals", lines);
        Json.object(order, "tax_relief").addProperty("amount", tax);
    }

    // ---- items --------------------------------------------------------------------------------

    /** Adds a line (or more of an existing one), keeping within stock. */
    static Store.Line add(Store store, Store.Cart cart, Store.Variant v, int qty) {
        return add(store, cart, v, qty, null);
    }

    /** As above; a new line keeps the given hash (a line moved back keeps its identity). */
    static Store.Line add(Store store, Store.Cart cart, Store.Variant v, int qty, String hash) {
        if (v.stock <= 0) throw ApiError.conflict(v.product.name + " (" + v.name() + ") is out of stock");
        Store.Line line = cart.items.stream().filter(l -> l.variant == v).findFirst().orElse(null);
        if (line == null) {
            line = new Store.Line();
            line.hash = hash != null ? hash : store.hash();
            line.variant = v;
            line.addedAt = Store.now();
            cart.items.add(line);
        }
        line.qty += qty;
        if (line.qty > v.stock) {
            line.qty = v.stock;
            cart.conflicts.add("Only " + v.stock + " of " + v.product.name + " (" + v.name() + ") are available; the quantity was lowered");
        }
        return line;
    }

    /** cartQueue: a JSON array of {"Variant": sku, "Quantity"?: n, ...}. */
    private Object addItems(Call c) {
        Store.Cart cart = c.cart();
        String queue = c.param("cartQueue");
        if (queue == null) throw ApiError.badRequest("cartQueue is required");
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(queue);
        } catch (RuntimeException e) {
            throw ApiError.badRequest("cartQueue is not a JSON array");
        }
        if (!parsed.isJsonArray() || parsed.getAsJsonArray().isEmpty()) throw ApiError.badRequest("cartQueue is empty");
        Map<String, Integer> bundled = new HashMap<>();
        for (JsonElement entry : parsed.getAsJsonArray()) {
            String sku = Json.str(entry, "Variant");
            // A bundle's item ({"OPBC": "main-item1-item2", "vwitem": bundle id}) names no Variant: the
            // bundle code lists the variant ids, the main item's first, then its items in the queue's order.
            String code = Json.str(entry, "OPBC");
            if (sku == null && code != null) {
                String[] ids = code.split("-");
                int i = bundled.merge(code, 1, Integer::sum);
                sku = i < ids.length ? ids[i] : null;
            }
            if (sku == null) throw ApiError.badRequest("Each cartQueue entry needs a Variant (SKU)");
            Store.Variant v = c.store.variant(sku);
            if (v == null) throw ApiError.notFound("No item has the SKU " + sku);
            int qty = Json.integer(entry, "Quantity", Json.integer(entry, "quantity", Json.integer(entry, "qty", 1)));
            if (qty < 1) throw ApiError.badRequest("The quantity must be at least 1");
            cart.added.add(add(c.store, cart, v, qty));
        }
        return cart(c, cart);
    }

    private static Store.Line line(Store.Cart cart, List<Store.Line> list, String hash) {
        return list.stream().filter(l -> l.hash.equals(hash)).findFirst()
                .orElseThrow(() -> ApiError.notFound("No cart item " + hash));
    }

    /** items[hash]=qty; zero removes the line (it can be restored). */
    private Object changeQuantities(Call c) {
        Store.Cart cart = c.cart();
        Map<String, String> items = c.indexed("items");
        if (items.isEmpty()) throw ApiError.badRequest("items[<hash>]=<quantity> is required");
        items.forEach((hash, value) -> {
            Store.Line l = line(cart, cart.items, hash);
            int qty;
            try {
                qty = (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("The quantity " + value + " is not a number");
            }
            if (qty <= 0) {
                cart.items.remove(l);
                cart.removed.add(l);
                return;
            }
            l.qty = Math.min(qty, Math.max(1, l.variant.stock));
            if (qty > l.variant.stock) {
                cart.conflicts.add("Only " + l.variant.stock + " of " + l.variant.product.name + " are available; the quantity was lowered");
            }
        });
        return cart(c, cart);
    }

    private Object removeItems(Call c) {
        Store.Cart cart = c.cart();
        List<String> hashes = c.values("items");
        if (hashes.isEmpty()) throw ApiError.badRequest("items[]=<hash> is required");
        for (String hash : hashes) {
            Store.Line l = line(cart, cart.items, hash);
            cart.items.remove(l);
            cart.removed.add(l);
        }
        return cart(c, cart);
    }

    /** Moves a line between cart, save_for_later and remove_list (remove_list to cart restores). */
    private Object move(Call c) {
        Store.Cart cart = c.cart();
        String from = c.param("sourceList", "cart"), to = c.param("destinationList");
        if (to == null) throw ApiError.badRequest("destinationList is required");
        List<Store.Line> source = cart.list(from), target = cart.list(to);
        Store.Line l = line(cart, source, c.var("hash"));
        source.remove(l);
        if (to.equals("cart")) {
            cart.added.add(add(c.store, cart, l.variant, l.qty, l.hash));
        } else {
            target.removeIf(x -> x.variant == l.variant);
            target.add(l);
        }
        return cart(c, cart);
    }

    private Object list(Call c) {
        Store.Cart cart = c.cart();
        List<Store.Line> lines = cart.list(c.param("sourceList", "save_for_later"));
        JsonObject items = new JsonObject();
        for (Store.Line l : lines) {
            Store.Variant v = l.variant;
            JsonArray specs = new JsonArray();
            specs.add(obj("specification_name", "Color", "values", Json.arr(obj("value", v.color))));
            specs.add(obj("specification_name", v.product.optionName, "values", Json.arr(obj("value", v.option))));
            items.add(l.hash, obj("hash", l.hash, "image", c.url(v.image()), "sku", v.sku, "name", v.product.name,
                    "price", v.price, "price_per_uom", v.price, "uom_label", "each", "product_url", v.product.url,
                    "quantity", l.qty, "availability_message", v.availability(), "specs", specs, "options", new JsonArray()));
        }
        return obj("itemList", items, "count", lines.size());
    }

    // ---- coupons, certificates, credits -------------------------------------------------------

    private Object coupon(Call c) {
        Store.Cart cart = c.cart();
        String code = c.param("code", "").trim();
        if (code.isEmpty()) {
            cart.coupon = null;
            return cart(c, cart);
        }
        Store.Coupon coupon = c.store.coupons.get(code.toUpperCase(Locale.ROOT));
        if (coupon == null) throw ApiError.badRequest("The coupon code " + code + " is not valid");
        if (coupon.expired) throw ApiError.badRequest("The coupon code " + code + " has expired");
        if (cart.items.isEmpty()) throw ApiError.badRequest("Add items to your cart before using a coupon");
        double subtotal = c.store.totals(cart).subtotal;
        if (subtotal < coupon.minSubtotal) {
            throw ApiError.badRequest(String.format(Locale.US, "The coupon %s needs a subtotal of at least $%.2f", coupon.code, coupon.minSubtotal));
        }
        cart.coupon = coupon;
        return cart(c, cart);
    }

    private Object addGiftCertificate(Call c) {
        Store.Cart cart = c.cart();
        String code = c.param("code", "").trim();
        Store.GiftCertificate gc = c.store.giftCertificates.get(code.toUpperCase(Locale.ROOT));
        if (gc == null) throw ApiError.notFound("No gift certificate has the code " + code);
        if (gc.owner != null && gc.owner != cart.customer) throw ApiError.conflict("This gift certificate belongs to another account");
        if (gc.balance <= 0) throw ApiError.badRequest("The gift certificate " + gc.code + " has no balance left");
        if (cart.giftCertificates.contains(gc)) throw ApiError.conflict("The gift certificate " + gc.code + " is already applied");
        cart.giftCertificates.add(gc);
        return cart(c, cart);
    }

    private Object removeGiftCertificate(Call c) {
        Store.Cart cart = c.cart();
        String code = c.param("code", "").trim();
        boolean removed = cart.giftCertificates.removeIf(g -> g.code.equalsIgnoreCase(code) || g.uuid.equals(code));
        if (!removed) throw ApiError.notFound("The gift certificate " + code + " is not applied to this cart");
        return cart(c, cart);
    }

    private Object credits(Call c) {
        Store.Customer k = c.customer();
        Store.Cart cart = c.cart();
        if (cart.customer == null) cart.customer = k;
        double amount = c.doubleParam("amount", -1);
        if (amount < 0) throw ApiError.badRequest("amount must be zero or more");
        String type = c.param("type", "store_credit");
        switch (type) {
            case "store_credit" -> cart.storeCredit = Math.min(amount, k.storeCredit);
            case "promo_credit" -> cart.promoCredit = Math.min(amount, k.promoCredit);
            default -> throw ApiError.badRequest("type must be store_credit or promo_credit");
        }
        return cart(c, cart);
    }

    // ---- shipping and payment -----------------------------------------------------------------

    private Object shippingMethods(Call c) {
        Store.Cart cart = c.cart();
        String zip = c.param("zipcode");
        int country = c.intParam("country_id", cart.countryId);
        if (zip != null && !zip.isBlank()) {
            if (country == 223 && !zip.trim().matches("\\d{5}(-\\d{4})?")) throw ApiError.badRequest("The ZIP code " + zip + " is not valid");
            cart.zip = zip.trim();
        }
        cart.countryId = country;
        return cart(c, cart);
    }

    private Object shippingMethod(Call c) {
        Store.Cart cart = c.cart();
        Store.ShippingMethod m = c.store.shippingMethod(c.param("shipping_method"));
        if (m == null) throw ApiError.badRequest("Unknown shipping method: " + c.param("shipping_method"));
        cart.shippingMethod = m.name;
        return cart(c, cart);
    }

    private static String pick(JsonObject json, Call c, String... names) {
        for (String n : names) {
            String v = json != null && json.size() > 0 ? Json.str(json, n) : c.param(n);
            if (v != null && !v.isBlank()) return v.trim();
        }
        return null;
    }

    /**
     * An address from a JSON object or the form: accepts the app's camelCase (firstName,
     * addressOne, zip, country) and the snake_case of its answers (firstname, address_one,
     * postcode, country_id). 400 names the missing fields. Its id is "0", no saved address's (the
     * app sends an address with another id as a reference to a saved one).
     */
    static Store.Address readAddress(Call c, JsonObject json) {
        Store.Address a = new Store.Address();
        a.uuid = "0";
        a.title = pick(json, c, "title");
        a.first = pick(json, c, "firstName", "firstname", "first_name");
        a.last = pick(json, c, "lastName", "lastname", "last_name");
        String full = pick(json, c, "fullName");
        if (a.first == null && full != null) {
            String[] parts = full.split("\\s+", 2);
            a.first = parts[0];
            a.last = parts.length > 1 ? parts[1] : a.last;
        }
        a.company = pick(json, c, "company");
        a.line1 = pick(json, c, "addressOne", "address_one", "address1");
        a.line2 = pick(json, c, "addressTwo", "address_two", "address2");
        a.city = pick(json, c, "city");
        a.state = pick(json, c, "state", "stateCode");
        a.zip = pick(json, c, "zip", "postcode", "zipcode");
        a.phone = pick(json, c, "phone");
        a.phoneExt = pick(json, c, "phoneExtension", "phone_ext");
        String country = pick(json, c, "country", "country_id", "countryId", "countryCode");
        a.countryId = country == null || country.equalsIgnoreCase("US") ? 223 : country.equalsIgnoreCase("CA") ? 38 : parseInt(country, 223);
        String primary = pick(json, c, "primary");
        a.primary = "1".equals(primary) || "true".equalsIgnoreCase(primary);
        List<String> missing = new ArrayList<>();
        if (a.first == null) missing.add("first name");
        if (a.last == null) missing.add("last name");
        if (a.line1 == null) missing.add("address");
        if (a.city == null) missing.add("city");
        if (a.zip == null) missing.add("ZIP code");
        if (!missing.isEmpty()) throw ApiError.badRequest("Please fill in: " + String.join(", ", missing));
        if (a.countryId == 223 && !a.zip.matches("\\d{5}(-\\d{4})?")) throw ApiError.badRequest("The ZIP code " + a.zip + " is not valid");
        if (a.state == null) a.state = c.store.stateForZip(a.zip);
        if (a.state != null) a.state = a.state.toUpperCase(Locale.ROOT);
        return a;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static Store.Address savedAddress(Store.Customer k, String uuid) {
        if (k == null) throw ApiError.unauthorized("Please sign in to use a saved address");
        return k.addresses.stream().filter(a -> a.uuid.equals(uuid)).findFirst()
                .orElseThrow(() -> ApiError.notFound("No saved address " + uuid));
    }

    /** Shipping (or billing) address: a saved one by customerAddressUuid/id, or fields. */
    private Object address(Call c, boolean shipping) {
        Store.Cart cart = c.cart();
        String uuid = c.param("customerAddressUuid");
        Store.Customer k = c.customerOrNull();
        if (uuid == null && k != null && c.param("id") != null && k.addresses.stream().anyMatch(a -> a.uuid.equals(c.param("id")))
                && c.param("addressOne") == null) {
            uuid = c.param("id");
        }
        Store.Address a = uuid != null ? savedAddress(k, uuid).copy() : readAddress(c, null);
        if (shipping) {
            cart.shipping = a;
            cart.zip = a.zip;
        } else {
            cart.billing = a;
        }
        return cart(c, cart);
    }

    private Object savedPayment(Call c) {
        Store.Customer k = c.customer();
        Store.Cart cart = c.cart();
        String id = c.param("paymentId");
        cart.card = k.cards.stream().filter(x -> x.uuid.equals(id)).findFirst()
                .orElseThrow(() -> ApiError.notFound("No saved payment method " + id));
        cart.paymentMethod = "btcreditcard";
        return cart(c, cart);
    }

    private static String method(String m) {
        if (m == null) return null;
        return switch (m) {
            case "creditcard", "btcreditcard", "CreditCard" -> "btcreditcard";
            case "paypal", "paypalexpress" -> "paypalexpress";
            case "btpaypal", "giftcertificate" -> m;
            default -> throw ApiError.badRequest("Unknown payment method: " + m);
        };
    }

    private Object paymentMethod(Call c) {
        Store.Cart cart = c.cart();
        String m = method(c.param("payment_method"));
        if (m == null) throw ApiError.badRequest("payment_method is required");
        cart.paymentMethod = m;
        return cart(c, cart);
    }

    private Object payPalUrl(Call c) {
        Store.Cart cart = c.cart();
        if (cart.items.isEmpty()) throw ApiError.badRequest("Your cart is empty");
        // PayPal's Express Checkout issues the EC- token from its own API and sends the buyer to
        // an approval page on PayPal's site. Here the token is cut from Store.key() and the URL
        // points back at this server. The token is held as "pending:" until payPalSave sees it
        // again, and nothing is asked of PayPal.
        String token = "EC-" + Store.key().substring(0, 17).toUpperCase(Locale.ROOT);
        cart.paypalToken = "pending:" + token;
        return obj("url", c.url("paypal/checkout?token=" + token), "token", token);
    }

    private Object payPalSave(Call c) {
        Store.Cart cart = c.cart();
        String token = c.param("token");
        if (token == null || !("pending:" + token).equals(cart.paypalToken)) throw ApiError.badRequest("The PayPal token is not valid for this cart");
        cart.paypalToken = token;
        cart.paymentMethod = "paypalexpress";
        // PayPal hands back its payer: a guest's cart takes the payer's e-mail, and a cart with no
        // shipping address (a guest's or a customer's) the address chosen at PayPal.
        JsonObject payer = Json.object(c.store.seed, "paypal_payer");
        if (cart.customer == null && c.customerOrNull() == null && cart.email == null) cart.email = Json.str(payer, "email");
        if (cart.shipping == null) {
            cart.shipping = readAddress(c, Json.object(payer, "address"));
            cart.zip = cart.shipping.zip;
        }
        return cart(c, cart);
    }

    private Object braintreePayPal(Call c) {
        Store.Cart cart = c.cart();
        JsonObject body = c.body();
        String nonce = Json.str(body, "paymentNonce");
        if (nonce == null || nonce.isBlank()) throw ApiError.badRequest("paymentNonce is required");
        cart.nonce = nonce;
        cart.paymentMethod = "btpaypal";
        if (Json.str(body, "email") != null) cart.email = Json.str(body, "email");
        JsonObject ship = Json.object(body, "shippingAddress");
        if (ship.size() > 0 && cart.shipping == null) {
            JsonObject flat = obj("fullName", Json.str(Json.object(ship, "name"), "full"), "addressOne", Json.str(ship, "addressOne"),
                    "addressTwo", Json.str(ship, "addressTwo"), "city", Json.str(ship, "city"), "state", Json.str(ship, "state"),
                    "zip", Json.str(ship, "zip"), "country", Json.str(ship, "countryCode"),
                    "phone", Json.str(Json.object(ship, "phone"), "fullNumber"));
            cart.shipping = readAddress(c, flat);
        }
        return cart(c, cart);
    }

    // ---- placing the order --------------------------------------------------------------------

    private Object placeOrder(Call c) {
        Store.Cart cart = c.cart();
        Store.Customer k = c.customerOrNull();
        JsonObject body = c.body();
        JsonObject co = body.has("op_customer_checkout") ? Json.object(body, "op_customer_checkout") : Json.object(body, "op_order_checkout");
        if (cart.items.isEmpty()) throw ApiError.badRequest("Your cart is empty");
        if (cart.customer == null && k != null) cart.customer = k;
        JsonArray conflicts = new JsonArray();
        for (Store.Line l : cart.items) {
            if (l.variant.stock < l.qty) {
                conflicts.add(obj("type", "stock", "message", "Only " + Math.max(0, l.variant.stock) + " of "
                        + l.variant.product.name + " (" + l.variant.name() + ") are available"));
            }
        }
        if (!conflicts.isEmpty()) throw ApiError.conflict("Some items are no longer available in the quantity you chose").with("conflicts", conflicts);
        String methodName = Json.str(co, "shippingMethod");
        if (methodName != null && !methodName.isBlank()) {
            if (c.store.shippingMethod(methodName) == null) throw ApiError.badRequest("Unknown shipping method: " + methodName);
            cart.shippingMethod = methodName;
        }
        JsonElement ship = co.get("shippingAddress");
        if (ship != null && ship.isJsonPrimitive()) cart.shipping = savedAddress(k, ship.getAsString()).copy();
        else if (ship != null && ship.isJsonObject()) cart.shipping = readAddress(c, ship.getAsJsonObject());
        if (cart.shipping == null) throw ApiError.badRequest("Please add a shipping address");
        if ("0".equals(Json.str(co, "paymentAsShipping")) && co.has("paymentAddress") && co.get("paymentAddress").isJsonObject()) {
            cart.billing = readAddress(c, co.getAsJsonObject("paymentAddress"));
        }
        String email = k != null ? k.email : Json.str(co, "email", cart.email);
        if (email == null || !email.contains("@")) throw ApiError.badRequest("Please enter your e-mail address");
        cart.email = email;
        String pm = method(Json.str(co, "paymentMethod"));
        if (pm == null) pm = cart.paymentMethod == null ? "btcreditcard" : cart.paymentMethod;
        Store.Totals t = c.store.totals(cart);
        if (t.grand > 0) {
            switch (pm) {
                case "btcreditcard" -> chargeCard(c, cart, k, co);
                case "paypalexpress" -> {
                    if (cart.paypalToken == null || cart.paypalToken.startsWith("pending:")) throw ApiError.badRequest("PayPal has not approved this payment yet");
                }
                case "btpaypal" -> {
                    if (cart.nonce == null) throw ApiError.badRequest("PayPal has not approved this payment yet");
                }
                default -> throw ApiError.badRequest("The gift certificates and credits do not cover the order total");
            }
        }
        Store.Order o = c.store.placeOrder(cart, pm, Json.str(co, "comment"));
        c.store.mail(o.email, "Order " + o.number + " confirmed", String.format(Locale.US, "Total $%.2f", o.totals.grand));
        c.status = 201;
        return obj("status", "success", "message", "Thank you! Your order number is " + o.number,
                "order_uuid", o.uuid, "se_order_number", o.number, "order", View.order(c, o));
    }

    /** A saved card for customers (payment uuid), or a one-time nonce for guests. */
    private static void chargeCard(Call c, Store.Cart cart, Store.Customer k, JsonObject co) {
        // No money moves: this only records a saved card or a nonce on the cart. A Braintree nonce
        // is normally redeemed in a gateway transaction, which can be declined; here a nonce of
        // any value is accepted.
        JsonElement payment = co.get("payment");
        if (k != null && payment != null && payment.isJsonPrimitive()) {
            String id = payment.getAsString();
            cart.card = k.cards.stream().filter(x -> x.uuid.equals(id)).findFirst()
                    .orElseThrow(() -> ApiError.notFound("No saved payment method " + id));
        } else if (payment != null && payment.isJsonObject() && Json.str(payment, "payment_nonce") != null) {
            JsonObject details = Json.object(payment, "payment_details");
            Store.Card card = new Store.Card();
            card.uuid = Store.uuid();
            card.issuer = Json.str(details, "cardType", "Card");
            card.last4 = "**" + Json.str(details, "lastTwo", "00");
            card.title = card.issuer;
            cart.card = card;
            cart.nonce = Json.str(payment, "payment_nonce");
        }
        if (cart.card == null && cart.nonce == null) throw ApiError.badRequest("Please choose a payment method");
        if (k != null && cart.card != null && cart.card.expYear != null && Integer.parseInt(cart.card.expYear) < java.time.Year.now().getValue()) {
            throw ApiError.badRequest("The card ending in " + cart.card.last4 + " has expired");
        }
    }

    // ---- snapshots and merging ----------------------------------------------------------------

    private Object snapshot(Call c) {
        Store.Cart cart = c.cart();
        if (cart.items.isEmpty()) throw ApiError.badRequest("Your cart is empty");
        Store.Snapshot s = new Store.Snapshot();
        s.code = Store.key().substring(0, 8).toUpperCase(Locale.ROOT);
        for (Store.Line l : cart.items) s.items.merge(l.variant, l.qty, Integer::sum);
        // Without an e-mail it is the cart's code; an e-mail that is sent must be an address.
        String email = c.param("email");
        c.store.snapshots.put(s.code, s);
        if (email != null) {
            email = email.trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.badRequest("Please enter a valid e-mail address");
            s.email = email;
            c.store.mail(email, "A shopping cart was shared with you", "code=" + s.code);
            return obj("sharecart_code", s.code, "email_sent", true, "message", "The cart was sent to " + email);
        }
        return obj("sharecart_code", s.code, "email_sent", false, "message", "Share this code: " + s.code);
    }

    private static Store.Snapshot snapshotOf(Call c, String code) {
        Store.Snapshot s = code == null ? null : c.store.snapshots.get(code.trim().toUpperCase(Locale.ROOT));
        if (s == null) throw ApiError.notFound("No saved cart has the code " + code);
        return s;
    }

    private Object restoreSnapshot(Call c) {
        Store.Cart cart = c.cart();
        Store.Snapshot s = snapshotOf(c, c.var("code"));
        String mode = c.param("mode", "merge");
        if (!mode.equals("merge") && !mode.equals("replace")) throw ApiError.badRequest("mode must be merge or replace");
        if (mode.equals("replace")) cart.items.clear();
        s.items.forEach((v, qty) -> {
            if (v.stock > 0) cart.added.add(add(c.store, cart, v, qty));
            else cart.conflicts.add(v.product.name + " (" + v.name() + ") is out of stock and was not added");
        });
        JsonObject out = cart(c, cart);
        out.addProperty("status", "ok");
        return out;
    }

    /** K = customer key, x-session-id = the guest's cart: merges (or replaces) into the customer's cart. */
    private Object mergeGuestCart(Call c, boolean replace) {
        Store.Session s = c.session();
        if (s.customer == null) throw ApiError.unauthorized("Please sign in to your account");
        String sid = c.cartKey();
        Store.Cart guest = sid == null ? null : c.store.carts.get(sid);
        if (guest == null) throw ApiError.unauthorized("The guest cart session is not valid or has expired");
        Store.Cart target = c.store.cartOf(s);
        if (guest == target) return cart(c, target);
        if (replace) target.items.clear();
        Map<Store.Variant, Integer> lines = new LinkedHashMap<>();
        for (Store.Line l : guest.items) lines.merge(l.variant, l.qty, Integer::sum);
        lines.forEach((v, qty) -> {
            if (v.stock > 0) add(c.store, target, v, qty);
        });
        if (target.coupon == null) target.coupon = guest.coupon;
        guest.items.clear();
        guest.coupon = null;
        return cart(c, target);
    }
}

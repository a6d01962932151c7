// Part of the stand-in for the store's backend, which can't be had here: orders and returns.
package com.telvovel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.telvovel.stub.server.Json.arr;
import static com.telvovel.stub.server.Json.obj;

/**
 * Order history (both answer shapes), order details, guest order status, cancellation of whole
 * orders and of items with their reasons, invoice e-mails, and returns (RMA): the returnable
 * order, return methods, the return request, its label e-mail and instructions.
 */
final class OrderApi {

    OrderApi(Router r) {
        r.get("/api/{v}/customers/me/orders/all", this::history);
        r.post("/api/{v}/customers/me/orders/import", this::importOrders);
        r.get("/api/{v}/customers/me/orders/{id}", c -> obj("order", View.order(c, mine(c, c.var("id")))));
        r.get("/api/{v}/customers/me/orders-with-shipment-tracking", this::trackedHistory);
        r.get("/api/{v}/customers/me/orders-with-shipment-tracking/{id}", c -> obj("data", tracked(c, mine(c, c.var("id")))));
        r.get("/api/{v}/order-status-with-shipment-tracking", c -> {
            c.session();
            return obj("data", tracked(c, guestOrder(c, c.param("orderNumber"), c.param("zipCode"))));
        });
        r.put("/api/{v}/checkout/order/cancel/{id}", c -> {
            Store.Order o = cancellable(c, c.var("id"));
            cancelAll(c.store, o, "Cancelled by the customer");
            return obj("status", "ok", "message", "Order " + o.number + " was cancelled", "order", View.order(c, o));
        });
        r.get("/api/{v}/order-cancel-reasons", c -> {
            c.session();
            return obj("data", c.store.seed.getAsJsonObject("cancel_reasons"));
        });
        r.patch("/api/{v}/order/{id}/cancel", c -> {
            String reason = reason(c, c.param("reasonId"));
            Store.Order o = cancellable(c, c.var("id"));
            cancelAll(c.store, o, reason);
            return obj("code", 200, "message", "Order " + o.number + " was cancelled");
        });
        r.patch("/api/{v}/order/{id}/items/cancel", this::cancelItems);
        r.post("/api/{v}/order-status/invoice-email", c -> {
            // A guest asks for the invoice of the order its status check showed (found by its uuid).
            Store.Order o = c.session().customer != null ? mine(c, c.param("order_uuid")) : c.store.orders.get(String.valueOf(c.param("order_uuid")));
            if (o == null) throw ApiError.notFound("No order " + c.param("order_uuid"));
            c.store.mail(o.email, "Invoice for order " + o.number, String.format(java.util.Locale.US, "Total $%.2f", o.totals.grand));
            return obj("status", "ok", "code", 200, "message", "The invoice was sent to " + o.email);
        });
        r.get("/api/{v}/customers/me/order-replacement-offers", c -> {
            Store.Customer k = c.customer();
            JsonArray groups = new JsonArray();
            for (Store.Order o : c.store.ordersOf(k)) {
                JsonArray offers = offers(c, o);
                if (!offers.isEmpty()) groups.add(obj("rootOrderNumber", Long.parseLong(o.number.replaceAll("\\D", "")), "replacements", offers));
            }
            return obj("data", new JsonArray(), "replacements", groups);
        });
        r.get("/api/{v}/orders/{id}/replacement-offers", c -> {
            // Order status shows a guest's order too (found by its number and ZIP code), so the
            // offers of an order are read with any session.
            c.session();
            Store.Order o = c.store.orderByIdOrNumber(c.var("id"));
            if (o == null) throw ApiError.notFound("No order " + c.var("id"));
            JsonArray offers = offers(c, o);
            JsonArray groups = new JsonArray();
            if (!offers.isEmpty()) groups.add(obj("rootOrderNumber", Long.parseLong(o.number.replaceAll("\\D", "")), "replacements", offers));
            return obj("data", new JsonArray(), "replacements", groups);
        });
        r.patch("/api/{v}/replacement-offers/{id}/approve", c -> {
            JsonElement offer = openOffer(c, c.var("id"));
            // The order's line of the source variant is now for the replacement variant.
            Store.Order o = c.store.orderByIdOrNumber(Json.str(offer, "order"));
            Store.Variant from = variant(c, offer, "source"), to = variant(c, offer, "replacement");
            for (Store.OrderLine l : o.lines) if (l.variant == from) l.variant = to;
            decided.add(c.var("id"));
            return obj("status", "ok", "code", 200, "message", "The replacement was added to order " + o.number);
        });
        r.patch("/api/{v}/replacement-offers/{id}/refuse", c -> {
            openOffer(c, c.var("id"));
            decided.add(c.var("id"));
            return obj("status", "ok", "code", 200, "message", "The replacement offer was declined");
        });
        r.post("/api/{v}/order-status/upload-document", c -> {
            c.session();
            Store.Order o = c.store.orderByIdOrNumber(c.param("orderNumber", c.param("actOrderId")));
            if (o == null) throw ApiError.notFound("No order " + c.param("orderNumber"));
            if (c.param("documentType") == null || !c.hasFiles()) throw ApiError.badRequest("A documentType and a document file are required");
            return obj("status", "ok", "message", "The document was received for order " + o.number);
        });

        r.get("/api/{v}/rma/order", c -> {
            c.session();
            return obj("order", View.order(c, rmaOrder(c, c.param("orderNumber"), c.param("emailZip"))));
        });
        r.post("/api/{v}/rma/methods", this::returnMethods);
        r.post("/api/{v}/rma/request", this::requestReturn);
        r.get("/api/{v}/rma/request", c -> obj("rma_request", rma(c, rmaOf(c))));
        r.post("/api/{v}/rma/mail", c -> {
            Store.Rma rma = rmaOf(c);
            String email = c.param("email", rma.order.email);
            c.store.mail(email, "Return label for order " + rma.order.number, c.url("rma/label/" + rma.id + ".pdf"));
            return obj("email_sent", true, "message", "The label was sent to " + email);
        });
        r.get("/api/{v}/rma/detailed_instructions", c -> obj("instructions", instructions(rmaOf(c))));
    }

    // ---- replacement offers (store-seed.json "replacement_offers"; approved or refused ones go) ----

    private final java.util.Set<String> decided = new java.util.HashSet<>();

    private static Store.Variant variant(Call c, JsonElement offer, String key) {
        JsonArray pair = Json.array(offer, key);
        return c.store.products.get(pair.get(0).getAsInt()).variants.get(pair.get(1).getAsInt());
    }

    private JsonElement openOffer(Call c, String id) {
        c.customer();
        JsonArray all = c.store.seed.has("replacement_offers") ? c.store.seed.getAsJsonArray("replacement_offers") : new JsonArray();
        for (JsonElement offer : all) {
            if (String.valueOf(Json.str(offer, "id")).equals(id) && !decided.contains(id)) return offer;
        }
        throw ApiError.notFound("No replacement offer " + id);
    }

    /** The open offers of an order, in the shape ReplacementKt reads. */
    private JsonArray offers(Call c, Store.Order o) {
        JsonArray out = new JsonArray();
        if (!o.status.equals("processing") || !c.store.seed.has("replacement_offers")) return out;
        for (JsonElement offer : c.store.seed.getAsJsonArray("replacement_offers")) {
            String id = Json.str(offer, "id");
            if (!o.number.equalsIgnoreCase(Json.str(offer, "order")) || decided.contains(id)) continue;
            Store.Variant from = variant(c, offer, "source"), to = variant(c, offer, "replacement");
            Store.OrderLine line = o.lines.stream().filter(l -> l.variant == from).findFirst().orElse(null);
            if (line == null || line.qty == line.cancelled) continue;
            String expires = o.date.plusDays(Json.integer(offer, "days_open", 3)).format(Store.DATE);
            out.add(obj("id", id, "orderNumber", Long.parseLong(o.number.replaceAll("\\D", "")),
                    "replacement", obj("expiresAt", expires, "image", c.url(to.image()), "name", to.product.name + " - " + to.name(),
                            "price", to.price, "quantity", line.qty - line.cancelled, "sku", to.sku, "url", to.product.url),
                    "source", obj("estShipDate", o.date.plusDays(Json.integer(offer, "source_ships_in_days", 21)).format(Store.DATE),
                            "image", c.url(from.image()), "name", from.product.name + " - " + from.name(),
                            "price", line.price, "quantity", line.qty - line.cancelled, "sku", from.sku, "url", from.product.url)));
        }
        return out;
    }

    // ---- history ------------------------------------------------------------------------------

    /** The customer's own order by uuid or number; 404 for anyone else's. */
    static Store.Order mine(Call c, String id) {
        Store.Customer k = c.customer();
        Store.Order o = c.store.orderByIdOrNumber(id);
        if (o == null || o.customer != k) throw ApiError.notFound("No order " + id + " in your account");
        return o;
    }

    private static List<Store.Order> sorted(Call c, Store.Customer k, String sort) {
        List<Store.Order> list = new ArrayList<>(c.store.ordersOf(k));
        String s = sort == null ? "desc" : sort.toLowerCase(java.util.Locale.ROOT);
        if (s.equals("asc")) list.sort(Comparator.comparing(o -> o.date));
        if (s.equals("status")) list.sort(Comparator.comparing((Store.Order o) -> o.status).thenComparing(o -> o.date, Comparator.reverseOrder()));
        return list;
    }

    private Object history(Call c) {
        Store.Customer k = c.customer();
        List<Store.Order> all = sorted(c, k, c.param("sort"));
        int offset = Math.max(0, c.intParam("offset", 0));
        int limit = Math.max(1, c.intParam("limit", 10));
        return obj("orders", arr(all.stream().skip(offset).limit(limit).toList(), o -> View.order(c, o)),
                "total", all.size(), "offset", offset);
    }

    /** The tracked shape, each item of a return carrying its return's id (as the older shape does). */
    static JsonObject tracked(Call c, Store.Order o) {
        JsonObject t = View.trackedOrder(c, o);
        if (o.rmas.isEmpty()) return t;
        JsonObject parent = t.getAsJsonObject("parent");
        // Items of a return stay delivered (the return's status screen lists them from the
        // delivered package) until the store has them back.
        if (o.status.equals("delivered") && parent.has("returned_items")) {
            JsonObject returned = parent.remove("returned_items").getAsJsonObject();
            for (JsonElement item : Json.array(returned, "items")) item.getAsJsonObject().addProperty("status", "Delivered");
            JsonArray delivered = Json.array(parent, "delivered_packages");
            if (delivered.isEmpty()) {
                // Every item of the package is returned: it is still the delivered package, with its tracking and dates.
                parent.add("delivered_packages", arr(View.orderPackage(c, o, "Delivered",
                        o.lines.stream().filter(l -> View.lineStatus(o, l).equals("Returned")).toList())));
            } else {
                Json.array(delivered.get(0), "items").addAll(Json.array(returned, "items"));
            }
        }
        List<JsonElement> packages = new ArrayList<>();
        Json.array(parent, "delivered_packages").forEach(packages::add);
        for (JsonElement p : packages) {
            for (JsonElement item : Json.array(p, "items")) {
                for (Store.Rma rma : o.rmas) {
                    if (rma.items.stream().anyMatch(x -> String.valueOf(Json.str(x, "sku")).equalsIgnoreCase(Json.str(item, "sku")))) {
                        item.getAsJsonObject().addProperty("rma_request_id", rma.id);
                    }
                }
            }
        }
        return t;
    }

    private Object trackedHistory(Call c) {
        Store.Customer k = c.customer();
        String by = c.param("_iv_sort-by", "date");
        List<Store.Order> all = sorted(c, k, by.equals("status") ? "status" : "desc");
        int offset = Math.max(0, c.intParam("offset", 0));
        int limit = Math.max(1, c.intParam("limit", 10));
        return obj("data", arr(all.stream().skip(offset).limit(limit).toList(), o -> tracked(c, o)),
                "total", all.size(), "offset", offset);
    }

    private static Store.Order guestOrder(Call c, String number, String zip) {
        Store.Order o = c.store.orderByIdOrNumber(number);
        if (o == null || zip == null || !o.shipping.zip.equals(zip.trim())) {
            throw ApiError.notFound("No order matches this order number and ZIP code");
        }
        return o;
    }

    /** Attaches guest orders to the account when the number and the shipping ZIP code match. */
    private Object importOrders(Call c) {
        Store.Customer k = c.customer();
        JsonElement body = c.jsonBody();
        if (body == null || !body.isJsonArray()) throw ApiError.badRequest("Send a JSON array of {orderNumber, postCode}");
        JsonArray out = new JsonArray();
        for (JsonElement e : body.getAsJsonArray()) {
            String number = Json.str(e, "orderNumber"), zip = Json.str(e, "postCode");
            Store.Order o = c.store.orderByIdOrNumber(number);
            boolean ok = o != null && o.customer == null && zip != null && o.shipping.zip.equals(zip.trim());
            if (ok) o.customer = k;
            out.add(obj("orderNumber", number, "imported", ok));
        }
        return obj("orders", out);
    }

    // ---- cancellation -------------------------------------------------------------------------

    private static String reason(Call c, String id) {
        String label = id == null ? null : Json.str(c.store.seed.getAsJsonObject("cancel_reasons"), id);
        if (label == null) throw ApiError.badRequest("Please choose a cancellation reason");
        return label;
    }

    /** A cancellable order of this customer (or of this guest cart); 409 when it has shipped. */
    private static Store.Order cancellable(Call c, String id) {
        Store.Session s = c.session();
        Store.Order o = c.store.orderByIdOrNumber(id);
        boolean allowed = o != null && (o.customer != null ? o.customer == s.customer : o.cartKey.equals(c.cartKey()));
        if (!allowed) throw ApiError.notFound("No order " + id);
        if (!o.cancellable()) {
            throw ApiError.conflict("Order " + o.number + " can no longer be cancelled").with("code", 409);
        }
        return o;
    }

    private static void restock(Store store, Store.Order o, Store.OrderLine l, int qty) {
        l.cancelled += qty;
        l.variant.stock += qty;
        retotal(store, o);
        if (o.lines.stream().allMatch(x -> x.cancelled >= x.qty)) {
            o.status = "cancelled";
            double paidWithCredit = o.totals.storeCredit + o.totals.promoCredit + o.totals.giftCertificates;
            if (o.customer != null && paidWithCredit > 0) {
                o.customer.storeCredit = Json.money(o.customer.storeCredit + paidWithCredit);
                store.addCredit(o.customer, "store_credit", Json.money(paidWithCredit),
                        "Credits and gift certificates returned for cancelled order " + o.number, Store.now());
            }
        }
    }

    /**
     * The order's money lines again, as placing it gives them (Store.totals), for the items still
     * on it: its coupon and shipping address, no tax if it paid none. Its shipping stays as charged
     * until nothing is left to ship; the credits it spent stay spent.
     */
    private static void retotal(Store store, Store.Order o) {
        Store.Cart cart = new Store.Cart();
        for (Store.OrderLine l : o.lines) {
            if (l.qty <= l.cancelled) continue;
            Store.Line line = new Store.Line();
            line.variant = l.variant;
            line.qty = l.qty - l.cancelled;
            cart.items.add(line);
        }
        cart.coupon = o.couponCode == null ? null : store.coupons.get(o.couponCode.toUpperCase(java.util.Locale.ROOT));
        cart.shipping = o.shipping;
        cart.taxRelief = o.totals.tax == 0;
        Store.Totals t = store.totals(cart);
        o.totals.subtotal = t.subtotal;
        o.totals.discount = t.discount;
        o.totals.tax = t.tax;
        if (cart.items.isEmpty()) o.totals.shipping = 0;
        double paidWithCredit = o.totals.giftCertificates + o.totals.storeCredit + o.totals.promoCredit;
        o.totals.grand = Json.money(Math.max(0, t.subtotal - t.discount + o.totals.shipping + t.tax - paidWithCredit));
    }

    private static void cancelAll(Store store, Store.Order o, String reason) {
        for (Store.OrderLine l : o.lines) if (l.qty > l.cancelled) restock(store, o, l, l.qty - l.cancelled);
        o.cancelReason = reason;
        store.mail(o.email, "Order " + o.number + " cancelled", reason);
    }

    /** {"data":[{item_uuid, reason_id, quantity}]}: cancels some items of a processing order. */
    private Object cancelItems(Call c) {
        Store.Order o = cancellable(c, c.var("id"));
        JsonArray data = Json.array(c.body(), "data");
        if (data.isEmpty()) throw ApiError.badRequest("Choose the items to cancel");
        for (JsonElement e : data) {
            String item = Json.str(e, "item_uuid");
            Store.OrderLine l = o.lines.stream().filter(x -> x.uuid.equals(item)).findFirst()
                    .orElseThrow(() -> ApiError.notFound("No item " + item + " in order " + o.number));
            reason(c, Json.str(e, "reason_id"));
            int qty = Json.integer(e, "quantity", l.qty - l.cancelled);
            if (qty < 1 || qty > l.qty - l.cancelled) throw ApiError.badRequest("Only " + (l.qty - l.cancelled) + " of this item can be cancelled");
        }
        for (JsonElement e : data) {
            Store.OrderLine l = o.lines.stream().filter(x -> x.uuid.equals(Json.str(e, "item_uuid"))).findFirst().orElseThrow();
            restock(c.store, o, l, Json.integer(e, "quantity", l.qty - l.cancelled));
        }
        return obj("code", 200, "message", "The items were cancelled", "order", View.order(c, o));
    }

    // ---- returns ------------------------------------------------------------------------------

    /** The order for a return: its number plus the order's e-mail or shipping ZIP code. */
    private static Store.Order rmaOrder(Call c, String number, String emailOrZip) {
        Store.Order o = c.store.orderByIdOrNumber(number);
        String key = emailOrZip == null ? "" : emailOrZip.trim();
        if (o == null || key.isEmpty() || !(key.equalsIgnoreCase(o.email) || o.shipping.zip.equals(key))) {
            throw ApiError.notFound("No order matches this order number and e-mail or ZIP code");
        }
        return o;
    }

    /** Checks each {sku, quantity, reason} against what the order can still return. */
    private static void checkItems(Call c, Store.Order o, JsonArray items) {
        if (items.isEmpty()) throw ApiError.badRequest("Choose the items to return");
        if (!o.status.equals("delivered")) throw ApiError.conflict("Order " + o.number + " has not been delivered yet");
        for (JsonElement e : items) {
            String sku = Json.str(e, "sku");
            Store.OrderLine l = o.lines.stream().filter(x -> x.variant.sku.equalsIgnoreCase(String.valueOf(sku))).findFirst()
                    .orElseThrow(() -> ApiError.notFound("No item " + sku + " in order " + o.number));
            int qty = Json.integer(e, "quantity", 1);
            int left = l.variant.product.clearance ? 0 : l.qty - l.cancelled - l.returned;
            if (qty < 1 || qty > left) throw ApiError.badRequest(left == 0 ? sku + " cannot be returned" : "Only " + left + " of " + sku + " can be returned");
            int reasonId = Json.integer(e, "reason", -1);
            boolean known = false;
            for (JsonElement r : c.store.seed.getAsJsonArray("return_reasons")) {
                if (Json.integer(r, "id", -2) == reasonId) {
                    known = true;
                    if (Json.bool(r, "forbidden", false)) throw ApiError.badRequest(Json.str(r, "forbidden_description"));
                }
            }
            if (!known) throw ApiError.badRequest("Please choose a return reason for " + sku);
        }
    }

    private Object returnMethods(Call c) {
        c.session();
        JsonObject body = c.body();
        String number = Json.str(body, "order_number");
        // The app sends the order's se_original_order_number (its digits), as the return lookup gave it.
        Store.Order o = c.store.orderByIdOrNumber(number);
        if (o == null && number != null) {
            o = c.store.orders.values().stream().filter(x -> x.number.replaceAll("\\D", "").equals(number)).findFirst().orElse(null);
        }
        if (o == null) throw ApiError.notFound("No order " + number);
        checkItems(c, o, Json.array(body, "items"));
        int units = 0;
        for (JsonElement e : Json.array(body, "items")) units += Json.integer(e, "quantity", 1);
        JsonArray results = new JsonArray();
        for (JsonElement m : c.store.seed.getAsJsonArray("return_methods")) {
            results.add(obj("id", Json.integer(m, "id", 0),
                    "title", arr(obj("text", Json.str(m, "title"), "type", "bold")),
                    "sub_title", arr(obj("text", Json.str(m, "subtitle"), "type", "regular", "quantity", units))));
        }
        return obj("results", results);
    }

    private Object requestReturn(Call c) {
        c.session();
        JsonObject body = c.body();
        Store.Order o = rmaOrder(c, Json.str(body, "order_number"), Json.str(body, "email_or_zip"));
        if (!Json.bool(body, "accepted_policy", false)) throw ApiError.badRequest("Please accept the return policy");
        int method = Json.integer(body, "return_method", -1);
        JsonElement chosen = null;
        for (JsonElement m : c.store.seed.getAsJsonArray("return_methods")) if (Json.integer(m, "id", 0) == method) chosen = m;
        if (chosen == null) throw ApiError.badRequest("Please choose a return method");
        JsonArray items = Json.array(body, "items");
        checkItems(c, o, items);
        Store.Rma rma = c.store.newRma(o);
        rma.method = Json.str(chosen, "title");
        rma.status = "approved";
        rma.email = o.email;
        for (JsonElement e : items) {
            Store.OrderLine l = o.lines.stream().filter(x -> x.variant.sku.equalsIgnoreCase(Json.str(e, "sku"))).findFirst().orElseThrow();
            int qty = Json.integer(e, "quantity", 1);
            l.returned += qty;
            rma.items.add(obj("sku", l.variant.sku, "quantity", qty, "reason", Json.integer(e, "reason", 0), "details", Json.str(e, "details")));
        }
        c.status = 201;
        return obj("rma_request", rma(c, rma));
    }

    private static Store.Rma rmaOf(Call c) {
        c.session();
        Store.Rma rma = c.store.rmas.get(String.valueOf(c.param("rmaId")));
        if (rma == null || !rma.order.number.equalsIgnoreCase(String.valueOf(c.param("orderNumber")))) {
            throw ApiError.notFound("No return " + c.param("rmaId") + " for order " + c.param("orderNumber"));
        }
        return rma;
    }

    private static String instructions(Store.Rma rma) {
        return "Pack the items for return " + rma.id + " securely, "
                + (rma.method.startsWith("Prepaid") ? "attach the prepaid label and drop the box at any carrier location."
                : "and ship them to the returns desk with a carrier of your choice.");
    }

    private static JsonObject rma(Call c, Store.Rma rma) {
        return obj("rma_id", rma.id, "status", rma.status, "status_detail", "Your return was approved on " + rma.createdAt,
                "label_link", rma.method.startsWith("Prepaid") ? c.url("rma/label/" + rma.id + ".pdf") : null,
                "return_method", rma.method, "order_number", rma.order.number, "instructions", instructions(rma),
                "items", Json.of(rma.items));
    }
}

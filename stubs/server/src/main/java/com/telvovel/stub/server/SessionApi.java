// Part of the stand-in for the store's backend, which can't be had here: keys, sign-in, sign-up.
package com.telvovel.stub.server;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import static com.telvovel.stub.server.Json.obj;

/**
 * Session keys (guest key, customer key with two-step verification, impersonation, the cart
 * session key), registration, password reset, e-mail verification and the Facebook sign-in
 * endpoints.
 */
final class SessionApi {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    SessionApi(Router r) {
        r.get("/api/{v}/guest/key", c -> obj("token", c.store.newSession(null).key));
        r.post("/api/{v}/customer/key", this::login);
        r.post("/api/{v}/customer/key-2fa", this::login);
        r.post("/api/{v}/customer/{id}/2fa-send", this::sendCode);
        r.post("/api/{v}/impersonation/key", this::impersonate);
        r.get("/api/{v}/checkout/session", this::cartSession);
        r.put("/api/{v}/customer", this::register);
        r.post("/api/{v}/customer/password", this::password);
        r.post("/api/{v}/customers/verification.json", this::verify);
        r.get("/api/{v}/is_customer_registered/{email}", this::registered);
        r.put("/api/{v}/customer/facebook", this::facebook);
        r.post("/api/{v}/customer/facebook", this::facebook);
        r.add("LINK", "/api/{v}/customers/me/facebook", this::linkFacebook);
        r.add("UNLINK", "/api/{v}/customers/me/facebook", c -> {
            Store.Customer k = c.customer();
            k.facebookToken = null;
            return obj("customer", View.customer(k), "message", "Facebook is no longer linked");
        });
    }

    /**
     * Password sign-in. Customers with two-step verification on need a code (tfa_code) or a
     * remembered device token (tfa_token) from an earlier verified sign-in; without either the
     * answer is 401 with tfa_required and customer_uuid. A wrong e-mail or password answers 403 with
     * its message (the app keeps 401 for a key it must drop). Five wrong passwords lock the account
     * (403, errorType account_locked) until the password is reset.
     */
    private Object login(Call c) {
        String user = c.param("username"), password = c.param("password");
        if (user == null || password == null) throw ApiError.badRequest("Please enter your e-mail address and password");
        Store.Customer k = c.store.customerByEmail(user);
        if (k == null) throw ApiError.forbidden("The e-mail address or password is not correct");
        if (k.locked()) throw locked();
        if (!k.password.equals(password)) {
            k.failedLogins++;
            if (k.locked()) throw locked();
            throw ApiError.forbidden("The e-mail address or password is not correct");
        }
        k.failedLogins = 0;
        String device = null;
        if (k.twoFactor) {
            String token = c.param("tfa_token"), code = c.param("tfa_code");
            if (token == null || !k.trustedDevices.contains(token)) {
                if (code == null) {
                    throw ApiError.unauthorized("Enter the verification code we sent to " + masked(k.email))
                            .with("tfa_required", true).with("customer_uuid", k.uuid);
                }
                if (!code.trim().equals(k.tfaCode)) throw ApiError.badRequest("The verification code is not correct");
                device = Store.key();
                k.trustedDevices.add(device);
            } else {
                device = token;
            }
        }
        Store.Session s = c.store.newSession(k);
        return obj("token", s.key, "tfa_token", device, "customer_uuid", k.uuid);
    }

    private static ApiError locked() {
        return ApiError.forbidden("Your account is locked after too many failed sign-in attempts. Reset your password to unlock it.")
                .with("errorType", "account_locked");
    }

    private static String masked(String email) {
        int at = email.indexOf('@');
        return email.charAt(0) + "***" + email.substring(at);
    }

    private Object sendCode(Call c) {
        Store.Customer k = c.store.customers.get(c.var("id"));
        if (k == null || !k.twoFactor) throw ApiError.notFound("No sign-in is waiting for a verification code");
        c.store.mail(k.email, "Your verification code", k.tfaCode);
        return obj("message", "We sent a new verification code to " + masked(k.email));
    }

    private Object impersonate(Call c) {
        String code = c.param("code");
        String uuid = code == null ? null : Json.str(c.store.seed.getAsJsonObject("impersonation_codes"), code.trim());
        Store.Customer k = uuid == null ? null : c.store.customers.get(uuid);
        if (k == null) throw ApiError.unauthorized("The impersonation code is not valid");
        Store.Session s = c.store.newSession(k);
        s.impersonated = true;
        return obj("token", s.key, "impersonated", true, "customer_uuid", k.uuid);
    }

    private Object cartSession(Call c) {
        Store.Cart cart = c.store.cartOf(c.session());
        c.responseHeaders.put("x-session-id", cart.key);
        return obj("x-session-id", cart.key, "session_id", cart.key);
    }

    private static String field(Call c, JsonObject customer, String form, String json) {
        String v = c.param(form);
        return v != null ? v : Json.str(customer, json);
    }

    /** Sign-up from form fields customer[...] or a JSON body {customer:{...}}. */
    private Object register(Call c) {
        JsonObject body = Json.object(c.body(), "customer");
        JsonObject pw = Json.object(body, "password");
        String email = field(c, body, "customer[email]", "email");
        String first = c.param("customer[password][first]", Json.str(pw, "first"));
        String second = c.param("customer[password][second]", Json.str(pw, "second"));
        if (email == null || !EMAIL.matcher(email.trim()).matches()) throw ApiError.badRequest("Please enter a valid e-mail address");
        if (first == null || first.length() < 6) throw ApiError.badRequest("The password must have at least 6 characters");
        if (!first.equals(second)) throw ApiError.badRequest("The passwords do not match");
        if (c.store.customerByEmail(email) != null) throw ApiError.conflict("An account with this e-mail address already exists");
        Store.Customer k = new Store.Customer();
        k.uuid = Store.uuid();
        k.email = email.trim();
        k.password = first;
        String local = k.email.substring(0, k.email.indexOf('@'));
        k.first = field(c, body, "customer[firstName]", "firstName");
        if (k.first == null) k.first = Character.toUpperCase(local.charAt(0)) + local.substring(1);
        k.last = field(c, body, "customer[lastName]", "lastName");
        if (k.last == null) k.last = "";
        k.timezone = c.intParam("customer[timezone]", Json.integer(body, "timezone", 5));
        String year = c.param("customer[birthday][year]"), month = c.param("customer[birthday][month]"), day = c.param("customer[birthday][day]");
        if (year != null && month != null && day != null) {
            k.birthday = String.format("%04d-%02d-%02d", Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        }
        k.authorSlug = Store.slug(k.first) + "-" + k.uuid.substring(0, 4);
        k.wishlistShareId = k.authorSlug;
        k.emailStatus = 0;
        for (String pref : java.util.List.of("order-updates", "deals", "new-arrivals", "back-in-stock")) k.preferences.put(pref, true);
        c.store.customers.put(k.uuid, k);
        String token = Store.key();
        c.store.verifyTokens.put(token, k);
        c.store.mail(k.email, "Confirm your e-mail address", "token=" + token);
        String sid = c.cartKey();
        if ("true".equals(c.param("bindOrder")) && sid != null) {
            c.store.orders.values().stream().filter(o -> sid.equals(o.cartKey) && o.customer == null
                    && o.email != null && o.email.equalsIgnoreCase(k.email)).forEach(o -> o.customer = k);
        }
        c.status = 201;
        return obj("customer", View.customer(k), "message", "Your account was created");
    }

    /** Step 1 (type=forgot_password_step1) mails a reset token; step 2 (?token=) sets the password. */
    private Object password(Call c) {
        String token = c.param("token");
        JsonObject body = c.body();
        if (token != null || "forgot_password_step2".equals(Json.str(body, "type"))) {
            Store.Customer k = token == null ? null : c.store.resetTokens.get(token);
            if (k == null) throw ApiError.notFound("The password reset link is not valid or has expired");
            JsonObject pw = Json.object(Json.object(body, "customer"), "password");
            String first = c.param("customer[password][first]", Json.str(pw, "first"));
            String second = c.param("customer[password][second]", Json.str(pw, "second"));
            if (first == null || first.length() < 6) throw ApiError.badRequest("The password must have at least 6 characters");
            if (!first.equals(second)) throw ApiError.badRequest("The passwords do not match");
            k.password = first;
            k.failedLogins = 0;
            c.store.resetTokens.remove(token);
            return obj("status", "ok", "message", "Your password was changed");
        }
        String email = c.param("customer[email]", Json.str(Json.object(body, "customer"), "email"));
        if (email == null || !EMAIL.matcher(email.trim()).matches()) throw ApiError.badRequest("Please enter a valid e-mail address");
        Store.Customer k = c.store.customerByEmail(email);
        if (k != null) {
            String reset = Store.key();
            c.store.resetTokens.put(reset, k);
            c.store.mail(k.email, "Reset your password", "token=" + reset);
        }
        return obj("message", "If an account exists for " + email.trim() + ", we sent a link to reset its password");
    }

    private Object verify(Call c) {
        Store.Customer k = c.store.verifyTokens.remove(String.valueOf(c.param("token")));
        if (k == null) throw ApiError.notFound("The confirmation link is not valid or has expired");
        k.emailStatus = 2;
        if (k.newEmail != null) {
            k.email = k.newEmail;
            k.newEmail = null;
        }
        JsonObject out = obj("message", "Your e-mail address is confirmed");
        if (c.flag("api-key-required")) out.addProperty("token", c.store.newSession(k).key);
        return out;
    }

    private Object registered(Call c) {
        c.session();
        Store.Customer k = c.store.customerByEmail(c.var("email"));
        if (k == null) throw ApiError.notFound("No account uses this e-mail address");
        return obj("registered", true, "email", k.email);
    }

    /**
     * Facebook sign-in with the access token that the app's Facebook stand-in hands over:
     * signs in the customer linked to it, or (type=facebook) creates an account for it.
     */
    private Object facebook(Call c) {
        String token = c.param("accessToken");
        if (token == null) throw ApiError.badRequest("A Facebook access token is required");
        Store.Customer linked = c.store.customers.values().stream()
                .filter(k -> token.equals(k.facebookToken)).findFirst().orElse(null);
        if ("facebook".equals(c.param("type"))) {
            if (linked != null) throw ApiError.conflict("This Facebook profile is already linked to an account");
            String pw = c.param("customer[password][first]");
            if (pw != null && !pw.equals(c.param("customer[password][second]"))) throw ApiError.badRequest("The passwords do not match");
            Store.Customer k = new Store.Customer();
            k.uuid = Store.uuid();
            k.email = Store.slug(token) + "@facebook.example.test";
            k.password = pw == null ? Store.key() : pw;
            k.first = "Facebook";
            k.last = "User";
            k.facebookToken = token;
            k.authorSlug = "fb-" + k.uuid.substring(0, 4);
            c.store.customers.put(k.uuid, k);
            linked = k;
        }
        if (linked == null) {
            // 201: the app asks for a password and signs up with it (PUT, type facebook).
            c.status = 201;
            return obj("message", "No account is linked to this Facebook profile yet");
        }
        return obj("token", c.store.newSession(linked).key, "message", "Signed in with Facebook");
    }

    private Object linkFacebook(Call c) {
        Store.Customer k = c.customer();
        String token = c.param("accessToken");
        if (token == null) throw ApiError.badRequest("A Facebook access token is required");
        String password = c.param("password");
        if ("0".equals(c.param("confirmed")) && (password == null || password.isEmpty())) {
            // Linking asks for the account's password first (the app then sends it, confirmed).
            c.status = 202;
            return obj("message", "Please enter your password to link Facebook");
        }
        if (password != null && !password.equals(k.password)) throw ApiError.unauthorized("The password is not correct");
        boolean taken = c.store.customers.values().stream().anyMatch(x -> x != k && token.equals(x.facebookToken));
        if (taken) throw ApiError.conflict("This Facebook profile is linked to another account");
        k.facebookToken = token;
        return obj("customer", View.customer(k), "token", c.apiKey(), "message", "Facebook is linked to your account");
    }
}

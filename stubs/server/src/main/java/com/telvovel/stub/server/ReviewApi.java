// Part of the stand-in for the store's backend, which can't be had here: reviews and Q&A.
package com.telvovel.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.telvovel.stub.server.Json.arr;
import static com.telvovel.stub.server.Json.obj;

/**
 * Product reviews (list with sort, rating filter and paging, post, helpful votes, abuse reports,
 * a customer's or an author's reviews, term suggestions) and questions and answers (list, ask,
 * answer, vote, report, Q&A author profiles). Votes are kept per customer, or per API key for
 * guests.
 */
final class ReviewApi {

    ReviewApi(Router r) {
        r.get("/api/{v}/products/{id}/reviews", this::productReviews);
        r.post("/api/{v}/products/{id}/reviews", this::postReview);
        r.get("/api/{v}/reviews/{id}", c -> {
            Store.Review rv = review(c, c.var("id"));
            return obj("data", View.review(c, rv, voter(c), embed(c)));
        });
        r.post("/api/{v}/reviews/{id}/feedback-reports", this::feedback);
        r.delete("/api/{v}/reviews/{id}/feedback-reports/{mine}", c -> {
            Store.Review rv = review(c, c.var("id"));
            if (rv.votes.remove(voter(c)) == null) throw ApiError.notFound("You have not rated this review");
            return feedbackAnswer(c, rv);
        });
        r.post("/api/{v}/reviews/{id}/abuse-reports", c -> {
            Store.Review rv = review(c, c.var("id"));
            report(rv.reporters, voter(c), c.param("comment", c.param("reason")));
            if (rv.reporters.size() >= 3) rv.status = "hidden";
            return obj("status", "ok", "message", "Thank you, the review was reported");
        });
        r.get("/api/{v}/authors/{author}/reviews", this::authorReviews);
        r.get("/api/{v}/customers/me/reviews", c -> reviewPage(c, c.store.reviews.values().stream()
                .filter(x -> x.customer == c.customer()).toList(), Set.of("product", "author", "pros", "cons", "bestUsedFor")));
        r.get("/api/{v}/review-term-suggestions", this::terms);

        r.get("/api/{v}/products/{id}/questions", this::questions);
        r.post("/api/{v}/products/{id}/questions", this::ask);
        r.get("/api/{v}/questions/{id}", c -> obj("data", View.question(c, question(c, c.var("id")), voter(c))));
        r.get("/api/{v}/questions/{id}/answers", this::answers);
        r.post("/api/{v}/questions/{id}/answers", this::answer);
        r.post("/api/{v}/questions/{id}/reports", c -> {
            report(question(c, c.var("id")).reporters, voter(c), c.param("reason"));
            return obj("status", "ok", "message", "Thank you, the question was reported");
        });
        r.post("/api/{v}/answers/{id}/votes", this::vote);
        r.post("/api/{v}/answers/{id}/reports", c -> {
            report(answerOf(c, c.var("id")).reporters, voter(c), c.param("reason"));
            return obj("status", "ok", "message", "Thank you, the answer was reported");
        });
        r.get("/api/{v}/qna/authors/me", c -> obj("data", View.qnaAuthor(c.store.authorOf(c.customer()))));
        r.post("/api/{v}/qna/authors", this::guestAuthor);
    }

    /** Who a vote or report comes from: the customer, or the guest's API key. */
    private static String voter(Call c) {
        Store.Session s = c.session();
        return s.customer != null ? s.customer.uuid : s.key;
    }

    private static Set<String> embed(Call c) {
        Set<String> out = new HashSet<>();
        for (String e : c.param("embed", "").split(",")) if (!e.isBlank()) out.add(e.trim());
        return out;
    }

    private static void report(Set<String> reporters, String voter, String reason) {
        if (reason == null || reason.isBlank()) throw ApiError.badRequest("Please tell us what is wrong");
        if (!reporters.add(voter)) throw ApiError.conflict("You have already reported this");
    }

    private static Store.Product product(Call c, String id) {
        Store.Product p = c.store.product(id);
        if (p == null) throw ApiError.notFound("No product has the id " + id);
        return p;
    }

    private static Store.Review review(Call c, String id) {
        Store.Review rv = c.store.reviews.get(id);
        if (rv == null || rv.status.equals("hidden")) throw ApiError.notFound("No review " + id);
        return rv;
    }

    // ---- reviews ------------------------------------------------------------------------------

    private static Comparator<Store.Review> reviewOrder(String sort) {
        String s = sort == null ? "" : sort.toLowerCase(Locale.ROOT);
        if (s.contains("old") || s.equals("addedat")) return Comparator.comparingLong(x -> x.addedAt);
        if (s.contains("low") || s.equals("rating") || s.contains("asc") && s.contains("rating")) return Comparator.comparingInt(x -> x.rating);
        if (s.contains("high") || s.contains("rating")) return Comparator.comparingInt((Store.Review x) -> -x.rating);
        if (s.contains("helpful")) return Comparator.comparingInt((Store.Review x) -> -x.yes());
        return Comparator.comparingLong((Store.Review x) -> -x.addedAt);
    }

    private static JsonObject reviewPage(Call c, List<Store.Review> reviews, Set<String> defaultEmbed) {
        String voter = voter(c);
        Set<String> embed = embed(c);
        if (embed.isEmpty()) embed = defaultEmbed;
        List<Store.Review> sorted = new ArrayList<>(reviews);
        sorted.sort(reviewOrder(c.param("sort")));
        int page = Math.max(1, c.intParam("page", 1));
        int size = Math.max(1, c.intParam("limit", c.intParam("pageSize", 10)));
        final Set<String> shownEmbed = embed;
        return obj("resources", arr(sorted.stream().skip((long) (page - 1) * size).limit(size).toList(),
                x -> View.review(c, x, voter, shownEmbed)), "totalCount", sorted.size(), "page", page, "pageSize", size);
    }

    private Object productReviews(Call c) {
        Store.Product p = product(c, c.var("id"));
        int rating = c.intParam("rating", 0);
        List<Store.Review> list = p.visibleReviews().stream().filter(x -> rating == 0 || x.rating == rating).toList();
        JsonObject out = reviewPage(c, list, Set.of("author", "pros", "cons", "bestUsedFor"));
        out.add("reviewsStatistics", View.reviewStatistics(p));
        return out;
    }

    private static List<String> terms(JsonObject body, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.isJsonPrimitive() ? x.getAsString() : Json.str(x, "name")));
        else for (String s : e.getAsString().split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    /**
     * A new review: rating 1-5, title and text; the author is the customer (real name or
     * nickname) or, for guests, author.displayName and author.email. One review per customer
     * per product. Answers with a thank-you coupon.
     */
    private Object postReview(Call c) {
        Store.Customer k = c.session().customer;
        Store.Product p = product(c, c.var("id"));
        JsonObject body = c.body();
        JsonObject review = body.has("review") ? Json.object(body, "review") : body;
        int rating = Json.integer(review, "rating", 0);
        String title = Json.str(review, "title"), text = Json.str(review, "text");
        if (rating < 1 || rating > 5) throw ApiError.badRequest("Please choose a rating from 1 to 5 stars");
        if (title == null || title.isBlank()) throw ApiError.badRequest("Please give your review a title");
        if (text == null || text.trim().length() < 10) throw ApiError.badRequest("Please write at least 10 characters");
        JsonObject author = Json.object(review, "author");
        Store.Review rv = new Store.Review();
        if (k != null) {
            if (p.reviews.stream().anyMatch(x -> x.customer == k)) throw ApiError.conflict("You have already reviewed this product");
            JsonObject names = Json.object(author, "customer");
            if (Json.str(names, "firstName") != null) k.first = Json.str(names, "firstName");
            if (Json.str(names, "lastName") != null) k.last = Json.str(names, "lastName");
            if (Json.str(author, "nickname") != null) k.nickname = Json.str(author, "nickname");
            if (author.has("useRealName")) k.useRealName = Json.bool(author, "useRealName", true);
            if (Json.str(author, "state") != null) k.state = Json.str(author, "state");
            rv.customer = k;
            rv.authorName = k.displayName();
            rv.authorState = k.state;
        } else {
            String name = Json.str(author, "displayName"), email = Json.str(author, "email");
            if (name == null || name.isBlank() || email == null || !email.contains("@")) {
                throw ApiError.badRequest("Please enter your display name and e-mail address");
            }
            rv.authorName = name.trim();
            rv.authorState = Json.str(author, "state");
        }
        rv.uuid = Store.uuid();
        rv.product = p;
        rv.rating = rating;
        rv.title = title.trim();
        rv.text = text.trim();
        rv.recommend = Json.bool(review, "recommend", rating >= 4);
        rv.addedAt = System.currentTimeMillis() / 1000;
        rv.pros.addAll(terms(review, "pros"));
        rv.cons.addAll(terms(review, "cons"));
        rv.bestUsedFor.addAll(terms(review, "bestUsedFor"));
        p.reviews.add(rv);
        c.store.reviews.put(rv.uuid, rv);
        Store.Coupon coupon = c.store.coupons.get(Json.str(c.store.seed.getAsJsonObject("store"), "review_coupon"));
        c.status = 201;
        return obj("data", View.review(c, rv, voter(c), Set.of()), "coupon", coupon == null ? null
                : obj("couponCode", coupon.code, "title", coupon.title, "description", coupon.description,
                "savingPercent", (int) coupon.value, "isExpired", false,
                "expiresAt", java.time.LocalDateTime.now().plusDays(30).withNano(0).format(Store.DATE)));
    }

    private static JsonObject feedbackAnswer(Call c, Store.Review rv) {
        String voter = voter(c);
        return obj("data", View.review(c, rv, voter, Set.of()), "helpfulYes", rv.yes(), "helpfulNo", rv.no(),
                "helpfulTotal", rv.yes() + rv.no(), "myFeedbackReport", rv.votes.containsKey(voter) ? obj("helpful", rv.votes.get(voter)) : null);
    }

    private Object feedback(Call c) {
        Store.Review rv = review(c, c.var("id"));
        String voter = voter(c);
        if (rv.customer != null && rv.customer.uuid.equals(voter)) throw ApiError.conflict("You cannot rate your own review");
        String helpful = c.param("helpful");
        if (helpful == null) throw ApiError.badRequest("helpful (true or false) is required");
        rv.votes.put(voter, helpful.equals("true") || helpful.equals("1"));
        return feedbackAnswer(c, rv);
    }

    private Object authorReviews(Call c) {
        String id = c.var("author");
        Store.Customer k = c.store.customers.values().stream()
                .filter(x -> x.uuid.equals(id) || id.equals(x.authorSlug)).findFirst()
                .orElseThrow(() -> ApiError.notFound("No reviewer " + id));
        List<Store.Review> list = c.store.reviews.values().stream().filter(x -> x.customer == k && x.status.equals("approved")).toList();
        JsonObject out = reviewPage(c, list, Set.of("author", "pros", "cons", "bestUsedFor", "product"));
        out.add("author", obj("displayName", k.displayName(), "state", k.state, "country", k.country, "about", k.about));
        return out;
    }

    /** Pros, cons or best-used-for terms used in reviews, starting with the typed text. */
    private Object terms(Call c) {
        c.session();
        String q = c.param("query", "").toLowerCase(Locale.ROOT);
        String type = c.param("type", "pros");
        Set<String> found = new java.util.TreeSet<>();
        JsonObject seedTerms = c.store.seed.getAsJsonObject("review_terms");
        String key = type.toLowerCase(Locale.ROOT).startsWith("con") ? "cons" : type.toLowerCase(Locale.ROOT).startsWith("best") ? "best_used_for" : "pros";
        seedTerms.getAsJsonArray(key).forEach(t -> found.add(t.getAsString()));
        for (Store.Review rv : c.store.reviews.values()) {
            found.addAll(key.equals("cons") ? rv.cons : key.equals("pros") ? rv.pros : rv.bestUsedFor);
        }
        List<String> matching = found.stream().filter(t -> t.toLowerCase(Locale.ROOT).startsWith(q)).limit(10).toList();
        return obj("suggestions", matching, "data", arr(matching, t -> obj("text", t)));
    }

    // ---- questions and answers ----------------------------------------------------------------

    private static Store.Question question(Call c, String id) {
        Store.Question q = c.store.questions.get(id);
        if (q == null) throw ApiError.notFound("No question " + id);
        return q;
    }

    private static Store.Answer answerOf(Call c, String id) {
        Store.Answer a = c.store.answers.get(id);
        if (a == null) throw ApiError.notFound("No answer " + id);
        return a;
    }

    private static <T> JsonObject page(Call c, List<T> all, java.util.function.Function<T, ?> render) {
        int page = Math.max(1, c.intParam("page", 1));
        int size = Math.max(1, c.intParam("limit", c.intParam("pageSize", 10)));
        return obj("data", arr(all.stream().skip((long) (page - 1) * size).limit(size).toList(), render::apply),
                "total", all.size(), "page", page, "pageSize", size);
    }

    private Object questions(Call c) {
        Store.Product p = product(c, c.var("id"));
        String voter = voter(c);
        String filter = c.param("filter", "all");
        List<Store.Question> list = new ArrayList<>(p.questions.stream()
                .filter(q -> !filter.equals("answered") || !q.answers.isEmpty())
                .filter(q -> !filter.equals("unanswered") || q.answers.isEmpty()).toList());
        String sort = c.param("sort", "newest");
        if (sort.contains("answer")) list.sort(Comparator.comparingInt((Store.Question q) -> -q.answers.size()));
        else if (sort.contains("old")) list.sort(Comparator.comparingLong(q -> q.addedAt));
        else list.sort(Comparator.comparingLong((Store.Question q) -> -q.addedAt));
        JsonObject out = page(c, list, q -> View.question(c, q, voter));
        // The product's totals, which the questions screen shows above the list.
        out.addProperty("questions_count", p.questions.size());
        out.addProperty("answers_count", p.questions.stream().mapToInt(q -> q.answers.size()).sum());
        out.addProperty("average_rating", p.rating());
        out.addProperty("review_count", p.visibleReviews().size());
        return out;
    }

    /** The Q&A author of this call: the customer's, or the guest author named by author_uuid. */
    private static Store.QnaAuthor poster(Call c) {
        Store.Session s = c.session();
        if (s.customer != null) return c.store.authorOf(s.customer);
        Store.QnaAuthor a = c.store.qnaAuthors.get(String.valueOf(c.param("author_uuid")));
        if (a == null || a.customer != null || a.expert) throw ApiError.unauthorized("Sign in or give your name and e-mail first");
        return a;
    }

    private Object ask(Call c) {
        Store.Product p = product(c, c.var("id"));
        String text = c.param("text");
        if (text == null || text.trim().length() < 10) throw ApiError.badRequest("Please write a question of at least 10 characters");
        Store.Question q = new Store.Question();
        q.uuid = Store.uuid();
        q.product = p;
        q.text = text.trim();
        q.author = poster(c);
        q.addedAt = System.currentTimeMillis() / 1000;
        p.questions.add(q);
        c.store.questions.put(q.uuid, q);
        c.status = 201;
        return obj("data", View.question(c, q, voter(c)));
    }

    private Object answers(Call c) {
        Store.Question q = question(c, c.var("id"));
        String voter = voter(c);
        List<Store.Answer> list = new ArrayList<>(q.answers);
        String sort = c.param("sort", "helpful");
        if (sort.contains("new")) list.sort(Comparator.comparingLong((Store.Answer a) -> -a.addedAt));
        else if (sort.contains("old")) list.sort(Comparator.comparingLong(a -> a.addedAt));
        else list.sort(Comparator.comparing((Store.Answer a) -> !a.featured).thenComparingInt(a -> -a.yes()));
        JsonObject out = page(c, list, a -> View.answer(a, voter));
        out.add("question", View.question(c, q, voter));
        return out;
    }

    private Object answer(Call c) {
        Store.Question q = question(c, c.var("id"));
        String text = c.param("text");
        if (text == null || text.trim().length() < 2) throw ApiError.badRequest("Please write an answer");
        Store.Answer a = new Store.Answer();
        a.uuid = Store.uuid();
        a.question = q;
        a.text = text.trim();
        a.author = poster(c);
        a.addedAt = System.currentTimeMillis() / 1000;
        q.answers.add(a);
        c.store.answers.put(a.uuid, a);
        c.status = 201;
        return obj("data", View.answer(a, voter(c)));
    }

    /** helpful true/false (or state up/down/1/0/-1); state none or 0 with no helpful clears the vote. */
    private Object vote(Call c) {
        Store.Answer a = answerOf(c, c.var("id"));
        String voter = voter(c);
        if (a.author.customer != null && a.author.customer.uuid.equals(voter)) throw ApiError.conflict("You cannot vote on your own answer");
        String v = c.param("helpful", c.param("state", ""));
        switch (v.toLowerCase(Locale.ROOT)) {
            case "true", "1", "up", "yes", "helpful" -> a.votes.put(voter, true);
            case "false", "-1", "down", "no", "unhelpful" -> a.votes.put(voter, false);
            case "none", "0", "" -> a.votes.remove(voter);
            default -> throw ApiError.badRequest("Unknown vote " + v);
        }
        return obj("data", View.answer(a, voter));
    }

    private Object guestAuthor(Call c) {
        c.session();
        String name = c.param("display_name", c.param("displayName")), email = c.param("email");
        if (name == null || name.isBlank() || email == null || !email.contains("@")) {
            throw ApiError.badRequest("Please enter your display name and e-mail address");
        }
        Store.QnaAuthor a = new Store.QnaAuthor();
        a.uuid = Store.uuid();
        a.name = name.trim();
        a.email = email.trim();
        a.state = c.param("state");
        a.country = c.param("country", "US");
        c.store.qnaAuthors.put(a.uuid, a);
        c.status = 201;
        return obj("data", View.qnaAuthor(a));
    }
}

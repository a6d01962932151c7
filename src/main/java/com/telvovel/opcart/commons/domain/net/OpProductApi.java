/*
 * Declares the Retrofit endpoints for search suggestions, the deals pages and product questions
 * and answers. Every call returns an rx Observable of a raw Gson JsonElement, so parsing is left
 * to the caller. The Q&A calls all send the x-apikey and user-agent headers. Auto-suggest sends
 * only the user agent, and the deals call sends fixed XMLHttpRequest headers instead. The
 * author_uuid that postGuestAuthor yields is the value postQuestion and postAnswer send for a
 * guest.
 */
package com.telvovel.opcart.commons.domain.net;

import com.google.gson.JsonElement;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

import rx.Observable;

/**
 * Retrofit service for search suggestions and the deals pages.
 */
public interface OpProductApi {
    /**
     * Lives under the iv-api prefix rather than the api/0.5 prefix of the Q&A routes; the query
     * text and scope travel as _iv_query and _iv_scope.
     */
    String URL_AUTO_SUGGEST = "/iv-api/0.2/search/auto-suggest";
    /**
     * A site page (e.g. deals.html) that answers with JSON when asked as an XMLHttpRequest.
     */
    String URL_DEALS_PAGE = "/{page}";
    String URL_ANSWER_VOTES = "/api/0.5/answers/{id}/votes";
    String URL_QUESTION_REPORTS = "/api/0.5/questions/{id}/reports";
    String URL_PRODUCT_QUESTIONS = "/api/0.5/products/{id}/questions";
    String URL_QUESTION_ANSWERS = "/api/0.5/questions/{id}/answers";
    String URL_ANSWER_REPORTS = "/api/0.5/answers/{id}/reports";
    String URL_QNA_AUTHORS = "/api/0.5/qna/authors";

    @GET(URL_AUTO_SUGGEST)
    Observable<JsonElement> getAutoSuggest(@Header("user-agent") String userAgent,
                                           @Query("_iv_query") String query,
                                           @Query("_iv_scope") String scope);

    /**
     * With encode = false, page is put into the path as given, so a value such as sale/deals.html
     * reaches a nested page instead of having its slash escaped; every entry of args is added as a
     * query parameter.
     */
    @GET(URL_DEALS_PAGE)
    @Headers({"X-Requested-With: XMLHttpRequest", "Accept: application/json"})
    Observable<JsonElement> getDeals(@Path(value = "page", encode = false) String page,
                                     @QueryMap Map<String, String> args);

    /**
     * state: 1 helpful, -1 not helpful, 0 takes the vote back.
     */
    @FormUrlEncoded
    @POST(URL_ANSWER_VOTES)
    Observable<JsonElement> postVote(@Header("x-apikey") String apiKey,
                                     @Header("user-agent") String userAgent,
                                     @Path("id") String answerId,
                                     @Field("state") int state);

    /**
     * Form-encoded POST: the reason travels in the body as a form field, not in the URL.
     */
    @FormUrlEncoded
    @POST(URL_QUESTION_REPORTS)
    Observable<JsonElement> reportQuestion(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Path("id") String questionId,
                                           @Field("reason") String reason);

    /**
     * One page of a product's questions (id is the product id or url), sorted and filtered by the
     * keys of QuestionsSort and QuestionsFilter.
     */
    @GET(URL_PRODUCT_QUESTIONS)
    Observable<JsonElement> getQuestions(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Path("id") String productId,
                                         @Query("page") int page,
                                         @Query("sort") String sort,
                                         @Query("filter") String filter);

    /**
     * authorUuid names a guest's Q&A author; a customer posts as themselves and sends null.
     */
    @FormUrlEncoded
    @POST(URL_PRODUCT_QUESTIONS)
    Observable<JsonElement> postQuestion(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Path("id") String productId,
                                         @Field("text") String text,
                                         @Field("author_uuid") String authorUuid);

    /**
     * Takes the same page, sort and filter shape as getQuestions, but lists one question's
     * answers; page is a primitive int, so it is always sent.
     */
    @GET(URL_QUESTION_ANSWERS)
    Observable<JsonElement> getAnswers(@Header("x-apikey") String apiKey,
                                       @Header("user-agent") String userAgent,
                                       @Path("id") String questionId,
                                       @Query("page") int page,
                                       @Query("sort") String sort,
                                       @Query("filter") String filter);

    /**
     * Uses the same fields as postQuestion, posted to the question's answers route, so the author
     * rule is the same.
     */
    @FormUrlEncoded
    @POST(URL_QUESTION_ANSWERS)
    Observable<JsonElement> postAnswer(@Header("x-apikey") String apiKey,
                                       @Header("user-agent") String userAgent,
                                       @Path("id") String questionId,
                                       @Field("text") String text,
                                       @Field("author_uuid") String authorUuid);

    /**
     * Mirrors reportQuestion on the answers route; here the {id} is an answer id.
     */
    @FormUrlEncoded
    @POST(URL_ANSWER_REPORTS)
    Observable<JsonElement> reportAnswer(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Path("id") String answerId,
                                         @Field("reason") String reason);

    /**
     * A guest's Q&A author (display name, e-mail and location); the answer holds its author_uuid.
     */
    @FormUrlEncoded
    @POST(URL_QNA_AUTHORS)
    Observable<JsonElement> postGuestAuthor(@Header("x-apikey") String apiKey,
                                            @Header("user-agent") String userAgent,
                                            @Field("display_name") String displayName,
                                            @Field("email") String email,
                                            @Field("country") String country,
                                            @Field("state") String state);
}

/*
 * Declares the Retrofit endpoints for product reviews, feedback and abuse reports on reviews,
 * review term suggestions and review lists by author. Each call sends x-apikey and user-agent
 * headers and returns an Observable of the raw JsonElement. Review lists take embed and sort
 * strings that are passed through unchanged. The same authors route serves two methods, one
 * without paging and one with it.
 */
package com.telvovel.opcart.commons.domain.net;

import com.google.gson.JsonElement;

import java.util.Map;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit service for product reviews, feedback on reviews and review authors.
 */
public interface OpReviewApi {
    /**
     * {product} is filled by getReviews with a product id and by postReview with a product url;
     * with default encoding, any slash in the value is escaped.
     */
    String URL_PRODUCT_REVIEWS = "/api/0.2/products/{product}/reviews";
    String URL_REVIEW = "/api/0.2/reviews/{id}";
    String URL_FEEDBACK_REPORTS = "/api/0.2/reviews/{id}/feedback-reports";
    String URL_ABUSE_REPORTS = "/api/0.2/reviews/{id}/abuse-reports";
    String URL_AUTHOR_REVIEWS = "/api/0.2/authors/{author}/reviews";
    String URL_MY_REVIEWS = "/api/0.2/customers/me/reviews";
    String URL_REVIEW_TERM_SUGGESTIONS = "/api/0.2/review-term-suggestions";

    /**
     * The review JsonElement is written by the converter as the whole request body.
     */
    @POST(URL_PRODUCT_REVIEWS)
    Observable<JsonElement> postReview(@Header("x-apikey") String apiKey,
                                       @Header("user-agent") String userAgent,
                                       @Path("product") String productUrl,
                                       @Body JsonElement review);

    /**
     * rating is a boxed Integer, so passing null drops the rating filter from the URL, while page,
     * as an int, is always sent.
     */
    @GET(URL_PRODUCT_REVIEWS)
    Observable<JsonElement> getReviews(@Header("x-apikey") String apiKey,
                                       @Header("user-agent") String userAgent,
                                       @Path("product") String productId,
                                       @Query("embed") String embed,
                                       @Query("sort") String sort,
                                       @Query("page") int page,
                                       @Query("rating") Integer rating);

    /**
     * The map is written by the converter as a JSON object body whose keys the caller chooses.
     */
    @POST(URL_FEEDBACK_REPORTS)
    Observable<JsonElement> postReviewFeedback(@Header("x-apikey") String apiKey,
                                               @Header("user-agent") String userAgent,
                                               @Path("id") String reviewId,
                                               @Body Map<String, Object> feedback);

    /**
     * Appending to the constant gives /reviews/{id}/feedback-reports/{owner}, so both path values
     * must be supplied.
     */
    @DELETE(URL_FEEDBACK_REPORTS + "/{owner}")
    Observable<JsonElement> deleteReviewFeedback(@Header("x-apikey") String apiKey,
                                                 @Header("user-agent") String userAgent,
                                                 @Path("id") String reviewId,
                                                 @Path("owner") String owner);

    /**
     * Hits the same route as getAuthorsReviewsById but sends no page, so the server's default
     * paging applies.
     */
    @GET(URL_AUTHOR_REVIEWS)
    Observable<JsonElement> getReviewsFromAuthor(@Header("x-apikey") String apiKey,
                                                 @Header("user-agent") String userAgent,
                                                 @Path("author") String authorId,
                                                 @Query("sort") String sort,
                                                 @Query("embed") String embed);

    /**
     * Uses the same body convention as postReviewFeedback: a caller-built map sent as JSON.
     */
    @POST(URL_ABUSE_REPORTS)
    Observable<JsonElement> postAbuseReports(@Header("x-apikey") String apiKey,
                                             @Header("user-agent") String userAgent,
                                             @Path("id") String reviewId,
                                             @Body Map<String, Object> abuseReport);

    /**
     * Shares its name with OpProductApi.getAutoSuggest but calls another route with other
     * parameters; type narrows which terms are suggested.
     */
    @GET(URL_REVIEW_TERM_SUGGESTIONS)
    Observable<JsonElement> getAutoSuggest(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Query("query") String query,
                                           @Query("type") String filterType);

    /**
     * The route names customers/me, and no customer id is passed as an argument.
     */
    @GET(URL_MY_REVIEWS)
    Observable<JsonElement> getMyReviews(@Header("x-apikey") String apiKey,
                                         @Header("user-agent") String userAgent,
                                         @Query("page") int page,
                                         @Query("sort") String sort,
                                         @Query("embed") String embed);

    /**
     * urlPath is the author's public URL without its leading slash (e.g. authors/some-author).
     */
    @GET("/api/0.2/{urlPath}/reviews")
    Observable<JsonElement> getAuthorsReviewsByUrl(@Header("x-apikey") String apiKey,
                                                   @Header("user-agent") String userAgent,
                                                   @Path(value = "urlPath", encode = false) String urlPath,
                                                   @Query("page") int page,
                                                   @Query("sort") String sort,
                                                   @Query("embed") String embed);

    /**
     * Same route as getReviewsFromAuthor, with page added.
     */
    @GET(URL_AUTHOR_REVIEWS)
    Observable<JsonElement> getAuthorsReviewsById(@Header("x-apikey") String apiKey,
                                                  @Header("user-agent") String userAgent,
                                                  @Path("author") String authorId,
                                                  @Query("page") int page,
                                                  @Query("sort") String sort,
                                                  @Query("embed") String embed);

    /**
     * Fetches one review by id; embed works as it does for the list calls.
     */
    @GET(URL_REVIEW)
    Observable<JsonElement> getSingleReview(@Header("x-apikey") String apiKey,
                                            @Header("user-agent") String userAgent,
                                            @Path("id") String id,
                                            @Query("embed") String embed);
}

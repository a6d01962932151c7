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
    String URL_AUTO_SUGGEST = "/iv-api/0.2/search/auto-suggest";
    /**
     * A site page (e.g. deals.html) that answers with JSON when asked as an XMLHttpRequest.
     */
    String URL_DEALS_PAGE = "/{page}";
    String URL_ANSWER_VOTES = "/api/0.5/answers/{id}/votes";
    String URL_QUESTION_REPORTS = "/api/0.5/questions/{id}/reports";

    @GET(URL_AUTO_SUGGEST)
    Observable<JsonElement> getAutoSuggest(@Header("user-agent") String userAgent,
                                           @Query("_iv_query") String query,
                                           @Query("_iv_scope") String scope);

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

    @FormUrlEncoded
    @POST(URL_QUESTION_REPORTS)
    Observable<JsonElement> reportQuestion(@Header("x-apikey") String apiKey,
                                           @Header("user-agent") String userAgent,
                                           @Path("id") String questionId,
                                           @Field("reason") String reason);
}

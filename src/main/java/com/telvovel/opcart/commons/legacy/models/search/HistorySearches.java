/*
 * Gson target for the recent-searches answer. data starts as an empty list, so a reply without a
 * "data" key still gives an empty list rather than null.
 */
package com.telvovel.opcart.commons.legacy.models.search;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's recent searches as the legacy call answers them ({data: [...]}).
 */
public class HistorySearches {

    @Expose
    List<RecentSearch> data = new ArrayList<>();

    public HistorySearches() {
    }

    public List<RecentSearch> getData() {
        return data;
    }
}

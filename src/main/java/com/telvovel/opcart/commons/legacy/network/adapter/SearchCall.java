/*
 * Overrides only getHost, which drops one trailing slash from Call's host.
 */
package com.telvovel.opcart.commons.legacy.network.adapter;

import android.app.Application;

/**
 * The client for pages under the site root (the deals pages, "/{name}"), which answer with JSON
 * when asked by XMLHttpRequest: the base host without its trailing slash.
 */
public class SearchCall extends Call {

    public SearchCall(Application application) {
        super(application);
    }

    @Override
    public String getHost() {
        String host = super.getHost();
        // Only a single slash is removed: "x/" becomes "x", and "x//" becomes "x/".
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}

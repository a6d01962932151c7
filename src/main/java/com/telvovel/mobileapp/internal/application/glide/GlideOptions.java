/*
 * Narrows apply so that it returns GlideOptions, letting chained option calls keep this type.
 */
package com.telvovel.mobileapp.internal.application.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type, which GlideRequests keeps as its defaults (written by hand like
 * the checked-in GlideRequest and GlideRequests; the app adds no options of its own).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    /**
     * The cast holds because super.apply returns the object it was called on.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }
}

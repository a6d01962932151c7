/*
 * Declares analytics reporting in which every method returns void: screen and fragment views,
 * events with or without a Throwable, campaign parameters, and checkout orders are sent with no
 * result coming back to the caller.
 */
package com.telvovel.opcart.commons.domain.repository;

import androidx.fragment.app.Fragment;

import com.telvovel.opcart.commons.legacy.models.checkout.Order;

public interface OpAnalyticsRepository {

    /**
     * Takes a raw Class, so any type compiles here; the next method limits its argument to
     * Fragment subclasses.
     */
    void sendGoogleAnalyticsScreenEvent(final Class cls);

    void sendGoogleAnalyticsFragment(final Class<? extends Fragment> fragmentClass);

    void sendGoogleAnalyticsEvent(final String category, final String action, final String label);

    void sendGoogleAnalyticsEvent(final String category, final String action, final String label, final Throwable throwable);

    void sendGoogleAnalyticsCampaignParams(final String params);

    void sendGoogleAnalyticsCheckoutEvent(final Order order);

    /**
     * The extra flag marks a customer checkout; the one-argument overload reads it from the session.
     */
    void sendGoogleAnalyticsCheckoutEvent(final boolean isCustomer, final Order order);
}

/*
 * Maps the subscription fields of a preferences answer to a Subscription; writing back is not
 * supported.
 */
package com.telvovel.opcart.commons.data.mapper.communication.preference;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Subscription;

import javax.inject.Inject;

/**
 * Reads the subscription a preferences answer belongs to {subscription_id, subscription_hash,
 * subscriber}; an answer without an id gives null.
 */
public class SubscriptionJsonMapper extends OpJsonMapper<Subscription> {

    @Inject
    public SubscriptionJsonMapper() {
    }

    /**
     * Called with the whole answer object, not a nested one; subscription_hash and subscriber are
     * read only once an id is found.
     */
    @Override
    public Subscription fromJson(JsonElement jsonElement) {
        String id = getString(jsonElement, "subscription_id");
        // Without a subscription_id no Subscription is built and null is returned, even if a hash
        // is present.
        if (id == null) {
            return null;
        }
        Subscription subscription = new Subscription();
        subscription.setId(id);
        subscription.setHash(getString(jsonElement, "subscription_hash"));
        subscription.setSubscriber(getString(jsonElement, "subscriber"));
        return subscription;
    }

    @Override
    public JsonElement toJson(Subscription subscription) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}

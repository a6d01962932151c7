/*
 * Assembles a PreferenceDetails from one JSON object by handing parts of it to three injected
 * mappers: the page heading, the subscription and the list of sections. The three calls do not
 * depend on each other, so their order does not matter.
 */
package com.telvovel.opcart.commons.data.mapper.communication.preference;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.PreferenceDetails;

import javax.inject.Inject;

/**
 * One preference section's page {page{title, description}, sections[], subscription_id,
 * subscription_hash}.
 */
public class PreferenceDetailsJsonMapper extends OpJsonMapper<PreferenceDetails> {

    private final PageJsonMapper mPageJsonMapper;
    private final SectionJsonMapper mSectionJsonMapper;
    private final SubscriptionJsonMapper mSubscriptionJsonMapper;

    @Inject
    public PreferenceDetailsJsonMapper(PageJsonMapper pageJsonMapper, SectionJsonMapper sectionJsonMapper,
                                       SubscriptionJsonMapper subscriptionJsonMapper) {
        mPageJsonMapper = pageJsonMapper;
        mSectionJsonMapper = sectionJsonMapper;
        mSubscriptionJsonMapper = subscriptionJsonMapper;
    }

    @Override
    public PreferenceDetails fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        PreferenceDetails details = new PreferenceDetails();
        // Reads from the nested page object; PageJsonMapper turns a non-object heading into null
        // rather than failing.
        details.setPage(mPageJsonMapper.fromJson(jsonElement, "page"));
        // Gets the whole object, not a nested key, because subscription_id and subscription_hash
        // sit beside page and sections; without an id the subscription is null.
        details.setSubscription(mSubscriptionJsonMapper.fromJson(jsonElement));
        details.setSections(mSectionJsonMapper.collectionFromJson(jsonElement, "sections"));
        return details;
    }

    @Override
    public JsonElement toJson(PreferenceDetails details) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}

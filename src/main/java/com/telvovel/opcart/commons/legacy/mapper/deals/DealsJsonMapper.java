/*
 * Reads a deals payload by turning its "promotions" array into the promo list and handing its
 * "page" member to an injected PageJsonMapper. Promotions are read first, and page parsing is
 * best-effort, so a bad page never prevents the promos from being returned.
 */
package com.telvovel.opcart.commons.legacy.mapper.deals;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.exception.api.OpJsonFormatException;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.deals.Deals;
import com.telvovel.opcart.commons.legacy.models.deals.PromoKt;

import javax.inject.Inject;

public class DealsJsonMapper extends OpJsonMapper<Deals> {

    private final PageJsonMapper pageMapper;

    @Inject
    public DealsJsonMapper(PageJsonMapper pageMapper) {
        this.pageMapper = pageMapper;
    }

    @Override
    public Deals fromJson(JsonElement json) {
        assertJsonObject(json);
        Deals deals = new Deals();
        deals.setPromos(PromoKt.toPromos(getJsonArray(json, "promotions")));
        // A malformed page raises OpJsonFormatException, which is swallowed here. The Deals is
        // then returned with its promos and whatever page value it held when constructed.
        try {
            deals.setPage(pageMapper.fromJson(json, "page"));
        } catch (OpJsonFormatException ignore) {
        }
        return deals;
    }

    @Override
    public JsonElement toJson(Deals obj) {
        // Writing is not implemented: this returns null instead of throwing like the other mappers
        // in this package.
        return null;
    }

}

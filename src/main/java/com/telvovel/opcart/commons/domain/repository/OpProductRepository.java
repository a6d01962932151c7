/*
 * Declares search auto-suggestions and deal reads as RxJava Observables.
 */
package com.telvovel.opcart.commons.domain.repository;

import com.telvovel.opcart.commons.legacy.models.deals.DealType;
import com.telvovel.opcart.commons.legacy.models.deals.Deals;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.models.search.SearchResult;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;

public interface OpProductRepository {

    Observable<SearchResult> getAutoSuggest(final String query, final String scope);

    /**
     * This overload takes a name with the deal types and emits a single Deals object.
     */
    Observable<Deals> deals(final String name, final Collection<DealType> dealTypes);

    /**
     * Emits a LinkedHashMap, so iterating its keys follows insertion order, not hash order.
     */
    Observable<LinkedHashMap<DealType, List<Promo>>> deals(Collection<DealType> types);
}

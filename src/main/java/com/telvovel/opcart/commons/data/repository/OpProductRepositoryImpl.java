/*
 * Fetches product search suggestions and deal promotions through OpProductApi. Each call runs
 * inside the session wrapper from OpBaseApiRepository, maps the JSON into models and applies that
 * base class's schedulers. deals(Collection) reuses the page-based deals call with page "deals".
 * It then regroups the returned promos into an ordered map keyed by deal type, folding several
 * promotion kinds into SeasonalPromotions.
 */
package com.telvovel.opcart.commons.data.repository;

import android.text.TextUtils;

import com.telvovel.opcart.commons.data.rx.RetryWithDelay;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.net.OpProductApi;
import com.telvovel.opcart.commons.domain.repository.OpProductRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.legacy.mapper.catalog.AutoSuggestJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.deals.DealsJsonMapper;
import com.telvovel.opcart.commons.legacy.models.deals.DealType;
import com.telvovel.opcart.commons.legacy.models.deals.Deals;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.models.search.SearchResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class OpProductRepositoryImpl extends OpBaseApiRepository<OpProductApi> implements OpProductRepository {

    private final AutoSuggestJsonMapper autoSuggestJsonMapper;
    private final DealsJsonMapper dealsMapper;

    @Inject
    public OpProductRepositoryImpl(OpSessionRepository sessionRepository,
            OpApiDataStore<OpProductApi> apiDataStore,
            AutoSuggestJsonMapper autoSuggestJsonMapper,
            DealsJsonMapper dealsMapper) {
        super(sessionRepository, apiDataStore);
        this.autoSuggestJsonMapper = autoSuggestJsonMapper;
        this.dealsMapper = dealsMapper;
    }

    @Override
    public Observable<SearchResult> getAutoSuggest(String query, String scope) {
        // A null scope is sent as "default", and the session's user agent goes with every request.
        return session(((session, api) ->
                        api.getAutoSuggest(session.getUserAgent(), query, scope == null ? "default" : scope)
                )).map(autoSuggestJsonMapper::fromResponse).compose(applySchedulers());
    }

    @Override
    public Observable<LinkedHashMap<DealType, List<Promo>>> deals(Collection<DealType> dealTypes) {
        // Groups are seeded from DealType.filterableTypes, so each filterable type appears in that
        // order, with an empty list when no promo has it. Any other type is appended afterwards,
        // in the order it is first seen.
        return deals("deals", dealTypes).map(dealsModel -> {
            LinkedHashMap<DealType, List<Promo>> dealsLists = new LinkedHashMap<>();
            for (DealType i : DealType.filterableTypes) {
                dealsLists.put(i, new ArrayList<>());
            }
            for (Promo promo : dealsModel.getPromos()) {
                // Example: promos of type Umbrella, Timeline and KillerDeal all land in the
                // SeasonalPromotions list.
                DealType typeKey = flatType(promo.getDealType());
                if (!dealsLists.containsKey(typeKey)) {
                    dealsLists.put(typeKey, new ArrayList<>());
                }
                List<Promo> promos = dealsLists.get(typeKey);
                promos.add(promo);
            }
            return dealsLists;
        })
                .compose(applySchedulers());
    }

    /**
     * Four types collapse into SeasonalPromotions. Every other value, including null, is returned
     * unchanged.
     */
    private DealType flatType(DealType type) {
        if (type == DealType.SeasonalPromotions || type == DealType.Umbrella || type == DealType.Timeline || type == DealType.KillerDeal) {
            return DealType.SeasonalPromotions;
        }
        return type;
    }

    @Override
    public Observable<Deals> deals(String page, Collection<DealType> dealTypes) {
        Map<String, String> args = new HashMap<>();
        // Every request sends _iv_gridSize as 500. When no types are given, _iv_deals is left out
        // entirely rather than sent empty.
        args.put("_iv_gridSize", "500");
        if (dealTypes != null && dealTypes.size() > 0) {
            List<String> values = new ArrayList<>();
            for (DealType type : dealTypes) {
                values.add(type.getKey());
            }
            // Keys are joined with commas in the collection's iteration order; for example, two
            // types with keys k1 and k2 give "k1,k2".
            args.put("_iv_deals", TextUtils.join(",", values));
        }
        // A null page maps to "deals.html", and page "today" becomes "today.html". retryWhen sits
        // before map, so RetryWithDelay.defaultRetry re-subscribes the session request itself on
        // failure.
        return session(((session, api) ->
                        api.getDeals(page != null ? page + ".html" : "deals.html", args)
                )).retryWhen(RetryWithDelay.defaultRetry())
                .map(dealsMapper::fromJson)
                .compose(applySchedulers());
    }

}

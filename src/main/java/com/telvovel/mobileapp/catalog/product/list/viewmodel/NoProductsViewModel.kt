/*
 * Holds the state behind a screen shown when a product list has nothing to show. It exposes a
 * category list and a request-quote flag as read-only LiveData, and it fills both through private
 * mutable holders with postValue. loadCategories and loadRemoteConfigs each start a repository
 * call through BaseViewModel helpers, and the result is posted when the callback runs. getDeals
 * returns a fixed list of deal tiles, and sendRecentlyViewedGoogleAnalytics reports one tap event.
 */
package com.telvovel.mobileapp.catalog.product.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.telvovel.R
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository
import com.telvovel.opcart.commons.legacy.models.categories.Category
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import com.telvovel.opcart.commons.legacy.models.deals.TopDeal

class NoProductsViewModel(
    private val analyticsRepository: OpAnalyticsRepository,
    private val configRepository: OpConfigurationRepository,
    private val catalogRepository: OpCatalogRepository
) :
    BaseViewModel() {

    private val categories = MutableLiveData<List<Category?>>()
    private val useRequestQuote = MutableLiveData<Boolean>()

    fun categories(): LiveData<List<Category?>> = categories

    fun useRequestQuote(): LiveData<Boolean> = useRequestQuote

    fun loadCategories() {
        loading(catalogRepository.categories()) { source ->
            var list: List<Category?> = source
            // Only lists longer than six are filtered. For example, eight categories with ids "4",
            // "21", "abc" and five others yield [id 21, id 4]. Lists of six or fewer pass through
            // unchanged.
            if (source.size > 6) {
                // Keep only the featured categories, in a fixed order
                val featuredSlots = arrayOfNulls<Category?>(6)
                for (category in source) {
                    if (category != null) {
                        // A null or non-numeric id gives null here and matches no slot. If two
                        // categories share an id, the later one overwrites the slot.
                        when (category.categoryId?.toIntOrNull()) {
                            21 -> featuredSlots[0] = category
                            20 -> featuredSlots[1] = category
                            10 -> featuredSlots[2] = category
                            3221 -> featuredSlots[3] = category
                            4 -> featuredSlots[4] = category
                            2867 -> featuredSlots[5] = category
                        }
                    }
                }
                val mutable = featuredSlots.toMutableList()
                // Drops slots that were never filled, so the result holds zero to six items. A
                // long list with no matching ids posts an empty list.
                mutable.removeAll(setOf(null))
                list = mutable
            }
            // Any null element from a short unfiltered list still reaches observers.
            categories.postValue(list)
        }
    }

    fun loadRemoteConfigs() {
        subscribe(configRepository.getBoolConfig("feature_request_quote", false)) {
            useRequestQuote.postValue(it)
        }
    }

    /**
     * A new list is built on each call, and the tiles always appear in this order.
     */
    fun getDeals(): List<TopDeal> =
        listOf(
            TopDeal(R.drawable.seasonal_promotions_deals_icon, DealType.SeasonalPromotions),
            TopDeal(R.drawable.coupons_badge_deals_icon, DealType.Coupons),
            TopDeal(R.drawable.extra_bucks_deal_icon, DealType.ExtraBucks),
            TopDeal(R.drawable.on_sale_deals_icon, DealType.OnSale),
            TopDeal(R.drawable.clearence_deals_icon, DealType.Clearance),
            TopDeal(R.drawable.demo_open_box_deals_icon, DealType.Demo)
        )

    fun sendRecentlyViewedGoogleAnalytics() {
        analyticsRepository.sendGoogleAnalyticsEvent(
            "Product Page",
            "tapped",
            "Recently viewed"
        )
    }
}

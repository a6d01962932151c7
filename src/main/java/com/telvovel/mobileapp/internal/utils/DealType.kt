/*
 * Lists the thirteen deal categories for the home screen, each paired with the drawable resource
 * for its icon, in a fixed order.
 */
package com.telvovel.mobileapp.internal.utils

import com.app.telvovel.R
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import kotlin.collections.mutableListOf

/**
 * Each call builds a new mutable list, so a caller can reorder or drop entries without changing
 * what later callers get.
 */
fun DealType.Companion.getHomeDeals(): MutableList<Pair<DealType, Int>> {
    return mutableListOf(
        DealType.SeasonalPromotions to R.drawable.seasonal_promotions_deals_icon,
        DealType.ExtraBucks to R.drawable.extra_bucks_deal_icon,
        DealType.Coupons to R.drawable.coupons_badge_deals_icon,
        DealType.Clearance to R.drawable.clearence_deals_icon,
        DealType.MailRebate to R.drawable.mail_in_rebate_deals_icon,
        DealType.OnSale to R.drawable.on_sale_deals_icon,
        DealType.Demo to R.drawable.demo_open_box_deals_icon,
        DealType.InstantRebate to R.drawable.instant_rebate_deals_icon,
        DealType.FreeShipping to R.drawable.free_express_shipping_deals_icon,
        DealType.NewProducts to R.drawable.new_product_deals_icon,
        DealType.FreeGift to R.drawable.free_gift_purchase_deals_icon,
        DealType.BestRated to R.drawable.best_rated_deals_icon,
        DealType.GiftGuides to R.drawable.gift_guide_purchase_deals_icon,
    )
}

/*
 * Enumerates deal kinds, each with an optional short key, display title and URL slug, and lets
 * them be found by key, name or slug and sent through a Parcel. Membership in filterableTypes and
 * dealsCollection decides the isFilterable and isDealsCollection flags, so changing those arrays
 * at run time changes the flags.
 */
package com.telvovel.opcart.commons.legacy.models.deals

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.telvovel.opcart.commons.utility.StaticRemoteConfig

import java.util.EnumSet

enum class DealType(var key: String? = null, private val _title: String? = null, val url: String? = null) :
        Parcelable {

    Unknown(null, null),
    SeasonalPromotions("MK", "Seasonal Promotions", "seasonal-promotions"),
    Coupons("CN", "Coupons", "coupons"),
    MailRebate("RM", "Mail-in Rebate", "rebate"),
    InstantRebate("RI", "Instant Rebate", "rebate"),
    InstantSavings(null, "Instant Savings", "instant-savings"),
    FreeGift("FG", "Free Gift w/ Purchase", "with-free-gifts"),
    Umbrella("UM", ""),
    Timeline("TL", ""),
    OnSale(null, "On Sale", "specials-closeouts"),
    Clearance(null, "Clearance", "clearance"),
    FreeShipping(null, "Free Express Shipping", "free-2nd-day-air-shipping"),
    BestRated(null, "Best Rated", "besandtopsta"), NewProducts(null, "New Products", "new-products"),
    Demo(null, "Demo/Open Box", "demo"), GiftGuides(null, "Gift Guides", "best-gifts"),
    ExtraBucks(null, "Extra Bucks", "extra-bucks"), KillerDeal("KD", "");

    val isDealsCollection: Boolean
        get() = dealsCollection.contains(this)

    val isFilterable: Boolean
        get() = DealType.filterableTypes.contains(this)

    /**
     * InstantRebate takes its title from remote config; every other constant returns its fixed
     * title, which is empty for Umbrella, Timeline and KillerDeal and null for Unknown.
     */
    fun getName(): String? {
        if (this == InstantRebate) return (StaticRemoteConfig.getInstantRebateText())
        return (_title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant's name is written; createFromParcel reads it back with valueOf, so the
     * round trip depends on constant names staying unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DealType> = object : Parcelable.Creator<DealType> {
            override fun createFromParcel(parcel: Parcel): DealType {
                return DealType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DealType?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        var filterableTypes = arrayOf(SeasonalPromotions, Coupons, MailRebate, InstantSavings,  InstantRebate, FreeGift)

        var unfilterableTypes = arrayOf(OnSale, Clearance, FreeShipping, BestRated, NewProducts, Demo, GiftGuides)

        var dealsCollection: List<DealType> = listOf(Umbrella, Timeline)

        @JvmStatic
        fun lookup(key: String): DealType {
            // Constants without a key never match, and an unmatched key gives Unknown; EnumSet
            // iterates in declaration order, so the first declared match wins.
            return EnumSet.allOf(DealType::class.java).firstOrNull { it!!.key != null && it!!.key == key }
                    ?: Unknown
        }

        @JvmStatic
        fun lookupByName(name: String): DealType {
            // Case-insensitive, so "coupons" gives Coupons.
            return EnumSet.allOf(DealType::class.java).firstOrNull { !TextUtils.isEmpty(it?.name) && (it!!.name.equals(name, ignoreCase = true)) }
                    ?: Unknown
        }

        @JvmStatic
        fun lookupByUrl(url: String): DealType {
            // Matches when a constant's slug contains the argument, first in declaration order:
            // "rebate" returns MailRebate, not InstantRebate, since both share that slug.
            return EnumSet.allOf(DealType::class.java).firstOrNull { !TextUtils.isEmpty(it?.url) && (it!!.url!!.contains(url))}
                    ?: Unknown
        }

    }

}

/*
 * Defines the fixed set of entries a main menu can show, each pairing a title string resource with
 * an optional icon resource. Entries built with the one-argument constructor carry the NO_DRAWABLE
 * marker, so callers check hasDrawable before using getDrawable. hasInsideMenuNavigation singles
 * out the three catalog entries.
 */
package com.telvovel.mobileapp.internal.menu.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.app.telvovel.R;

public enum MenuItem {

    MyAccountHeader(R.string.my_account),
    Home(R.string.home, R.drawable.home_icon),
    Departments(R.string.departments, R.drawable.departments_icon),
    Categories(R.string.categories, R.drawable.categories_icon),
    Brands(R.string.brands, R.drawable.brands_icon),
    Deals(R.string.deals_cap, R.drawable.coupon_icon),
    MyAccountMenu(R.string.my_account, R.drawable.account_icon_heading),
    OrderHistory(R.string.order_history, R.drawable.order_history_icon),
    WishList(R.string.wishlist, R.drawable.ic_wishlist),
    RecentlyViewed(R.string.recently_viewed, R.drawable.recently_viewed_icon),
    ReturnOrder(R.string.return_an_order, R.drawable.ic_return_action),
    ReportDamage(R.string.report_damage, R.drawable.ic_report_damage),
    Feedback(R.string.bug_report, R.drawable.bug_icon),
    HelpCenter(R.string.help_center, R.drawable.ic_help_center),
    ContactUs(R.string.contact_us, R.drawable.ic_mail),
    AboutUs(R.string.about_us),
    HowTo(R.string.how_to),
    Policies(R.string.policies),
    WhyBuyFromUs(R.string.why_buy_from_us),
    FreeShipping(R.string.free_shipping),
    OpBucks(R.string.op_bucks),
    CancelOrder(R.string.cancel_order),
    Logout(R.string.log_out, R.drawable.log_out_icon),
    Version(R.string.telvovel_version),
    ;

    /**
     * Marks an entry without an icon. getDrawable returns -1 unchanged for title-only entries such
     * as AboutUs or Version, which is why hasDrawable exists.
     */
    private static final int NO_DRAWABLE = -1;
    private final int mTitle;
    private final int mDrawable;

    MenuItem(@StringRes int title) {
        mTitle = title;
        mDrawable = NO_DRAWABLE;
    }

    /**
     * Takes both resources as given, without checking them against NO_DRAWABLE.
     */
    MenuItem(@StringRes int title, @DrawableRes int drawable) {
        mTitle = title;
        mDrawable = drawable;
    }

    public boolean hasDrawable() {
        return mDrawable != NO_DRAWABLE;
    }

    public @StringRes
    int getTitle() {
        return mTitle;
    }

    public @DrawableRes
    int getDrawable() {
        return mDrawable;
    }

    /**
     * True only for Categories, Departments and Brands, and false for every other entry, including
     * Home and Deals. Identity comparison is exact here because each enum constant exists once.
     */
    public boolean hasInsideMenuNavigation() {
        return this == Categories || this == Departments || this == Brands;
    }
}

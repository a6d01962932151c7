/*
 * Fixed catalogue of account-menu sections. Each one holds string ids for its title and comment
 * plus icon ids for its normal and selected states, and AccountMenuSection reads them to build a
 * display row. Two static arrays give ordered subsets: ValidatedSectionsList with eight entries
 * and UnvalidatedSectionsList with four. A comment id of 0 marks a section with no subtitle, and
 * AccountMenuSection turns it into null text.
 */
package com.telvovel.mobileapp.account.main.model;

import androidx.annotation.NonNull;

import com.app.telvovel.R;

public enum AccountSection {

    /**
     * Each constant passes title, comment, drawable and drawableSelected to the constructor, in
     * that order.
     */
    OrderHistory(R.string.order_history,
            R.string.view_all_orders,
            R.drawable.order_history_icon,
            R.drawable.order_history_icon_white),

    AccountSettings(R.string.account_settings,
            R.string.email_and_password,
            R.drawable.account_settings_icon,
            R.drawable.account_settings_icon_white),

    AddressBook(R.string.address_book,
            R.string.manage_address,
            R.drawable.location_icon,
            R.drawable.location_icon_white),

    PaymentMethods(R.string.payment_methods,
            R.string.manage_payments,
            R.drawable.credit_card_icon,
            R.drawable.credit_card_icon_white),

    CommunicationPreferences(R.string.communication_preferences,
            R.string.manage_comm_prefs,
            R.drawable.ic_mail,
            R.drawable.ic_mail_white),

    MyReviews(R.string.my_reviews,
            R.string.view_your_reviews,
            R.drawable.star_icon_gray,
            R.drawable.star_icon_large_empty),

    About(R.string.about_me,
            R.string.name_nickname_etc,
            R.drawable.account_icon_heading,
            R.drawable.account_icon_heading_white),

    /**
     * A comment of 0 means no subtitle, so AccountMenuSection stores null text for this row.
     */
    GiftCertificates(R.string.gift_certificates,
            0,
            R.drawable.gift_icon,
            R.drawable.gift_icon_white),

    StoreCredit(R.string.store_credit,
            0,
            R.drawable.ic_store_credit,
            R.drawable.ic_store_credit_selected),

    PromoCredit(R.string.optics_planet_bucks,
            0,
            R.drawable.ic_promo_credits,
            R.drawable.ic_promo_credits_white),

    FingerprintAuthentication(R.string.fingerprint_authentication,
            0,
            R.drawable.lock_icon,
            R.drawable.lock_icon_white),

    Wishlist(R.string.wishlist,
            0,
            R.drawable.ic_wishlist,
            R.drawable.ic_wishlist_white),

    ReferralProgram(R.string.manage_invites,
            R.string.send_invites_and_view_reward_history,
            R.drawable.ic_referral_program,
            R.drawable.ic_referral_program_white);

    // Statics
    public static AccountSection[] ValidatedSectionsList = {
        AccountSection.OrderHistory,
        AccountSection.AccountSettings,
        AccountSection.AddressBook,
        AccountSection.PaymentMethods,
        AccountSection.MyReviews,
        AccountSection.About,
        AccountSection.GiftCertificates,
        AccountSection.StoreCredit
    };

    /**
     * Array order is list order. Here About comes before MyReviews, the reverse of the validated
     * list.
     */
    public static AccountSection[] UnvalidatedSectionsList = {
        AccountSection.AccountSettings,
        AccountSection.AddressBook,
        AccountSection.About,
        AccountSection.MyReviews
    };

    // Fields
    private int title;
    /**
     * All four fields are resource ids. Among the constants, 0 appears only as a comment.
     */
    private int comment;
    private int drawable;
    private int drawableSelected;

    AccountSection(int title, int comment, int drawable, int drawableSelected) {
        this.title = title;
        this.comment = comment;
        this.drawable = drawable;
        this.drawableSelected = drawableSelected;
    }

    public int getTitle() {
        return title;
    }

    public int getComment() {
        return comment;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getDrawableSelected() {
        return drawableSelected;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the raw resource ids rather than resolved text, and leaves out the constant's
        // name.
        return "AccountSection{" +
                "title=" + title +
                ", comment=" + comment +
                ", drawable=" + drawable +
                ", drawableSelected=" + drawableSelected +
                '}';
    }
}

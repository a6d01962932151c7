/*
 * Central set of key strings for looking up values in Firebase Remote Config; as interface fields
 * they are implicitly public static final constants, and code such as WorkingHours passes them
 * straight to the config getters. The string value, not the constant name, is the key that must
 * match the remote configuration, and the groups cover feature switches, contact and chat
 * settings, promotional texts, crash reporting and business hours.
 */
package com.telvovel.opcart.commons.domain.model.config;

public interface RemoteConfigNames {
    String FEATURE_WISHLIST = "feature_wishlist";
    String FEATURE_HOME_PARSE_ALL_BLOCKS = "feature_home_parse_all_blocks";
    String FEATURE_REQUEST_QUOTE = "feature_request_quote";
    String FEATURE_OP_BUCKS = "feature_op_bucks";
    /**
     * The constant name and the key differ here: the key looked up is feature_invite, so renaming
     * the constant is harmless, but changing the string points at another remote value.
     */
    String FEATURE_REFERRAL_PROGRAM = "feature_invite";
    String FEATURE_COMMUNICATION_PREFERENCES = "feature_communication_preferences";
    String FEATURE_PRODUCT_PAGE_PAYPAL = "feature_product_page_paypal";
    String FEATURE_POPULAR_ITEMS = "feature_popular_items";
    String FEATURE_POPULAR_ITEMS_SPLIT = "feature_popular_items_split";
    String FEATURE_BRAINTREE_PAYPAL = "feature_braintree_paypal";
    String FEATURE_CANCEL_ORDER = "feature_order_cancellation";
    String FEATURE_FINGERPRINT = "feature_fingerprint";
    String FEATURE_TAX_RELIEF = "feature_tax_relief";
    String FEATURE_RMA = "feature_rma";
    String FEATURE_QNA = "feature_q_a";
    String FEATURE_2FA = "feature_2fa";

    String EXCLUDED_COUNTRIES = "feature_excluded_countries";
    String LOGO_URL = "logo_url";

    String RAD_PHONE_NUMBER = "rad_phone_number";
    String CONTACT_PHONE_NUMBER_INT = "contact_phone_number_international";
    String RAD_CHAT_LINK = "rad_chat_link";
    String RAD_BANNERS_ENABLED = "rad_banners_enabled";
    String RAD_COUPONS_ENABLED = "rad_coupons_enabled";
    String RAD_CHAT_ENABLED = "rad_chat_enabled";

    String SHOW_EXTRA_BUCKS_DEAL = "show_extra_bucks_deals";
    String SEASONAL_PROMOTIONS_TITLE = "seasonal_promotions_title";
    String DEBIT_CARD_WARNING = "debit_card_warning";
    String INSTANT_REBATE_TEXT = "instant_rebate_text";
    String SUBSCRIBERS_BONUS_TEXT = "subscribers_bonus_text";

    String FAILOGRAPH_REPORTING_ENABLED = "failograph_reporting_enabled";
    String FAILOGRAPH_REPORTING_TYPE = "failograph_reporting_type";
    String FAILOGRAPH_CRASH_TIME_INTERVAL = "failograph_crash_time_interval";
    String FAILOGRAPH_CRASH_THRESHOLD = "failograph_crash_threshold";
    String NOTIFICATION_CHANNELS = "notification_channels";
    String USE_LONG_PRODUCT_PAGE_TITLE = "use_long_product_page_title";
    String FOOTER_ADDITIONAL_LINKS = "footer_additional_links";

    /* Business hours */
    String WEEKDAYS = "var_working_hours_weekdays";
    /**
     * WorkingHours reads the six from/to keys with getLong and narrows them to int, so their
     * remote values must be numeric, while the day and comment keys are read as strings.
     */
    String WEEKDAYS_FROM_HOURS = "work_time_weekday_from";
    String WEEKDAYS_TO_HOURS = "work_time_weekday_to";

    String SATURDAY = "var_working_hours_saturday";
    String SATURDAY_COMMENT = "var_working_hours_saturday_comment";
    String SATURDAY_FROM_HOURS = "work_time_weekend_sat_from";
    String SATURDAY_TO_HOURS = "work_time_weekend_sat_to";

    String SUNDAY = "var_working_hours_sunday";
    String SUNDAY_COMMENT = "var_working_hours_sunday_comment";
    String SUNDAY_FROM_HOURS = "work_time_weekend_sun_from";
    String SUNDAY_TO_HOURS = "work_time_weekend_sun_to";
}

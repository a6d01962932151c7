package com.telvovel.opcart.android;

/**
 * Generated resource-reference class holding resource constants grouped by resource type.
 */
public final class R2 {
    /**
     * Every constant in this class is a static final int set from a literal, so it is a
     * compile-time constant. The compiler copies the number into each class that uses it. Changing
     * a value here does not reach callers until they are recompiled too.
     */
    public static final class id {
        /**
         * The names in capitals come first, 3108 to 3121. In character order every upper-case
         * letter sorts before any lower-case one, so they precede "accelerate" at 3122.
         */
        public static final int ALT = 3108;
        public static final int BOTTOM_END = 3109;
        public static final int BOTTOM_START = 3110;
        public static final int CTRL = 3111;
        public static final int FUNCTION = 3112;
        public static final int META = 3113;
        public static final int NO_DEBUG = 3114;
        public static final int SHIFT = 3115;
        public static final int SHOW_ALL = 3116;
        public static final int SHOW_PATH = 3117;
        public static final int SHOW_PROGRESS = 3118;
        public static final int SYM = 3119;
        public static final int TOP_END = 3120;
        public static final int TOP_START = 3121;
        public static final int accelerate = 3122;
        public static final int accessibility_action_clickable_span = 3123;
        /**
         * The numbered actions follow string order, not numeric order. That gives _0 = 3124, _1 =
         * 3125, then _10 through _19 = 3126 to 3135, and _2 only at 3136. Do not compute one of
         * these ids as 3124 plus its suffix.
         */
        public static final int accessibility_custom_action_0 = 3124;
        public static final int accessibility_custom_action_1 = 3125;
        public static final int accessibility_custom_action_10 = 3126;
        public static final int accessibility_custom_action_11 = 3127;
        public static final int accessibility_custom_action_12 = 3128;
        public static final int accessibility_custom_action_13 = 3129;
        public static final int accessibility_custom_action_14 = 3130;
        public static final int accessibility_custom_action_15 = 3131;
        public static final int accessibility_custom_action_16 = 3132;
        public static final int accessibility_custom_action_17 = 3133;
        public static final int accessibility_custom_action_18 = 3134;
        public static final int accessibility_custom_action_19 = 3135;
        /**
         * Suffix 2 lands at 3136 because "_2" sorts after "_19". Likewise _3 at 3147 follows _29
         * and _30 follows _3.
         */
        public static final int accessibility_custom_action_2 = 3136;
        public static final int accessibility_custom_action_20 = 3137;
        public static final int accessibility_custom_action_21 = 3138;
        public static final int accessibility_custom_action_22 = 3139;
        public static final int accessibility_custom_action_23 = 3140;
        public static final int accessibility_custom_action_24 = 3141;
        public static final int accessibility_custom_action_25 = 3142;
        public static final int accessibility_custom_action_26 = 3143;
        public static final int accessibility_custom_action_27 = 3144;
        public static final int accessibility_custom_action_28 = 3145;
        public static final int accessibility_custom_action_29 = 3146;
        public static final int accessibility_custom_action_3 = 3147;
        public static final int accessibility_custom_action_30 = 3148;
        public static final int accessibility_custom_action_31 = 3149;
        public static final int accessibility_custom_action_4 = 3150;
        public static final int accessibility_custom_action_5 = 3151;
        public static final int accessibility_custom_action_6 = 3152;
        public static final int accessibility_custom_action_7 = 3153;
        public static final int accessibility_custom_action_8 = 3154;
        public static final int accessibility_custom_action_9 = 3155;
        public static final int action0 = 3156;
        public static final int action_bar = 3157;
        public static final int action_bar_activity_content = 3158;
        public static final int action_bar_container = 3159;
        public static final int action_bar_root = 3160;
        public static final int action_bar_spinner = 3161;
        public static final int action_bar_subtitle = 3162;
        public static final int action_bar_title = 3163;
        public static final int action_container = 3164;
        public static final int action_context_bar = 3165;
        public static final int action_divider = 3166;
        public static final int action_image = 3167;
        public static final int action_menu_divider = 3168;
        public static final int action_menu_presenter = 3169;
        public static final int action_mode_bar = 3170;
        public static final int action_mode_bar_stub = 3171;
        public static final int action_mode_close_button = 3172;
        public static final int action_text = 3173;
        public static final int actions = 3174;
        public static final int activity_chooser_view_content = 3175;
        public static final int activity_content = 3176;
        public static final int add = 3177;
        public static final int adjust_height = 3178;
        public static final int adjust_width = 3179;
        public static final int alertTitle = 3180;
        public static final int aligned = 3181;
        public static final int always = 3182;
        public static final int android_pay = 3183;
        public static final int android_pay_dark = 3184;
        public static final int android_pay_light = 3185;
        public static final int android_pay_light_with_border = 3186;
        public static final int animateToEnd = 3187;
        public static final int animateToStart = 3188;
        public static final int arc = 3189;
        public static final int asConfigured = 3190;
        public static final int async = 3191;
        public static final int auto = 3192;
        public static final int autoComplete = 3193;
        public static final int autoCompleteToEnd = 3194;
        public static final int autoCompleteToStart = 3195;
        public static final int barrier = 3196;
        public static final int baseline = 3197;
        public static final int beginning = 3198;
        public static final int blocking = 3199;
        public static final int book_now = 3200;
        public static final int bottom = 3201;
        public static final int bounce = 3202;
        public static final int bt_add_card_view = 3203;
        public static final int bt_animated_button_loading_indicator = 3204;
        /**
         * The same name appears in the layout group with a different number, 3759. Always qualify
         * it with its group; an unqualified import of both would be ambiguous.
         */
        public static final int bt_animated_button_view = 3205;
        public static final int bt_base_view = 3206;
        public static final int bt_button = 3207;
        public static final int bt_card_form = 3208;
        public static final int bt_card_form_card_number = 3209;
        public static final int bt_card_form_card_number_icon = 3210;
        public static final int bt_card_form_cardholder_name = 3211;
        public static final int bt_card_form_cardholder_name_icon = 3212;
        public static final int bt_card_form_country_code = 3213;
        public static final int bt_card_form_cvv = 3214;
        public static final int bt_card_form_expiration = 3215;
        public static final int bt_card_form_mobile_number = 3216;
        public static final int bt_card_form_mobile_number_explanation = 3217;
        public static final int bt_card_form_mobile_number_icon = 3218;
        public static final int bt_card_form_postal_code = 3219;
        public static final int bt_card_form_postal_code_icon = 3220;
        public static final int bt_card_io_button = 3221;
        public static final int bt_dropin_bottom_sheet = 3222;
        public static final int bt_edit_card_view = 3223;
        public static final int bt_enrollment_card_view = 3224;
        /**
         * This name also appears under layout as 3765. The id value is 3225, and the two are not
         * interchangeable.
         */
        public static final int bt_expiration_date_sheet = 3225;
        public static final int bt_expiration_month_grid_view = 3226;
        public static final int bt_expiration_year_grid_view = 3227;
        public static final int bt_loading_view_switcher = 3228;
        public static final int bt_payment_method_delete_icon = 3229;
        public static final int bt_payment_method_description = 3230;
        public static final int bt_payment_method_divider = 3231;
        public static final int bt_payment_method_icon = 3232;
        public static final int bt_payment_method_title = 3233;
        public static final int bt_payment_method_type = 3234;
        public static final int bt_sms_code = 3235;
        public static final int bt_sms_code_icon = 3236;
        public static final int bt_sms_help_button = 3237;
        public static final int bt_sms_sent_text = 3238;
        public static final int bt_supported_card_types = 3239;
        public static final int bt_supported_payment_methods = 3240;
        public static final int bt_supported_payment_methods_header = 3241;
        public static final int bt_toolbar = 3242;
        public static final int bt_vault_edit_button = 3243;
        public static final int bt_vault_manager_close = 3244;
        public static final int bt_vault_manager_list = 3245;
        public static final int bt_vault_manager_title = 3246;
        public static final int bt_vaulted_payment_method_content = 3247;
        public static final int bt_vaulted_payment_methods = 3248;
        public static final int bt_vaulted_payment_methods_wrapper = 3249;
        public static final int bt_view_animator = 3250;
        public static final int btn_add = 3251;
        public static final int btn_cancel = 3252;
        public static final int btn_copy = 3253;
        public static final int btn_new_endpoint = 3254;
        public static final int buttonPanel = 3255;
        public static final int buyButton = 3256;
        public static final int buy_now = 3257;
        public static final int buy_with = 3258;
        public static final int buy_with_google = 3259;
        public static final int cancel_action = 3260;
        public static final int cancel_button = 3261;
        public static final int cb_selected = 3262;
        public static final int center = 3263;
        public static final int center_vertical = 3264;
        public static final int chain = 3265;
        public static final int checkbox = 3266;
        public static final int checked = 3267;
        public static final int chip = 3268;
        public static final int chip1 = 3269;
        public static final int chip2 = 3270;
        public static final int chip3 = 3271;
        public static final int chip_group = 3272;
        public static final int chronometer = 3273;
        public static final int circle_center = 3274;
        public static final int classic = 3275;
        public static final int clear_text = 3276;
        public static final int clockwise = 3277;
        public static final int collapseActionView = 3278;
        public static final int compress = 3279;
        public static final int confirm_button = 3280;
        public static final int container = 3281;
        public static final int content = 3282;
        public static final int contentPanel = 3283;
        public static final int content_container = 3284;
        public static final int contiguous = 3285;
        public static final int coordinator = 3286;
        public static final int cos = 3287;
        public static final int counterclockwise = 3288;
        public static final int custom = 3289;
        public static final int customPanel = 3290;
        public static final int cut = 3291;
        public static final int dark = 3292;
        public static final int date_picker_actions = 3293;
        public static final int decelerate = 3294;
        public static final int decelerateAndComplete = 3295;
        public static final int decor_content_parent = 3296;
        public static final int default_activity_button = 3297;
        public static final int deltaRelative = 3298;
        public static final int design_bottom_sheet = 3299;
        /**
         * The same name is a layout entry at 3778. The value used depends on which nested class
         * the reference goes through.
         */
        public static final int design_menu_item_action_area = 3300;
        public static final int design_menu_item_action_area_stub = 3301;
        public static final int design_menu_item_text = 3302;
        public static final int design_navigation_view = 3303;
        public static final int dialog_button = 3304;
        public static final int disableHome = 3305;
        public static final int disjoint = 3306;

    }

    /**
     * The layout group runs from 3728 to 3903 with no gaps, which makes 176 entries, again in name
     * string order.
     */
    public static final class layout {
        /**
         * The abc_ names sort first here because "a" comes before every other leading letter in
         * the group. That is why this entry takes the group's lowest value.
         */
        public static final int abc_action_bar_title_item = 3728;
        public static final int abc_action_bar_up_container = 3729;
        public static final int abc_action_menu_item_layout = 3730;
        public static final int abc_action_menu_layout = 3731;
        public static final int abc_action_mode_bar = 3732;
        public static final int abc_action_mode_close_item_material = 3733;
        public static final int abc_activity_chooser_view = 3734;
        public static final int abc_activity_chooser_view_list_item = 3735;
        public static final int abc_alert_dialog_button_bar_material = 3736;
        public static final int abc_alert_dialog_material = 3737;
        public static final int abc_alert_dialog_title_material = 3738;
        public static final int abc_cascading_menu_item_layout = 3739;
        public static final int abc_dialog_title_material = 3740;
        public static final int abc_expanded_menu_layout = 3741;
        public static final int abc_list_menu_item_checkbox = 3742;
        public static final int abc_list_menu_item_icon = 3743;
        public static final int abc_list_menu_item_layout = 3744;
        public static final int abc_list_menu_item_radio = 3745;
        public static final int abc_popup_menu_header_item_layout = 3746;
        public static final int abc_popup_menu_item_layout = 3747;
        public static final int abc_screen_content_include = 3748;
        public static final int abc_screen_simple = 3749;
        public static final int abc_screen_simple_overlay_action_mode = 3750;
        public static final int abc_screen_toolbar = 3751;
        public static final int abc_search_dropdown_item_icons_2line = 3752;
        public static final int abc_search_view = 3753;
        public static final int abc_select_dialog_material = 3754;
        public static final int abc_tooltip = 3755;
        public static final int activity_empty = 3756;
        public static final int bt_add_card = 3757;
        public static final int bt_add_card_activity = 3758;
        /**
         * Same name as the id entry at 3205, but this layout constant is 3759. Code that picks the
         * wrong nested class still compiles and passes the wrong number.
         */
        public static final int bt_animated_button_view = 3759;
        public static final int bt_card_form_fields = 3760;
        public static final int bt_drop_in_activity = 3761;
        public static final int bt_edit_card = 3762;
        public static final int bt_enrollment_card = 3763;
        public static final int bt_expiration_date_item = 3764;
        /**
         * Same name as the id entry at 3225; here the value is 3765.
         */
        public static final int bt_expiration_date_sheet = 3765;
        public static final int bt_payment_method_list_item = 3766;
        public static final int bt_section_divider = 3767;
        public static final int bt_vault_management_activity = 3768;
        public static final int bt_vault_manager_list_item = 3769;
        public static final int bt_vaulted_payment_method_card = 3770;
        public static final int custom_dialog = 3771;
        public static final int design_bottom_navigation_item = 3772;
        public static final int design_bottom_sheet_dialog = 3773;
        public static final int design_layout_snackbar = 3774;
        public static final int design_layout_snackbar_include = 3775;
        public static final int design_layout_tab_icon = 3776;
        public static final int design_layout_tab_text = 3777;
        /**
         * Same name as the id entry at 3300; here the value is 3778.
         */
        public static final int design_menu_item_action_area = 3778;
        public static final int design_navigation_item = 3779;
        public static final int design_navigation_item_header = 3780;
        public static final int design_navigation_item_separator = 3781;
        public static final int design_navigation_item_subheader = 3782;
        public static final int design_navigation_menu = 3783;
        public static final int design_navigation_menu_item = 3784;
        public static final int design_text_input_end_icon = 3785;
        public static final int design_text_input_password_icon = 3786;
        public static final int design_text_input_start_icon = 3787;
        public static final int dvor_communication_preferences_row = 3788;
        public static final int file = 3789;
        public static final int loading_image_view = 3790;
        public static final int loading_photo_view = 3791;
        public static final int loading_resizable_image_view = 3792;
        /**
         * The m3_ names sort before material_ because "3" comes before "a" in character order.
         * That puts them at 3793 to 3795.
         */
        public static final int m3_alert_dialog = 3793;
        public static final int m3_alert_dialog_actions = 3794;
        public static final int m3_alert_dialog_title = 3795;
        public static final int material_chip_input_combo = 3796;
        public static final int material_clock_display = 3797;
        public static final int material_clock_display_divider = 3798;
        public static final int material_clock_period_toggle = 3799;
        public static final int material_clock_period_toggle_land = 3800;
        public static final int material_clockface_textview = 3801;
        public static final int material_clockface_view = 3802;
        public static final int material_radial_view_group = 3803;
        public static final int material_textinput_timepicker = 3804;
        public static final int material_time_chip = 3805;
        public static final int material_time_input = 3806;
        public static final int material_timepicker = 3807;
        public static final int material_timepicker_dialog = 3808;
        public static final int material_timepicker_textinput_display = 3809;
        public static final int mtrl_alert_dialog = 3810;
        public static final int mtrl_alert_dialog_actions = 3811;
        public static final int mtrl_alert_dialog_title = 3812;
        public static final int mtrl_alert_select_dialog_item = 3813;
        public static final int mtrl_alert_select_dialog_multichoice = 3814;
        public static final int mtrl_alert_select_dialog_singlechoice = 3815;
        public static final int mtrl_calendar_day = 3816;
        public static final int mtrl_calendar_day_of_week = 3817;
        public static final int mtrl_calendar_days_of_week = 3818;
        public static final int mtrl_calendar_horizontal = 3819;
        public static final int mtrl_calendar_month = 3820;
        public static final int mtrl_calendar_month_labeled = 3821;
        public static final int mtrl_calendar_month_navigation = 3822;
        public static final int mtrl_calendar_months = 3823;
        public static final int mtrl_calendar_vertical = 3824;
        public static final int mtrl_calendar_year = 3825;
        public static final int mtrl_layout_snackbar = 3826;
        public static final int mtrl_layout_snackbar_include = 3827;
        public static final int mtrl_navigation_rail_item = 3828;
        public static final int mtrl_picker_actions = 3829;
        public static final int mtrl_picker_dialog = 3830;
        public static final int mtrl_picker_fullscreen = 3831;
        public static final int mtrl_picker_header_dialog = 3832;
        public static final int mtrl_picker_header_fullscreen = 3833;
        public static final int mtrl_picker_header_selection_text = 3834;
        public static final int mtrl_picker_header_title_text = 3835;
        public static final int mtrl_picker_header_toggle = 3836;
        public static final int mtrl_picker_text_input_date = 3837;
        public static final int mtrl_picker_text_input_date_range = 3838;
        public static final int notification_action = 3839;
        public static final int notification_action_tombstone = 3840;
        public static final int notification_media_action = 3841;
        public static final int notification_media_cancel_action = 3842;
        public static final int notification_template_big_media = 3843;
        public static final int notification_template_big_media_custom = 3844;
        public static final int notification_template_big_media_narrow = 3845;
        public static final int notification_template_big_media_narrow_custom = 3846;
        public static final int notification_template_custom_big = 3847;
        public static final int notification_template_icon_group = 3848;
        public static final int notification_template_lines_media = 3849;
        public static final int notification_template_media = 3850;
        public static final int notification_template_media_custom = 3851;
        public static final int notification_template_part_chronometer = 3852;
        public static final int notification_template_part_time = 3853;
        public static final int op_activity_developer = 3854;
        public static final int op_activity_progress = 3855;
        public static final int op_activity_protected = 3856;
        public static final int op_base_fragment = 3857;
        public static final int op_dev_feature_override_view = 3858;
        public static final int op_developer_endpoints = 3859;
        public static final int op_dialog_endpoint = 3860;
        public static final int op_dialog_progress = 3861;
        public static final int op_fragment_developer_login = 3862;
        public static final int op_fragment_progress = 3863;
        public static final int op_recycler_row_endpoint = 3864;
        public static final int place_autocomplete_fragment = 3865;
        public static final int place_autocomplete_item_powered_by_google = 3866;
        public static final int place_autocomplete_item_prediction = 3867;
        public static final int place_autocomplete_progress = 3868;
        public static final int places_autocomplete_activity = 3869;
        public static final int places_autocomplete_error_text = 3870;
        public static final int places_autocomplete_fragment = 3871;
        public static final int places_autocomplete_impl_error = 3872;
        public static final int places_autocomplete_impl_fragment_fullscreen = 3873;
        public static final int places_autocomplete_impl_fragment_overlay = 3874;
        public static final int places_autocomplete_impl_powered_by_google = 3875;
        public static final int places_autocomplete_impl_search_bar = 3876;
        public static final int places_autocomplete_item_powered_by_google = 3877;
        public static final int places_autocomplete_item_prediction = 3878;
        public static final int places_autocomplete_main_fullscreen = 3879;
        public static final int places_autocomplete_main_overlay = 3880;
        public static final int places_autocomplete_prediction = 3881;
        public static final int places_autocomplete_progress = 3882;
        public static final int places_autocomplete_search_bar = 3883;
        public static final int select_dialog_item_material = 3884;
        public static final int select_dialog_multichoice_material = 3885;
        public static final int select_dialog_singlechoice_material = 3886;
        public static final int support_simple_spinner_dropdown_item = 3887;
        public static final int test_action_chip = 3888;
        public static final int test_chip_zero_corner_radius = 3889;
        public static final int test_design_checkbox = 3890;
        public static final int test_design_radiobutton = 3891;
        public static final int test_navigation_bar_item_layout = 3892;
        public static final int test_reflow_chipgroup = 3893;
        public static final int test_toolbar = 3894;
        public static final int test_toolbar_custom_background = 3895;
        public static final int test_toolbar_elevation = 3896;
        public static final int test_toolbar_surface = 3897;
        public static final int text_view_with_line_height_from_appearance = 3898;
        public static final int text_view_with_line_height_from_layout = 3899;
        public static final int text_view_with_line_height_from_style = 3900;
        public static final int text_view_with_theme_line_height = 3901;
        public static final int text_view_without_line_height = 3902;
        public static final int wallet_test_layout = 3903;

    }

    /**
     * The integer group runs from 3679 to 3727 with no gaps, which makes 49 entries. Each value
     * here is a reference number for an entry, not the entry's own amount.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 3679;
        public static final int abc_config_activityShortDur = 3680;
        public static final int animation_transitionDuration = 3681;
        public static final int app_bar_elevation_anim_duration = 3682;
        public static final int bottom_sheet_slide_duration = 3683;
        /**
         * 3684 is only this entry's number in the sequence. It is not a size and should not be
         * passed where a width or height is expected.
         */
        public static final int bt_match_parent = 3684;
        public static final int cancel_button_image_alpha = 3685;
        public static final int config_tooltipAnimTime = 3686;
        /**
         * 3687 numbers this entry. It is not a maximum line count, and using it as a limit would
         * allow thousands of lines.
         */
        public static final int design_snackbar_text_max_lines = 3687;
        public static final int design_tab_indicator_anim_duration_ms = 3688;
        /**
         * 3689 is this name's position in the run, not a version number. Any check that compares
         * versions must read the referenced value, not this constant.
         */
        public static final int google_play_services_version = 3689;
        public static final int hide_password_duration = 3690;
        public static final int m3_btn_anim_delay_ms = 3691;
        public static final int m3_btn_anim_duration_ms = 3692;
        public static final int m3_card_anim_delay_ms = 3693;
        public static final int m3_card_anim_duration_ms = 3694;
        public static final int m3_chip_anim_duration = 3695;
        public static final int m3_sys_motion_duration_long1 = 3696;
        public static final int m3_sys_motion_duration_long2 = 3697;
        public static final int m3_sys_motion_duration_medium1 = 3698;
        public static final int m3_sys_motion_duration_medium2 = 3699;
        public static final int m3_sys_motion_duration_short1 = 3700;
        public static final int m3_sys_motion_duration_short2 = 3701;
        public static final int m3_sys_motion_path = 3702;
        public static final int m3_sys_shape_large_corner_family = 3703;
        public static final int m3_sys_shape_medium_corner_family = 3704;
        public static final int m3_sys_shape_small_corner_family = 3705;
        public static final int material_motion_duration_long_1 = 3706;
        public static final int material_motion_duration_long_2 = 3707;
        public static final int material_motion_duration_medium_1 = 3708;
        public static final int material_motion_duration_medium_2 = 3709;
        public static final int material_motion_duration_short_1 = 3710;
        public static final int material_motion_duration_short_2 = 3711;
        public static final int material_motion_path = 3712;
        /**
         * 3713 is not a character count. Treating it as one would set a limit thousands of
         * characters wide.
         */
        public static final int mtrl_badge_max_character_count = 3713;
        public static final int mtrl_btn_anim_delay_ms = 3714;
        public static final int mtrl_btn_anim_duration_ms = 3715;
        public static final int mtrl_calendar_header_orientation = 3716;
        public static final int mtrl_calendar_selection_text_lines = 3717;
        public static final int mtrl_calendar_year_selector_span = 3718;
        public static final int mtrl_card_anim_delay_ms = 3719;
        public static final int mtrl_card_anim_duration_ms = 3720;
        public static final int mtrl_chip_anim_duration = 3721;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3722;
        /**
         * The three view entries at 3723, 3724 and 3725 differ only by their names' string order:
         * gone, invisible, visible. The numbers carry no visibility meaning themselves.
         */
        public static final int mtrl_view_gone = 3723;
        public static final int mtrl_view_invisible = 3724;
        public static final int mtrl_view_visible = 3725;
        public static final int show_password_duration = 3726;
        /**
         * This is the group's last entry at 3727. A name sorting after it would take 3728, which
         * the first layout entry already uses unless that group is renumbered as well.
         */
        public static final int status_bar_notification_info_maxnum = 3727;

    }
}

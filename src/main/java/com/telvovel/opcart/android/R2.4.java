package com.telvovel.opcart.android;

/**
 * Every field here is a static final int initialised with a literal, so each is a compile-time
 * constant. The compiler copies the number into every class that reads it. Changing a value
 * therefore has no effect on those classes until they are recompiled too.
 */
public final class R2 {

	/**
	 * The two entries take 3907 and 3908. They fall between the menu block (3904 to 3906) and the
	 * first string (3909). So the numbering runs in the order menu, plurals, string, style, not in
	 * the order the classes are declared here.
	 */
	public static final class plurals {
		/**
		 * This field and string.ends_in both use the name ends_in, but they live in different
		 * nested classes. They are separate fields with separate values (3907 here, 4052 in
		 * string).
		 */
		public static final int ends_in_days=3907;
		public static final int mtrl_badge_content_description=3908;
	}

	/**
	 * The three entries occupy 3904 to 3906. This is the lowest value in the file, and it comes
	 * right before the plurals block.
	 */
	public static final class menu {
		public static final int bt_card_io=3904;
		public static final int example_menu=3905;
		public static final int example_menu2=3906;
	}

	/**
	 * The block runs without gaps from 3909 to 4232, which is 4232 - 3909 + 1 = 324 fields.
	 * Inserting a name in the middle would shift every value after it unless the numbering is kept
	 * consistent by hand.
	 */
	public static final class string {
		public static final int abc_action_bar_home_description=3909;
		public static final int abc_action_bar_up_description=3910;
		public static final int abc_action_menu_overflow_description=3911;
		public static final int abc_action_mode_done=3912;
		public static final int abc_activity_chooser_view_see_all=3913;
		public static final int abc_activitychooserview_choose_application=3914;
		public static final int abc_capital_off=3915;
		public static final int abc_capital_on=3916;
		public static final int abc_font_family_body_1_material=3917;
		public static final int abc_font_family_body_2_material=3918;
		public static final int abc_font_family_button_material=3919;
		public static final int abc_font_family_caption_material=3920;
		public static final int abc_font_family_display_1_material=3921;
		public static final int abc_font_family_display_2_material=3922;
		public static final int abc_font_family_display_3_material=3923;
		public static final int abc_font_family_display_4_material=3924;
		public static final int abc_font_family_headline_material=3925;
		public static final int abc_font_family_menu_material=3926;
		public static final int abc_font_family_subhead_material=3927;
		public static final int abc_font_family_title_material=3928;
		public static final int abc_menu_alt_shortcut_label=3929;
		public static final int abc_menu_ctrl_shortcut_label=3930;
		public static final int abc_menu_delete_shortcut_label=3931;
		public static final int abc_menu_enter_shortcut_label=3932;
		public static final int abc_menu_function_shortcut_label=3933;
		public static final int abc_menu_meta_shortcut_label=3934;
		public static final int abc_menu_shift_shortcut_label=3935;
		public static final int abc_menu_space_shortcut_label=3936;
		public static final int abc_menu_sym_shortcut_label=3937;
		public static final int abc_prepend_shortcut_label=3938;
		public static final int abc_search_hint=3939;
		public static final int abc_searchview_description_clear=3940;
		public static final int abc_searchview_description_query=3941;
		public static final int abc_searchview_description_search=3942;
		public static final int abc_searchview_description_submit=3943;
		public static final int abc_searchview_description_voice=3944;
		public static final int abc_shareactionprovider_share_with=3945;
		public static final int abc_shareactionprovider_share_with_application=3946;
		public static final int abc_toolbar_collapse_description=3947;
		public static final int add_new_endpoint=3948;
		public static final int add_to_cart_for=3949;
		public static final int add_to_cart_for_special_lower_price=3950;
		public static final int already_registered=3951;
		public static final int app_name=3952;
		public static final int appbar_scrolling_view_behavior=3953;
		public static final int as_low_as=3954;
		public static final int best_match=3955;
		public static final int bottom_sheet_behavior=3956;
		public static final int bottomsheet_action_expand_halfway=3957;
		public static final int bt_add_card=3958;
		public static final int bt_cancel=3959;
		public static final int bt_card_details=3960;
		public static final int bt_card_not_accepted=3961;
		public static final int bt_card_number_invalid=3962;
		public static final int bt_card_number_required=3963;
		public static final int bt_cardholder_name_required=3964;
		public static final int bt_cid=3965;
		public static final int bt_confirm=3966;
		public static final int bt_confirm_enrollment=3967;
		public static final int bt_country_code_invalid=3968;
		public static final int bt_country_code_required=3969;
		public static final int bt_cvc=3970;
		public static final int bt_cvn=3971;
		public static final int bt_cvv=3972;
		public static final int bt_cvv_invalid=3973;
		public static final int bt_cvv_required=3974;
		public static final int bt_delete=3975;
		public static final int bt_delete_confirmation_description=3976;
		public static final int bt_delete_confirmation_title=3977;
		public static final int bt_descriptor_amex=3978;
		public static final int bt_descriptor_diners=3979;
		public static final int bt_descriptor_discover=3980;
		public static final int bt_descriptor_google_pay=3981;
		public static final int bt_descriptor_hiper=3982;
		public static final int bt_descriptor_hipercard=3983;
		public static final int bt_descriptor_jcb=3984;
		public static final int bt_descriptor_maestro=3985;
		public static final int bt_descriptor_mastercard=3986;
		public static final int bt_descriptor_pay_with_venmo=3987;
		public static final int bt_descriptor_paypal=3988;
		public static final int bt_descriptor_unionpay=3989;
		public static final int bt_descriptor_unknown=3990;
		public static final int bt_descriptor_visa=3991;
		public static final int bt_done=3992;
		public static final int bt_edit=3993;
		public static final int bt_expiration_invalid=3994;
		public static final int bt_expiration_required=3995;
		public static final int bt_form_hint_card_number=3996;
		public static final int bt_form_hint_cardholder_name=3997;
		public static final int bt_form_hint_country_code=3998;
		public static final int bt_form_hint_cvv=3999;
		public static final int bt_form_hint_expiration=4000;
		public static final int bt_form_hint_mobile_number=4001;
		public static final int bt_form_hint_postal_code=4002;
		public static final int bt_mobile_number_invalid=4003;
		public static final int bt_mobile_number_required=4004;
		public static final int bt_month=4005;
		public static final int bt_next=4006;
		public static final int bt_other=4007;
		public static final int bt_postal_code_invalid=4008;
		public static final int bt_postal_code_required=4009;
		public static final int bt_recent=4010;
		public static final int bt_scan_with_card_io=4011;
		public static final int bt_select_payment_method=4012;
		public static final int bt_sms_code=4013;
		public static final int bt_sms_code_required=4014;
		public static final int bt_sms_code_sent_to=4015;
		public static final int bt_unionpay_mobile_number_explanation=4016;
		public static final int bt_unionpay_sms_code_invalid=4017;
		public static final int bt_use_a_different_phone_number=4018;
		public static final int bt_vault_manager_delete_failure=4019;
		public static final int bt_vault_manager_title=4020;
		public static final int bt_year=4021;
		public static final int call_to_order=4022;
		public static final int character_counter_content_description=4023;
		public static final int character_counter_overflowed_content_description=4024;
		public static final int character_counter_pattern=4025;
		public static final int chip_text=4026;
		public static final int choose_file=4027;
		public static final int clear_text_end_icon_content_description=4028;
		public static final int common_google_play_services_enable_button=4029;
		public static final int common_google_play_services_enable_text=4030;
		public static final int common_google_play_services_enable_title=4031;
		public static final int common_google_play_services_install_button=4032;
		public static final int common_google_play_services_install_text=4033;
		public static final int common_google_play_services_install_title=4034;
		public static final int common_google_play_services_notification_channel_name=4035;
		public static final int common_google_play_services_notification_ticker=4036;
		public static final int common_google_play_services_unknown_issue=4037;
		public static final int common_google_play_services_unsupported_text=4038;
		public static final int common_google_play_services_update_button=4039;
		public static final int common_google_play_services_update_text=4040;
		public static final int common_google_play_services_update_title=4041;
		public static final int common_google_play_services_updating_text=4042;
		public static final int common_google_play_services_wear_update_text=4043;
		public static final int common_open_on_phone=4044;
		public static final int common_signin_button_text=4045;
		public static final int common_signin_button_text_long=4046;
		public static final int completed=4047;
		public static final int copy_token=4048;
		public static final int currently_unavailable=4049;
		public static final int date_picker_title=4050;
		public static final int empty_directory=4051;
		/**
		 * This sits between empty_directory (4051) and error_icon_content_description (4053),
		 * which keeps the alphabetical order of the block.
		 */
		public static final int ends_in=4052;
		public static final int error_icon_content_description=4053;
		public static final int error_selecting_file=4054;
		public static final int exposed_dropdown_menu_content_description=4055;
		public static final int fab_transformation_scrim_behavior=4056;
		public static final int fab_transformation_sheet_behavior=4057;
		public static final int fcm_token=4058;
		public static final int feature_2fa=4059;
		public static final int feature_order_cancellation=4060;
		public static final int feature_override_error=4061;
		public static final int feature_popular_items=4062;
		public static final int feature_popular_items_hint=4063;
		public static final int feature_rma=4064;
		public static final int female=4065;
		public static final int force_update_message=4066;
		public static final int free=4067;
		public static final int hide_bottom_view_on_scroll_behavior=4068;
		public static final int highest_price=4069;
		public static final int highest_price_count=4070;
		public static final int icon_content_description=4071;
		public static final int impersonate=4072;
		/**
		 * The trailing underscore makes this a different identifier from impersonation_code and
		 * impersonate. All three have their own values: 4073, 4074 and 4072.
		 */
		public static final int impersonation_=4073;
		public static final int impersonation_code=4074;
		public static final int internal_storage=4075;
		public static final int item_view_role_description=4076;
		public static final int loading=4077;
		public static final int lowest_price=4078;
		public static final int lowest_price_count=4079;
		public static final int m3_ref_typeface_brand_display_regular=4080;
		public static final int m3_ref_typeface_brand_medium=4081;
		public static final int m3_ref_typeface_brand_regular=4082;
		public static final int m3_ref_typeface_plain_medium=4083;
		public static final int m3_ref_typeface_plain_regular=4084;
		public static final int m3_sys_motion_easing_accelerated=4085;
		public static final int m3_sys_motion_easing_decelerated=4086;
		public static final int m3_sys_motion_easing_emphasized=4087;
		public static final int m3_sys_motion_easing_linear=4088;
		public static final int m3_sys_motion_easing_standard=4089;
		public static final int m3_sys_typescale_body_large_font=4090;
		public static final int m3_sys_typescale_body_medium_font=4091;
		public static final int m3_sys_typescale_body_small_font=4092;
		public static final int m3_sys_typescale_display_large_font=4093;
		public static final int m3_sys_typescale_display_medium_font=4094;
		public static final int m3_sys_typescale_display_small_font=4095;
		public static final int m3_sys_typescale_headline_large_font=4096;
		public static final int m3_sys_typescale_headline_medium_font=4097;
		public static final int m3_sys_typescale_headline_small_font=4098;
		public static final int m3_sys_typescale_label_large_font=4099;
		public static final int m3_sys_typescale_label_medium_font=4100;
		public static final int m3_sys_typescale_label_small_font=4101;
		public static final int m3_sys_typescale_title_large_font=4102;
		public static final int m3_sys_typescale_title_medium_font=4103;
		public static final int m3_sys_typescale_title_small_font=4104;
		public static final int male=4105;
		public static final int material_clock_display_divider=4106;
		public static final int material_clock_toggle_content_description=4107;
		public static final int material_hour_selection=4108;
		public static final int material_hour_suffix=4109;
		public static final int material_minute_selection=4110;
		public static final int material_minute_suffix=4111;
		public static final int material_motion_easing_accelerated=4112;
		public static final int material_motion_easing_decelerated=4113;
		public static final int material_motion_easing_emphasized=4114;
		public static final int material_motion_easing_linear=4115;
		public static final int material_motion_easing_standard=4116;
		public static final int material_slider_range_end=4117;
		public static final int material_slider_range_start=4118;
		public static final int material_timepicker_am=4119;
		public static final int material_timepicker_clock_mode_description=4120;
		public static final int material_timepicker_hour=4121;
		public static final int material_timepicker_minute=4122;
		public static final int material_timepicker_pm=4123;
		public static final int material_timepicker_select_time=4124;
		public static final int material_timepicker_text_input_mode_description=4125;
		public static final int most_helpful=4126;
		public static final int most_reviews=4127;
		public static final int mtrl_badge_numberless_content_description=4128;
		public static final int mtrl_chip_close_icon_content_description=4129;
		public static final int mtrl_exceed_max_badge_number_content_description=4130;
		public static final int mtrl_exceed_max_badge_number_suffix=4131;
		public static final int mtrl_picker_a11y_next_month=4132;
		public static final int mtrl_picker_a11y_prev_month=4133;
		public static final int mtrl_picker_announce_current_selection=4134;
		public static final int mtrl_picker_cancel=4135;
		public static final int mtrl_picker_confirm=4136;
		public static final int mtrl_picker_date_header_selected=4137;
		public static final int mtrl_picker_date_header_title=4138;
		public static final int mtrl_picker_date_header_unselected=4139;
		public static final int mtrl_picker_day_of_week_column_header=4140;
		public static final int mtrl_picker_invalid_format=4141;
		public static final int mtrl_picker_invalid_format_example=4142;
		public static final int mtrl_picker_invalid_format_use=4143;
		public static final int mtrl_picker_invalid_range=4144;
		public static final int mtrl_picker_navigate_to_year_description=4145;
		public static final int mtrl_picker_out_of_range=4146;
		public static final int mtrl_picker_range_header_only_end_selected=4147;
		public static final int mtrl_picker_range_header_only_start_selected=4148;
		public static final int mtrl_picker_range_header_selected=4149;
		public static final int mtrl_picker_range_header_title=4150;
		public static final int mtrl_picker_range_header_unselected=4151;
		public static final int mtrl_picker_save=4152;
		public static final int mtrl_picker_text_input_date_hint=4153;
		public static final int mtrl_picker_text_input_date_range_end_hint=4154;
		public static final int mtrl_picker_text_input_date_range_start_hint=4155;
		public static final int mtrl_picker_text_input_day_abbr=4156;
		public static final int mtrl_picker_text_input_month_abbr=4157;
		public static final int mtrl_picker_text_input_year_abbr=4158;
		public static final int mtrl_picker_toggle_to_calendar_input_mode=4159;
		public static final int mtrl_picker_toggle_to_day_selection=4160;
		public static final int mtrl_picker_toggle_to_text_input_mode=4161;
		public static final int mtrl_picker_toggle_to_year_selection=4162;
		public static final int mtrl_timepicker_confirm=4163;
		/**
		 * This name stands as written and has its own value of 4164.
		 */
		public static final int n_a=4164;
		public static final int name_a_z=4165;
		public static final int newest=4166;
		public static final int no_longer_available=4167;
		public static final int nsubscribed=4168;
		public static final int oldest=4169;
		public static final int op_add=4170;
		public static final int op_cancel=4171;
		public static final int op_error=4172;
		public static final int op_ok=4173;
		public static final int order_being_fulfilled_title=4174;
		public static final int order_being_processed_title=4175;
		public static final int order_canceled_title=4176;
		public static final int order_credit_issued_title=4177;
		public static final int order_needs_your_attention_title=4178;
		public static final int order_partially_returned_title=4179;
		public static final int order_partially_shipped_title=4180;
		public static final int order_placed_title=4181;
		public static final int order_returned_title=4182;
		public static final int order_shipped_title=4183;
		public static final int override_feature_switch=4184;
		public static final int override_question=4185;
		public static final int password_toggle_content_description=4186;
		public static final int path_password_eye=4187;
		public static final int path_password_eye_mask_strike_through=4188;
		public static final int path_password_eye_mask_visible=4189;
		public static final int path_password_strike_through=4190;
		public static final int pending=4191;
		public static final int pending_export_license_title=4192;
		public static final int percents=4193;
		public static final int place_autocomplete_clear_button=4194;
		public static final int place_autocomplete_search_hint=4195;
		public static final int places_autocomplete_clear_button=4196;
		public static final int places_autocomplete_label=4197;
		public static final int places_autocomplete_no_results_for_query=4198;
		public static final int places_autocomplete_search_hint=4199;
		public static final int places_cancel=4200;
		public static final int places_powered_by_google=4201;
		public static final int places_search_error=4202;
		public static final int places_try_again=4203;
		public static final int popular=4204;
		public static final int preference_cannot_be_hidden=4205;
		public static final int preference_hidden=4206;
		public static final int price_after_rebate=4207;
		public static final int rather_not_say=4208;
		public static final int rating=4209;
		public static final int rating_asc=4210;
		public static final int rating_des=4211;
		public static final int recommended_update_message=4212;
		public static final int request_quote=4213;
		public static final int return_authorized_title=4214;
		/**
		 * save (4215) and save_ (4216) are distinct fields. Dropping the underscore from one would
		 * create a duplicate field name, which is a compile error.
		 */
		public static final int save=4215;
		/**
		 * The underscore is part of the identifier. References to this field must spell it
		 * exactly, or they will resolve to save (4215) instead of this value.
		 */
		public static final int save_=4216;
		public static final int save_up_to=4217;
		public static final int savings=4218;
		public static final int search_menu_title=4219;
		public static final int some_bucks=4220;
		public static final int special_lower_price=4221;
		public static final int status_bar_notification_info_overflow=4222;
		public static final int storage_removed=4223;
		public static final int unknown=4224;
		public static final int unsubscribed=4225;
		public static final int update=4226;
		public static final int update_recommended=4227;
		public static final int update_required=4228;
		public static final int waiting_for_items_a_title=4229;
		public static final int waiting_for_items_b_title=4230;
		public static final int wallet_buy_button_place_holder=4231;
		public static final int who_s_there=4232;
	}

	/**
	 * Values resume at 5278 and run to 5299, which is 5299 - 5278 + 1 = 22 fields. All of them are
	 * above every string value.
	 */
	public static final class style {
		/**
		 * This is the lowest style value. The rest follow in name order, up to fileChooserName at
		 * 5299.
		 */
		public static final int bt_card_form_field=5278;
		public static final int bt_card_form_icon=5279;
		public static final int bt_choose_payment_label=5280;
		public static final int bt_drop_in_activity_theme=5281;
		public static final int bt_edit_button=5282;
		public static final int bt_expiration_date_dialog_dark=5283;
		public static final int bt_expiration_date_dialog_grid_view=5284;
		public static final int bt_expiration_date_dialog_label=5285;
		public static final int bt_expiration_date_dialog_light=5286;
		public static final int bt_expiration_date_dialog_sheet=5287;
		public static final int bt_expiration_date_dialog_sheet_animation=5288;
		public static final int bt_expiration_date_dialog_year_grid_view=5289;
		public static final int bt_fade_activity_animation=5290;
		public static final int bt_field_container=5291;
		public static final int bt_no_activity_animation=5292;
		public static final int bt_text_input_layout=5293;
		public static final int bt_three_d_secure_theme=5294;
		public static final int bt_toolbar_theme=5295;
		public static final int bt_transparent_activity=5296;
		public static final int bt_vault_manager_activity_theme=5297;
		public static final int bt_vaulted_payment_method_title=5298;
		/**
		 * This is the only camel-case name in the class. Every bt_ name sorts before it, and it
		 * takes the last value, 5299.
		 */
		public static final int fileChooserName=5299;
	}
}

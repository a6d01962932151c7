package com.telvovel.opcart.android;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * Java copies such constants into any class that reads them. If a value here changes, classes
 * compiled against the old value keep the old number until they are rebuilt.
 */
public final class R2 {

    /**
     * Values in this class run without gaps from 1131 to 1247, which is 117 fields. None of them
     * overlaps the 2601 to 2834 range in dimen, so no int in this file appears twice.
     */
    public static final class color {
        /**
         * Each field is one more than the field above it, and the names are in alphabetical order.
         * A field's value therefore follows from its position. For example, accent_material_dark
         * is 26 fields below this one, so its value is 1131 + 26 = 1157.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1131;
        public static final int abc_background_cache_hint_selector_material_light = 1132;
        public static final int abc_btn_colored_borderless_text_material = 1133;
        public static final int abc_btn_colored_text_material = 1134;
        public static final int abc_color_highlight_material = 1135;
        public static final int abc_decor_view_status_guard = 1136;
        public static final int abc_decor_view_status_guard_light = 1137;
        public static final int abc_hint_foreground_material_dark = 1138;
        public static final int abc_hint_foreground_material_light = 1139;
        public static final int abc_input_method_navigation_guard = 1140;
        public static final int abc_primary_text_disable_only_material_dark = 1141;
        public static final int abc_primary_text_disable_only_material_light = 1142;
        public static final int abc_primary_text_material_dark = 1143;
        public static final int abc_primary_text_material_light = 1144;
        public static final int abc_search_url_text = 1145;
        public static final int abc_search_url_text_normal = 1146;
        public static final int abc_search_url_text_pressed = 1147;
        public static final int abc_search_url_text_selected = 1148;
        public static final int abc_secondary_text_material_dark = 1149;
        public static final int abc_secondary_text_material_light = 1150;
        public static final int abc_tint_btn_checkable = 1151;
        public static final int abc_tint_default = 1152;
        public static final int abc_tint_edittext = 1153;
        public static final int abc_tint_seek_thumb = 1154;
        public static final int abc_tint_spinner = 1155;
        public static final int abc_tint_switch_track = 1156;
        public static final int accent_material_dark = 1157;
        public static final int accent_material_light = 1158;
        /**
         * Names keep their full library-style prefixes, and callers depend on the exact spelling.
         */
        public static final int androidx_core_ripple_material_light = 1159;
        public static final int androidx_core_secondary_text_default_material_light = 1160;
        public static final int background_floating_material_dark = 1161;
        public static final int background_floating_material_light = 1162;
        public static final int background_material_dark = 1163;
        public static final int background_material_light = 1164;
        public static final int bright_foreground_disabled_material_dark = 1165;
        public static final int bright_foreground_disabled_material_light = 1166;
        public static final int bright_foreground_inverse_material_dark = 1167;
        public static final int bright_foreground_inverse_material_light = 1168;
        public static final int bright_foreground_material_dark = 1169;
        public static final int bright_foreground_material_light = 1170;
        /**
         * The bt_ fields from here to bt_white_pressed form one run of 27 values, 1171 to 1197.
         * Inserting a name inside the run in alphabetical order would push every later value in
         * this class up by one.
         */
        public static final int bt_base_background = 1171;
        public static final int bt_black = 1172;
        public static final int bt_black_12 = 1173;
        public static final int bt_black_38 = 1174;
        public static final int bt_black_54 = 1175;
        public static final int bt_black_87 = 1176;
        public static final int bt_blue = 1177;
        public static final int bt_blue_pressed = 1178;
        public static final int bt_border_color = 1179;
        public static final int bt_button_disabled_color = 1180;
        public static final int bt_color_highlight = 1181;
        public static final int bt_color_primary = 1182;
        public static final int bt_color_primary_dark = 1183;
        public static final int bt_error_red = 1184;
        public static final int bt_expiration_date_sheet_background_dark = 1185;
        public static final int bt_expiration_date_sheet_background_light = 1186;
        public static final int bt_light_gray = 1187;
        public static final int bt_paypal_monogram_button_background = 1188;
        public static final int bt_paypal_monogram_button_background_pressed = 1189;
        public static final int bt_text_blue = 1190;
        public static final int bt_very_light_gray = 1191;
        public static final int bt_white = 1192;
        public static final int bt_white_12 = 1193;
        public static final int bt_white_38 = 1194;
        public static final int bt_white_54 = 1195;
        public static final int bt_white_87 = 1196;
        public static final int bt_white_pressed = 1197;
        public static final int button_material_dark = 1198;
        public static final int button_material_light = 1199;
        /**
         * cardview_dark_background begins at 1200. Its value follows only from its position in the
         * sequence and says nothing about the color itself.
         */
        public static final int cardview_dark_background = 1200;
        public static final int cardview_light_background = 1201;
        public static final int cardview_shadow_end_color = 1202;
        public static final int cardview_shadow_start_color = 1203;
        public static final int checkbox_themeable_attribute_color = 1204;
        public static final int common_google_signin_btn_text_dark = 1205;
        public static final int common_google_signin_btn_text_dark_default = 1206;
        public static final int common_google_signin_btn_text_dark_disabled = 1207;
        public static final int common_google_signin_btn_text_dark_focused = 1208;
        public static final int common_google_signin_btn_text_dark_pressed = 1209;
        public static final int common_google_signin_btn_text_light = 1210;
        public static final int common_google_signin_btn_text_light_default = 1211;
        public static final int common_google_signin_btn_text_light_disabled = 1212;
        public static final int common_google_signin_btn_text_light_focused = 1213;
        public static final int common_google_signin_btn_text_light_pressed = 1214;
        public static final int common_google_signin_btn_tint = 1215;
        public static final int design_bottom_navigation_shadow_color = 1216;
        public static final int design_box_stroke_color = 1217;
        public static final int design_dark_default_color_background = 1218;
        public static final int design_dark_default_color_error = 1219;
        public static final int design_dark_default_color_on_background = 1220;
        public static final int design_dark_default_color_on_error = 1221;
        public static final int design_dark_default_color_on_primary = 1222;
        public static final int design_dark_default_color_on_secondary = 1223;
        public static final int design_dark_default_color_on_surface = 1224;
        public static final int design_dark_default_color_primary = 1225;
        public static final int design_dark_default_color_primary_dark = 1226;
        public static final int design_dark_default_color_primary_variant = 1227;
        public static final int design_dark_default_color_secondary = 1228;
        public static final int design_dark_default_color_secondary_variant = 1229;
        public static final int design_dark_default_color_surface = 1230;
        public static final int design_default_color_background = 1231;
        public static final int design_default_color_error = 1232;
        public static final int design_default_color_on_background = 1233;
        public static final int design_default_color_on_error = 1234;
        public static final int design_default_color_on_primary = 1235;
        public static final int design_default_color_on_secondary = 1236;
        public static final int design_default_color_on_surface = 1237;
        public static final int design_default_color_primary = 1238;
        public static final int design_default_color_primary_dark = 1239;
        public static final int design_default_color_primary_variant = 1240;
        public static final int design_default_color_secondary = 1241;
        public static final int design_default_color_secondary_variant = 1242;
        public static final int design_default_color_surface = 1243;
        public static final int design_error = 1244;
        public static final int design_fab_shadow_end_color = 1245;
        public static final int design_fab_shadow_mid_color = 1246;
        /**
         * This is the last color value, 1247. A new field added after it in order would be 1248,
         * and that number is not used anywhere in this file.
         */
        public static final int design_fab_shadow_start_color = 1247;
    }

    /**
     * Values in this class run without gaps from 2601 to 2834, which is 234 fields, ascending by
     * name. Any code that switches on values from both classes can rely on them being distinct
     * only because the two ranges in this file do not overlap.
     */
    public static final class dimen {
        /**
         * The run starts at 2601, so a field's value is 2601 plus its offset from here. For
         * example, mtrl_fab_elevation is 72 fields down, giving 2673.
         */
        public static final int mtrl_btn_z = 2601;
        public static final int mtrl_calendar_action_confirm_button_min_width = 2602;
        public static final int mtrl_calendar_action_height = 2603;
        public static final int mtrl_calendar_action_padding = 2604;
        public static final int mtrl_calendar_bottom_padding = 2605;
        public static final int mtrl_calendar_content_padding = 2606;
        public static final int mtrl_calendar_day_corner = 2607;
        public static final int mtrl_calendar_day_height = 2608;
        public static final int mtrl_calendar_day_horizontal_padding = 2609;
        public static final int mtrl_calendar_day_today_stroke = 2610;
        public static final int mtrl_calendar_day_vertical_padding = 2611;
        public static final int mtrl_calendar_day_width = 2612;
        public static final int mtrl_calendar_days_of_week_height = 2613;
        public static final int mtrl_calendar_dialog_background_inset = 2614;
        public static final int mtrl_calendar_header_content_padding = 2615;
        public static final int mtrl_calendar_header_content_padding_fullscreen = 2616;
        public static final int mtrl_calendar_header_divider_thickness = 2617;
        public static final int mtrl_calendar_header_height = 2618;
        public static final int mtrl_calendar_header_height_fullscreen = 2619;
        public static final int mtrl_calendar_header_selection_line_height = 2620;
        public static final int mtrl_calendar_header_text_padding = 2621;
        public static final int mtrl_calendar_header_toggle_margin_bottom = 2622;
        public static final int mtrl_calendar_header_toggle_margin_top = 2623;
        public static final int mtrl_calendar_landscape_header_width = 2624;
        public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2625;
        public static final int mtrl_calendar_month_horizontal_padding = 2626;
        public static final int mtrl_calendar_month_vertical_padding = 2627;
        public static final int mtrl_calendar_navigation_bottom_padding = 2628;
        public static final int mtrl_calendar_navigation_height = 2629;
        public static final int mtrl_calendar_navigation_top_padding = 2630;
        public static final int mtrl_calendar_pre_l_text_clip_padding = 2631;
        public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2632;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2633;
        public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2634;
        public static final int mtrl_calendar_selection_text_baseline_to_top = 2635;
        public static final int mtrl_calendar_text_input_padding_top = 2636;
        public static final int mtrl_calendar_title_baseline_to_top = 2637;
        public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2638;
        public static final int mtrl_calendar_year_corner = 2639;
        public static final int mtrl_calendar_year_height = 2640;
        public static final int mtrl_calendar_year_horizontal_padding = 2641;
        public static final int mtrl_calendar_year_vertical_padding = 2642;
        public static final int mtrl_calendar_year_width = 2643;
        public static final int mtrl_card_checked_icon_margin = 2644;
        public static final int mtrl_card_checked_icon_size = 2645;
        public static final int mtrl_card_corner_radius = 2646;
        public static final int mtrl_card_dragged_z = 2647;
        public static final int mtrl_card_elevation = 2648;
        public static final int mtrl_card_spacing = 2649;
        public static final int mtrl_chip_pressed_translation_z = 2650;
        public static final int mtrl_chip_text_size = 2651;
        public static final int mtrl_edittext_rectangle_top_offset = 2652;
        public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2653;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2654;
        public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2655;
        public static final int mtrl_extended_fab_bottom_padding = 2656;
        public static final int mtrl_extended_fab_corner_radius = 2657;
        public static final int mtrl_extended_fab_disabled_elevation = 2658;
        public static final int mtrl_extended_fab_disabled_translation_z = 2659;
        public static final int mtrl_extended_fab_elevation = 2660;
        public static final int mtrl_extended_fab_end_padding = 2661;
        public static final int mtrl_extended_fab_end_padding_icon = 2662;
        public static final int mtrl_extended_fab_icon_size = 2663;
        public static final int mtrl_extended_fab_icon_text_spacing = 2664;
        public static final int mtrl_extended_fab_min_height = 2665;
        public static final int mtrl_extended_fab_min_width = 2666;
        public static final int mtrl_extended_fab_start_padding = 2667;
        public static final int mtrl_extended_fab_start_padding_icon = 2668;
        public static final int mtrl_extended_fab_top_padding = 2669;
        public static final int mtrl_extended_fab_translation_z_base = 2670;
        public static final int mtrl_extended_fab_translation_z_hovered_focused = 2671;
        public static final int mtrl_extended_fab_translation_z_pressed = 2672;
        public static final int mtrl_fab_elevation = 2673;
        public static final int mtrl_fab_min_touch_target = 2674;
        public static final int mtrl_fab_translation_z_hovered_focused = 2675;
        public static final int mtrl_fab_translation_z_pressed = 2676;
        public static final int mtrl_high_ripple_default_alpha = 2677;
        public static final int mtrl_high_ripple_focused_alpha = 2678;
        public static final int mtrl_high_ripple_hovered_alpha = 2679;
        public static final int mtrl_high_ripple_pressed_alpha = 2680;
        public static final int mtrl_large_touch_target = 2681;
        public static final int mtrl_low_ripple_default_alpha = 2682;
        public static final int mtrl_low_ripple_focused_alpha = 2683;
        public static final int mtrl_low_ripple_hovered_alpha = 2684;
        public static final int mtrl_low_ripple_pressed_alpha = 2685;
        public static final int mtrl_min_touch_target_size = 2686;
        public static final int mtrl_navigation_bar_item_default_icon_size = 2687;
        public static final int mtrl_navigation_bar_item_default_margin = 2688;
        public static final int mtrl_navigation_elevation = 2689;
        public static final int mtrl_navigation_item_horizontal_padding = 2690;
        public static final int mtrl_navigation_item_icon_padding = 2691;
        public static final int mtrl_navigation_item_icon_size = 2692;
        public static final int mtrl_navigation_item_shape_horizontal_margin = 2693;
        public static final int mtrl_navigation_item_shape_vertical_margin = 2694;
        /**
         * Alphabetical order puts mtrl_navigation_rail_* after mtrl_navigation_item_*, and the
         * values follow that order rather than grouping by component.
         */
        public static final int mtrl_navigation_rail_active_text_size = 2695;
        public static final int mtrl_navigation_rail_compact_width = 2696;
        public static final int mtrl_navigation_rail_default_width = 2697;
        public static final int mtrl_navigation_rail_elevation = 2698;
        public static final int mtrl_navigation_rail_icon_margin = 2699;
        public static final int mtrl_navigation_rail_icon_size = 2700;
        public static final int mtrl_navigation_rail_margin = 2701;
        public static final int mtrl_navigation_rail_text_bottom_margin = 2702;
        public static final int mtrl_navigation_rail_text_size = 2703;
        public static final int mtrl_progress_circular_inset = 2704;
        public static final int mtrl_progress_circular_inset_extra_small = 2705;
        public static final int mtrl_progress_circular_inset_medium = 2706;
        public static final int mtrl_progress_circular_inset_small = 2707;
        public static final int mtrl_progress_circular_radius = 2708;
        public static final int mtrl_progress_circular_size = 2709;
        public static final int mtrl_progress_circular_size_extra_small = 2710;
        public static final int mtrl_progress_circular_size_medium = 2711;
        public static final int mtrl_progress_circular_size_small = 2712;
        public static final int mtrl_progress_circular_track_thickness_extra_small = 2713;
        public static final int mtrl_progress_circular_track_thickness_medium = 2714;
        public static final int mtrl_progress_circular_track_thickness_small = 2715;
        public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2716;
        public static final int mtrl_progress_track_thickness = 2717;
        public static final int mtrl_shape_corner_size_large_component = 2718;
        public static final int mtrl_shape_corner_size_medium_component = 2719;
        public static final int mtrl_shape_corner_size_small_component = 2720;
        public static final int mtrl_slider_halo_radius = 2721;
        public static final int mtrl_slider_label_padding = 2722;
        public static final int mtrl_slider_label_radius = 2723;
        public static final int mtrl_slider_label_square_side = 2724;
        public static final int mtrl_slider_thumb_elevation = 2725;
        public static final int mtrl_slider_thumb_radius = 2726;
        public static final int mtrl_slider_track_height = 2727;
        public static final int mtrl_slider_track_side_padding = 2728;
        public static final int mtrl_slider_track_top = 2729;
        public static final int mtrl_slider_widget_height = 2730;
        public static final int mtrl_snackbar_action_text_color_alpha = 2731;
        public static final int mtrl_snackbar_background_corner_radius = 2732;
        public static final int mtrl_snackbar_background_overlay_color_alpha = 2733;
        public static final int mtrl_snackbar_margin = 2734;
        public static final int mtrl_snackbar_message_margin_horizontal = 2735;
        public static final int mtrl_snackbar_padding_horizontal = 2736;
        public static final int mtrl_switch_thumb_elevation = 2737;
        public static final int mtrl_textinput_box_bottom_offset = 2738;
        public static final int mtrl_textinput_box_corner_radius_medium = 2739;
        public static final int mtrl_textinput_box_corner_radius_small = 2740;
        public static final int mtrl_textinput_box_label_cutout_padding = 2741;
        public static final int mtrl_textinput_box_padding_end = 2742;
        public static final int mtrl_textinput_box_stroke_width_default = 2743;
        public static final int mtrl_textinput_box_stroke_width_focused = 2744;
        public static final int mtrl_textinput_counter_margin_start = 2745;
        public static final int mtrl_textinput_end_icon_margin_start = 2746;
        public static final int mtrl_textinput_outline_box_expanded_padding = 2747;
        public static final int mtrl_textinput_start_icon_margin_end = 2748;
        public static final int mtrl_toolbar_default_height = 2749;
        /**
         * The tooltip names mix camelCase into otherwise snake_case names, such as arrowSize and
         * cornerSize. Callers must use exactly these spellings.
         */
        public static final int mtrl_tooltip_arrowSize = 2750;
        public static final int mtrl_tooltip_cornerSize = 2751;
        public static final int mtrl_tooltip_minHeight = 2752;
        public static final int mtrl_tooltip_minWidth = 2753;
        public static final int mtrl_tooltip_padding = 2754;
        public static final int mtrl_transition_shared_axis_slide_distance = 2755;
        public static final int notification_action_icon_size = 2756;
        public static final int notification_action_text_size = 2757;
        public static final int notification_big_circle_margin = 2758;
        public static final int notification_content_margin_start = 2759;
        public static final int notification_large_icon_height = 2760;
        public static final int notification_large_icon_width = 2761;
        public static final int notification_main_column_padding_top = 2762;
        public static final int notification_media_narrow_margin = 2763;
        public static final int notification_right_icon_size = 2764;
        public static final int notification_right_side_padding_top = 2765;
        public static final int notification_small_icon_background_padding = 2766;
        public static final int notification_small_icon_size_as_large = 2767;
        public static final int notification_subtext_size = 2768;
        public static final int notification_top_pad = 2769;
        public static final int notification_top_pad_large_text = 2770;
        /**
         * The op_ fields sort among the library entries by name. Their values, 2771 to 2780, come
         * only from that position.
         */
        public static final int op_activity_horizontal_margin = 2771;
        public static final int op_activity_vertical_margin = 2772;
        public static final int op_default_margin = 2773;
        public static final int op_default_margin_small = 2774;
        public static final int op_default_row_height = 2775;
        public static final int op_dialog_default_radius = 2776;
        public static final int op_widget_button_height = 2777;
        public static final int op_widget_cancel_button_height = 2778;
        public static final int op_widget_edittext_height = 2779;
        public static final int op_widget_primary_button_height = 2780;
        /**
         * place_autocomplete_* and places_autocomplete_* are separate fields with separate values,
         * even where the suffixes match. For example, place_autocomplete_button_padding is 2781
         * and places_autocomplete_button_padding is 2791. A caller using one cannot swap in the
         * other and get the same number.
         */
        public static final int place_autocomplete_button_padding = 2781;
        public static final int place_autocomplete_powered_by_google_height = 2782;
        public static final int place_autocomplete_powered_by_google_start = 2783;
        public static final int place_autocomplete_prediction_height = 2784;
        public static final int place_autocomplete_prediction_horizontal_margin = 2785;
        public static final int place_autocomplete_prediction_primary_text = 2786;
        public static final int place_autocomplete_prediction_secondary_text = 2787;
        public static final int place_autocomplete_progress_horizontal_margin = 2788;
        public static final int place_autocomplete_progress_size = 2789;
        public static final int place_autocomplete_separator_start = 2790;
        /**
         * The places_ run covers 19 values, 2791 to 2809. Removing any field inside it would leave
         * a gap, or shift later numbers if the sequence were kept without gaps.
         */
        public static final int places_autocomplete_button_padding = 2791;
        public static final int places_autocomplete_overlay_padding = 2792;
        public static final int places_autocomplete_powered_by_google_height = 2793;
        public static final int places_autocomplete_powered_by_google_separator_start = 2794;
        public static final int places_autocomplete_powered_by_google_start = 2795;
        public static final int places_autocomplete_prediction_height = 2796;
        public static final int places_autocomplete_prediction_horizontal_margin = 2797;
        public static final int places_autocomplete_prediction_primary_text = 2798;
        public static final int places_autocomplete_prediction_secondary_text = 2799;
        public static final int places_autocomplete_progress_horizontal_margin = 2800;
        public static final int places_autocomplete_progress_size = 2801;
        public static final int places_autocomplete_search_bar_button_padding = 2802;
        public static final int places_autocomplete_search_bar_margin = 2803;
        public static final int places_autocomplete_search_bar_padding = 2804;
        public static final int places_autocomplete_search_input_padding = 2805;
        public static final int places_autocomplete_search_input_text = 2806;
        public static final int places_autocomplete_toolbar_inset_end = 2807;
        public static final int places_autocomplete_toolbar_inset_start = 2808;
        public static final int places_autocomplete_vertical_dropdown = 2809;
        public static final int subtitle_corner_radius = 2810;
        public static final int subtitle_outline_width = 2811;
        public static final int subtitle_shadow_offset = 2812;
        public static final int subtitle_shadow_radius = 2813;
        /**
         * The test_ fields are ordinary constants like the rest. They take part in the same
         * numbering, 2814 to 2826, so removing them changes the order positions of the tooltip
         * fields that follow.
         */
        public static final int test_dimen = 2814;
        public static final int test_mtrl_calendar_day_cornerSize = 2815;
        public static final int test_navigation_bar_active_item_max_width = 2816;
        public static final int test_navigation_bar_active_item_min_width = 2817;
        public static final int test_navigation_bar_active_text_size = 2818;
        public static final int test_navigation_bar_elevation = 2819;
        public static final int test_navigation_bar_height = 2820;
        public static final int test_navigation_bar_icon_size = 2821;
        public static final int test_navigation_bar_item_max_width = 2822;
        public static final int test_navigation_bar_item_min_width = 2823;
        public static final int test_navigation_bar_label_padding = 2824;
        public static final int test_navigation_bar_shadow_height = 2825;
        public static final int test_navigation_bar_text_size = 2826;
        /**
         * The tooltip_ fields close the class with 2827 to 2834. tooltip_y_offset_touch at 2834 is
         * the highest value in this file.
         */
        public static final int tooltip_corner_radius = 2827;
        public static final int tooltip_horizontal_padding = 2828;
        public static final int tooltip_margin = 2829;
        public static final int tooltip_precise_anchor_extra_offset = 2830;
        public static final int tooltip_precise_anchor_threshold = 2831;
        public static final int tooltip_vertical_padding = 2832;
        public static final int tooltip_y_offset_non_touch = 2833;
        public static final int tooltip_y_offset_touch = 2834;
    }
}

package com.telvovel.opcart.android;

/**
 * Holder of named integer ids, grouped by kind into nested classes. Every field is static final
 * and initialized with a literal, so each one is a compile-time constant. Java copies such
 * constants into every class that references them at compile time. Editing a number here therefore
 * changes nothing in already-compiled callers until they are rebuilt. Mixing old and new builds
 * can leave two places disagreeing about the same name.
 */
public final class R2 {
    /**
     * Animation ids. The values run from 1 to 45 with no gaps and no repeats, and they climb in
     * alphabetical order of the field names. For example, abc_fade_in is 1, bounce_animation is 13
     * and shake is 45.
     */
    public static final class anim {
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * Several names share a stem, such as bounce_animation, q_n_a_bounce_animation and
         * review_report_abuse_bounce_animation. They are separate ids with values 13, 43 and 44.
         * Code must pick the exact name it means, since no value is derived from another.
         */
        public static final int bounce_animation = 13;
        public static final int bt_bottom_sheet_dialog_close = 14;
        public static final int bt_bottom_sheet_dialog_open = 15;
        public static final int bt_error_animation = 16;
        public static final int bt_expiration_date_dialog_close = 17;
        public static final int bt_expiration_date_dialog_open = 18;
        public static final int bt_slide_in_up = 19;
        public static final int bt_slide_out_down = 20;
        /**
         * The btn_checkbox_* and btn_radio_* names form paired on/off sets with consecutive
         * values, 21 to 26 and 27 to 32. Nothing in this class ties the pairs together beyond
         * naming and ordering. Reordering values would not break compilation, but it would change
         * which integer each name carries for any code that stored or compared raw numbers.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 21;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 22;
        public static final int btn_checkbox_to_checked_icon_null_animation = 23;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 24;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 25;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 26;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 27;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 28;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 29;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 30;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 31;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 32;
        public static final int design_bottom_sheet_slide_in = 33;
        public static final int design_bottom_sheet_slide_out = 34;
        public static final int design_snackbar_in = 35;
        public static final int design_snackbar_out = 36;
        public static final int fragment_fast_out_extra_slow_in = 37;
        public static final int mtrl_bottom_sheet_slide_in = 38;
        public static final int mtrl_bottom_sheet_slide_out = 39;
        public static final int mtrl_card_lowers_interpolator = 40;
        public static final int op_fade_in = 41;
        public static final int op_fade_out = 42;
        public static final int q_n_a_bounce_animation = 43;
        public static final int review_report_abuse_bounce_animation = 44;
        public static final int shake = 45;

    }

    /**
     * Attribute ids. This group starts at 697 and ends at 1111, again with no gaps and no repeats.
     * That gives 1111 − 697 + 1 = 415 names, one per line. Values climb in alphabetical order of
     * the names, so materialCalendarHeaderDivider (697) comes first and zoomEnabled (1111) comes
     * last.
     */
    public static final class attr {

        /**
         * The materialCalendar* entries run 697 to 706 in a single block. Their order follows the
         * alphabet, not any visual order of the calendar parts.
         */
        public static final int materialCalendarHeaderDivider = 697;
        public static final int materialCalendarHeaderLayout = 698;
        public static final int materialCalendarHeaderSelection = 699;
        public static final int materialCalendarHeaderTitle = 700;
        public static final int materialCalendarHeaderToggleButton = 701;
        public static final int materialCalendarMonth = 702;
        public static final int materialCalendarMonthNavigationButton = 703;
        public static final int materialCalendarStyle = 704;
        public static final int materialCalendarTheme = 705;
        public static final int materialCalendarYearNavigationButton = 706;
        public static final int materialCardViewElevatedStyle = 707;
        public static final int materialCardViewFilledStyle = 708;
        public static final int materialCardViewOutlinedStyle = 709;
        public static final int materialCardViewStyle = 710;
        public static final int materialCircleRadius = 711;
        public static final int materialClockStyle = 712;
        public static final int materialDisplayDividerStyle = 713;
        public static final int materialDividerHeavyStyle = 714;
        public static final int materialDividerStyle = 715;
        public static final int materialThemeOverlay = 716;
        public static final int materialTimePickerStyle = 717;
        public static final int materialTimePickerTheme = 718;
        public static final int materialTimePickerTitleStyle = 719;
        public static final int maxAcceleration = 720;
        public static final int maxActionInlineWidth = 721;
        public static final int maxButtonHeight = 722;
        public static final int maxCharacterCount = 723;
        /**
         * Plain min/max names such as maxHeight (724), maxWidth (728), minHeight (732) and
         * minWidth (736) are distinct ids. A caller that needs both bounds must read both; neither
         * value is computed from the other.
         */
        public static final int maxHeight = 724;
        public static final int maxImageSize = 725;
        public static final int maxLines = 726;
        public static final int maxVelocity = 727;
        public static final int maxWidth = 728;
        public static final int measureWithLargestChild = 729;
        public static final int menu = 730;
        public static final int menuGravity = 731;
        public static final int minHeight = 732;
        public static final int minHideDelay = 733;
        public static final int minSeparation = 734;
        public static final int minTouchTargetSize = 735;
        public static final int minWidth = 736;
        public static final int mock_diagonalsColor = 737;
        public static final int mock_label = 738;
        public static final int mock_labelBackgroundColor = 739;
        public static final int mock_labelColor = 740;
        public static final int mock_showDiagonals = 741;
        public static final int mock_showLabel = 742;
        public static final int motionDebug = 743;
        public static final int motionDurationLong1 = 744;
        public static final int motionDurationLong2 = 745;
        public static final int motionDurationMedium1 = 746;
        public static final int motionDurationMedium2 = 747;
        public static final int motionDurationShort1 = 748;
        public static final int motionDurationShort2 = 749;
        public static final int motionEasingAccelerated = 750;
        public static final int motionEasingDecelerated = 751;
        public static final int motionEasingEmphasized = 752;
        public static final int motionEasingLinear = 753;
        public static final int motionEasingStandard = 754;
        public static final int motionInterpolator = 755;
        public static final int motionPath = 756;
        public static final int motionPathRotate = 757;
        public static final int motionProgress = 758;
        public static final int motionStagger = 759;
        public static final int motionTarget = 760;
        public static final int motion_postLayoutCollision = 761;
        public static final int motion_triggerOnCollision = 762;
        public static final int moveWhenScrollAtTop = 763;
        public static final int multiChoiceItemLayout = 764;
        public static final int navigationContentDescription = 765;
        public static final int navigationIcon = 766;
        public static final int navigationIconTint = 767;
        public static final int navigationMode = 768;
        public static final int navigationRailStyle = 769;
        public static final int navigationViewStyle = 770;
        public static final int nestedScrollFlags = 771;
        public static final int nestedScrollViewStyle = 772;
        public static final int nestedScrollable = 773;
        public static final int number = 774;
        public static final int numericModifiers = 775;
        public static final int onCross = 776;
        public static final int onHide = 777;
        public static final int onNegativeCross = 778;
        public static final int onPositiveCross = 779;
        public static final int onShow = 780;
        public static final int onTouchUp = 781;
        public static final int overlapAnchor = 782;
        public static final int overlay = 783;
        public static final int paddingBottomNoButtons = 784;
        public static final int paddingBottomSystemWindowInsets = 785;
        /**
         * Both directional and absolute names appear: paddingStart (789), paddingEnd (786) and the
         * *SystemWindowInsets variants for Left, Right, Top and Bottom. Each is its own id.
         * Handling one does not cover another.
         */
        public static final int paddingEnd = 786;
        public static final int paddingLeftSystemWindowInsets = 787;
        public static final int paddingRightSystemWindowInsets = 788;
        public static final int paddingStart = 789;
        public static final int paddingTopNoTitle = 790;
        public static final int paddingTopSystemWindowInsets = 791;
        public static final int panEnabled = 792;
        public static final int panelBackground = 793;
        public static final int panelMenuListTheme = 794;
        public static final int panelMenuListWidth = 795;
        public static final int passwordToggleContentDescription = 796;
        public static final int passwordToggleDrawable = 797;
        public static final int passwordToggleEnabled = 798;
        public static final int passwordToggleTint = 799;
        public static final int passwordToggleTintMode = 800;
        public static final int pathMotionArc = 801;
        public static final int path_percent = 802;
        public static final int percentHeight = 803;
        public static final int percentWidth = 804;
        public static final int percentX = 805;
        public static final int percentY = 806;
        public static final int perpendicularPath_percent = 807;
        public static final int pivotAnchor = 808;
        public static final int placeholderText = 809;
        public static final int placeholderTextAppearance = 810;
        public static final int placeholderTextColor = 811;
        public static final int placeholder_emptyVisibility = 812;
        public static final int popupMenuBackground = 813;
        public static final int popupMenuStyle = 814;
        public static final int popupTheme = 815;
        public static final int popupWindowStyle = 816;
        public static final int prefixText = 817;
        public static final int prefixTextAppearance = 818;
        public static final int prefixTextColor = 819;
        public static final int preserveIconSpacing = 820;
        public static final int pressedTranslationZ = 821;
        public static final int progressBarPadding = 822;
        public static final int progressBarStyle = 823;
        public static final int queryBackground = 824;
        public static final int queryHint = 825;
        public static final int queryPatterns = 826;
        public static final int quickScaleEnabled = 827;
        public static final int radioButtonStyle = 828;
        public static final int radius = 829;
        public static final int rangeFillColor = 830;
        public static final int ratingBarStyle = 831;
        public static final int ratingBarStyleIndicator = 832;
        public static final int ratingBarStyleSmall = 833;
        public static final int recyclerViewStyle = 834;
        public static final int region_heightLessThan = 835;
        public static final int region_heightMoreThan = 836;
        public static final int region_widthLessThan = 837;
        public static final int region_widthMoreThan = 838;
        public static final int reverseLayout = 839;
        public static final int rippleColor = 840;
        public static final int round = 841;
        public static final int roundPercent = 842;
        public static final int saturation = 843;
        public static final int scopeUris = 844;
        public static final int scrimAnimationDuration = 845;
        public static final int scrimBackground = 846;
        public static final int scrimVisibleHeightTrigger = 847;
        public static final int searchHintIcon = 848;
        public static final int searchIcon = 849;
        public static final int searchViewStyle = 850;
        public static final int seekBarStyle = 851;
        public static final int selectableItemBackground = 852;
        public static final int selectableItemBackgroundBorderless = 853;
        public static final int selectionRequired = 854;
        public static final int selectorSize = 855;
        public static final int shapeAppearance = 856;
        public static final int shapeAppearanceLargeComponent = 857;
        public static final int shapeAppearanceMediumComponent = 858;
        public static final int shapeAppearanceOverlay = 859;
        public static final int shapeAppearanceSmallComponent = 860;
        public static final int shortcutMatchRequired = 861;
        public static final int showAnimationBehavior = 862;
        public static final int showAsAction = 863;
        public static final int showDelay = 864;
        public static final int showDividers = 865;
        public static final int showMotionSpec = 866;
        public static final int showPaths = 867;
        public static final int showText = 868;
        public static final int showTitle = 869;
        public static final int shrinkMotionSpec = 870;
        public static final int singleChoiceItemLayout = 871;
        public static final int singleLine = 872;
        public static final int singleSelection = 873;
        public static final int sizePercent = 874;
        public static final int sliderStyle = 875;
        public static final int snackbarButtonStyle = 876;
        public static final int snackbarStyle = 877;
        public static final int snackbarTextViewStyle = 878;
        public static final int spanCount = 879;
        public static final int spinBars = 880;
        public static final int spinnerDropDownItemStyle = 881;
        public static final int spinnerStyle = 882;
        public static final int splitTrack = 883;
        public static final int src = 884;
        public static final int srcCompat = 885;
        public static final int stackFromEnd = 886;
        public static final int staggered = 887;
        public static final int startIconCheckable = 888;
        public static final int startIconContentDescription = 889;
        public static final int startIconDrawable = 890;
        public static final int startIconTint = 891;
        public static final int startIconTintMode = 892;
        public static final int state_above_anchor = 893;
        public static final int state_collapsed = 894;
        public static final int state_collapsible = 895;
        public static final int state_dragged = 896;
        public static final int state_liftable = 897;
        public static final int state_lifted = 898;
        public static final int statusBarBackground = 899;
        public static final int statusBarForeground = 900;
        public static final int statusBarScrim = 901;
        public static final int strokeColor = 902;
        public static final int strokeWidth = 903;
        public static final int subMenuArrow = 904;
        public static final int subheaderColor = 905;
        public static final int subheaderInsetEnd = 906;
        public static final int subheaderInsetStart = 907;
        public static final int subheaderTextAppearance = 908;
        public static final int submitBackground = 909;
        public static final int subtitle = 910;
        public static final int subtitleCentered = 911;
        public static final int subtitleTextAppearance = 912;
        public static final int subtitleTextColor = 913;
        public static final int subtitleTextStyle = 914;
        public static final int suffixText = 915;
        public static final int suffixTextAppearance = 916;
        public static final int suffixTextColor = 917;
        public static final int suggestionRowLayout = 918;
        public static final int switchMinWidth = 919;
        public static final int switchPadding = 920;
        public static final int switchStyle = 921;
        public static final int switchTextAppearance = 922;
        public static final int tabBackground = 923;
        public static final int tabContentStart = 924;
        public static final int tabGravity = 925;
        public static final int tabIconTint = 926;
        public static final int tabIconTintMode = 927;
        public static final int tabIndicator = 928;
        public static final int tabIndicatorAnimationDuration = 929;
        public static final int tabIndicatorAnimationMode = 930;
        public static final int tabIndicatorColor = 931;
        public static final int tabIndicatorFullWidth = 932;
        public static final int tabIndicatorGravity = 933;
        public static final int tabIndicatorHeight = 934;
        public static final int tabInlineLabel = 935;
        public static final int tabMaxWidth = 936;
        public static final int tabMinWidth = 937;
        public static final int tabMode = 938;
        public static final int tabPadding = 939;
        public static final int tabPaddingBottom = 940;
        public static final int tabPaddingEnd = 941;
        public static final int tabPaddingStart = 942;
        public static final int tabPaddingTop = 943;
        public static final int tabRippleColor = 944;
        public static final int tabSecondaryStyle = 945;
        public static final int tabSelectedTextColor = 946;
        public static final int tabStyle = 947;
        public static final int tabTextAppearance = 948;
        public static final int tabTextColor = 949;
        public static final int tabUnboundedRipple = 950;
        public static final int targetId = 951;
        public static final int telltales_tailColor = 952;
        public static final int telltales_tailScale = 953;
        public static final int telltales_velocityMode = 954;
        /**
         * The textAppearance* run spans 956 to 992, which is 37 consecutive ids. It includes both
         * numbered names such as Headline1–Headline6 (966–971) and sized names such as
         * HeadlineLarge/Medium/Small (972–974). The two naming sets are separate entries with
         * separate values.
         */
        public static final int textAllCaps = 955;
        public static final int textAppearanceBody1 = 956;
        public static final int textAppearanceBody2 = 957;
        public static final int textAppearanceBodyLarge = 958;
        public static final int textAppearanceBodyMedium = 959;
        public static final int textAppearanceBodySmall = 960;
        public static final int textAppearanceButton = 961;
        public static final int textAppearanceCaption = 962;
        public static final int textAppearanceDisplayLarge = 963;
        public static final int textAppearanceDisplayMedium = 964;
        public static final int textAppearanceDisplaySmall = 965;
        public static final int textAppearanceHeadline1 = 966;
        public static final int textAppearanceHeadline2 = 967;
        public static final int textAppearanceHeadline3 = 968;
        public static final int textAppearanceHeadline4 = 969;
        public static final int textAppearanceHeadline5 = 970;
        public static final int textAppearanceHeadline6 = 971;
        public static final int textAppearanceHeadlineLarge = 972;
        public static final int textAppearanceHeadlineMedium = 973;
        public static final int textAppearanceHeadlineSmall = 974;
        public static final int textAppearanceLabelLarge = 975;
        public static final int textAppearanceLabelMedium = 976;
        public static final int textAppearanceLabelSmall = 977;
        public static final int textAppearanceLargePopupMenu = 978;
        public static final int textAppearanceLineHeightEnabled = 979;
        public static final int textAppearanceListItem = 980;
        public static final int textAppearanceListItemSecondary = 981;
        public static final int textAppearanceListItemSmall = 982;
        public static final int textAppearanceOverline = 983;
        public static final int textAppearancePopupMenuHeader = 984;
        public static final int textAppearanceSearchResultSubtitle = 985;
        public static final int textAppearanceSearchResultTitle = 986;
        public static final int textAppearanceSmallPopupMenu = 987;
        public static final int textAppearanceSubtitle1 = 988;
        public static final int textAppearanceSubtitle2 = 989;
        public static final int textAppearanceTitleLarge = 990;
        public static final int textAppearanceTitleMedium = 991;
        public static final int textAppearanceTitleSmall = 992;
        public static final int textColorAlertDialogListItem = 993;
        public static final int textColorSearchUrl = 994;
        public static final int textEndPadding = 995;
        public static final int textInputFilledDenseStyle = 996;
        public static final int textInputFilledExposedDropdownMenuStyle = 997;
        public static final int textInputFilledStyle = 998;
        public static final int textInputLayoutFocusedRectEnabled = 999;
        public static final int textInputOutlinedDenseStyle = 1000;
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1001;
        public static final int textInputOutlinedStyle = 1002;
        public static final int textInputStyle = 1003;
        public static final int textLocale = 1004;
        public static final int textStartPadding = 1005;
        /**
         * theme (1006) and themeLineHeight (1007) sit next to each other only because of
         * alphabetical order. Adjacent values carry no meaning beyond that ordering.
         */
        public static final int theme = 1006;
        public static final int themeLineHeight = 1007;
        public static final int thickness = 1008;
        public static final int thumbColor = 1009;
        public static final int thumbElevation = 1010;
        public static final int thumbRadius = 1011;
        public static final int thumbStrokeColor = 1012;
        public static final int thumbStrokeWidth = 1013;
        public static final int thumbTextPadding = 1014;
        public static final int thumbTint = 1015;
        public static final int thumbTintMode = 1016;
        public static final int tickColor = 1017;
        public static final int tickColorActive = 1018;
        public static final int tickColorInactive = 1019;
        public static final int tickMark = 1020;
        public static final int tickMarkTint = 1021;
        public static final int tickMarkTintMode = 1022;
        public static final int tickVisible = 1023;
        public static final int tileBackgroundColor = 1024;
        public static final int tint = 1025;
        public static final int tintMode = 1026;
        public static final int title = 1027;
        public static final int titleCentered = 1028;
        public static final int titleCollapseMode = 1029;
        public static final int titleEnabled = 1030;
        public static final int titleMargin = 1031;
        public static final int titleMarginBottom = 1032;
        public static final int titleMarginEnd = 1033;
        public static final int titleMarginStart = 1034;
        public static final int titleMarginTop = 1035;
        public static final int titleMargins = 1036;
        public static final int titlePositionInterpolator = 1037;
        public static final int titleTextAppearance = 1038;
        public static final int titleTextColor = 1039;
        public static final int titleTextStyle = 1040;
        public static final int tokenizationKey = 1041;
        public static final int toolbarId = 1042;
        public static final int toolbarNavigationButtonStyle = 1043;
        public static final int toolbarStyle = 1044;
        public static final int toolbarSurfaceStyle = 1045;
        public static final int toolbarTextColorStyle = 1046;
        public static final int tooltipForegroundColor = 1047;
        public static final int tooltipFrameBackground = 1048;
        public static final int tooltipStyle = 1049;
        public static final int tooltipText = 1050;
        public static final int topInsetScrimEnabled = 1051;
        public static final int touchAnchorId = 1052;
        public static final int touchAnchorSide = 1053;
        public static final int touchRegionId = 1054;
        public static final int track = 1055;
        public static final int trackColor = 1056;
        public static final int trackColorActive = 1057;
        public static final int trackColorInactive = 1058;
        public static final int trackCornerRadius = 1059;
        public static final int trackHeight = 1060;
        public static final int trackThickness = 1061;
        public static final int trackTint = 1062;
        public static final int trackTintMode = 1063;
        public static final int transitionDisable = 1064;
        public static final int transitionEasing = 1065;
        public static final int transitionFlags = 1066;
        public static final int transitionPathRotate = 1067;
        public static final int transitionShapeAppearance = 1068;
        public static final int triggerId = 1069;
        public static final int triggerReceiver = 1070;
        public static final int triggerSlack = 1071;
        public static final int ttcIndex = 1072;
        /**
         * The ui* entries, uiCompass through uiZoomGestures (1073–1080), are eight consecutive
         * ids. A caller iterating over them by numeric range would depend on this contiguity,
         * which any insertion in the alphabet between them would break.
         */
        public static final int uiCompass = 1073;
        public static final int uiMapToolbar = 1074;
        public static final int uiRotateGestures = 1075;
        public static final int uiScrollGestures = 1076;
        public static final int uiScrollGesturesDuringRotateOrZoom = 1077;
        public static final int uiTiltGestures = 1078;
        public static final int uiZoomControls = 1079;
        public static final int uiZoomGestures = 1080;
        public static final int useCompatPadding = 1081;
        public static final int useMaterialThemeColors = 1082;
        public static final int useViewLifecycle = 1083;
        public static final int values = 1084;
        public static final int verticalOffset = 1085;
        public static final int verticalOffsetWithText = 1086;
        public static final int viewInflaterClass = 1087;
        public static final int visibilityMode = 1088;
        public static final int voiceIcon = 1089;
        public static final int warmth = 1090;
        public static final int waveDecay = 1091;
        public static final int waveOffset = 1092;
        public static final int wavePeriod = 1093;
        public static final int waveShape = 1094;
        public static final int waveVariesBy = 1095;
        public static final int windowActionBar = 1096;
        public static final int windowActionBarOverlay = 1097;
        public static final int windowActionModeOverlay = 1098;
        public static final int windowFixedHeightMajor = 1099;
        public static final int windowFixedHeightMinor = 1100;
        public static final int windowFixedWidthMajor = 1101;
        public static final int windowFixedWidthMinor = 1102;
        public static final int windowMinWidthMajor = 1103;
        public static final int windowMinWidthMinor = 1104;
        public static final int windowNoTitle = 1105;
        public static final int windowTransitionStyle = 1106;
        public static final int yearSelectedStyle = 1107;
        public static final int yearStyle = 1108;
        public static final int yearTodayStyle = 1109;
        public static final int zOrderOnTop = 1110;
        /**
         * zoomEnabled holds the highest value in the class, 1111. A new attribute sorting after it
         * alphabetically would naturally take 1112. One sorting earlier would need every later
         * value shifted to keep the ascending-by-name order, and every caller would then have to
         * be recompiled.
         */
        public static final int zoomEnabled = 1111;
    }

}

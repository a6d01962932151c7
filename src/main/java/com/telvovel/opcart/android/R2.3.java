package com.telvovel.opcart.android;

/**
 * Holds only static int constants, so nothing needs an instance. Being final, it cannot be
 * subclassed, but it still has the default public constructor, so it can be instantiated.
 */
public final class R2 {
  /**
   * Every field here is a static final int set from a literal, which makes it a compile-time
   * constant. Java copies such values into each class that reads them. After changing a number
   * here, recompile every referencing class, or it keeps the old value. Being constant
   * expressions, these fields can also serve as switch case labels and annotation arguments.
   */
  public static final class styleable {
    /**
     * The values run without gaps from 6555 to 6905, which is 351 numbers, one per field. No two
     * fields share a value. A duplicate would make a switch with both fields as case labels fail
     * to compile.
     */
    public static final int NavigationView_subheaderColor = 6555;

    public static final int NavigationView_subheaderInsetEnd = 6556;

    public static final int NavigationView_subheaderInsetStart = 6557;

    public static final int NavigationView_subheaderTextAppearance = 6558;

    public static final int NavigationView_topInsetScrimEnabled = 6559;

    /**
     * Names are a group prefix, an underscore, then an attribute. All fields of one prefix sit in
     * one unbroken run of values. OnClick covers only 6560 and 6561, and OnSwipe starts right
     * after at 6562.
     */
    public static final int OnClick_clickAction = 6560;

    public static final int OnClick_targetId = 6561;

    public static final int OnSwipe_dragDirection = 6562;

    public static final int OnSwipe_dragScale = 6563;

    public static final int OnSwipe_dragThreshold = 6564;

    public static final int OnSwipe_limitBoundsTo = 6565;

    public static final int OnSwipe_maxAcceleration = 6566;

    public static final int OnSwipe_maxVelocity = 6567;

    public static final int OnSwipe_moveWhenScrollAtTop = 6568;

    public static final int OnSwipe_nestedScrollFlags = 6569;

    public static final int OnSwipe_onTouchUp = 6570;

    public static final int OnSwipe_touchAnchorId = 6571;

    public static final int OnSwipe_touchAnchorSide = 6572;

    public static final int OnSwipe_touchRegionId = 6573;

    public static final int PopupWindow_android_popupAnimationStyle = 6574;

    public static final int PopupWindow_android_popupBackground = 6575;

    public static final int PopupWindow_overlapAnchor = 6576;

    public static final int PopupWindowBackgroundState_state_above_anchor = 6577;

    public static final int PropertySet_android_alpha = 6578;

    public static final int PropertySet_android_visibility = 6579;

    public static final int PropertySet_layout_constraintTag = 6580;

    public static final int PropertySet_motionProgress = 6581;

    public static final int PropertySet_visibilityMode = 6582;

    public static final int RadialViewGroup_materialCircleRadius = 6583;

    public static final int RangeSlider_minSeparation = 6584;

    public static final int RangeSlider_values = 6585;

    public static final int RecycleListView_paddingBottomNoButtons = 6586;

    public static final int RecycleListView_paddingTopNoTitle = 6587;

    public static final int RecyclerView_android_clipToPadding = 6588;

    public static final int RecyclerView_android_descendantFocusability = 6589;

    public static final int RecyclerView_android_orientation = 6590;

    public static final int RecyclerView_fastScrollEnabled = 6591;

    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 6592;

    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 6593;

    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6594;

    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6595;

    public static final int RecyclerView_layoutManager = 6596;

    public static final int RecyclerView_reverseLayout = 6597;

    public static final int RecyclerView_spanCount = 6598;

    public static final int RecyclerView_stackFromEnd = 6599;

    public static final int RoundedFrameLayout_radius = 6600;

    public static final int ScrimInsetsFrameLayout_insetForeground = 6601;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6602;

    /**
     * Example run: the SearchView fields span 6603 through 6619, which is 17 values. Adding a
     * field to the middle of a group shifts every later value by one, including those in the
     * groups that follow.
     */
    public static final int SearchView_android_focusable = 6603;

    public static final int SearchView_android_imeOptions = 6604;

    public static final int SearchView_android_inputType = 6605;

    public static final int SearchView_android_maxWidth = 6606;

    public static final int SearchView_closeIcon = 6607;

    public static final int SearchView_commitIcon = 6608;

    public static final int SearchView_defaultQueryHint = 6609;

    public static final int SearchView_goIcon = 6610;

    public static final int SearchView_iconifiedByDefault = 6611;

    public static final int SearchView_layout = 6612;

    public static final int SearchView_queryBackground = 6613;

    public static final int SearchView_queryHint = 6614;

    public static final int SearchView_searchHintIcon = 6615;

    public static final int SearchView_searchIcon = 6616;

    public static final int SearchView_submitBackground = 6617;

    public static final int SearchView_suggestionRowLayout = 6618;

    public static final int SearchView_voiceIcon = 6619;

    public static final int ShapeAppearance_cornerFamily = 6620;

    public static final int ShapeAppearance_cornerFamilyBottomLeft = 6621;

    public static final int ShapeAppearance_cornerFamilyBottomRight = 6622;

    public static final int ShapeAppearance_cornerFamilyTopLeft = 6623;

    public static final int ShapeAppearance_cornerFamilyTopRight = 6624;

    public static final int ShapeAppearance_cornerSize = 6625;

    public static final int ShapeAppearance_cornerSizeBottomLeft = 6626;

    public static final int ShapeAppearance_cornerSizeBottomRight = 6627;

    public static final int ShapeAppearance_cornerSizeTopLeft = 6628;

    public static final int ShapeAppearance_cornerSizeTopRight = 6629;

    public static final int ShapeableImageView_contentPadding = 6630;

    public static final int ShapeableImageView_contentPaddingBottom = 6631;

    public static final int ShapeableImageView_contentPaddingEnd = 6632;

    public static final int ShapeableImageView_contentPaddingLeft = 6633;

    public static final int ShapeableImageView_contentPaddingRight = 6634;

    public static final int ShapeableImageView_contentPaddingStart = 6635;

    public static final int ShapeableImageView_contentPaddingTop = 6636;

    public static final int ShapeableImageView_shapeAppearance = 6637;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 6638;

    public static final int ShapeableImageView_strokeColor = 6639;

    public static final int ShapeableImageView_strokeWidth = 6640;

    public static final int SignInButton_buttonSize = 6641;

    public static final int SignInButton_colorScheme = 6642;

    public static final int SignInButton_scopeUris = 6643;

    public static final int Slider_android_enabled = 6644;

    public static final int Slider_android_stepSize = 6645;

    public static final int Slider_android_value = 6646;

    public static final int Slider_android_valueFrom = 6647;

    public static final int Slider_android_valueTo = 6648;

    public static final int Slider_haloColor = 6649;

    public static final int Slider_haloRadius = 6650;

    public static final int Slider_labelBehavior = 6651;

    public static final int Slider_labelStyle = 6652;

    public static final int Slider_thumbColor = 6653;

    public static final int Slider_thumbElevation = 6654;

    public static final int Slider_thumbRadius = 6655;

    public static final int Slider_thumbStrokeColor = 6656;

    public static final int Slider_thumbStrokeWidth = 6657;

    public static final int Slider_tickColor = 6658;

    public static final int Slider_tickColorActive = 6659;

    public static final int Slider_tickColorInactive = 6660;

    public static final int Slider_tickVisible = 6661;

    public static final int Slider_trackColor = 6662;

    public static final int Slider_trackColorActive = 6663;

    public static final int Slider_trackColorInactive = 6664;

    public static final int Slider_trackHeight = 6665;

    public static final int Snackbar_snackbarButtonStyle = 6666;

    public static final int Snackbar_snackbarStyle = 6667;

    public static final int Snackbar_snackbarTextViewStyle = 6668;

    public static final int SnackbarLayout_actionTextColorAlpha = 6669;

    public static final int SnackbarLayout_android_maxWidth = 6670;

    public static final int SnackbarLayout_animationMode = 6671;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 6672;

    public static final int SnackbarLayout_backgroundTint = 6673;

    public static final int SnackbarLayout_backgroundTintMode = 6674;

    public static final int SnackbarLayout_elevation = 6675;

    public static final int SnackbarLayout_maxActionInlineWidth = 6676;

    public static final int Spinner_android_dropDownWidth = 6677;

    public static final int Spinner_android_entries = 6678;

    public static final int Spinner_android_popupBackground = 6679;

    public static final int Spinner_android_prompt = 6680;

    public static final int Spinner_popupTheme = 6681;

    /**
     * State_android_id (6682), Transition_android_id (6876) and ViewStubCompat_android_id (6901)
     * share a suffix but hold different values. Only the full name, prefix included, picks the
     * right one.
     */
    public static final int State_android_id = 6682;

    public static final int State_constraints = 6683;

    public static final int StateListDrawable_android_constantSize = 6684;

    public static final int StateListDrawable_android_dither = 6685;

    public static final int StateListDrawable_android_enterFadeDuration = 6686;

    public static final int StateListDrawable_android_exitFadeDuration = 6687;

    public static final int StateListDrawable_android_variablePadding = 6688;

    public static final int StateListDrawable_android_visible = 6689;

    public static final int StateListDrawableItem_android_drawable = 6690;

    public static final int StateSet_defaultState = 6691;

    public static final int SubsamplingScaleImageView_assetName = 6692;

    public static final int SubsamplingScaleImageView_panEnabled = 6693;

    public static final int SubsamplingScaleImageView_quickScaleEnabled = 6694;

    public static final int SubsamplingScaleImageView_src = 6695;

    public static final int SubsamplingScaleImageView_tileBackgroundColor = 6696;

    public static final int SubsamplingScaleImageView_zoomEnabled = 6697;

    public static final int SwitchCompat_android_textOff = 6698;

    public static final int SwitchCompat_android_textOn = 6699;

    public static final int SwitchCompat_android_thumb = 6700;

    public static final int SwitchCompat_showText = 6701;

    public static final int SwitchCompat_splitTrack = 6702;

    public static final int SwitchCompat_switchMinWidth = 6703;

    public static final int SwitchCompat_switchPadding = 6704;

    public static final int SwitchCompat_switchTextAppearance = 6705;

    public static final int SwitchCompat_thumbTextPadding = 6706;

    public static final int SwitchCompat_thumbTint = 6707;

    public static final int SwitchCompat_thumbTintMode = 6708;

    public static final int SwitchCompat_track = 6709;

    public static final int SwitchCompat_trackTint = 6710;

    public static final int SwitchCompat_trackTintMode = 6711;

    public static final int SwitchMaterial_useMaterialThemeColors = 6712;

    public static final int TabItem_android_icon = 6713;

    public static final int TabItem_android_layout = 6714;

    public static final int TabItem_android_text = 6715;

    public static final int TabLayout_tabBackground = 6716;

    public static final int TabLayout_tabContentStart = 6717;

    public static final int TabLayout_tabGravity = 6718;

    public static final int TabLayout_tabIconTint = 6719;

    public static final int TabLayout_tabIconTintMode = 6720;

    public static final int TabLayout_tabIndicator = 6721;

    public static final int TabLayout_tabIndicatorAnimationDuration = 6722;

    public static final int TabLayout_tabIndicatorAnimationMode = 6723;

    public static final int TabLayout_tabIndicatorColor = 6724;

    public static final int TabLayout_tabIndicatorFullWidth = 6725;

    public static final int TabLayout_tabIndicatorGravity = 6726;

    public static final int TabLayout_tabIndicatorHeight = 6727;

    public static final int TabLayout_tabInlineLabel = 6728;

    public static final int TabLayout_tabMaxWidth = 6729;

    public static final int TabLayout_tabMinWidth = 6730;

    public static final int TabLayout_tabMode = 6731;

    public static final int TabLayout_tabPadding = 6732;

    public static final int TabLayout_tabPaddingBottom = 6733;

    public static final int TabLayout_tabPaddingEnd = 6734;

    public static final int TabLayout_tabPaddingStart = 6735;

    public static final int TabLayout_tabPaddingTop = 6736;

    public static final int TabLayout_tabRippleColor = 6737;

    public static final int TabLayout_tabSelectedTextColor = 6738;

    public static final int TabLayout_tabTextAppearance = 6739;

    public static final int TabLayout_tabTextColor = 6740;

    public static final int TabLayout_tabUnboundedRipple = 6741;

    /**
     * The TextAppearance group has both TextAppearance_android_fontFamily (6742) and
     * TextAppearance_fontFamily (6754). They are separate fields with separate values, and one
     * cannot stand in for the other.
     */
    public static final int TextAppearance_android_fontFamily = 6742;

    public static final int TextAppearance_android_shadowColor = 6743;

    public static final int TextAppearance_android_shadowDx = 6744;

    public static final int TextAppearance_android_shadowDy = 6745;

    public static final int TextAppearance_android_shadowRadius = 6746;

    public static final int TextAppearance_android_textColor = 6747;

    public static final int TextAppearance_android_textColorHint = 6748;

    public static final int TextAppearance_android_textColorLink = 6749;

    public static final int TextAppearance_android_textFontWeight = 6750;

    public static final int TextAppearance_android_textSize = 6751;

    public static final int TextAppearance_android_textStyle = 6752;

    public static final int TextAppearance_android_typeface = 6753;

    public static final int TextAppearance_fontFamily = 6754;

    public static final int TextAppearance_fontVariationSettings = 6755;

    public static final int TextAppearance_textAllCaps = 6756;

    public static final int TextAppearance_textLocale = 6757;

    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6758;

    public static final int TextInputLayout_android_enabled = 6759;

    public static final int TextInputLayout_android_hint = 6760;

    public static final int TextInputLayout_android_maxWidth = 6761;

    public static final int TextInputLayout_android_minWidth = 6762;

    public static final int TextInputLayout_android_textColorHint = 6763;

    public static final int TextInputLayout_boxBackgroundColor = 6764;

    public static final int TextInputLayout_boxBackgroundMode = 6765;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 6766;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6767;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 6768;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 6769;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 6770;

    public static final int TextInputLayout_boxStrokeColor = 6771;

    public static final int TextInputLayout_boxStrokeErrorColor = 6772;

    public static final int TextInputLayout_boxStrokeWidth = 6773;

    public static final int TextInputLayout_boxStrokeWidthFocused = 6774;

    public static final int TextInputLayout_counterEnabled = 6775;

    public static final int TextInputLayout_counterMaxLength = 6776;

    public static final int TextInputLayout_counterOverflowTextAppearance = 6777;

    public static final int TextInputLayout_counterOverflowTextColor = 6778;

    public static final int TextInputLayout_counterTextAppearance = 6779;

    public static final int TextInputLayout_counterTextColor = 6780;

    public static final int TextInputLayout_endIconCheckable = 6781;

    public static final int TextInputLayout_endIconContentDescription = 6782;

    public static final int TextInputLayout_endIconDrawable = 6783;

    public static final int TextInputLayout_endIconMode = 6784;

    public static final int TextInputLayout_endIconTint = 6785;

    public static final int TextInputLayout_endIconTintMode = 6786;

    public static final int TextInputLayout_errorContentDescription = 6787;

    public static final int TextInputLayout_errorEnabled = 6788;

    public static final int TextInputLayout_errorIconDrawable = 6789;

    public static final int TextInputLayout_errorIconTint = 6790;

    public static final int TextInputLayout_errorIconTintMode = 6791;

    public static final int TextInputLayout_errorTextAppearance = 6792;

    public static final int TextInputLayout_errorTextColor = 6793;

    public static final int TextInputLayout_expandedHintEnabled = 6794;

    public static final int TextInputLayout_helperText = 6795;

    public static final int TextInputLayout_helperTextEnabled = 6796;

    public static final int TextInputLayout_helperTextTextAppearance = 6797;

    public static final int TextInputLayout_helperTextTextColor = 6798;

    public static final int TextInputLayout_hintAnimationEnabled = 6799;

    public static final int TextInputLayout_hintEnabled = 6800;

    public static final int TextInputLayout_hintTextAppearance = 6801;

    public static final int TextInputLayout_hintTextColor = 6802;

    public static final int TextInputLayout_passwordToggleContentDescription = 6803;

    public static final int TextInputLayout_passwordToggleDrawable = 6804;

    public static final int TextInputLayout_passwordToggleEnabled = 6805;

    public static final int TextInputLayout_passwordToggleTint = 6806;

    public static final int TextInputLayout_passwordToggleTintMode = 6807;

    public static final int TextInputLayout_placeholderText = 6808;

    public static final int TextInputLayout_placeholderTextAppearance = 6809;

    public static final int TextInputLayout_placeholderTextColor = 6810;

    public static final int TextInputLayout_prefixText = 6811;

    public static final int TextInputLayout_prefixTextAppearance = 6812;

    public static final int TextInputLayout_prefixTextColor = 6813;

    public static final int TextInputLayout_shapeAppearance = 6814;

    public static final int TextInputLayout_shapeAppearanceOverlay = 6815;

    public static final int TextInputLayout_startIconCheckable = 6816;

    public static final int TextInputLayout_startIconContentDescription = 6817;

    public static final int TextInputLayout_startIconDrawable = 6818;

    public static final int TextInputLayout_startIconTint = 6819;

    public static final int TextInputLayout_startIconTintMode = 6820;

    public static final int TextInputLayout_suffixText = 6821;

    public static final int TextInputLayout_suffixTextAppearance = 6822;

    public static final int TextInputLayout_suffixTextColor = 6823;

    public static final int ThemeEnforcement_android_textAppearance = 6824;

    public static final int ThemeEnforcement_enforceMaterialTheme = 6825;

    public static final int ThemeEnforcement_enforceTextAppearance = 6826;

    public static final int Toolbar_android_gravity = 6827;

    public static final int Toolbar_android_minHeight = 6828;

    public static final int Toolbar_buttonGravity = 6829;

    public static final int Toolbar_collapseContentDescription = 6830;

    public static final int Toolbar_collapseIcon = 6831;

    public static final int Toolbar_contentInsetEnd = 6832;

    public static final int Toolbar_contentInsetEndWithActions = 6833;

    public static final int Toolbar_contentInsetLeft = 6834;

    public static final int Toolbar_contentInsetRight = 6835;

    public static final int Toolbar_contentInsetStart = 6836;

    public static final int Toolbar_contentInsetStartWithNavigation = 6837;

    public static final int Toolbar_logo = 6838;

    public static final int Toolbar_logoDescription = 6839;

    public static final int Toolbar_maxButtonHeight = 6840;

    public static final int Toolbar_menu = 6841;

    public static final int Toolbar_navigationContentDescription = 6842;

    public static final int Toolbar_navigationIcon = 6843;

    public static final int Toolbar_popupTheme = 6844;

    public static final int Toolbar_subtitle = 6845;

    public static final int Toolbar_subtitleTextAppearance = 6846;

    public static final int Toolbar_subtitleTextColor = 6847;

    public static final int Toolbar_title = 6848;

    public static final int Toolbar_titleMargin = 6849;

    public static final int Toolbar_titleMarginBottom = 6850;

    public static final int Toolbar_titleMarginEnd = 6851;

    public static final int Toolbar_titleMarginStart = 6852;

    public static final int Toolbar_titleMarginTop = 6853;

    public static final int Toolbar_titleMargins = 6854;

    public static final int Toolbar_titleTextAppearance = 6855;

    public static final int Toolbar_titleTextColor = 6856;

    public static final int Tooltip_android_layout_margin = 6857;

    public static final int Tooltip_android_minHeight = 6858;

    public static final int Tooltip_android_minWidth = 6859;

    public static final int Tooltip_android_padding = 6860;

    public static final int Tooltip_android_text = 6861;

    public static final int Tooltip_android_textAppearance = 6862;

    public static final int Tooltip_android_textColor = 6863;

    public static final int Tooltip_backgroundTint = 6864;

    public static final int Transform_android_elevation = 6865;

    public static final int Transform_android_rotation = 6866;

    public static final int Transform_android_rotationX = 6867;

    public static final int Transform_android_rotationY = 6868;

    public static final int Transform_android_scaleX = 6869;

    public static final int Transform_android_scaleY = 6870;

    public static final int Transform_android_transformPivotX = 6871;

    public static final int Transform_android_transformPivotY = 6872;

    public static final int Transform_android_translationX = 6873;

    public static final int Transform_android_translationY = 6874;

    public static final int Transform_android_translationZ = 6875;

    /**
     * Transition ends at 6886. The next value in numeric order, 6887, belongs to
     * Variant_constraints further down, not to the View field printed right below.
     */
    public static final int Transition_android_id = 6876;

    public static final int Transition_autoTransition = 6877;

    public static final int Transition_constraintSetEnd = 6878;

    public static final int Transition_constraintSetStart = 6879;

    public static final int Transition_duration = 6880;

    public static final int Transition_layoutDuringTransition = 6881;

    public static final int Transition_motionInterpolator = 6882;

    public static final int Transition_pathMotionArc = 6883;

    public static final int Transition_staggered = 6884;

    public static final int Transition_transitionDisable = 6885;

    public static final int Transition_transitionFlags = 6886;

    /**
     * The View fields appear in the text before the Variant fields, yet their values 6892 to 6896
     * come after Variant's 6887 to 6891. Order by value is Transition, Variant, View,
     * ViewBackgroundHelper. Any code that relies on neighbouring values must follow the numbers,
     * not the order of the lines.
     */
    public static final int View_android_focusable = 6892;

    public static final int View_android_theme = 6893;

    public static final int View_paddingEnd = 6894;

    public static final int View_paddingStart = 6895;

    public static final int View_theme = 6896;

    /**
     * Variant fills 6887 through 6891, the gap between Transition_transitionFlags (6886) and
     * View_android_focusable (6892). Moving these lines changes nothing, because each value is
     * fixed by its literal rather than by its position.
     */
    public static final int Variant_constraints = 6887;

    public static final int Variant_region_heightLessThan = 6888;

    public static final int Variant_region_heightMoreThan = 6889;

    public static final int Variant_region_widthLessThan = 6890;

    public static final int Variant_region_widthMoreThan = 6891;

    /**
     * ViewBackgroundHelper picks up at 6897, directly after View_theme (6896). From here to the
     * end, text order and value order agree again.
     */
    public static final int ViewBackgroundHelper_android_background = 6897;

    public static final int ViewBackgroundHelper_backgroundTint = 6898;

    public static final int ViewBackgroundHelper_backgroundTintMode = 6899;

    public static final int ViewPager2_android_orientation = 6900;

    public static final int ViewStubCompat_android_id = 6901;

    public static final int ViewStubCompat_android_inflatedId = 6902;

    public static final int ViewStubCompat_android_layout = 6903;

    /**
     * WalletFragmentOptions closes the class at 6904 and 6905. A new field added after it would
     * take 6906 and keep the run unbroken, provided no value already used is reused.
     */
    public static final int WalletFragmentOptions_appTheme = 6904;

    public static final int WalletFragmentOptions_environment = 6905;
  }
}

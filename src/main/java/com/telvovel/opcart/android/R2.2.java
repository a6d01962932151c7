package com.telvovel.opcart.android;

/**
 * Every field is a compile-time constant, so Java copies each value into the classes that use it
 * when they are compiled. Changing a number here does nothing for a class that was not recompiled;
 * it keeps the old value.
 */
public final class R2 {
  /**
   * The values run from 6233 to 6554 with no gaps and no repeats: 322 values for 322 fields. Code
   * that maps a value back to a name, or uses values as switch cases, relies on that. Reusing a
   * number would make two case labels equal, which will not compile.
   */
  public static final class styleable {
    /**
     * The Layout group takes 6233 through 6275, which is 43 fields in one block. The next group
     * starts at 6276, so a field added here needs a number outside that block or it collides.
     */
    public static final int Layout_layout_constraintDimensionRatio = 6233;
    public static final int Layout_layout_constraintEnd_toEndOf = 6234;
    public static final int Layout_layout_constraintEnd_toStartOf = 6235;
    public static final int Layout_layout_constraintGuide_begin = 6236;
    public static final int Layout_layout_constraintGuide_end = 6237;
    public static final int Layout_layout_constraintGuide_percent = 6238;
    public static final int Layout_layout_constraintHeight_default = 6239;
    public static final int Layout_layout_constraintHeight_max = 6240;
    public static final int Layout_layout_constraintHeight_min = 6241;
    public static final int Layout_layout_constraintHeight_percent = 6242;
    public static final int Layout_layout_constraintHorizontal_bias = 6243;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 6244;
    public static final int Layout_layout_constraintHorizontal_weight = 6245;
    public static final int Layout_layout_constraintLeft_creator = 6246;
    public static final int Layout_layout_constraintLeft_toLeftOf = 6247;
    public static final int Layout_layout_constraintLeft_toRightOf = 6248;
    public static final int Layout_layout_constraintRight_creator = 6249;
    public static final int Layout_layout_constraintRight_toLeftOf = 6250;
    public static final int Layout_layout_constraintRight_toRightOf = 6251;
    public static final int Layout_layout_constraintStart_toEndOf = 6252;
    public static final int Layout_layout_constraintStart_toStartOf = 6253;
    public static final int Layout_layout_constraintTop_creator = 6254;
    public static final int Layout_layout_constraintTop_toBottomOf = 6255;
    public static final int Layout_layout_constraintTop_toTopOf = 6256;
    public static final int Layout_layout_constraintVertical_bias = 6257;
    public static final int Layout_layout_constraintVertical_chainStyle = 6258;
    public static final int Layout_layout_constraintVertical_weight = 6259;
    public static final int Layout_layout_constraintWidth_default = 6260;
    public static final int Layout_layout_constraintWidth_max = 6261;
    public static final int Layout_layout_constraintWidth_min = 6262;
    public static final int Layout_layout_constraintWidth_percent = 6263;
    public static final int Layout_layout_editor_absoluteX = 6264;
    public static final int Layout_layout_editor_absoluteY = 6265;
    public static final int Layout_layout_goneMarginBottom = 6266;
    public static final int Layout_layout_goneMarginEnd = 6267;
    public static final int Layout_layout_goneMarginLeft = 6268;
    public static final int Layout_layout_goneMarginRight = 6269;
    public static final int Layout_layout_goneMarginStart = 6270;
    public static final int Layout_layout_goneMarginTop = 6271;
    /**
     * These four have no layout_ prefix and are separate keys from the layout_constraint width and
     * height fields above. Layout_maxHeight is 6272, while Layout_layout_constraintHeight_max is
     * 6240.
     */
    public static final int Layout_maxHeight = 6272;
    public static final int Layout_maxWidth = 6273;
    public static final int Layout_minHeight = 6274;
    public static final int Layout_minWidth = 6275;
    /**
     * The LinearLayoutCompat_Layout fields are listed before the LinearLayoutCompat fields but
     * hold higher values. The nine plain fields take 6276 to 6284, and these four take 6285 to
     * 6288.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6285;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 6286;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 6287;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 6288;
    /**
     * The LinearLayoutCompat group starts at 6276, directly after Layout_minWidth at 6275. That is
     * why the block begins here even though the Layout_ fields above are listed first.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 6276;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6277;
    public static final int LinearLayoutCompat_android_gravity = 6278;
    public static final int LinearLayoutCompat_android_orientation = 6279;
    public static final int LinearLayoutCompat_android_weightSum = 6280;
    public static final int LinearLayoutCompat_divider = 6281;
    public static final int LinearLayoutCompat_dividerPadding = 6282;
    public static final int LinearLayoutCompat_measureWithLargestChild = 6283;
    public static final int LinearLayoutCompat_showDividers = 6284;
    public static final int LinearProgressIndicator_indeterminateAnimationType = 6289;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 6290;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6291;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 6292;
    public static final int LoadingImageView_android_scaleType = 6293;
    public static final int LoadingImageView_circleCrop = 6294;
    public static final int LoadingImageView_imageAspectRatio = 6295;
    public static final int LoadingImageView_imageAspectRatioAdjust = 6296;
    public static final int MapAttrs_ambientEnabled = 6297;
    public static final int MapAttrs_cameraBearing = 6298;
    public static final int MapAttrs_cameraMaxZoomPreference = 6299;
    public static final int MapAttrs_cameraMinZoomPreference = 6300;
    public static final int MapAttrs_cameraTargetLat = 6301;
    public static final int MapAttrs_cameraTargetLng = 6302;
    public static final int MapAttrs_cameraTilt = 6303;
    public static final int MapAttrs_cameraZoom = 6304;
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 6305;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 6306;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 6307;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 6308;
    public static final int MapAttrs_liteMode = 6309;
    public static final int MapAttrs_mapType = 6310;
    public static final int MapAttrs_uiCompass = 6311;
    public static final int MapAttrs_uiMapToolbar = 6312;
    public static final int MapAttrs_uiRotateGestures = 6313;
    public static final int MapAttrs_uiScrollGestures = 6314;
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 6315;
    public static final int MapAttrs_uiTiltGestures = 6316;
    public static final int MapAttrs_uiZoomControls = 6317;
    public static final int MapAttrs_uiZoomGestures = 6318;
    public static final int MapAttrs_useViewLifecycle = 6319;
    public static final int MapAttrs_zOrderOnTop = 6320;
    /**
     * MaterialAlertDialog takes 6321 to 6324, and MaterialAlertDialogTheme continues at 6325.
     * These are two groups with one shared prefix, and a lookup that matches by prefix alone would
     * mix them.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 6321;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 6322;
    public static final int MaterialAlertDialog_backgroundInsetStart = 6323;
    public static final int MaterialAlertDialog_backgroundInsetTop = 6324;
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6325;
    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 6326;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6327;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6328;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6329;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6330;
    public static final int MaterialAutoCompleteTextView_android_inputType = 6331;
    public static final int MaterialButton_android_background = 6332;
    public static final int MaterialButton_android_checkable = 6333;
    public static final int MaterialButton_android_insetBottom = 6334;
    public static final int MaterialButton_android_insetLeft = 6335;
    public static final int MaterialButton_android_insetRight = 6336;
    public static final int MaterialButton_android_insetTop = 6337;
    /**
     * The same attribute name under different prefixes gets different values.
     * MaterialButton_backgroundTint is 6338, but NavigationBarView_backgroundTint is 6509. Never
     * swap one prefix's field for another's.
     */
    public static final int MaterialButton_backgroundTint = 6338;
    public static final int MaterialButton_backgroundTintMode = 6339;
    /**
     * MaterialButton_cornerRadius and MaterialButton_elevation sit between the tint and icon
     * fields because entries are ordered by name within a group.
     */
    public static final int MaterialButton_cornerRadius = 6340;
    public static final int MaterialButton_elevation = 6341;
    public static final int MaterialButton_icon = 6342;
    public static final int MaterialButton_iconGravity = 6343;
    public static final int MaterialButton_iconPadding = 6344;
    public static final int MaterialButton_iconSize = 6345;
    public static final int MaterialButton_iconTint = 6346;
    public static final int MaterialButton_iconTintMode = 6347;
    public static final int MaterialButton_rippleColor = 6348;
    public static final int MaterialButton_shapeAppearance = 6349;
    public static final int MaterialButton_shapeAppearanceOverlay = 6350;
    public static final int MaterialButton_strokeColor = 6351;
    public static final int MaterialButton_strokeWidth = 6352;
    public static final int MaterialButtonToggleGroup_checkedButton = 6353;
    public static final int MaterialButtonToggleGroup_selectionRequired = 6354;
    public static final int MaterialButtonToggleGroup_singleSelection = 6355;
    public static final int MaterialCalendar_android_windowFullscreen = 6356;
    public static final int MaterialCalendar_dayInvalidStyle = 6357;
    public static final int MaterialCalendar_daySelectedStyle = 6358;
    public static final int MaterialCalendar_dayStyle = 6359;
    public static final int MaterialCalendar_dayTodayStyle = 6360;
    public static final int MaterialCalendar_nestedScrollable = 6361;
    public static final int MaterialCalendar_rangeFillColor = 6362;
    public static final int MaterialCalendar_yearSelectedStyle = 6363;
    public static final int MaterialCalendar_yearStyle = 6364;
    public static final int MaterialCalendar_yearTodayStyle = 6365;
    public static final int MaterialCalendarItem_android_insetBottom = 6366;
    public static final int MaterialCalendarItem_android_insetLeft = 6367;
    public static final int MaterialCalendarItem_android_insetRight = 6368;
    public static final int MaterialCalendarItem_android_insetTop = 6369;
    public static final int MaterialCalendarItem_itemFillColor = 6370;
    public static final int MaterialCalendarItem_itemShapeAppearance = 6371;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 6372;
    public static final int MaterialCalendarItem_itemStrokeColor = 6373;
    public static final int MaterialCalendarItem_itemStrokeWidth = 6374;
    public static final int MaterialCalendarItem_itemTextColor = 6375;
    public static final int MaterialCardView_android_checkable = 6376;
    public static final int MaterialCardView_cardForegroundColor = 6377;
    public static final int MaterialCardView_checkedIcon = 6378;
    public static final int MaterialCardView_checkedIconMargin = 6379;
    public static final int MaterialCardView_checkedIconSize = 6380;
    public static final int MaterialCardView_checkedIconTint = 6381;
    /**
     * MaterialCardView_rippleColor is 6382, distinct from MaterialButton_rippleColor at 6348. The
     * same holds for shapeAppearance and the stroke fields, which repeat across groups with
     * different numbers.
     */
    public static final int MaterialCardView_rippleColor = 6382;
    public static final int MaterialCardView_shapeAppearance = 6383;
    public static final int MaterialCardView_shapeAppearanceOverlay = 6384;
    public static final int MaterialCardView_state_dragged = 6385;
    public static final int MaterialCardView_strokeColor = 6386;
    public static final int MaterialCardView_strokeWidth = 6387;
    /**
     * The buttonTint and useMaterialThemeColors pairs appear in both MaterialCheckBox (6388, 6389)
     * and MaterialRadioButton (6426, 6427). Pick the pair that matches the widget.
     */
    public static final int MaterialCheckBox_buttonTint = 6388;
    public static final int MaterialCheckBox_useMaterialThemeColors = 6389;
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 6390;
    public static final int MaterialComponentsTheme_bottomSheetStyle = 6391;
    public static final int MaterialComponentsTheme_chipGroupStyle = 6392;
    public static final int MaterialComponentsTheme_chipStandaloneStyle = 6393;
    public static final int MaterialComponentsTheme_chipStyle = 6394;
    public static final int MaterialComponentsTheme_colorAccent = 6395;
    public static final int MaterialComponentsTheme_colorBackgroundFloating = 6396;
    public static final int MaterialComponentsTheme_colorPrimary = 6397;
    public static final int MaterialComponentsTheme_colorPrimaryDark = 6398;
    public static final int MaterialComponentsTheme_colorSecondary = 6399;
    public static final int MaterialComponentsTheme_editTextStyle = 6400;
    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 6401;
    public static final int MaterialComponentsTheme_materialButtonStyle = 6402;
    public static final int MaterialComponentsTheme_materialCardViewStyle = 6403;
    public static final int MaterialComponentsTheme_navigationViewStyle = 6404;
    public static final int MaterialComponentsTheme_scrimBackground = 6405;
    public static final int MaterialComponentsTheme_snackbarButtonStyle = 6406;
    public static final int MaterialComponentsTheme_tabStyle = 6407;
    public static final int MaterialComponentsTheme_textAppearanceBody1 = 6408;
    public static final int MaterialComponentsTheme_textAppearanceBody2 = 6409;
    public static final int MaterialComponentsTheme_textAppearanceButton = 6410;
    public static final int MaterialComponentsTheme_textAppearanceCaption = 6411;
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 6412;
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 6413;
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 6414;
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 6415;
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 6416;
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 6417;
    public static final int MaterialComponentsTheme_textAppearanceOverline = 6418;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 6419;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 6420;
    public static final int MaterialComponentsTheme_textInputStyle = 6421;
    public static final int MaterialDivider_dividerColor = 6422;
    public static final int MaterialDivider_dividerInsetEnd = 6423;
    public static final int MaterialDivider_dividerInsetStart = 6424;
    public static final int MaterialDivider_dividerThickness = 6425;
    public static final int MaterialRadioButton_buttonTint = 6426;
    public static final int MaterialRadioButton_useMaterialThemeColors = 6427;
    public static final int MaterialShape_shapeAppearance = 6428;
    public static final int MaterialShape_shapeAppearanceOverlay = 6429;
    /**
     * The android_lineHeight and lineHeight fields are separate keys with separate values. Within
     * MaterialTextAppearance they are 6431 and 6432, and within MaterialTextView they are 6433 and
     * 6435.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 6430;
    public static final int MaterialTextAppearance_android_lineHeight = 6431;
    public static final int MaterialTextAppearance_lineHeight = 6432;
    /**
     * MaterialTextView_android_textAppearance (6434) falls between the two lineHeight fields,
     * because names are ordered with android_lineHeight before android_textAppearance before
     * lineHeight.
     */
    public static final int MaterialTextView_android_lineHeight = 6433;
    public static final int MaterialTextView_android_textAppearance = 6434;
    public static final int MaterialTextView_lineHeight = 6435;
    public static final int MaterialTimePicker_clockIcon = 6436;
    public static final int MaterialTimePicker_keyboardIcon = 6437;
    public static final int MaterialToolbar_navigationIconTint = 6438;
    public static final int MaterialToolbar_subtitleCentered = 6439;
    public static final int MaterialToolbar_titleCentered = 6440;
    public static final int MenuGroup_android_checkableBehavior = 6441;
    public static final int MenuGroup_android_enabled = 6442;
    /**
     * MenuGroup_android_id (6443) and MenuItem_android_id (6456) share a suffix but not a value.
     * The same goes for enabled, visible, menuCategory and orderInCategory in both groups.
     */
    public static final int MenuGroup_android_id = 6443;
    public static final int MenuGroup_android_menuCategory = 6444;
    public static final int MenuGroup_android_orderInCategory = 6445;
    public static final int MenuGroup_android_visible = 6446;
    public static final int MenuItem_actionLayout = 6447;
    public static final int MenuItem_actionProviderClass = 6448;
    public static final int MenuItem_actionViewClass = 6449;
    public static final int MenuItem_alphabeticModifiers = 6450;
    public static final int MenuItem_android_alphabeticShortcut = 6451;
    public static final int MenuItem_android_checkable = 6452;
    public static final int MenuItem_android_checked = 6453;
    public static final int MenuItem_android_enabled = 6454;
    public static final int MenuItem_android_icon = 6455;
    public static final int MenuItem_android_id = 6456;
    public static final int MenuItem_android_menuCategory = 6457;
    public static final int MenuItem_android_numericShortcut = 6458;
    public static final int MenuItem_android_onClick = 6459;
    public static final int MenuItem_android_orderInCategory = 6460;
    public static final int MenuItem_android_title = 6461;
    public static final int MenuItem_android_titleCondensed = 6462;
    public static final int MenuItem_android_visible = 6463;
    public static final int MenuItem_contentDescription = 6464;
    public static final int MenuItem_iconTint = 6465;
    public static final int MenuItem_iconTintMode = 6466;
    public static final int MenuItem_numericModifiers = 6467;
    public static final int MenuItem_showAsAction = 6468;
    public static final int MenuItem_tooltipText = 6469;
    public static final int MenuView_android_headerBackground = 6470;
    public static final int MenuView_android_horizontalDivider = 6471;
    public static final int MenuView_android_itemBackground = 6472;
    public static final int MenuView_android_itemIconDisabledAlpha = 6473;
    public static final int MenuView_android_itemTextAppearance = 6474;
    public static final int MenuView_android_verticalDivider = 6475;
    public static final int MenuView_android_windowAnimationStyle = 6476;
    public static final int MenuView_preserveIconSpacing = 6477;
    public static final int MenuView_subMenuArrow = 6478;
    public static final int MockView_mock_diagonalsColor = 6479;
    public static final int MockView_mock_label = 6480;
    public static final int MockView_mock_labelBackgroundColor = 6481;
    public static final int MockView_mock_labelColor = 6482;
    public static final int MockView_mock_showDiagonals = 6483;
    public static final int MockView_mock_showLabel = 6484;
    /**
     * Motion, MotionHelper, MotionLayout, MotionScene and MotionTelltales are five separate groups
     * that follow each other in value, 6485 through 6503. None of their numbers overlap.
     */
    public static final int Motion_animate_relativeTo = 6485;
    public static final int Motion_drawPath = 6486;
    public static final int Motion_motionPathRotate = 6487;
    public static final int Motion_motionStagger = 6488;
    public static final int Motion_pathMotionArc = 6489;
    public static final int Motion_transitionEasing = 6490;
    public static final int MotionHelper_onHide = 6491;
    public static final int MotionHelper_onShow = 6492;
    public static final int MotionLayout_applyMotionScene = 6493;
    public static final int MotionLayout_currentState = 6494;
    public static final int MotionLayout_layoutDescription = 6495;
    public static final int MotionLayout_motionDebug = 6496;
    public static final int MotionLayout_motionProgress = 6497;
    public static final int MotionLayout_showPaths = 6498;
    public static final int MotionScene_defaultDuration = 6499;
    public static final int MotionScene_layoutDuringTransition = 6500;
    public static final int MotionTelltales_telltales_tailColor = 6501;
    public static final int MotionTelltales_telltales_tailScale = 6502;
    public static final int MotionTelltales_telltales_velocityMode = 6503;
    /**
     * NavigationBarActiveIndicator_android_height and android_width (6505, 6506) are not the same
     * keys as the Layout width and height fields. Each group's fields are used only with that
     * group.
     */
    public static final int NavigationBarActiveIndicator_android_color = 6504;
    public static final int NavigationBarActiveIndicator_android_height = 6505;
    public static final int NavigationBarActiveIndicator_android_width = 6506;
    public static final int NavigationBarActiveIndicator_marginHorizontal = 6507;
    public static final int NavigationBarActiveIndicator_shapeAppearance = 6508;
    /**
     * NavigationBarView_elevation is 6510, NavigationView_elevation is 6534 and
     * MaterialButton_elevation is 6341. Each prefix owns its own number for the attribute.
     */
    public static final int NavigationBarView_backgroundTint = 6509;
    public static final int NavigationBarView_elevation = 6510;
    public static final int NavigationBarView_itemActiveIndicatorStyle = 6511;
    public static final int NavigationBarView_itemBackground = 6512;
    public static final int NavigationBarView_itemIconSize = 6513;
    public static final int NavigationBarView_itemIconTint = 6514;
    public static final int NavigationBarView_itemPaddingBottom = 6515;
    public static final int NavigationBarView_itemPaddingTop = 6516;
    public static final int NavigationBarView_itemRippleColor = 6517;
    public static final int NavigationBarView_itemTextAppearanceActive = 6518;
    public static final int NavigationBarView_itemTextAppearanceInactive = 6519;
    public static final int NavigationBarView_itemTextColor = 6520;
    public static final int NavigationBarView_labelVisibilityMode = 6521;
    public static final int NavigationBarView_menu = 6522;
    /**
     * NavigationRailView_headerLayout (6523) and NavigationView_headerLayout (6535) are separate
     * keys, as are the two menu fields, NavigationBarView_menu at 6522 and NavigationView_menu at
     * 6552.
     */
    public static final int NavigationRailView_headerLayout = 6523;
    public static final int NavigationRailView_itemMinHeight = 6524;
    public static final int NavigationRailView_menuGravity = 6525;
    /**
     * The NavigationView group runs from 6526 to 6554, the last value in the class. A field added
     * after it must start at 6555 to keep the range free of gaps and repeats.
     */
    public static final int NavigationView_android_background = 6526;
    public static final int NavigationView_android_fitsSystemWindows = 6527;
    public static final int NavigationView_android_layout_gravity = 6528;
    public static final int NavigationView_android_maxWidth = 6529;
    public static final int NavigationView_bottomInsetScrimEnabled = 6530;
    public static final int NavigationView_dividerInsetEnd = 6531;
    public static final int NavigationView_dividerInsetStart = 6532;
    public static final int NavigationView_drawerLayoutCornerSize = 6533;
    public static final int NavigationView_elevation = 6534;
    public static final int NavigationView_headerLayout = 6535;
    public static final int NavigationView_itemBackground = 6536;
    public static final int NavigationView_itemHorizontalPadding = 6537;
    public static final int NavigationView_itemIconPadding = 6538;
    public static final int NavigationView_itemIconSize = 6539;
    public static final int NavigationView_itemIconTint = 6540;
    public static final int NavigationView_itemMaxLines = 6541;
    public static final int NavigationView_itemShapeAppearance = 6542;
    public static final int NavigationView_itemShapeAppearanceOverlay = 6543;
    public static final int NavigationView_itemShapeFillColor = 6544;
    public static final int NavigationView_itemShapeInsetBottom = 6545;
    public static final int NavigationView_itemShapeInsetEnd = 6546;
    public static final int NavigationView_itemShapeInsetStart = 6547;
    public static final int NavigationView_itemShapeInsetTop = 6548;
    public static final int NavigationView_itemTextAppearance = 6549;
    public static final int NavigationView_itemTextColor = 6550;
    public static final int NavigationView_itemVerticalPadding = 6551;
    public static final int NavigationView_menu = 6552;
    public static final int NavigationView_shapeAppearance = 6553;
    public static final int NavigationView_shapeAppearanceOverlay = 6554;
  }
}

package com.telvovel.opcart.android;

/**
 * Every field here is a static final int set from a literal, so Java treats it as a compile-time
 * constant. That makes it legal wherever a constant expression is required, such as annotation
 * values and switch case labels. The catch is that javac copies the number into each class that
 * reads it. If a value here changes, every class that uses it must be recompiled, or it keeps the
 * old number.
 */
public final class R2 {
  /**
   * Constants are grouped by the prefix before the first underscore, and each group's names follow
   * the attribute names that come after it. Within the file the values rise by one per line,
   * except where noted below. Lookups go by field name, so no caller should rely on one constant's
   * position relative to another.
   */
  public static final class styleable {
    /**
     * This is the lowest value in the class, and the sequence starts here rather than at zero.
     * Code that treats these numbers as offsets into a list beginning at zero would be off by this
     * amount.
     */
    public static final int CardView_cardElevation = 5605;

    public static final int CardView_cardMaxElevation = 5606;

    public static final int CardView_cardPreventCornerOverlap = 5607;

    public static final int CardView_cardUseCompatPadding = 5608;

    public static final int CardView_contentPadding = 5609;

    public static final int CardView_contentPaddingBottom = 5610;

    public static final int CardView_contentPaddingLeft = 5611;

    public static final int CardView_contentPaddingRight = 5612;

    public static final int CardView_contentPaddingTop = 5613;

    /**
     * The Chip group mixes android_-prefixed names with unprefixed ones. The android_ entries come
     * first, at 5614 to 5620, and the rest follow at 5621 to 5655.
     */
    public static final int Chip_android_checkable = 5614;

    public static final int Chip_android_ellipsize = 5615;

    public static final int Chip_android_maxWidth = 5616;

    public static final int Chip_android_text = 5617;

    public static final int Chip_android_textAppearance = 5618;

    public static final int Chip_android_textColor = 5619;

    public static final int Chip_android_textSize = 5620;

    public static final int Chip_checkedIcon = 5621;

    public static final int Chip_checkedIconEnabled = 5622;

    public static final int Chip_checkedIconTint = 5623;

    public static final int Chip_checkedIconVisible = 5624;

    public static final int Chip_chipBackgroundColor = 5625;

    public static final int Chip_chipCornerRadius = 5626;

    public static final int Chip_chipEndPadding = 5627;

    public static final int Chip_chipIcon = 5628;

    public static final int Chip_chipIconEnabled = 5629;

    public static final int Chip_chipIconSize = 5630;

    public static final int Chip_chipIconTint = 5631;

    public static final int Chip_chipIconVisible = 5632;

    public static final int Chip_chipMinHeight = 5633;

    public static final int Chip_chipMinTouchTargetSize = 5634;

    public static final int Chip_chipStartPadding = 5635;

    public static final int Chip_chipStrokeColor = 5636;

    public static final int Chip_chipStrokeWidth = 5637;

    public static final int Chip_chipSurfaceColor = 5638;

    public static final int Chip_closeIcon = 5639;

    public static final int Chip_closeIconEnabled = 5640;

    public static final int Chip_closeIconEndPadding = 5641;

    public static final int Chip_closeIconSize = 5642;

    public static final int Chip_closeIconStartPadding = 5643;

    public static final int Chip_closeIconTint = 5644;

    public static final int Chip_closeIconVisible = 5645;

    public static final int Chip_ensureMinTouchTargetSize = 5646;

    public static final int Chip_hideMotionSpec = 5647;

    public static final int Chip_iconEndPadding = 5648;

    public static final int Chip_iconStartPadding = 5649;

    public static final int Chip_rippleColor = 5650;

    public static final int Chip_shapeAppearance = 5651;

    public static final int Chip_shapeAppearanceOverlay = 5652;

    public static final int Chip_showMotionSpec = 5653;

    public static final int Chip_textEndPadding = 5654;

    public static final int Chip_textStartPadding = 5655;

    /**
     * ChipGroup comes after all Chip_ entries and does not sit among them. Its values, 5656 to
     * 5662, therefore follow Chip_textStartPadding without overlapping the Chip range.
     */
    public static final int ChipGroup_checkedChip = 5656;

    public static final int ChipGroup_chipSpacing = 5657;

    public static final int ChipGroup_chipSpacingHorizontal = 5658;

    public static final int ChipGroup_chipSpacingVertical = 5659;

    public static final int ChipGroup_selectionRequired = 5660;

    public static final int ChipGroup_singleLine = 5661;

    public static final int ChipGroup_singleSelection = 5662;

    public static final int CircularProgressIndicator_indicatorDirectionCircular = 5663;

    public static final int CircularProgressIndicator_indicatorInset = 5664;

    public static final int CircularProgressIndicator_indicatorSize = 5665;

    public static final int ClockFaceView_clockFaceBackgroundColor = 5666;

    public static final int ClockFaceView_clockNumberTextColor = 5667;

    public static final int ClockHandView_clockHandColor = 5668;

    public static final int ClockHandView_materialCircleRadius = 5669;

    public static final int ClockHandView_selectorSize = 5670;

    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 5671;

    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 5672;

    public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 5673;

    public static final int CollapsingToolbarLayout_contentScrim = 5674;

    public static final int CollapsingToolbarLayout_expandedTitleGravity = 5675;

    public static final int CollapsingToolbarLayout_expandedTitleMargin = 5676;

    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5677;

    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 5678;

    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 5679;

    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 5680;

    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 5681;

    public static final int CollapsingToolbarLayout_expandedTitleTextColor = 5682;

    public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 5683;

    public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 5684;

    public static final int CollapsingToolbarLayout_maxLines = 5685;

    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 5686;

    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 5687;

    public static final int CollapsingToolbarLayout_statusBarScrim = 5688;

    public static final int CollapsingToolbarLayout_title = 5689;

    public static final int CollapsingToolbarLayout_titleCollapseMode = 5690;

    public static final int CollapsingToolbarLayout_titleEnabled = 5691;

    public static final int CollapsingToolbarLayout_titlePositionInterpolator = 5692;

    public static final int CollapsingToolbarLayout_toolbarId = 5693;

    /**
     * CollapsingToolbarLayout_Layout is a separate group from CollapsingToolbarLayout above, even
     * though the names share a prefix. Its entries follow the parent group's last entry directly,
     * at 5694 after 5693.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5694;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5695;

    /**
     * Both alpha and android_alpha exist, and so do lStar and android_lStar further down, each
     * pair with two distinct values. The android_ prefix is part of the name and marks a separate
     * entry. Merging a pair into one constant would lose one of the two lookups.
     */
    public static final int ColorStateListItem_alpha = 5696;

    public static final int ColorStateListItem_android_alpha = 5697;

    public static final int ColorStateListItem_android_color = 5698;

    public static final int ColorStateListItem_android_lStar = 5699;

    public static final int ColorStateListItem_lStar = 5700;

    public static final int CompoundButton_android_button = 5701;

    public static final int CompoundButton_buttonCompat = 5702;

    public static final int CompoundButton_buttonTint = 5703;

    public static final int CompoundButton_buttonTintMode = 5704;

    /**
     * The numbering skips from 5704 to 5814 here, so the values are not one unbroken run. Counting
     * constants to reach a later value, or assuming that two neighbouring lines differ by exactly
     * one, fails across this boundary.
     */
    public static final int ConstraintLayout_Layout_android_elevation = 5814;

    public static final int ConstraintLayout_Layout_android_maxHeight = 5815;

    public static final int ConstraintLayout_Layout_android_maxWidth = 5816;

    public static final int ConstraintLayout_Layout_android_minHeight = 5817;

    public static final int ConstraintLayout_Layout_android_minWidth = 5818;

    public static final int ConstraintLayout_Layout_android_orientation = 5819;

    public static final int ConstraintLayout_Layout_android_padding = 5820;

    public static final int ConstraintLayout_Layout_android_paddingBottom = 5821;

    public static final int ConstraintLayout_Layout_android_paddingEnd = 5822;

    public static final int ConstraintLayout_Layout_android_paddingLeft = 5823;

    public static final int ConstraintLayout_Layout_android_paddingRight = 5824;

    public static final int ConstraintLayout_Layout_android_paddingStart = 5825;

    public static final int ConstraintLayout_Layout_android_paddingTop = 5826;

    public static final int ConstraintLayout_Layout_android_visibility = 5827;

    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 5828;

    public static final int ConstraintLayout_Layout_barrierDirection = 5829;

    public static final int ConstraintLayout_Layout_barrierMargin = 5830;

    public static final int ConstraintLayout_Layout_chainUseRtl = 5831;

    public static final int ConstraintLayout_Layout_constraintSet = 5832;

    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 5833;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 5834;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 5835;

    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 5836;

    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 5837;

    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 5838;

    public static final int ConstraintLayout_Layout_flow_horizontalBias = 5839;

    public static final int ConstraintLayout_Layout_flow_horizontalGap = 5840;

    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 5841;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 5842;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 5843;

    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 5844;

    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 5845;

    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 5846;

    public static final int ConstraintLayout_Layout_flow_verticalAlign = 5847;

    public static final int ConstraintLayout_Layout_flow_verticalBias = 5848;

    public static final int ConstraintLayout_Layout_flow_verticalGap = 5849;

    public static final int ConstraintLayout_Layout_flow_verticalStyle = 5850;

    public static final int ConstraintLayout_Layout_flow_wrapMode = 5851;

    public static final int ConstraintLayout_Layout_layoutDescription = 5852;

    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 5853;

    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 5854;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 5855;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 5856;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 5857;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 5858;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 5859;

    public static final int ConstraintLayout_Layout_layout_constraintCircle = 5860;

    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 5861;

    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 5862;

    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 5863;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 5864;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 5865;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 5866;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 5867;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 5868;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 5869;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 5870;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 5871;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 5872;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 5873;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 5874;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 5875;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 5876;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 5877;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 5878;

    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 5879;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 5880;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 5881;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 5882;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 5883;

    public static final int ConstraintLayout_Layout_layout_constraintTag = 5884;

    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 5885;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 5886;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 5887;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 5888;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 5889;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 5890;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 5891;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 5892;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 5893;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 5894;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 5895;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 5896;

    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 5897;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 5898;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 5899;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 5900;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 5901;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 5902;

    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 5903;

    /**
     * ConstraintLayout_placeholder uses a different second segment from ConstraintLayout_Layout,
     * so these two lines form a group of their own. The doubled word in
     * placeholder_placeholder_emptyVisibility is part of the name as used by callers. It should be
     * kept exactly as written.
     */
    public static final int ConstraintLayout_placeholder_content = 5904;

    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 5905;

    /**
     * ConstraintSet repeats many attribute suffixes already used under ConstraintLayout_Layout,
     * for example layout_constraintTop_toTopOf, but each copy has its own number. The two groups
     * cannot stand in for each other. Reading one group's data with the other group's constant
     * picks up a different entry.
     */
    public static final int ConstraintSet_android_alpha = 5906;

    public static final int ConstraintSet_android_elevation = 5907;

    public static final int ConstraintSet_android_id = 5908;

    public static final int ConstraintSet_android_layout_height = 5909;

    public static final int ConstraintSet_android_layout_marginBottom = 5910;

    public static final int ConstraintSet_android_layout_marginEnd = 5911;

    public static final int ConstraintSet_android_layout_marginLeft = 5912;

    public static final int ConstraintSet_android_layout_marginRight = 5913;

    public static final int ConstraintSet_android_layout_marginStart = 5914;

    public static final int ConstraintSet_android_layout_marginTop = 5915;

    public static final int ConstraintSet_android_layout_width = 5916;

    public static final int ConstraintSet_android_maxHeight = 5917;

    public static final int ConstraintSet_android_maxWidth = 5918;

    public static final int ConstraintSet_android_minHeight = 5919;

    public static final int ConstraintSet_android_minWidth = 5920;

    public static final int ConstraintSet_android_orientation = 5921;

    public static final int ConstraintSet_android_pivotX = 5922;

    public static final int ConstraintSet_android_pivotY = 5923;

    public static final int ConstraintSet_android_rotation = 5924;

    public static final int ConstraintSet_android_rotationX = 5925;

    public static final int ConstraintSet_android_rotationY = 5926;

    public static final int ConstraintSet_android_scaleX = 5927;

    public static final int ConstraintSet_android_scaleY = 5928;

    public static final int ConstraintSet_android_transformPivotX = 5929;

    public static final int ConstraintSet_android_transformPivotY = 5930;

    public static final int ConstraintSet_android_translationX = 5931;

    public static final int ConstraintSet_android_translationY = 5932;

    public static final int ConstraintSet_android_translationZ = 5933;

    public static final int ConstraintSet_android_visibility = 5934;

    public static final int ConstraintSet_animate_relativeTo = 5935;

    public static final int ConstraintSet_barrierAllowsGoneWidgets = 5936;

    public static final int ConstraintSet_barrierDirection = 5937;

    public static final int ConstraintSet_barrierMargin = 5938;

    public static final int ConstraintSet_chainUseRtl = 5939;

    public static final int ConstraintSet_constraint_referenced_ids = 5940;

    public static final int ConstraintSet_deriveConstraintsFrom = 5941;

    public static final int ConstraintSet_drawPath = 5942;

    public static final int ConstraintSet_flow_firstHorizontalBias = 5943;

    public static final int ConstraintSet_flow_firstHorizontalStyle = 5944;

    public static final int ConstraintSet_flow_firstVerticalBias = 5945;

    public static final int ConstraintSet_flow_firstVerticalStyle = 5946;

    public static final int ConstraintSet_flow_horizontalAlign = 5947;

    public static final int ConstraintSet_flow_horizontalBias = 5948;

    public static final int ConstraintSet_flow_horizontalGap = 5949;

    public static final int ConstraintSet_flow_horizontalStyle = 5950;

    public static final int ConstraintSet_flow_lastHorizontalBias = 5951;

    public static final int ConstraintSet_flow_lastHorizontalStyle = 5952;

    public static final int ConstraintSet_flow_lastVerticalBias = 5953;

    public static final int ConstraintSet_flow_lastVerticalStyle = 5954;

    public static final int ConstraintSet_flow_maxElementsWrap = 5955;

    public static final int ConstraintSet_flow_verticalAlign = 5956;

    public static final int ConstraintSet_flow_verticalBias = 5957;

    public static final int ConstraintSet_flow_verticalGap = 5958;

    public static final int ConstraintSet_flow_verticalStyle = 5959;

    public static final int ConstraintSet_flow_wrapMode = 5960;

    public static final int ConstraintSet_layout_constrainedHeight = 5961;

    public static final int ConstraintSet_layout_constrainedWidth = 5962;

    public static final int ConstraintSet_layout_constraintBaseline_creator = 5963;

    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5964;

    public static final int ConstraintSet_layout_constraintBottom_creator = 5965;

    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5966;

    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5967;

    public static final int ConstraintSet_layout_constraintCircle = 5968;

    public static final int ConstraintSet_layout_constraintCircleAngle = 5969;

    public static final int ConstraintSet_layout_constraintCircleRadius = 5970;

    public static final int ConstraintSet_layout_constraintDimensionRatio = 5971;

    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5972;

    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5973;

    public static final int ConstraintSet_layout_constraintGuide_begin = 5974;

    public static final int ConstraintSet_layout_constraintGuide_end = 5975;

    public static final int ConstraintSet_layout_constraintGuide_percent = 5976;

    public static final int ConstraintSet_layout_constraintHeight_default = 5977;

    public static final int ConstraintSet_layout_constraintHeight_max = 5978;

    public static final int ConstraintSet_layout_constraintHeight_min = 5979;

    public static final int ConstraintSet_layout_constraintHeight_percent = 5980;

    public static final int ConstraintSet_layout_constraintHorizontal_bias = 5981;

    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5982;

    public static final int ConstraintSet_layout_constraintHorizontal_weight = 5983;

    public static final int ConstraintSet_layout_constraintLeft_creator = 5984;

    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5985;

    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5986;

    public static final int ConstraintSet_layout_constraintRight_creator = 5987;

    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5988;

    public static final int ConstraintSet_layout_constraintRight_toRightOf = 5989;

    public static final int ConstraintSet_layout_constraintStart_toEndOf = 5990;

    public static final int ConstraintSet_layout_constraintStart_toStartOf = 5991;

    public static final int ConstraintSet_layout_constraintTag = 5992;

    public static final int ConstraintSet_layout_constraintTop_creator = 5993;

    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5994;

    public static final int ConstraintSet_layout_constraintTop_toTopOf = 5995;

    public static final int ConstraintSet_layout_constraintVertical_bias = 5996;

    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5997;

    public static final int ConstraintSet_layout_constraintVertical_weight = 5998;

    public static final int ConstraintSet_layout_constraintWidth_default = 5999;

    public static final int ConstraintSet_layout_constraintWidth_max = 6000;

    public static final int ConstraintSet_layout_constraintWidth_min = 6001;

    public static final int ConstraintSet_layout_constraintWidth_percent = 6002;

    public static final int ConstraintSet_layout_editor_absoluteX = 6003;

    public static final int ConstraintSet_layout_editor_absoluteY = 6004;

    /**
     * This is the highest value shown, and it closes the nested class. No two fields in this class
     * share a value. That matters because a switch whose case labels are these constants would
     * fail to compile if any two were equal.
     */
    public static final int ConstraintSet_layout_goneMarginBottom = 6005;
  }
}

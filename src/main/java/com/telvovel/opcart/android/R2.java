/*
 * Declares read-only int constants in two nested holders and has no methods or mutable state, so
 * callers only read static final fields and the order of access never matters. The styleable
 * holder assigns literal ints, one per field, named as a prefix and a suffix joined by an
 * underscore. The id holder takes each value from the R.id field of the same name. Because the
 * styleable literals are compile-time constants, Java inlines them into any class that reads them.
 * A caller therefore keeps the old number until it is recompiled, and these fields can appear in
 * switch labels and annotation arguments.
 */
package com.telvovel.opcart.android;

/**
 * Generated resource-reference class holding resource constants grouped by resource type.
 */
public final class R2 {
  /**
   * Every field is a literal int. The values rise from 5605 at the top to 6905 at the bottom, and
   * no two fields share a value. Steps are not always 1, and declaration order departs from
   * numeric order in two places. Code that needs a value must therefore name its constant, not
   * count from a neighbour. Within each prefix the suffixes follow case-sensitive character order,
   * and the numbers follow that order.
   */
  public static final class styleable {
    /**
     * Nine CardView_ constants run from 5605 to 5613, each one above the last. As a worked span,
     * CardView_contentPaddingTop minus CardView_cardElevation is 5613 minus 5605, which is 8. The
     * run continues with no gap into Chip_ at 5614.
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
     * Forty-two Chip_ constants fill 5614 to 5655. The seven android_ suffixes come first, at 5614
     * to 5620, because "android_" sorts before "checkedIcon". The rest follow in suffix order,
     * ending with textStartPadding at 5655.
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
     * Seven ChipGroup_ constants take 5656 to 5662, directly after the last Chip_ value. Although
     * the ChipGroup name would sort before "Chip_" in raw character order, the numbers place every
     * Chip_ field ahead of ChipGroup_. Prefix order in this class therefore does not follow plain
     * character order of the full field names.
     */
    public static final int ChipGroup_checkedChip = 5656;

    public static final int ChipGroup_chipSpacing = 5657;

    public static final int ChipGroup_chipSpacingHorizontal = 5658;

    public static final int ChipGroup_chipSpacingVertical = 5659;

    public static final int ChipGroup_selectionRequired = 5660;

    public static final int ChipGroup_singleLine = 5661;

    public static final int ChipGroup_singleSelection = 5662;

    /**
     * Three CircularProgressIndicator_ values, 5663 to 5665, are listed in suffix order:
     * indicatorDirectionCircular, indicatorInset, indicatorSize.
     */
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 5663;

    public static final int CircularProgressIndicator_indicatorInset = 5664;

    public static final int CircularProgressIndicator_indicatorSize = 5665;

    /**
     * Two ClockFaceView_ values sit at 5666 and 5667.
     */
    public static final int ClockFaceView_clockFaceBackgroundColor = 5666;

    public static final int ClockFaceView_clockNumberTextColor = 5667;

    /**
     * Three ClockHandView_ values run from 5668 to 5670. They include materialCircleRadius, a
     * suffix that RadialViewGroup_ also uses at 6583, so the two names share a suffix but not a
     * value.
     */
    public static final int ClockHandView_clockHandColor = 5668;

    public static final int ClockHandView_materialCircleRadius = 5669;

    public static final int ClockHandView_selectorSize = 5670;

    /**
     * Twenty-three CollapsingToolbarLayout_ values span 5671 to 5693. The expandedTitleMargin
     * family takes five consecutive slots, 5676 to 5680, with the bare expandedTitleMargin first
     * because a shorter matching name sorts ahead of its longer forms.
     */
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
     * The CollapsingToolbarLayout_Layout_ prefix is separate from CollapsingToolbarLayout_ and
     * takes 5694 and 5695. These numbers come straight after toolbarId at 5693.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 5694;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 5695;

    /**
     * Five ColorStateListItem_ values span 5696 to 5700. The unprefixed alpha, at 5696, precedes
     * android_alpha at 5697 because "alp" sorts before "and". This shows that android_ suffixes
     * are not always placed first in a group.
     */
    public static final int ColorStateListItem_alpha = 5696;

    public static final int ColorStateListItem_android_alpha = 5697;

    public static final int ColorStateListItem_android_color = 5698;

    public static final int ColorStateListItem_android_lStar = 5699;

    public static final int ColorStateListItem_lStar = 5700;

    /**
     * Four CompoundButton_ values occupy 5701 to 5704. After 5704 the numbering jumps to 5814 at
     * the next field, a step of 110 rather than 1.
     */
    public static final int CompoundButton_android_button = 5701;

    public static final int CompoundButton_buttonCompat = 5702;

    public static final int CompoundButton_buttonTint = 5703;

    public static final int CompoundButton_buttonTintMode = 5704;

    /**
     * Ninety ConstraintLayout_Layout_ values span 5814 to 5903. Checked by count, 5903 minus 5814
     * plus 1 is 90, so the run has no gaps. The thirteen android_ suffixes open it, at 5814 to
     * 5827. The layout_ family starts at 5853 with layout_constrainedHeight.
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

    /**
     * constraint_referenced_ids, at 5833, sorts after constraintSet at 5832 because "S"
     * (uppercase) comes before "_" in character order.
     */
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

    /**
     * The layout_constraint* entries are ordered by the anchor word, Baseline, Bottom, Circle and
     * so on. Inside each anchor, the _creator suffix comes before the _to* forms, for example
     * Bottom_creator at 5857 and Bottom_toBottomOf at 5858.
     */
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

    /**
     * Two layout_editor_ entries sit at 5895 and 5896, between the constraint family and the six
     * layout_goneMargin entries at 5897 to 5902.
     */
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
     * Two ConstraintLayout_placeholder_ values, 5904 and 5905, continue directly from
     * ConstraintLayout_Layout_. The second one carries a doubled word in its name,
     * placeholder_placeholder_, which must be typed exactly as written.
     */
    public static final int ConstraintLayout_placeholder_content = 5904;

    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 5905;

    /**
     * One hundred ConstraintSet_ values run from 5906 to 6005, checked as 6005 minus 5906 plus 1.
     * Many of their suffixes match ConstraintLayout_Layout_ ones, but each name has its own
     * number. For example, ConstraintSet_layout_constraintCircle is 5968 while
     * ConstraintLayout_Layout_layout_constraintCircle is 5860.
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

    /**
     * animate_relativeTo, at 5935, is the first ConstraintSet_ suffix without android_. It follows
     * the twenty-nine android_ entries that span 5906 to 5934.
     */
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

    /**
     * The ConstraintSet_ layout_ family starts at 5961. It ends with layout_goneMarginBottom at
     * 6005, the last value before the next numeric jump.
     */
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
     * After 6005 the next field, Layout_layout_constraintDimensionRatio, is 6233, a step of 228.
     * As a result, no ConstraintSet_ or Layout_ value falls between 6006 and 6232 in this class.
     */
    public static final int ConstraintSet_layout_goneMarginBottom = 6005;
    /**
     * Forty-three Layout_ values fill 6233 to 6275. The four unprefixed size suffixes (maxHeight,
     * maxWidth, minHeight, minWidth) close the run at 6272 to 6275.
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
    public static final int Layout_maxHeight = 6272;
    public static final int Layout_maxWidth = 6273;
    public static final int Layout_minHeight = 6274;
    public static final int Layout_minWidth = 6275;
    /**
     * These four LinearLayoutCompat_Layout_ fields hold 6285 to 6288, yet they are declared before
     * the LinearLayoutCompat_ fields that hold 6276 to 6284. Reading the declarations from top to
     * bottom therefore does not give rising numbers here.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6285;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 6286;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 6287;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 6288;
    /**
     * Nine LinearLayoutCompat_ values take 6276 to 6284, filling the numbers just after
     * Layout_minWidth at 6275. Numerically, the Layout_ fields above come right after showDividers
     * at 6284.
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
    /**
     * LinearProgressIndicator_ takes 6289 and 6290, resuming the rising order after the four
     * LinearLayoutCompat_Layout_ values that end at 6288.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 6289;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 6290;
    /**
     * Two ListPopupWindow_ values, 6291 and 6292, both carry the android_ prefix.
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6291;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 6292;
    /**
     * Four LoadingImageView_ values span 6293 to 6296. The android_scaleType entry comes first
     * because "android_" sorts before "circleCrop".
     */
    public static final int LoadingImageView_android_scaleType = 6293;
    public static final int LoadingImageView_circleCrop = 6294;
    public static final int LoadingImageView_imageAspectRatio = 6295;
    public static final int LoadingImageView_imageAspectRatioAdjust = 6296;
    /**
     * Twenty-four MapAttrs_ values fill 6297 to 6320. The four latLngBounds entries at 6305 to
     * 6308 sort by NorthEast before SouthWest and Latitude before Longitude.
     */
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
     * MaterialAlertDialog_ takes four inset values, 6321 to 6324, ordered Bottom, End, Start, Top.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 6321;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 6322;
    public static final int MaterialAlertDialog_backgroundInsetStart = 6323;
    public static final int MaterialAlertDialog_backgroundInsetTop = 6324;
    /**
     * Six MaterialAlertDialogTheme_ values, 6325 to 6330, form a prefix of their own. They
     * directly follow the four MaterialAlertDialog_ values.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6325;
    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 6326;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6327;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6328;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6329;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6330;
    /**
     * MaterialAutoCompleteTextView_ has a single value, 6331.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 6331;
    /**
     * Twenty-one MaterialButton_ values span 6332 to 6352. The android_ entries include the four
     * insets at 6334 to 6337, which sort Bottom, Left, Right, Top.
     */
    public static final int MaterialButton_android_background = 6332;
    public static final int MaterialButton_android_checkable = 6333;
    public static final int MaterialButton_android_insetBottom = 6334;
    public static final int MaterialButton_android_insetLeft = 6335;
    public static final int MaterialButton_android_insetRight = 6336;
    public static final int MaterialButton_android_insetTop = 6337;
    public static final int MaterialButton_backgroundTint = 6338;
    public static final int MaterialButton_backgroundTintMode = 6339;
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
    /**
     * Three MaterialButtonToggleGroup_ values, 6353 to 6355. The suffixes selectionRequired and
     * singleSelection also appear under ChipGroup_ with the numbers 5660 and 5662.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 6353;
    public static final int MaterialButtonToggleGroup_selectionRequired = 6354;
    public static final int MaterialButtonToggleGroup_singleSelection = 6355;
    /**
     * Ten MaterialCalendar_ values run from 6356 to 6365. They are followed at once by ten
     * MaterialCalendarItem_ values from 6366 to 6375.
     */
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
    /**
     * Twelve MaterialCardView_ values span 6376 to 6387. The checkedIcon* suffixes are separate
     * from the CardView_ fields at 5605 to 5613, which use another prefix.
     */
    public static final int MaterialCardView_android_checkable = 6376;
    public static final int MaterialCardView_cardForegroundColor = 6377;
    public static final int MaterialCardView_checkedIcon = 6378;
    public static final int MaterialCardView_checkedIconMargin = 6379;
    public static final int MaterialCardView_checkedIconSize = 6380;
    public static final int MaterialCardView_checkedIconTint = 6381;
    public static final int MaterialCardView_rippleColor = 6382;
    public static final int MaterialCardView_shapeAppearance = 6383;
    public static final int MaterialCardView_shapeAppearanceOverlay = 6384;
    public static final int MaterialCardView_state_dragged = 6385;
    public static final int MaterialCardView_strokeColor = 6386;
    public static final int MaterialCardView_strokeWidth = 6387;
    /**
     * MaterialCheckBox_ holds 6388 and 6389. The same two suffixes recur under
     * MaterialRadioButton_ at 6426 and 6427.
     */
    public static final int MaterialCheckBox_buttonTint = 6388;
    public static final int MaterialCheckBox_useMaterialThemeColors = 6389;
    /**
     * Thirty-two MaterialComponentsTheme_ values fill 6390 to 6421. The thirteen textAppearance
     * entries run from Body1 at 6408 to Subtitle2 at 6420.
     */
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
    /**
     * The textAppearance entries sort by name, not by a numeric suffix. For example, Headline1 to
     * Headline6 take 6412 to 6417, and Overline at 6418 falls between Headline6 and Subtitle1.
     */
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
    /**
     * Four MaterialDivider_ values take 6422 to 6425.
     */
    public static final int MaterialDivider_dividerColor = 6422;
    public static final int MaterialDivider_dividerInsetEnd = 6423;
    public static final int MaterialDivider_dividerInsetStart = 6424;
    public static final int MaterialDivider_dividerThickness = 6425;
    public static final int MaterialRadioButton_buttonTint = 6426;
    public static final int MaterialRadioButton_useMaterialThemeColors = 6427;
    /**
     * MaterialShape_ holds 6428 and 6429. These two suffixes are also used by ShapeableImageView_,
     * MaterialButton_ and others, but those fields have different values.
     */
    public static final int MaterialShape_shapeAppearance = 6428;
    public static final int MaterialShape_shapeAppearanceOverlay = 6429;
    /**
     * MaterialTextAppearance_ (6430 to 6432) and MaterialTextView_ (6433 to 6435) both define
     * android_lineHeight and lineHeight, each under its own numbers.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 6430;
    public static final int MaterialTextAppearance_android_lineHeight = 6431;
    public static final int MaterialTextAppearance_lineHeight = 6432;
    public static final int MaterialTextView_android_lineHeight = 6433;
    public static final int MaterialTextView_android_textAppearance = 6434;
    public static final int MaterialTextView_lineHeight = 6435;
    /**
     * MaterialTimePicker_ holds 6436 and 6437, and MaterialToolbar_ follows with three values from
     * 6438 to 6440.
     */
    public static final int MaterialTimePicker_clockIcon = 6436;
    public static final int MaterialTimePicker_keyboardIcon = 6437;
    public static final int MaterialToolbar_navigationIconTint = 6438;
    public static final int MaterialToolbar_subtitleCentered = 6439;
    public static final int MaterialToolbar_titleCentered = 6440;
    /**
     * Six MenuGroup_ values, 6441 to 6446, all carry the android_ prefix.
     */
    public static final int MenuGroup_android_checkableBehavior = 6441;
    public static final int MenuGroup_android_enabled = 6442;
    public static final int MenuGroup_android_id = 6443;
    public static final int MenuGroup_android_menuCategory = 6444;
    public static final int MenuGroup_android_orderInCategory = 6445;
    public static final int MenuGroup_android_visible = 6446;
    /**
     * Twenty-three MenuItem_ values span 6447 to 6469. Four unprefixed suffixes (three action*
     * ones and alphabeticModifiers) come before the android_ entries because they sort ahead of
     * "android_".
     */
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
    /**
     * Nine MenuView_ values run from 6470 to 6478, with the seven android_ entries first.
     */
    public static final int MenuView_android_headerBackground = 6470;
    public static final int MenuView_android_horizontalDivider = 6471;
    public static final int MenuView_android_itemBackground = 6472;
    public static final int MenuView_android_itemIconDisabledAlpha = 6473;
    public static final int MenuView_android_itemTextAppearance = 6474;
    public static final int MenuView_android_verticalDivider = 6475;
    public static final int MenuView_android_windowAnimationStyle = 6476;
    public static final int MenuView_preserveIconSpacing = 6477;
    public static final int MenuView_subMenuArrow = 6478;
    /**
     * Six MockView_ values, 6479 to 6484. Each suffix begins with mock_.
     */
    public static final int MockView_mock_diagonalsColor = 6479;
    public static final int MockView_mock_label = 6480;
    public static final int MockView_mock_labelBackgroundColor = 6481;
    public static final int MockView_mock_labelColor = 6482;
    public static final int MockView_mock_showDiagonals = 6483;
    public static final int MockView_mock_showLabel = 6484;
    /**
     * Motion_ takes six values, 6485 to 6490, ahead of MotionHelper_ at 6491 and 6492.
     */
    public static final int Motion_animate_relativeTo = 6485;
    public static final int Motion_drawPath = 6486;
    public static final int Motion_motionPathRotate = 6487;
    public static final int Motion_motionStagger = 6488;
    public static final int Motion_pathMotionArc = 6489;
    public static final int Motion_transitionEasing = 6490;
    public static final int MotionHelper_onHide = 6491;
    public static final int MotionHelper_onShow = 6492;
    /**
     * Six MotionLayout_ values run from 6493 to 6498. MotionScene_ follows at 6499 and 6500, and
     * then MotionTelltales_ at 6501 to 6503.
     */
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
     * Five NavigationBarActiveIndicator_ values, 6504 to 6508.
     */
    public static final int NavigationBarActiveIndicator_android_color = 6504;
    public static final int NavigationBarActiveIndicator_android_height = 6505;
    public static final int NavigationBarActiveIndicator_android_width = 6506;
    public static final int NavigationBarActiveIndicator_marginHorizontal = 6507;
    public static final int NavigationBarActiveIndicator_shapeAppearance = 6508;
    /**
     * Fourteen NavigationBarView_ values span 6509 to 6522. NavigationRailView_ then adds three
     * more, 6523 to 6525.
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
    public static final int NavigationRailView_headerLayout = 6523;
    public static final int NavigationRailView_itemMinHeight = 6524;
    public static final int NavigationRailView_menuGravity = 6525;
    /**
     * Thirty-four NavigationView_ values run from 6526 to 6559. Four of them sit after the
     * blank-separated layout change in the listing, but they keep the run unbroken, from
     * subheaderColor at 6555 to topInsetScrimEnabled at 6559.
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
    /**
     * The itemShape entries run FillColor at 6544, then the four insets, Bottom, End, Start and
     * Top, at 6545 to 6548.
     */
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
    public static final int NavigationView_subheaderColor = 6555;

    /**
     * This value, 6556, follows subheaderColor at 6555 even though the spacing of the listing
     * changes between the two. The spacing has no effect on the numbers.
     */
    public static final int NavigationView_subheaderInsetEnd = 6556;

    public static final int NavigationView_subheaderInsetStart = 6557;

    public static final int NavigationView_subheaderTextAppearance = 6558;

    public static final int NavigationView_topInsetScrimEnabled = 6559;

    /**
     * OnClick_ holds 6560 and 6561.
     */
    public static final int OnClick_clickAction = 6560;

    public static final int OnClick_targetId = 6561;

    /**
     * Twelve OnSwipe_ values run from 6562 to 6573. The two touch* suffixes, touchAnchorId and
     * touchAnchorSide, sit before touchRegionId.
     */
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

    /**
     * PopupWindow_ takes 6574 to 6576. PopupWindowBackgroundState_ has the single value 6577.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 6574;

    public static final int PopupWindow_android_popupBackground = 6575;

    public static final int PopupWindow_overlapAnchor = 6576;

    public static final int PopupWindowBackgroundState_state_above_anchor = 6577;

    /**
     * Five PropertySet_ values span 6578 to 6582. Their suffixes overlap with the alpha,
     * visibility and constraintTag suffixes used under ConstraintSet_.
     */
    public static final int PropertySet_android_alpha = 6578;

    public static final int PropertySet_android_visibility = 6579;

    public static final int PropertySet_layout_constraintTag = 6580;

    public static final int PropertySet_motionProgress = 6581;

    public static final int PropertySet_visibilityMode = 6582;

    /**
     * RadialViewGroup_ holds the single value 6583.
     */
    public static final int RadialViewGroup_materialCircleRadius = 6583;

    /**
     * RangeSlider_ holds 6584 and 6585, separate from the Slider_ run that begins at 6644.
     */
    public static final int RangeSlider_minSeparation = 6584;

    public static final int RangeSlider_values = 6585;

    /**
     * RecycleListView_ takes 6586 and 6587, just before the RecyclerView_ run. The two prefixes
     * differ by spelling and must not be confused.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 6586;

    public static final int RecycleListView_paddingTopNoTitle = 6587;

    /**
     * Twelve RecyclerView_ values fill 6588 to 6599. The four fastScroll drawable entries at 6592
     * to 6595 sort Horizontal before Vertical and Thumb before Track.
     */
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

    /**
     * Three single-value prefixes come next: RoundedFrameLayout_ (6600), ScrimInsetsFrameLayout_
     * (6601) and ScrollingViewBehavior_Layout_ (6602).
     */
    public static final int RoundedFrameLayout_radius = 6600;

    public static final int ScrimInsetsFrameLayout_insetForeground = 6601;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 6602;

    /**
     * Seventeen SearchView_ values span 6603 to 6619, with the four android_ entries first.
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

    /**
     * Ten ShapeAppearance_ values run from 6620 to 6629. The cornerFamily group of five (the bare
     * name plus four corners) precedes the cornerSize group of five.
     */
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

    /**
     * Eleven ShapeableImageView_ values fill 6630 to 6640. The contentPadding family has both
     * Left/Right and Start/End forms, seven entries in all at 6630 to 6636.
     */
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

    /**
     * SignInButton_ takes three values, 6641 to 6643.
     */
    public static final int SignInButton_buttonSize = 6641;

    public static final int SignInButton_colorScheme = 6642;

    public static final int SignInButton_scopeUris = 6643;

    /**
     * Twenty-two Slider_ values span 6644 to 6665. The five android_ entries, enabled, stepSize,
     * value, valueFrom and valueTo, take 6644 to 6648.
     */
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

    /**
     * tickColor, tickColorActive and tickColorInactive take 6658 to 6660, and trackColor with its
     * two variants mirrors them at 6662 to 6664. tickVisible at 6661 sits between the two groups.
     */
    public static final int Slider_tickColor = 6658;

    public static final int Slider_tickColorActive = 6659;

    public static final int Slider_tickColorInactive = 6660;

    public static final int Slider_tickVisible = 6661;

    public static final int Slider_trackColor = 6662;

    public static final int Slider_trackColorActive = 6663;

    public static final int Slider_trackColorInactive = 6664;

    public static final int Slider_trackHeight = 6665;

    /**
     * Snackbar_ holds three style values, 6666 to 6668. SnackbarLayout_ follows with eight values,
     * 6669 to 6676.
     */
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

    /**
     * Five Spinner_ values, 6677 to 6681. The four android_ entries come before popupTheme.
     */
    public static final int Spinner_android_dropDownWidth = 6677;

    public static final int Spinner_android_entries = 6678;

    public static final int Spinner_android_popupBackground = 6679;

    public static final int Spinner_android_prompt = 6680;

    public static final int Spinner_popupTheme = 6681;

    /**
     * State_ holds 6682 and 6683. StateListDrawable_ follows with six values at 6684 to 6689, then
     * StateListDrawableItem_ at 6690 and StateSet_ at 6691.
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

    /**
     * Six SubsamplingScaleImageView_ values run from 6692 to 6697.
     */
    public static final int SubsamplingScaleImageView_assetName = 6692;

    public static final int SubsamplingScaleImageView_panEnabled = 6693;

    public static final int SubsamplingScaleImageView_quickScaleEnabled = 6694;

    public static final int SubsamplingScaleImageView_src = 6695;

    public static final int SubsamplingScaleImageView_tileBackgroundColor = 6696;

    public static final int SubsamplingScaleImageView_zoomEnabled = 6697;

    /**
     * Fourteen SwitchCompat_ values span 6698 to 6711. Three android_ entries lead the run, and it
     * ends with the trackTint pair. SwitchMaterial_ then adds 6712.
     */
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

    /**
     * TabItem_ takes three android_ values, 6713 to 6715.
     */
    public static final int TabItem_android_icon = 6713;

    public static final int TabItem_android_layout = 6714;

    public static final int TabItem_android_text = 6715;

    /**
     * Twenty-six TabLayout_ values fill 6716 to 6741. Every suffix starts with "tab", so their
     * order is set by the text after that word.
     */
    public static final int TabLayout_tabBackground = 6716;

    public static final int TabLayout_tabContentStart = 6717;

    public static final int TabLayout_tabGravity = 6718;

    public static final int TabLayout_tabIconTint = 6719;

    public static final int TabLayout_tabIconTintMode = 6720;

    /**
     * The tabIndicator family takes six slots, 6721 to 6726, from the bare tabIndicator to
     * tabIndicatorGravity. tabIndicatorHeight follows at 6727.
     */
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
     * Sixteen TextAppearance_ values run from 6742 to 6757. The twelve android_ entries come
     * first. The unprefixed fontFamily, at 6754, is a separate field from android_fontFamily at
     * 6742.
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

    /**
     * TextInputEditText_ has one value, 6758. The TextInputLayout_ run that follows is the longest
     * of the later prefixes.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6758;

    /**
     * Sixty-five TextInputLayout_ values span 6759 to 6823, checked as 6823 minus 6759 plus 1. The
     * five android_ entries take 6759 to 6763, and the box* family begins at 6764.
     */
    public static final int TextInputLayout_android_enabled = 6759;

    public static final int TextInputLayout_android_hint = 6760;

    public static final int TextInputLayout_android_maxWidth = 6761;

    public static final int TextInputLayout_android_minWidth = 6762;

    public static final int TextInputLayout_android_textColorHint = 6763;

    public static final int TextInputLayout_boxBackgroundColor = 6764;

    public static final int TextInputLayout_boxBackgroundMode = 6765;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 6766;

    /**
     * The four boxCornerRadius values, 6767 to 6770, sort BottomEnd, BottomStart, TopEnd,
     * TopStart.
     */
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

    /**
     * The endIcon family takes 6781 to 6786, the error family 6787 to 6793, and the helperText
     * family 6795 to 6798.
     */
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

    /**
     * Five passwordToggle values, 6803 to 6807. They are followed by three placeholderText values,
     * three prefixText values, two shapeAppearance values, five startIcon values and three
     * suffixText values, which close the run at 6823.
     */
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

    /**
     * Three ThemeEnforcement_ values, 6824 to 6826.
     */
    public static final int ThemeEnforcement_android_textAppearance = 6824;

    public static final int ThemeEnforcement_enforceMaterialTheme = 6825;

    public static final int ThemeEnforcement_enforceTextAppearance = 6826;

    /**
     * Thirty Toolbar_ values fill 6827 to 6856. The contentInset group takes six slots, 6832 to
     * 6837.
     */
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

    /**
     * The titleMargin entries run from 6849 to 6854. titleMargins comes last, after titleMarginTop
     * at 6853, because the uppercase "T" sorts before the lowercase "s".
     */
    public static final int Toolbar_titleMargin = 6849;

    public static final int Toolbar_titleMarginBottom = 6850;

    public static final int Toolbar_titleMarginEnd = 6851;

    public static final int Toolbar_titleMarginStart = 6852;

    public static final int Toolbar_titleMarginTop = 6853;

    public static final int Toolbar_titleMargins = 6854;

    public static final int Toolbar_titleTextAppearance = 6855;

    public static final int Toolbar_titleTextColor = 6856;

    /**
     * Eight Tooltip_ values span 6857 to 6864, with seven android_ entries ahead of
     * backgroundTint.
     */
    public static final int Tooltip_android_layout_margin = 6857;

    public static final int Tooltip_android_minHeight = 6858;

    public static final int Tooltip_android_minWidth = 6859;

    public static final int Tooltip_android_padding = 6860;

    public static final int Tooltip_android_text = 6861;

    public static final int Tooltip_android_textAppearance = 6862;

    public static final int Tooltip_android_textColor = 6863;

    public static final int Tooltip_backgroundTint = 6864;

    /**
     * Eleven Transform_ values run from 6865 to 6875, and all of them carry the android_ prefix.
     * Some of their suffixes match ConstraintSet_ android_ ones, but each has its own number.
     */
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
     * Eleven Transition_ values fill 6876 to 6886. constraintSetEnd, at 6878, sorts before
     * constraintSetStart at 6879.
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
     * These five View_ fields hold 6892 to 6896 but are declared ahead of the Variant_ fields,
     * which hold the lower numbers 6887 to 6891. This is the second place where the listing order
     * and the numeric order disagree.
     */
    public static final int View_android_focusable = 6892;

    public static final int View_android_theme = 6893;

    public static final int View_paddingEnd = 6894;

    public static final int View_paddingStart = 6895;

    public static final int View_theme = 6896;

    /**
     * Five Variant_ values take 6887 to 6891, the numbers directly after
     * Transition_transitionFlags at 6886. The four region_ entries sort height before width and
     * LessThan before MoreThan.
     */
    public static final int Variant_constraints = 6887;

    public static final int Variant_region_heightLessThan = 6888;

    public static final int Variant_region_heightMoreThan = 6889;

    public static final int Variant_region_widthLessThan = 6890;

    public static final int Variant_region_widthMoreThan = 6891;

    /**
     * ViewBackgroundHelper_ continues from View_theme at 6896 with 6897 to 6899. ViewPager2_ holds
     * 6900, and ViewStubCompat_ holds 6901 to 6903.
     */
    public static final int ViewBackgroundHelper_android_background = 6897;

    public static final int ViewBackgroundHelper_backgroundTint = 6898;

    public static final int ViewBackgroundHelper_backgroundTintMode = 6899;

    public static final int ViewPager2_android_orientation = 6900;

    public static final int ViewStubCompat_android_id = 6901;

    public static final int ViewStubCompat_android_inflatedId = 6902;

    public static final int ViewStubCompat_android_layout = 6903;

    /**
     * WalletFragmentOptions_ takes 6904 and 6905. WalletFragmentOptions_environment, at 6905, is
     * the largest value in the class.
     */
    public static final int WalletFragmentOptions_appTheme = 6904;

    public static final int WalletFragmentOptions_environment = 6905;
  }

  /**
   * View ids for ButterKnife annotations; each equals the R.id field of the same name.
   */
  public static final class id {
    /**
     * Each initializer names its R.id field directly. Renaming or deleting that field on either
     * side stops this class from compiling until the two names match again. The btn_ pair opens
     * the list.
     */
    public static final int btn_copy = R.id.btn_copy;

    public static final int btn_new_endpoint = R.id.btn_new_endpoint;

    /**
     * Four ev_feature_ fields follow. Their suffixes 2fa, order_cancellation and rma recur on sw_
     * fields further down.
     */
    public static final int ev_feature_2fa = R.id.ev_feature_2fa;

    public static final int ev_feature_order_cancellation = R.id.ev_feature_order_cancellation;

    public static final int ev_feature_popular_items_value = R.id.ev_feature_popular_items_value;

    public static final int ev_feature_rma = R.id.ev_feature_rma;

    /**
     * The fs names come in two spellings: camelCase (fsReferralProgram, fsTaxRelief) and
     * snake_case (fs_bt_paypal and two more). Each must be typed exactly as written, because the
     * R.id field uses the same spelling.
     */
    public static final int fsReferralProgram = R.id.fsReferralProgram;

    public static final int fsTaxRelief = R.id.fsTaxRelief;

    public static final int fs_bt_paypal = R.id.fs_bt_paypal;

    public static final int fs_order_history_upgrade = R.id.fs_order_history_upgrade;

    public static final int fs_product_page_paypal = R.id.fs_product_page_paypal;

    /**
     * impersonateButton and impersonationCode differ in their stems ("impersonate" and
     * "impersonation"), so the two names are not interchangeable.
     */
    public static final int impersonateButton = R.id.impersonateButton;

    public static final int impersonationCode = R.id.impersonationCode;

    /**
     * rv_endpoints is the only rv_ field, and it sits between the impersonation pair and the sw_
     * group.
     */
    public static final int rv_endpoints = R.id.rv_endpoints;

    /**
     * Four sw_ fields take their values from R.id like the rest. sw_feature_order_cancellation
     * uses the feature_ form, while the other three use override_.
     */
    public static final int sw_feature_order_cancellation = R.id.sw_feature_order_cancellation;

    public static final int sw_override_2fa = R.id.sw_override_2fa;

    public static final int sw_override_popular_items = R.id.sw_override_popular_items;

    public static final int sw_override_rma = R.id.sw_override_rma;

    /**
     * tv_firebase_device_token is the last field and the only tv_ one.
     */
    public static final int tv_firebase_device_token = R.id.tv_firebase_device_token;
  }
}

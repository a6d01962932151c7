/*
 * Styles a FlagView ribbon for a product, from either a ProductInfo or a GridProduct. For
 * ProductInfo, the text is the product's own ribbon text, and the colors and corner triangle
 * follow its ribbon priority. For GridProduct, every choice depends only on the type of the first
 * deal in its deal list. Each decorate overload sets text, background color, text color and corner
 * drawable, then visibility. The helpers keep no state apart from the Context they use to resolve
 * strings, colors and drawables.
 */
package com.telvovel.mobileapp.catalog.internal.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.app.telvovel.views.FlagView;
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.model.catalog.RibbonPriority;
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;
import com.telvovel.opcart.commons.utility.StaticRemoteConfig;

import java.util.Arrays;
import java.util.List;

public class ProductInfoRibbonDecorator {

  /**
   * Used by every helper to resolve resources; it is held for as long as the decorator lives.
   */
  private final Context mContext;

  /**
   * Grid deal types that make the ribbon visible, checked against the first deal only; Marketing
   * is absent, so a Marketing first deal is styled red but stays GONE.
   */
  private final List<VariantDeal.Type> mVariantDealTypes = Arrays.asList(VariantDeal.Type.KillerDeal,
      VariantDeal.Type.MailInRebate, VariantDeal.Type.Coupon, VariantDeal.Type.Clearance,
      VariantDeal.Type.FreeGift, VariantDeal.Type.InstantRebate, VariantDeal.Type.Sale,
      VariantDeal.Type.TwoDayAir, VariantDeal.Type.BestRated, VariantDeal.Type.New,
      VariantDeal.Type.ExtraCashback, VariantDeal.Type.FinalSale);

  public ProductInfoRibbonDecorator(Context context) {
    mContext = context;
  }

  /**
   * Visibility is set last, after styling; the view shows only when the ribbon text is non-empty,
   * while colors still come from the priority whatever the text.
   */
  public void decorate(FlagView flagView, ProductInfo productInfo) {
    flagView.setText(getRibbonText(productInfo));
    flagView.setBackgroundColor(getRibbonBackgroundColor(productInfo));
    flagView.setTextColor(getRibbonTextColor(productInfo));
    flagView.setCornerDrawable(getRibbonCornerDrawable(productInfo));
    flagView.setVisibility(hasRibbon(productInfo) ? View.VISIBLE : View.GONE);
  }

  /**
   * With null or empty deals the helpers give empty text, the neutral background, the default text
   * color and a null corner drawable, and the view is GONE.
   */
  public void decorate(FlagView flagView, GridProduct gridProduct) {
    flagView.setText(getRibbonText(gridProduct));
    flagView.setBackgroundColor(getRibbonBackgroundColor(gridProduct));
    flagView.setTextColor(getRibbonTextColor(gridProduct));
    flagView.setCornerDrawable(getRibbonCornerDrawable(gridProduct));
    flagView.setVisibility(hasRibbon(gridProduct) ? View.VISIBLE : View.GONE);
  }

  /**
   * Helpers resolve resources through this getter rather than reading the field directly.
   */
  public Context getContext() {
    return mContext;
  }

  /**
   * Null or empty ribbon text becomes "", so setText never receives null and hasRibbon sees an
   * empty value.
   */
  private CharSequence getRibbonText(ProductInfo productInfo) {
    if (!TextUtils.isEmpty(productInfo.getRibbonText())) {
      return productInfo.getRibbonText();
    }
    return "";
  }

  /**
   * Only the first deal decides the label; later deals are ignored. InstantRebate text comes from
   * StaticRemoteConfig, not string resources, and types with no case, such as Marketing, yield "".
   * The first deal's type must not be null, since switching on a null enum throws
   * NullPointerException.
   */
  private CharSequence getRibbonText(GridProduct gridProduct) {
    if (gridProduct.getDeals() != null && !gridProduct.getDeals().isEmpty()) {
      VariantDeal variantDeal;
      variantDeal = gridProduct.getDeals().get(0);
      switch (variantDeal.getType()) {
        case KillerDeal:
          return getContext().getString(R.string.killer_deal);
        case MailInRebate:
          return getContext().getString(R.string.mail_in_rebate);
        case Coupon:
          return getContext().getString(R.string.coupons_available);
        case Clearance:
          return getContext().getString(R.string.clearance);
        case FreeGift:
          return getContext().getString(R.string.free_gift_available);
        case InstantRebate:
          return StaticRemoteConfig.getInstantRebateText();
        case Sale:
          return getContext().getString(R.string.on_sale);
        case TwoDayAir:
          return getContext().getString(R.string.free_2_day_shipping);
        case BestRated:
          return getContext().getString(R.string.best_rated);
        case New:
          return getContext().getString(R.string.newly_added);
        case ExtraCashback:
          return getContext().getString(R.string.earn_bonus_bucks);
        case FinalSale:
          return getContext().getString(R.string.final_sale);
      }
    }
    return "";
  }

  /**
   * HIGH maps to red, MEDIUM to light blue and MEDIUM_LOW to green; every other priority, and a
   * null one, uses the neutral background.
   */
  private int getRibbonBackgroundColor(ProductInfo productInfo) {
    if (productInfo.getRibbonPriority() != null) {
      switch (productInfo.getRibbonPriority()) {
        case HIGH:
          return ContextCompat.getColor(getContext(), R.color.red);
        case MEDIUM:
          return ContextCompat.getColor(getContext(), R.color.light_blue);
        case MEDIUM_LOW:
          return ContextCompat.getColor(getContext(), R.color.ribbon_green);
        default:
          return ContextCompat.getColor(getContext(), R.color.background);
      }
    }
    return ContextCompat.getColor(getContext(), R.color.background);
  }

  /**
   * For example, a Coupon first deal gives red, ExtraCashback gives green and Sale gives light
   * blue; types with no case, such as FreeGift, BestRated or New, fall through to the neutral
   * background.
   */
  private int getRibbonBackgroundColor(GridProduct gridProduct) {
    if (gridProduct.getDeals() != null && !gridProduct.getDeals().isEmpty()) {
      VariantDeal variantDeal;
      variantDeal = gridProduct.getDeals().get(0);
      switch (variantDeal.getType()) {
        case KillerDeal:
          return ContextCompat.getColor(getContext(), R.color.red);
        case MailInRebate:
          return ContextCompat.getColor(getContext(), R.color.light_blue);
        case Coupon:
          return ContextCompat.getColor(getContext(), R.color.red);
        case Clearance:
          return ContextCompat.getColor(getContext(), R.color.red);
        case Marketing:
          return ContextCompat.getColor(getContext(), R.color.red);
        case Sale:
          return ContextCompat.getColor(getContext(), R.color.light_blue);
        case TwoDayAir:
          return ContextCompat.getColor(getContext(), R.color.light_blue);
        case ExtraCashback:
          return ContextCompat.getColor(getContext(), R.color.ribbon_green);
      }
    }
    return ContextCompat.getColor(getContext(), R.color.background);
  }

  /**
   * Every priority other than LOW and UNKNOWN gets white text; those two, and a null priority, get
   * the default text color.
   */
  private int getRibbonTextColor(ProductInfo productInfo) {
    if (productInfo.getRibbonPriority() != null) {
      if (productInfo.getRibbonPriority() == RibbonPriority.LOW || productInfo.getRibbonPriority() == RibbonPriority.UNKNOWN) {
        return ContextCompat.getColor(getContext(), R.color.default_text_color);
      }
      return ContextCompat.getColor(getContext(), R.color.white);
    }
    return ContextCompat.getColor(getContext(), R.color.default_text_color);
  }

  /**
   * These types share one return through case fall-through. They are the same types that get a
   * colored background in the grid background helper, so they get white text; all others use the
   * default text color.
   */
  private int getRibbonTextColor(GridProduct gridProduct) {
    if (gridProduct.getDeals() != null && !gridProduct.getDeals().isEmpty()) {
      VariantDeal variantDeal;
      variantDeal = gridProduct.getDeals().get(0);
      switch (variantDeal.getType()) {
        case KillerDeal:
        case MailInRebate:
        case Coupon:
        case Clearance:
        case Sale:
        case TwoDayAir:
        case ExtraCashback:
        case Marketing:
          return ContextCompat.getColor(getContext(), R.color.white);
      }
    }
    return ContextCompat.getColor(getContext(), R.color.default_text_color);
  }


  /**
   * Uses the same priority-to-color mapping as the background, so the corner triangle matches the
   * ribbon: red, blue, green, or gray for other and null priorities.
   */
  private Drawable getRibbonCornerDrawable(ProductInfo productInfo) {
    if (productInfo.getRibbonPriority() != null) {
      switch (productInfo.getRibbonPriority()) {
        case HIGH:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_red_icon);
        case MEDIUM:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_blue_icon);
        case MEDIUM_LOW:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_green_icon);
        default:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_gray_icon);
      }
    }
    return ContextCompat.getDrawable(getContext(), R.drawable.triangle_gray_icon);
  }

  /**
   * An unmatched deal type gets the gray triangle, but a null or empty deal list returns null, so
   * no corner drawable is set in that case.
   */
  private Drawable getRibbonCornerDrawable(GridProduct gridProduct) {
    if (gridProduct.getDeals() != null && !gridProduct.getDeals().isEmpty()) {
      VariantDeal variantDeal;
      variantDeal = gridProduct.getDeals().get(0);
      switch (variantDeal.getType()) {
        case KillerDeal:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_red_icon);
        case MailInRebate:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_blue_icon);
        case Coupon:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_red_icon);
        case Clearance:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_red_icon);
        case Marketing:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_red_icon);
        case Sale:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_blue_icon);
        case TwoDayAir:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_blue_icon);
        case ExtraCashback:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_green_icon);
        default:
          return ContextCompat.getDrawable(getContext(), R.drawable.triangle_gray_icon);
      }
    }
    return null;
  }

  /**
   * Reuses getRibbonText, so visibility and the shown text cannot disagree for a ProductInfo.
   */
  private boolean hasRibbon(ProductInfo productInfo) {
    return !TextUtilities.isEmpty(getRibbonText(productInfo));
  }

  /**
   * Visibility is decided by membership of the first deal's type in mVariantDealTypes, not by the
   * text; for example, a BestRated first deal is shown with a neutral background, while a
   * Marketing one is hidden.
   */
  private boolean hasRibbon(GridProduct gridProduct) {
    if (gridProduct.getDeals() != null && !gridProduct.getDeals().isEmpty()) {
      return mVariantDealTypes.contains(gridProduct.getDeals().get(0).getType());
    }
    return false;
  }

}

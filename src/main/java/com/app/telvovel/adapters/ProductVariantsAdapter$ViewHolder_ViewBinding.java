/*
 * Wires a ProductVariantsAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up each view by id in the source view and stores it in the holder's matching field. For
 * the check-availability container and the cashback text it also keeps the view and attaches a
 * debounced click listener that calls back into the holder. unbind clears those fields and
 * listeners, and it may run only once per binding.
 */
package com.app.telvovel.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpRadioButtonBlue;
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class ProductVariantsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ProductVariantsAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the check-availability container.
   */
  private View view7f090418;

  /**
   * Kept only so unbind can remove the click listener from the cashback text.
   */
  private View view7f090817;

  public ProductVariantsAdapter$ViewHolder_ViewBinding(final ProductVariantsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener; each required lookup
    // throws if the id is missing from the row layout.
    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", LoadingImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    target.mAvailabilityContainer = Utils.findRequiredViewAsType(source, R.id.ll_availability, "field 'mAvailabilityContainer'", LinearLayout.class);
    target.availabilityInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'availabilityInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_availability, "field 'mCheckAvailabilityContainer' and method 'onCheckAvailabilityClicked'");
    target.mCheckAvailabilityContainer = Utils.castView(view, R.id.ll_check_availability, "field 'mCheckAvailabilityContainer'", LinearLayout.class);
    view7f090418 = view;
    // A tap on the container goes to the holder's onCheckAvailabilityClicked, which forwards to
    // the adapter's listener if one is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAvailabilityClicked();
      }
    });
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio_blue, "field 'radio'", OpRadioButtonBlue.class);
    target.mRadioDivider = Utils.findRequiredView(source, R.id.v_radio_divider, "field 'mRadioDivider'");
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.mVariantDeals = Utils.findRequiredViewAsType(source, R.id.rv_variant_deals, "field 'mVariantDeals'", VariantDealsBadgeView.class);
    view = Utils.findRequiredView(source, R.id.tv_cashback, "field 'mCashback' and method 'onCashbackClicked'");
    target.mCashback = Utils.castView(view, R.id.tv_cashback, "field 'mCashback'", TextView.class);
    view7f090817 = view;
    // A tap on the cashback text goes to the holder's onCashbackClicked, which emits the row's
    // variant.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashbackClicked();
      }
    });
    target.madeInUsa = Utils.findRequiredViewAsType(source, R.id.made_in_usa, "field 'madeInUsa'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductVariantsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.oldPrice = null;
    target.price = null;
    target.save = null;
    target.mAvailabilityContainer = null;
    target.availabilityInfo = null;
    target.mCheckAvailabilityContainer = null;
    target.radio = null;
    target.mRadioDivider = null;
    target.code = null;
    target.mVariantDeals = null;
    target.mCashback = null;
    target.madeInUsa = null;

    // Listeners are detached so the row views stop holding the anonymous listeners, which
    // reference the holder.
    view7f090418.setOnClickListener(null);
    view7f090418 = null;
    view7f090817.setOnClickListener(null);
    view7f090817 = null;
  }
}

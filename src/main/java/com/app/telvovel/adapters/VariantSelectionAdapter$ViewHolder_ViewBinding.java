/*
 * Binds a variant row's views to the fields of a VariantSelectionAdapter.ViewHolder and wires its
 * two click handlers. The constructor finds each view by id in the inflated row and stores it on
 * the holder. The two clickable views are also kept here so unbind can detach their listeners.
 * unbind may run only once after construction: it nulls every holder field, removes both click
 * listeners and drops the holder reference.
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

public class VariantSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private VariantSelectionAdapter.ViewHolder target;

  /**
   * The check-availability view, kept only so unbind can remove its click listener.
   */
  private View view2131297304;

  /**
   * The cashback view, kept for the same reason.
   */
  private View view2131298327;

  public VariantSelectionAdapter$ViewHolder_ViewBinding(
      final VariantSelectionAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the row or the view has another type. The
    // quoted text names the field in that error.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", LoadingImageView.class);

    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);

    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);

    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);

    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);

    target.madeInUsa = Utils.findRequiredViewAsType(source, R.id.made_in_usa, "field 'madeInUsa'", RelativeLayout.class);

    target.mAvailabilityContainer = Utils.findRequiredViewAsType(source, R.id.ll_availability, "field 'mAvailabilityContainer'", LinearLayout.class);

    target.availabilityInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'availabilityInfo'", TextView.class);

    // Looked up as a plain View first because the same view both fills a field and gets a click
    // listener. It is then cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_check_availability, "field 'mCheckAvailabilityContainer' and method 'onCheckAvailabilityClicked'");
    target.mCheckAvailabilityContainer = Utils.castView(view, R.id.ll_check_availability, "field 'mCheckAvailabilityContainer'", LinearLayout.class);
    view2131297304 = view;
    // The debouncing listener ignores clicks that come before it re-enables itself on a posted
    // callback, so a fast double tap reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAvailabilityClicked();
      }
    });

    target.mRadioDivider = Utils.findRequiredView(source, R.id.v_radio_divider, "field 'mRadioDivider'");

    target.radio = Utils.findRequiredViewAsType(source, R.id.radio_blue, "field 'radio'", OpRadioButtonBlue.class);

    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);

    target.mVariantDeals = Utils.findRequiredViewAsType(source, R.id.rv_variant_deals, "field 'mVariantDeals'", VariantDealsBadgeView.class);

    view = Utils.findRequiredView(source, R.id.tv_cashback, "field 'mCashback' and method 'onCashbackClicked'");
    target.mCashback = Utils.castView(view, R.id.tv_cashback, "field 'mCashback'", TextView.class);
    view2131298327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashbackClicked();
      }
    });

    // The only optional lookup. A row without this container leaves the field null, and
    // setVariantSpecs checks for that.
    target.descriptionContainer = Utils.findOptionalViewAsType(source, R.id.description_container, "field 'descriptionContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VariantSelectionAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.oldPrice = null;
    target.price = null;
    target.save = null;
    target.madeInUsa = null;
    target.mAvailabilityContainer = null;
    target.availabilityInfo = null;
    target.mCheckAvailabilityContainer = null;
    target.mRadioDivider = null;
    target.radio = null;
    target.code = null;
    target.mVariantDeals = null;
    target.mCashback = null;
    target.descriptionContainer = null;

    // Listeners are removed so the detached views stop calling into the holder.
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131298327.setOnClickListener(null);
    view2131298327 = null;
  }
}

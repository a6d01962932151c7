/*
 * Binds ProductMultipleVariantsFragment's views from the given root and wires its click handlers.
 * Required views are looked up with throwing lookups. The size chart view is optional and is wired
 * only when it is present. unbind clears the fragment's fields, detaches every stored listener and
 * then unbinds the parent binding.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class ProductMultipleVariantsFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private ProductMultipleVariantsFragment target;

  /**
   * Kept so unbind can detach each click listener after the fragment's fields are nulled.
   */
  private View buttonView;

  private View specialOfferButtonView;

  private View sizeChartView;

  private View paypalButtonView;

  public ProductMultipleVariantsFragment_ViewBinding(final ProductMultipleVariantsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required, so a layout without this id fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButtonView' and method 'onButtonClick'");
    target.mButtonView = view;
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    target.mButtonText = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.button_text, "field 'mButtonText'", TextView.class);
    target.mButtonSubText = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.button_sub_text, "field 'mButtonSubText'", TextView.class);
    target.mVariantsList = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.variants_list, "field 'mVariantsList'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.special_offer_button, "field 'mSpecialOfferButtonView' and method 'onSpecialOfferClicked'");
    target.mSpecialOfferButtonView = view;
    specialOfferButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpecialOfferClicked();
      }
    });
    // The size chart is optional, matching @Optional on sizeChartClicked. With no view, no
    // listener is set and sizeChartView stays null.
    view = source.findViewById(com.app.telvovel.R.id.tv_size_chart);
    target.mSizeChart = Utils.castView(view, com.app.telvovel.R.id.tv_size_chart, "field 'mSizeChart'", TextView.class);
    if (view != null) {
      sizeChartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sizeChartClicked();
        }
      });
    }
    // The payment button is required, unlike the size chart, so every layout used by this fragment
    // must include it.
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.iv_paypal, "field 'mPaypalButton' and method 'paypalClicked'");
    target.mPaypalButton = view;
    paypalButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paypalClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProductMultipleVariantsFragment target = this.target;
    // Unbinding twice throws rather than detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonView = null;
    target.mButtonText = null;
    target.mButtonSubText = null;
    target.mVariantsList = null;
    target.mTitle = null;
    target.mSpecialOfferButtonView = null;
    target.mSizeChart = null;
    target.mPaypalButton = null;

    // The button, special offer and payment views were required in the constructor, so they are
    // non-null. Only the size chart needs a null check.
    buttonView.setOnClickListener(null);
    buttonView = null;
    specialOfferButtonView.setOnClickListener(null);
    specialOfferButtonView = null;
    if (sizeChartView != null) {
      sizeChartView.setOnClickListener(null);
      sizeChartView = null;
    }
    paypalButtonView.setOnClickListener(null);
    paypalButtonView = null;

    // The parent is unbound after this class has released its own views.
    super.unbind();
  }
}

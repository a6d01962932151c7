/*
 * Binds the product info fragment's views from the given root view and routes their clicks to the
 * fragment. The constructor looks views up by id and stores them in the fragment's fields. Views
 * that must exist are fetched with the required lookups. Views that some layouts may lack are
 * fetched with plain lookups, and their listeners are attached only when the view is found. The
 * clickable views are also kept here so unbind can detach their listeners, clear the fragment's
 * fields and then let the parent binding clear its own.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class ProductInfoFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind. Null afterwards, which is how a second unbind is
   * detected.
   */
  private ProductInfoFragment target;

  /**
   * The clickable views are remembered separately from the fragment fields so unbind can still
   * reach them after it has nulled those fields.
   */
  private View variantMessageView;

  private View checkAvailabilityView;

  private View cashbackView;

  private View cashbackUpToView;

  private View sizeChartView;

  public ProductInfoFragment_ViewBinding(final ProductInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the layout has no view with the id, so every layout inflated for
    // this fragment must contain these ids. The quoted description only feeds that error message.
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", TextView.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'mOldPrice'", TextView.class);
    target.mAllInfoContainer = Utils.findRequiredView(source, R.id.all_info_container, "field 'mAllInfoContainer'");
    target.mPriceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'mPriceContainer'", LinearLayout.class);
    View view;
    // One view serves both as the fragment field and as the click source for variantMessageHint,
    // so it is looked up once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.variant_message, "field 'mVariantMessage' and method 'variantMessageHint'");
    target.mVariantMessage = Utils.castView(view, R.id.variant_message, "field 'mVariantMessage'", TextView.class);
    variantMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.variantMessageHint();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_availability, "field 'mCheckAvailability' and method 'checkAvailability'");
    target.mCheckAvailability = view;
    checkAvailabilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAvailability();
      }
    });
    target.mAvailabilityMessageContainer = Utils.findRequiredView(source, R.id.availability_message_container, "field 'mAvailabilityMessageContainer'");
    // This view and the optional tv_cashback_up_to view below both call onCashbackClicked, so
    // either label opens the same cashback action.
    view = Utils.findRequiredView(source, R.id.tv_cashback, "field 'mCashback'");
    target.mCashback = Utils.castView(view, R.id.tv_cashback, "field 'mCashback'", TextView.class);
    cashbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashbackClicked();
      }
    });
    // Looked up without requiring it, because a layout may omit this view. The listener and the
    // stored reference are set only when it is present.
    view = source.findViewById(R.id.tv_cashback_up_to);
    target.mCashbackUpTo = Utils.castView(view, R.id.tv_cashback_up_to, "field 'mCashbackUpTo'", TextView.class);
    if (view != null) {
      cashbackUpToView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCashbackClicked();
        }
      });
    }
    // Plain lookups for views with no click handler. These fields stay null when the layout lacks
    // them.
    target.mDivider = source.findViewById(R.id.v_divider);
    target.mParent = source.findViewById(R.id.ll_info_container);
    view = source.findViewById(R.id.tv_size_chart);
    target.mSizeChart = Utils.castView(view, R.id.tv_size_chart, "field 'mSizeChart'", TextView.class);
    if (view != null) {
      sizeChartView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sizeChartClicked();
        }
      });
    }
    // Optional views: the fields are null rather than an error when the layout lacks these ids.
    target.mVariantCode = Utils.findOptionalViewAsType(source, R.id.variant_code, "field 'mVariantCode'", TextView.class);
    target.mVariantDeals = Utils.findOptionalViewAsType(source, R.id.rv_variant_deals, "field 'mVariantDeals'", VariantDealsBadgeView.class);
  }

  @Override
  public void unbind() {
    ProductInfoFragment target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the fragment from holding views after unbind.
    target.mPrice = null;
    target.mSave = null;
    target.mOldPrice = null;
    target.mAllInfoContainer = null;
    target.mPriceContainer = null;
    target.mVariantMessage = null;
    target.mCheckAvailability = null;
    target.mAvailabilityMessageContainer = null;
    target.mCashback = null;
    target.mCashbackUpTo = null;
    target.mDivider = null;
    target.mParent = null;
    target.mSizeChart = null;
    target.mVariantCode = null;
    target.mVariantDeals = null;

    // These three views were required in the constructor, so they are non-null here. The two
    // optional ones need the null checks below.
    variantMessageView.setOnClickListener(null);
    variantMessageView = null;
    checkAvailabilityView.setOnClickListener(null);
    checkAvailabilityView = null;
    cashbackView.setOnClickListener(null);
    cashbackView = null;
    if (cashbackUpToView != null) {
      cashbackUpToView.setOnClickListener(null);
      cashbackUpToView = null;
    }
    if (sizeChartView != null) {
      sizeChartView.setOnClickListener(null);
      sizeChartView = null;
    }

    // The parent is unbound last, after this class has released the views it bound itself.
    super.unbind();
  }
}

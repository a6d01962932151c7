/*
 * Connects the views of a VariantTabletFragment layout to the fragment's fields and click
 * handlers, and undoes that on unbind. The constructor looks up each view by id, stores it on the
 * fragment, and attaches debounced click listeners to the reset and size-chart views. unbind
 * clears those fields and listeners so the fragment no longer holds the view tree, and it may run
 * only once.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.variant;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.DialogCloseButton;
import com.telvovel.opcart.android.base.view.friendly.FriendlyRecyclerView;

public class VariantTabletFragment_ViewBinding implements Unbinder {
  private VariantTabletFragment target;

  /**
   * The reset and size-chart views are kept here because unbind must remove their click listeners
   * after the fragment's own fields have been set to null.
   */
  private View mResetView;

  private View mSizeChartView;

  public VariantTabletFragment_ViewBinding(final VariantTabletFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cv_dialog_close_button = Utils.findRequiredViewAsType(source, R.id.cv_dialog_close_button, "field 'cv_dialog_close_button'", DialogCloseButton.class);
    target.mVrvVariants = Utils.findRequiredViewAsType(source, R.id.vrv_variants, "field 'mVrvVariants'", FriendlyRecyclerView.class);
    target.rv_filters = Utils.findRequiredViewAsType(source, R.id.vrv_filters, "field 'rv_filters'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset, "field 'mResetFilters' and method 'onReset'");
    target.mResetFilters = view;
    mResetView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a quick double tap runs onReset only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    target.mFiltersHolder = Utils.findRequiredView(source, R.id.filters_holder, "field 'mFiltersHolder'");
    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_size_chart, "field 'mSizeChart' and method 'sizeChartClicked'");
    target.mSizeChart = Utils.castView(view, R.id.tv_size_chart, "field 'mSizeChart'", TextView.class);
    mSizeChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sizeChartClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VariantTabletFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.cv_dialog_close_button = null;
    target.mVrvVariants = null;
    target.rv_filters = null;
    target.mResetFilters = null;
    target.mFiltersHolder = null;
    target.et_query = null;
    target.mSizeChart = null;

    mResetView.setOnClickListener(null);
    mResetView = null;
    mSizeChartView.setOnClickListener(null);
    mSizeChartView = null;
  }
}

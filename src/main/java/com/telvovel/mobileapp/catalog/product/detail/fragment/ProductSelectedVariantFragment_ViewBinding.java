/*
 * Connects the fragment's view fields to views found under the source view, after the base binding
 * has run. The list, title and change views are required; the size chart and its divider may be
 * absent. A debounced click listener goes on the size chart only when it is present. unbind clears
 * every field and listener once, then unbinds the base class.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class ProductSelectedVariantFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  private ProductSelectedVariantFragment target;

  /**
   * Kept so unbind can remove the click listener from the size chart view.
   */
  private View view2131298573;

  public ProductSelectedVariantFragment_ViewBinding(final ProductSelectedVariantFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups throw when the view is missing or has the wrong type.
    target.mSelectedVariantRecyclerView = Utils.findRequiredViewAsType(source, R.id.selected_variant, "field 'mSelectedVariantRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mChange = Utils.findRequiredViewAsType(source, R.id.change, "field 'mChange'", TextView.class);
    // Plain lookup, so the size chart can be null; the listener is then skipped and the field
    // stays null.
    view = source.findViewById(R.id.tv_size_chart);
    target.mSizeChart = Utils.castView(view, R.id.tv_size_chart, "field 'mSizeChart'", TextView.class);
    if (view != null) {
      view2131298573 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.sizeChartClicked();
        }
      });
    }
    target.mSizeChartDivider = source.findViewById(R.id.tv_size_chart_divider);
  }

  @Override
  public void unbind() {
    ProductSelectedVariantFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedVariantRecyclerView = null;
    target.mTitle = null;
    target.mChange = null;
    target.mSizeChart = null;
    target.mSizeChartDivider = null;

    if (view2131298573 != null) {
      view2131298573.setOnClickListener(null);
      view2131298573 = null;
    }

    super.unbind();
  }
}

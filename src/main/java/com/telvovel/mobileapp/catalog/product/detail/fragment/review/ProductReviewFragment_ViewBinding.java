/*
 * Binds the review fragment's write-a-review footer, empty-reviews container, view-all link and
 * reviews list from the inflated view into its fields, and releases them again on unbind before
 * the parent binding releases its own views.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.review;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.opticsplanet.views.recycleview.VerticalRecycleView;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class ProductReviewFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  private ProductReviewFragment target;

  public ProductReviewFragment_ViewBinding(ProductReviewFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mWriteReviewFooter = Utils.findRequiredViewAsType(source, R.id.tv_write_a_review, "field 'mWriteReviewFooter'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.cl_no_review_container, "field 'mContainer'", ConstraintLayout.class);
    target.mViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'mViewAll'", TextView.class);
    target.mReviewsList = Utils.findRequiredViewAsType(source, R.id.rv_reviews_list, "field 'mReviewsList'", VerticalRecycleView.class);
  }

  @Override
  public void unbind() {
    ProductReviewFragment target = this.target;
    // A second unbind fails at once, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWriteReviewFooter = null;
    target.mContainer = null;
    target.mViewAll = null;
    target.mReviewsList = null;

    // The parent clears its bindings last, after this class has released the four fields it added.
    super.unbind();
  }
}

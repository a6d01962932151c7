/*
 * Binds NoReviewsFragment's statistics view, footer and title into its fields, and routes taps on
 * the write-review button to onWriteReviewClicked. This happens after the parent binding has bound
 * the base fragment's views. unbind clears these bindings and then hands over to the parent's
 * unbind.
 */
package com.telvovel.mobileapp.review.list.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;
import com.telvovel.mobileapp.review.list.view.ReviewsStatisticsView;

public class NoReviewsFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  private NoReviewsFragment target;

  private View writeReviewButtonView;

  @UiThread
  public NoReviewsFragment_ViewBinding(final NoReviewsFragment target, View source) {
    // The parent binding is bound first, before this class binds its own views.
    super(target, source);
    this.target = target;

    View view;
    target.mReviewsStatisticsView = Utils.findRequiredViewAsType(source, R.id.rs_reviews_statistics, "field 'mReviewsStatisticsView'", ReviewsStatisticsView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.view_footer, "field 'mBottomView'", FooterView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_reviews_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_no_reviews_write_review, "method 'onWriteReviewClicked'");
    writeReviewButtonView = view;
    // Debounced, so a quick double tap does not emit the write-review signal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteReviewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NoReviewsFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReviewsStatisticsView = null;
    target.mBottomView = null;
    target.mTitle = null;

    writeReviewButtonView.setOnClickListener(null);
    writeReviewButtonView = null;

    // The parent's bindings are cleared last, after this class's own.
    super.unbind();
  }
}

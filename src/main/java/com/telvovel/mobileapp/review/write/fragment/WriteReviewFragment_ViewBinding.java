/*
 * Connects a WriteReviewFragment to its inflated layout: it looks up the container, title and form
 * views by id and attaches the submit button's click handler, and unbind reverses all of it.
 * Base-class bindings are set up by the superclass constructor first and torn down last.
 */
package com.telvovel.mobileapp.review.write.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;
import com.telvovel.mobileapp.review.write.view.ReviewFormView;

public class WriteReviewFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  private WriteReviewFragment target;

  private View view7f090922;

  public WriteReviewFragment_ViewBinding(final WriteReviewFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three.
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.sv_fragment_container, "field 'mFragmentContainer'", ScrollView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_write_review_title, "field 'mTitle'", TextView.class);
    target.mReviewForm = Utils.findRequiredViewAsType(source, R.id.rf_review_form, "field 'mReviewForm'", ReviewFormView.class);
    // Kept so unbind can detach the listener; the debouncing listener filters out rapid repeat
    // clicks, so one tap calls submitReview once.
    view7f090922 = Utils.findRequiredView(source, R.id.tv_submit_review, "method 'submitReview'");
    view7f090922.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitReview();
      }
    });
  }

  @Override
  public void unbind() {
    WriteReviewFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentContainer = null;
    target.mTitle = null;
    target.mReviewForm = null;

    view7f090922.setOnClickListener(null);
    view7f090922 = null;

    super.unbind();
  }
}

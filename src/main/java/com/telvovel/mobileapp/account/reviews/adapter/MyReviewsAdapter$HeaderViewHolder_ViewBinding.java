/*
 * Looks up the reviews header's views by id and stores them in the header holder's fields, then
 * nulls those fields on unbind. The filter spinner, item count, notice text and notice layout are
 * required, so a missing id makes the lookup throw, while the banner uses plain findViewById and
 * stays null when the layout lacks it.
 */
package com.telvovel.mobileapp.account.reviews.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.reviews.view.ReviewsFilterSpinnerView;

public class MyReviewsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MyReviewsAdapter.HeaderViewHolder target;

  @UiThread
  public MyReviewsAdapter$HeaderViewHolder_ViewBinding(MyReviewsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mSpinnerView = Utils.findRequiredViewAsType(source, R.id.sv_reviews_filter, "field 'mSpinnerView'", ReviewsFilterSpinnerView.class);
    target.mNumberOfItems = Utils.findRequiredViewAsType(source, R.id.tv_number_of_items, "field 'mNumberOfItems'", TextView.class);
    target.securityNotice = Utils.findRequiredViewAsType(source, R.id.tv_security_notice, "field 'securityNotice'", TextView.class);
    target.securityNoticeLayout = Utils.findRequiredView(source, R.id.layout_security_notice, "field 'securityNoticeLayout'");
    target.mBanner = source.findViewById(R.id.sw_banner);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReviewsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind fail the check above instead
    // of running twice.
    this.target = null;

    target.mSpinnerView = null;
    target.mNumberOfItems = null;
    target.securityNotice = null;
    target.securityNoticeLayout = null;
    target.mBanner = null;
  }
}

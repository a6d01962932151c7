/*
 * Binds an OrderSummaryView to child views found under a source view. The constructor looks up
 * each required view by id and stores it in the target's fields. It also sends clicks on the
 * savings row to the target's onSavingsClicked. unbind clears those fields and removes the click
 * listener, and it can succeed only once per binding.
 */
package com.telvovel.mobileapp.cart.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.SvgImageView;

public class OrderSummaryView_ViewBinding implements Unbinder {
  private OrderSummaryView target;

  private View view7f090442;

  /**
   * Uses the target as its own search root, for when the layout has already been added inside the
   * view.
   */
  public OrderSummaryView_ViewBinding(OrderSummaryView target) {
    this(target, target);
  }

  public OrderSummaryView_ViewBinding(final OrderSummaryView target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_summary, "field 'mRecyclerView'", RecyclerView.class);
    // The savings row is fetched as a plain View first because it serves both as a field and as a
    // click source; castView then requires it to be a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_savings, "field 'mSavings' and method 'onSavingsClicked'");
    target.mSavings = Utils.castView(view, R.id.ll_savings, "field 'mSavings'", LinearLayout.class);
    // Keeping the clicked view here lets unbind detach its listener after the target's fields have
    // been set to null.
    view7f090442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavingsClicked();
      }
    });
    target.mSavingTotal = Utils.findRequiredViewAsType(source, R.id.saving_total, "field 'mSavingTotal'", TextView.class);
    target.mSavingIcon = Utils.findRequiredViewAsType(source, R.id.saving_question, "field 'mSavingIcon'", SvgImageView.class);
    target.mCashback = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'mCashback'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSummaryView target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSavings = null;
    target.mSavingTotal = null;
    target.mSavingIcon = null;
    target.mCashback = null;

    view7f090442.setOnClickListener(null);
    view7f090442 = null;
  }
}

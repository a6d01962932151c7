/*
 * Connects a title row's view fields to the views in its layout and routes taps on the question
 * icon to the holder's onQuestionClicked. The constructor looks up each required view by id and
 * assigns it to the holder. unbind clears those fields and the click listener. unbind works once
 * per binding: a second call finds the target already cleared and throws.
 */
package com.telvovel.mobileapp.account.storecredit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class StoreCreditHistoryAdapter$TitleItemViewHolder_ViewBinding implements Unbinder {
  private StoreCreditHistoryAdapter.TitleItemViewHolder target;

  /**
   * Kept so unbind can detach the listener it attached here.
   */
  private View view7f0903e4;

  public StoreCreditHistoryAdapter$TitleItemViewHolder_ViewBinding(
      final StoreCreditHistoryAdapter.TitleItemViewHolder target, View source) {
    this.target = target;

    target.storeCreditCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_store_credit_current_balance, "field 'storeCreditCurrentBalance'", TextView.class);
    target.storeCreditEmptyHistory = Utils.findRequiredViewAsType(source, R.id.tv_store_credit_empty_history, "field 'storeCreditEmptyHistory'", TextView.class);
    target.storeCreditSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_store_credit_subtitle, "field 'storeCreditSubtitle'", TextView.class);
    target.mBanner = Utils.findRequiredView(source, R.id.sw_banner, "field 'mBanner'");
    target.mPageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'mPageTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_store_credit_question, "method 'onQuestionClicked'");
    view7f0903e4 = view;
    // The debouncing listener forwards a tap to doClick and drops further taps that arrive before
    // it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreCreditHistoryAdapter.TitleItemViewHolder target = this.target;
    // A null target marks a binding that was already unbound, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeCreditCurrentBalance = null;
    target.storeCreditEmptyHistory = null;
    target.storeCreditSubtitle = null;
    target.mBanner = null;
    target.mPageTitle = null;

    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
  }
}

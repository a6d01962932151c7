/*
 * Binds a banner header holder to its row: the constructor looks up the required title, end-date,
 * banner and read-more views by id and stores them on the holder. It also gives the read-more view
 * a debouncing click listener, which drops rapid repeat clicks, that calls the holder's
 * onReadMoreClicked. unbind reverses this once, clearing the holder fields, removing the listener
 * and dropping its own references.
 */
package com.telvovel.mobileapp.catalog.deals.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingResizableImageView;

public class DealsSectionAdapter$BannerHeaderViewHolder_ViewBinding implements Unbinder {
  private DealsSectionAdapter.BannerHeaderViewHolder target;

  /**
   * Kept apart from the holder field so unbind can still remove the listener after the holder's
   * fields are nulled.
   */
  private View readMoreView;

  public DealsSectionAdapter$BannerHeaderViewHolder_ViewBinding(
      final DealsSectionAdapter.BannerHeaderViewHolder target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleView'", TextView.class);
    target.mEndDateView = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mEndDateView'", TextView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.liv_banner, "field 'mBannerView'", LoadingResizableImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_read_more, "field 'mReadMoreView' and method 'onReadMoreClicked'");
    target.mReadMoreView = view;
    readMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DealsSectionAdapter.BannerHeaderViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mEndDateView = null;
    target.mBannerView = null;
    target.mReadMoreView = null;

    readMoreView.setOnClickListener(null);
    readMoreView = null;
  }
}

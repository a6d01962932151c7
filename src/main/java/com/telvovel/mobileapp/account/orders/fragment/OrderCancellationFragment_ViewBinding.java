/*
 * Connects OrderCancellationFragment's fields and click handlers to views in the inflated layout,
 * and detaches them again. The constructor looks up the recycler view, select/clear-all button,
 * order number and next button as required views. The order date, back button, order history
 * breadcrumb and select/clear-all overlay are looked up as optional views that some layouts lack.
 * Every click listener is a DebouncingOnClickListener that forwards to a fragment method. unbind()
 * nulls the fragment's view fields, removes each listener it set, and then lets the
 * AccountMenuFragment binding clear its own part; it may run only once per binding.
 */
package com.telvovel.mobileapp.account.orders.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.main.fragment.AccountMenuFragment_ViewBinding;

public class OrderCancellationFragment_ViewBinding extends AccountMenuFragment_ViewBinding {
  /**
   * Kept so unbind can reach the fragment; set to null in unbind, which marks the binding as
   * cleared.
   */
  private OrderCancellationFragment target;

  /**
   * These view references are held only so unbind can remove the listeners set on them.
   */
  private View selectClearAllBtnView;

  private View orderNumberView;

  private View nextView;

  @Nullable
  private View backView;

  @Nullable
  private View orderHistoryView;

  @Nullable
  private View selectClearAllOverlayView;

  @UiThread
  public OrderCancellationFragment_ViewBinding(final OrderCancellationFragment target, View source) {
    // The superclass binds AccountMenuFragment's own fields and handlers first.
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException naming the field if the view is
    // missing or of the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_items_to_cancel, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_clear_all, "field 'mSelectClearAllBtn'");
    target.mSelectClearAllBtn = Utils.castView(view, R.id.btn_select_clear_all, "field 'mSelectClearAllBtn'", TextView.class);
    selectClearAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClearAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_number_to_cancel, "field 'mOrderNumber'");
    target.mOrderNumber = Utils.castView(view, R.id.tv_order_number_to_cancel, "field 'mOrderNumber'", TextView.class);
    orderNumberView = view;
    // Tapping the order number goes back, just as the back button does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // This stays null in layouts without a date view, which is why onViewCreated checks it.
    target.mOrderDate = Utils.findOptionalViewAsType(source, R.id.tv_order_date_to_cancel, "field 'mOrderDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // Optional views use plain findViewById and get a listener only if present, so layouts without
    // them still bind.
    view = source.findViewById(R.id.btn_back);
    if (view != null) {
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClicked();
        }
      });
    }
    view = source.findViewById(R.id.tv_order_history);
    if (view != null) {
      orderHistoryView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onOrderHistoryBreadcrumbClicked();
        }
      });
    }
    view = source.findViewById(R.id.v_select_clear_all);
    if (view != null) {
      selectClearAllOverlayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSelectClearAllClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    OrderCancellationFragment target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSelectClearAllBtn = null;
    target.mOrderNumber = null;
    target.mOrderDate = null;

    // Required views are always set by the constructor; the optional ones below are null-checked.
    selectClearAllBtnView.setOnClickListener(null);
    selectClearAllBtnView = null;
    orderNumberView.setOnClickListener(null);
    orderNumberView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
    if (orderHistoryView != null) {
      orderHistoryView.setOnClickListener(null);
      orderHistoryView = null;
    }
    if (selectClearAllOverlayView != null) {
      selectClearAllOverlayView.setOnClickListener(null);
      selectClearAllOverlayView = null;
    }

    // The superclass is cleared last, after this class's own views.
    super.unbind();
  }
}

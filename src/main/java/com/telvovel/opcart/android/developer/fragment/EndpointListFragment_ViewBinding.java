/*
 * Connects EndpointListFragment to its inflated layout by looking up each bound view by ID and
 * assigning it to the fragment's field. It also wires the four override switches and three buttons
 * to the fragment's handler methods. The switch and button views are kept in fields here so that
 * unbind can detach their listeners. unbind then nulls every fragment field it set, and a second
 * call fails.
 */
package com.telvovel.opcart.android.developer.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.opcart.android.R;
import com.telvovel.opcart.android.developer.view.FeatureOverrideView;

public class EndpointListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private EndpointListFragment target;

  /**
   * Views kept only so that unbind can remove the listeners set on them.
   */
  private View popularItemsSwitchView;
  private View orderCancellationSwitchView;
  private View override2FAView;
  private View overrideRmaView;
  private View newEndpointView;
  private View copyView;
  private View impersonateView;

  /**
   * Runs on the UI thread with the fragment's inflated view as the source. A missing or wrongly
   * typed view stops binding with an error naming the field or method involved.
   */
  @UiThread
  public EndpointListFragment_ViewBinding(final EndpointListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_endpoints, "field 'recyclerView'", RecyclerView.class);
    target.mTokenTextView = Utils.findRequiredViewAsType(source, R.id.tv_firebase_device_token, "field 'mTokenTextView'", TextView.class);
    target.fsReferralProgram = Utils.findRequiredViewAsType(source, R.id.fsReferralProgram, "field 'fsReferralProgram'", FeatureOverrideView.class);
    target.fsTaxRelief = Utils.findRequiredViewAsType(source, R.id.fsTaxRelief, "field 'fsTaxRelief'", FeatureOverrideView.class);
    target.fsOrderHistoryUpgrade = Utils.findRequiredViewAsType(source, R.id.fs_order_history_upgrade, "field 'fsOrderHistoryUpgrade'", FeatureOverrideView.class);
    target.fsBtPaypal = Utils.findRequiredViewAsType(source, R.id.fs_bt_paypal, "field 'fsBtPaypal'", FeatureOverrideView.class);
    target.fsProductPagePaypal = Utils.findRequiredViewAsType(source, R.id.fs_product_page_paypal, "field 'fsProductPagePaypal'", FeatureOverrideView.class);
    // A view that is both a field and a listener target is fetched once, cast to the field type,
    // kept for unbinding and given a checked-change listener.
    view = Utils.findRequiredView(source, R.id.sw_override_popular_items, "field 'mOverridePopularItemsSwitch' and method 'onOverridePopularItemsChanged'");
    target.mOverridePopularItemsSwitch = Utils.castView(view, R.id.sw_override_popular_items, "field 'mOverridePopularItemsSwitch'", Switch.class);
    popularItemsSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on; the button argument is ignored.
        target.onOverridePopularItemsChanged(p1);
      }
    });
    target.mPopularItemsValue = Utils.findRequiredViewAsType(source, R.id.ev_feature_popular_items_value, "field 'mPopularItemsValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sw_feature_order_cancellation, "field 'mOverrideOrderCancellation' and method 'onOverrideOrderCancellation'");
    target.mOverrideOrderCancellation = Utils.castView(view, R.id.sw_feature_order_cancellation, "field 'mOverrideOrderCancellation'", Switch.class);
    orderCancellationSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onOverrideOrderCancellation(p1);
      }
    });
    target.mOrderCancellationValue = Utils.findRequiredViewAsType(source, R.id.ev_feature_order_cancellation, "field 'mOrderCancellationValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sw_override_2fa, "field 'mOverride2FA' and method 'onOverride2FA'");
    target.mOverride2FA = Utils.castView(view, R.id.sw_override_2fa, "field 'mOverride2FA'", Switch.class);
    override2FAView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onOverride2FA(p1);
      }
    });
    target.m2FAValue = Utils.findRequiredViewAsType(source, R.id.ev_feature_2fa, "field 'm2FAValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sw_override_rma, "field 'mOverrideRma' and method 'onOverrideRma'");
    target.mOverrideRma = Utils.castView(view, R.id.sw_override_rma, "field 'mOverrideRma'", Switch.class);
    overrideRmaView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onOverrideRma(p1);
      }
    });
    target.mRmaValue = Utils.findRequiredViewAsType(source, R.id.ev_feature_rma, "field 'mRmaValue'", EditText.class);
    target.mImpersonationCode = Utils.findRequiredViewAsType(source, R.id.impersonationCode, "field 'mImpersonationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_new_endpoint, "method 'onNewEndpointClick'");
    newEndpointView = view;
    // Button clicks go through a debouncing listener, which ignores a second tap that arrives
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewEndpointClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onCopyClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.impersonateButton, "method 'onImpersonate'");
    impersonateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImpersonate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EndpointListFragment target = this.target;
    // Clearing the target first is what makes a second call throw. The method then nulls each
    // bound field and detaches every stored listener, so the views no longer call into the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTokenTextView = null;
    target.fsReferralProgram = null;
    target.fsTaxRelief = null;
    target.fsOrderHistoryUpgrade = null;
    target.fsBtPaypal = null;
    target.fsProductPagePaypal = null;
    target.mOverridePopularItemsSwitch = null;
    target.mPopularItemsValue = null;
    target.mOverrideOrderCancellation = null;
    target.mOrderCancellationValue = null;
    target.mOverride2FA = null;
    target.m2FAValue = null;
    target.mOverrideRma = null;
    target.mRmaValue = null;
    target.mImpersonationCode = null;

    ((CompoundButton) popularItemsSwitchView).setOnCheckedChangeListener(null);
    popularItemsSwitchView = null;
    ((CompoundButton) orderCancellationSwitchView).setOnCheckedChangeListener(null);
    orderCancellationSwitchView = null;
    ((CompoundButton) override2FAView).setOnCheckedChangeListener(null);
    override2FAView = null;
    ((CompoundButton) overrideRmaView).setOnCheckedChangeListener(null);
    overrideRmaView = null;
    // The three button click listeners are cleared the same way, each before its stored reference
    // is dropped.
    newEndpointView.setOnClickListener(null);
    newEndpointView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    impersonateView.setOnClickListener(null);
    impersonateView = null;
  }
}

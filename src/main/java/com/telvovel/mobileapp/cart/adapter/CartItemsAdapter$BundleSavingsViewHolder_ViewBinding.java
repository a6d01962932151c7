/*
 * Connects a BundleSavingsViewHolder to its row layout. The constructor finds the required savings
 * TextView by id and stores it on the holder, and unbind sets that field back to null. unbind may
 * run only once; a second call throws IllegalStateException because the target is already cleared.
 */
package com.telvovel.mobileapp.cart.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class CartItemsAdapter$BundleSavingsViewHolder_ViewBinding implements Unbinder {
  private CartItemsAdapter.BundleSavingsViewHolder target;

  @UiThread
  public CartItemsAdapter$BundleSavingsViewHolder_ViewBinding(CartItemsAdapter.BundleSavingsViewHolder target,
      View source) {
    this.target = target;

    target.bundleSavings = Utils.findRequiredViewAsType(source, R.id.tv_bundle_savings, "field 'bundleSavings'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartItemsAdapter.BundleSavingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bundleSavings = null;
  }
}

/*
 * Binds the PayPal fragment's WebView from an inflated view after the base class binds its own
 * views, and on unbind clears that reference before handing off to the base class.
 */
package com.telvovel.mobileapp.checkout.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class PayPalFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  private PayPalFragment target;

  public PayPalFragment_ViewBinding(PayPalFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    PayPalFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;

    super.unbind();
  }
}

/*
 * Binds ProductErrorFragment's errorMessage field and routes the continue_shopping button's click
 * to continueShopping, after the parent error binding has run. unbind clears the field and the
 * listener, then calls the parent unbind, and throws if the bindings were already cleared.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.fragments.ErrorFragment_ViewBinding;

public class ProductErrorFragment_ViewBinding extends ErrorFragment_ViewBinding {
  private ProductErrorFragment target;

  private View continueShoppingView;

  public ProductErrorFragment_ViewBinding(final ProductErrorFragment target, View source) {
    super(target, source);

    this.target = target;

    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
    View view;
    // continue_shopping is bound only for its click and no fragment field receives it. This class
    // stores the view so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.continue_shopping, "method 'continueShopping'");
    continueShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueShopping();
      }
    });
  }

  @Override
  public void unbind() {
    ProductErrorFragment target = this.target;
    // A null target means unbind already ran, so it can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorMessage = null;

    continueShoppingView.setOnClickListener(null);
    continueShoppingView = null;

    super.unbind();
  }
}

/*
 * Binds the fragment's views and click handlers from an inflated view tree and undoes the binding
 * in unbind. The constructor runs the superclass binding first, then sets the four view fields and
 * attaches debounced click listeners to the next and back buttons. Required lookups throw when
 * their view is missing, while optional ones leave null. unbind clears everything it set and then
 * calls the superclass unbind.
 */
package com.telvovel.mobileapp.checkout.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutFragment_ViewBinding;
import com.telvovel.mobileapp.checkout.view.CheckoutAddressView;

public class GuestShippingCheckoutFragment_ViewBinding extends CheckoutFragment_ViewBinding {
  private GuestShippingCheckoutFragment target;

  /**
   * Keeps the clicked views so that unbind can detach their listeners.
   */
  private View view7f090367;

  private View view7f09011b;

  public GuestShippingCheckoutFragment_ViewBinding(final GuestShippingCheckoutFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.shipping_address_view, "field 'mAddressView'", CheckoutAddressView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.guest_shipping_content, "field 'mScrollView'", NestedScrollView.class);
    // Optional lookup: layouts without the list leave the field null, which is why the fragment
    // checks it.
    target.mShippingMethods = Utils.findOptionalViewAsType(source, R.id.rv_shipping_methods, "field 'mShippingMethods'", RecyclerView.class);
    // Plain findViewById, so the container is null when the layout lacks it.
    target.mShippingMethodContainer = source.findViewById(R.id.shipping_method_container);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_next, "method 'nextClicked'");
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    // The back button is optional, so its listener and stored view exist only when it is found.
    view = source.findViewById(R.id.btn_back_to_email);
    if (view != null) {
      view7f09011b = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.backToEmail();
        }
      });
    }
  }

  @Override
  public void unbind() {
    GuestShippingCheckoutFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressView = null;
    target.mScrollView = null;
    target.mShippingMethods = null;
    target.mShippingMethodContainer = null;

    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    // Matches the optional binding above: there is nothing to detach if the button was never
    // found.
    if (view7f09011b != null) {
      view7f09011b.setOnClickListener(null);
      view7f09011b = null;
    }

    super.unbind();
  }
}

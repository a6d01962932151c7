/*
 * Connects ReviewCheckoutFragment's view fields to the views in its inflated layout and wires
 * three optional views to the fragment's showComments action. The constructor first lets
 * CheckoutFragment_ViewBinding bind the inherited fields. It then looks up required views, which
 * must exist with the right type, and optional ones, which are left null when the layout lacks
 * them. Clickable views that are found are remembered in fields so unbind can detach their
 * listeners. unbind reverses the work: it nulls every field it set, detaches those listeners, then
 * calls the base unbind, and it may run only once per binding.
 */
package com.telvovel.mobileapp.checkout.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.OrderPlacementView;
import com.app.telvovel.views.ShippingRestrictionView;
import com.app.telvovel.views.SpecialInstructionsView;
import com.telvovel.mobileapp.cart.views.CartAdjustmentsView;
import com.telvovel.mobileapp.cart.views.CartItemsView;
import com.telvovel.mobileapp.cart.views.CouponMessageView;
import com.telvovel.mobileapp.cart.views.OrderSummaryView;
import com.telvovel.mobileapp.cart.views.TaxReliefView;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutFragment_ViewBinding;
import com.telvovel.mobileapp.checkout.view.FirearmOwnersIdSuccessView;
import com.telvovel.mobileapp.checkout.view.FirearmOwnersIdWarningView;
import com.telvovel.mobileapp.checkout.view.ItarCertificationView;
import com.telvovel.mobileapp.checkout.view.PhoneDeliveryPaymentView;
import com.telvovel.mobileapp.checkout.view.PlaceOrderView;
import com.telvovel.mobileapp.checkout.view.TabletDeliveryPaymentView;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;

public class ReviewCheckoutFragment_ViewBinding extends CheckoutFragment_ViewBinding {
  private ReviewCheckoutFragment target;

  /**
   * Holds the special-instructions views that received listeners; each stays null if its id was
   * not in the layout, which is how unbind knows what to detach.
   */
  private View specInstructionView;

  private View specInstructionBottom;

  private View specInstructionTop;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public ReviewCheckoutFragment_ViewBinding(final ReviewCheckoutFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups: findRequiredViewAsType throws if the id is missing or the view has another
    // type, and the quoted field name goes into that error message.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.sv_fragment_content, "field 'mContent'", NestedScrollView.class);
    target.mFieldForm = Utils.findRequiredViewAsType(source, R.id.tf_text_field_form, "field 'mFieldForm'", TextFieldForm.class);
    target.mItemsView = Utils.findRequiredViewAsType(source, R.id.ci_cart_items, "field 'mItemsView'", CartItemsView.class);
    target.mNumberOfItemsInCart = Utils.findRequiredViewAsType(source, R.id.tv_items_in_cart, "field 'mNumberOfItemsInCart'", TextView.class);
    target.mTaxReliefView = Utils.findRequiredViewAsType(source, R.id.v_tax_relief, "field 'mTaxReliefView'", TaxReliefView.class);
    target.mProductShippingRestriction = Utils.findRequiredViewAsType(source, R.id.product_shipping_restriction, "field 'mProductShippingRestriction'", ShippingRestrictionView.class);
    target.mItarCertificationView = Utils.findRequiredViewAsType(source, R.id.itarCertificationViewReviewCheckout, "field 'mItarCertificationView'", ItarCertificationView.class);
    target.mFirearmOwnersIdWarningView = Utils.findRequiredViewAsType(source, R.id.firearmOwnersIdWarningView, "field 'mFirearmOwnersIdWarningView'", FirearmOwnersIdWarningView.class);
    target.mFirearmOwnersIdSuccessView = Utils.findRequiredViewAsType(source, R.id.firearmOwnersIdSuccessView, "field 'mFirearmOwnersIdSuccessView'", FirearmOwnersIdSuccessView.class);
    target.mCouponMessageView = Utils.findRequiredViewAsType(source, R.id.coupon_message_view, "field 'mCouponMessageView'", CouponMessageView.class);
    // From here the lookups are optional and return null instead of failing, so these fields may
    // be null after binding.
    target.mOrderSummaryView = Utils.findOptionalViewAsType(source, R.id.rv_order_summary, "field 'mOrderSummaryView'", RecyclerView.class);
    target.mAdjustmentsView = Utils.findOptionalViewAsType(source, R.id.ca_cart_adjustments_view, "field 'mAdjustmentsView'", CartAdjustmentsView.class);
    target.mPaymentDeliveryViewTitle = Utils.findOptionalViewAsType(source, R.id.tv_payment_and_delivery_title, "field 'mPaymentDeliveryViewTitle'", TextView.class);
    target.mPhoneDeliveryPaymentView = Utils.findOptionalViewAsType(source, R.id.v_payment_and_delivery, "field 'mPhoneDeliveryPaymentView'", PhoneDeliveryPaymentView.class);
    target.mTabletDeliveryPaymentView = Utils.findOptionalViewAsType(source, R.id.v_delivery_payment_info, "field 'mTabletDeliveryPaymentView'", TabletDeliveryPaymentView.class);
    // Fetched as a plain View first so the same reference can be both cast into the field and
    // given a click listener; castView passes a null view through as null, so a missing id leaves
    // the field null without error.
    view = source.findViewById(R.id.spec_instruction_view);
    target.mSpecialInstructionsView = Utils.castView(view, R.id.spec_instruction_view, "field 'mSpecialInstructionsView'", SpecialInstructionsView.class);
    if (view != null) {
      specInstructionView = view;
      // DebouncingOnClickListener drops clicks that arrive before its posted reset runs on the
      // main thread, so a quick double tap calls showComments once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showComments();
        }
      });
    }
    target.mPlaceOrderView = Utils.findOptionalViewAsType(source, R.id.v_place_order, "field 'mPlaceOrderView'", PlaceOrderView.class);
    // The top and bottom variants get the same handler; a layout may contain any of these three
    // views, and every one found opens the comments.
    view = source.findViewById(R.id.spec_instruction_top);
    if (view != null) {
      specInstructionTop = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showComments();
        }
      });
    }
    view = source.findViewById(R.id.spec_instruction_bottom);
    if (view != null) {
      specInstructionBottom = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showComments();
        }
      });
    }
    // listFilteringNull keeps only the views that were found: with only cs_cart_summary_top
    // present the list has one element, and with neither it is empty rather than null.
    target.mSummaryViews = Utils.listFilteringNull(new OrderSummaryView[]{
        Utils.findOptionalViewAsType(source, R.id.cs_cart_summary_top, "field 'mSummaryViews'", OrderSummaryView.class), 
        Utils.findOptionalViewAsType(source, R.id.cs_cart_summary_bottom, "field 'mSummaryViews'", OrderSummaryView.class)});
    target.mPlacementViews = Utils.listFilteringNull(new OrderPlacementView[]{
        Utils.findOptionalViewAsType(source, R.id.op_placement_top, "field 'mPlacementViews'", OrderPlacementView.class), 
        Utils.findOptionalViewAsType(source, R.id.op_placement_bottom, "field 'mPlacementViews'", OrderPlacementView.class)});
  }

  @Override
  public void unbind() {
    ReviewCheckoutFragment target = this.target;
    // A repeat call throws here because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mFieldForm = null;
    target.mItemsView = null;
    target.mNumberOfItemsInCart = null;
    target.mTaxReliefView = null;
    target.mProductShippingRestriction = null;
    target.mItarCertificationView = null;
    target.mFirearmOwnersIdWarningView = null;
    target.mFirearmOwnersIdSuccessView = null;
    target.mCouponMessageView = null;
    target.mOrderSummaryView = null;
    target.mAdjustmentsView = null;
    target.mPaymentDeliveryViewTitle = null;
    target.mPhoneDeliveryPaymentView = null;
    target.mTabletDeliveryPaymentView = null;
    target.mSpecialInstructionsView = null;
    target.mPlaceOrderView = null;
    target.mSummaryViews = null;
    target.mPlacementViews = null;

    // Listeners are removed because each one captures target; leaving them would keep the fragment
    // reachable from views that may outlive this binding.
    if (specInstructionView != null) {
      specInstructionView.setOnClickListener(null);
      specInstructionView = null;
    }
    if (specInstructionTop != null) {
      specInstructionTop.setOnClickListener(null);
      specInstructionTop = null;
    }
    if (specInstructionBottom != null) {
      specInstructionBottom.setOnClickListener(null);
      specInstructionBottom = null;
    }

    // The base unbind runs last, mirroring the constructor, where the base binding ran first.
    super.unbind();
  }
}

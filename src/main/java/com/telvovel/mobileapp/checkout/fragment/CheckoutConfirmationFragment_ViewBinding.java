/*
 * Binds views from a CheckoutConfirmationFragment's layout to its fields and connects listeners to
 * its handler methods, using ButterKnife's Utils helpers. The constructor first runs the parent
 * CheckoutFragment_ViewBinding, then looks up each view in the source view. A required view that
 * is missing or of the wrong type makes the lookup throw. An optional view that is missing just
 * leaves its field null. Views that get a listener are also kept in this binding's own fields, so
 * unbind can detach exactly those listeners, clear the target's fields and hand over to the
 * parent's unbind; a second unbind throws.
 */
package com.telvovel.mobileapp.checkout.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.RecentlyViewedProductsView;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.telvovel.mobileapp.cart.views.CartItemsView;
import com.telvovel.mobileapp.cart.views.OrderSummaryView;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutFragment_ViewBinding;
import com.telvovel.mobileapp.checkout.view.ConfirmationPaymentDeliveryView;
import com.telvovel.mobileapp.checkout.view.PhoneDeliveryPaymentView;
import com.telvovel.mobileapp.internal.view.HorizontalRecyclerViewWithTitle;
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.password.PasswordTextField;
import com.telvovel.opcart.android.base.view.friendly.FriendlyScrollView;

public class CheckoutConfirmationFragment_ViewBinding extends CheckoutFragment_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind knows the binding
     * was already cleared.
     */
    private CheckoutConfirmationFragment target;

    /**
     * These view fields exist only so unbind can remove listeners. The ones for optional views
     * stay null when the layout lacks them.
     */
    private View showPasswordView;
    private View viewAllBrandsView;
    private View questionView;
    private View continueShoppingTopView;
    private View continueShoppingBottomView;
    private View continueShoppingTabletView;
    private View createAccountView;
    private View facebookLoginView;

    public CheckoutConfirmationFragment_ViewBinding(final CheckoutConfirmationFragment target, View source) {
        // Runs first so the parent's fields and listeners exist before this class binds its own.
        // unbind undoes them in the reverse order.
        super(target, source);

        this.target = target;

        // The description string appears in the exception thrown when checkout_container is
        // missing or is not a FriendlyScrollView, so it names the field at fault.
        target.mCheckoutContainer = Utils.findRequiredViewAsType(source, R.id.checkout_container, "field 'mCheckoutContainer'", FriendlyScrollView.class);
        target.mOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mOrderId'", TextView.class);
        target.mCreateAccountTitle = Utils.findRequiredViewAsType(source, R.id.form_create_account_title, "field 'mCreateAccountTitle'", TextView.class);
        target.mCreateAccountForm = Utils.findRequiredViewAsType(source, R.id.form_create_account_content, "field 'mCreateAccountForm'", TextFieldForm.class);
        target.mEmailTextField = Utils.findRequiredViewAsType(source, R.id.tf_email, "field 'mEmailTextField'", EmailTextField.class);
        target.mPasswordTextField = Utils.findRequiredViewAsType(source, R.id.tf_password, "field 'mPasswordTextField'", PasswordTextField.class);
        // show_password is looked up once as a plain View so the same object serves both the typed
        // field and the listener registration below.
        View view = Utils.findRequiredView(source, R.id.show_password, "field 'mShowPassword' and method 'onShowPasswordChanged'");
        target.mShowPassword = Utils.castView(view, R.id.show_password, "field 'mShowPassword'", OpCheckBox.class);
        showPasswordView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Only the new checked state is passed on; the button argument is dropped.
                target.onShowPasswordChanged(p1);
            }
        });
        target.mOrderSummary = Utils.findRequiredViewAsType(source, R.id.cs_cart_summary_top, "field 'mOrderSummary'", OrderSummaryView.class);
        target.mItemsView = Utils.findRequiredViewAsType(source, R.id.ci_cart_items, "field 'mItemsView'", CartItemsView.class);
        target.mCommentsTitle = Utils.findRequiredViewAsType(source, R.id.tv_comments_title, "field 'mCommentsTitle'", TextView.class);
        target.mCommentsView = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'mCommentsView'", TextView.class);
        target.mLearnHowText = Utils.findRequiredViewAsType(source, R.id.tv_learn_how_text, "field 'mLearnHowText'", TextView.class);
        // findViewById returns null when the layout has no view_all_brands. castView then also
        // yields null, so mViewAllBrands stays null and no listener is attached.
        view = source.findViewById(R.id.view_all_brands);
        target.mViewAllBrands = Utils.castView(view, R.id.view_all_brands, "field 'mViewAllBrands'", TextView.class);
        if (view != null) {
            viewAllBrandsView = view;
            // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
            // viewAllBrands twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.viewAllBrands();
                }
            });
        }
        // These six lookups are optional. Each field is null in layouts without that view, so
        // fragment code must check before use.
        target.mBrands = Utils.findOptionalViewAsType(source, R.id.rv_brands, "field 'mBrands'", RecyclerView.class);
        target.mDeals = Utils.findOptionalViewAsType(source, R.id.featured_deals_list, "field 'mDeals'", HorizontalRecyclerViewWithTitle.class);
        target.mRecentlyViewedProductsView = Utils.findOptionalViewAsType(source, R.id.recently_viewed_products, "field 'mRecentlyViewedProductsView'", RecentlyViewedProductsView.class);
        target.mFooterView = Utils.findOptionalViewAsType(source, R.id.view_footer, "field 'mFooterView'", FooterView.class);
        target.mPhoneDeliveryPaymentView = Utils.findOptionalViewAsType(source, R.id.v_payment_and_delivery, "field 'mPhoneDeliveryPaymentView'", PhoneDeliveryPaymentView.class);
        target.mConfirmationPaymentDeliveryView = Utils.findOptionalViewAsType(source, R.id.confirmation_payment_and_delivery, "field 'mConfirmationPaymentDeliveryView'", ConfirmationPaymentDeliveryView.class);
        // The description names only the method because no field holds this view. The lookup
        // throws if the layout has no question view.
        view = Utils.findRequiredView(source, R.id.question, "method 'anyQuestion'");
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.anyQuestion();
            }
        });
        // The top and bottom continue-shopping buttons (the tablet's one) all call
        // continueShopping; any of them may be present.
        view = source.findViewById(R.id.sb_continue_shopping_top);
        if (view != null) {
            continueShoppingTopView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.continueShopping();
                }
            });
        }
        view = source.findViewById(R.id.sb_continue_shopping_bottom);
        if (view != null) {
            continueShoppingBottomView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.continueShopping();
                }
            });
        }
        // The three lookups are independent, so a layout holding two or all three of these buttons
        // gets a listener on each.
        view = source.findViewById(R.id.button_tablet_continue_shopping);
        if (view != null) {
            continueShoppingTabletView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.continueShopping();
                }
            });
        }
        // The create-account button is required, unlike the social login below, so its lookup
        // throws when the view is missing.
        view = Utils.findRequiredView(source, R.id.pb_create_account, "method 'createAccount'");
        createAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createAccount();
            }
        });
        // Optional: in layouts without tv_login_facebook the facebookLogin handler is simply never
        // wired.
        view = source.findViewById(R.id.tv_login_facebook);
        if (view != null) {
            facebookLoginView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.facebookLogin();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled first; the local keeps the fragment
        // reachable for the clearing below.
        CheckoutConfirmationFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every bound view reference, so the fragment holds none of the discarded layout's
        // views after unbinding.
        target.mCheckoutContainer = null;
        target.mOrderId = null;
        target.mCreateAccountTitle = null;
        target.mCreateAccountForm = null;
        target.mEmailTextField = null;
        target.mPasswordTextField = null;
        target.mShowPassword = null;
        target.mOrderSummary = null;
        target.mItemsView = null;
        target.mCommentsTitle = null;
        target.mCommentsView = null;
        target.mLearnHowText = null;
        target.mViewAllBrands = null;
        target.mBrands = null;
        target.mDeals = null;
        target.mRecentlyViewedProductsView = null;
        target.mFooterView = null;
        target.mPhoneDeliveryPaymentView = null;
        target.mConfirmationPaymentDeliveryView = null;

        ((CompoundButton) showPasswordView).setOnCheckedChangeListener(null);
        showPasswordView = null;
        // Null checks here match the optional lookups in the constructor. Required views such as
        // questionView and createAccountView need none.
        if (viewAllBrandsView != null) {
            viewAllBrandsView.setOnClickListener(null);
            viewAllBrandsView = null;
        }
        questionView.setOnClickListener(null);
        questionView = null;
        if (continueShoppingTopView != null) {
            continueShoppingTopView.setOnClickListener(null);
            continueShoppingTopView = null;
        }
        if (continueShoppingBottomView != null) {
            continueShoppingBottomView.setOnClickListener(null);
            continueShoppingBottomView = null;
        }
        if (continueShoppingTabletView != null) {
            continueShoppingTabletView.setOnClickListener(null);
            continueShoppingTabletView = null;
        }
        createAccountView.setOnClickListener(null);
        createAccountView = null;
        if (facebookLoginView != null) {
            facebookLoginView.setOnClickListener(null);
            facebookLoginView = null;
        }

        // Called last, after this class's own fields and listeners are cleared, so the parent's
        // unbind runs on a binding that no longer holds this class's views.
        super.unbind();
    }
}

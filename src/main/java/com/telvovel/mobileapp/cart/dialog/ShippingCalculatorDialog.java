/*
 * Lets the user estimate shipping for the cart by choosing a country, entering a zip or post code
 * and pressing calculate, which passes both to the view model's calculateShipping. Cart updates
 * from the view model then fill a shipping-method spinner and an order summary. onStart subscribes
 * to the view model on every call. setupViews prefills the form and adds listeners only once per
 * view, guarded by mViewsSetUp. onDestroyView resets that flag and unsubscribes the nested cart
 * subscription. The chosen country sets the code field's title and input type, and USA is used
 * when no country is set.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.dropdown.CountriesSpinnerView;
import com.app.telvovel.views.dropdown.ShippingMethodsSpinnerView;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.mobileapp.cart.internal.dialog.ShoppingCartDialog;
import com.telvovel.mobileapp.cart.views.OrderSummaryView;
import com.telvovel.mobileapp.internal.dialog.WebViewDialog;
import com.telvovel.mobileapp.internal.dialog.WebViewDialogBuilder;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

import rx.subscriptions.CompositeSubscription;

public class ShippingCalculatorDialog extends ShoppingCartDialog {
    public static final String TAG = ShippingCalculatorDialog.class.getSimpleName();
    @BindView(R.id.zipCode)
    AwesomeEditView mZipCode;
    @BindView(R.id.countries)
    CountriesSpinnerView mCountry;
    @BindView(R.id.shippingMethodLabel)
    TextView mShippingMethodTitle;
    @BindView(R.id.shippingMethods)
    ShippingMethodsSpinnerView mShippingMethods;
    @BindView(R.id.summaryView)
    OrderSummaryView mCartSummary;
    @BindView(R.id.summaryLabel)
    TextView mCartSummaryTitle;
    @BindView(R.id.contentContainer)
    View mContainerView;
    /**
     * Read by setupViews to prefill the form; a null country is shown as USA.
     */
    String zipcode;
    Country country;
    /**
     * Holds the cart subscription that starts inside the countries callback; it is created in
     * onViewCreated and unsubscribed in onDestroyView.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * True once setupViews has run for the current view, so a later onStart does not add the
     * listeners a second time.
     */
    private boolean mViewsSetUp;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_shipping_calculator);
        // Each view needs a new container, because an unsubscribed CompositeSubscription
        // immediately unsubscribes anything added to it later.
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {
        super.onStart();
        setupViewModel();
        if (!mViewsSetUp) {
            setupViews();
            mViewsSetUp = true;
        }
    }

    @Override
    public void onDestroyView() {
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed())
            mCompositeSubscription.unsubscribe();
        // Reset so the next view created gets its prefill and listeners again.
        mViewsSetUp = false;
        super.onDestroyView();
    }

    private void setupViews() {
        setCountry(country);
        mCountry.setOnCountryListener(this::setCountry);
        mZipCode.setText(zipcode);
        mZipCode.addTextListener(charSequence -> mZipCode.hideError());
    }

    private void setupViewModel() {
        // The cart subscription starts only after a country list arrives, so the content container
        // becomes visible only once countries and then a cart have been received.
        subscribe(getViewModel().countries(), countries -> {
            mCountry.setCountries(countries);
            mCompositeSubscription.add(
                    getViewModel()
                        .cart()
                        .subscribe(cart -> {
                            // Example: a cart whose shipping methods are null or empty hides the
                            // methods spinner, the summary and both titles, while the content
                            // container is still shown.
                            boolean displayShippingMethodsGroup = cart.getShippingMethods() != null && cart.getShippingMethods().size() > 0;
                            mShippingMethods.setShoppingCart(cart);
                            mCartSummary.setShoppingCart(cart, isCustomerLoggedIn());
                            mShippingMethods.setVisibility(displayShippingMethodsGroup ? View.VISIBLE : View.GONE);
                            mCartSummary.setVisibility(displayShippingMethodsGroup ? View.VISIBLE : View.GONE);
                            mShippingMethodTitle.setVisibility(displayShippingMethodsGroup ? View.VISIBLE : View.GONE);
                            mCartSummaryTitle.setVisibility(displayShippingMethodsGroup ? View.VISIBLE : View.GONE);
                            mContainerView.setVisibility(View.VISIBLE);
                        })
            );
        });
        // Each spinner change goes straight to the view model's setShippingMethod.
        mShippingMethods.setOnChangeListener(getViewModel()::setShippingMethod);
    }

    private void setCountry(Country country) {
        // Example: null or USA selects USA, titles the field zip_code and makes it numeric; any
        // other country stays selected, with a post_code title and plain text input.
        boolean isUsa = country == null || Country.USA.equals(country);
        mCountry.setValue(isUsa ? Country.USA : country);
        mZipCode.setTitle(getResources().getString(isUsa ? R.string.zip_code : R.string.post_code));
        mZipCode.setInputType(isUsa ? EditorInfo.TYPE_CLASS_NUMBER : EditorInfo.TYPE_CLASS_TEXT);
    }

    @OnClick(R.id.question_shipping)
    void showInfo() {
        WebViewDialog dialog = new WebViewDialogBuilder(getString(R.string.calculate_shipping_title), getString(R.string.shipping_additional_info)).build();
        dialog.show(getActivity().getSupportFragmentManager(), WebViewDialog.TAG);
    }


    @OnClick(R.id.calculate)
    void calculate() {
        // Only USA requires a non-empty code; for other countries an empty code is still passed to
        // calculateShipping.
        boolean validZipRequired = mCountry.getValue().equals(Country.USA) && TextUtils.isEmpty(mZipCode.getText());
        if (validZipRequired) {
            mZipCode.showCustomError(getString(R.string.enter_valid_zip_code));
            // bringToFront raises the field in its parent's drawing order, so the error appears
            // above sibling views.
            mZipCode.bringToFront();
        } else {
            hideKeyboard();
            getViewModel().calculateShipping(mCountry.getValue(), mZipCode.getText());
        }
    }

    @OnClick({R.id.close, R.id.cancel})
    void close() {
        dismiss();
    }

    @Override
    public Rect dialogPreferredSize() {
        return defaultPreferredSize();
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity as the context.
        return getActivity();
    }
}

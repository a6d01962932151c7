/*
 * Shows a confirmation after a product is added to the cart, with links to view the cart or check
 * out. onCreate reads the free-shipping flag from the arguments, onCreateView inflates and binds
 * the views, and onViewCreated picks the shipping message. Taps are pushed out as events through
 * two observables.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProductAddedToCartFragment extends OpProgressFragment {

    @BindView(R.id.check_out_now)
    TextView mCheckOutNow;
    @BindView(R.id.view_your_cart)
    TextView mViewYourCart;
    @BindView(R.id.we_pay_shipping)
    TextView mWePayShippingView;
    @BindView(R.id.free_refunds)
    TextView mFreeRefundsView;
    @BindView(R.id.your_order_is_under)
    TextView mYourOrderIsUnderView;
    /**
     * Set from the fragment arguments in onCreate. It chooses between the shipping-paid message
     * and the shop-more prompt.
     */
    boolean mIsEnoughForFreeShipping;
    public static final String TAG = "ProductAddedToCartFragment";
    /**
     * These PublishSubjects replay nothing, so hosts must subscribe before the user taps. They
     * emit null because the payload type is Void.
     */
    private PublishSubject<Void> onViewYourCart = PublishSubject.create();
    private PublishSubject<Void> onCheckOutNow = PublishSubject.create();

    @OnClick(R.id.view_your_cart)
    void viewYourCart() {
        onViewYourCart.onNext(null);
    }

    @OnClick(R.id.check_out_now)
    void checkOutNow() {
        onCheckOutNow.onNext(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads mIsEnoughForFreeShipping from the arguments set by ProductAddedToCartFragmentBuilder.
        ProductAddedToCartFragmentBuilder.injectArguments(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_added_to_cart, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Underlines the two links only on phones.
        if (getProgressActivity().isPhone()) {
            mViewYourCart.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            mCheckOutNow.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        }

        // When true, the order-under notice is hidden and free refunds are shown. When false, the
        // notice and the shop-more text are shown and refunds are hidden.
        if (mIsEnoughForFreeShipping) {
            mYourOrderIsUnderView.setVisibility(View.GONE);
            mWePayShippingView.setText(R.string.we_pay_for_shipping);
            mFreeRefundsView.setVisibility(View.VISIBLE);
        } else {
            mYourOrderIsUnderView.setVisibility(View.VISIBLE);
            mWePayShippingView.setText(R.string.shop_more);
            mFreeRefundsView.setVisibility(View.GONE);
        }
    }

    public Observable<Void> onViewYourCart() {
        // asObservable hides the subject, so callers can subscribe but cannot emit.
        return onViewYourCart.asObservable();
    }

    public Observable<Void> onCheckOutNow() {
        return onCheckOutNow.asObservable();
    }
}

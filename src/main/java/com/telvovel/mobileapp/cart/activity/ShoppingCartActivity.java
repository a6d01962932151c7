/*
 * Shows the shopping cart screen by switching between a full-cart fragment and an empty-cart
 * fragment as the view model's cart stream emits, and adds a side-panel fragment when the device
 * is not a phone. onStart builds the view model and hooks up its error, loading and
 * purchase-restriction streams. onResume then resubscribes to the cart stream and applies any cart
 * code or coupon from the launching intent, so setupViewModel must run before onResume reads
 * mViewModel. onStop drops the cart subscription. Every touch also passes through a gesture
 * detector: a tap outside a focused text field in the full cart hides the keyboard and clears
 * focus.
 */
package com.telvovel.mobileapp.cart.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.app.telvovel.R;
import com.telvovel.mobileapp.cart.fragment.EmptyShoppingCartFragment;
import com.telvovel.mobileapp.cart.fragment.OrderAdditionalInfoFragment;
import com.telvovel.mobileapp.cart.fragment.OrderAdditionalInfoFragmentBuilder;
import com.telvovel.mobileapp.cart.fragment.ShoppingCartFragment;
import com.telvovel.mobileapp.cart.fragment.ShoppingCartFragmentBuilder;
import com.telvovel.mobileapp.cart.fragment.WantHelpFragment;
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModel;
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelFactory;
import com.telvovel.mobileapp.checkout.dialog.PurchaseRestrictionDialog;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@Deprecated
public class ShoppingCartActivity extends OpProgressActivity {

    /**
     * Intent extra keys read by retrieveCartApplyCoupon; both are removed after one use, so a
     * later onResume with the same intent does not apply them again.
     */
    public static final String EXTRA_CART_CODE = "com.telvovel.mobileapp.cart.activity.EXTRA_CART_CODE";
    public static final String EXTRA_COUPON_CODE = "com.telvovel.mobileapp.cart.activity.EXTRA_COUPON_CODE";

    /**
     * Injected before onStart; setupViewModel passes it to ViewModelProviders to build or reuse
     * the ShoppingCartViewModel.
     */
    @Inject
    ShoppingCartViewModelFactory viewModelFactory;
    @Inject
    AuthorizationManager mAuthorizationManager;
    /**
     * The fragment last put in the main container. configureViews, showFullCart and showEmptyCart
     * check its type so the same kind of fragment is not inserted twice, and onResume resets it to
     * null so the next cart emission inserts a fragment again.
     */
    private Fragment mCurrentFragment;
    private ShoppingCartViewModel mViewModel;
    /**
     * Cart stream subscription owned by this activity; replaced on each onResume and released in
     * onStop.
     */
    private Subscription mCartSubscription;

    private GestureDetector mGestureDetector;
    /**
     * Receives every touch through dispatchTouchEvent; only onSingleTapUp does anything, and every
     * callback returns false.
     */
    private GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.OnGestureListener() {
        @Override public boolean onDown(MotionEvent e) { return false; }
        @Override public void onShowPress(MotionEvent e) {}
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Acts only while the full cart fragment is current, and only on the up action of the
            // tap.
            if(mCurrentFragment instanceof ShoppingCartFragment && (e.getAction() == MotionEvent.ACTION_UP)) {
                View focusView = getCurrentFocus();
                if(focusView instanceof EditText) {
                    Rect rect = new Rect();
                    focusView.getGlobalVisibleRect(rect);
                    // getGlobalVisibleRect gives screen coordinates, so the raw screen coordinates
                    // of the tap are compared, not the view-relative getX/getY; a tap inside the
                    // focused field leaves the keyboard open.
                    if(!rect.contains((int)e.getRawX(), (int)e.getRawY())) {
                        getKeyboardManager().hideKeyboard();
                        // Focus is cleared 100 ms after the hide request, on the main thread; the
                        // subscription is not kept, and getCurrentFocus is checked for null
                        // because focus may have moved by then.
                        Observable.just(true)
                                  .delay(100, TimeUnit.MILLISECONDS)
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .subscribe(b -> {
                                      if(getCurrentFocus() != null)
                                          getCurrentFocus().clearFocus();
                                  });
                    }
                }
            }
            return false;
        }
        @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) { return false; }
        @Override public void onLongPress(MotionEvent e) {}
        @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { return false; }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shopping_cart);

        // Created once here; dispatchTouchEvent uses it without a null check.
        mGestureDetector = new GestureDetector(this, mOnGestureListener);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs before onResume on each start, because onResume calls mViewModel.cart() without
        // checking for null.
        setupViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing this lets the first cart emission after a resume pass configureViews' type
        // checks and insert a fragment.
        mCurrentFragment = null;
        // Releases any earlier subscription first so only one subscriber drives configureViews;
        // onStop normally has already set it to null.
        if (mCartSubscription != null) mCartSubscription.unsubscribe();
        mCartSubscription = mViewModel.cart()
                                      .subscribe(this::configureViews, this::showError);

        // Either extra alone is enough; retrieveCartApplyCoupon decides what to do with each.
        if (getIntent().hasExtra(EXTRA_CART_CODE) || getIntent().hasExtra(EXTRA_COUPON_CODE)) {
            retrieveCartApplyCoupon();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Setting the field to null after unsubscribing means onResume's guard does not
        // unsubscribe it a second time.
        if (mCartSubscription != null) {
            mCartSubscription.unsubscribe();
            mCartSubscription = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector only observes: its result is ignored and every event still goes through
        // normal dispatch.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void setupViewModel() {
        // Scoped to this activity, so the same view model instance comes back across configuration
        // changes and repeated onStart calls.
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(ShoppingCartViewModel.class);
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), setLoadingVisible);
        // For a cart with restricted items, a dialog is shown for that cart, and its remove action
        // calls the view model's removeItems.
        subscribe(mViewModel.purchaseRestrictionDetected(), cart -> {
            PurchaseRestrictionDialog dialog = new PurchaseRestrictionDialog().setShoppingCart(cart);
            dialog.setOnRemove(mViewModel::removeItems);
            dialog.show(getSupportFragmentManager(), PurchaseRestrictionDialog.TAG);
        });
    }

    private void configureViews(ShoppingCart shoppingCart) {
        // While the full cart fragment is current, later emissions are ignored here, even an empty
        // cart; the fragment's own empty-cart listener switches to the empty view instead.
        if (mCurrentFragment instanceof ShoppingCartFragment) return;

        if (shoppingCart.isEmpty())
            showEmptyCart();
        else
            showFullCart(shoppingCart);
    }

    private void showFullCart(ShoppingCart shoppingCart) {
        if (mCurrentFragment instanceof ShoppingCartFragment) return;

        ShoppingCartFragment fragment = new ShoppingCartFragmentBuilder(shoppingCart).build();
        fragment.setEmptyCartListener(this::showEmptyCart);
        mCurrentFragment = fragment;
        insertFragment(R.id.shoppingCartContainer, fragment, ShoppingCartFragment.TAG);

        // On non-phone layouts, the side container gets the additional-info fragment for a
        // non-empty cart.
        if (!isPhone() && !shoppingCart.isEmpty())
            insertFragment(R.id.shopping_cart_additional_info_container, new OrderAdditionalInfoFragmentBuilder(shoppingCart).build(), OrderAdditionalInfoFragment.TAG);
    }

    /**
     * Also reached through the full cart fragment's empty-cart listener, which is how an emptied
     * cart leaves the full view.
     */
    private void showEmptyCart() {
        if (mCurrentFragment instanceof EmptyShoppingCartFragment) return;

        // The assignment inside the argument records the new fragment as current before it is
        // inserted.
        insertFragment(
                R.id.shoppingCartContainer
                , mCurrentFragment = new EmptyShoppingCartFragment()
                , "EmptyShoppingCartFragment");

        // On non-phone layouts, the side container shows the help fragment in place of order info.
        if (!isPhone())
            insertFragment(R.id.shopping_cart_additional_info_container, new WantHelpFragment(), WantHelpFragment.TAG);
    }

    private void retrieveCartApplyCoupon() {
        String cartCode = getIntent().getStringExtra(EXTRA_CART_CODE);
        String coupon = getIntent().getStringExtra(EXTRA_COUPON_CODE);

        // With a cart code, the coupon is applied only in the callback after retrieveCart
        // finishes, so it lands on the retrieved cart; without a cart code, the coupon is applied
        // at once. TextUtils.isEmpty treats null and "" alike, so a missing extra is skipped.
        if (!TextUtils.isEmpty(cartCode)) {
            mViewModel.retrieveCart(this, cartCode, () -> {
                if (!TextUtils.isEmpty(coupon)) {
                    mViewModel.applyCouponSilent(coupon);
                }
            });
        } else if (!TextUtils.isEmpty(coupon)) {
            mViewModel.applyCouponSilent(coupon);
        }
        // Removed even when both values were empty, so a resume with the same intent does not
        // repeat the retrieval or the coupon.
        getIntent().removeExtra(EXTRA_CART_CODE);
        getIntent().removeExtra(EXTRA_COUPON_CODE);
    }
}

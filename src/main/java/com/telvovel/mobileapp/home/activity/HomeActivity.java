/*
 * Shows the home screen: it sets the activity_home layout, adds a HomeFragment only on a fresh
 * start, and logs a "home_screen" analytics event with an empty parameter Bundle.
 */
package com.telvovel.mobileapp.home.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.app.telvovel.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.home.fragment.HomeFragment;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.repository.OpWishlistRepository;

import javax.inject.Inject;

public class HomeActivity extends OpProgressActivity {

    @BindView(R.id.fl_home_parent) FrameLayout mParent;
    @Inject ShoppingCartManager mShoppingCartManager;
    @Inject AuthorizationManager mAuthorizationManager;
    @Inject OpWishlistRepository mWishlistRepository;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setupFragment(savedInstanceState);

        // Runs on every onCreate, including recreation after a configuration change, so one visit
        // to the screen can log this event more than once.
        FirebaseAnalytics.getInstance(this).logEvent("home_screen", new Bundle());
    }

    /**
     * A non-null savedInstanceState means the system is restoring the activity together with its
     * fragments, so adding a new HomeFragment then would place a duplicate on top of the restored
     * one.
     */
    private void setupFragment(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            return;
        }
        replaceFragment(new HomeFragment(), HomeFragment.TAG, false);
    }
}

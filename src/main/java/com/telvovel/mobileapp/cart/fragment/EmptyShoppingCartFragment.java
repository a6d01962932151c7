/*
 * Wires up the legacy empty-cart screen after the base progress fragment's setup. The HTML
 * description text gets a clickable contact-us span and a forgiving link movement. The two buttons
 * go home through the injected navigation controller or show the retrieve-cart dialog.
 */
package com.telvovel.mobileapp.cart.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.app.telvovel.R;
import com.telvovel.mobileapp.cart.dialog.RetrieveShoppingCartDialog;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialogBuilder;
import com.telvovel.mobileapp.cart.views.ForgivingMovementMethod;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.commons.utility.SpanUtil;

import javax.inject.Inject;

/**
 * Legacy empty cart: a note whose "contact us" opens the help dialog, and buttons to go on shopping
 * or to retrieve a saved cart.
 */
public class EmptyShoppingCartFragment extends OpProgressFragment {

    @Inject NavigationController mNavigationController;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_empty_cart_layout);

        TextView additional = view.findViewById(R.id.additionalText);
        additional.setText(DeprecationManager.fromHtml(getString(R.string.empty_checkout_description)));
        // Set before the clickable span so taps on it are dispatched; touches off any link fall
        // through to the text view.
        additional.setMovementMethod(new ForgivingMovementMethod());
        // The help dialog gets no title or referral, so it shows its default heading and refers
        // the contact form to its own fixed label.
        SpanUtil.setClickableText(additional, getString(R.string.contact_us), () -> {
            FragmentManager fm = getFragmentManager();
            // getFragmentManager is null once the fragment is detached, and then the tap is
            // ignored.
            if (fm != null) {
                new WantHelpPlacingOrderDialogBuilder().build().show(fm, WantHelpPlacingOrderDialog.TAG);
            }
        });

        view.findViewById(R.id.continueShopping).setOnClickListener(v -> mNavigationController.home());
        view.findViewById(R.id.retrieveCart).setOnClickListener(v -> {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                new RetrieveShoppingCartDialog().show(fm, RetrieveShoppingCartDialog.TAG);
            }
        });
    }
}

/*
 * Chooses one of three states from the status and verification arguments, which are read in
 * onCreate before the view code needs them, then wires three buttons. Subscribe passes the
 * repository's resubscribe to the base class's subscribe and, on a result, shows the subscribed
 * text and hides itself. View wishlist dismisses and opens the wishlist screen, and continue
 * shopping only dismisses.
 */
package com.telvovel.mobileapp.catalog.product.detail.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.telvovel.R;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;

import javax.inject.Inject;

/**
 * Confirms that the product was saved to the wishlist. mStatus and mIsVerified are the
 * customer's deal-alert subscription status: an unsubscribed customer is offered the alerts, a
 * subscribed one with an unverified email is asked to verify it.
 */
@FragmentWithArgs
public class WishlistConfirmationDialog extends OpDialogFragment {

    public static final String TAG = "WishlistConfirmationDialog";
    /**
     * Compared case-insensitively, so "Subscribed" and "SUBSCRIBED" also match; a null status or
     * any other status counts as not subscribed.
     */
    static final String STATUS_SUBSCRIBED = "subscribed";

    @Inject
    OpCommunicationRepository mCommunicationRepository;

    @Inject
    NavigationController mNavigationController;

    @Arg(required = false)
    String mStatus;

    @Arg(required = false)
    Boolean mIsVerified;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WishlistConfirmationDialogBuilder.injectArguments(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_wishlist_confirmation);

        TextView alerts = view.findViewById(R.id.tv_wishlist_deal_alerts);
        TextView subscribe = view.findViewById(R.id.btn_wishlist_subscribe);
        // equalsIgnoreCase is called on the constant, so a null mStatus gives false instead of
        // throwing.
        boolean subscribed = STATUS_SUBSCRIBED.equalsIgnoreCase(mStatus);
        if (!subscribed) {
            alerts.setText(R.string.get_deal_alerts_for_your_wishlist);
            subscribe.setVisibility(View.VISIBLE);
        } else if (!Boolean.TRUE.equals(mIsVerified)) {
            alerts.setText(R.string.verify_your_email_to_get_deal_alerts);
            subscribe.setVisibility(View.GONE);
        } else {
            // Subscribed and verified leaves nothing to offer, so both the message and the button
            // are hidden.
            alerts.setVisibility(View.GONE);
            subscribe.setVisibility(View.GONE);
        }

        // The button can only be tapped in the not-subscribed state, the one state where it is
        // visible. The callback given to subscribe swaps in the subscribed text and hides the
        // button on each item that resubscribe emits.
        subscribe.setOnClickListener(v -> subscribe(mCommunicationRepository.resubscribe(), done -> {
            alerts.setText(R.string.you_are_subscribed_to_deal_alerts);
            subscribe.setVisibility(View.GONE);
        }));
        view.findViewById(R.id.btn_view_wishlist).setOnClickListener(v -> {
            dismiss();
            mNavigationController.wishlist();
        });
        view.findViewById(R.id.btn_continue_shopping).setOnClickListener(v -> dismiss());
    }
}

/*
 * Concrete help panel shown inline rather than as a dialog, adding a "send us a message" button
 * that opens a contact dialog. onCreate turns dialog mode off, and onViewCreated loads the layout,
 * which also starts the config loading inherited from WantHelpDialogFragment.
 */
package com.telvovel.mobileapp.cart.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.feedback.fragment.ContactUsDialogFragmentKtBuilder;

/**
 * Inline variant: setShowsDialog(false) shows the help panel embedded in the screen instead of as
 * a dialog.
 */
public class WantHelpFragment extends WantHelpDialogFragment {

    public static final String TAG = "WantHelpFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the fragment is already in non-dialog mode when its view is built.
        setShowsDialog(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling setContentView here also starts the config load, and the base onViewCreated has
        // already run.
        setContentView(R.layout.fragment_want_help);
    }

    @OnClick(R.id.send_us_a_message)
    void onSendMessage() {
        // Without an attached activity there is no fragment manager, so the tap is ignored.
        if (getActivity() != null) {
            new ContactUsDialogFragmentKtBuilder("Empty Shopping Cart -> Want help?")
                    .build()
                    .show(getActivity().getSupportFragmentManager(), "ContactUsDialogFragmentKt");
        }
    }
}

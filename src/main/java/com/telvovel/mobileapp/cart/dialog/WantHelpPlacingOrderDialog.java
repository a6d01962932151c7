/*
 * The package-private fields title and referralUrl are written by the builder's injector.
 * onViewCreated shows the title, if any, and wires up close and the message button. The message
 * button opens the contact form in the activity's fragment manager, then dismisses this dialog.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.cart.fragment.WantHelpDialogFragment;
import com.telvovel.mobileapp.feedback.fragment.ContactUsDialogFragmentKtBuilder;

/**
 * The help panel (phone numbers, hours, live chat, email) as a dialog, under an optional title;
 * "send us a message" opens the contact form, referring it to the given page or, without one, to
 * this dialog. Arguments come from {@link WantHelpPlacingOrderDialogBuilder}.
 */
public class WantHelpPlacingOrderDialog extends WantHelpDialogFragment {

    public static final String TAG = "WantHelpPlacingOrderDialog";

    String title;
    String referralUrl;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_want_help_placing_order);

        // A null or empty title keeps the layout's own heading text.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) view.findViewById(R.id.tv_want_help_title)).setText(title);
        }
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.send_us_a_message).setOnClickListener(v -> onSendMessage());
    }

    private void onSendMessage() {
        // While detached from its activity, the tap does nothing and the dialog stays.
        if (getActivity() == null) return;
        // A null or empty referral falls back to this fixed label as the form's referrer.
        new ContactUsDialogFragmentKtBuilder(TextUtils.isEmpty(referralUrl) ? "Want help placing order?" : referralUrl)
                .build()
                .show(getActivity().getSupportFragmentManager(), "ContactUsDialogFragmentKt");
        dismiss();
    }
}

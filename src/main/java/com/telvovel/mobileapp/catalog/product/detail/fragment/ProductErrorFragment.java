/*
 * Shows a product error screen with a message whose "contact us" phrase opens feedback, and a
 * button that returns to the home screen. onViewCreated swaps in the product error layout and
 * hides the inherited additional text view. It then turns the contact-us substring of the message
 * into a clickable span. Both actions navigate through the inherited mNavigationController.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.fragments.ErrorFragment;

public class ProductErrorFragment extends ErrorFragment {

    @BindView(R.id.error_message)
    TextView errorMessage;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_product_error);
        if (additionalTextView != null) {
            additionalTextView.setVisibility(View.GONE);
        }
        String text = getString(R.string.if_you_continue_to_see_error);
        String contactUsPart = getString(R.string.contact_us_lower_case);
        // The contact-us string must occur inside the message text. The span covers its first
        // occurrence, from start for its length.
        int start = text.indexOf(contactUsPart);
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mNavigationController.feedback();
            }
        };
        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the link, while
        // text inserted at its end does not.
        spannableString.setSpan(clickableSpan, start, start + contactUsPart.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        errorMessage.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        errorMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.continue_shopping)
    void continueShopping() {
        mNavigationController.home();
    }
}

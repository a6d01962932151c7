/*
 * Mixes Butter Knife bindings and clicks (email, show code, close, send) with a manual cancel
 * listener that calls the same close path. Both sending the email and looking up the code go
 * through the shared cart view model.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.mobileapp.cart.internal.dialog.ShoppingCartDialog;

/**
 * Emails the cart to an address, or shows the cart's code so it can be retrieved later; closes once
 * the cart is sent.
 */
public class SaveShoppingCartDialog extends ShoppingCartDialog {
    public static final String TAG = SaveShoppingCartDialog.class.getSimpleName();

    @BindView(R.id.email) AwesomeEditView mEmail;
    @BindView(R.id.showCartCode) View mShowCartCodeLayout;
    @BindView(R.id.showCartCodeLabel) TextView mShowCartCode;
    @BindView(R.id.cartCodeContainer) View mCartCodeLayout;
    @BindView(R.id.cartCode) TextView mCartCodeView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.send_cart_layout);
        // The label is underlined to mark it as tappable.
        mShowCartCode.setPaintFlags(mShowCartCode.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Any edit clears the error left by a failed validate, so the message does not linger
        // while the address is being fixed.
        mEmail.addTextListener(charSequence -> mEmail.hideError());
        view.findViewById(R.id.cancel).setOnClickListener(v -> close());
    }

    @OnClick(R.id.showCartCode)
    void onShowCartCode() {
        // The code arrives by callback, and only then is the show-code link swapped for the code
        // view; it is never swapped back, so the link cannot be tapped again after that.
        getViewModel().getCartCode(code -> {
            mCartCodeView.setText(code);
            mShowCartCodeLayout.setVisibility(View.GONE);
            mCartCodeLayout.setVisibility(View.VISIBLE);
        });
    }

    @OnClick(R.id.close)
    void close() {
        dismiss();
    }

    @OnClick(R.id.emailSend)
    void send() {
        // An invalid address stops here without a request.
        if (!mEmail.validate()) return;
        getViewModel().emailCart(mEmail.getText(), () -> {
            showToast(R.string.cart_sent);
            dismiss();
        });
    }
}

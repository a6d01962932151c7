/*
 * Reads a cart code from a text field and hands it to the shared cart view model. The view model's
 * completion callback shows a toast and dismisses the dialog. The cancel and close buttons both
 * just dismiss.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.os.Bundle;
import android.view.View;

import com.app.telvovel.R;
import com.telvovel.mobileapp.cart.internal.dialog.ShoppingCartDialog;
import com.telvovel.mobileapp.internal.view.form.text.TextField;

/**
 * Retrieves a saved cart by its code: an empty cart is replaced by it, otherwise the customer
 * chooses to merge or replace. Closes once the cart is updated; a failed retrieval leaves it open.
 */
public class RetrieveShoppingCartDialog extends ShoppingCartDialog {
    public static final String TAG = RetrieveShoppingCartDialog.class.getSimpleName();

    /**
     * Bound in onViewCreated; retrieve is only reachable from a click set up after that, so it is
     * never null there.
     */
    private TextField mCartCode;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.retrieve_cart_kt_layout);
        mCartCode = view.findViewById(R.id.cartCode);
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.retrieve).setOnClickListener(v -> retrieve());
    }

    private void retrieve() {
        // Nothing is sent unless the code validates.
        if (!mCartCode.validate()) return;
        // The completion is the only path that dismisses after a retrieve; the toast comes first
        // so it is shown before the dialog goes.
        getViewModel().retrieveCart(getProgressActivity(), mCartCode.getString(), () -> {
            showToast(R.string.cart_updated);
            dismiss();
        });
    }
}

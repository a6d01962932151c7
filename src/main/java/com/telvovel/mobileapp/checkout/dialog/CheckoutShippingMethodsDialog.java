/*
 * Reads its optional current method from the arguments in onCreate. In onViewCreated it fills the
 * list from the view model's shopping cart, with that method checked. The adapter's selection
 * stream is the only way a pick leaves the dialog: the listener is told and the dialog closes. The
 * listener is a plain field, not an argument, so it is null after recreation until set again.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.telvovel.mobileapp.checkout.adapter.ShippingMethodsAdapter;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutDialogFragment;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;

/**
 * Lists the cart's shipping methods with the current one checked; picking one hands it to the
 * listener and closes the dialog.
 */
public class CheckoutShippingMethodsDialog extends CheckoutDialogFragment {

    public static final String TAG = CheckoutShippingMethodsDialog.class.getSimpleName();

    @Arg(required = false)
    ShippingMethod shippingMethod;

    private Listener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated reads shippingMethod; with no such argument the field
        // stays null and no row is checked.
        FragmentArgs.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.dialog_checkout_shipping_methods);

        getView().findViewById(R.id.button_close).setOnClickListener(v -> dismiss());

        RecyclerView methods = getView().findViewById(R.id.rv_shipping_methods);
        methods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The current method is given to the adapter before the items, so the first bind already
        // checks the right row.
        ShippingMethodsAdapter adapter = new ShippingMethodsAdapter(getContext(), shippingMethod);
        methods.setAdapter(adapter);
        // Rows come from the view model's cart, not from the arguments.
        adapter.setItems(getViewModel().getShoppingCart().getShippingMethods());

        subscribe(adapter.onItemSelected(), method -> {
            // Without a listener, the pick is dropped and the dialog still closes.
            if (mListener != null) {
                mListener.onShippingMethodSelected(method);
            }
            dismiss();
        });
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public Rect dialogPreferredSize() {
        return defaultPreferredSize();
    }

    /**
     * Not kept across recreation; the host has to set it again.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void onShippingMethodSelected(ShippingMethod method);
    }
}

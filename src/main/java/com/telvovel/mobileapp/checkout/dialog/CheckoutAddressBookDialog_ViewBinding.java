/*
 * Binds CheckoutAddressBookDialog's views to its field and click methods when constructed, and
 * undoes that in unbind. The constructor looks up each view as required, stores the clickable
 * views, and attaches listeners that call into the dialog.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class CheckoutAddressBookDialog_ViewBinding implements Unbinder {
    private CheckoutAddressBookDialog target;

    /**
     * The close button is kept so unbind can clear its listener.
     */
    private View view2131296594;

    private View view2131298285;

    public CheckoutAddressBookDialog_ViewBinding(final CheckoutAddressBookDialog target,
            View source) {
        this.target = target;

        View view;
        target.mAddressBook = Utils.findRequiredViewAsType(source, R.id.rv_address_book, "field 'mAddressBook'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.button_close, "method 'close'");
        view2131296594 = view;
        // A debouncing listener drops rapid repeat taps, so one double tap does not call close
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_new_address, "method 'addNewAddress'");
        view2131298285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNewAddress();
            }
        });
    }

    @Override
    public void unbind() {
        CheckoutAddressBookDialog target = this.target;
        // Unbinding is allowed once only. A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressBook = null;

        // Clearing the listeners drops the anonymous classes' references to the dialog.
        view2131296594.setOnClickListener(null);
        view2131296594 = null;
        view2131298285.setOnClickListener(null);
        view2131298285 = null;
    }
}

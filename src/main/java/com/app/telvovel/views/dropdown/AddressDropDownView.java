/*
 * Drop-down for choosing an Address. A click opens a PickerDialog over the current address list,
 * labelled by title, and the chosen entry goes back through setValue. setAddresses adds an "add
 * new address" entry to the list and preselects the first primary address.
 */
package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.telvovel.R;
import com.app.telvovel.views.dialog.PickerDialog;
import com.telvovel.opcart.commons.legacy.models.account.Address;

import java.util.List;

public class AddressDropDownView extends AbstractDropDownView<Address> {

    private List<Address> mAddresses;
    public final Address ADD_NEW_ADDRESS;


    public AddressDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The extra entry is built once for each view. The contains check in setAddresses relies
        // on Address equality to avoid adding it twice.
        ADD_NEW_ADDRESS = new Address(context.getString(R.string.add_new_address_));

        // The value and the list are read when the view is clicked, so a list set after
        // construction is the one shown.
        setOnClickListener(view -> new PickerDialog.PickerDialogBuilder<Address>(context)
                .setTitleResourceId(R.string.choose_shipping_address)
                .setValue(getValue())
                .setItems(mAddresses)
                .setFormatter(Address::getTitle)
                .setOnSelectedListener(this::setValue)
                .create()
                .show());


    }

    @Override
    public void updateText(TextView textview, Address value) {
        if (value != null) {
            textview.setText(value.getTitle());

        } else {
            textview.setText(null);
        }
    }



    @Override
    public boolean isValid() {
            // Without a selection the view still counts as valid when it is not required.
            return this.getValue() != null || !this.isRequired();
    }


    public void setAddresses(List<Address> addresses) {
        this.mAddresses = addresses;

        // The entry is appended to the caller's own list, so that list must accept additions and
        // will hold the entry afterwards.
        if (addresses != null && !addresses.contains(ADD_NEW_ADDRESS)) {
            this.mAddresses.add(ADD_NEW_ADDRESS);
        }
        if (addresses == null) {
            return;
        }
        // Only the first primary address is chosen. setValue also notifies the value-change
        // listener.
        for (Address address: addresses) {
            if (address.isPrimary()) {
                setValue(address);
                break;
            }
        }
    }
}

package com.telvovel.mobileapp.account.addressbook.dialog;

import android.os.Bundle;

import com.telvovel.opcart.commons.legacy.models.account.Address;

import org.parceler.Parcels;

/**
 * Builds AddressFormDialogFragment: the address to edit (none for a new one) and whether to hide
 * the nickname field. build() sets the dialog's fields as well as its arguments.
 */
public final class AddressFormDialogFragmentBuilder {
    private final Bundle mArguments = new Bundle();
    private Address mAddress;
    private boolean mHideNickname;

    public AddressFormDialogFragmentBuilder address(Address address) {
        mAddress = address;
        mArguments.putParcelable("address", Parcels.wrap(address));
        return this;
    }

    public AddressFormDialogFragmentBuilder hideNickname(boolean hideNickname) {
        mHideNickname = hideNickname;
        mArguments.putBoolean("hideNickname", hideNickname);
        return this;
    }

    public AddressFormDialogFragment build() {
        AddressFormDialogFragment fragment = new AddressFormDialogFragment();
        fragment.setArguments(mArguments);
        fragment.address = mAddress;
        fragment.hideNickname = mHideNickname;
        return fragment;
    }

    /** Reads the address and the nickname flag back from the dialog's arguments, as a restored dialog needs them. */
    public static void injectArguments(AddressFormDialogFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args != null) fragment.address = Parcels.unwrap(args.getParcelable("address"));
        if (args != null) fragment.hideNickname = args.getBoolean("hideNickname", false);
    }
}

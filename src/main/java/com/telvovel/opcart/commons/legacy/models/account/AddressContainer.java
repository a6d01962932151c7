/*
 * Holds a list of Address values that Gson may read and write and that Parceler can parcel.
 */
package com.telvovel.opcart.commons.legacy.models.account;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AddressContainer {

    @Expose
    List<Address> addresses = new ArrayList<>();

    public AddressContainer() {
    }

    /**
     * Stores the caller's list itself, null included, so later changes to that list show through
     * getAddresses.
     */
    public AddressContainer(List<Address> addresses) {
        this.addresses = addresses;
    }

    public List<Address> getAddresses() {
        return addresses;
    }
}

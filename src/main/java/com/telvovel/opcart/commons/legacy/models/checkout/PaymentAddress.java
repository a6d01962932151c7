/*
 * Holds a billing address as flat mutable fields and carries it across Android components through
 * hand-written Parcelable code. writeToParcel and CREATOR form a matched pair: the creator reads
 * the fields back in exactly the order the writer wrote them, so both must change together.
 * isEmpty judges whether an address is present from five core fields only. The Parceler annotation
 * is written fully qualified because the short name Parcel here means android.os.Parcel.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * The billing address of an order or a card, as the flat checkout-payment fields give it.
 */
@org.parceler.Parcel
public class PaymentAddress implements Parcelable {

    String addressUuid;
    String firstname;
    String lastname;
    String company;
    String addressOne;
    String addressTwo;
    String city;
    String state;
    String postcode;
    String phone;
    /**
     * Primitive int, so it is 0 when never set and cannot express absence; country holds the name
     * separately.
     */
    int countryId;
    String country;
    String phoneExt;

    public PaymentAddress() {
    }

    public String getAddressUuid() {
        return addressUuid;
    }

    public void setAddressUuid(String addressUuid) {
        this.addressUuid = addressUuid;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public void setAddressOne(String addressOne) {
        this.addressOne = addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhoneExt() {
        return phoneExt;
    }

    public void setPhoneExt(String phoneExt) {
        this.phoneExt = phoneExt;
    }

    /** True when no address field came. */
    public boolean isEmpty() {
        // Only the names, the first address line, city and postcode count, so an address holding
        // just a company and a phone is still empty. TextUtils.isEmpty treats null and "" alike,
        // but a lone space counts as present.
        return TextUtils.isEmpty(firstname) && TextUtils.isEmpty(lastname) && TextUtils.isEmpty(addressOne)
                && TextUtils.isEmpty(city) && TextUtils.isEmpty(postcode);
    }

    // Order$$Parcelable writes the order's payment address as a Parcelable.
    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: createFromParcel reads the same thirteen values in
        // the same order, and a shift on one side misplaces every later field.
        dest.writeString(addressUuid);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(company);
        dest.writeString(addressOne);
        dest.writeString(addressTwo);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(postcode);
        dest.writeString(phone);
        // This is the only int, written between phone and country; the reader must call readInt at
        // this same position.
        dest.writeInt(countryId);
        dest.writeString(country);
        dest.writeString(phoneExt);
    }

    public static final Creator<PaymentAddress> CREATOR = new Creator<PaymentAddress>() {
        @Override
        public PaymentAddress createFromParcel(Parcel in) {
            // Built with the no-arg constructor and filled field by field, since the class has no
            // Parcel constructor.
            PaymentAddress address = new PaymentAddress();
            address.addressUuid = in.readString();
            address.firstname = in.readString();
            address.lastname = in.readString();
            address.company = in.readString();
            address.addressOne = in.readString();
            address.addressTwo = in.readString();
            address.city = in.readString();
            address.state = in.readString();
            address.postcode = in.readString();
            address.phone = in.readString();
            address.countryId = in.readInt();
            address.country = in.readString();
            address.phoneExt = in.readString();
            return address;
        }

        @Override
        public PaymentAddress[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new PaymentAddress[size];
        }
    };
}

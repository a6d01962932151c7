/*
 * Stand-in for Braintree Drop-in's DropInResult: the nonce and the type of the payment method
 * chosen on the Drop-in screen. The stand-in screen ends cancelled, so none is made here.
 */
package com.braintreepayments.api.dropin;

import android.os.Parcel;
import android.os.Parcelable;

import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.PaymentMethodNonce;

public class DropInResult implements Parcelable {

    private PaymentMethodType mPaymentMethodType;
    private PaymentMethodNonce mPaymentMethodNonce;

    public PaymentMethodType getPaymentMethodType() {
        return mPaymentMethodType;
    }

    public PaymentMethodNonce getPaymentMethodNonce() {
        return mPaymentMethodNonce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the type goes into the parcel, so a result read back from it has a null nonce,
        // while Drop-in's DropInResult parcels the nonce too.
        dest.writeString(mPaymentMethodType == null ? null : mPaymentMethodType.name());
    }

    public static final Creator<DropInResult> CREATOR = new Creator<DropInResult>() {
        @Override
        public DropInResult createFromParcel(Parcel in) {
            DropInResult result = new DropInResult();
            String type = in.readString();
            result.mPaymentMethodType = type == null ? null : PaymentMethodType.valueOf(type);
            return result;
        }

        @Override
        public DropInResult[] newArray(int size) {
            return new DropInResult[size];
        }
    };
}

/*
 * Parcelable record of one customer credit transaction, carrying ids, type strings, dates kept as
 * raw strings, notes and a float amount. writeToParcel and the private Parcel constructor are a
 * pair that must stay in step: they write and read the same nine values in the same order, and
 * CREATOR is the hook Android uses to rebuild instances from that stream.
 */
package com.telvovel.opcart.commons.domain.model.customer;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditHistoryItem implements Parcelable {

    private String mId;
    private String mTransactionType;

    private String mCreatedAt;
    private String mSeOrderNumber;
    private String mType;

    private String mNotes;
    /**
     * A float, so amounts are held in binary floating point and a value such as 0.1 is stored only
     * approximately.
     */
    private float mAmount;

    private String mExpiresAt;
    private String mOriginId;

    public CreditHistoryItem() {

    }

    public String getId() {

        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTransactionType() {
        return mTransactionType;
    }

    public void setTransactionType(String transactionType) {
        mTransactionType = transactionType;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public String getNotes() {
        return mNotes;
    }

    public void setNotes(String notes) {
        mNotes = notes;
    }

    public String getSeOrderNumber() {
        return mSeOrderNumber;
    }

    public void setSeOrderNumber(String seOrderNumber) {
        mSeOrderNumber = seOrderNumber;
    }

    public float getAmount() {
        return mAmount;
    }

    public void setAmount(float amount) {
        mAmount = amount;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getExpiresAt() {
        return mExpiresAt;
    }

    public void setExpiresAt(String expiresAt) {
        mExpiresAt = expiresAt;
    }

    public String getOriginId() {
        return mOriginId;
    }

    public void setOriginId(String originId) {
        mOriginId = originId;
    }


    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, transaction type, created-at, order number, notes, amount,
        // expires-at, type, origin id; type comes after expires-at even though it is declared
        // earlier, and the constructor below follows this order, not the declaration order.
        dest.writeString(mId);
        dest.writeString(mTransactionType);
        dest.writeString(mCreatedAt);
        dest.writeString(mSeOrderNumber);
        dest.writeString(mNotes);
        dest.writeFloat(mAmount);
        dest.writeString(mExpiresAt);
        dest.writeString(mType);
        dest.writeString(mOriginId);
    }

    /**
     * Parcel reads are positional, so any field added, removed or moved here must be changed
     * identically in writeToParcel, or every later value lands in the wrong field.
     */
    private CreditHistoryItem(Parcel in) {
        mId = in.readString();
        mTransactionType = in.readString();
        mCreatedAt = in.readString();
        mSeOrderNumber = in.readString();
        mNotes = in.readString();
        mAmount = in.readFloat();
        mExpiresAt = in.readString();
        mType = in.readString();
        mOriginId = in.readString();
    }

    public static final Parcelable.Creator<CreditHistoryItem> CREATOR = new Parcelable.Creator<CreditHistoryItem>() {
        public CreditHistoryItem createFromParcel(Parcel in) {
            return new CreditHistoryItem(in);
        }

        // Returns an array of the requested size filled with nulls.
        public CreditHistoryItem[] newArray(int size) {
            return new CreditHistoryItem[size];
        }
    };
}

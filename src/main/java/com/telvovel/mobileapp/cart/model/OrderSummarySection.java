/*
 * Describes one row of a cart order summary: its title, optional subtitle, text color, bold flag,
 * whether the row acts as an action, and optional right-hand text. The predefined constants name
 * their title and right text by resource ID, while the public constructor takes ready-made text,
 * so each row sets only one of title or titleString and only one of rightText or rightTextString,
 * and readers must check both getters. Rows cross Android component boundaries as Parcelable, and
 * writeToParcel and the Parcel constructor must handle the fields in the same order. The setters
 * change the instance in place, including the shared constants.
 */
package com.telvovel.mobileapp.cart.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.telvovel.R;

import java.util.Objects;

import org.parceler.Parcels;

public class OrderSummarySection implements Parcelable{
    /**
     * Each constant is built by the private constructor, so its text fields start null; rows with
     * a null right-text resource show no right label.
     */
    public static final OrderSummarySection SUBTOTAL = new OrderSummarySection(R.string.order_subtotal, false,
            R.color.black, false, null);
    /**
     * Action rows from here through SHIPPING_AND_TAX share the hyper_link color and pair the title
     * with a right-hand label resource.
     */
    public static final OrderSummarySection COUPON = new OrderSummarySection(R.string.coupon, true,
            R.color.hyper_link, false, R.string.add);
    public static final OrderSummarySection STORE_CREDITS = new OrderSummarySection(R.string.store_credits, true,
            R.color.hyper_link, false, R.string.apply);
    public static final OrderSummarySection PROMO_CREDITS = new OrderSummarySection(R.string.optics_planet_bucks, true,
            R.color.hyper_link, false, R.string.apply);
    public static final OrderSummarySection GIFT_CERTIFICATES = new OrderSummarySection(R.string.gift_certificate_s, true,
            R.color.hyper_link, false, R.string.add);
    public static final OrderSummarySection SHIPPING_AND_TAX = new OrderSummarySection(R.string.shipping_and_tax,true,
            R.color.hyper_link, false, R.string.calculate);
    public static final OrderSummarySection GRAND_TOTAL = new OrderSummarySection(R.string.grand_total, false,
            R.color.red, true, null);
    /**
     * The applied rows keep isAction true but use green and carry no right-hand label resource.
     */
    public static final OrderSummarySection APPLIED_COUPON = new OrderSummarySection(R.string.coupon_x,true,
            R.color.green, false, null);
    public static final OrderSummarySection APPLIED_STORE_CREDITS = new OrderSummarySection(R.string.applied_store_credit,true,
            R.color.green, false, null);
    public static final OrderSummarySection APPLIED_PROMO_CREDITS = new OrderSummarySection(R.string.applied_promo_credit,true,
            R.color.green, false, null);
    public static final OrderSummarySection APPLIED_GIFT_CERTIFICATES = new OrderSummarySection(R.string.applied_gift_certificates,true,
            R.color.green, false, null);
    /**
     * String resource ID of the title; null when the row was built from literal text.
     */
    private Integer title;

    /**
     * Literal title, used when no resource ID is set; the only title source for rows from the
     * public constructor.
     */
    private CharSequence titleString;

    /**
     * Neither constructor sets this, so it stays null until setSubtitle is called.
     */
    private CharSequence subtitle;

    private boolean isAction;

    private Integer color;

    private boolean isBold;

    private Integer rightText;

    private CharSequence rightTextString;

    /**
     * Used only by the constants above; titleString, subtitle and rightTextString stay null.
     */
    private OrderSummarySection(Integer title, boolean isAction, Integer color, boolean isBold, Integer rightText){
        this.title = title;
        this.isAction = isAction;
        this.color = color;
        this.isBold = isBold;
        this.rightText = rightText;
    }

    /**
     * Leaves the resource fields title and rightText null, so only the string getters return this
     * row's text.
     */
    public OrderSummarySection(CharSequence titleString, boolean isAction, Integer color, boolean isBold, CharSequence rightTextString){
        this.titleString = titleString;
        this.isAction = isAction;
        this.color = color;
        this.isBold = isBold;
        this.rightTextString = rightTextString;
    }

    public Integer getTitle() {
        return title;
    }

    public CharSequence getTitleString() {
        return titleString;
    }

    public void setTitleString(CharSequence title) {
        this.titleString = title;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isAction() {
        return isAction;
    }

    public Integer getColor() {
        return color;
    }

    public boolean isBold() {
        return isBold;
    }

    public Integer getRightText() {
        return rightText;
    }

    public CharSequence getRightTextString() {
        return rightTextString;
    }

    public void setRightTextString(CharSequence rightTextString) {
        this.rightTextString = rightTextString;
    }

    /**
     * Compares all eight fields, including the mutable text ones, so two rows from the same
     * constant differ once one gets a different subtitle.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderSummarySection)) return false;
        OrderSummarySection that = (OrderSummarySection) o;
        return isAction == that.isAction &&
                isBold == that.isBold &&
                Objects.equals(title, that.title) &&
                Objects.equals(titleString, that.titleString) &&
                Objects.equals(subtitle, that.subtitle) &&
                Objects.equals(color, that.color) &&
                Objects.equals(rightText, that.rightText) &&
                Objects.equals(rightTextString, that.rightTextString);
    }

    @Override
    public int hashCode() {
        // Hashes the same mutable fields that equals compares, so calling a setter on a row held
        // in a HashSet or used as a HashMap key leaves it under a stale hash.
        return Objects.hash(title, titleString, subtitle, isAction, color, isBold, rightText, rightTextString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the Integer, so a null resource ID survives the round
        // trip.
        dest.writeValue(this.title);
        // CharSequence fields go through Parceler's Parcels.wrap so they can be written as
        // Parcelable, null included.
        dest.writeParcelable(Parcels.wrap(titleString), flags);
        dest.writeParcelable(Parcels.wrap(subtitle), flags);
        // Booleans take one byte, 1 for true and 0 for false; the reader treats any nonzero byte
        // as true.
        dest.writeByte(this.isAction ? (byte) 1 : (byte) 0);
        dest.writeValue(this.color);
        dest.writeByte(this.isBold ? (byte) 1 : (byte) 0);
        dest.writeValue(this.rightText);
        dest.writeParcelable(Parcels.wrap(rightTextString), flags);
    }

    /**
     * Must read in exactly the write order: title, titleString, subtitle, isAction, color, isBold,
     * rightText, rightTextString.
     */
    protected OrderSummarySection(Parcel in) {
        this.title = (Integer) in.readValue(Integer.class.getClassLoader());
        // This class's class loader is passed so the wrapped Parcelable's class can be found when
        // reading.
        this.titleString = (CharSequence) Parcels.unwrap(in.readParcelable(OrderSummarySection.class.getClassLoader()));
        this.subtitle = (CharSequence) Parcels.unwrap(in.readParcelable(OrderSummarySection.class.getClassLoader()));
        this.isAction = in.readByte() != 0;
        this.color = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isBold = in.readByte() != 0;
        this.rightText = (Integer) in.readValue(Integer.class.getClassLoader());
        this.rightTextString = (CharSequence) Parcels.unwrap(in.readParcelable(OrderSummarySection.class.getClassLoader()));
    }

    /**
     * Android looks up this static CREATOR by name to rebuild rows from a Parcel.
     */
    public static final Parcelable.Creator<OrderSummarySection> CREATOR = new Parcelable.Creator<OrderSummarySection>() {
        @Override
        public OrderSummarySection createFromParcel(Parcel source) {
            // A restored row is a new object, so compare it to constants such as SUBTOTAL with
            // equals rather than ==.
            return new OrderSummarySection(source);
        }

        @Override
        public OrderSummarySection[] newArray(int size) {
            return new OrderSummarySection[size];
        }
    };
}

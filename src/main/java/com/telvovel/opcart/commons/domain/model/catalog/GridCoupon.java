/*
 * Holds a coupon's code, display text and expiry text, and parcels them by hand as three strings.
 * writeToParcel and the protected Parcel constructor must keep code, text and expiry in the same
 * order, since a swap would read each value into the wrong field. Null strings survive the trip as
 * null. CREATOR builds instances through that constructor, while the public no-argument one leaves
 * all three fields null.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

public class GridCoupon implements Parcelable {

  private String couponCode;

  private String couponText;

  /**
   * Kept as raw text, with no parsing or format check here.
   */
  private String expirationDatetime;

  public String getCouponCode() {
    return couponCode;
  }

  public void setCouponCode(String couponCode) {
    this.couponCode = couponCode;
  }

  public String getCouponText() {
    return couponText;
  }

  public void setCouponText(String couponText) {
    this.couponText = couponText;
  }

  public String getExpirationDatetime() {
    return expirationDatetime;
  }

  public void setExpirationDatetime(String expirationDatetime) {
    this.expirationDatetime = expirationDatetime;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.couponCode);
    dest.writeString(this.couponText);
    dest.writeString(this.expirationDatetime);
  }

  public GridCoupon() {
  }

  protected GridCoupon(Parcel in) {
    this.couponCode = in.readString();
    this.couponText = in.readString();
    this.expirationDatetime = in.readString();
  }

  public static final Parcelable.Creator<GridCoupon> CREATOR = new Parcelable.Creator<GridCoupon>() {
    @Override
    public GridCoupon createFromParcel(Parcel source) {
      return new GridCoupon(source);
    }

    @Override
    public GridCoupon[] newArray(int size) {
      return new GridCoupon[size];
    }
  };
}

/*
 * Holds a cart's tax relief state as a plain bean: whether relief is applied, whether the cart is
 * eligible, and a disabled coupon code. Because of the BEAN annotation, the parcel wrapper builds
 * it with the no-argument constructor and fills it only through these setters.
 */
package com.telvovel.opcart.commons.domain.model.cart;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class TaxRelief {
  private boolean applied;
  private boolean eligible;
  private String disabledCouponCode;

  public boolean isApplied() {
    return applied;
  }

  public void setApplied(boolean applied) {
    this.applied = applied;
  }

  public boolean isEligible() {
    return eligible;
  }

  public void setEligible(boolean eligible) {
    this.eligible = eligible;
  }

  public String getDisabledCouponCode() {
    return disabledCouponCode;
  }

  public void setDisabledCouponCode(String disabledCouponCode) {
    this.disabledCouponCode = disabledCouponCode;
  }

  @Override
  public String toString() {
    return "TaxRelief{" +
      "applied=" + applied +
      ", eligible=" + eligible +
      ", disabledCouponCode='" + disabledCouponCode + '\'' +
      '}';
  }
}

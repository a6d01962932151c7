package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
 * Represents address info
 *
 * @property firstName Owner's first name
 * @property lastName Owner's last name
 * @property addressLine1 First line of address
 * @property addressLine2 Second line of address
 * @property company Company name
 * @property city City in which the owner live
 * @property state State in which the owner live
 * @property zipCode Zip index
 * @property country Country in which the owner live
 * @property phone Contact phone number
 */
@Parcelize
data class Address(
  val firstName: String,
  val lastName: String,
  val addressLine1: String,
  val addressLine2: String?,
  val company: String?,
  val city: String,
  val state: String?,
  val zipCode: String,
  val country: String,
  val phone: String
) : Parcelable {

  /**
   * Override
   *
   * @return String representation
   */
  override fun toString() = buildString {
    // Each part ends with a newline except the last, so the result has no trailing line break.
    append("$firstName $lastName")
      .append("\n")
      .append(addressLine1)
      .append("\n")
    // Optional lines are left out entirely when null, not printed as blank lines.
    if (addressLine2 != null) {
      append(addressLine2)
        .append("\n")
    }
    if (company != null) {
      append(company)
        .append("\n")
    }
    // The state is left out when null.
    append("$city, " + (if (state != null) "$state, " else "") + zipCode)
      .append("\n")
      .append(country)
      .append("\n")
      .append(phone)
  }
}

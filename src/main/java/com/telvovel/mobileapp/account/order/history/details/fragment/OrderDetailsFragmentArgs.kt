package com.telvovel.mobileapp.account.order.history.details.fragment

import android.os.Parcelable

/**
 * What the order details screen opens with: a customer's order or a guest's order, each given
 * either as the loaded order or as the keys to load it by.
 */
sealed class OrderDetailsFragmentArgs : Parcelable

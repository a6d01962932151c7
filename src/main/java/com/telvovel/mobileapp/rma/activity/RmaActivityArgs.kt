package com.telvovel.mobileapp.rma.activity

import android.os.Parcelable

/**
 * What RmaActivity opens with: the return wizard from the order search
 * (RmaSearchOrderRmaActivityArgs) or the status of one item's return (RmaStatusRmaActivityArgs).
 */
sealed class RmaActivityArgs : Parcelable

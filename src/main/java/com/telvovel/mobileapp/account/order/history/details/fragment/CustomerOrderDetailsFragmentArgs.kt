package com.telvovel.mobileapp.account.order.history.details.fragment

/** An order of the signed-in customer (WithOrder… or WithoutOrder…). */
sealed class CustomerOrderDetailsFragmentArgs : OrderDetailsFragmentArgs()

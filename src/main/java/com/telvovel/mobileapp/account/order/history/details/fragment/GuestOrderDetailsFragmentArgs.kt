package com.telvovel.mobileapp.account.order.history.details.fragment

/** An order looked up by a guest (WithOrder… or WithoutOrder…, by order number and zip code). */
sealed class GuestOrderDetailsFragmentArgs : OrderDetailsFragmentArgs()

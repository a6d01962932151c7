/*
 * Declares the one call through which a screen starts Facebook login; the listener parameter is
 * nullable.
 */
package com.telvovel.mobileapp.internal.delegate

import com.app.opticsplanet.manager.FacebookManager

/**
 * A screen that can log the customer in with Facebook; [listener] hears how it ended.
 */
interface FacebookLoginDelegate {
    fun loginWithFacebook(bindOrder: Boolean, listener: FacebookManager.OnFacebookListener?)
}

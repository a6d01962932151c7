package com.telvovel.mobileapp.internal.session

import com.telvovel.opcart.commons.session.ApplicationSession

/**
 * Telvovel session interface definition.
 */
interface TelvovelSession: ApplicationSession {

    /**
     * The callback defaults to null and takes no arguments, so callers who need the login outcome
     * cannot read it from this callback.
     */
    fun loginDialog(complete: (() -> Unit)? = null)

    fun logoutDialog()

    /**
     * Declared separately from logoutDialog, so implementations can log out without showing a
     * dialog.
     */
    fun logout()

    /**
     * The email is a required non-null argument.
     */
    fun forgotPasswordDialog(email: String)

    fun additionInfoDialog()

    /**
     * Move cart to Wishlist for the given customer ID.
     *
     * @param customerId the customer the cart is moved for.
     */
    fun moveCartToWishlist(customerId: String)

    /**
     * Reset password with the given token.
     */
    fun resetPassword(token: String)

    /**
     * Set password with the given token.
     */
    fun setPassword(token: String)

    /**
     * Shows the create account dialog.
     */
    fun createAccountDialog()

    /**
     * Fingerprint authentication.
     * The fingerprint claims the email, and a callback.
     *
     * @param email the email of the user claiming the fingerprint.
     * @param complete receives the result string.
     */
    fun fpAuthenticate(email: String, complete: ((String) -> Unit)? = null)

    /**
     * Fingerprint enroll.
     *
     * @param email need to claim the email,
     * @param password need to claim the password
     * @param complete receives whether the operation succeeded.
     */
    fun fpEnroll(email: String, password: String, complete: ((Boolean) -> Unit)? = null)

    /**
     * Both parameters default to null, so callers may pass neither. Unlike loginDialog, the
     * callback takes a Boolean result.
     */
    fun confirmIdentityDialog(message: String? = null, complete: ((Boolean) -> Unit)? = null)
}

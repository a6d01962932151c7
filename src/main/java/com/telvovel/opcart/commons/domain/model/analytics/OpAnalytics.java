/*
 * Collects the string constants used as analytics event categories, actions and labels, plus the
 * integer GUEST_MEMBER_DIMENSION, so callers share one spelling for each event. The nested
 * CheckoutOption interface groups values for the checkout type. The nested NewStructure interface
 * groups the user engagement sign-up category, action and labels.
 */
package com.telvovel.opcart.commons.domain.model.analytics;

public interface OpAnalytics {

    int GUEST_MEMBER_DIMENSION = 5;

    String CATEGORY_LOGIN = "Login";
    String CATEGORY_MAIN_MENU = "Main menu";
    String CATEGORY_REGISTRATION = "Registration";
    String CATEGORY_PRODUCTS_PAGE = "Product Page";
    String ACTION_EMAIL_LOGIN = "Email login";
    String ACTION_FACEBOOK_LOGIN = "Facebook login";
    String ACTION_PASSWORD_RECOVERY_LOGIN = "Password recovery";
    String ACTION_USED = "used";
    String ACTION_FORM_CLOSED = "Form closed";
    String ACTION_FAILED = "Failed";
    String ACTION_CANCELED = "Cancelled";
    String ACTION_COMPLETED = "Completed";
    String ACTION_STARTED = "Started";
    String ACTION_SUCCESSFUL = "Successful";
    String ACTION_USING_EMAIL = "Using email";
    String ACTION_TAPPED = "tapped";
    String LABEL_AVAILABILITY = "Availability check";
    String CORRECT = "Working properly";
    String INCORRECT = "Something wrong";
    String DEVICE = "Device:";
    String DVOR_TABLET = "Dvor tablet";
    String DVOR_PHONE = "Dvor phone";

    String GUEST = "Guest";
    String MEMBER = "Member";
    String ADD_TO_CART = "Add to cart";
    String ADD_FG_TO_CART = "Add to cart w/ Free Gift";

    /**
     * Repeats GUEST and MEMBER from the outer interface with identical strings, so either
     * reference yields equal values. It adds PayPal variants of both.
     */
    interface CheckoutOption {
        String GUEST = "Guest";
        String MEMBER = "Member";
        String GUEST_PAYPAL = "Guest Paypal";
        String MEMBER_PAYPAL = "Member Paypal";
    }

    /**
     * The labels join the outcome and the sign-up channel with a pipe, as in Sign Up Complete |
     * email.
     */
    interface NewStructure {
        String CATEGORY_USER_ENGAGEMENT = "User Engagement";
        String ACTION_NEW_USER_ACCOUNT_SIGN_UP = "New User Account Sign Up";
        String LABEL_SIGN_UP_COMPLETE_EMAIL = "Sign Up Complete | email";
        String LABEL_SIGN_UP_COMPLETE_FACEBOOK = "Sign Up Complete | facebook";
    }
}

/*
 * Stand-in for Braintree's InvalidArgumentException (Braintree/PayPal payments are a service not rebuilt here; the
 * Braintree AARs are not in the build). 
 */
package com.braintreepayments.api.exceptions;

public class InvalidArgumentException extends Exception {

    public InvalidArgumentException(String message) {
        super(message);
    }
}

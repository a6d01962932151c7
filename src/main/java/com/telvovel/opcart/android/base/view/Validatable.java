package com.telvovel.opcart.android.base.view;

/**
 * An input that can check its value.
 */
public interface Validatable {

    /**
     * Whether the current value is valid, without changing how the input looks.
     */
    boolean isValid();

    /**
     * Checks the value and marks the input as valid or invalid; returns the result.
     */
    boolean validate();
}

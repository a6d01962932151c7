/*
 * Initializes ActiveAndroid against the Robolectric application, then checks that
 * GuestEmail.getGuestEmail returns an empty string when no row exists. It returns the saved
 * address after save, and is empty again once deleteAll removes every GuestEmail row. Each step
 * relies on the one before it, so the order matters.
 */
package com.telvovel.opcart.commons.legacy.models.checkout.guest;

import static org.junit.Assert.assertEquals;

import com.activeandroid.ActiveAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guest's checkout email, kept in the local ActiveAndroid table by the app's own model. */
@RunWith(RobolectricTestRunner.class)
public class GuestEmailTest {

    @Test
    public void storesTheGuestEmailAndForgetsItWhenCleared() {
        // Runs before any GuestEmail call, because those calls read the database this sets up.
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
        assertEquals("", GuestEmail.getGuestEmail());

        new GuestEmail("guest@example.test").save();
        assertEquals("guest@example.test", GuestEmail.getGuestEmail());

        GuestEmail.deleteAll(GuestEmail.class);
        assertEquals("", GuestEmail.getGuestEmail());
    }
}

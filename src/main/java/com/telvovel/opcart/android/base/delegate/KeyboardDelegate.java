/*
 * Exposes the KeyboardManager a screen uses to show, hide and track its soft keyboard.
 */
package com.telvovel.opcart.android.base.delegate;

import com.telvovel.opcart.android.base.manager.KeyboardManager;

/**
 * Gives access to the soft keyboard of a screen.
 */
public interface KeyboardDelegate {
    KeyboardManager getKeyboardManager();
}

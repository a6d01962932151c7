/*
 * An edit text whose pre-IME key hook runs an optional callback when the back key is released.
 */
package com.telvovel.mobileapp.cart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Quantity field of a cart row that reports the keyboard being closed with the back key, so the
 * row can drop focus and commit the typed quantity.
 */
public class QuantityEditText extends AppCompatEditText {

    private Runnable mKeyboardDismiss;

    public QuantityEditText(Context context) {
        super(context);
    }

    public QuantityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuantityEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardDismiss(Runnable keyboardDismiss) {
        mKeyboardDismiss = keyboardDismiss;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the up action counts, so one press runs the callback once; with no callback nothing
        // extra happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mKeyboardDismiss != null) {
            mKeyboardDismiss.run();
        }
        // The event is never consumed here; the superclass result is returned, so normal back
        // handling goes on.
        return super.onKeyPreIme(keyCode, event);
    }
}

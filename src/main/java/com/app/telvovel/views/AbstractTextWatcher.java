/*
 * An adapter class for TextWatcher in which all three callbacks do nothing, so a subclass or
 * anonymous watcher overrides just the callbacks it uses.
 */
package com.app.telvovel.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher with empty methods, so a watcher overrides only the callback it needs.
 */
public abstract class AbstractTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

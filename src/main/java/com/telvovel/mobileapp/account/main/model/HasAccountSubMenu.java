/*
 * A section reports its entries of type T through the Listener passed to setMenuListener, whose
 * onMenuReady receives the whole list at once.
 */
package com.telvovel.mobileapp.account.main.model;

import java.util.List;

/**
 * An account section whose own entries (loaded from the server) are listed under its row in the
 * account menu of larger screens.
 */
public interface HasAccountSubMenu<T> {

    void setMenuListener(Listener<T> menuListener);

    interface Listener<T> {
        void onMenuReady(List<T> items);
    }
}

/*
 * Extends the shared-preference store with the current OpSession, which can be read directly, as
 * LiveData or as an rx Observable, and changed through update, invalidate or clear; it also
 * exposes a device id.
 */
package com.telvovel.opcart.commons.domain.datastore.sharedprefs;

import androidx.lifecycle.LiveData;

import com.telvovel.opcart.commons.domain.model.OpSession;

import rx.Observable;

public interface OpSessionDataStore extends SharedPrefsDataStore {
    OpSession session();
    LiveData<OpSession> ldSession();
    Observable<OpSession> stream();

    void update(OpSession session);
    void invalidate();

    void clear();
    String getDeviceId();
}

/*
 * Turns a raw resource id into a deferred Observable of its text, which OpFileManager produces by
 * reading the resource stream fully and closing it.
 */
package com.telvovel.opcart.commons.data.datastore.file;

import android.content.Context;

import com.telvovel.opcart.commons.domain.datastore.file.OpFileDataStore;

import rx.Observable;

/**
 * Reads the app's raw resources through the file manager, when subscribed.
 */
public class OpFileDataStoreImpl implements OpFileDataStore {

    private final OpFileManager fileManager;
    private final Context context;

    public OpFileDataStoreImpl(OpFileManager fileManager, Context context) {
        this.fileManager = fileManager;
        this.context = context;
    }

    @Override
    public Observable<String> readResource(int resourceId) {
        // Nothing is opened until subscription, and each subscription reopens the resource. Lookup
        // or read failures reach the subscriber through onError.
        return Observable.fromCallable(
                () -> fileManager.read(context.getResources().openRawResource(resourceId)));
    }
}

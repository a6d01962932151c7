/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (push messaging can't run here): it
 * talks to no messaging server. The device's token is made once per process, at random, and
 * handed out as a completed task, so the app registers it with the store as it would a real one.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging sInstance;

    /**
     * The library's token outlives the process; here every restart gives the app a new one.
     */
    private final String mToken = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging();
        }
        return sInstance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(mToken);
    }
}

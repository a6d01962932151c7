/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (push messaging can't run
 * here): a plain service. As on a device, a message arrives as an intent started on the service
 * with the MESSAGING_EVENT action and the message's keys as extras (RemoteMessage reads them), and
 * a new token with the NEW_TOKEN action and its "token" extra; nothing sends them but a caller
 * (a test) that plays the messaging server.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        // These callbacks run on the main thread here; the library calls onMessageReceived and
        // onNewToken on a background thread.
        if ("com.google.firebase.MESSAGING_EVENT".equals(action)) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
        } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (push messaging can't run
 * here): a plain service; messages reach onMessageReceived only when a caller (a test) hands one
 * in, and a new token through onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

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

/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: a message read from a Bundle of
 * strings. Keys "gcm.notification.title", "gcm.notification.body",
 * "gcm.notification.android_channel_id" and "gcm.notification.image" make its notification
 * payload; every other key (but "google." and "gcm." ones) is its data payload.
 */
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String NOTIFICATION = "gcm.notification.";

    private final Bundle mBundle;

    public RemoteMessage(Bundle bundle) {
        mBundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : mBundle.keySet()) {
            Object value = mBundle.get(key);
            // Only "gcm." and "google." keys are left out here; the library also leaves "from",
            // "message_type" and "collapse_key" out of the data.
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : mBundle.keySet()) {
            if (key.startsWith(NOTIFICATION)) {
                return new Notification(mBundle);
            }
        }
        return null;
    }

    public static class Notification {

        private final Bundle mBundle;

        Notification(Bundle bundle) {
            mBundle = bundle;
        }

        public String getTitle() {
            return mBundle.getString(NOTIFICATION + "title");
        }

        public String getBody() {
            return mBundle.getString(NOTIFICATION + "body");
        }

        public String getChannelId() {
            return mBundle.getString(NOTIFICATION + "android_channel_id");
        }

        public Uri getImageUrl() {
            String image = mBundle.getString(NOTIFICATION + "image");
            return image == null ? null : Uri.parse(image);
        }
    }
}

/*
 * Receives Firebase Cloud Messaging pushes and token updates for the app. onMessageReceived
 * prefers the data payload over the notification payload, picks a channel and sound, builds the
 * notification through getNotification and posts it in displayNotification; data messages also
 * call a tracking URL. Notifications with an image wait for an asynchronous picture load, wrapped
 * in an RxJava Observable, before they are posted. onNewToken sends either the first token or an
 * old/new token pair to the communication repository and records the latest token in shared
 * preferences.
 */
package com.telvovel.mobileapp.internal.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.app.telvovel.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.telvovel.mobileapp.splash.activity.DeepLinkSplashScreenActivity;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;

import dagger.android.AndroidInjection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class TelvoVelFirebaseMessagingService extends FirebaseMessagingService {
    @Inject
    PicturesManager mPicturesManager;

    @Inject
    OpCommunicationRepository mCommunicationRepository;

    @Inject
    SharedPrefsDataStore mSharedPrefsDataStore;

    @Override
    public void onCreate() {
        // Injection must happen before super.onCreate so the injected fields are set before the
        // service handles any message or token.
        AndroidInjection.inject(this);

        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        Uri notificationSoundUri = null;
        // Silent and vibrate ringer modes leave the sound null, and the notification is then built
        // without a sound.
        if (AudioManager.RINGER_MODE_NORMAL == audioManager.getRingerMode()) {
            notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        // A non-empty data map wins even when a notification payload is also present; only a
        // message with neither payload falls through to the superclass.
        if (data != null && !data.isEmpty()) {
            String channelId = data.get("channel_id");
            if (TextUtils.isEmpty(channelId)) {
                channelId = getString(R.string.optics_planet_notifications_channel_id);
            }
            String title = data.get("title");
            String message = data.get("body");
            String image = data.get("image");
            String url = data.get("url");
            String trackUrl = data.get("track_receive_url");
            // The tracking request starts before the notification is built and does not wait for
            // it.
            sendNotificationReceived(trackUrl);

            getNotification(
                    title,
                    message,
                    image,
                    url,
                    channelId,
                    notificationSoundUri)
                    .subscribe(this::displayNotification);
        } else if (notification != null) {
            String channelId = notification.getChannelId();
            if (TextUtils.isEmpty(channelId)) {
                channelId = getString(R.string.optics_planet_notifications_channel_id);
            }
            String title = notification.getTitle();
            // An empty notification title falls back to a string resource here; data messages with
            // no title get the app name inside getNotification instead.
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.optics_planet);
            }

            getNotification(
                    title,
                    notification.getBody(),
                    notification.getImageUrl() != null ? notification.getImageUrl().toString() : null,
                    null,
                    channelId,
                    notificationSoundUri)
                    .subscribe(this::displayNotification);
        } else {
            super.onMessageReceived(remoteMessage);
        }
    }

    private void displayNotification(Notification notification) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // This is seconds since the epoch, reduced modulo Integer.MAX_VALUE so the value fits an
        // int id; a clock reading of 5,000 ms gives id 5. Two notifications posted within the same
        // second share an id, so the second replaces the first.
        int time = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);

        if (notificationManager != null) {
            notificationManager.notify(time, notification);
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    private Observable<Notification> getNotification(String title, String text, String image, String url, String channelId, Uri notificationSoundUri) {
        Intent intent = new Intent(getApplicationContext(), DeepLinkSplashScreenActivity.class);
        // Without a URL the intent only opens the splash activity; with one it becomes an
        // ACTION_VIEW deep link carrying the parsed URI.
        if (url != null) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
        }
        // With the fixed request code 1 and FLAG_UPDATE_CURRENT, notifications whose intents differ
        // only in extras share one PendingIntent; a different deep link (the intent's data) gets
        // its own. From Android 12 on, a PendingIntent must say whether it is mutable; nothing
        // fills this one in.
        PendingIntent mainNotificationIntent =
                PendingIntent.getActivity(
                        getApplicationContext(), 1, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The image path changes this builder inside the load callback before building it.
        // setGroup uses the channel id, so notifications from one channel are bundled together.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.drawable.ic_op_notification)
                .setColor(Color.argb(255, 34, 102, 187))
                .setContentTitle(TextUtils.isEmpty(title) ? getApplicationContext().getString(R.string.app_name) : title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(mainNotificationIntent)
                .setGroup(channelId)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setLights(Color.argb(255, 34, 102, 187), 1000, 1000)
                .setSound(notificationSoundUri)
                .setVibrate(new long[]{0L, 100L, 100L, 100L, 0L});

        // Observable.create defers the load until subscription, and each target callback emits a
        // built notification, so a failed or cleared image load still produces a text-only
        // notification.
        if (!TextUtils.isEmpty(image)) {
            return Observable.create(subscriber -> mPicturesManager.loadNotificationIcon(
                    new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // bigLargeIcon(null) hides the large icon in the expanded view so that
                            // only the big picture shows; when collapsed, the large icon appears
                            // beside the text.
                            builder.setLargeIcon(resource)
                                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource).bigLargeIcon(null));
                            subscriber.onNext(builder.build());
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            subscriber.onNext(builder.build());
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            subscriber.onNext(builder.build());
                        }
                    }, image));
        } else {
            return Observable.just(builder.build());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        String mToken = mSharedPrefsDataStore.getString("PREF_TOKEN");
        // A null stored token means none has been recorded yet, so the token is registered as new;
        // otherwise the old and new tokens go to updateToken.
        if (mToken == null) {
            // The sent flag stores the call's boolean result, and an error records false through
            // both doOnError and onErrorReturn.
            mCommunicationRepository.sendFirstToken(token)
                    .doOnError(throwable -> mSharedPrefsDataStore.setBoolean(
                            "PREF_IS_NOTIFICATION_TOKEN_SENT",
                            false))
                    .onErrorReturn(throwable -> false)
                    .subscribe(result -> mSharedPrefsDataStore.setBoolean(
                            "PREF_IS_NOTIFICATION_TOKEN_SENT",
                            result));

        } else {
            // Errors on the update path are swallowed by mapping them to true, and the result is
            // ignored.
            mCommunicationRepository.updateToken(mToken, token)
                    .doOnError(throwable -> {
                    })
                    .onErrorReturn(throwable -> true)
                    .subscribe(result -> {
                    });
        }
        // The new token is stored right after subscribing, whatever the request's outcome, so the
        // next rotation takes the update path with this token as the old one.
        mSharedPrefsDataStore.setString("PREF_TOKEN", token);
    }

    private void sendNotificationReceived(String trackUrl) {
        if (!TextUtils.isEmpty(trackUrl)) {
            // The request runs on AsyncTask's shared background executor, which keeps network work
            // off the thread that delivers the message.
            AsyncTask.execute(() -> {
                try {
                    URL url = new URL(trackUrl);
                    // Wrapping the connection lets Firebase Performance Monitoring record the
                    // request.
                    HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    urlConnection.connect();
                    // Opening the input stream sends the request and waits for the response; the
                    // body is never read.
                    urlConnection.getInputStream();
                    urlConnection.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        }
    }
}

/*
 * Keeps the device's notification channels in step with the channel list from the configuration
 * repository. prepareNotificationsChannels is the entry point: it stops while any notification is
 * on screen, removes the hard-coded channel id if that channel exists, then subscribes to the
 * repository. handleNotificationChannels replaces the existing channels with the received ones and
 * makes sure the resource-defined default channel exists. registerNotificationChannel is the one
 * place a channel is created, so every channel gets the same light, vibration, sound, badge and
 * lock-screen settings.
 */
package com.telvovel.mobileapp.internal.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.domain.model.notification.Channel;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;

import java.util.List;

import javax.inject.Inject;

public class NotificationChannelsManager {
    private final Context mApplicationContext;
    private final OpConfigurationRepository mConfigurationRepository;

    @Inject
    public NotificationChannelsManager(Context applicationContext,
                                       OpConfigurationRepository configurationRepository) {
        mApplicationContext = applicationContext;
        mConfigurationRepository = configurationRepository;
    }

    public void prepareNotificationsChannels() {
        NotificationManager notificationManager =
                (NotificationManager) mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // A missing notification service or any active notification stops the whole sync, so
        // channels are never deleted while one of their notifications is still shown.
        if (notificationManager == null || notificationManager.getActiveNotifications().length > 0) {
            return;
        }
        boolean isChannelExist = false;

        final String defaultChannelId = "optics_planet_notifications_channel_1_and_only";
        List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        for (NotificationChannel notificationChannel : notificationChannels) {
            if (defaultChannelId.equals(notificationChannel.getId())) {
                isChannelExist = true;

                break;
            }
        }

        // Only this hard-coded id is removed here; the channel list from the repository is applied
        // afterwards in handleNotificationChannels.
        if (isChannelExist) {
            notificationManager.deleteNotificationChannel(defaultChannelId);
        }

        // The channel work happens in the subscriber, so its timing depends on when the
        // repository's observable emits.
        mConfigurationRepository.getNotificationChannels().subscribe(this::handleNotificationChannels);
    }

    private void handleNotificationChannels(List<Channel> channels) {
        NotificationManager notificationManager =
                (NotificationManager) mApplicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
        List<NotificationChannel> existingNotificationChannels =
                notificationManager.getNotificationChannels();

        final boolean isChannelsEmpty = existingNotificationChannels.isEmpty();
        final boolean isNewChannelsEmpty = channels.isEmpty();

        // An empty received list leaves existing channels alone in both branches. Otherwise every
        // existing channel is deleted and the received ones are created. Example: existing {a, b}
        // and received [c] delete a and b, then create c.
        if (isChannelsEmpty) {
            if (!isNewChannelsEmpty) {
                for (Channel channel : channels) {
                    registerNotificationChannel(
                            notificationManager,
                            channel.getChannelId(),
                            channel.getChannelName(),
                            channel.getChannelDescription());
                }
            }
        } else {
            if (!isNewChannelsEmpty) {
                for (NotificationChannel existingChannel : existingNotificationChannels) {
                    notificationManager.deleteNotificationChannel(existingChannel.getId());
                }

                for (Channel channel : channels) {
                    registerNotificationChannel(
                            notificationManager,
                            channel.getChannelId(),
                            channel.getChannelName(),
                            channel.getChannelDescription());
                }
            }
        }

        // This check reads the current channel list after the changes above, so a default channel
        // deleted in this pass is re-created.
        boolean isDefaultChannelFound = false;
        for (NotificationChannel existingNotificationChannel : notificationManager.getNotificationChannels()) {
            if (mApplicationContext.getString(R.string.optics_planet_notifications_channel_id).equals(existingNotificationChannel.getId())) {
                isDefaultChannelFound = true;
                break;
            }
        }
        // The default channel is created with a null description, so registerNotificationChannel
        // skips setDescription for it.
        if (!isDefaultChannelFound) {
            registerNotificationChannel(
                    notificationManager,
                    mApplicationContext.getString(R.string.optics_planet_notifications_channel_id),
                    mApplicationContext.getString(R.string.optics_planet_notifications_channel_name),
                    null);
        }
    }

    private void registerNotificationChannel(NotificationManager notificationManager, String id, String name, String description) {
        NotificationChannel notificationChannel =
                new NotificationChannel(
                        id,
                        name,
                        NotificationManager.IMPORTANCE_DEFAULT);

        // TextUtils.isEmpty treats null and empty descriptions alike, and both leave the channel
        // without a description.
        if (!TextUtils.isEmpty(description)) {
            notificationChannel.setDescription(description);
        }

        Uri notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        notificationChannel.enableLights(true);
        // The opaque colour here is the same one the messaging service sets on each notification
        // it builds.
        notificationChannel.setLightColor(Color.argb(255, 34, 102, 187));
        notificationChannel.enableVibration(true);
        // Android reads this pattern as alternating off/on durations in milliseconds: no delay,
        // buzz 100, pause 100, buzz 100, then a zero pause, which gives two short pulses.
        notificationChannel.setVibrationPattern(new long[]{0, 100, 100, 100, 0});
        notificationChannel.setShowBadge(true);
        notificationChannel.setSound(
                notificationSoundUri,
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        // Private visibility shows the notification on a secure lock screen with its contents
        // hidden.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        notificationManager.createNotificationChannel(notificationChannel);
    }
}

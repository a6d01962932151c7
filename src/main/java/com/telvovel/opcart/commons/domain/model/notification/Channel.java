/*
 * Holds the id, name and description of one notification channel as three mutable strings, each
 * null until its setter runs; it has no logic of its own and no equals or hashCode, so instances
 * compare by identity.
 */
package com.telvovel.opcart.commons.domain.model.notification;

/**
 * A notification channel from the remote config's notification_channels list.
 */
public class Channel {
    private String channelId;
    private String channelName;
    private String channelDescription;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public void setChannelDescription(String channelDescription) {
        this.channelDescription = channelDescription;
    }
}

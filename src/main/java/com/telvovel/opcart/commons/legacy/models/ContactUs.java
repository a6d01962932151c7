/*
 * Carries the fields of a contact-us message as strings, each set on its own by the form before
 * sending. The three-argument setAdditionalInformation builds a version and device footer from its
 * arguments and android.os.Build. It stores the footer through the one-argument setter, replacing
 * whatever text the field held before, so a later call to either setter wins.
 */
package com.telvovel.opcart.commons.legacy.models;

import android.os.Build;


/**
 * The contact-us form the customer sends.
 */
public class ContactUs {

    String name;
    String email;
    String contactPhone;
    String topic;
    String message;
    String additionalInformation;

    public ContactUs() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    /**
     * Sets the additional information from the app's version and the device; the form appends it
     * to the text without a separator, so it starts on new lines.
     */
    public void setAdditionalInformation(String versionName, int versionCode, boolean isPhone) {
        // With isPhone false and versionCode 7, the text begins with two line breaks, then "App
        // version: " plus versionName and " (7)", then a new line "Device: tablet, " followed by
        // the Build manufacturer, model and Android release.
        setAdditionalInformation("\n\nApp version: " + versionName + " (" + versionCode + ")"
                + "\nDevice: " + (isPhone ? "phone" : "tablet") + ", " + Build.MANUFACTURER + " "
                + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
    }
}

/*
 * Holds the fields of a bug report as strings, plus an optional Retrofit TypedFile attachment, all
 * filled through setters before sending. additionalInformation starts as an empty string rather
 * than null, so reading it before any setter runs yields text, not null. The three-argument setter
 * builds the version and device footer and overwrites that field.
 */
package com.telvovel.opcart.commons.legacy.models;

import android.os.Build;

import retrofit.mime.TypedFile;

/**
 * The bug-report form the customer sends, with an optional attachment.
 */
public class FeedBackForm {

    String name;
    String email;
    String phone;
    String topic;
    String problem;
    /**
     * Starts empty, unlike the other strings here, which stay null until set; the one-argument
     * setter can still put null back.
     */
    String additionalInformation = "";
    /**
     * The attachment as a Retrofit multipart file; it stays null when none is set.
     */
    TypedFile typedFile;

    public FeedBackForm() {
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public TypedFile getTypedFile() {
        return typedFile;
    }

    public void setTypedFile(TypedFile typedFile) {
        this.typedFile = typedFile;
    }

    /**
     * Sets the additional information from the app's version and the device; the form appends it
     * to the text without a separator, so it starts on new lines.
     */
    public void setAdditionalInformation(String versionName, int versionCode, boolean isPhone) {
        // Overwrites additionalInformation entirely, including the empty default, with the line
        // breaks and the App version and Device lines built from the arguments and Build.
        setAdditionalInformation("\n\nApp version: " + versionName + " (" + versionCode + ")"
                + "\nDevice: " + (isPhone ? "phone" : "tablet") + ", " + Build.MANUFACTURER + " "
                + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
    }
}

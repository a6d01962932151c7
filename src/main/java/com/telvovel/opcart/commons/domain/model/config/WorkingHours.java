/*
 * Holds the business hours shown for weekdays, Saturday and Sunday: a text for each, a comment for
 * each weekend day, and from/to hours stored as ints. An instance is either built empty and filled
 * through setters, or filled in one pass from a FirebaseRemoteConfig using the keys in
 * RemoteConfigNames. Values are read once at construction, so later config changes do not reach an
 * existing instance.
 */
package com.telvovel.opcart.commons.domain.model.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class WorkingHours {

    private String weekdays;
    private int weekdaysFrom;
    private int weekdaysTo;

    private String saturday;
    private String saturdayComment;
    private int saturdayFrom;
    private int saturdayTo;

    private String sunday;
    private String sundayComment;
    private int sundayFrom;
    private int sundayTo;

    /**
     * Leaves every string null and every hour 0 until setters are called.
     */
    public WorkingHours() {
    }

    public WorkingHours(FirebaseRemoteConfig firebaseRemoteConfig) {
        // A null config also returns early, so the result matches one from the no-arg constructor
        // rather than throwing.
        if (firebaseRemoteConfig == null) {
            return;
        }
        weekdays = firebaseRemoteConfig.getString(RemoteConfigNames.WEEKDAYS);
        saturday = firebaseRemoteConfig.getString(RemoteConfigNames.SATURDAY);
        saturdayComment = firebaseRemoteConfig.getString(RemoteConfigNames.SATURDAY_COMMENT);
        sunday = firebaseRemoteConfig.getString(RemoteConfigNames.SUNDAY);
        sundayComment = firebaseRemoteConfig.getString(RemoteConfigNames.SUNDAY_COMMENT);
        // getLong returns a long and the cast keeps only its low 32 bits; for example 4294967305
        // (2^32 + 9) becomes 9, while values within int range pass through unchanged. The reads
        // are independent of each other, so their order does not matter.
        weekdaysFrom = (int) firebaseRemoteConfig.getLong(RemoteConfigNames.WEEKDAYS_FROM_HOURS);
        saturdayFrom = (int) firebaseRemoteConfig.getLong(RemoteConfigNames.SATURDAY_FROM_HOURS);
        sundayFrom = (int) firebaseRemoteConfig.getLong(RemoteConfigNames.SUNDAY_FROM_HOURS);
        weekdaysTo = (int) firebaseRemoteConfig.getLong(RemoteConfigNames.WEEKDAYS_TO_HOURS);
        saturdayTo = (int) firebaseRemoteConfig.getLong(RemoteConfigNames.SATURDAY_TO_HOURS);
        sundayTo = (int) firebaseRemoteConfig.getLong(RemoteConfigNames.SUNDAY_TO_HOURS);


    }

    public String getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }

    public String getSaturday() {
        return saturday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public String getSaturdayComment() {
        return saturdayComment;
    }

    public void setSaturdayComment(String saturdayComment) {
        this.saturdayComment = saturdayComment;
    }

    public String getSunday() {
        return sunday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    public String getSundayComment() {
        return sundayComment;
    }

    public void setSundayComment(String sundayComment) {
        this.sundayComment = sundayComment;
    }

    public int getWeekdaysFrom() {
        return weekdaysFrom;
    }

    public void setWeekdaysFrom(int weekdaysFrom) {
        this.weekdaysFrom = weekdaysFrom;
    }

    public int getSaturdayFrom() {
        return saturdayFrom;
    }

    public void setSaturdayFrom(int saturdayFrom) {
        this.saturdayFrom = saturdayFrom;
    }

    public int getSundayFrom() {
        return sundayFrom;
    }

    public void setSundayFrom(int sundayFrom) {
        this.sundayFrom = sundayFrom;
    }

    public int getWeekdaysTo() {
        return weekdaysTo;
    }

    public void setWeekdaysTo(int weekdaysTo) {
        this.weekdaysTo = weekdaysTo;
    }

    public int getSaturdayTo() {
        return saturdayTo;
    }

    public void setSaturdayTo(int saturdayTo) {
        this.saturdayTo = saturdayTo;
    }

    public int getSundayTo() {
        return sundayTo;
    }

    public void setSundayTo(int sundayTo) {
        this.sundayTo = sundayTo;
    }
}

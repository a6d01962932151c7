/*
 * Serializable holder of invite-history figures: how many people were invited and registered as
 * ints, plus a referral URL and earned credits as strings. Each field has a plain getter and
 * setter. toString prints all four, with the string fields in single quotes.
 */
package com.telvovel.opcart.commons.legacy.models.invitehistory;

import java.io.Serializable;

public class Invited implements Serializable{

    private int invited;

    private int registered;

    private String referralUrl;

    /**
     * Earned credits are kept as text rather than a number, so no parsing or arithmetic happens
     * here.
     */
    private String earnedCredits;

    public int getInvited() {
        return invited;
    }

    public void setInvited(int invited) {
        this.invited = invited;
    }

    public int getRegistered() {
        return registered;
    }

    public void setRegistered(int registered) {
        this.registered = registered;
    }

    public String getReferralUrl() {
        return referralUrl;
    }

    public void setReferralUrl(String referralUrl) {
        this.referralUrl = referralUrl;
    }

    public String getEarnedCredits() {
        return earnedCredits;
    }

    public void setEarnedCredits(String earnedCredits) {
        this.earnedCredits = earnedCredits;
    }


    @Override
    public String toString() {
        return "Invited{" +
                "invited=" + invited +
                ", registered=" + registered +
                ", referralUrl='" + referralUrl + '\'' +
                ", earnedCredits='" + earnedCredits + '\'' +
                '}';
    }
}

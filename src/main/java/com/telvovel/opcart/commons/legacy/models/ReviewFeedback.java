/*
 * Holds a review's helpful and not-helpful vote counts and their total as ints, which stay 0 when
 * unset, next to the customer's own vote.
 */
package com.telvovel.opcart.commons.legacy.models;


/**
 * A review's helpfulness counts after the customer voted, and the customer's vote.
 */
public class ReviewFeedback {

    int helpfulYes;
    int helpfulNo;
    int helpfulTotal;
    /**
     * A boxed Boolean, so besides true and false it can also be null, which the int counts above
     * cannot.
     */
    Boolean helpful;

    public ReviewFeedback() {
    }

    public int getHelpfulYes() {
        return helpfulYes;
    }

    public void setHelpfulYes(int helpfulYes) {
        this.helpfulYes = helpfulYes;
    }

    public int getHelpfulNo() {
        return helpfulNo;
    }

    public void setHelpfulNo(int helpfulNo) {
        this.helpfulNo = helpfulNo;
    }

    public int getHelpfulTotal() {
        return helpfulTotal;
    }

    public void setHelpfulTotal(int helpfulTotal) {
        this.helpfulTotal = helpfulTotal;
    }

    public Boolean getHelpful() {
        return helpful;
    }

    public void setHelpful(Boolean helpful) {
        this.helpful = helpful;
    }

}

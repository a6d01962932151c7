/*
 * This holds the mutable form state of a review the customer is composing. Every field is set and
 * read through plain bean accessors with no checks or derived values. The object therefore holds
 * whatever the screen has entered so far, including defaults for fields not yet touched.
 */
package com.telvovel.opcart.commons.domain.model;

import com.telvovel.opcart.commons.legacy.models.review.Author;

import java.util.List;

/**
 * A review being written: rating, title, text, pros, cons, best used for, whether the writer
 * recommends the product, the author and whether the writer subscribes to e-mails.
 */
public class OpReview {
    /**
     * The rating starts at 0 until setRating is called, and no range is checked here.
     */
    private int rating;
    private String title;
    private String text;
    /**
     * pros, cons and bestUsedFor stay null until set. The getters hand back the same list objects,
     * so changes made through them show up in this review.
     */
    private List<String> pros;
    private List<String> cons;
    private List<String> bestUsedFor;
    /**
     * recommend and subscribe both default to false.
     */
    private boolean recommend;
    /**
     * This is the legacy review Author type, not the catalog Author.
     */
    private Author author;
    private boolean subscribe;

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getPros() {
        return pros;
    }

    public void setPros(List<String> pros) {
        this.pros = pros;
    }

    public List<String> getCons() {
        return cons;
    }

    public void setCons(List<String> cons) {
        this.cons = cons;
    }

    public List<String> getBestUsedFor() {
        return bestUsedFor;
    }

    public void setBestUsedFor(List<String> bestUsedFor) {
        this.bestUsedFor = bestUsedFor;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}

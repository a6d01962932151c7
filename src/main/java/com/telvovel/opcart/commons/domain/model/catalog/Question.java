/*
 * A bean for a catalog question: its uuid, text, author, time added, answer count, answers and
 * best answer. No constructor is declared, so Question$$Parcelable.read creates it with the
 * default one and fills it through the setters, reading it back through the getters on write.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN)
public class Question {

    private String mUuid;

    private String mText;

    /**
     * Stored independently of mAnswers and never checked against it here, so the count can differ
     * from the list size.
     */
    private int mAnswersCount;

    /**
     * Can be null; the Parcel round trip keeps null distinct from an empty list.
     */
    private List<Answer> mAnswers;

    private Answer mBestAnswer;

    private Date mAddedAt;

    private Author mAuthor;

    public String getUuid() {
        return mUuid;
    }

    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public int getAnswersCount() {
        return mAnswersCount;
    }

    public void setAnswersCount(int answersCount) {
        this.mAnswersCount = answersCount;
    }

    public List<Answer> getAnswers() {
        return mAnswers;
    }

    public void setAnswers(List<Answer> answers) {
        this.mAnswers = answers;
    }

    public Answer getBestAnswer() {
        return mBestAnswer;
    }

    public void setBestAnswer(Answer bestAnswer) {
        this.mBestAnswer = bestAnswer;
    }

    public Date getAddedAt() {
        return mAddedAt;
    }

    public void setAddedAt(Date addedAt) {
        this.mAddedAt = addedAt;
    }

    public Author getAuthor() {
        return mAuthor;
    }

    public void setAuthor(Author author) {
        this.mAuthor = author;
    }
}

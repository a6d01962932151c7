/*
 * Models one answer with its text, like and dislike counts, featured flag, time added, author and
 * the reader's vote. Fields are reached only through bean getters and setters, which the parcel
 * wrapper uses to copy each value in and out. mVote is an Integer rather than an int, so it can be
 * null, and the wrapper writes a marker int to keep that null across a parcel.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import java.util.Date;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class Answer {
  private String mUuid;
  private String mText;
  private int mLikesCount;
  private int mDislikesCount;
  private boolean mIsFeaturedAnswer;
  private Date mAddedAt;
  private Author mAuthor;
  private Integer mVote;

  public String getUuid() {
    return mUuid;
  }
  public void setUuid(String pUuid) {
    mUuid = pUuid;
  }
  public String getText() {
    return mText;
  }
  public void setText(String pText) {
    mText = pText;
  }
  public int getLikesCount() {
    return mLikesCount;
  }
  public void setLikesCount(int pLikesCount) {
    mLikesCount = pLikesCount;
  }
  public int getDislikesCount() {
    return mDislikesCount;
  }
  public void setDislikesCount(int pDislikesCount) {
    mDislikesCount = pDislikesCount;
  }
  public boolean isFeaturedAnswer() {
    return mIsFeaturedAnswer;
  }
  public void setFeaturedAnswer(boolean pIsFeaturedAnswer) {
    mIsFeaturedAnswer = pIsFeaturedAnswer;
  }
  public Date getAddedAt() {
    return mAddedAt;
  }
  public void setAddedAt(Date pAddedAt) {
    mAddedAt = pAddedAt;
  }
  public Author getAuthor() {
    return mAuthor;
  }
  public void setAuthor(Author pAuthor) {
    mAuthor = pAuthor;
  }
  public Integer getVote() {
    return mVote;
  }
  public void setVote(Integer pVote) {
    mVote = pVote;
  }
}

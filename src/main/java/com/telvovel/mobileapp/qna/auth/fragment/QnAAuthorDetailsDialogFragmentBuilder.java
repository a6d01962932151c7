/*
 * Packs the author-details dialog's options into a Bundle under fixed string keys. injectArguments
 * copies them back into the fragment's package-visible fields. Callers chain the setters and then
 * build. Both sides use the same key strings, so a key renamed on one side only means that value
 * quietly never arrives.
 */
package com.telvovel.mobileapp.qna.auth.fragment;

import android.os.Bundle;

/**
 * Builds the argument Bundle for QnAAuthorDetailsDialogFragment and reads it back into the
 * dialog's fields; every argument is optional.
 */
public final class QnAAuthorDetailsDialogFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public QnAAuthorDetailsDialogFragmentBuilder() {
  }

  public static QnAAuthorDetailsDialogFragment newQnAAuthorDetailsDialogFragment() {
    return new QnAAuthorDetailsDialogFragmentBuilder().build();
  }

  public QnAAuthorDetailsDialogFragmentBuilder isGuest(boolean isGuest) {
    mArguments.putBoolean("isGuest", isGuest);
    return this;
  }

  public QnAAuthorDetailsDialogFragmentBuilder submitAnswer(boolean submitAnswer) {
    mArguments.putBoolean("submitAnswer", submitAnswer);
    return this;
  }

  public QnAAuthorDetailsDialogFragmentBuilder useName(boolean useName) {
    mArguments.putBoolean("useName", useName);
    return this;
  }

  public QnAAuthorDetailsDialogFragmentBuilder nickname(String nickname) {
    mArguments.putString("nickname", nickname);
    return this;
  }

  public QnAAuthorDetailsDialogFragmentBuilder email(String email) {
    mArguments.putString("email", email);
    return this;
  }

  public QnAAuthorDetailsDialogFragmentBuilder countryId(int countryId) {
    mArguments.putInt("countryId", countryId);
    return this;
  }

  public QnAAuthorDetailsDialogFragmentBuilder state(String state) {
    mArguments.putString("state", state);
    return this;
  }

  public QnAAuthorDetailsDialogFragmentBuilder firstName(String firstName) {
    mArguments.putString("firstName", firstName);
    return this;
  }

  public QnAAuthorDetailsDialogFragmentBuilder lastName(String lastName) {
    mArguments.putString("lastName", lastName);
    return this;
  }

  public Bundle buildBundle() {
    // Returns a copy, so later setter calls do not change a Bundle already handed out.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(QnAAuthorDetailsDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      return;
    }
    // Each primitive falls back to the field's current value when its key is absent. An unset flag
    // therefore stays false, and an unset countryId stays 0, which the dialog reads as no country
    // given.
    fragment.mIsGuest = args.getBoolean("isGuest", fragment.mIsGuest);
    fragment.mSubmitAnswer = args.getBoolean("submitAnswer", fragment.mSubmitAnswer);
    fragment.mUseName = args.getBoolean("useName", fragment.mUseName);
    fragment.mCountryId = args.getInt("countryId", fragment.mCountryId);
    // Strings are copied only when their key exists. A key put with null still overwrites the
    // field with null.
    if (args.containsKey("nickname")) {
      fragment.mNickname = args.getString("nickname");
    }
    if (args.containsKey("email")) {
      fragment.mEmail = args.getString("email");
    }
    if (args.containsKey("state")) {
      fragment.mState = args.getString("state");
    }
    if (args.containsKey("firstName")) {
      fragment.mFirstName = args.getString("firstName");
    }
    if (args.containsKey("lastName")) {
      fragment.mLastName = args.getString("lastName");
    }
  }

  public QnAAuthorDetailsDialogFragment build() {
    QnAAuthorDetailsDialogFragment fragment = new QnAAuthorDetailsDialogFragment();
    // Unlike buildBundle, this hands the fragment the builder's own Bundle rather than a copy.
    // Setter calls made on this builder afterwards therefore show up in that fragment's arguments.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends QnAAuthorDetailsDialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}

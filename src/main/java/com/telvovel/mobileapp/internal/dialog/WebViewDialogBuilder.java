/*
 * Packs the dialog's arguments into a Bundle under fixed keys and unpacks them onto a
 * WebViewDialog. The constructor stores the required title and content, the chained setters add
 * optional entries, and build attaches the bundle to a fragment. Later, the dialog's onCreate
 * calls injectArguments, which reads the same keys back through the dialog's setters. Each key
 * string appears in both halves and must stay identical in both.
 */
package com.telvovel.mobileapp.internal.dialog;

import android.os.Bundle;

import com.telvovel.opcart.commons.domain.model.catalog.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Puts the dialog's title and content (both required) and its optional videos and green-button
 * flag into its arguments, and reads them back after the dialog is recreated.
 */
public final class WebViewDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public WebViewDialogBuilder(String title, String content) {
    // requireNonNull throws NullPointerException with the given message. A null title or content
    // therefore fails here, while the dialog is being set up, not later in onCreate.
    mArguments.putString("title", Objects.requireNonNull(title, "Argument 'title' must not be null."));
    mArguments.putString("content", Objects.requireNonNull(content, "Argument 'content' must not be null."));
  }

  public WebViewDialogBuilder videos(List<Video> videos) {
    // A null list leaves the key out, and injectArguments then skips the setter. The list is
    // copied into an ArrayList because the bundle stores only that list type.
    if (videos != null) mArguments.putParcelableArrayList("videos", new ArrayList<>(videos));
    return this;
  }

  public WebViewDialogBuilder youtubes(List<Video> youtubes) {
    if (youtubes != null) mArguments.putParcelableArrayList("youtubes", new ArrayList<>(youtubes));
    return this;
  }

  public WebViewDialogBuilder showGreenButton(boolean showGreenButton) {
    mArguments.putBoolean("showGreenButton", showGreenButton);
    return this;
  }

  public Bundle buildBundle() {
    // Returns a copy, so changes to the returned bundle don't reach this builder or the dialogs it
    // builds.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(final WebViewDialog mFragment) {
    Bundle args = mFragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Required keys are checked in order, title first, so a bundle lacking both reports title.
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    mFragment.setTitle(args.getString("title"));
    if (!args.containsKey("content")) {
      throw new IllegalStateException("required argument content is not set");
    }
    mFragment.setContent(args.getString("content"));
    // Optional keys are checked with containsKey, so an absent key keeps the dialog's default (a
    // null list or a false flag) rather than setting it.
    if (args.containsKey("videos")) {
      mFragment.setVideos(args.<Video>getParcelableArrayList("videos"));
    }
    if (args.containsKey("youtubes")) {
      mFragment.setYoutubes(args.<Video>getParcelableArrayList("youtubes"));
    }
    if (args.containsKey("showGreenButton")) {
      mFragment.setShowGreenButton(args.getBoolean("showGreenButton"));
    }
  }

  public WebViewDialog build() {
    WebViewDialog fragment = new WebViewDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends WebViewDialog> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}

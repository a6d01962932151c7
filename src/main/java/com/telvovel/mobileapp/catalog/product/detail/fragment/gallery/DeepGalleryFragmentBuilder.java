/*
 * Packs the gallery's image, video and YouTube lists and the starting position into an argument
 * Bundle, creates DeepGalleryFragment instances that carry it, and later reads it back into the
 * fragment's fields. Each list is stored through a ParcelerArgsBundler under its plain name, next
 * to a boolean under a separate marker key. injectArguments checks the marker key to decide
 * whether the argument was supplied, then reads the list back under the plain name. Construction
 * rejects null lists, so a fragment built here carries all four arguments.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.gallery;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.Video;
import com.telvovel.opcart.commons.legacy.models.product.Youtube;

import java.util.List;
import java.util.Objects;

public final class DeepGalleryFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public DeepGalleryFragmentBuilder(List<Image> imageList, int position,
      List<Video> videoList, List<Youtube> youtubeList) {
    mArguments = new Bundle();
    // Fails with a NullPointerException naming the field before anything is stored for the image
    // list.
    Objects.requireNonNull(imageList, "Argument 'mImageList' must not be null.");
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.imageList", true);
    bundler.put("imageList", imageList, mArguments);
    this.mArguments.putInt("position", position);
    Objects.requireNonNull(videoList, "Argument 'mVideoList' must not be null.");
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.videoList", true);
    bundler.put("videoList", videoList, mArguments);
    Objects.requireNonNull(youtubeList, "Argument 'mYoutubeList' must not be null.");
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.youtubeList", true);
    bundler.put("youtubeList", youtubeList, mArguments);
  }

  public static DeepGalleryFragment newDeepGalleryFragment(List<Image> imageList,
      int position, List<Video> videoList, List<Youtube> youtubeList) {
    return new DeepGalleryFragmentBuilder(imageList, position, videoList, youtubeList).build();
  }

  public Bundle buildBundle() {
    // Returns a copy, so changes to the result do not reach the builder's own arguments.
    return new Bundle(this.mArguments);
  }

  public static final void injectArguments(DeepGalleryFragment fragment) {
    Bundle args_ = fragment.getArguments();
    // A fragment created without this builder, or with its arguments cleared, has nothing to read.
    if (args_ == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Presence is checked on the marker key, not on the key the list is stored under.
    if (!args_.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.youtubeList")) {
      throw new IllegalStateException("required argument youtubeList is not set");
    }
    fragment.mYoutubeList = (java.util.List<com.telvovel.opcart.commons.legacy.models.product.Youtube>)bundler.get("youtubeList", args_);
    if (!args_.containsKey("position")) {
      throw new IllegalStateException("required argument position is not set");
    }
    fragment.mPosition = args_.getInt("position");
    if (!args_.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.imageList")) {
      throw new IllegalStateException("required argument imageList is not set");
    }
    fragment.mImageList = (java.util.List<com.telvovel.opcart.commons.legacy.models.image.Image>)bundler.get("imageList", args_);
    if (!args_.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.videoList")) {
      throw new IllegalStateException("required argument videoList is not set");
    }
    fragment.mVideoList = (java.util.List<com.telvovel.opcart.commons.legacy.models.product.Video>)bundler.get("videoList", args_);
  }

  public DeepGalleryFragment build() {
    DeepGalleryFragment fragment = new DeepGalleryFragment();
    // Hands over mArguments itself rather than a copy, so every build from one builder shares the
    // same Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets an instance of a subclass receive the same arguments.
   */
  public <F extends DeepGalleryFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}

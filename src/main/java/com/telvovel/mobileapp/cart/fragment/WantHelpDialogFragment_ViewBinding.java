package com.telvovel.mobileapp.cart.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

/**
 * Connects WantHelpDialogFragment's view fields and click handlers to a root view and later
 * disconnects them. The constructor looks up each view by id with Utils.findRequiredView or
 * findRequiredViewAsType, whose description string names the field or method it serves, and
 * assigns the result to the target's fields. The four clickable views are also kept here so that
 * unbind can remove their listeners. Each listener is a DebouncingOnClickListener that forwards
 * the tap to the matching fragment method.
 */
public class WantHelpDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private WantHelpDialogFragment target;

  /**
   * The live chat row, held both here and in target.mLiveChatView so that its listener can be
   * cleared.
   */
  private View view7f09042a;

  /**
   * The toll-free row, bound only for clicks and not stored on the fragment.
   */
  private View view7f090448;

  private View view7f090429;

  private View view7f090420;

  public WantHelpDialogFragment_ViewBinding(final WantHelpDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mAvailableNow = Utils.findRequiredView(source, R.id.ll_available_now, "field 'mAvailableNow'");
    target.mLiveChatTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_chat, "field 'mLiveChatTitle'", TextView.class);
    // A single lookup serves both the mLiveChatView field and the onLiveChat click.
    view = Utils.findRequiredView(source, R.id.ll_live_chat, "field 'mLiveChatView' and method 'onLiveChat'");
    target.mLiveChatView = view;
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLiveChat();
      }
    });
    target.mMonFriTime = Utils.findRequiredViewAsType(source, R.id.tv_mon_fri_time, "field 'mMonFriTime'", TextView.class);
    target.mSatTime = Utils.findRequiredViewAsType(source, R.id.tv_sat_time, "field 'mSatTime'", TextView.class);
    target.mSunTime = Utils.findRequiredViewAsType(source, R.id.tv_sun_time, "field 'mSunTime'", TextView.class);
    target.mInternationalNumber = Utils.findRequiredViewAsType(source, R.id.tv_international_number, "field 'mInternationalNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_toll_free_number, "method 'onTollFree'");
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTollFree();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_international_number, "method 'onInternational'");
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInternational();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email_us, "method 'onEmailUs'");
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailUs();
      }
    });
  }

  @Override
  public void unbind() {
    WantHelpDialogFragment target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views; setupTimeStuff checks
    // each of these views for null before using it.
    target.mAvailableNow = null;
    target.mLiveChatTitle = null;
    target.mLiveChatView = null;
    target.mMonFriTime = null;
    target.mSatTime = null;
    target.mSunTime = null;
    target.mInternationalNumber = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
  }
}

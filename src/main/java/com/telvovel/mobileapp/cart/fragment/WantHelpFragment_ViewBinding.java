package com.telvovel.mobileapp.cart.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

/**
 * Extends the parent binding with the send-message button. The super constructor binds every
 * shared field and listener first, and then only the extra button is wired here. unbind clears
 * this class's listener and then lets the parent clear the rest, so both levels are undone in one
 * call.
 */
public class WantHelpFragment_ViewBinding extends WantHelpDialogFragment_ViewBinding {
  /**
   * A separately typed target, needed because the parent keeps its own target private.
   */
  private WantHelpFragment target;

  private View view7f090640;

  public WantHelpFragment_ViewBinding(final WantHelpFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.send_us_a_message, "method 'onSendMessage'");
    view7f090640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessage();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before the parent's own check is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090640.setOnClickListener(null);
    view7f090640 = null;

    // The parent then clears the shared fields and listeners and nulls its own target.
    super.unbind();
  }
}

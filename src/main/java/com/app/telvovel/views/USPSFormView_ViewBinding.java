/*
 * Assigns the five view fields of a USPSFormView by id from a source view and clears them again on
 * unbind.
 */
package com.app.telvovel.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class USPSFormView_ViewBinding implements Unbinder {
  private USPSFormView target;

  public USPSFormView_ViewBinding(USPSFormView target) {
    // Uses the target itself as the source, so the ids are searched within its own view hierarchy.
    this(target, target);
  }

  public USPSFormView_ViewBinding(USPSFormView target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the source and to have the stated type; the quoted
    // string names the field in the error.
    target.mBefore = Utils.findRequiredViewAsType(source, R.id.before, "field 'mBefore'", TextView.class);
    target.mAfter = Utils.findRequiredViewAsType(source, R.id.after, "field 'mAfter'", TextView.class);
    target.mErase = Utils.findRequiredViewAsType(source, R.id.erase, "field 'mErase'", SvgImageView.class);
    target.mBeforeContainer = Utils.findRequiredViewAsType(source, R.id.before_container, "field 'mBeforeContainer'", LinearLayout.class);
    target.mAfterContainer = Utils.findRequiredViewAsType(source, R.id.after_container, "field 'mAfterContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    USPSFormView target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the widget's references to its child views.
    target.mBefore = null;
    target.mAfter = null;
    target.mErase = null;
    target.mBeforeContainer = null;
    target.mAfterContainer = null;
  }
}

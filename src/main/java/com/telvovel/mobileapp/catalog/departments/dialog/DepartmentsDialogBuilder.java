/*
 * Builds the optional-argument bundle for DepartmentsDialog and reads it back after the dialog is
 * created. position adds the anchor only when it is non-null, build attaches the bundle, and
 * injectArguments copies the anchor into the dialog only when the key is present.
 */
package com.telvovel.mobileapp.catalog.departments.dialog;

import android.graphics.Point;
import android.os.Bundle;

/**
 * Builds the argument bundle for DepartmentsDialog and reads it back into the dialog. Its one
 * argument, the anchor position, is optional: the drawer sets the position on the dialog itself,
 * so a dialog without arguments keeps what it was given.
 */
public final class DepartmentsDialogBuilder {

  private final Bundle mArguments = new Bundle();

  public DepartmentsDialogBuilder() {
  }

  public static DepartmentsDialog newDepartmentsDialog() {
    return new DepartmentsDialogBuilder().build();
  }

  public DepartmentsDialogBuilder position(Point position) {
    // A null position writes no key, so injectArguments later leaves the dialog's position as it
    // is.
    if (position != null) {
      mArguments.putParcelable("position", position);
    }
    return this;
  }

  /**
   * Returns a copy, so changes to the result don't reach the builder.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(DepartmentsDialog fragment) {
    Bundle args = fragment.getArguments();
    // Missing arguments or a missing key are not errors: the position is optional.
    if (args != null && args.containsKey("position")) {
      fragment.setPosition(args.getParcelable("position"));
    }
  }

  public DepartmentsDialog build() {
    DepartmentsDialog fragment = new DepartmentsDialog();
    // The builder's own bundle is attached, not a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends DepartmentsDialog> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}

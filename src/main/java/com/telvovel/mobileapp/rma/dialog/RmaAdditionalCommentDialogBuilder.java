/*
 * Gathers the dialog's argument into a Bundle that becomes the dialog's arguments. The static
 * injectArguments reads it back through setExistingComment. The Bundle outlives the dialog's
 * instances, so the comment returns whenever the dialog is rebuilt.
 */
package com.telvovel.mobileapp.rma.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds a {@link RmaAdditionalCommentDialog}, optionally with the comment written before;
 * injectArguments puts it back into the dialog (also after a recreation).
 */
public final class RmaAdditionalCommentDialogBuilder {
  /**
   * build() hands this Bundle over itself, and buildBundle() hands over a copy.
   */
  private final Bundle mArguments = new Bundle();

  public RmaAdditionalCommentDialogBuilder existingComment(@Nullable String existingComment) {
    // A null is stored too: the key is then present with a null value, so injectArguments calls
    // setExistingComment(null).
    mArguments.putString("existingComment", existingComment);
    return this;
  }

  @NonNull
  public Bundle buildBundle() {
    // A copy, so changing the builder afterwards leaves this Bundle as it was.
    return new Bundle(mArguments);
  }

  @NonNull
  public RmaAdditionalCommentDialog build() {
    RmaAdditionalCommentDialog dialog = new RmaAdditionalCommentDialog();
    dialog.setArguments(mArguments);
    return dialog;
  }

  public <F extends RmaAdditionalCommentDialog> F build(F dialog) {
    dialog.setArguments(mArguments);
    return dialog;
  }

  /**
   * A dialog without arguments (getArguments() == null) is left unchanged.
   */
  public static final void injectArguments(@NonNull RmaAdditionalCommentDialog dialog) {
    Bundle args = dialog.getArguments();
    // Without the key, existingComment keeps its current value.
    if (args != null && args.containsKey("existingComment")) {
      dialog.setExistingComment(args.getString("existingComment"));
    }
  }
}

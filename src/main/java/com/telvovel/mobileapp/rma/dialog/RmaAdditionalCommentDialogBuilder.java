package com.telvovel.mobileapp.rma.dialog;

import android.os.Bundle;

/**
 * Builds a {@link RmaAdditionalCommentDialog}, optionally showing the comment written before.
 */
public final class RmaAdditionalCommentDialogBuilder {
  private final Bundle mArguments = new Bundle();
  private String existingComment;

  public RmaAdditionalCommentDialogBuilder existingComment(String existingComment) {
    this.existingComment = existingComment;
    mArguments.putString("existingComment", existingComment);
    return this;
  }

  public RmaAdditionalCommentDialog build() {
    RmaAdditionalCommentDialog result = new RmaAdditionalCommentDialog();
    result.setArguments(mArguments);
    result.setExistingComment(existingComment);
    return result;
  }
}

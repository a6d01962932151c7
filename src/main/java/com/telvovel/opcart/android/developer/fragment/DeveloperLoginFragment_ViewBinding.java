/*
 * Attaches the login fragment's password field from its layout on construction and clears it on
 * unbind; unbind works once, and a second call throws because the target is already null.
 */
package com.telvovel.opcart.android.developer.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.opcart.android.R;

public class DeveloperLoginFragment_ViewBinding implements Unbinder {
  private DeveloperLoginFragment target;

  public DeveloperLoginFragment_ViewBinding(DeveloperLoginFragment target, View source) {
    this.target = target;

    target.password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'password'", EditText.class);
  }

  @Override
  public void unbind() {
    DeveloperLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
  }
}

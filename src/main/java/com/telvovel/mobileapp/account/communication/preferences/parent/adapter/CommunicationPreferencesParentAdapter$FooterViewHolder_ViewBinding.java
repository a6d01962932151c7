/*
 * Attaches the footer holder's three views from the inflated row, looking each up by resource id.
 * unbind clears those fields and may run only once.
 */
package com.telvovel.mobileapp.account.communication.preferences.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.PrimaryButton;
import com.app.opticsplanet.views.footer.view.FooterView;

public class CommunicationPreferencesParentAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CommunicationPreferencesParentAdapter.FooterViewHolder target;

  public CommunicationPreferencesParentAdapter$FooterViewHolder_ViewBinding(CommunicationPreferencesParentAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the given type, and
    // the quoted field name goes into the error message.
    target.createAccountText = Utils.findRequiredViewAsType(source, R.id.create_account_text, "field 'createAccountText'", TextView.class);
    target.createAccountButton = Utils.findRequiredViewAsType(source, R.id.create_account_button, "field 'createAccountButton'", PrimaryButton.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.view_footer, "field 'footerView'", FooterView.class);
  }

  @Override
  public void unbind() {
    CommunicationPreferencesParentAdapter.FooterViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail here rather than null fields on a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createAccountText = null;
    target.createAccountButton = null;
    target.footerView = null;
  }
}

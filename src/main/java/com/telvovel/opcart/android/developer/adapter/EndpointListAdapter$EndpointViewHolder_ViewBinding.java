/*
 * Wires an endpoint row's views into its holder: the constructor looks up the URL text view and
 * the selection checkbox in the row and stores them on the target, and unbind clears them again.
 */
package com.telvovel.opcart.android.developer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.opcart.android.R;

public class EndpointListAdapter$EndpointViewHolder_ViewBinding implements Unbinder {
  private EndpointListAdapter.EndpointViewHolder target;

  public EndpointListAdapter$EndpointViewHolder_ViewBinding(EndpointListAdapter.EndpointViewHolder target,
      View source) {
    this.target = target;

    target.url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'url'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.cb_selected, "field 'selected'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EndpointListAdapter.EndpointViewHolder target = this.target;
    // The target is nulled before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.url = null;
    target.selected = null;
  }
}

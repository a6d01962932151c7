/*
 * Links a TopDealsAdapter row holder's image and text fields to views looked up by id in the row,
 * and clears them again on unbind. unbind works only once after construction; a second call throws
 * IllegalStateException because target is already null.
 */
package com.telvovel.mobileapp.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class TopDealsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TopDealsAdapter.ItemViewHolder target;

  public TopDealsAdapter$ItemViewHolder_ViewBinding(TopDealsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    TopDealsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mText = null;
  }
}

/*
 * Butter Knife binder that fills PreferenceView's five view fields by id from a source view and
 * sets them back to null on unbind. Utils.findRequiredViewAsType fails if an id is missing or the
 * view found has the wrong type.
 */
package com.telvovel.opcart.android.base.view;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.opcart.android.R;

public class PreferenceView_ViewBinding implements Unbinder {
  private PreferenceView target;

  public PreferenceView_ViewBinding(PreferenceView target) {
    // The target view is also used as the source the ids are looked up in.
    this(target, target);
  }

  public PreferenceView_ViewBinding(PreferenceView target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.sb_value = Utils.findRequiredViewAsType(source, R.id.sb_value, "field 'sb_value'", SeekBar.class);
    target.tv_percents_left = Utils.findRequiredViewAsType(source, R.id.tv_percents_left, "field 'tv_percents_left'", TextView.class);
    target.tv_percents_right = Utils.findRequiredViewAsType(source, R.id.tv_percents_right, "field 'tv_percents_right'", TextView.class);
  }

  @Override
  public void unbind() {
    PreferenceView target = this.target;
    // Unbinding works only once. The target is cleared just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_status = null;
    target.sb_value = null;
    target.tv_percents_left = null;
    target.tv_percents_right = null;
  }
}

/*
 * Connects an address row's views to an AddressViewHolder. The constructor looks up the info text,
 * star image and title by id and stores them in the holder's fields. It also attaches click
 * listeners to the star, delete and edit views, which call the holder's matching handlers. unbind
 * reverses this once by clearing the holder fields and the listeners; a second call throws.
 */
package com.telvovel.mobileapp.account.addressbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.telvovel.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddressBookAdapter$AddressViewHolder_ViewBinding implements Unbinder {

  private AddressBookAdapter.AddressViewHolder target;

  private View primaryView;
  private View deleteView;
  private View editView;

  public AddressBookAdapter$AddressViewHolder_ViewBinding(final AddressBookAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
    View view;
    // The description names both the field and the handler, so a failed lookup reports which
    // binding needed the missing view.
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.one_star, "field 'mPrimary' and method 'onPreferredClicked'");
    target.mPrimary = Utils.castView(view, com.app.telvovel.R.id.one_star, "field 'mPrimary'", ImageView.class);
    primaryView = view;
    // A debouncing listener is used so that rapid repeat taps do not all reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreferredClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Delete and edit have no holder field. Only the view is kept here, so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.delete, "method 'onDeleteClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.edit, "method 'onEditClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressBookAdapter.AddressViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails instead of touching
    // bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfo = null;
    target.mPrimary = null;
    target.title = null;

    // Removing the listeners needs the saved view references. This is why the constructor kept
    // each clicked view in a field.
    primaryView.setOnClickListener(null);
    primaryView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}

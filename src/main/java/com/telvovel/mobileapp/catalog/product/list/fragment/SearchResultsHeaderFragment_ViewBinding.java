/*
 * Binds SearchResultsHeaderFragment's views: the constructor looks up the title, correction and
 * holder views as required views and assigns them to the fragment's fields, then attaches a
 * debouncing click listener to the holder that calls searchEntireStore. unbind reverses this by
 * nulling the fragment fields and removing the listener before letting the superclass clear its
 * own bindings; a second unbind call throws IllegalStateException because the target reference has
 * already been cleared.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.view.View;
import android.widget.TextView;

import com.app.telvovel.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class SearchResultsHeaderFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  private SearchResultsHeaderFragment target;

  private View searchEntireStoreHolderView;

  public SearchResultsHeaderFragment_ViewBinding(final SearchResultsHeaderFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.correctionTextView = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.correction, "field 'correctionTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.search_entire_store_holder, "field 'searchEntireStoreHolder' and method 'searchEntireStore'");
    target.searchEntireStoreHolder = view;
    // A separate reference is kept so unbind can still detach the click listener after the
    // fragment's field has been set to null.
    searchEntireStoreHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchEntireStore();
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultsHeaderFragment target = this.target;
    // The target is set to null on the first unbind, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.correctionTextView = null;
    target.searchEntireStoreHolder = null;

    searchEntireStoreHolderView.setOnClickListener(null);
    searchEntireStoreHolderView = null;

    super.unbind();
  }
}

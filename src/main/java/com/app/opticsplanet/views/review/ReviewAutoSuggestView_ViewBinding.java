/*
 * Binds the three fields of a ReviewAutoSuggestView, mEditSuggest, mTitle and mRecycler, to views
 * found under a source view and routes clicks on btn_add to onAddClicked(). unbind() reverses this
 * once, nulling the fields and removing the listener.
 */
package com.app.opticsplanet.views.review;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.opticsplanet.views.recycleview.VerticalRecycleView;
import com.telvovel.mobileapp.internal.view.form.text.AutoCompleteTextField;

public class ReviewAutoSuggestView_ViewBinding implements Unbinder {
    private ReviewAutoSuggestView target;

    private View view7f090116;

    public ReviewAutoSuggestView_ViewBinding(ReviewAutoSuggestView target) {
        this(target, target);
    }

    /**
     * Each lookup throws if its id is missing or has the wrong type; the view passes its inflated
     * child as source, so the ids must exist in that layout.
     */
    public ReviewAutoSuggestView_ViewBinding(final ReviewAutoSuggestView target, View source) {
        this.target = target;

        target.mEditSuggest = Utils.findRequiredViewAsType(source, R.id.tf_review_auto_suggest, "field 'mEditSuggest'", AutoCompleteTextField.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'mTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", VerticalRecycleView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddClicked'");
        view7f090116 = view;
        // The debouncing listener lets only one of several rapid taps through, so a double tap
        // adds the entry once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReviewAutoSuggestView target = this.target;
        // A second unbind() fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSuggest = null;
        target.mTitle = null;
        target.mRecycler = null;

        // The listener holds the target, so detaching it stops later clicks from reaching an
        // unbound view.
        view7f090116.setOnClickListener(null);
        view7f090116 = null;
    }
}

/*
 * Wires a removed-item row's views to its view holder. The constructor looks up the text, undo and
 * clear views in the row and stores the text view on the holder. It then attaches debouncing click
 * listeners that call the holder's onText, onUndo and onClose. The three view fields keep the
 * clicked views so that unbind can detach their listeners. unbind works once only: it drops the
 * holder reference first, so a second call throws IllegalStateException instead of touching fields
 * that are already null.
 */
package com.telvovel.mobileapp.cart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class SavedForLaterItemsAdapter$RemovedItemViewHolder_ViewBinding implements Unbinder {
    private SavedForLaterItemsAdapter.RemovedItemViewHolder target;

    private View view2131298062;

    private View view2131298638;

    private View view2131296698;

    public SavedForLaterItemsAdapter$RemovedItemViewHolder_ViewBinding(final SavedForLaterItemsAdapter.RemovedItemViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the row layout lacks this id; the
        // same text view serves as both the bound field and a click target.
        view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onText'");
        target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
        view2131298062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onText();
            }
        });
        view = Utils.findRequiredView(source, R.id.undo, "method 'onUndo'");
        view2131298638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUndo();
            }
        });
        view = Utils.findRequiredView(source, R.id.clear, "method 'onClose'");
        view2131296698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        SavedForLaterItemsAdapter.RemovedItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;

        view2131298062.setOnClickListener(null);
        view2131298062 = null;
        view2131298638.setOnClickListener(null);
        view2131298638 = null;
        view2131296698.setOnClickListener(null);
        view2131296698 = null;
    }
}

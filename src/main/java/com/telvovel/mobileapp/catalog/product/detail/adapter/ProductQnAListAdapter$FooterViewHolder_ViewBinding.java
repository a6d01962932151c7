/*
 * Binds the Q&A footer row's views to its holder. It looks up the view-all text and the divider by
 * id, stores them in the holder's fields, and wires the view-all and ask-question views to the
 * holder's click methods through debouncing listeners. unbind reverses this once.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class ProductQnAListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private ProductQnAListAdapter.FooterViewHolder target;

    private View view2131298622;
    private View view2131298299;

    public ProductQnAListAdapter$FooterViewHolder_ViewBinding(final ProductQnAListAdapter.FooterViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the footer layout, so a bad layout
        // fails when the row is bound rather than on click.
        view = Utils.findRequiredView(source, R.id.tv_view_all_questions, "field 'mViewAllQuestions' and method 'onViewAllClicked'");
        target.mViewAllQuestions = Utils.castView(view, R.id.tv_view_all_questions, "field 'mViewAllQuestions'", TextView.class);
        // The view is kept so that unbind can detach its listener.
        view2131298622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewAllClicked();
            }
        });
        target.mDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mDivider'");
        // This view only gets a listener; the holder keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_ask_your_question, "method 'onAskQuestionClicked'");
        view2131298299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAskQuestionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProductQnAListAdapter.FooterViewHolder target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewAllQuestions = null;
        target.mDivider = null;

        view2131298622.setOnClickListener(null);
        view2131298622 = null;
        view2131298299.setOnClickListener(null);
        view2131298299 = null;
    }
}

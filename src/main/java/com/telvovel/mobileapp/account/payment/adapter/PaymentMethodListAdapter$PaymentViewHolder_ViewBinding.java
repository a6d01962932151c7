/*
 * Connects a PaymentViewHolder's fields and click handlers to the views inside one payment row,
 * and undoes that on unbind. The constructor looks up each required view in the source row and
 * stores it in the holder. For the star, delete and edit views it also keeps the view here and
 * attaches a debouncing listener that calls the holder's matching method. unbind clears the
 * holder's fields and detaches the three listeners, and it can succeed only once per instance.
 */
package com.telvovel.mobileapp.account.payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.telvovel.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentMethodListAdapter$PaymentViewHolder_ViewBinding implements Unbinder {
    private PaymentMethodListAdapter.PaymentViewHolder target;

    /**
     * Kept only so unbind can detach the star view's click listener; the holder also gets this
     * view as mPrimary.
     */
    private View view7f0904cf;

    /**
     * The delete view is a click target only, so it is held here rather than on the holder.
     */
    private View view7f090230;

    private View view7f090264;

    public PaymentMethodListAdapter$PaymentViewHolder_ViewBinding(final PaymentMethodListAdapter.PaymentViewHolder target,
                                                                  View source) {
        this.target = target;

        View view;
        target.mText = Utils.findRequiredViewAsType(source, R.id.title, "field 'mText'", TextView.class);
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
        // The star is both a field and a click target, so it is found once and then cast, letting
        // the same view get the listener below.
        view = Utils.findRequiredView(source, com.app.telvovel.R.id.one_star, "field 'mPrimary' and method 'onPreferredClicked'");
        target.mPrimary = Utils.castView(view, com.app.telvovel.R.id.one_star, "field 'mPrimary'", ImageView.class);
        view7f0904cf = view;
        // The library's debouncing listener filters rapid repeat taps before onPreferredClicked
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreferredClicked();
            }
        });
        target.mCC = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.cc, "field 'mCC'", ImageView.class);
        target.mCode = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.code, "field 'mCode'", TextView.class);
        // No holder field is assigned for delete or edit; only their clicks are wired.
        view = Utils.findRequiredView(source, com.app.telvovel.R.id.delete, "method 'onDeleteClicked'");
        view7f090230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClicked();
            }
        });
        view = Utils.findRequiredView(source, com.app.telvovel.R.id.edit, "method 'onEditClicked'");
        view7f090264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentMethodListAdapter.PaymentViewHolder target = this.target;
        // A null target means unbind has already run, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call hits the check above.
        this.target = null;

        target.mText = null;
        target.mInfo = null;
        target.mPrimary = null;
        target.mCC = null;
        target.mCode = null;

        // Removing the listeners stops these views from keeping the old holder reachable through
        // its handler methods.
        view7f0904cf.setOnClickListener(null);
        view7f0904cf = null;
        view7f090230.setOnClickListener(null);
        view7f090230 = null;
        view7f090264.setOnClickListener(null);
        view7f090264 = null;
    }
}

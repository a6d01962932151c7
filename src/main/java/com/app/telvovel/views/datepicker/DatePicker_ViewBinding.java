/*
 * Connects a DatePicker's fields to views found by id under a source view and routes taps on the
 * birth date view to its onClick. unbind reverses this, and a second unbind throws.
 */
package com.app.telvovel.views.datepicker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class DatePicker_ViewBinding implements Unbinder {
    private DatePicker target;

    private View birthDateView;

    public DatePicker_ViewBinding(DatePicker target) {
        // Uses the picker itself as the view tree to search.
        this(target, target);
    }

    public DatePicker_ViewBinding(final DatePicker target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field when the id is absent, so the layout must
        // contain all three views.
        view = Utils.findRequiredView(source, R.id.birth_date, "field 'birthDate' and method 'onClick'");
        target.birthDate = Utils.castView(view, R.id.birth_date, "field 'birthDate'", TextView.class);
        birthDateView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.errorTriangle = Utils.findRequiredView(source, R.id.iv_error_triangle, "field 'errorTriangle'");
        target.errorText = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'errorText'", TextView.class);
    }

    @Override
    public void unbind() {
        DatePicker target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.birthDate = null;

        target.errorTriangle = null;
        target.errorText = null;

        birthDateView.setOnClickListener(null);
        birthDateView = null;
    }
}

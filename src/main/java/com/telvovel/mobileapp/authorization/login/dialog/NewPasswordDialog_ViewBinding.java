/*
 * Connects a NewPasswordDialog to its layout. The constructor looks up the two password inputs,
 * the show-password checkbox and the title in the given root view and stores them in the dialog's
 * fields. It then attaches listeners that pass checkbox changes to onShowPasswordChanged and
 * button clicks to onSubmit and onClose. The three views that carry listeners are also kept here
 * so unbind can detach them. unbind clears all of this and may run only once per binding.
 */
package com.telvovel.mobileapp.authorization.login.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.telvovel.views.textviews.AwesomeEditView;

public class NewPasswordDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private NewPasswordDialog target;

    private View view7f090188;

    private View view7f090130;

    private View view7f09011f;

    public NewPasswordDialog_ViewBinding(final NewPasswordDialog target, View source) {
        this.target = target;

        View view;
        target.mFirstPassword = Utils.findRequiredViewAsType(source, R.id.ev_first_password, "field 'mFirstPassword'", AwesomeEditView.class);
        target.mSecondPassword = Utils.findRequiredViewAsType(source, R.id.ev_second_password, "field 'mSecondPassword'", AwesomeEditView.class);
        // One lookup feeds both the field cast and the listener below, so the local view is reused
        // rather than finding the checkbox twice.
        view = Utils.findRequiredView(source, R.id.cb_show_password, "field 'mShowPassword' and method 'onShowPasswordChanged'");
        target.mShowPassword = Utils.castView(view, R.id.cb_show_password, "field 'mShowPassword'", OpCheckBox.class);
        view7f090188 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onShowPasswordChanged(p1);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        view7f090130 = view;
        // The debouncing listener filters rapid repeated taps, so one burst of clicks does not
        // reach onSubmit several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
        view7f09011f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        NewPasswordDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a second unbind call hits the guard above and throws
        // instead of touching views that were already released.
        this.target = null;

        // Both the fields and the listeners are cleared, so neither the views nor the anonymous
        // listeners, which captured target, keep a reference to the dialog.
        target.mFirstPassword = null;
        target.mSecondPassword = null;
        target.mShowPassword = null;
        target.mTitle = null;

        ((CompoundButton) view7f090188).setOnCheckedChangeListener(null);
        view7f090188 = null;
        view7f090130.setOnClickListener(null);
        view7f090130 = null;
        view7f09011f.setOnClickListener(null);
        view7f09011f = null;
    }
}

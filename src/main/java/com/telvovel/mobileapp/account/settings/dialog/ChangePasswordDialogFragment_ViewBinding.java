/*
 * Butter Knife binding for ChangePasswordDialogFragment: it finds the three password fields and
 * the show-password checkbox in the inflated layout, assigns them to the fragment, and forwards
 * checkbox changes and taps on send, cancel and close to the fragment's methods. Views that
 * received listeners are kept so unbind can remove them, null the fragment's fields and release
 * its own references. Binding is one-shot; unbind throws if called again.
 */
package com.telvovel.mobileapp.account.settings.dialog;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.telvovel.views.textviews.AwesomeEditView;

public class ChangePasswordDialogFragment_ViewBinding implements Unbinder {
    private ChangePasswordDialogFragment target;

    private View showPasswordView;
    private View sendView;
    private View cancelView;
    private View closeView;

    public ChangePasswordDialogFragment_ViewBinding(final ChangePasswordDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the id is missing or the view has another type,
        // naming the member from the quoted text.
        target.currentPass = Utils.findRequiredViewAsType(source, R.id.password0, "field 'currentPass'", AwesomeEditView.class);
        target.newPass = Utils.findRequiredViewAsType(source, R.id.password1, "field 'newPass'", AwesomeEditView.class);
        target.confirmPass = Utils.findRequiredViewAsType(source, R.id.password2, "field 'confirmPass'", AwesomeEditView.class);
        View view;
        // One view serves both as the showPasswordCb field and as the source of
        // showPasswordChanged calls, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.show_password, "field 'showPasswordCb' and method 'showPasswordChanged'");
        target.showPasswordCb = Utils.castView(view, R.id.show_password, "field 'showPasswordCb'", OpCheckBox.class);
        showPasswordView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Changes made in code by setChecked are forwarded too, which keeps all three
                // fields' input types in step with the checkbox.
                target.showPasswordChanged(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "method 'submit'");
        sendView = view;
        // The debouncing listener drops further clicks until the main thread runs again, so a
        // double tap on send submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordDialogFragment target = this.target;
        // target is cleared before any other step, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentPass = null;
        target.newPass = null;
        target.confirmPass = null;
        target.showPasswordCb = null;

        ((CompoundButton) showPasswordView).setOnCheckedChangeListener(null);
        showPasswordView = null;
        // Detaching the listeners stops the views from keeping the fragment reachable through
        // these anonymous classes.
        sendView.setOnClickListener(null);
        sendView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}

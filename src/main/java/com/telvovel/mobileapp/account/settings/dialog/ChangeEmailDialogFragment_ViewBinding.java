/*
 * Butter Knife binding for ChangeEmailDialogFragment: it looks up the dialog's views in the
 * inflated layout, writes them into the fragment's fields, and forwards checkbox changes and taps
 * on send, cancel and close to the matching fragment methods. The constructor keeps each view that
 * received a listener, so unbind can detach those listeners, null the fragment's fields and drop
 * its own references. Binding is one-shot: unbind works once and throws on any later call.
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

public class ChangeEmailDialogFragment_ViewBinding implements Unbinder {
    private ChangeEmailDialogFragment target;

    private View showPasswordView;
    private View sendView;
    private View cancelView;
    private View closeView;

    public ChangeEmailDialogFragment_ViewBinding(final ChangeEmailDialogFragment target, View source) {
        this.target = target;

        // Throws at bind time if the layout lacks this id or the view has another type; the quoted
        // text names the member in that error.
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", AwesomeEditView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", AwesomeEditView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.show_password, "field 'showPasswordCb' and method 'showPasswordChanged'");
        target.showPasswordCb = Utils.castView(view, R.id.show_password, "field 'showPasswordCb'", OpCheckBox.class);
        showPasswordView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Every checked change is forwarded, including ones made in code by setChecked, so
                // the input type and stored preference always follow the checkbox.
                target.showPasswordChanged(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "method 'submit'");
        sendView = view;
        // The debouncing listener ignores further clicks until the main thread runs again, so a
        // quick double tap on send calls submit once.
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
        ChangeEmailDialogFragment target = this.target;
        // target is cleared before anything else, so any second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.email = null;
        target.password = null;
        target.showPasswordCb = null;

        ((CompoundButton) showPasswordView).setOnCheckedChangeListener(null);
        showPasswordView = null;
        // Removing the listeners stops the views from holding the fragment through these anonymous
        // classes after unbinding.
        sendView.setOnClickListener(null);
        sendView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}

/*
 * Binds CheckoutCommentsDialog's text field and its close, cancel and done buttons at
 * construction, and releases them in unbind. The constructor resolves each view as required, keeps
 * the clickable ones, and attaches debouncing click listeners that forward to the dialog's
 * methods.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.view.View;
import android.widget.EditText;

import com.app.telvovel.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckoutCommentsDialog_ViewBinding implements Unbinder {
    private CheckoutCommentsDialog target;

    /**
     * The close, cancel and done views are kept so unbind can detach their listeners.
     */
    private View view2131296705;

    private View view2131296609;

    private View view2131296854;

    public CheckoutCommentsDialog_ViewBinding(final CheckoutCommentsDialog target, View source) {
        this.target = target;

        View view;
        // The lookup is checked against EditText, so any other view type under this id fails here.
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", EditText.class);
        // Both the close and cancel views are bound to the same close method, which only dismisses
        // the dialog.
        view = Utils.findRequiredView(source, com.app.telvovel.R.id.close, "method 'close'");
        view2131296705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, com.app.telvovel.R.id.cancel, "method 'close'");
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        // Done is bound to save, which stores the comment, emits on onSave and then dismisses.
        view = Utils.findRequiredView(source, com.app.telvovel.R.id.done, "method 'save'");
        view2131296854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    public void unbind() {
        CheckoutCommentsDialog target = this.target;
        // Unbinding works once only. A second call sees target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field keeps the dialog from holding the EditText after unbinding.
        target.mText = null;

        // Removing each listener drops the anonymous classes' references to the dialog.
        view2131296705.setOnClickListener(null);
        view2131296705 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131296854.setOnClickListener(null);
        view2131296854 = null;
    }
}

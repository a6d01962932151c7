/*
 * Connects QnAReportDialog to its layout. The constructor looks up the four required views into
 * the dialog's fields and attaches debounced click listeners that call the cancel and submit
 * handlers. unbind clears those fields and listeners and throws if called twice. Unlike the
 * fragment binding, this one implements Unbinder directly and has no base binding to call.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.qna.questions.view.MultilineEditText;

public class QnAReportDialog_ViewBinding implements Unbinder {

    private QnAReportDialog target;

    private View view2131296541;
    private View view2131296560;

    public QnAReportDialog_ViewBinding(final QnAReportDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description if the id is absent from source.
        target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mDialogTitle'", TextView.class);
        target.mDetailsText = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mDetailsText'", TextView.class);
        target.mCommentEditText = Utils.findRequiredViewAsType(source, R.id.met_comment, "field 'mCommentEditText'", MultilineEditText.class);
        target.mCommentCounter = Utils.findRequiredViewAsType(source, R.id.tv_comment_counter, "field 'mCommentCounter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
        view2131296541 = view;
        // Debouncing drops rapid repeat clicks, so a double tap cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
        view2131296560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QnAReportDialog target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDialogTitle = null;
        target.mDetailsText = null;
        target.mCommentEditText = null;
        target.mCommentCounter = null;

        // Detaching the listeners keeps late clicks from reaching the dialog after unbind.
        view2131296541.setOnClickListener(null);
        view2131296541 = null;
        view2131296560.setOnClickListener(null);
        view2131296560 = null;
    }
}

/*
 * Dialog for reporting a question-and-answer item with a comment. mTitle and mIsForWhat are string
 * resource ids read when the view is created: the first becomes the title and the second is
 * formatted into the details text. In that text a contact-us phrase opens a help dialog. Submit
 * emits the trimmed comment only when the field validates and does not dismiss the dialog; Cancel
 * dismisses it.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialogBuilder;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.qna.questions.view.MultilineEditText;
import com.telvovel.opcart.commons.utility.SpanUtil;

import rx.Observable;
import rx.subjects.PublishSubject;

public class QnAReportDialog extends OpDialogFragment {

    public static final String TAG = "QnAReportDialog";

    /**
     * Limit for the counter colour: 200 characters stays grey and 201 turns red.
     */
    private static final int COMMENT_MAX_LENGTH = 200;

    /**
     * Both must be set to valid string resource ids before onViewCreated runs.
     */
    int mTitle;
    int mIsForWhat;

    private final PublishSubject<String> mOnSubmit = PublishSubject.create();

    @BindView(R.id.tv_dialog_title)
    TextView mDialogTitle;
    @BindView(R.id.tv_details)
    TextView mDetailsText;
    @BindView(R.id.met_comment)
    MultilineEditText mCommentEditText;
    @BindView(R.id.tv_comment_counter)
    TextView mCommentCounter;

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);

        setContentView(R.layout.dialog_q_n_a_report);

        mDialogTitle.setText(mTitle);

        String details = getString(R.string.q_n_a_report_details, getString(mIsForWhat));
        SpannableString span = new SpannableString(details);
        // The span applies only if the contact-us string appears verbatim in the formatted
        // details; a tap shows the help dialog on this dialog's fragment manager.
        SpanUtil.setClickableSpan(span, getString(R.string.contact_us_lower_nbsp), getProgressActivity(),
                () -> new WantHelpPlacingOrderDialogBuilder().build().show(getFragmentManager(), WantHelpPlacingOrderDialog.TAG));
        mDetailsText.setText(span);
        mDetailsText.setMovementMethod(LinkMovementMethod.getInstance());

        mCommentCounter.setText("0/" + COMMENT_MAX_LENGTH);
        // Each edit clears any error and refreshes the count against COMMENT_MAX_LENGTH.
        mCommentEditText.addTextListener(text -> {
            mCommentEditText.hideError();
            final int currentLength = text.length();
            mCommentCounter.setText(currentLength + "/" + COMMENT_MAX_LENGTH);
            mCommentCounter.setTextColor(ContextCompat.getColor(getProgressActivity(),
                    currentLength > COMMENT_MAX_LENGTH ? R.color.red : R.color.text_disabled));
        });
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClicked() {
        // Nothing is emitted unless validate passes, and trimming keeps leading and trailing
        // spaces from reaching subscribers.
        if (mCommentEditText.validate()) {
            mOnSubmit.onNext(mCommentEditText.getText().trim());
        }
    }

    /**
     * Paired with dialogPreferredSize, which returns the base class's default size.
     */
    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public Rect dialogPreferredSize() {
        return defaultPreferredSize();
    }

    /**
     * Backpressure keeps only the latest comment, and asObservable hides the subject from
     * subscribers.
     */
    public Observable<String> onSubmit() {
        return mOnSubmit.onBackpressureLatest().asObservable();
    }
}

/*
 * Shows a dialog where the user types a comment to report a review, then posts it through the
 * review repository. onViewCreated sets the layout, makes the "contact us" text clickable, starts
 * a live character counter and opens the keyboard. The cancel and close buttons emit false on
 * onCloseDialog and dismiss. confirm rejects an empty comment; otherwise it posts the report and,
 * on success, shows a message, emits true and dismisses. mReviewId must be filled before confirm
 * runs, and ReportAbuseDialogFragmentBuilder.injectArguments is what fills it.
 */
package com.telvovel.mobileapp.review.list.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.opticsplanet.views.messages.DialogMessage;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;
import com.telvovel.opcart.commons.utility.SpanUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ReportAbuseDialogFragment extends OpDialogFragment {

    /**
     * Backs onCloseDialog. As a PublishSubject, it passes each result only to subscribers already
     * attached when the result is emitted.
     */
    private final PublishSubject<Boolean> mOnCloseDialog = PublishSubject.create();

    @Inject OpReviewRepository mReviewRepository;

    String mReviewId;

    @BindView(R.id.report_abuse_description) TextView mDescription;
    @BindView(R.id.reverse_counter) TextView mReverseCounter;
    @BindView(R.id.report_abuse_comment) EditText mComment;

    public static String TAG = ReportAbuseDialogFragment.class.getSimpleName();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper calls below use mDescription and mComment from this layout, so the content
        // view is set first.
        setContentView(R.layout.report_abuse_dialog_layout);

        setDescriptionListener();

        setReverseCounter();

        showKeyboard();
    }


    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    @Override
    public Rect dialogPreferredSize() {
        // Starts at 300dp wide with wrapped height; this size is kept when the dialog has no
        // window.
        Rect contentSize = new Rect(0, 0, PixelUtil.dpToPx(getContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (getDialog().getWindow() != null) {
            int maxDialogWidthPx = PixelUtil.dpToPx(getContext(), 600);
            // With a window, the width is the screen width less 100 pixels, capped at 600dp. On a
            // 1080-pixel screen where 600dp is 1800 pixels, min(980, 1800) gives 980.
            int dialogWindowWithMargins = getResources().getDisplayMetrics().widthPixels - 100;
            int widthPx = Math.min(dialogWindowWithMargins, maxDialogWidthPx);
            contentSize = new Rect(0, 0, widthPx, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        return contentSize;
    }

    @OnClick({R.id.cancel_report_abuse, R.id.close_report_abuse})
    void close() {
        mOnCloseDialog.onNext(false);
        dismiss();
    }

    @OnClick(R.id.report_abuse_button)
    void confirm() {
        String comment = mComment.getText().toString();

        // An empty comment shows an error on the hosting activity, and nothing is sent.
        if (TextUtils.isEmpty(comment)) {
            getProgressActivity()
                    .showError(getString(R.string.please_enter_message));
            return;
        }

        // Success shows a confirmation and emits true before dismissing, so subscribers can tell a
        // sent report from a cancel, which emits false.
        execute(mReviewRepository.postAbuseReport(mReviewId, comment), o -> {
            DialogMessage dm = new DialogMessage();
            dm.showSuccess(getContext(), getString(R.string.your_feedback_was_submitted ));
            mOnCloseDialog.onNext(true);
            dismiss();
        });

    }

    public Observable<Boolean> onCloseDialog() {
        // asObservable hides the subject, so callers can subscribe but cannot emit.
        return mOnCloseDialog.asObservable();
    }

    private void setReverseCounter() {
        mComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows 200 minus the current length on every change; 15 typed characters give
                // 185.
                mReverseCounter.setText(
                        getProgressActivity().getString(R.string.characters_left
                                , 200 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void setDescriptionListener() {
        // The method reference evaluates getNavigationController() now, so the controller current
        // at view creation receives wantHelp when "contact us" is tapped.
        SpanUtil.setClickableText(mDescription, "contact us",
                getProgressActivity()
                        .getNavigationController()::wantHelp);
    }
}

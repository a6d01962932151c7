/*
 * Edits the checkout comment. The dialog prefills its text field from the checkout view model,
 * writes the text back on save, and tells subscribers whether the saved text was empty. Close and
 * cancel dismiss without writing anything.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import com.app.telvovel.R;

import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModel;
import com.telvovel.mobileapp.checkout.viewmodel.CheckoutViewModelFactory;
import com.telvovel.mobileapp.internal.dialog.OpViewModelDialogFragment;

import rx.Observable;
import rx.subjects.PublishSubject;

public class CheckoutCommentsDialog extends
        OpViewModelDialogFragment<CheckoutViewModelFactory, CheckoutViewModel> {

    public static final String TAG = CheckoutCommentsDialog.class.getSimpleName();

    /**
     * Emits once per save. Being a PublishSubject, it reaches only subscribers that are already
     * present, so callers must subscribe to onSave before the user taps done.
     */
    private final PublishSubject<Boolean> mOnSave = PublishSubject.create();

    @BindView(R.id.text) EditText mText;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(com.app.telvovel.R.layout.comments_special_instructions_layout);
        // The progress activity, not this dialog, is passed to the base setup. getViewModel is
        // used only after this call.
        setupViewModel(getProgressActivity());

        // The field starts out showing the comment currently held by the view model.
        mText.setText(getViewModel().getComment());
    }

    @Override
    protected Class<CheckoutViewModel> getViewModelClass() {
        return CheckoutViewModel.class;
    }

    @OnClick({com.app.telvovel.R.id.close, com.app.telvovel.R.id.cancel}) void close() {
        dismiss();
    }

    @OnClick(com.app.telvovel.R.id.done) void save() {
        String comment = String.valueOf(mText.getText());

        // The comment is stored before the event is emitted, so subscribers already see the new
        // value.
        getViewModel().setComment(comment);
        // Example: empty text emits true and the text note emits false.
        mOnSave.onNext(TextUtils.isEmpty(comment));

        dismiss();
    }

    public Observable<Boolean> onSave() {
        return mOnSave.asObservable();
    }
}

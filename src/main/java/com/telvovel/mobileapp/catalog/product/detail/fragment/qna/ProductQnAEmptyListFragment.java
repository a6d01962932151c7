/*
 * Shows the empty-questions layout and turns taps on the ask-question text into events. Callers
 * subscribe to onAskQuestion() to react, and each tap emits true.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.qna;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProductQnAEmptyListFragment extends OpProgressFragment {

    public static final String TAG = ProductQnAEmptyListFragment.class.getSimpleName();

    /**
     * A PublishSubject delivers only events emitted after a subscription, so taps made before
     * anyone subscribes are lost.
     */
    private final PublishSubject<Boolean> mOnAskQuestion = PublishSubject.create();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.fragment_product_qna_empty);
    }

    @OnClick(R.id.tv_ask_your_question)
    void onAskYourQuestionClicked() {
        mOnAskQuestion.onNext(true);
    }

    public Observable<Boolean> onAskQuestion() {
        // onBackpressureLatest keeps only the newest tap when a subscriber falls behind.
        // asObservable hides the subject, so callers cannot push events themselves.
        return mOnAskQuestion.onBackpressureLatest().asObservable();
    }
}

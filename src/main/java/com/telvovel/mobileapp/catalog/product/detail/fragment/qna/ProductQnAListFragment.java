/*
 * Shows a product's questions with a view-all link that carries the total count, and relays every
 * action from the link and the list adapter to callers through public observables. The question
 * list and count arrive as fragment arguments, and the navigation controller is injected.
 * onViewCreated sets the layout, and setupViews, run from onStart, fills the views and builds the
 * adapter. Calls that use the adapter, such as addReportedQuestionToList, therefore need onStart
 * to have run first, or mAdapter is still null.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.qna;

import android.os.Bundle;
import android.text.SpannableString;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.hannesdorfmann.fragmentargs.annotation.FragmentArg;
import com.telvovel.mobileapp.catalog.product.detail.adapter.ProductQnAListAdapter;
import com.telvovel.mobileapp.catalog.product.detail.decoration.ProductQnAListDecoration;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.commons.domain.model.catalog.Answer;
import com.telvovel.opcart.commons.domain.model.catalog.Question;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProductQnAListFragment extends OpProgressFragment {

    public static final String TAG = ProductQnAListFragment.class.getSimpleName();

    @Inject
    NavigationController mNavigationController;

    @FragmentArg
    List<Question> mQuestions;
    @FragmentArg
    int mQuestionsCount;
    @BindView(R.id.tv_qna_view_all)
    TextView mViewAll;
    @BindView(R.id.rv_qna_list)
    RecyclerView mQnAList;
    private ProductQnAListAdapter mAdapter;

    /**
     * The subjects are created once per fragment and outlive each adapter, so a caller that
     * subscribes once keeps receiving events after the adapter is rebuilt. Only events emitted
     * after subscribing are delivered.
     */
    private final PublishSubject<Boolean> mOnViewAllQuestions = PublishSubject.create();
    private final PublishSubject<Question> mOnViewAnswers = PublishSubject.create();
    private final PublishSubject<Question> mOnWriteAnswer = PublishSubject.create();
    /**
     * Carries the voted answer's uuid together with the vote value passed by the adapter.
     */
    private final PublishSubject<Pair<String, Integer>> mOnVoteAnswer = PublishSubject.create();
    private final PublishSubject<Question> mOnShareQuestion = PublishSubject.create();
    private final PublishSubject<Question> mOnReportQuestion = PublishSubject.create();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.fragment_product_qna_list);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, so returning to a stopped fragment builds a new adapter and
        // subscribes to its streams again.
        setupViews();
    }

    @OnClick(R.id.tv_qna_view_all)
    void onViewAllQuestionsClicked() {
        // Emits false. setupViews also forwards the adapter's ask-question items into this same
        // subject, so subscribers see both cases on one stream and only the Boolean value can
        // separate them.
        mOnViewAllQuestions.onNext(false);
    }

    public Observable<Boolean> onViewAllQuestions() {
        return mOnViewAllQuestions.onBackpressureLatest().asObservable();
    }

    public Observable<Question> onViewAnswers() {
        return mOnViewAnswers.onBackpressureLatest().asObservable();
    }

    public Observable<Question> onWriteAnswer() {
        return mOnWriteAnswer.onBackpressureLatest().asObservable();
    }

    public Observable<Pair<String, Integer>> onVoteAnswer() {
        return mOnVoteAnswer.onBackpressureLatest().asObservable();
    }

    public Observable<Question> onShareQuestion() {
        return mOnShareQuestion.onBackpressureLatest().asObservable();
    }

    public Observable<Question> onReportQuestion() {
        return mOnReportQuestion.onBackpressureLatest().asObservable();
    }

    public void addReportedQuestionToList(Question question) {
        // Passes only the question's uuid to the adapter, which exists only after setupViews has
        // run.
        mAdapter.addReportedQuestionToList(question.getUuid());
    }

    private void setupViews() {
        // For a count of 12, the text is the view_all_ string followed by "(12)", and colorize
        // then tints that "(12)" part gray.
        SpannableString spanString = new SpannableString(getString(R.string.view_all_) + "(" + mQuestionsCount + ")");
        SpanUtil.colorize(spanString, "(" + mQuestionsCount + ")", getResources().getColor(R.color.old_gray));
        mViewAll.setText(spanString);

        mAdapter = new ProductQnAListAdapter(getProgressActivity(), mQuestions, mNavigationController, mQuestionsCount);
        // Each adapter stream is forwarded to one of this fragment's subjects, so callers never
        // touch the adapter. View-all taps inside the list go through onViewAllQuestionsClicked,
        // so they emit the same false as the link.
        subscribe(mAdapter.onAskQuestion(), mOnViewAllQuestions::onNext);
        subscribe(mAdapter.onViewAllQuestions(), e -> onViewAllQuestionsClicked());
        subscribe(mAdapter.onViewAnswers(), mOnViewAnswers::onNext);
        subscribe(mAdapter.onWriteAnswer(), mOnWriteAnswer::onNext);
        // Selecting an item and tapping view-answers both end up on mOnViewAnswers, so callers
        // cannot tell which of the two happened.
        subscribe(mAdapter.onItemSelected(), mOnViewAnswers::onNext);
        // Vote, share and report come through a listener rather than observables and are pushed
        // onto their subjects. A vote is reduced to the answer's uuid and the vote value.
        mAdapter.setOnActionsListener(new ProductQnAListAdapter.OnActionsListener() {
            @Override
            public void onVote(Answer answer, int vote) {
                mOnVoteAnswer.onNext(Pair.create(answer.getUuid(), vote));
            }

            @Override
            public void onShare(Question model) {
                mOnShareQuestion.onNext(model);
            }

            @Override
            public void onReport(Question model) {
                mOnReportQuestion.onNext(model);
            }
        });

        mQnAList.setAdapter(mAdapter);
        mQnAList.setLayoutManager(new LinearLayoutManager(getProgressActivity(), RecyclerView.VERTICAL, false));
        // Decorations add up, so the decoration is only added when the RecyclerView has none yet.
        if (mQnAList.getItemDecorationCount() == 0) {
            mQnAList.addItemDecoration(new ProductQnAListDecoration(getProgressActivity()));
        }
    }
}

/*
 * Shows the answers to one product question and lets the user sort, filter, page through, vote on,
 * share, report and submit answers. onStart first builds the list adapter, then binds the
 * activity-scoped AnswersViewModel, then sets up the views. The view model's streams for loading,
 * errors, question info, answers, author and submission results drive the views, and the adapter
 * and spinners call back into the view model. Answers arrive page by page: an InfinityListener is
 * attached only while the view model reports more pages, and it is removed while a page is
 * loading. Submitting goes through an authorization or author-details dialog, depending on login
 * state and on whether the loaded Author has a name to show, and each result is forwarded through
 * onAnswerSubmitted.
 */
package com.telvovel.mobileapp.qna.answers.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.app.telvovel.views.buttons.SecondaryButton;
import com.app.opticsplanet.views.recycleview.listener.InfinityListener;
import com.google.android.material.appbar.AppBarLayout;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialogBuilder;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.qna.answers.adapter.AnswersListAdapter;
import com.telvovel.mobileapp.qna.answers.adapter.FilterByAdapter;
import com.telvovel.mobileapp.qna.answers.adapter.SortByAdapter;
import com.telvovel.mobileapp.qna.answers.data.AnswersFilter;
import com.telvovel.mobileapp.qna.answers.data.AnswersSort;
import com.telvovel.mobileapp.qna.answers.viewmodel.AnswersViewModel;
import com.telvovel.mobileapp.qna.answers.viewmodel.AnswersViewModelFactory;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorDetailsDialogFragment;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorDetailsDialogFragmentBuilder;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorizationDialogFragment;
import com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorizationDialogFragmentBuilder;
import com.telvovel.mobileapp.qna.auth.model.QnAGuestAuthor;
import com.telvovel.mobileapp.qna.questions.data.ProductPresentation;
import com.telvovel.mobileapp.qna.questions.decoration.QuestionsListDecoration;
import com.telvovel.mobileapp.qna.questions.fragment.QnAReportDialog;
import com.telvovel.mobileapp.qna.questions.fragment.QnAReportDialogBuilder;
import com.telvovel.mobileapp.qna.questions.view.AppBarLinearLayoutManager;
import com.telvovel.mobileapp.qna.questions.view.MultilineEditText;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.model.catalog.Answer;
import com.telvovel.opcart.commons.domain.model.catalog.AnswersInfo;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.subjects.PublishSubject;

public class AnswersFragment extends OpProgressFragment {
    public static final String TAG = "AnswersFragment";
    /**
     * submitAnswer refuses shorter text and shows an error on the field instead of sending or
     * opening a dialog.
     */
    private final static int ANSWER_MIN_LENGTH = 10;
    /**
     * submitAnswer checks only the minimum length, so this value only drives the counter text and
     * its red colour.
     */
    public static final int ANSWER_MAX_SIZE = 5000;

    /**
     * onActivityResult matches this code to pick up the Author edited on the profile screen.
     */
    private static final int Q_N_A_EDIT_PROFILE_REQUEST_CODE = 43;

    @Inject NavigationController mNavigationController;
    @Inject AuthorizationManager mAuthorizationManager;
    @Inject AnswersViewModelFactory mViewModelFactory;

    @BindView(R.id.app_bar_layout) AppBarLayout mAppBarLayout;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_showing_count) TextView mCountView;
    @BindView(R.id.rv_answers_list) RecyclerView mAnswersRecyclerView;
    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.tv_user_info) TextView mUserInfo;
    @BindView(R.id.sr_rating) StarRating mStarRatingView;

    @BindView(R.id.sp_sort_by) Spinner mSortBySpinner;
    @BindView(R.id.sp_filter_by) Spinner mFilterBySpinner;

    @BindView(R.id.rl_submit_answer_container) RelativeLayout mSubmitAnswerContainer;
    @BindView(R.id.met_answer) MultilineEditText mAnswerText;
    @BindView(R.id.tv_submit_answer_counter) TextView mAnswerCounter;
    @BindView(R.id.sb_submit_answer) SecondaryButton mSubmitAnswer;

    private SortByAdapter mSortByAdapter;
    private FilterByAdapter mFilterByAdapter;

    private AppBarLinearLayoutManager mLayoutManager;
    private AnswersViewModel mViewModel;
    private AnswersListAdapter mAdapter;

    private InfinityListener mInfinityListener;

    /**
     * Read without null checks from onStart, so it must be set before the fragment starts.
     */
    ProductPresentation mProductPresentation;
    String mQuestionUuid;
    /**
     * When true, the answer form starts open and focused, and the show-form button is hidden.
     */
    boolean mOpenSubmitAnswer;

    /**
     * Filled by the view model's author stream or by the edit-profile result; while it is null,
     * submitAnswer requests it and sends nothing.
     */
    private Author mAuthor;

    /**
     * Carries each submission result, true or false, to outside subscribers; on true the form has
     * already been cleared.
     */
    private final PublishSubject<Boolean> mOnAnswerSubmitted = PublishSubject.create();
    /**
     * Lets the toolbar update run in a later main-thread message instead of inside the answers
     * callback.
     */
    private final Handler mHandler = new Handler();

    /**
     * Also called when the adapter's reviews stream emits, so the header link and the list item
     * both open the reviews screen.
     */
    @Optional
    @OnClick(R.id.tv_user_reviews)
    void reviewClicked() {
        getProgressActivity().getNavigationController().reviews(mProductPresentation);
    }

    @Optional
    @OnClick(R.id.tv_view_product)
    void onViewProductClicked() {
        getProgressActivity().getNavigationController()
                .productDetails(mProductPresentation.getUrl(), null, true);
    }

    @Optional
    @OnClick(R.id.sb_show_answer_form)
    void showAnswerForm() {
        // Swaps the show-form button for the answer container and fades the container in from
        // fully transparent over 200 ms.
        mSubmitAnswer.setVisibility(View.GONE);
        mSubmitAnswerContainer.setVisibility(View.VISIBLE);
        mSubmitAnswerContainer.setAlpha(0f);
        mSubmitAnswerContainer.setVisibility(View.VISIBLE);

        mSubmitAnswerContainer.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                });
    }

    @OnClick(R.id.sb_submit_answer)
    void submitAnswer() {
        // Length is counted on the raw text: a 9-character answer shows the too-short error, while
        // a 10-character one goes on to the author checks.
        if (mAnswerText.getText().length() < ANSWER_MIN_LENGTH) {
            mAnswerText.showCustomError(getString(R.string.answer_is_too_short));
        } else {

            // Both author paths end in the view model's submitAnswer: a guest adds name, email,
            // country and state, while a logged-in user sends only the text. The null checks cover
            // the views being unbound by the time a dialog returns.
            QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener submitAuthorListener = new QnAAuthorDetailsDialogFragment.OnSubmitAuthorListener() {

                @Override
                public void onGuestAuthorDone(String authorName,
                                              String email,
                                              int countryId, String state) {
                    if (mAnswerText != null) {
                        mViewModel.submitAnswer(mAnswerText.getText(),
                                authorName,
                                email,
                                countryId,
                                state);
                    }
                }

                @Override
                public void onUserAuthorDone() {
                    if (mAnswerText != null) {
                        mViewModel.submitAnswer(mAnswerText.getText());
                    }
                }
            };

            // A logged-in customer sees the details dialog only when the name their profile is set
            // to show is empty; otherwise the answer is sent right away.
            if (isCustomerLoggedIn()) {
                QnAAuthorDetailsDialogFragment dialogAuthorDetails = null;

                // Until the author has been loaded after login, it is requested again and the
                // answer is not sent, so the user can submit once it arrives.
                if (mAuthor == null) {
                    mViewModel.requestAuthor();
                    return;
                }
                // With real names on, an empty first name opens the dialog in name mode; with them
                // off, an empty nickname opens it in nickname mode.
                if (mAuthor.isUseRealName() && TextUtils.isEmpty(mAuthor.getFirstName())) {
                    dialogAuthorDetails = new QnAAuthorDetailsDialogFragmentBuilder()
                            .useName(true)
                            .submitAnswer(true)
                            .build();
                } else if (!mAuthor.isUseRealName() && TextUtils.isEmpty(mAuthor.getNickname())) {
                    dialogAuthorDetails = new QnAAuthorDetailsDialogFragmentBuilder()
                            .useName(false)
                            .submitAnswer(true)
                            .build();
                }
                if (dialogAuthorDetails != null) {
                    dialogAuthorDetails.setOnSubmitListener(submitAuthorListener);
                    if (getFragmentManager() != null) {
                        dialogAuthorDetails.show(getFragmentManager(), QnAAuthorDetailsDialogFragment.TAG);
                    }
                } else {
                    if (mAnswerText != null) {
                        mViewModel.submitAnswer(mAnswerText.getText());
                    }
                }
            } else {
                // Non-logged-in users get the authorization dialog, prefilled with the view
                // model's saved guest author when one exists.
                QnAAuthorizationDialogFragmentBuilder builder = new QnAAuthorizationDialogFragmentBuilder()
                        .submitAnswer(true);

                QnAGuestAuthor qnAGuestAuthor = mViewModel.getGuestAuthor();
                if (qnAGuestAuthor != null) {
                    builder.qnAGuestAuthor(qnAGuestAuthor);
                }
                QnAAuthorizationDialogFragment dialogAuthorization = builder.build();
                dialogAuthorization.setOnSubmitListener(submitAuthorListener);
                // Without a fragment manager no dialog is shown, and the tap does nothing.
                if (getFragmentManager() != null) {
                    dialogAuthorization.show(getFragmentManager(), QnAAuthorizationDialogFragment.TAG);
                }
            }
        }
    }

    @Optional
    @OnClick(R.id.tv_edit_profile)
    void onEditProfileClicked() {
        // The edited profile comes back through onActivityResult under this request code.
        getProgressActivity().getNavigationController().aboutMe(Q_N_A_EDIT_PROFILE_REQUEST_CODE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_answers_list);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the edit-profile screen is handled: the Author is unwrapped with
        // Parceler from the edit_profile_external extra and replaces the current one.
        if (requestCode == Q_N_A_EDIT_PROFILE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Author author = (Author) Parcels.unwrap(data.getParcelableExtra(
                        "edit_profile_external"));
                mAuthor = author;
                updateAuthor();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The order matters. The answers subscription in setupViewModel uses mAdapter and the
        // layout manager built here, and the listeners set in setupViews call mViewModel, which
        // setupViewModel assigns.
        setupAnswersAdapter();
        setupViewModel();
        setupViews();
    }


    /**
     * Emits once per submission result; sent is true only when the view model reports success.
     */
    public Observable<Boolean> onAnswerSubmitted() {
        return mOnAnswerSubmitted.asObservable();
    }

    private void setupViews() {
        // On phones the banner path comes from the product URL and the question UUID: URL p and
        // UUID q give /questions/questions-p/q.html.
        if (getProgressActivity().isPhone()) {
            loadSiteWideBanner("/questions/questions-"+mProductPresentation.getUrl()+"/"+mQuestionUuid+".html");
        }

        // Missing review statistics show as zero reviews and a zero rating.
        if (mStarRatingView != null) {
            ReviewsStatistics stats = mProductPresentation.getReviewsStatistics();
            int count = stats != null ? stats.getTotalReviewCount() : 0;
            mStarRatingView.setCount(count);
            double rating = stats != null ? stats.getAverageRating() : 0;
            mStarRatingView.setRating(rating);
        }

        setupSorting();

        // A pull to refresh reloads through the view model, and the refresh indicator stops when
        // the next answers list arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mViewModel.reload());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.progress_indicator_grey);

        // Non-phone devices always show the form; phones show it only when mOpenSubmitAnswer is
        // set.
        mSubmitAnswerContainer.setVisibility(!mOpenSubmitAnswer && getProgressActivity().isPhone() ? View.GONE : View.VISIBLE);

        if (mSubmitAnswer != null) {
            mSubmitAnswer.setVisibility(mOpenSubmitAnswer ? View.GONE : View.VISIBLE);
        }
        if (mOpenSubmitAnswer) {
            mAnswerText.requestFocus();
        }
        if(mAnswerText != null) {
            // The counter starts at 0/5000 and is rewritten on each change, and any edit also
            // clears a shown error. For example, 5001 characters show 5001/5000 in red, and 5000
            // show grey.
            mAnswerCounter.setText("0/" + ANSWER_MAX_SIZE);
            mAnswerText.addTextListener((s) -> {
                mAnswerText.hideError();
                int len = s.length();
                mAnswerCounter.setText(len + "/" + ANSWER_MAX_SIZE);
                if (len > ANSWER_MAX_SIZE) {
                    mAnswerCounter.setTextColor(ContextCompat
                            .getColor(getProgressActivity(), R.color.red));
                } else {
                    mAnswerCounter.setTextColor(
                            ContextCompat.getColor(getProgressActivity(), R.color.default_grey));
                }
            });
        }
    }

    private void updateAuthor() {
        if (mUserInfo != null) {
            // The author line is shown only for a loaded, non-empty Author; otherwise it is
            // hidden.
            if (mAuthor != null && !mAuthor.isEmpty()) {
                // The state key, when present, comes before the country: key K gives "K, "
                // followed by the country, and without a state only the country appears.
                String city = (mAuthor.getState() != null ? mAuthor.getState()
                        .getKey() + ", " : "") + mAuthor.getCountry();

                StringBuilder infoBuilder = new StringBuilder(
                        getString(R.string.your_question_will_be_shown, mAuthor.getFullName(),
                                city));
                String prompt = getString(R.string.edit_your_profile);
                infoBuilder.append(" ").append(prompt);
                SpannableString spannable = new SpannableString(infoBuilder);
                // The appended edit-profile prompt is underlined from its first occurrence in the
                // text to the end, then coloured as a link.
                spannable.setSpan(new UnderlineSpan(), infoBuilder.indexOf(prompt),
                        infoBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                SpanUtil.colorize(spannable, prompt,
                        ContextCompat.getColor(getContext(), R.color.hyper_link));
                mUserInfo.setText(spannable);

                mUserInfo.setVisibility(View.VISIBLE);
            } else {
                mUserInfo.setVisibility(View.GONE);
            }
        }
    }

    private void setupSorting() {
        // Each spinner listener calls the view model only when the picked position differs from
        // its adapter's stored one, and then stores the new position, so reselecting the current
        // entry does nothing.
        mSortByAdapter = new SortByAdapter(getContext(), AnswersSort.sortOptions());
        mFilterByAdapter = new FilterByAdapter(getContext(), AnswersFilter.filterOptions());

        mSortBySpinner.setAdapter(mSortByAdapter);
        mFilterBySpinner.setAdapter(mFilterByAdapter);

        mSortBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mSortByAdapter.getSelectedPosition() != position) {
                    mSortByAdapter.setSelectedPosition(position);
                    AnswersSort selectedOption = mSortByAdapter.getItem(position);
                    // The key goes to the view model, not the label: picking Newest First sends
                    // newest.
                    mViewModel.sortBy(selectedOption.getKey());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });

        mFilterBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mFilterByAdapter.getSelectedPosition() != position) {
                    mFilterByAdapter.setSelectedPosition(position);
                    AnswersFilter selectedOption = mFilterByAdapter.getItem(position);
                    // Picking Expert Answer, for example, sends expert.
                    mViewModel.filterBy(selectedOption.getKey());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // do nothing
            }
        });
    }

    private void setupAnswersAdapter() {
        if (mAdapter == null) {
            // onStart runs on every start, but the adapter, layout manager and decoration are
            // built only once, while the stream subscriptions below are made again each time.
            mAdapter = new AnswersListAdapter(getContext(), new ArrayList<>(), mNavigationController);

            // Counts for the adapter come from the product, and missing review statistics count as
            // zero reviews.
            ReviewsStatistics stats = mProductPresentation.getReviewsStatistics();
            int reviews = stats != null ? stats.getTotalReviewCount() : 0;

            mAdapter.setReviewsCount(reviews);
            mAdapter.setQuestionsCount(mProductPresentation.getQuestionsCount());
            mAdapter.setAnswersCount(mProductPresentation.getAnswersCount());
            mAdapter.setOnActionsListener(new AnswersListAdapter.OnActionsListener() {
                @Override
                public void onVote(Answer answer, int upVote) {
                    // The vote value is passed through unchanged, along with the answer's UUID.
                    mViewModel.voteAnswer(answer.getUuid(), upVote);
                }

                @Override
                public void onShare(Answer answer) {
                    // The share text is the answer_share_url string, filled with the session's
                    // base API URL, the product URL, the question UUID and the answer UUID.
                    String apiUrl = mAuthorizationManager.getSession().getBaseApiUrl();
                    ShareCompat.IntentBuilder.from(getProgressActivity())
                            .setType("text/plain")
                            .setChooserTitle(R.string.share_answer)
                            .setText(getString(R.string.answer_share_url, apiUrl,
                                    mProductPresentation.getUrl(), mQuestionUuid,
                                    answer.getUuid()))
                            .startChooser();
                }

                @Override
                public void onReport(Answer answer) {
                    // A new report dialog is built for each report. Once the view model confirms
                    // the report, the dialog closes, a toast appears and the adapter marks the
                    // answer as reported.
                    final QnAReportDialog reportDialog = new QnAReportDialogBuilder(R.string.answer_lower_case, R.string.report_answer).build();
                    reportDialog.onSubmit()
                            .subscribe(report ->
                            {
                                mViewModel.reportAnswer(answer.getUuid(), report
                                        , () ->
                                        {
                                            reportDialog.dismiss();
                                            Toast.makeText(getProgressActivity(), R.string.report_submitted, Toast.LENGTH_LONG)
                                                    .show();
                                            mAdapter.addAnswerToReportedList(answer.getUuid());
                                        });
                            });
                    reportDialog.show(getFragmentManager(), QnAReportDialog.TAG);
                    // Ties the dialog's progress indicator to the view model's loading stream
                    // while the report is sent.
                    subscribe(mViewModel.loading(), reportDialog.setLoadingVisible);
                }
            });
            mLayoutManager = new AppBarLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

            mAnswersRecyclerView.setAdapter(mAdapter);
            mAnswersRecyclerView.setLayoutManager(mLayoutManager);
            mAnswersRecyclerView.addItemDecoration(new QuestionsListDecoration(getContext()));
        }

        subscribe(mAdapter.onReviews(), b -> {
            reviewClicked();
        });

        // Built once per setup and reused for every contact-us tap from the list.
        WantHelpPlacingOrderDialog wantHelp = new WantHelpPlacingOrderDialogBuilder().title(getString(R.string.contact_us)).build();
        subscribe(mAdapter.onContactUs(), b -> {
            wantHelp.show(getProgressActivity().getSupportFragmentManager(), WantHelpPlacingOrderDialog.TAG);
        });

        subscribe(mAdapter.onQna(), b-> {
            getProgressActivity().getNavigationController()
                    .questions(mProductPresentation, false);
        });
    }

    private void setupViewModel() {
        // Scoped to the activity, so the same view model instance and its loaded state outlive
        // this fragment's view.
        mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory)
                .get(AnswersViewModel.class);

        subscribe(mViewModel.loading(), getProgressActivity().setLoadingVisible);
        subscribe(mViewModel.error(), this::showError);
        // The title is the question text followed by a count label in the disabled colour; 3
        // answers, for example, append the dash_n_answers text built with 3 and the plural form of
        // answers.
        subscribe(mViewModel.answersInfo(), (AnswersInfo answersInfo) -> {
            if (mTitle != null) {
                String answers = getString(R.string.dash_n_answers,
                        answersInfo.getAnswersCount(),
                        getResources().getQuantityString(R.plurals.answers, answersInfo.getAnswersCount()));
                String title = answersInfo.getQuestionText() + " " + answers;
                mTitle.setText(title);

                SpanUtil.colorize(mTitle, answers, ContextCompat.getColor(getContext(), R.color.text_disabled));
            }
        });
        // setItems replaces the adapter's items with each emitted list.
        subscribe(mViewModel.answers(), answers -> {
            mAdapter.setItems(answers);
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            // An empty list leaves the previous showing-count text unchanged.
            if (answers.size() > 0) {
                mCountView.setText(
                        getString(R.string.showing_n_answers
                                , answers.size()
                                , mViewModel.getAnswersCount()));
            }

            // Paging stays on only while the view model reports more pages.
            setInfiniteLoadingEnabled(mViewModel.hasMore());
            // The toolbar behaviour is recomputed only for the first page, with the list size as
            // the position that updateToolbarBehaviour tests.
            if (mViewModel.isFirstPage()) {
                mHandler.post(() -> updateToolbarBehaviour(answers != null ? answers.size() : 0));
            }
        });

        subscribe(mViewModel.author(), author -> {
            mAuthor = author;
            updateAuthor();
        });

        // On success the text is cleared and the form collapses; the result is forwarded either
        // way.
        subscribe(mViewModel.onAnswerSubmitted(), sent -> {
            if (sent) {
                clearAnswer();
            }
            mOnAnswerSubmitted.onNext(sent);
        });
        // The first page for this question is requested only after the view-model streams above
        // are subscribed.
        mViewModel.loadAnswers(mQuestionUuid);

        // Each customer session emitted, for example after logging in, requests the author, which
        // then arrives through the author stream into mAuthor.
        subscribe(mAuthorizationManager.session(), session -> {
            if (session.isCustomerSession()) {
                mViewModel.requestAuthor();
            }
        });
    }

    private void clearAnswer() {
        mAnswerText.setText("");
        // The form collapses back to the show-form button only when that button exists in the
        // layout.
        if (mSubmitAnswer != null) {
            mSubmitAnswer.setVisibility(View.VISIBLE);
            mSubmitAnswerContainer.setVisibility(View.GONE);
        }
    }

    private void setInfiniteLoadingEnabled(boolean hasMore) {
        // Enabling attaches the listener only if none is held, and getInfinityListener creates it
        // lazily. Disabling removes it and drops it, so the next enable builds a fresh one.
        if (hasMore) {
            if (mInfinityListener == null) {
                mAnswersRecyclerView.addOnScrollListener(getInfinityListener());
            }
        } else {
            mAnswersRecyclerView.removeOnScrollListener(mInfinityListener);
            mInfinityListener = null;
        }
    }

    private InfinityListener getInfinityListener() {
        if (mInfinityListener == null) {
            mInfinityListener = new InfinityListener(mLayoutManager,
                    2) {
                @Override
                public void onLoadMore() {
                    // Paging is switched off before the request so that further scrolling can't
                    // ask for the same page again; the next answers emission turns it back on if
                    // hasMore is true.
                    setInfiniteLoadingEnabled(false);
                    mViewModel.loadNextPage();
                }
            };
        }
        return mInfinityListener;
    }

    /**
     * When the item at index itemsCount is fully visible below the app bar, the app bar loses its
     * scroll behaviour, so a short list does not collapse the toolbar. The list reaches under the
     * app bar by the bar's height; without its behaviour the app bar is no taller than the screen,
     * so a header and list that don't fit keep it.
     */
    private void updateToolbarBehaviour(int itemsCount) {
        // Restore scroll behaviour
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();

        // With 5 answers, for example, position 5 must be the last completely visible item, and
        // its bottom plus the app bar height must fit within the list height. If any other item is
        // the last completely visible one, the behaviour is kept.
        boolean lastItemsShown =
                mLayoutManager.findLastCompletelyVisibleItemPosition() == itemsCount
                        && mLayoutManager.findViewByPosition(itemsCount).getBottom() + mAppBarLayout.getHeight() <= mAnswersRecyclerView.getHeight();

        // The layout params are set again so the coordinator applies the changed behaviour.
        lp.setBehavior(lastItemsShown ? null : new AppBarLayout.Behavior());
        mAppBarLayout.setLayoutParams(lp);
    }
}

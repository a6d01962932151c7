/*
 * Holds the state of one question's answer list and publishes it through subjects. Each load asks
 * the repository for one page using the current sort and filter. Page 1 replaces the list, and a
 * next page is appended to it. loadAnswers must set the question uuid first, since every request
 * and submit uses it. A successful answer, from the customer or from a guest registered first as
 * an author, reloads page 1.
 */
package com.telvovel.mobileapp.qna.answers.viewmodel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.mobileapp.qna.answers.data.AnswersFilter;
import com.telvovel.mobileapp.qna.answers.data.AnswersSort;
import com.telvovel.mobileapp.qna.auth.mapper.QnAGuestAuthorJsonMapper;
import com.telvovel.mobileapp.qna.auth.model.QnAGuestAuthor;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.model.catalog.Answer;
import com.telvovel.opcart.commons.domain.model.catalog.AnswersInfo;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpQnARepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.legacy.models.review.Author;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * One question's answers, page by page, in the chosen sort and filter; answering it as the
 * customer or as a guest (whose details are kept for a week), voting on and reporting answers.
 */
public class AnswersViewModel extends BaseViewModel {

    private static final String PREF_Q_N_A_AUTHOR = "PREF_Q_N_A_AUTHOR";
    private static final String PREF_Q_N_A_AUTHOR_TIMESTAMP = "PREF_Q_N_A_AUTHOR_TIMESTAMP";
    /**
     * The value is in milliseconds, since it is compared against differences of
     * System.currentTimeMillis().
     */
    private static final long GUEST_AUTHOR_LIFETIME = 604800000L;

    private final OpQnARepository mQnARepository;
    private final OpCustomerRepository mCustomerRepository;
    private final OpStaticRepository mStaticRepository;
    private final SharedPrefsDataStore mSharedPrefsDataStore;
    private final QnAGuestAuthorJsonMapper mGuestAuthorJsonMapper = new QnAGuestAuthorJsonMapper();

    /**
     * BehaviorSubjects replay their latest value, so a view that subscribes after a load still
     * receives the current list and info.
     */
    private final BehaviorSubject<AnswersInfo> mAnswersInfo = BehaviorSubject.create();
    private final BehaviorSubject<List<Answer>> mAnswers = BehaviorSubject.create();
    private final BehaviorSubject<Author> mAuthor = BehaviorSubject.create();
    /**
     * Emits each submit result once, and only to subscribers present at that moment.
     */
    private final PublishSubject<Boolean> mOnAnswerSubmitted = PublishSubject.create();

    private String mQuestionUuid;
    /**
     * The defaults are the first keys of the sort and filter option lists.
     */
    private String mSort = AnswersSort.sortOptions().get(0).getKey();
    private String mFilter = AnswersFilter.filterOptions().get(0).getKey();
    private int mPage = 1;
    /**
     * The total the server reports for the current filter, taken from the latest page; hasMore
     * compares the loaded list against it.
     */
    private int mItemsCount;

    AnswersViewModel(OpQnARepository qnARepository, OpCustomerRepository customerRepository,
                     OpStaticRepository staticRepository, SharedPrefsDataStore sharedPrefsDataStore) {
        mQnARepository = qnARepository;
        mCustomerRepository = customerRepository;
        mStaticRepository = staticRepository;
        mSharedPrefsDataStore = sharedPrefsDataStore;
    }

    public Observable<AnswersInfo> answersInfo() {
        return mAnswersInfo.asObservable();
    }

    public Observable<List<Answer>> answers() {
        return mAnswers.asObservable();
    }

    public Observable<Author> author() {
        return mAuthor.asObservable();
    }

    public Observable<Boolean> onAnswerSubmitted() {
        return mOnAnswerSubmitted.asObservable();
    }

    /** Loads the first page of the question's answers. */
    public void loadAnswers(String questionUuid) {
        mQuestionUuid = questionUuid;
        load(false);
    }

    public void loadNextPage() {
        load(true);
    }

    public void reload() {
        load(false);
    }

    public void sortBy(String key) {
        mSort = key;
        load(false);
    }

    public void filterBy(String key) {
        mFilter = key;
        load(false);
    }

    public boolean hasMore() {
        // For example, 20 loaded answers against a total of 45 gives true, and it is false before
        // any page has arrived.
        return mAnswers.hasValue() && mAnswers.getValue().size() < mItemsCount;
    }

    /** The question's answers in the chosen filter, as the last page loaded counted them. */
    public int getAnswersCount() {
        return mItemsCount;
    }

    public boolean isFirstPage() {
        return mPage == 1;
    }

    /** Loads the signed-in customer's Q&A author. */
    public void requestAuthor() {
        loading(mCustomerRepository.author(), mAuthor::onNext);
    }

    /** The guest details given within the last week, or null. */
    public QnAGuestAuthor getGuestAuthor() {
        String json = mSharedPrefsDataStore.getString(PREF_Q_N_A_AUTHOR);
        long stamp = mSharedPrefsDataStore.getLong(PREF_Q_N_A_AUTHOR_TIMESTAMP);
        // Returns null when nothing is stored, when the timestamp is missing or not positive, or
        // once the age reaches the lifetime; an entry exactly GUEST_AUTHOR_LIFETIME old already
        // counts as expired.
        if (TextUtils.isEmpty(json) || stamp <= 0 || System.currentTimeMillis() - stamp >= GUEST_AUTHOR_LIFETIME) {
            return null;
        }
        return mGuestAuthorJsonMapper.fromJson(new Gson().fromJson(json, JsonObject.class));
    }

    public void submitAnswer(String answer) {
        // No author uuid is passed here, unlike the guest path, which supplies one.
        loading(mQnARepository.postAnswer(mQuestionUuid, answer, null), this::answerSubmitted);
    }

    public void submitAnswer(String answer, String displayName, String email, int countryId, String state) {
        // The order is fixed: the details are saved, the author is created, and only its uuid
        // leads to posting the answer, so a failed author creation stops the post.
        loading(guestAuthor(displayName, email, countryId, state)
                .flatMap(authorUuid -> mQnARepository.postAnswer(mQuestionUuid, answer, authorUuid)),
                this::answerSubmitted);
    }

    /** vote: 1 helpful, -1 not helpful, 0 takes the vote back. */
    public void voteAnswer(String answerUuid, int vote) {
        subscribe(mQnARepository.postVote(answerUuid, vote), result -> { });
    }

    /** onSuccess runs only once the report is taken. */
    public void reportAnswer(String answerUuid, String reason, Action0 onSuccess) {
        loading(mQnARepository.reportAnswer(answerUuid, reason), result -> onSuccess.call());
    }

    private void load(boolean nextPage) {
        // The next page is one past the last page that loaded, and otherwise page 1 is requested;
        // after pages 1 and 2, loadNextPage asks for page 3.
        int page = nextPage ? mPage + 1 : 1;
        loading(mQnARepository.getAnswers(mQuestionUuid, page, mSort, mFilter), info -> {
            // mPage changes only inside this callback, so a request that never delivers leaves it
            // unchanged and the same page is requested again.
            mPage = page;
            mItemsCount = info.getAnswersCount();
            List<Answer> answers = new ArrayList<>();
            // A next page is appended to a copy of the emitted list, so subscribers always receive
            // a new List instance.
            if (nextPage && mAnswers.hasValue()) {
                answers.addAll(mAnswers.getValue());
            }
            answers.addAll(info.getAnswerList());
            // The info is emitted before the list, so info subscribers have seen the new page's
            // info by the time the list arrives.
            mAnswersInfo.onNext(info);
            mAnswers.onNext(answers);
        });
    }

    private void answerSubmitted(boolean submitted) {
        mOnAnswerSubmitted.onNext(submitted);
        // A failed submit is reported without a reload, while a success reloads page 1 with the
        // current sort and filter.
        if (submitted) {
            load(false);
        }
    }

    /**
     * Keeps the guest's details for the next form and registers them as a Q&A author; emits the
     * author's uuid.
     */
    private Observable<String> guestAuthor(String displayName, String email, int countryId, String state) {
        QnAGuestAuthor guestAuthor = new QnAGuestAuthor(displayName, email, countryId, state);
        // The saved details are read before the new ones overwrite them, so the subscribe choice
        // from a still-fresh earlier entry carries over.
        QnAGuestAuthor saved = getGuestAuthor();
        if (saved != null) {
            guestAuthor.setShouldSubscribeToEmail(saved.shouldSubscribeToEmail());
        }
        // The details are written when the observable is built, before any request runs, so they
        // are kept even if registering the author fails.
        mSharedPrefsDataStore.setString(PREF_Q_N_A_AUTHOR, mGuestAuthorJsonMapper.toJson(guestAuthor).toString());
        mSharedPrefsDataStore.setLong(PREF_Q_N_A_AUTHOR_TIMESTAMP, System.currentTimeMillis());

        // The country id is mapped to the country's getIsoCode2 value, and a missing country
        // passes null.
        return mStaticRepository.country(countryId)
                .map(country -> country != null ? country.getIsoCode2() : null)
                .flatMap(country -> mQnARepository.createGuestAuthor(displayName, email, country, state));
    }
}

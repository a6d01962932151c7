/*
 * Keeps a product's question list and totals in BehaviorSubjects, so a subscriber gets the latest
 * state at once. Post results go out through PublishSubjects, which reach only current
 * subscribers. Loads go through loading() with the current sort, filter and page, and each
 * successful post reloads page one. A guest post first saves the guest's details in the shared
 * preferences with a timestamp, then creates a guest author through the Q&A repository and posts
 * with that author's uuid; a customer post sends a null uuid.
 */
package com.telvovel.mobileapp.qna.questions.viewmodel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.mobileapp.qna.auth.mapper.QnAGuestAuthorJsonMapper;
import com.telvovel.mobileapp.qna.auth.model.QnAGuestAuthor;
import com.telvovel.mobileapp.qna.questions.data.QuestionsFilter;
import com.telvovel.mobileapp.qna.questions.data.QuestionsSort;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.model.catalog.Question;
import com.telvovel.opcart.commons.domain.model.catalog.QuestionsInfo;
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
 * A product's questions, page by page, in the chosen sort and filter; asking a question and
 * answering one as the customer or as a guest (whose details are kept for a week), voting on
 * answers and reporting questions.
 */
public class QuestionsViewModel extends BaseViewModel {

    private static final String PREF_Q_N_A_AUTHOR = "PREF_Q_N_A_AUTHOR";
    private static final String PREF_Q_N_A_AUTHOR_TIMESTAMP = "PREF_Q_N_A_AUTHOR_TIMESTAMP";
    /**
     * This is in milliseconds and is compared with the age of the saved timestamp in
     * getGuestAuthor.
     */
    private static final long GUEST_AUTHOR_LIFETIME = 604800000L;

    private final OpQnARepository mQnARepository;
    private final OpCustomerRepository mCustomerRepository;
    private final OpStaticRepository mStaticRepository;
    private final SharedPrefsDataStore mSharedPrefsDataStore;
    private final QnAGuestAuthorJsonMapper mGuestAuthorJsonMapper = new QnAGuestAuthorJsonMapper();

    /**
     * These hold the last value, so a late subscriber gets the current info, list or author at
     * once.
     */
    private final BehaviorSubject<QuestionsInfo> mQuestionsInfo = BehaviorSubject.create();
    private final BehaviorSubject<List<Question>> mQuestions = BehaviorSubject.create();
    private final BehaviorSubject<Author> mAuthor = BehaviorSubject.create();
    /**
     * These carry events, not state: a screen that subscribes after a post has missed its result.
     */
    private final PublishSubject<Boolean> mOnQuestionPosted = PublishSubject.create();
    private final PublishSubject<Boolean> mOnAnswerSubmitted = PublishSubject.create();

    private String mIdentifier;
    /**
     * Loading starts with the first sort option and the first filter option. mIdentifier starts
     * null and is sent as it stands, so setIdentifier belongs before the first load.
     */
    private String mSort = QuestionsSort.sortOptions().get(0).getKey();
    private String mFilter = QuestionsFilter.filterOptions().get(0).getKey();
    /**
     * mPage is the last page loaded successfully, and mItemsCount is the filtered total from that
     * response.
     */
    private int mPage = 1;
    private int mItemsCount;

    QuestionsViewModel(OpQnARepository qnARepository, OpCustomerRepository customerRepository,
                       OpStaticRepository staticRepository, SharedPrefsDataStore sharedPrefsDataStore) {
        mQnARepository = qnARepository;
        mCustomerRepository = customerRepository;
        mStaticRepository = staticRepository;
        mSharedPrefsDataStore = sharedPrefsDataStore;
    }

    /** The product's url, which the questions are asked about. */
    public void setIdentifier(String identifier) {
        mIdentifier = identifier;
    }

    public Observable<QuestionsInfo> questionsInfo() {
        return mQuestionsInfo.asObservable();
    }

    public Observable<List<Question>> questions() {
        return mQuestions.asObservable();
    }

    public Observable<Author> author() {
        return mAuthor.asObservable();
    }

    public Observable<Boolean> onQuestionPosted() {
        return mOnQuestionPosted.asObservable();
    }

    public Observable<Boolean> onAnswerSubmitted() {
        return mOnAnswerSubmitted.asObservable();
    }

    /**
     * nextPage false loads the first page in place of the list; true adds the next page to it.
     */
    public void loadQuestions(boolean nextPage) {
        // The page counter moves only inside the success callback, so a failed next-page load is
        // retried with the same number. For example, after page 2 has loaded, two failed calls
        // both ask for page 3.
        int page = nextPage ? mPage + 1 : 1;
        loading(mQnARepository.getQuestions(mIdentifier, page, mSort, mFilter), info -> {
            mPage = page;
            mItemsCount = info.getFilteredItemsCount();
            List<Question> questions = new ArrayList<>();
            // A first-page load replaces the list. A next page is appended to a new list rather
            // than to the held one, so the list already emitted to subscribers is not changed.
            if (nextPage && mQuestions.hasValue()) {
                questions.addAll(mQuestions.getValue());
            }
            questions.addAll(info.getQuestions());
            mQuestionsInfo.onNext(info);
            mQuestions.onNext(questions);
        });
    }

    public void loadNextPage() {
        loadQuestions(true);
    }

    public void reload() {
        loadQuestions(false);
    }

    public void sortBy(String key) {
        mSort = key;
        loadQuestions(false);
    }

    public void filterBy(String key) {
        mFilter = key;
        loadQuestions(false);
    }

    public boolean hasData() {
        return mQuestions.hasValue();
    }

    public boolean hasMore() {
        // More questions remain while fewer rows are loaded than the filtered total: 20 loaded of
        // 45 gives true. Before any load, it is false.
        return mQuestions.hasValue() && mQuestions.getValue().size() < mItemsCount;
    }

    public boolean isFirstPage() {
        return mPage == 1;
    }

    /** How many questions match the filter, loaded or not. */
    public int getItemsCount() {
        return mItemsCount;
    }

    public int getQuestionsCount() {
        return mQuestionsInfo.hasValue() ? mQuestionsInfo.getValue().getQuestionsCount() : 0;
    }

    public int getAnswersCount() {
        return mQuestionsInfo.hasValue() ? mQuestionsInfo.getValue().getAnswersCount() : 0;
    }

    /** Loads the signed-in customer's Q&A author. */
    public void requestAuthor() {
        loading(mCustomerRepository.author(), mAuthor::onNext);
    }

    public Author getAuthor() {
        return mAuthor.getValue();
    }

    public void setAuthor(Author author) {
        mAuthor.onNext(author);
    }

    /** The guest details given within the last week, or null. */
    public QnAGuestAuthor getGuestAuthor() {
        String json = mSharedPrefsDataStore.getString(PREF_Q_N_A_AUTHOR);
        long stamp = mSharedPrefsDataStore.getLong(PREF_Q_N_A_AUTHOR_TIMESTAMP);
        // Returns null when nothing is saved, when the stamp is zero or below, or when the saved
        // details are at least the lifetime old. Details saved 100 ms short of the lifetime ago
        // are still returned.
        if (TextUtils.isEmpty(json) || stamp <= 0 || System.currentTimeMillis() - stamp >= GUEST_AUTHOR_LIFETIME) {
            return null;
        }
        // The string is parsed into a JsonObject and then mapped.
        return mGuestAuthorJsonMapper.fromJson(new Gson().fromJson(json, JsonObject.class));
    }

    public void askQuestion(String text) {
        // The customer form passes no author uuid; the guest overload below supplies one.
        loading(mQnARepository.postQuestion(mIdentifier, text, null), this::questionPosted);
    }

    public void askQuestion(String text, String displayName, String email, int countryId, String state) {
        // The guest's author is created first, and the question is posted only with the uuid that
        // the creation emits.
        loading(guestAuthor(displayName, email, countryId, state)
                .flatMap(authorUuid -> mQnARepository.postQuestion(mIdentifier, text, authorUuid)),
                this::questionPosted);
    }

    public void submitAnswer(Question question, String answer) {
        loading(mQnARepository.postAnswer(question.getUuid(), answer, null), this::answerSubmitted);
    }

    public void submitAnswer(Question question, String answer, String displayName, String email,
                             int countryId, String state) {
        loading(guestAuthor(displayName, email, countryId, state)
                .flatMap(authorUuid -> mQnARepository.postAnswer(question.getUuid(), answer, authorUuid)),
                this::answerSubmitted);
    }

    /** vote: 1 helpful, -1 not helpful, 0 takes the vote back. */
    public void voteAnswer(String answerUuid, int vote) {
        // This uses subscribe rather than loading, drops the result and reloads nothing.
        subscribe(mQnARepository.postVote(answerUuid, vote), result -> { });
    }

    /** onSuccess runs only once the report is taken. */
    public void reportQuestion(String questionUuid, String reason, Action0 onSuccess) {
        loading(mQnARepository.reportQuestion(questionUuid, reason), result -> onSuccess.call());
    }

    /**
     * Both outcomes are emitted. Only true reloads page one, which also resets the next-page
     * counter.
     */
    private void questionPosted(boolean posted) {
        mOnQuestionPosted.onNext(posted);
        if (posted) {
            loadQuestions(false);
        }
    }

    /**
     * Follows the same rule as questionPosted, on the answer stream.
     */
    private void answerSubmitted(boolean submitted) {
        mOnAnswerSubmitted.onNext(submitted);
        if (submitted) {
            loadQuestions(false);
        }
    }

    /**
     * Keeps the guest's details for the next form and registers them as a Q&A author; emits the
     * author's uuid.
     */
    private Observable<String> guestAuthor(String displayName, String email, int countryId, String state) {
        // The saved subscription choice is carried over because the form does not ask for it. With
        // nothing saved, or the saved copy too old, it starts false.
        QnAGuestAuthor guestAuthor = new QnAGuestAuthor(displayName, email, countryId, state);
        QnAGuestAuthor saved = getGuestAuthor();
        if (saved != null) {
            guestAuthor.setShouldSubscribeToEmail(saved.shouldSubscribeToEmail());
        }
        // The details are saved and stamped before any repository call, so they are kept even if
        // creating the author or posting fails. Each guest post restarts the lifetime.
        mSharedPrefsDataStore.setString(PREF_Q_N_A_AUTHOR, mGuestAuthorJsonMapper.toJson(guestAuthor).toString());
        mSharedPrefsDataStore.setLong(PREF_Q_N_A_AUTHOR_TIMESTAMP, System.currentTimeMillis());

        // Turns the country id into its two-letter ISO code before creating the guest author. When
        // the lookup emits null, a null code is passed on.
        return mStaticRepository.country(countryId)
                .map(country -> country != null ? country.getIsoCode2() : null)
                .flatMap(country -> mQnARepository.createGuestAuthor(displayName, email, country, state));
    }
}

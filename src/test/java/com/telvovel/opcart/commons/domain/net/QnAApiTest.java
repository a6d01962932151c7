/*
 * Exercises the product Q&A endpoints through API objects built by OpApiDataStoreImpl against a
 * StoreServer shared by the class. Each call's Rx Observable is blocked on and its first emission
 * is parsed with QnAInfoKt. A new guest key and API object are requested before every test. The
 * tests read a product's questions and answers, post a guest question only after creating a guest
 * author, and vote on an answer and report a question. The vote and report change the shared
 * server's data for any test that runs later in the class.
 */
package com.telvovel.opcart.commons.domain.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telvovel.opcart.commons.data.datastore.api.OpApiDataStoreImpl;
import com.telvovel.opcart.commons.data.mapper.session.OpSessionKeyJsonMapper;
import com.telvovel.opcart.commons.domain.exception.api.OpConflictException;
import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.model.catalog.Answer;
import com.telvovel.opcart.commons.domain.model.catalog.AnswersInfo;
import com.telvovel.opcart.commons.domain.model.catalog.QnAInfoKt;
import com.telvovel.opcart.commons.domain.model.catalog.Question;
import com.telvovel.opcart.commons.domain.model.catalog.QuestionsInfo;
import com.telvovel.stub.server.StoreServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/**
 * The Q&A calls of the product API against the stand-in store, read by the app's parsers: a
 * product's questions (sorted, filtered), a question's answers, a guest asking, voting and
 * reporting.
 */
@RunWith(RobolectricTestRunner.class)
public class QnAApiTest {
    /**
     * Sent as the user agent on the guest key request and on every product API call.
     */
    private static final String UA = "test-agent";
    /** Seeded products whose id is a multiple of three carry questions; 1005 has two. */
    private static final String PRODUCT = "1005";
    /** A seeded product with no questions, for the guest's question. */
    private static final String PRODUCT_WITHOUT_QUESTIONS = "1001";
    private static StoreServer server;

    /**
     * Set by guestKey before each test; mKey is the guest token passed as the first argument of
     * every API call.
     */
    private OpProductApi mApi;
    private String mKey;

    @BeforeClass
    public static void startServer() {
        server = StoreServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void guestKey() {
        // guestApiKey's response is parsed by OpSessionKeyJsonMapper, whose result keeps the key
        // in its first field; toBlocking().first() waits for that single emission.
        mKey = new OpSessionKeyJsonMapper().fromJson(new OpApiDataStoreImpl<>(OpSessionApi.class)
                .createApi(server.baseUrl()).guestApiKey("signature", UA).toBlocking().first()).first;
        mApi = new OpApiDataStoreImpl<>(OpProductApi.class).createApi(server.baseUrl());
    }

    /**
     * Runs a call that is expected to fail: an error from the Observable surfaces here as a
     * RuntimeException, which is returned so the caller can check its type. If the call emits
     * instead, fail throws an AssertionError.
     */
    private static Throwable failure(Observable<?> call) {
        try {
            call.toBlocking().first();
        } catch (RuntimeException e) {
            return e;
        }
        fail("expected an error");
        // Never reached, because fail throws; the line exists only because the method must return
        // a value.
        return null;
    }

    private QuestionsInfo questions(String filter) {
        return questions(PRODUCT, filter);
    }

    /**
     * Requests page 1 sorted by newest with the given filter (all, answered or unanswered in these
     * tests), then parses the first emission.
     */
    private QuestionsInfo questions(String product, String filter) {
        return QnAInfoKt.toQuestionsInfo(mApi.getQuestions(mKey, UA, product, 1, "newest", filter).toBlocking().first());
    }

    @Test
    public void questionsAndAnswersAreRead() {
        // With the all filter, the product's two seeded questions come back and the filtered count
        // matches them. Both are answered, so the unanswered filter below returns none.
        QuestionsInfo info = questions("all");
        assertEquals(2, info.getQuestions().size());
        assertEquals(2, info.getFilteredItemsCount());
        Question question = info.getQuestions().get(0);
        assertNotNull(question.getBestAnswer());
        assertTrue(question.getBestAnswer().isFeaturedAnswer());
        assertEquals(0, questions("unanswered").getQuestions().size());

        // Answers for the first question, page 1, sorted by helpful with filter all. The parsed
        // info repeats the question's text and holds its single answer.
        AnswersInfo answers = QnAInfoKt.toAnswersInfo(
                mApi.getAnswers(mKey, UA, question.getUuid(), 1, "helpful", "all").toBlocking().first());
        assertEquals(question.getText(), answers.getQuestionText());
        assertEquals(1, answers.getAnswerList().size());
        assertEquals(1, answers.getTotalAnswersCount());
    }

    @Test
    public void guestAsksOnceTheyHaveAnAuthor() {
        String text = "Does it fit in a backpack?";
        // Asking with a null author uuid is refused with OpUnauthorizedException, so the guest
        // author has to be created first.
        assertTrue(failure(mApi.postQuestion(mKey, UA, PRODUCT_WITHOUT_QUESTIONS, text, null)) instanceof OpUnauthorizedException);

        // The postGuestAuthor response is parsed to the new author's uuid, which becomes the last
        // argument of postQuestion.
        String author = QnAInfoKt.toQnAAuthorUuid(mApi.postGuestAuthor(mKey, UA, "Dana", "dana@example.test", "US", "OR")
                .toBlocking().first());
        assertFalse(author.isEmpty());
        mApi.postQuestion(mKey, UA, PRODUCT_WITHOUT_QUESTIONS, text, author).toBlocking().first();

        // The new question has no answer yet, so it shows under the unanswered filter of a product
        // that had no questions. It carries the text and the author name just posted.
        QuestionsInfo info = questions(PRODUCT_WITHOUT_QUESTIONS, "unanswered");
        assertEquals(1, info.getQuestions().size());
        assertEquals(text, info.getQuestions().get(0).getText());
        assertEquals("Dana", info.getQuestions().get(0).getAuthor().getName());
    }

    @Test
    public void votesCountAndReportsAreTakenOnce() {
        // The answered filter guarantees a best answer to vote on.
        Question question = questions("answered").getQuestions().get(0);
        Answer answer = question.getBestAnswer();
        // An up vote of 1 on the best answer. Re-reading the answers should show one more like and
        // the caller's vote as 1. The test takes the first answer in helpful order to be the one
        // voted on.
        mApi.postVote(mKey, UA, answer.getUuid(), 1).toBlocking().first();
        Answer voted = QnAInfoKt.toAnswersInfo(mApi.getAnswers(mKey, UA, question.getUuid(), 1, "helpful", "all")
                .toBlocking().first()).getAnswerList().get(0);
        assertEquals(answer.getLikesCount() + 1, voted.getLikesCount());
        assertEquals(Integer.valueOf(1), voted.getVote());

        // The first report of the question succeeds. The same report sent again fails with
        // OpConflictException, which shows the server keeps the earlier report.
        mApi.reportQuestion(mKey, UA, question.getUuid(), "Spam").toBlocking().first();
        assertTrue(failure(mApi.reportQuestion(mKey, UA, question.getUuid(), "Spam")) instanceof OpConflictException);
    }
}

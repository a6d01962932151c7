/*
 * Declares the Q&A operations over OpProductApi, shaped for callers: writes emit a Boolean, reads
 * emit parsed pages. A guest must call createGuestAuthor first and pass the resulting uuid into
 * postQuestion or postAnswer.
 */
package com.telvovel.opcart.commons.domain.repository;

import com.telvovel.opcart.commons.domain.model.catalog.AnswersInfo;
import com.telvovel.opcart.commons.domain.model.catalog.QuestionsInfo;

import rx.Observable;

/**
 * Questions and answers on products.
 */
public interface OpQnARepository {
    /**
     * state: 1 helpful, -1 not helpful, 0 takes the vote back.
     */
    Observable<Boolean> postVote(String answerId, int state);

    /**
     * The reason is passed through as given.
     */
    Observable<Boolean> reportQuestion(String questionId, String reason);

    /**
     * sort and filter take the keys named for the questions API; page selects one page of results.
     */
    Observable<QuestionsInfo> getQuestions(String productId, int page, String sort, String filter);

    /**
     * authorUuid is the guest author made by createGuestAuthor, or null for a customer.
     */
    Observable<Boolean> postQuestion(String productId, String text, String authorUuid);

    /**
     * Pages through a question's answers the same way getQuestions pages through a product's
     * questions.
     */
    Observable<AnswersInfo> getAnswers(String questionId, int page, String sort, String filter);

    /**
     * authorUuid follows the same guest-or-null rule as postQuestion.
     */
    Observable<Boolean> postAnswer(String questionId, String text, String authorUuid);

    Observable<Boolean> reportAnswer(String answerId, String reason);

    /**
     * Registers a guest as a Q&A author and gives back the author's uuid.
     */
    Observable<String> createGuestAuthor(String displayName, String email, String country, String state);
}

/*
 * Exposes product questions and answers as Rx observables: listing, posting, voting, reporting and
 * creating a guest author. Each call goes through session from the base repository, which supplies
 * the current session and the product API. Every request carries the session's API key and user
 * agent. Write calls emit true for any non-null answer, and reads are converted by the QnAInfoKt
 * readers. All results arrive on the main thread.
 */
package com.telvovel.opcart.commons.data.repository;

import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.model.catalog.AnswersInfo;
import com.telvovel.opcart.commons.domain.model.catalog.QnAInfoKt;
import com.telvovel.opcart.commons.domain.model.catalog.QuestionsInfo;
import com.telvovel.opcart.commons.domain.net.OpProductApi;
import com.telvovel.opcart.commons.domain.repository.OpQnARepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Q&A calls of the product API; guests and customers may vote and report.
 */
public class OpQnARepositoryImpl extends OpBaseApiRepository<OpProductApi> implements OpQnARepository {

    @Inject
    public OpQnARepositoryImpl(OpSessionRepository sessionRepository,
                               OpApiDataStore<OpProductApi> apiDataStore) {
        super(sessionRepository, apiDataStore);
    }

    @Override
    public Observable<Boolean> postVote(String answerId, int state) {
        // The map turns any non-null answer into true and never looks at its content; the same
        // holds for every Boolean call below.
        return session((session, api) ->
                api.postVote(session.getApiKey(), session.getUserAgent(), answerId, state))
                .map(json -> json != null)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> reportQuestion(String questionId, String reason) {
        return session((session, api) ->
                api.reportQuestion(session.getApiKey(), session.getUserAgent(), questionId, reason))
                .map(json -> json != null)
                .compose(applySchedulers());
    }

    @Override
    public Observable<QuestionsInfo> getQuestions(String productId, int page, String sort, String filter) {
        // page, sort and filter are passed through unchanged. Because compose follows map,
        // toQuestionsInfo runs on the IO thread, not the main thread.
        return session((session, api) ->
                api.getQuestions(session.getApiKey(), session.getUserAgent(), productId, page, sort, filter))
                .map(QnAInfoKt::toQuestionsInfo)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> postQuestion(String productId, String text, String authorUuid) {
        // authorUuid ties the question to an author, for example the UUID that createGuestAuthor
        // emits for a guest.
        return session((session, api) ->
                api.postQuestion(session.getApiKey(), session.getUserAgent(), productId, text, authorUuid))
                .map(json -> json != null)
                .compose(applySchedulers());
    }

    @Override
    public Observable<AnswersInfo> getAnswers(String questionId, int page, String sort, String filter) {
        return session((session, api) ->
                api.getAnswers(session.getApiKey(), session.getUserAgent(), questionId, page, sort, filter))
                .map(QnAInfoKt::toAnswersInfo)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> postAnswer(String questionId, String text, String authorUuid) {
        return session((session, api) ->
                api.postAnswer(session.getApiKey(), session.getUserAgent(), questionId, text, authorUuid))
                .map(json -> json != null)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> reportAnswer(String answerId, String reason) {
        return session((session, api) ->
                api.reportAnswer(session.getApiKey(), session.getUserAgent(), answerId, reason))
                .map(json -> json != null)
                .compose(applySchedulers());
    }

    @Override
    public Observable<String> createGuestAuthor(String displayName, String email, String country, String state) {
        // Emits the author UUID read from the answer, which postQuestion and postAnswer accept as
        // authorUuid.
        return session((session, api) ->
                api.postGuestAuthor(session.getApiKey(), session.getUserAgent(), displayName, email, country, state))
                .map(QnAInfoKt::toQnAAuthorUuid)
                .compose(applySchedulers());
    }
}

package com.telvovel.opcart.commons.data.repository;

import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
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
}

package com.telvovel.opcart.commons.domain.repository;

import rx.Observable;

/**
 * Questions and answers on products.
 */
public interface OpQnARepository {
    /**
     * state: 1 helpful, -1 not helpful, 0 takes the vote back.
     */
    Observable<Boolean> postVote(String answerId, int state);

    Observable<Boolean> reportQuestion(String questionId, String reason);
}

package com.telvovel.opcart.commons.domain.repository.crash;

import com.telvovel.opcart.commons.domain.entity.Crash;

import java.util.List;

import rx.Observable;

/**
 * Reports recorded crashes to the store, as the remote crash-reporting settings allow.
 */
public interface CrashRepository {
    /**
     * Emits true when the crashes are dealt with (sent, or not to be reported) and may be
     * forgotten, false when they should be kept for later.
     */
    Observable<Boolean> send(List<Crash> crashes);
}

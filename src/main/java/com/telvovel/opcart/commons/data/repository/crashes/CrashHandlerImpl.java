/*
 * Installs a default uncaught-exception handler on construction, which stores each crash through
 * CrashDao and then passes it on. handleCrashes reads every stored crash on IO and sends them
 * through CrashRepository. It deletes them only when the send emits true. Errors are swallowed, so
 * stored crashes wait for the next call. cancel and handleCrashes share the subscription under the
 * instance lock.
 */
package com.telvovel.opcart.commons.data.repository.crashes;

import com.telvovel.opcart.commons.data.datastore.db.CrashDao;
import com.telvovel.opcart.commons.domain.entity.Crash;
import com.telvovel.opcart.commons.domain.repository.crash.CrashHandler;
import com.telvovel.opcart.commons.domain.repository.crash.CrashRepository;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Records every uncaught exception as a Crash before the previous handler runs, and reports the
 * recorded crashes when asked; reported crashes are deleted.
 */
public class CrashHandlerImpl implements CrashHandler {

    private final CrashRepository crashRepository;
    private final CrashDao crashDao;
    private Subscription subscription;

    @Inject
    public CrashHandlerImpl(CrashRepository crashRepository, CrashDao crashDao) {
        this.crashRepository = crashRepository;
        this.crashDao = crashDao;
        // The handler already installed is captured first, so the chain still reaches it after
        // this one takes its place.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                crashDao.insert(toCrash(throwable));
            } catch (RuntimeException ignored) {
                // The crash itself must reach the previous handler whatever happens here.
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    @Override
    public synchronized void handleCrashes() {
        // An earlier run still in progress is stopped, so at most one send is active at a time.
        cancel();
        subscription = Observable.fromCallable(crashDao::all)
                .flatMap(crashes -> crashRepository.send(crashes)
                        .filter(done -> done)
                        .doOnNext(done -> crashDao.delete(crashes)))
                .subscribeOn(Schedulers.io())
                .subscribe(done -> { }, error -> { });
    }

    @Override
    public synchronized void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    private static Crash toCrash(Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        // A throwable with an empty trace gives null for file, class, method and line.
        StackTraceElement top = trace.length > 0 ? trace[0] : null;
        StringWriter stacktrace = new StringWriter();
        // The full printed trace, causes included, is kept as text.
        throwable.printStackTrace(new PrintWriter(stacktrace));
        return new Crash(UUID.randomUUID().toString(),
                throwable.getMessage(),
                throwable.getClass().getName(),
                top == null ? null : top.getFileName(),
                top == null ? null : top.getClassName(),
                top == null ? null : top.getMethodName(),
                top == null ? null : top.getLineNumber(),
                stacktrace.toString());
    }
}

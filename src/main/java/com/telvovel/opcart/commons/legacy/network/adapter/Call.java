/*
 * Builds one Retrofit RestAdapter per instance: a Gson converter, an OkHttp client chosen by host,
 * a 10 MiB disk cache and an interceptor that stamps every request with user-agent, signature,
 * session id and API key headers. The session id and API key live in static fields shared by all
 * instances and are lazily reloaded from the stored Session and Token records. The start variants
 * subscribe on the io scheduler, deliver on the Android main thread and report progress, success
 * and errors on the default EventBus. On an HTTP 403, refreshTokenAndRetry fetches a new guest
 * token and/or session and resubscribes the original observable; this path reads the adapter
 * field, so build() or to() must have run first.
 */
package com.telvovel.opcart.commons.legacy.network.adapter;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit.Ok3Client;
import com.telvovel.opcart.commons.legacy.encrypt.UserAgentGenerator;
import com.telvovel.opcart.commons.legacy.models.Session;
import com.telvovel.opcart.commons.legacy.models.Token;
import com.telvovel.opcart.commons.legacy.network.GuestLogin;
import com.telvovel.opcart.commons.legacy.network.NetworkService;
import com.telvovel.opcart.commons.legacy.network.StartLoading;
import com.telvovel.opcart.commons.legacy.network.Success;
import com.telvovel.opcart.commons.ssl.OpTrustedManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Contains the actual Wrapper to hold bundled methods
 */
public class Call extends RestAdapter.Builder {

    /**
     * Supplies the cache directory, the debuggable flag and the input to the user-agent generator.
     */
    protected Application application;
    /**
     * Static, so every Call instance and every request's interceptor read the same value; null or
     * empty means it must be reloaded from storage.
     */
    private static String xSessionId = "";
    private static String xApiKey = "";
    private static String endPoint = "";
    /**
     * Reassigned with a new instance whenever an instance builds its adapter for the first time.
     */
    public static Gson sGson;
    private RequestInterceptor requestInterceptor;
    /**
     * Built once by build(), then reused by checkApiKey and checkSession to create the refresh
     * requests.
     */
    private RestAdapter adapter;
    /**
     * Counts 403 recoveries handled by a session refresh alone. It is reset only when it reaches
     * 4. Trace with a key present: the first four 403s move it 0→1→2→3→4 and each refetches the
     * session; the fifth sees 4, deletes tokens, resets to 0 and fetches a guest token.
     */
    private int sessionNotValidCount;

    private static final String UNEXPECTED = "UnexpectedError";
    private static final String NULLPOINTER = "NullPointerException";

    /**
     * Read only when the adapter is first built, in build() and returnClient(), so it must be set
     * before the first build() or to() on an instance.
     */
    public static void setHost(String host){
        endPoint = host;
    }

    public String getHost(){
        return endPoint;
    }

    public Call(Application application) {
        this.application = application;
    }

    /**
     * When the cached id is null or empty, takes the token id of the first stored Session. With no
     * stored session, the null or empty value is returned unchanged.
     */
    public String getxSessionId() {
        if (xSessionId == null || xSessionId.isEmpty()) {
            Iterator<Session> session = Session.findAll(Session.class);

            if (session.hasNext()) {
                setxSessionId(session.next().getTokenId());
            }
        }

        return xSessionId;
    }

    public void setxSessionId(String sessionId) {
        xSessionId = sessionId;
    }

    /**
     * Same lazy reload as the session id, but from Token.get(); a null token leaves the empty or
     * null key in place.
     */
    public static String getxApiKey() {
        if (xApiKey == null || xApiKey.isEmpty()) {
            Token token = Token.get();
            if (token != null) {
                setxApiKey(token.getToken());
            }
        }
        return xApiKey;
    }

    public static void setxApiKey(String apiKey) {
        xApiKey = apiKey;
    }

    /**
     * @see RestAdapter.Builder#build()
     */
    @Override
    public RestAdapter build() {
        // Only the first call configures and builds; later calls return the cached adapter, so
        // host or header changes after that point have no effect on this instance.
        if (adapter == null) {

            // Replaces Gson's default excluded modifiers, so final fields are skipped as well as
            // transient and static ones.
            GsonBuilder builder = new GsonBuilder()
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC); // Excludes final, transient and static fields from serialization
            // Only @Expose fields are read or written, and dates use the pattern below in both
            // directions.
            sGson = builder.excludeFieldsWithoutExposeAnnotation()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();

            OkHttpClient.Builder client = returnClient();

            File httpCacheDirectory = new File(application.getCacheDir(), "responses");
            // 10 × 1024 × 1024 = 10,485,760 bytes.
            int cacheSize = 10 * 1024 * 1024;
            Cache myCache = new Cache(httpCacheDirectory, cacheSize);
            // Set after returnClient(), so for dev hosts this "responses" cache replaces the
            // "http-responses" cache that getUnsafeOkHttpClient configured.
            client.cache(myCache);

            if (requestInterceptor == null) {
                requestInterceptor = setDefaultUserHeaders();
            }

            // Configures the inherited builder in place; the HEADERS level applies to Retrofit's
            // own logging.
            super
                    .setEndpoint(getHost())
                    .setRequestInterceptor(requestInterceptor)
                    .setClient(new Ok3Client(client.build()))
                    .setLogLevel(RestAdapter.LogLevel.HEADERS);

            super.setConverter(new GsonConverter(sGson));

            adapter = super.build();
        }

        return adapter;
    }

    /**
     * Hosts matched by isDevHost get the logging and TLS setup from getUnsafeOkHttpClient with
     * OkHttp's default timeouts; every other host gets 31-second connect, read and write timeouts.
     */
    protected OkHttpClient.Builder returnClient() {
        if(isDevHost(getHost())){
            return getUnsafeOkHttpClient();
        } else {
            return new OkHttpClient.Builder()
                    .connectTimeout(31, TimeUnit.SECONDS)
                    .readTimeout(31, TimeUnit.SECONDS)
                    .writeTimeout(31, TimeUnit.SECONDS);
        }
    }

    /**
     * Builds the adapter if needed and creates a new NetworkService proxy on every call.
     */
    public NetworkService to() {
        return build().create(NetworkService.class);
    }

    /**
     * Posts StartLoading on the caller's thread before subscribing. Errors first go through the
     * 403/DNS recovery. On success, Success is posted before the task runs. Errors that remain are
     * normalised: those carrying the "NullPointerException" message, which covers any non-Retrofit
     * throwable, are only logged in debuggable builds, and the rest are posted to EventBus.
     */
    public <T> void start(final Observable<T> observable, final Action1<T> task) {
        EventBus.getDefault().post(new StartLoading());

        observable
                .onErrorResumeNext(refreshTokenAndRetry(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureLatest()
                .subscribe(t -> {
                    EventBus.getDefault().post(new Success());
                    task.call(t);
                }, e -> {
                    RetrofitError throwable = checkIfThrowableIsNotNull(e);
                    if (NULLPOINTER.equals(throwable.getMessage())) {
                        // Tests the FLAG_DEBUGGABLE bit of the manifest flags; a non-zero result
                        // means a debuggable build.
                        boolean debuggable = (0 != (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
                        if (debuggable) {
                            Log.e("error", "FYI, There was a NullPointerException in a request, in most cases ignore this");
                        }
                    } else {
                        EventBus.getDefault().post(throwable);
                    }
                });
    }

    /**
     * Subscribes asynchronously in the same way as start(observable, task), with the same events
     * and error handling. The only difference is that onBackpressureLatest is not applied.
     */
    public <T> void startBlockingFirst(final Observable<T> observable, final Action1<T> task) {
        EventBus.getDefault().post(new StartLoading());

        observable
                .onErrorResumeNext(refreshTokenAndRetry(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        EventBus.getDefault().post(new Success());
                        task.call(t);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        RetrofitError error = checkIfThrowableIsNotNull(throwable);
                        if (NULLPOINTER.equals(error.getMessage())) {
                            boolean debuggable = (0 != (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
                            if (debuggable) {
                                Log.e("error", "FYI, There was a NullPointerException in a request, in most cases ignore this");
                            }
                        } else {
                            EventBus.getDefault().post(error);
                        }
                    }
                });
    }

    // Posts no loading or success events and ignores errors
    public <T> void hiddenStart(final Observable<T> observable, final Action1<T> task) {
        // The empty error handler drops any failure left after recovery, so the task runs only on
        // success.
        observable
                .onErrorResumeNext(refreshTokenAndRetry(observable))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureLatest()
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        task.call(t);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * No 403 recovery, no EventBus events and no normalisation; the caller's error action receives
     * the raw throwable.
     */
    public <T> void startWithoutRetries(final Observable<T> observable, final Action1<T> task, final Action1<Throwable> error) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task, error);
    }

    /**
     * A null errorTask falls back to the two-argument start. Otherwise StartLoading is not posted,
     * Success still is, and errors that survive recovery go unnormalised to errorTask instead of
     * EventBus.
     */
    public <T> void start(Observable<T> observable, final Action1<T> task, final Action1<Throwable> errorTask) {
        if (errorTask == null) {
            start(observable, task);
        } else {
            observable
                    .onErrorResumeNext(refreshTokenAndRetry(observable))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onBackpressureLatest()
                    .subscribe(
                            t -> {
                                EventBus.getDefault().post(new Success());
                                task.call(t);
                            },
                            errorTask::call);
        }
    }

    /**
     * This method is supposed to normalise the throwable object taken from observer
     * @param throwable taken from Log throw and onError
     * @return the throwable itself if it is a RetrofitError, otherwise an unexpected RetrofitError
     * with the message "NullPointerException", or "UnexpectedError" when the throwable is null
     */
    public static RetrofitError checkIfThrowableIsNotNull(Throwable throwable) {
        RetrofitError retrofitError;
        if (throwable instanceof RetrofitError) {
            retrofitError = (RetrofitError) throwable;
        } else if (throwable != null) {
            // The original throwable is not attached as the cause, so only this fixed message
            // reaches callers.
            retrofitError = RetrofitError.unexpectedError("", new Throwable(NULLPOINTER));
        } else {
            retrofitError = RetrofitError.unexpectedError("", new Throwable(UNEXPECTED));
        }
        return retrofitError;
    }

    /**
     * Returns the onErrorResumeNext handler. Checks run in order: a DNS failure message becomes a
     * network error; an error without an HTTP response is rethrown; a 403 triggers a refresh; any
     * other status is rethrown. The refresh resubscribes toBeResumed, the raw observable without
     * this handler, so a 403 on the retried request is not recovered again.
     */
    private <T> Func1<Throwable, Observable<? extends T>> refreshTokenAndRetry(final Observable<T> toBeResumed) {
        return e -> {

            RetrofitError throwable = checkIfThrowableIsNotNull(e);
            if (throwable.getMessage() != null) {
                // The resolver's "No address associated with hostname" text is rewrapped with a
                // readable IOException, keeping the request URL.
                if (throwable.getMessage().contains("No address associated with hostname")) {
                    IOException ioException = new IOException("Your device is not connected to the internet.",  throwable);

                    // Reported as a network error
                    return Observable.error(RetrofitError.networkError(throwable.getUrl(), ioException));
                }
            }

            // Network and conversion failures carry no HTTP response, so they cannot be 403s and
            // are passed on unchanged.
            if (throwable.getResponse() == null) {
                return Observable.error(throwable);
            }

            if(throwable.getResponse().getStatus() == HttpURLConnection.HTTP_FORBIDDEN){
                // A missing key, or a fourth prior session-only refresh, forces the stored tokens
                // to be discarded and a new guest token to be fetched.
                if (getxApiKey() == null || getxApiKey().isEmpty() || sessionNotValidCount == 4) {
                    Token.deleteAll(Token.class);
                    sessionNotValidCount = 0;
                    return checkApiKey(toBeResumed);
                } else {
                    sessionNotValidCount++;
                    return checkSession(toBeResumed);
                }
            }

            return Observable.error(throwable);
        };
    }

    /**
     * Yields 0 whenever there is no HTTP response, including for null and non-Retrofit throwables.
     */
    public static int getStatusCode(Throwable e) {
        RetrofitError throwable = checkIfThrowableIsNotNull(e);
        return throwable.getResponse() == null ? 0 : throwable.getResponse().getStatus();
    }

    /**
     * Chains the guest token request into checkSession. A null token skips saving, the GuestLogin
     * event and the key update, but the session fetch still runs.
     */
    private <T> Observable<T> checkApiKey(final Observable<T> toBeResumed) {
        // 1 - Flush the existing id's to get new ones
        setxSessionId(null);

        // 2 - Fetch the access token first
        return adapter.create(NetworkService.class).getGuestToken()
                .flatMap(token -> {
                    if (token != null) {
                        token.saveModel();
                        EventBus.getDefault().post(new GuestLogin());
                        setxApiKey(token.getToken());
                    }

                    return checkSession(toBeResumed);
                });
    }

    /**
     * Stored sessions are deleted before the request so getxSessionId cannot reload an old one.
     * Returning toBeResumed resubscribes the original request, which then goes through the
     * interceptor again and picks up the new session id and key.
     */
    private <T> Observable<T> checkSession(final Observable<T> toBeResumed){
        // 3 - Fetch the session response, then resume with the original subscriber
        // Flush out other existing sessions
        Session.deleteAll(Session.class);

        return adapter.create(NetworkService.class).getSessionId()
                .flatMap(session -> {
                    if (session != null) {
                        session.save();
                        setxSessionId(session.getTokenId());
                    }

                    return toBeResumed;
                });
    }

    /**
     * Method to add Headers to requests
     */
    protected RequestInterceptor setDefaultUserHeaders() {
        // The user agent and signature are computed once, when the interceptor is created. Index 0
        // holds the user agent and index 1 the signature. The session id and key are read again
        // for every request.
        final List<String> signature = new UserAgentGenerator().createUserAgentAndSignature(application);
        return facade -> {

            facade.addHeader("user-agent", signature.get(0));
            facade.addHeader("x-signature", signature.get(1));
            facade.addHeader("x-session-id", Call.this.getxSessionId());
            facade.addHeader("x-apikey", Call.this.getxApiKey());
            facade.addHeader("Accept", "application/json");
            facade.addHeader("Cache-Control", "public, max-age=60");
            facade.addHeader("X-BT", "true");

        };
    }

    /**
     * Plain substring matching, so any host string containing one of these names counts.
     */
    private boolean isDevHost(String host) {
        return host.contains("dev1.example")
                || host.contains("dev2.example")
                || host.contains("staging.example")
                || host.contains("tools.example");
    }

    /**
     * Adds header-level HTTP logging and sets the hostname verifier, socket factory and trust
     * manager from the methods below. The cache set here is replaced in build().
     */
    private OkHttpClient.Builder getUnsafeOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // Create cache
        File httpCacheDirectory = new File(application.getCacheDir(), "http-responses");
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        okhttp3.Cache myCache = new okhttp3.Cache(httpCacheDirectory, cacheSize);

        // Set client
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .hostnameVerifier(getUnsafeHostnameVerifier())
                .sslSocketFactory(getSslSocketFactory(), getX509TrustManager())
                .cache(myCache);
    }

    public HostnameVerifier getUnsafeHostnameVerifier() {
        // Returns OkHttp's own hostname verifier instance.
        return OkHostnameVerifier.INSTANCE;
    }

    public X509TrustManager getX509TrustManager() {
        return new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
    }

    /**
     * Initialises an empty KeyStore with load(null, null), builds the default trust managers from
     * it and wraps the first one for a TLS context. Any exception is printed and null is returned.
     */
    public SSLSocketFactory getSslSocketFactory() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            final TrustManager[] wrappedTrustManagers = getWrappedTrustManagers(tmf.getTrustManagers());

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, wrappedTrustManagers, null);

            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private TrustManager[] getWrappedTrustManagers(TrustManager[] trustManagers) {
        // Assumes the first trust manager is an X509TrustManager. A failing cast is caught in
        // getSslSocketFactory, which then returns null.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{new OpTrustedManager(originalTrustManager)};
    }
}

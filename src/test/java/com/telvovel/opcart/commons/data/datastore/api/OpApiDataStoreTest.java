/*
 * Checks the app's Retrofit interfaces, built by OpApiDataStoreImpl, against one StoreServer
 * started for the whole class: a guest key is obtained and read with OpSessionKeyJsonMapper, then
 * HTTP failures are turned into the app's Op exceptions. Each call runs synchronously through
 * toBlocking().first(), and failure hands back what that throws. Both tests share the one server,
 * so its state, such as the failed logins counted in errorStatusesAreMapped, lives for the whole
 * class.
 */
package com.telvovel.opcart.commons.data.datastore.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Pair;

import com.telvovel.opcart.commons.data.mapper.session.OpSessionKeyJsonMapper;
import com.telvovel.opcart.commons.domain.exception.api.OpAccountLockedException;
import com.telvovel.opcart.commons.domain.exception.api.OpConflictException;
import com.telvovel.opcart.commons.domain.exception.api.OpForbiddenException;
import com.telvovel.opcart.commons.domain.exception.api.OpNotFoundException;
import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.net.OpAccountApi;
import com.telvovel.opcart.commons.domain.net.OpSessionApi;
import com.telvovel.stub.server.StoreServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** The Retrofit layer against the stand-in store: keys read by the app's mapper, error statuses mapped. */
@RunWith(RobolectricTestRunner.class)
public class OpApiDataStoreTest {
    private static final String UA = "test-agent";
    /**
     * Started once before all tests and stopped after all of them.
     */
    private static StoreServer server;

    @BeforeClass
    public static void startServer() {
        server = StoreServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static <T> T api(Class<T> type) {
        // Builds the interface anew against the server's base URL each time it is called.
        return new OpApiDataStoreImpl<>(type).createApi(server.baseUrl());
    }

    private static Throwable failure(Observable<?> call) {
        try {
            // first() waits for the first item; an error from the call is thrown from here as a
            // RuntimeException.
            call.toBlocking().first();
        } catch (RuntimeException e) {
            return e;
        }
        // Reached only when the call emitted a value; fail throws, so the return below only
        // satisfies the compiler.
        fail("expected an error");
        return null;
    }

    @Test
    public void guestKeyIsReadAndAcceptedByTheStore() {
        Pair<String, String> key = new OpSessionKeyJsonMapper()
                .fromJson(api(OpSessionApi.class).guestApiKey("signature", UA).toBlocking().first());
        // key.first is the key read from the JSON answer, and the calls below send it.
        assertFalse(key.first.isEmpty());

        // A known e-mail answers, an unknown one is a 404.
        api(OpAccountApi.class).getEmailRegistered(key.first, UA, "alice@example.test").toBlocking().first();
        assertTrue(failure(api(OpAccountApi.class)
                .getEmailRegistered(key.first, UA, "nobody@example.test")) instanceof OpNotFoundException);
    }

    @Test
    public void errorStatusesAreMapped() {
        Throwable wrongPassword = failure(api(OpSessionApi.class)
                .customerApiKey("signature", UA, "alice@example.test", "wrong"));
        assertTrue(wrongPassword instanceof OpForbiddenException);
        assertEquals("The e-mail address or password is not correct", wrongPassword.getMessage());

        Throwable twoStep = failure(api(OpSessionApi.class)
                .customerApiKey("signature", UA, "bob@example.test", "Secret123"));
        // The cast requires an OpUnauthorizedException, whose JSON body must carry tfa_required
        // set to true.
        assertTrue(((OpUnauthorizedException) twoStep).getJsonResponse().get("tfa_required").getAsBoolean());

        Throwable taken = failure(api(OpSessionApi.class).register("signature", UA, null,
                "carol@example.test", "Carol2024", "Carol2024", "short_sign_up", "false"));
        assertTrue(taken instanceof OpConflictException);

        Throwable locked = null;
        // Five wrong passwords in a row; only the last failure is kept and checked, so the earlier
        // ones may be of any type.
        for (int i = 0; i < 5; i++) {
            locked = failure(api(OpSessionApi.class).customerApiKey("signature", UA, "carol@example.test", "bad"));
        }
        assertTrue(locked instanceof OpAccountLockedException);
    }
}

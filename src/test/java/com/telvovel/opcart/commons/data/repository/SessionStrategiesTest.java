/*
 * Runs the app's Kotlin repositories from Java against a StoreServer started once for the class,
 * with a new session store and repository chain built before each test. setUp wires one
 * ApiDataStoreImpl, holding a FuelManager and the session store, into SessionRepositoryImpl and a
 * SessionStrategyFactoryImpl; the catalog, checkout and customer repositories take that api and
 * factory, so they all read and write the same stored session. Suspend methods are called through
 * await, which runs them inside runBlocking, and each Resource they return is opened with value or
 * failure.
 */
package com.telvovel.opcart.commons.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.kittinunf.fuel.core.FuelManager;
import com.telvovel.opcart.commons.data.datastore.api.ApiDataStoreImpl;
import com.telvovel.opcart.commons.data.datastore.sharedprefs.OpSessionDataStoreImpl;
import com.telvovel.opcart.commons.data.repository.catalog.CatalogRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.checkout.CheckoutRepositoryImpl;
import com.telvovel.opcart.commons.data.repository.customer.CustomerRepositoryImpl;
import com.telvovel.opcart.commons.domain.datastore.api.Resource;
import com.telvovel.opcart.commons.domain.exception.AppException;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.model.order.Order;
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactoryImpl;
import com.telvovel.opcart.commons.encrypt.Encryption;
import com.telvovel.stub.server.StoreServer;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The Kotlin repositories (Fuel) against the stand-in store: the guest key is obtained once and
 * reused, a rejected key is replaced and the call retried once, error statuses become the
 * matching AppException, and the store's answers are read by the app's own parsers.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStrategiesTest {
    private static StoreServer server;

    /**
     * Read directly by the tests to see which keys a call stored.
     */
    private OpSessionDataStoreImpl store;
    private SessionRepositoryImpl sessions;
    private CatalogRepositoryImpl catalog;
    private CheckoutRepositoryImpl checkout;
    private CustomerRepositoryImpl customer;

    @BeforeClass
    public static void startServer() {
        server = StoreServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // guestKeyIsObtainedOnceAndReused asserts the first key is null, so each test relies on
        // this store starting with no saved guest key.
        store = new OpSessionDataStoreImpl(RuntimeEnvironment.getApplication(), new Encryption(), server.baseUrl(), "0.2");
        ApiDataStoreImpl api = new ApiDataStoreImpl(new FuelManager(), store);
        sessions = new SessionRepositoryImpl(api, store);
        // The factory gets the same api and session repository, so every repository below works on
        // the keys kept in store.
        SessionStrategyFactoryImpl strategies = new SessionStrategyFactoryImpl(api, sessions);
        catalog = new CatalogRepositoryImpl(api, strategies);
        checkout = new CheckoutRepositoryImpl(api, strategies);
        customer = new CustomerRepositoryImpl(api, strategies);
    }

    /** A suspend call, given its continuation. */
    private interface SuspendCall {
        /**
         * A suspend method called from Java takes a Continuation as its last argument and returns
         * either its result or a marker that it suspended; the lambdas pass the method's other
         * arguments themselves.
         */
        Object call(Continuation<Object> continuation);
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(SuspendCall call) {
        try {
            // runBlocking blocks this thread until the coroutine ends; the block hands its
            // continuation to the call, so a suspended call is resumed there and its result comes
            // back as the block's value.
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> call.call((Continuation<Object>) continuation));
        } catch (InterruptedException e) {
            // runBlocking declares InterruptedException; an interrupt fails the test.
            throw new AssertionError(e);
        }
    }

    private static <T> T value(Resource<T> resource) {
        if (resource instanceof Resource.Failure) {
            // A failure stops the test with the repository's exception as the cause, so its type
            // and message show in the report.
            throw new AssertionError(((Resource.Failure) resource).getException());
        }
        // Any resource that is not a Failure is taken as a Success.
        return ((Resource.Success<T>) resource).getValue();
    }

    private static Exception failure(Resource<?> resource) {
        // Fails the test when the call succeeded; otherwise returns the exception for a type
        // check.
        assertTrue("expected a failure", resource instanceof Resource.Failure);
        return ((Resource.Failure) resource).getException();
    }

    @Test
    public void guestKeyIsObtainedOnceAndReused() {
        assertNull(store.session().getGuestApiKey());

        // The first catalog call obtains and stores the guest key.
        ProductInfo product = value(await(c -> catalog.product("1001", c)));
        String key = store.session().getGuestApiKey();
        assertNotNull(key);

        value(await(c -> catalog.categories(c)));
        // A second catalog call keeps the stored key rather than replacing it.
        assertEquals(key, store.session().getGuestApiKey());

        // The cart calls add a cart session key to the same guest key.
        assertEquals(0, (int) value(await(c -> checkout.cartSize(c))));
        assertNotNull(store.session().getCartSessionKey());
        assertEquals(key, store.session().getGuestApiKey());
        // Checked last: the product read at the start is the one asked for by id.
        assertEquals("1001", product.getId());
    }

    @Test
    public void aRejectedGuestKeyIsReplacedAndTheCallRetriedOnce() {
        OpSession session = store.session();
        session.setGuestApiKey("expired-key");
        // Saved through update so the repository takes this key as the current one.
        store.update(session);

        // The call is first sent with the stored key, and the product must still come back.
        ProductInfo product = value(await(c -> catalog.product("1001", c)));

        assertEquals("1001", product.getId());
        String key = store.session().getGuestApiKey();
        assertNotNull(key);
        // The stored key was replaced, not left as the rejected one.
        assertNotEquals("expired-key", key);
    }

    @Test
    public void errorStatusesBecomeAppExceptions() {
        // An id with no product on the server maps to NotFound.
        assertTrue(failure(await(c -> catalog.product("999999", c))) instanceof AppException.NotFound);
        // A guest has no customer session: the customer call fails without a request.
        assertTrue(failure(await(c -> customer.customer(c))) instanceof AppException.Unauthorized);
    }

    @Test
    public void productDetailsAreReadFromTheStoresAnswer() {
        ProductInfo product = value(await(c -> catalog.product("1001", c)));

        assertFalse(product.getFullName().isEmpty());
        assertFalse(product.getVariants().isEmpty());
        // A name, at least one variant and a positive price show the parser read the answer's main
        // parts.
        assertTrue(product.getPrice() > 0);
    }

    @Test
    public void orderHistoryIsReadFromTheStoresAnswer() {
        // Logs in first, so the customer call below has a customer session.
        value(await(c -> sessions.customerSession("alice@example.test", "Passw0rd!", c)));

        List<Order> orders = value(await(c -> customer.ordersList("date", 0, c)));

        // The server holds three orders for that customer.
        assertEquals(3, orders.size());
        for (Order order : orders) {
            // Each order's parent order must carry a formatted number and a date as read by the
            // app's parser.
            assertFalse(order.getParentOrder().getOrderNumberFormatted().isEmpty());
            assertFalse(order.getParentOrder().getOrderDate().isEmpty());
        }
    }
}

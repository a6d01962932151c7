/*
 * Dagger factory for DiscountJsonMapper. create returns one shared factory, and get builds a new
 * mapper each time.
 */
package com.telvovel.opcart.commons.legacy.mapper.product;

import dagger.internal.Factory;

public final class DiscountJsonMapper_Factory implements Factory<DiscountJsonMapper> {
    @Override
    public DiscountJsonMapper get() {
        return newInstance();
    }

    public static DiscountJsonMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DiscountJsonMapper newInstance() {
        return new DiscountJsonMapper();
    }

    /**
     * Initialized on the first call to create, and published to all threads through JVM class
     * initialization.
     */
    private static final class InstanceHolder {
        private static final DiscountJsonMapper_Factory INSTANCE = new DiscountJsonMapper_Factory();
    }
}

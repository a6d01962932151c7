/*
 * Dagger factory for CouponDataJsonMapper. create returns one shared factory, and get builds a new
 * mapper each time.
 */
package com.telvovel.opcart.commons.legacy.mapper.product;

import dagger.internal.Factory;

public final class CouponDataJsonMapper_Factory implements Factory<CouponDataJsonMapper> {
    @Override
    public CouponDataJsonMapper get() {
        return newInstance();
    }

    public static CouponDataJsonMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CouponDataJsonMapper newInstance() {
        return new CouponDataJsonMapper();
    }

    /**
     * Created lazily on the first call to create, with thread-safe publication guaranteed by JVM
     * class initialization.
     */
    private static final class InstanceHolder {
        private static final CouponDataJsonMapper_Factory INSTANCE = new CouponDataJsonMapper_Factory();
    }
}

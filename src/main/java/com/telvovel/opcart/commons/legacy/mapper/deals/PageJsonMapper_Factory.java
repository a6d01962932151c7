/*
 * Dagger factory for PageJsonMapper, which needs no dependencies. create always hands out one
 * shared factory, while get and newInstance build a fresh mapper on every call.
 */
package com.telvovel.opcart.commons.legacy.mapper.deals;

import dagger.internal.Factory;

public final class PageJsonMapper_Factory implements Factory<PageJsonMapper> {
    @Override
    public PageJsonMapper get() {
        return newInstance();
    }

    public static PageJsonMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PageJsonMapper newInstance() {
        return new PageJsonMapper();
    }

    /**
     * The holder class is initialized the first time create touches it, and JVM class
     * initialization makes that single instance visible to every thread.
     */
    private static final class InstanceHolder {
        private static final PageJsonMapper_Factory INSTANCE = new PageJsonMapper_Factory();
    }
}

/*
 * Supplies DealsJsonMapper instances to Dagger. The factory keeps the PageJsonMapper provider it
 * was created with, and get builds a new mapper each time it is called. newInstance builds a
 * mapper directly from a PageJsonMapper the caller already holds.
 */
package com.telvovel.opcart.commons.legacy.mapper.deals;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealsJsonMapper_Factory implements Factory<DealsJsonMapper> {
    private final Provider<PageJsonMapper> pageMapperProvider;

    public DealsJsonMapper_Factory(Provider<PageJsonMapper> pageMapperProvider) {
        this.pageMapperProvider = pageMapperProvider;
    }

    @Override
    public DealsJsonMapper get() {
        // The provider is asked again on every call, so whether mappers share one PageJsonMapper
        // depends on how that provider is scoped.
        return newInstance(pageMapperProvider.get());
    }

    public static DealsJsonMapper_Factory create(Provider<PageJsonMapper> pageMapperProvider) {
        return new DealsJsonMapper_Factory(pageMapperProvider);
    }

    public static DealsJsonMapper newInstance(PageJsonMapper pageMapper) {
        return new DealsJsonMapper(pageMapper);
    }
}

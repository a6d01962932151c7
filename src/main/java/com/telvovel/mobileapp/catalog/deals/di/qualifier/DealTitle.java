package com.telvovel.mobileapp.catalog.deals.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier that separates one binding from others of the same type; kept at runtime.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DealTitle {
}

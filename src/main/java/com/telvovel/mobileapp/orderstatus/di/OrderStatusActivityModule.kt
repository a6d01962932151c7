/*
 * Adds the order status activity to dependency injection on top of ActivityModule's bindings. The
 * activity itself serves as the activity-scoped context. Each of its three fragments gets its own
 * generated subcomponent, so each can be injected separately.
 */
package com.telvovel.mobileapp.orderstatus.di

import android.content.Context
import com.telvovel.mobileapp.account.order.history.details.fragment.OrderDetailsFragment
import com.telvovel.mobileapp.internal.di.modules.ActivityModule
import com.telvovel.mobileapp.orderstatus.activity.OrderStatusActivity
import com.telvovel.mobileapp.orderstatus.check.customer.fragment.OrderNotFoundFragment
import com.telvovel.mobileapp.orderstatus.check.guest.fragment.GuestCheckOrderStatusFragment
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.di.scope.PerActivity
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Bindings of the order status activity and the screens it shows: the guest check form, the
 * customer's order-not-found note and the order details.
 */
@Module(includes = [ActivityModule::class])
abstract class OrderStatusActivityModule {

    /**
     * Binds the activity as the Context qualified with ActivityContext, with one instance per
     * activity scope.
     */
    @ActivityContext
    @PerActivity
    @Binds
    abstract fun provideContext(activity: OrderStatusActivity): Context

    /**
     * Each of these methods generates a subcomponent for the fragment type it returns.
     */
    @ContributesAndroidInjector
    abstract fun bindGuestCheckOrderStatusFragment(): GuestCheckOrderStatusFragment

    @ContributesAndroidInjector
    abstract fun bindOrderNotFoundFragment(): OrderNotFoundFragment

    @ContributesAndroidInjector
    abstract fun bindOrderDetailsFragment(): OrderDetailsFragment
}

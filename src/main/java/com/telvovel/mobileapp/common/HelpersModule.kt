/*
 * Dagger module that supplies a new OrderReplacementHelper on every injection, as the provider is
 * unscoped.
 */
package com.telvovel.mobileapp.common

import com.telvovel.mobileapp.account.order.history.OrderReplacementHelper
import dagger.Module
import dagger.Provides

@Module
class HelpersModule {

    @Provides
    fun providesReplacementHelper() = OrderReplacementHelper()

}

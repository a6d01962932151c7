/*
 * Provides a new, unscoped CommonViewHelper for each injection.
 */
package com.telvovel.mobileapp.common.view

import dagger.Module
import dagger.Provides

@Module
class CommonViewModule {

    @Provides
    fun providesCommonViewHelper() = CommonViewHelper()
}

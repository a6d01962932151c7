/*
 * Builds the Dagger graph for the deals activity, with one generated injector each for the filter
 * dialog and both deals fragments. It also supplies the activity as the activity-scoped context.
 * It reads the title, deal type and URL from the activity's launch intent, so these values are
 * fixed once per activity instance. The qualifier annotations keep the two nullable string
 * bindings apart.
 */
package com.telvovel.mobileapp.catalog.deals.di.module

import android.content.Context

import com.telvovel.mobileapp.catalog.deals.activity.DealsActivity
import com.telvovel.mobileapp.catalog.deals.di.qualifier.DealSection
import com.telvovel.mobileapp.catalog.deals.di.qualifier.DealTitle
import com.telvovel.mobileapp.catalog.deals.di.qualifier.DealUrl
import com.telvovel.mobileapp.catalog.deals.dialog.DealsFilterDialogFragmentKt
import com.telvovel.mobileapp.catalog.deals.fragment.AllDealsFragment
import com.telvovel.mobileapp.catalog.deals.fragment.DealsSectionFragment
import com.telvovel.mobileapp.internal.di.modules.ActivityModule
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext
import com.telvovel.opcart.android.base.di.scope.PerActivity
import com.telvovel.opcart.commons.legacy.models.deals.DealType

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import org.parceler.Parcels

@Module(includes = arrayOf(ActivityModule::class))
abstract class DealsModuleKt {

    /**
     * Each annotated method makes Dagger generate a subcomponent that injects that fragment type
     * within this activity's graph.
     */
    @ContributesAndroidInjector
    abstract fun bindDealsFilterDialogFragmentKt(): DealsFilterDialogFragmentKt

    @ContributesAndroidInjector
    abstract fun bindDealsSectionFragment(): DealsSectionFragment

    @ContributesAndroidInjector
    abstract fun bindAllDealsFragment(): AllDealsFragment

    @PerActivity
    @Binds @ActivityContext
    abstract fun provideContext(activity: DealsActivity): Context

    companion object {

        /**
         * Null when the intent carries no title extra; consumers must accept a missing title.
         */
        @DealTitle
        @PerActivity
        @Provides
        fun providesDealTitle(activity: DealsActivity): String? = activity.intent.getStringExtra(DealsActivity.EXTRA_DEAL_TITLE)

        @DealSection
        @PerActivity
        @Provides
        fun providesDealSection(activity: DealsActivity): DealType? =
            Parcels.unwrap(activity.intent.getParcelableExtra(DealsActivity.EXTRA_DEAL_TYPE))

        /**
         * Null when no URL extra was put on the intent.
         */
        @DealUrl
        @PerActivity
        @Provides
        fun providesDealUrl(activity: DealsActivity): String? = activity.intent.getStringExtra(DealsActivity.EXTRA_DEAL_URL)

    }

}

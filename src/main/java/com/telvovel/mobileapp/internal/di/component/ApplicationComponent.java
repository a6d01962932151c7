/*
 * Defines the root Dagger graph, where @Singleton bindings live as long as one component instance.
 * The builder modules fill the injector maps that AndroidSupportInjectionModule provides, so
 * activities, dialogs, fragments and services are injected by dispatch on their class. The
 * application object and four strings must be passed through the builder before build().
 */
package com.telvovel.mobileapp.internal.di.component;

import android.app.Application;

import com.telvovel.mobileapp.internal.application.TelvoVel;
import com.telvovel.mobileapp.internal.di.builder.ActivityBuilder;
import com.telvovel.mobileapp.internal.di.builder.DialogBuilder;
import com.telvovel.mobileapp.internal.di.builder.FragmentBuilder;
import com.telvovel.mobileapp.internal.di.builder.ServiceBuilder;
import com.telvovel.mobileapp.internal.di.modules.ApplicationModule;
import com.telvovel.mobileapp.internal.di.modules.DbModule;
import com.telvovel.opcart.android.base.di.module.NetModule;
import com.telvovel.opcart.android.base.di.qualifier.ApiVersion;
import com.telvovel.opcart.android.base.di.qualifier.BaseApiUrl;
import com.telvovel.opcart.android.base.di.qualifier.OriginalHost;
import com.telvovel.opcart.android.base.di.qualifier.StoreName;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.support.DaggerApplication;

import javax.inject.Singleton;

/**
 * The {@link Component} that builds the object graph for application
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        ApplicationModule.class,
        DbModule.class,
        NetModule.class,

        ActivityBuilder.class,
        DialogBuilder.class,
        FragmentBuilder.class,
        ServiceBuilder.class,
})
public interface ApplicationComponent extends AndroidInjector<DaggerApplication> {
    // Injects the members of TelvoVel; the inherited method covers only the DaggerApplication
    // type.
    void inject(TelvoVel app);

    @Component.Builder
    interface Builder {
        /**
         * build() throws IllegalStateException if any of these bound instances was not set.
         */
        @BindsInstance
        Builder application(Application app);

        /**
         * All four strings share one type, so each needs its own qualifier; otherwise Dagger
         * reports duplicate String bindings.
         */
        @BindsInstance
        Builder baseApiUrl(@BaseApiUrl String baseApiUrl);

        @BindsInstance
        Builder apiVersion(@ApiVersion String apiVersion);

        @BindsInstance
        Builder originalHost(@OriginalHost String originalHost);

        @BindsInstance
        Builder storeName(@StoreName String storeName);

        /**
         * Instances passed here replace the ones Dagger would create; an unset module is created
         * only if it can be built without arguments, otherwise build() throws.
         */
        Builder netModule(NetModule netModule);

        Builder applicationModule(ApplicationModule applicationModule);

        ApplicationComponent build();
    }
}

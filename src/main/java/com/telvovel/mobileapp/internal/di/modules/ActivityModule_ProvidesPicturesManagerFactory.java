/*
 * Factory that turns ActivityModule.providesPicturesManager into a Factory<PicturesManager>,
 * resolving the Context only when get() runs.
 */
package com.telvovel.mobileapp.internal.di.modules;

import android.content.Context;

import com.telvovel.opcart.android.base.manager.PicturesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidesPicturesManagerFactory implements Factory<PicturesManager> {
    private final ActivityModule module;

    private final Provider<Context> contextProvider;

    public ActivityModule_ProvidesPicturesManagerFactory(ActivityModule module, Provider<Context> contextProvider) {  
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call reads the Context provider and builds a fresh PicturesManagerImpl through the
     * module, since nothing is cached here.
     */
    @Override 
    public PicturesManager get() {  
        return providesPicturesManager(module, contextProvider.get());
    }

    public static ActivityModule_ProvidesPicturesManagerFactory create(ActivityModule module, Provider<Context> contextProvider) {  
        return new ActivityModule_ProvidesPicturesManagerFactory(module, contextProvider);
    }

    /**
     * A null from the module method makes checkNotNullFromProvides throw NullPointerException
     * instead of being injected.
     */
    public static PicturesManager providesPicturesManager(ActivityModule instance, Context context) {  
        return Preconditions.checkNotNullFromProvides(instance.providesPicturesManager(context));
    }
}

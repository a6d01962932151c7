/*
 * Dagger generates a subcomponent for the messaging service from the injector method below, and
 * only that subcomponent gets MessagingServiceModule's bindings.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.internal.notifications.TelvoVelFirebaseMessagingService;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.manager.impl.PicturesManagerImpl;

import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

/**
 * Lets the app's services be injected with AndroidInjection.
 */
@Module
public abstract class ServiceBuilder {

    @ContributesAndroidInjector(modules = MessagingServiceModule.class)
    abstract TelvoVelFirebaseMessagingService bindTelvoVelFirebaseMessagingService();

    @Module
    public static class MessagingServiceModule {

        /** Notification pictures are loaded with the service as their context. */
        @Provides
        PicturesManager providesPicturesManager(TelvoVelFirebaseMessagingService service) {
            // The method has no scope annotation, so each injection gets a new
            // PicturesManagerImpl.
            return new PicturesManagerImpl(service);
        }
    }
}

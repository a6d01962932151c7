/*
 * Dagger module for the preferences activity. It binds the activity as the activity-scoped
 * context, has dagger-android generate injectors for the parent and child preference fragments,
 * and builds the view-model factory from four objects taken from the graph. ActivityModule is
 * included, so its bindings join this graph.
 */
package com.telvovel.mobileapp.account.communication.preferences.di;

import android.content.Context;

import com.telvovel.mobileapp.account.communication.preferences.activity.PreferencesActivity;
import com.telvovel.mobileapp.account.communication.preferences.child.fragment.CommunicationPreferencesChildFragment;
import com.telvovel.mobileapp.account.communication.preferences.parent.fragment.CommunicationPreferencesParentFragment;
import com.telvovel.mobileapp.account.communication.preferences.viewmodel.CommunicationPreferencesViewModelFactory;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

/**
 * The guest preferences screen: its activity context, the parent and child preference fragments,
 * and their view-model factory.
 */
@Module(includes = {ActivityModule.class})
public abstract class PreferencesModule {

    // Binds rather than provides, so no wrapper object is made. The @ActivityContext qualifier
    // keeps this Context apart from any other Context in the graph.
    @PerActivity
    @ActivityContext
    @Binds
    abstract Context provideContext(PreferencesActivity activity);

    // Each of these methods makes dagger-android generate a subcomponent so that fragment can be
    // injected, and the method is never given a body.
    @ContributesAndroidInjector
    abstract CommunicationPreferencesParentFragment bindCommunicationPreferencesParentFragment();

    @ContributesAndroidInjector
    abstract CommunicationPreferencesChildFragment bindCommunicationPreferencesChildFragment();

    // The binding is unscoped, so each place that injects the factory receives a new instance.
    @Provides
    static CommunicationPreferencesViewModelFactory providesCommunicationPreferencesViewModelFactory(
            OpCommunicationRepository communicationRepository, SharedPrefsDataStore sharedPrefs,
            AuthorizationManager manager, OpStaticRepository staticRepository) {
        return new CommunicationPreferencesViewModelFactory(communicationRepository, sharedPrefs, manager, staticRepository);
    }
}

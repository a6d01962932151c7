/*
 * Supplies CommunicationPreferencesViewModel to ViewModelProvider, building it from the four
 * injected dependencies. Each create call builds a new instance; any other requested class gets
 * IllegalArgumentException.
 */
package com.telvovel.mobileapp.account.communication.preferences.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import javax.inject.Inject;

public class CommunicationPreferencesViewModelFactory implements ViewModelProvider.Factory {

    private final OpCommunicationRepository mCommunicationRepository;
    private final SharedPrefsDataStore mSharedPrefsDataStore;
    private final AuthorizationManager mAuthorizationManager;
    private final OpStaticRepository mStaticRepository;

    @Inject
    public CommunicationPreferencesViewModelFactory(OpCommunicationRepository communicationRepository,
                                                    SharedPrefsDataStore sharedPrefs,
                                                    AuthorizationManager manager,
                                                    OpStaticRepository staticRepository) {
        mCommunicationRepository = communicationRepository;
        mSharedPrefsDataStore = sharedPrefs;
        mAuthorizationManager = manager;
        mStaticRepository = staticRepository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts the view model's own class or any supertype of it, so a request
        // for ViewModel.class also passes this check.
        if (modelClass.isAssignableFrom(CommunicationPreferencesViewModel.class)) {
            // The cast is unchecked but is covered by the assignability check above.
            return (T) new CommunicationPreferencesViewModel(mCommunicationRepository, mSharedPrefsDataStore, mAuthorizationManager, mStaticRepository);
        }

        throw new IllegalArgumentException("Unknown class name");
    }
}

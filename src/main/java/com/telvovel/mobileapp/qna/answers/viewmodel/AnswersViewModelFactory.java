/*
 * Hands the answers screen's view model its four data sources. The injector builds this factory
 * with them, and ViewModelProvider calls create, which passes them on unchanged.
 */
package com.telvovel.mobileapp.qna.answers.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpQnARepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import javax.inject.Inject;

/**
 * Builds the answers screen's AnswersViewModel.
 */
public class AnswersViewModelFactory implements ViewModelProvider.Factory {

    /**
     * These are held only to be passed on. The factory keeps no other state, so every
     * AnswersViewModel it makes gets these same instances.
     */
    private final OpQnARepository mQnARepository;
    private final OpCustomerRepository mCustomerRepository;
    private final OpStaticRepository mStaticRepository;
    private final SharedPrefsDataStore mSharedPrefsDataStore;

    @Inject
    public AnswersViewModelFactory(OpQnARepository qnARepository, OpCustomerRepository customerRepository,
                                     OpStaticRepository staticRepository, SharedPrefsDataStore sharedPrefsDataStore) {
        mQnARepository = qnARepository;
        mCustomerRepository = customerRepository;
        mStaticRepository = staticRepository;
        mSharedPrefsDataStore = sharedPrefsDataStore;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom lets a request for AnswersViewModel, or for any supertype of it such as
        // ViewModel itself, get an AnswersViewModel. That is why the cast to the generic T is
        // unchecked.
        if (modelClass.isAssignableFrom(AnswersViewModel.class)) {
            return (T) new AnswersViewModel(mQnARepository, mCustomerRepository, mStaticRepository,
                    mSharedPrefsDataStore);
        }
        // Any other class ends here, including a subclass of AnswersViewModel.
        throw new IllegalArgumentException("Unknown class name");
    }
}

/*
 * Gathers the six dependencies that WriteReviewViewModel needs and passes them on in create(). The
 * injector builds the factory, so the model can get these dependencies without knowing the
 * injector. Each create() call makes a new model with the same shared instances. The factory keeps
 * no other state and never changes its fields after construction.
 */
package com.telvovel.mobileapp.review.write.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import javax.inject.Inject;

/**
 * Builds the write-a-review screen's WriteReviewViewModel.
 */
public class WriteReviewViewModelFactory implements ViewModelProvider.Factory {

    /**
     * All six fields are final and are only read in create(), so the factory can be reused for any
     * number of models.
     */
    private final OpReviewRepository mReviewRepository;
    private final OpStaticRepository mStaticRepository;
    private final OpCustomerRepository mCustomerRepository;
    private final OpCatalogRepository mCatalogRepository;
    private final AuthorizationManager mAuthorizationManager;
    private final SharedPrefsDataStore mSharedPrefsDataStore;

    /**
     * The injector calls this constructor. Any parameter type it cannot provide stops the graph
     * from compiling rather than failing at run time.
     */
    @Inject
    public WriteReviewViewModelFactory(OpReviewRepository reviewRepository,
                                       OpStaticRepository staticRepository,
                                       OpCustomerRepository customerRepository,
                                       OpCatalogRepository catalogRepository,
                                       AuthorizationManager authorizationManager,
                                       SharedPrefsDataStore sharedPrefsDataStore) {
        mReviewRepository = reviewRepository;
        mStaticRepository = staticRepository;
        mCustomerRepository = customerRepository;
        mCatalogRepository = catalogRepository;
        mAuthorizationManager = authorizationManager;
        mSharedPrefsDataStore = sharedPrefsDataStore;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // ViewModel.class also passes, because it is a supertype of WriteReviewViewModel.
        if (modelClass.isAssignableFrom(WriteReviewViewModel.class)) {
            // The argument order must match WriteReviewViewModel's constructor. Each parameter has
            // a different type, so a swapped pair will not compile.
            return (T) new WriteReviewViewModel(mReviewRepository, mStaticRepository, mCustomerRepository,
                    mCatalogRepository, mAuthorizationManager, mSharedPrefsDataStore);
        }
        // Any other class is rejected, so no model of the wrong type ever reaches the caller.
        throw new IllegalArgumentException("Unknown class name");
    }
}

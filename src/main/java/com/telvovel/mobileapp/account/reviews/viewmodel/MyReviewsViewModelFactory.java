/*
 * ViewModelProvider factory that builds MyReviewsViewModel with the injected review repository,
 * because that view model needs an argument to be created.
 */
package com.telvovel.mobileapp.account.reviews.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;

import javax.inject.Inject;

public class MyReviewsViewModelFactory implements ViewModelProvider.Factory {

    private final OpReviewRepository mReviewRepository;

    @Inject
    public MyReviewsViewModelFactory(OpReviewRepository reviewRepository) {
        mReviewRepository = reviewRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Classes that MyReviewsViewModel cannot be assigned to are refused with an exception.
        if (!modelClass.isAssignableFrom(MyReviewsViewModel.class)) {
            throw new IllegalArgumentException("Unknown class name");
        }
        // The cast is unchecked but valid after the check above.
        return (T) new MyReviewsViewModel(mReviewRepository);
    }
}

/*
 * Builds ReviewListViewModel from the injected review repository, making a fresh model on each
 * create() call.
 */
package com.telvovel.mobileapp.review.list.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;

import javax.inject.Inject;

/**
 * Builds the reviews screen's ReviewListViewModel.
 */
public class ReviewListViewModelFactory implements ViewModelProvider.Factory {

    private final OpReviewRepository mReviewRepository;

    @Inject
    public ReviewListViewModelFactory(OpReviewRepository reviewRepository) {
        mReviewRepository = reviewRepository;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Also true when ViewModel.class itself is requested, since it is a supertype.
        if (modelClass.isAssignableFrom(ReviewListViewModel.class)) {
            return (T) new ReviewListViewModel(mReviewRepository);
        }
        // An unsupported class fails at once instead of being cast to the wrong type.
        throw new IllegalArgumentException("Unknown class name");
    }
}

/*
 * Builds AuthorReviewsViewModel from the single review repository that the injector supplies,
 * making a new model on each create() call.
 */
package com.telvovel.mobileapp.review.author.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;

import javax.inject.Inject;

/**
 * Builds an author's reviews screen's AuthorReviewsViewModel.
 */
public class AuthorReviewsViewModelFactory implements ViewModelProvider.Factory {

    private final OpReviewRepository mReviewRepository;

    @Inject
    public AuthorReviewsViewModelFactory(OpReviewRepository reviewRepository) {
        mReviewRepository = reviewRepository;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // ViewModel.class also passes, since it is a supertype of AuthorReviewsViewModel.
        if (modelClass.isAssignableFrom(AuthorReviewsViewModel.class)) {
            return (T) new AuthorReviewsViewModel(mReviewRepository);
        }
        // Any other requested class fails here instead of getting a model of the wrong type.
        throw new IllegalArgumentException("Unknown class name");
    }
}

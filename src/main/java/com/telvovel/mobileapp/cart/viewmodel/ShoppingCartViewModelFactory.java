/*
 * Builds ShoppingCartViewModel instances for the androidx ViewModelProvider. It holds five
 * injected dependencies and passes them to the view model's package-private constructor on every
 * create call.
 */
package com.telvovel.mobileapp.cart.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.domain.repository.OpWishlistRepository;

import javax.inject.Inject;

public class ShoppingCartViewModelFactory implements ViewModelProvider.Factory {
    private final ShoppingCartManager mShoppingCartManager;
    private final OpStaticRepository mStaticRepository;
    private final OpAnalyticsRepository mAnalyticsRepository;
    private final OpCheckoutRepository mCheckoutRepository;
    private final OpWishlistRepository mWishlistRepository;

    /**
     * The dependencies are injected once and reused by every later create call, so all view models
     * built by one factory share the same manager and repository instances.
     */
    @Inject
    public ShoppingCartViewModelFactory(ShoppingCartManager shoppingCartManager,
                                        OpStaticRepository staticRepository,
                                        OpAnalyticsRepository analyticsRepository,
                                        OpCheckoutRepository checkoutRepository,
                                        OpWishlistRepository wishlistRepository) {
        mShoppingCartManager = shoppingCartManager;
        mStaticRepository = staticRepository;
        mAnalyticsRepository = analyticsRepository;
        mCheckoutRepository = checkoutRepository;
        mWishlistRepository = wishlistRepository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts ShoppingCartViewModel.class and its supertypes such as
        // BaseViewModel, so either request returns a new instance, while an unrelated class
        // reaches the IllegalArgumentException below.
        if (modelClass.isAssignableFrom(ShoppingCartViewModel.class)) {
            //noinspection unchecked
            return (T) new ShoppingCartViewModel(mShoppingCartManager,
                    mStaticRepository, mAnalyticsRepository, mCheckoutRepository, mWishlistRepository);
        }
        throw new IllegalArgumentException("Unknown class name");
    }
}

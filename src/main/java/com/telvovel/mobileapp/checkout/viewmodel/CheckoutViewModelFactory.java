/*
 * Supplies androidx ViewModelProvider with CheckoutViewModel instances built from nine injected
 * collaborators. The @Inject constructor receives the collaborators and keeps them in final
 * fields. Each call to create passes those same references, in constructor order, to a new
 * CheckoutViewModel. As a result, every view model produced by one factory instance shares the
 * same collaborators.
 */
package com.telvovel.mobileapp.checkout.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.checkout.internal.sharedprefs.CheckoutSharedPrefs;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.local.StaticRepository;

import java.util.Optional;

import javax.inject.Inject;

public class CheckoutViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Like the other final fields, this is set once in the constructor and handed unchanged to
     * every CheckoutViewModel that create builds.
     */
    private final AuthorizationManager mAuthorizationManager;

    private final OpCatalogRepository mCatalogRepository;

    private final ShoppingCartManager mShoppingCartManager;

    private final OpAccountRepository mAccountRepository;

    private final OpAnalyticsRepository mAnalyticsRepository;

    private final AnalyticsRepository mAnalyticsRepositoryKt;

    private final CheckoutSharedPrefs mSharedPrefs;

    private final StaticRepository mStaticRepository;

    private final ConfigurationRepository mConfigurationRepository;

    /**
     * Only stores the references and checks none of them for null, so the argument order here must
     * match the order create uses when forwarding them.
     */
    @Inject
    public CheckoutViewModelFactory(AuthorizationManager authorizationManager,
                                    OpCatalogRepository catalogRepository,
                                    ShoppingCartManager shoppingCartManager,
                                    OpAccountRepository accountRepository,
                                    OpAnalyticsRepository analyticsRepository,
                                    AnalyticsRepository analyticsRepositoryKt,
                                    CheckoutSharedPrefs sharedPrefs,
                                    StaticRepository staticRepository,
                                    ConfigurationRepository configurationRepository) {
        this.mAuthorizationManager = authorizationManager;
        this.mCatalogRepository = catalogRepository;
        this.mShoppingCartManager = shoppingCartManager;
        this.mAccountRepository = accountRepository;
        this.mAnalyticsRepository = analyticsRepository;
        this.mAnalyticsRepositoryKt = analyticsRepositoryKt;
        this.mSharedPrefs = sharedPrefs;
        this.mStaticRepository = staticRepository;
        this.mConfigurationRepository = configurationRepository;
    }

    /**
     * Builds a new CheckoutViewModel on every call, whatever modelClass is passed; modelClass is
     * used only to type the result.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Class.cast returns the object unchanged when modelClass is CheckoutViewModel or one of
        // its supertypes. For any unrelated class, such as another ViewModel subclass, it throws
        // ClassCastException.
        return Optional.ofNullable(modelClass.cast(new CheckoutViewModel(mAuthorizationManager, mCatalogRepository, mShoppingCartManager,
                mAccountRepository, mAnalyticsRepository, mAnalyticsRepositoryKt, mSharedPrefs, mStaticRepository, mConfigurationRepository)))
                .orElseThrow(() -> new IllegalArgumentException("Unknown class name or problem with casting"));
    }
}

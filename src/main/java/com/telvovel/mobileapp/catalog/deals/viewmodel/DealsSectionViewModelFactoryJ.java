/*
 * Supplies DealsSectionViewModelKt instances to the lifecycle ViewModel machinery. Each one gets
 * this deal section's type, URL and title, plus the dispatcher and repositories that injection
 * gave this factory. Every create call builds a new view model from the same stored values.
 */
package com.telvovel.mobileapp.catalog.deals.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvovel.mobileapp.catalog.deals.di.qualifier.DealSection;
import com.telvovel.mobileapp.catalog.deals.di.qualifier.DealTitle;
import com.telvovel.mobileapp.catalog.deals.di.qualifier.DealUrl;
import com.telvovel.opcart.commons.domain.repository.catalog.ProductsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.deals.DealType;

import javax.inject.Inject;

import kotlinx.coroutines.CoroutineDispatcher;

public class DealsSectionViewModelFactoryJ implements ViewModelProvider.Factory {

    private final CoroutineDispatcher mCoroutineDispatcher;
    private final ConfigurationRepository mConfigurationRepository;
    private final ProductsRepository mProductRepository;
    private final DealType mDealType;
    private final String mDealUrl;
    private final String mTitle;

    /**
     * Package-private, so it is reached through injection or from this package. The qualifiers
     * tell apart the two String arguments and pick the deal type bound for this section.
     */
    @Inject
    DealsSectionViewModelFactoryJ(CoroutineDispatcher coroutineDispatcher,
                                    ConfigurationRepository configurationRepository,
                                    ProductsRepository productRepository,
                                    @DealSection DealType dealType,
                                    @DealUrl String dealUrl,
                                    @DealTitle String title) {
        mCoroutineDispatcher = coroutineDispatcher;
        mConfigurationRepository = configurationRepository;
        mProductRepository = productRepository;
        mDealType = dealType;
        mDealUrl = dealUrl;
        mTitle = title;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The check passes for DealsSectionViewModelKt or any of its supertypes, such as ViewModel
        // itself. Any other class, a subclass included, falls to the exception.
        if (modelClass.isAssignableFrom(DealsSectionViewModelKt.class)) {
            return (T) new DealsSectionViewModelKt(mCoroutineDispatcher, mConfigurationRepository, mProductRepository, mDealType, mDealUrl, mTitle);
        } else {
            throw new IllegalArgumentException("Unknown class name");
        }
    }
}

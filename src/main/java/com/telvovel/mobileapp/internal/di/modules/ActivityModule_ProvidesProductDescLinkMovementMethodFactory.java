/*
 * Factory that exposes ActivityModule.providesProductDescLinkMovementMethod as a
 * Factory<ProductDescLinkMovementMethod>, holding the module and a NavigationController provider
 * and resolving the controller only when get() runs.
 */
package com.telvovel.mobileapp.internal.di.modules;

import com.app.telvovel.utils.ProductDescLinkMovementMethod;
import com.telvovel.mobileapp.internal.navigation.NavigationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidesProductDescLinkMovementMethodFactory implements Factory<ProductDescLinkMovementMethod> {
    private final ActivityModule module;

    private final Provider<NavigationController> navigationControllerProvider;

    public ActivityModule_ProvidesProductDescLinkMovementMethodFactory(ActivityModule module, Provider<NavigationController> navigationControllerProvider) {  
        this.module = module;
        this.navigationControllerProvider = navigationControllerProvider;
    }

    /**
     * Every call yields a new movement method; whether the wrapped NavigationController is shared
     * depends on the provider passed in, such as a cached scoped one.
     */
    @Override 
    public ProductDescLinkMovementMethod get() {  
        return providesProductDescLinkMovementMethod(module, navigationControllerProvider.get());
    }

    public static ActivityModule_ProvidesProductDescLinkMovementMethodFactory create(ActivityModule module, Provider<NavigationController> navigationControllerProvider) {  
        return new ActivityModule_ProvidesProductDescLinkMovementMethodFactory(module, navigationControllerProvider);
    }

    /**
     * Static entry point usable without a factory; a null from the module fails with
     * NullPointerException in checkNotNullFromProvides.
     */
    public static ProductDescLinkMovementMethod providesProductDescLinkMovementMethod(ActivityModule instance, NavigationController navigationController) {  
        return Preconditions.checkNotNullFromProvides(instance.providesProductDescLinkMovementMethod(navigationController));
    }
}

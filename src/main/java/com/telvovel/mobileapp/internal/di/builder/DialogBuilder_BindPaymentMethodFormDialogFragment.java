/*
 * Makes PaymentMethodFormDialogFragment injectable. A @PerActivity subcomponent over
 * PaymentMethodFormDialogModule injects it, and that subcomponent's factory is bound into the
 * class-keyed injector map.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.account.payment.di.PaymentMethodFormDialogModule;
import com.telvovel.mobileapp.account.payment.dialog.PaymentMethodFormDialogFragment;
import com.telvovel.opcart.android.base.di.scope.PerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {DialogBuilder_BindPaymentMethodFormDialogFragment.PaymentMethodFormDialogFragmentSubcomponent.class})
public abstract class DialogBuilder_BindPaymentMethodFormDialogFragment {
    private DialogBuilder_BindPaymentMethodFormDialogFragment() {
    }

    // The dispatching injector matches on the fragment's exact runtime class, so a subclass would
    // need an entry of its own.
    @Binds
    @IntoMap
    @ClassKey(PaymentMethodFormDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentMethodFormDialogFragmentSubcomponent.Factory factory);

    @Subcomponent(modules = {PaymentMethodFormDialogModule.class})
    @PerActivity
    public interface PaymentMethodFormDialogFragmentSubcomponent extends AndroidInjector<PaymentMethodFormDialogFragment> {

        // This Factory is package-private. Dagger implements it, so nothing outside this package
        // has to reference it.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentMethodFormDialogFragment> {
        }
    }

}

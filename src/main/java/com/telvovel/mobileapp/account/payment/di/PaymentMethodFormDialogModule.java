/*
 * Dagger module for the payment method form dialog. It reuses the bindings from DialogModule,
 * exposes the dialog fragment under its base dialog type and as a plain Fragment, and builds the
 * autocomplete repository from the activity context and the static repository.
 */
package com.telvovel.mobileapp.account.payment.di;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.account.payment.dialog.PaymentMethodFormDialogFragment;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.commons.data.repository.OpGoogleAutocompleteRepositoryImpl;
import com.telvovel.opcart.commons.domain.repository.OpGoogleAutocompleteRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {DialogModule.class})
public abstract class PaymentMethodFormDialogModule {

    // Requests for OpDialogFragment receive the PaymentMethodFormDialogFragment instance itself,
    // so shared dialog bindings work against this dialog.
    @Binds
    abstract OpDialogFragment provideDialogFragment(PaymentMethodFormDialogFragment fragment);

    @Binds
    abstract Fragment provideFragment(PaymentMethodFormDialogFragment fragment);

    // Scoped per activity, so within one component every injection shares a single repository
    // instance.
    @Provides
    @PerActivity
    static OpGoogleAutocompleteRepository bindOpGoogleAutocompleteRepository(@ActivityContext Context activityContext, OpStaticRepository staticRepository) {
        return new OpGoogleAutocompleteRepositoryImpl(activityContext, staticRepository);
    }
}

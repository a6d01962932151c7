/*
 * Dagger module for the additional info dialog. With @Binds, requests for its base types resolve
 * to the injected instance, and no provider code runs.
 */
package com.telvovel.mobileapp.account.registration.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.account.registration.fragment.AdditionalInfoDialogFragment;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the additional info dialog as the dialog and Fragment of its graph; the shared dialog bindings come from DialogModule.
 */
@Module(includes = {DialogModule.class})
public abstract class AdditionalInfoDialogModule {

    // Whatever in the graph needs an OpDialogFragment gets the additional info dialog.
    @Binds
    abstract OpDialogFragment provideDialogFragment(AdditionalInfoDialogFragment dialog);

    // The same instance also answers requests for Fragment.
    @Binds
    abstract Fragment provideFragment(AdditionalInfoDialogFragment dialog);
}

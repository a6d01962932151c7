/*
 * Dagger module for the fingerprint dialog's graph, including DialogModule. Requests for
 * OpDialogFragment and for Fragment both resolve to the one FingerprintDialog instance, since
 * @Binds creates no new object.
 */
package com.telvovel.mobileapp.authorization.login.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.authorization.login.dialog.FingerprintDialog;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the fingerprint dialog as the dialog and Fragment of its graph; the shared dialog bindings come from DialogModule.
 */
@Module(includes = {DialogModule.class})
public abstract class FingerprintModule {

    // Lets code written against OpDialogFragment receive the fingerprint dialog.
    @Binds
    abstract OpDialogFragment provideDialogFragment(FingerprintDialog dialog);

    @Binds
    abstract Fragment provideFragment(FingerprintDialog dialog);
}

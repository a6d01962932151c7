/*
 * Binds the error dialog as both OpDialogFragment and Fragment, so the shared DialogModule can
 * supply its activity context and loading manager.
 */
package com.telvovel.mobileapp.internal.di.modules;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.internal.dialog.ErrorDialog;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

@Module(includes = {DialogModule.class})
public abstract class ErrorDialogModule {

    @Binds
    abstract OpDialogFragment provideDialogFragment(ErrorDialog dialog);

    @Binds
    abstract Fragment provideFragment(ErrorDialog dialog);
}

/*
 * Gives the confirmation dialog's subcomponent the two bindings DialogModule needs: the dialog as
 * OpDialogFragment for loading, and as Fragment for the activity context.
 */
package com.telvovel.mobileapp.internal.di.modules;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.internal.dialog.ConfirmationDialog;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

@Module(includes = {DialogModule.class})
public abstract class ConfirmationDialogModule {

    @Binds
    abstract OpDialogFragment provideDialogFragment(ConfirmationDialog dialog);

    @Binds
    abstract Fragment provideFragment(ConfirmationDialog dialog);
}

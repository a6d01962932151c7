/*
 * Each @Binds method maps a requested type to the RegisterDialog instance without creating a new
 * object. Code in DialogModule that asks for either type therefore receives this dialog.
 */
package com.telvovel.mobileapp.authorization.register.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.authorization.register.dialog.RegisterDialog;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the register dialog as the dialog and Fragment of its graph; the shared dialog bindings come from DialogModule.
 */
@Module(includes = {DialogModule.class})
public abstract class RegisterModule {

    @Binds
    abstract OpDialogFragment provideDialogFragment(RegisterDialog dialog);

    @Binds
    abstract Fragment provideFragment(RegisterDialog dialog);
}

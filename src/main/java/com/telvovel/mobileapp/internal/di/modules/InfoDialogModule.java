/*
 * Binds the info dialog under both types DialogModule depends on: Fragment for the activity
 * context and OpDialogFragment for loading.
 */
package com.telvovel.mobileapp.internal.di.modules;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

@Module(includes = {DialogModule.class})
public abstract class InfoDialogModule {

    @Binds
    abstract OpDialogFragment provideDialogFragment(InfoDialog dialog);

    @Binds
    abstract Fragment provideFragment(InfoDialog dialog);
}

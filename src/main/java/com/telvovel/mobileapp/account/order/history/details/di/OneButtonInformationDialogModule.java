/*
 * Dagger module for the one-button information dialog's graph. Through @Binds, the dialog instance
 * being injected stands in for its own supertypes, so no factory code is written.
 */
package com.telvovel.mobileapp.account.order.history.details.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.account.order.history.details.dialog.OneButtonInformationDialog;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * Gives the {@link OneButtonInformationDialog} the dialog graph (navigation, loading, pictures...) of DialogModule.
 */
@Module(includes = {DialogModule.class})
public abstract class OneButtonInformationDialogModule {

    // Requests for OpDialogFragment in this graph resolve to the information dialog.
    @Binds
    abstract OpDialogFragment provideDialogFragment(OneButtonInformationDialog dialog);

    // Requests for Fragment resolve to the same dialog instance.
    @Binds
    abstract Fragment provideFragment(OneButtonInformationDialog dialog);
}

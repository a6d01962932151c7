/*
 * The two binds make the MergeReplaceDialog instance the answer to any request for
 * OpDialogFragment or Fragment in this graph, without creating a new object.
 */
package com.telvovel.mobileapp.cart.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.cart.dialog.MergeReplaceDialog;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * Gives the {@link MergeReplaceDialog} the dialog graph (navigation, loading, pictures...) of DialogModule.
 */
@Module(includes = {DialogModule.class})
public abstract class MergeReplaceModule {

    @Binds
    abstract OpDialogFragment provideDialogFragment(MergeReplaceDialog dialog);

    @Binds
    abstract Fragment provideFragment(MergeReplaceDialog dialog);
}

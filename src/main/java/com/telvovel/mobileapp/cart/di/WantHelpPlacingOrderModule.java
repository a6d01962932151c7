/*
 * The two binds make the WantHelpPlacingOrderDialog instance the answer whenever this graph asks
 * for an OpDialogFragment or a Fragment, so DialogModule's bindings act on it.
 */
package com.telvovel.mobileapp.cart.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * Gives the {@link WantHelpPlacingOrderDialog} the dialog graph (navigation, loading, pictures...) of DialogModule.
 */
@Module(includes = {DialogModule.class})
public abstract class WantHelpPlacingOrderModule {

    @Binds
    abstract OpDialogFragment provideDialogFragment(WantHelpPlacingOrderDialog dialog);

    @Binds
    abstract Fragment provideFragment(WantHelpPlacingOrderDialog dialog);
}

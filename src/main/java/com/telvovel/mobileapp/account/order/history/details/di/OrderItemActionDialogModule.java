/*
 * Dagger module for the order item action dialog's graph. @Binds maps each requested supertype
 * onto the injected dialog, with no code run to build it.
 */
package com.telvovel.mobileapp.account.order.history.details.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.account.order.history.details.dialog.OrderItemActionDialog;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * Gives the {@link OrderItemActionDialog} the dialog graph (navigation, loading, pictures...) of DialogModule.
 */
@Module(includes = {DialogModule.class})
public abstract class OrderItemActionDialogModule {

    // OpDialogFragment dependencies here are satisfied by the action dialog itself.
    @Binds
    abstract OpDialogFragment provideDialogFragment(OrderItemActionDialog dialog);

    // Fragment dependencies are satisfied by the same action dialog.
    @Binds
    abstract Fragment provideFragment(OrderItemActionDialog dialog);
}

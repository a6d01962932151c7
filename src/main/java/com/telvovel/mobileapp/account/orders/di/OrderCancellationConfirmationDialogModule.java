/*
 * Binds the cancellation confirmation dialog under two broader types, so anything in this graph
 * that injects OpDialogFragment or Fragment receives this same dialog instance.
 */
package com.telvovel.mobileapp.account.orders.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.account.orders.dialog.CancellationConfirmationDialogFragment;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * Gives the {@link CancellationConfirmationDialogFragment} the dialog graph (navigation, loading, pictures...) of DialogModule.
 */
@Module(includes = {DialogModule.class})
public abstract class OrderCancellationConfirmationDialogModule {

    // @Binds only aliases an existing binding, so the dialog itself must already be available in
    // the graph.
    @Binds
    abstract OpDialogFragment provideDialogFragment(CancellationConfirmationDialogFragment dialog);

    @Binds
    abstract Fragment provideFragment(CancellationConfirmationDialogFragment dialog);
}

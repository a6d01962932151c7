/*
 * Dagger module for the replacement result dialog's graph. The two @Binds declarations let the
 * injected dialog serve as its own base types.
 */
package com.telvovel.mobileapp.account.order.history.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.account.order.history.list.dialog.OrderReplacementResultDialog;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * Gives the {@link OrderReplacementResultDialog} the dialog graph (navigation, loading, pictures...) of DialogModule.
 */
@Module(includes = {DialogModule.class})
public abstract class OrderReplacementResultDialogModule {

    // An OpDialogFragment request in this graph is met by the replacement result dialog.
    @Binds
    abstract OpDialogFragment provideDialogFragment(OrderReplacementResultDialog dialog);

    // A Fragment request is met by the same replacement result dialog.
    @Binds
    abstract Fragment provideFragment(OrderReplacementResultDialog dialog);
}
